/*
 * View model that keeps BaseViewModel's data setup and adds a Presser inner class whose clickback
 * calls the base class's finish().
 */
package cn.net.talnelin.module_freeotp.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.net.talnelin.common.base.BaseViewModel;

public class FreeOtpModel extends BaseViewModel {
    public FreeOtpModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void initData() {
        super.initData();
    }

    public class Presser {

        public void clickback() {
            finish();
        }
    }


}
