/*
 * Declares local fingerprint operations: checking support, running a check through a
 * FingerManager, and recording the enrolled set that IFingerCallback.onChange is measured against.
 */
package cn.net.talnelin.unify.login.impl;

import android.app.Activity;
import android.content.Context;

import cn.net.talnelin.unify.login.finger.FingerManager;

/**
 * Local fingerprint calls.
 */
public interface FingerprintApi {
    FingerManager.SupportResult hasFingerprint(Context context);

    void authenticate(Activity context, FingerManager fingerManager);

    void updateFingerData(Context context);

    boolean hasFingerprintChang(Context context);
}
