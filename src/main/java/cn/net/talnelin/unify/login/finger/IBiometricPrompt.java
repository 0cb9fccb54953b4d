/*
 * Starts a fingerprint check that the given CancellationSignal can stop.
 */
package cn.net.talnelin.unify.login.finger;

import android.os.CancellationSignal;

public interface IBiometricPrompt {
    /**
     * 调用指纹接口
     *
     * @param cancellationObj 取消指令
     */
    void authenticate(CancellationSignal cancellationObj);
}
