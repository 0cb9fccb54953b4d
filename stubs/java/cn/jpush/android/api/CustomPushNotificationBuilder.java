// Stand-in for JPush's CustomPushNotificationBuilder (cn.jpush.android.api): a builder with a custom layout (the stand-in posts the basic look).
package cn.jpush.android.api;

import android.content.Context;

public class CustomPushNotificationBuilder extends BasicPushNotificationBuilder {
    public int layoutIconDrawable;
    public String developerArg0;

    public CustomPushNotificationBuilder(Context context, int layoutId, int iconId, int titleId, int textId) {
        super(context);
    }
}
