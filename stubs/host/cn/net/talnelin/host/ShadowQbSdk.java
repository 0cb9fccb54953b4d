package cn.net.talnelin.host;

import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in for the X5 core set-up (QbSdk.initX5Environment): on the host no X5 core is fetched
 * from the SDK's servers; the set-up ends as it does on a device without the core, and the app's
 * forced system WebView is used.
 */
@Implements(QbSdk.class)
public class ShadowQbSdk {
    @Implementation
    public static void initX5Environment(Context context, QbSdk.PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
