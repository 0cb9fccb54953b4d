// Stand-in for JPush's JPushMessageReceiver (cn.jpush.android.service): turns the stand-in service's broadcasts into the callbacks.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/** The app registers its subclass for action {@link #ACTION}. */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String REGISTER = "register", ARRIVED = "arrived", OPENED = "opened";

    public static Intent message(Context context, String type) {
        return new Intent(ACTION).setPackage(context.getPackageName()).putExtra("type", type);
    }

    public static Intent notice(Context context, String type, int id, String extras) {
        // msgId is the notification id as text here, not a message id given by JPush's server.
        return message(context, type).putExtra("id", id).putExtra("msgId", String.valueOf(id)).putExtra("extras", extras);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("type");
        if (REGISTER.equals(type)) {
            onRegister(context, intent.getStringExtra("rid"));
            return;
        }
        // Only registration, arrival and opening are dispatched, so onMessage, onConnected,
        // onNotifyMessageDismiss and the tag, alias and command callbacks are never called here,
        // whereas JPush delivers those too.
        NotificationMessage m = new NotificationMessage();
        m.notificationId = intent.getIntExtra("id", 0);
        m.msgId = intent.getStringExtra("msgId");
        m.notificationExtras = intent.getStringExtra("extras");
        if (OPENED.equals(type)) {
            onNotifyMessageOpened(context, m);
        } else if (ARRIVED.equals(type)) {
            onNotifyMessageArrived(context, m);
        }
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onCommandResult(Context context, CmdMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }
}
