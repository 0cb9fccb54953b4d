/*
 * View model whose initData only defers to BaseViewModel, adding no state or behavior of its own.
 */
package cn.net.talnelin.module_freeotp.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.net.talnelin.common.base.BaseViewModel;

public class MenuAddModel extends BaseViewModel {
    public MenuAddModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void initData() {
        super.initData();
    }
}
