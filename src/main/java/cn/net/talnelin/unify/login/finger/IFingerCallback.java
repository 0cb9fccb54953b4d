package cn.net.talnelin.unify.login.finger;

/**
 * Result of one fingerprint check.
 */
public interface IFingerCallback {
    /**
     * The check cannot go on; code is the platform's error code (5: canceled).
     */
    void onError(int code, String errString);

    void onHelp(String helpString);

    void onSucceed();

    /**
     * A finger was read but not recognised.
     */
    void onFailed();

    void onCancel();

    /**
     * The enrolled fingerprints changed since updateFingerData.
     */
    void onChange();
}
