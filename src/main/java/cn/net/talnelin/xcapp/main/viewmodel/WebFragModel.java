/*
 * Bare view model that adds nothing to its base class beyond the Application constructor.
 */
package cn.net.talnelin.xcapp.main.viewmodel;

import android.app.Application;

import cn.net.talnelin.common.base.BaseViewModel;

public class WebFragModel extends BaseViewModel {

    public WebFragModel(Application application) {
        super(application);
    }

}
