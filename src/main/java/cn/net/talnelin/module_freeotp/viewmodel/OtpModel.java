/*
 * View model that defers initData to BaseViewModel and exposes a Presser inner class with a
 * backClick method; since Presser is not static, creating one needs an OtpModel instance.
 */
package cn.net.talnelin.module_freeotp.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.net.talnelin.common.base.BaseViewModel;

public class OtpModel extends BaseViewModel {
    public OtpModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void initData() {
        super.initData();
    }

    public class Presser {
        public void backClick() {

        }
    }
}
