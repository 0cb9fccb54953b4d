/*
 * View model with no state of its own; initData only defers to BaseViewModel.
 */
package cn.net.talnelin.xcapp.content.viewmodel;

import android.app.Application;

import cn.net.talnelin.common.base.BaseViewModel;

public class OrderPageModel extends BaseViewModel {
    public OrderPageModel(Application application) {
        super(application);
    }

    @Override
    public void initData() {
        super.initData();
    }
}
