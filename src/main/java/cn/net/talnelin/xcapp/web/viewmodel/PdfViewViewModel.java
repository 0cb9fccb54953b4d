/*
 * View model whose initData only defers to BaseViewModel, so it adds no state or behaviour.
 */
package cn.net.talnelin.xcapp.web.viewmodel;

import android.app.Application;

import cn.net.talnelin.common.base.BaseViewModel;

public class PdfViewViewModel extends BaseViewModel {
    public PdfViewViewModel(Application application) {
        super(application);
    }

    @Override
    public void initData() {
        super.initData();
    }
}
