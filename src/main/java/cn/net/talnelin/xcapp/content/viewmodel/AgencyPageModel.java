/*
 * View model for an agency page with no state of its own; initData only runs the base class setup.
 */
package cn.net.talnelin.xcapp.content.viewmodel;

import android.app.Application;

import cn.net.talnelin.common.base.BaseViewModel;

public class AgencyPageModel extends BaseViewModel {
    public AgencyPageModel(Application application) {
        super(application);
    }

    @Override
    public void initData() {
        super.initData();

    }




}
