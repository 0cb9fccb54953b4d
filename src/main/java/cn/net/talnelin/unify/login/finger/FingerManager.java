/*
 * Static methods answer support and change questions without a builder; an instance made from a
 * FingerManagerBuilder runs checks. startListener first looks for changed fingerprints, then wraps
 * the platform API of the running version in an IBiometricPrompt whose authenticate takes a
 * CancellationSignal. Every outcome reaches the builder's IFingerCallback. Success goes through
 * succeeded, so the remembered ids are refreshed only after a successful check.
 */
package cn.net.talnelin.unify.login.finger;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import androidx.annotation.RequiresApi;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Fingerprint check over the platform API: BiometricPrompt (title, description, negative text of the
 * builder) from API 28, FingerprintManager with the builder's optional dialog on API 23 to 27. The ids
 * of the enrolled fingerprints are kept in the "finger_data" preferences to tell when they change.
 */
public class FingerManager {
    /**
     * The preferences file holds only KEY_FINGER_IDS.
     */
    private static final String SP_NAME = "finger_data";
    private static final String KEY_FINGER_IDS = "finger_ids";

    public enum SupportResult {
        SUPPORT, DEVICE_UNSUPPORTED, SUPPORT_WITHOUT_DATA
    }

    private final FingerManagerBuilder builder;

    private FingerManager(FingerManagerBuilder builder) {
        this.builder = builder;
    }

    /**
     * The only way to create an instance, since the constructor is private.
     */
    public static FingerManager newFingerManager(FingerManagerBuilder builder) {
        return new FingerManager(builder);
    }

    /**
     * No fingerprint hardware (or API below 23) is DEVICE_UNSUPPORTED; hardware without an enrolled
     * finger is SUPPORT_WITHOUT_DATA.
     */
    public static SupportResult checkSupport(Context context) {
        FingerprintManager manager = fingerprintManager(context);
        // The helper returns null below API 23. Both calls need the fingerprint permission in the
        // manifest.
        if (manager == null || !manager.isHardwareDetected()) {
            return SupportResult.DEVICE_UNSUPPORTED;
        }
        return manager.hasEnrolledFingerprints() ? SupportResult.SUPPORT : SupportResult.SUPPORT_WITHOUT_DATA;
    }

    /**
     * Remembers the fingerprints enrolled now.
     */
    public static void updateFingerData(Context context) {
        // enrolledIds gives null when reflection fails, and putString with null removes the key,
        // so hasFingerprintChang then reports no change until a later save succeeds.
        prefs(context).edit().putString(KEY_FINGER_IDS, enrolledIds(context)).apply();
    }

    /**
     * True when fingerprints were remembered and the enrolled ones now differ.
     */
    public static boolean hasFingerprintChang(Context context) {
        String saved = prefs(context).getString(KEY_FINGER_IDS, null);
        // Nothing remembered reports no change. Otherwise any difference counts, e.g. saved "3,7,"
        // against now "3,", or a null read when reflection now fails.
        return saved != null && !saved.equals(enrolledIds(context));
    }

    /**
     * Starts one check (API 23 and up); the result reaches the builder's IFingerCallback. With change
     * checking on, changed fingerprints give onChange instead, and a success remembers the current ones.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    public void startListener(Activity activity) {
        // A change short-circuits: no prompt is shown and onChange is the only callback.
        if (builder.isCheckHasFingerprintChang() && hasFingerprintChang(builder.getApplication())) {
            builder.getFingerCallback().onChange();
            return;
        }
        // API 28 and up use BiometricPrompt; API 23 to 27 use FingerprintManager.
        IBiometricPrompt prompt = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? prompt28(activity) : prompt23();
        // The signal is not kept anywhere else, so only the API 23 dialog's dismiss listener can
        // cancel it.
        prompt.authenticate(new CancellationSignal());
    }

    private void succeeded() {
        // Without change checking, ids are never saved here, so hasFingerprintChang keeps
        // reporting no change until updateFingerData is called elsewhere.
        if (builder.isCheckHasFingerprintChang()) {
            updateFingerData(builder.getApplication());
        }
        builder.getFingerCallback().onSucceed();
    }

    @RequiresApi(Build.VERSION_CODES.P)
    private IBiometricPrompt prompt28(Activity activity) {
        final IFingerCallback callback = builder.getFingerCallback();
        // The main executor makes every callback, including the negative button's, run on the UI
        // thread.
        final Executor executor = activity.getMainExecutor();
        // build() throws when the title or the negative button is missing, so the builder must
        // supply both.
        final BiometricPrompt prompt = new BiometricPrompt.Builder(activity)
                .setTitle(builder.getTitle())
                .setDescription(builder.getDes())
                .setNegativeButton(builder.getNegativeText(), executor, (dialog, which) -> callback.onCancel())
                .build();
        // The prompt is built now but shown only when the returned lambda's authenticate runs.
        return cancel -> prompt.authenticate(cancel, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // Final for this check: the system also reports lockout and cancellation here, and
                // no further callback follows.
                callback.onError(errorCode, String.valueOf(errString));
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                callback.onHelp(String.valueOf(helpString));
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                succeeded();
            }

            @Override
            public void onAuthenticationFailed() {
                // A finger that did not match; the prompt stays open for more attempts.
                callback.onFailed();
            }
        });
    }

    /**
     * The dialog, when the builder has one, shows the progress; dismissing it cancels the check.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private IBiometricPrompt prompt23() {
        final IFingerCallback callback = builder.getFingerCallback();
        final BaseFingerDialog dialog = builder.getFingerDialogApi23();
        return cancel -> {
            if (dialog != null) {
                // The listener is set before show, so dismissing the dialog at any time stops the
                // sensor.
                dialog.setOnDismissListener(d -> cancel.cancel());
                dialog.show();
            }
            // A null crypto object means the match unlocks no key. Flags must be 0, and a null
            // handler delivers the callbacks on the main thread.
            fingerprintManager(builder.getApplication()).authenticate(null, cancel, 0,
                    new FingerprintManager.AuthenticationCallback() {
                        @Override
                        public void onAuthenticationError(int errorCode, CharSequence errString) {
                            if (dialog != null) {
                                dialog.onError(String.valueOf(errString));
                            }
                            callback.onError(errorCode, String.valueOf(errString));
                        }

                        @Override
                        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                            if (dialog != null) {
                                dialog.onHelp(String.valueOf(helpString));
                            }
                            callback.onHelp(String.valueOf(helpString));
                        }

                        @Override
                        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                            if (dialog != null) {
                                dialog.onSucceed();
                            }
                            // The dialog is told first, then succeeded refreshes the ids and calls
                            // onSucceed.
                            succeeded();
                        }

                        @Override
                        public void onAuthenticationFailed() {
                            if (dialog != null) {
                                dialog.onFailed();
                            }
                            callback.onFailed();
                        }
                    }, null);
        };
    }

    private static FingerprintManager fingerprintManager(Context context) {
        // getSystemService(Class) needs API 23, hence the null below it.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? context.getSystemService(FingerprintManager.class) : null;
    }

    /**
     * The platform lists enrolled fingerprints only through a hidden method, so it is reached by
     * reflection; null when that fails.
     */
    private static String enrolledIds(Context context) {
        FingerprintManager manager = fingerprintManager(context);
        if (manager == null) {
            return null;
        }
        try {
            // Each id is followed by a comma, so fingers 3 and 7 give "3,7," and no fingers give
            // "". The order follows the platform's list.
            List<?> fingerprints = (List<?>) FingerprintManager.class.getMethod("getEnrolledFingerprints").invoke(manager);
            String idMethod = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? "getBiometricId" : "getFingerId";
            StringBuilder ids = new StringBuilder();
            for (Object fingerprint : fingerprints) {
                ids.append(fingerprint.getClass().getMethod(idMethod).invoke(fingerprint)).append(',');
            }
            return ids.toString();
        } catch (Exception e) {
            return null;
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
