// Stand-in for JPush's JPushInterface (cn.jpush.android.api): the registration id is made on the device and kept; notifications go through the platform NotificationManager.
package cn.jpush.android.api;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import cn.jpush.android.data.JPushLocalNotification;
import cn.jpush.android.service.JPushMessageReceiver;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class JPushInterface {
    private static final String CHANNEL = "jpush";
    private static final Map<Integer, BasicPushNotificationBuilder> builders = new HashMap<>();
    private static boolean debug;

    public static void setDebugMode(boolean on) {
        debug = on;
    }

    /** Registers this device: the first call makes the registration id and tells the app's receiver. */
    public static void init(Context context) {
        SharedPreferences sp = context.getSharedPreferences(CHANNEL, Context.MODE_PRIVATE);
        if (sp.getString("rid", null) != null) {
            return;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The id is built here from the device's ANDROID_ID and a random hex number and is never
        // fetched; in JPush the JPush server assigns it after registering.
        String rid = (androidId == null ? "" : androidId) + Long.toHexString(new SecureRandom().nextLong());
        sp.edit().putString("rid", rid).apply();
        if (debug) {
            Log.d("JPush", "registered " + rid);
        }
        context.sendBroadcast(JPushMessageReceiver.message(context, JPushMessageReceiver.REGISTER).putExtra("rid", rid));
    }

    /** The kept registration id, or "" before init. */
    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences(CHANNEL, Context.MODE_PRIVATE).getString("rid", "");
    }

    public static void clearAllNotifications(Context context) {
        // Cancels every notification of the app, including ones posted without this class; JPush's
        // version clears only the notifications JPush showed.
        NotificationManagerCompat.from(context).cancelAll();
    }

    public static void clearNotificationById(Context context, int notificationId) {
        NotificationManagerCompat.from(context).cancel(notificationId);
    }

    /** Launcher badges have no platform API; the stand-in keeps none. */
    public static void setBadgeNumber(Context context, int number) {
    }

    /** 1 when the app may post notifications, 0 when not. */
    public static int isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled() ? 1 : 0;
    }

    public static void goToAppNotificationSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void setPushNotificationBuilder(Integer builderId, BasicPushNotificationBuilder builder) {
        builders.put(builderId, builder);
    }

    /** Posts the notification at once (a tap reports it opened) and reports it arrived. */
    public static void addLocalNotification(Context context, JPushLocalNotification ln) {
        if (Build.VERSION.SDK_INT >= 26) {
            context.getSystemService(NotificationManager.class)
                    .createNotificationChannel(new NotificationChannel(CHANNEL, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        }
        int id = (int) ln.notificationId;
        BasicPushNotificationBuilder b = builders.get((int) ln.builderId);
        Intent opened = JPushMessageReceiver.notice(context, JPushMessageReceiver.OPENED, id, ln.extras);
        android.app.Notification n = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(b != null && b.statusBarDrawable != 0 ? b.statusBarDrawable : context.getApplicationInfo().icon)
                .setContentTitle(ln.title)
                .setContentText(ln.content)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, id, opened, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build();
        if (b != null) {
            n.flags |= b.notificationFlags;
            n.defaults = b.notificationDefaults;
        }
        NotificationManagerCompat.from(context).notify(id, n);
        context.sendBroadcast(JPushMessageReceiver.notice(context, JPushMessageReceiver.ARRIVED, id, ln.extras));
    }
}
