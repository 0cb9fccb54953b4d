package cn.net.talnelin.xcapp.main.push;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.data.JPushLocalNotification;
import cn.jpush.android.service.JNotifyActivity;
import cn.jpush.android.service.JPushMessageReceiver;
import cn.net.talnelin.common.base.AppManager;
import cn.net.talnelin.common.http.ApiDisposableObserver;
import cn.net.talnelin.common.http.BaseResponse;
import cn.net.talnelin.common.http.ResponseThrowable;
import cn.net.talnelin.common.io.MyLog;
import cn.net.talnelin.common.utils.AppUtils;
import cn.net.talnelin.common.utils.RxUtils;
import cn.net.talnelin.xcapp.base.R;
import cn.net.talnelin.xcapp.base.entity.CommEventNotice;
import cn.net.talnelin.xcapp.base.entity.JpushNotice;
import cn.net.talnelin.xcapp.base.entity.JpushNoticeDetail;
import cn.net.talnelin.xcapp.base.entity.TgcInfo;
import cn.net.talnelin.xcapp.base.entity.UserInfoSeriable;
import cn.net.talnelin.xcapp.base.entity.YtHeadNews;
import cn.net.talnelin.xcapp.base.global.ConstantURL;
import cn.net.talnelin.xcapp.base.network.PostMap;
import cn.net.talnelin.xcapp.base.network.RetrofitManager;
import cn.net.talnelin.xcapp.base.push.TagAliasOperatorHelper;
import cn.net.talnelin.xcapp.base.utils.MurlManager;
import cn.net.talnelin.xcapp.main.http.MainApiService;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import org.greenrobot.eventbus.EventBus;

/**
 * JPush callback receiver. Arrived notifications raise an unread-message event; opened ones route
 * to a web page or start the app from the splash screen.
 */
public class PushReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushMessageReceiver";
    MainApiService contentApiService;
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);
    }

    /**
     * Parses the JSON extras into a JpushNotice with its parsed detail and posts an "unreadmsg"
     * event. Extras that parse to null post nothing.
     */
    private void processCustomMessage(Context context, NotificationMessage msg) throws JSONException {
        long notificationId = msg.notificationId;
        String msgId = msg.msgId;
        String str = msg.notificationExtras;
        JpushNotice jpnotice = JSON.parseObject(str, JpushNotice.class);
        if (jpnotice == null) return;
        JpushNoticeDetail mJpushNoticeDetail = JSON.parseObject(jpnotice.getMessageParam(), JpushNoticeDetail.class);
        jpnotice.setNotificationId(notificationId);
        jpnotice.setMessageId(msgId);
        jpnotice.setmJpushNoticeDetail(mJpushNoticeDetail);
        // 工单消息为 1，其余为 2
        int poi;
        // A null type code counts as any other code.
        switch (jpnotice.getMessageTypeCode() == null ? "" : jpnotice.getMessageTypeCode()) {
            case "GDXX":
                poi = 1;
                break;
            default:
                poi = 2;
                break;
        }
        CommEventNotice event = new CommEventNotice("unreadmsg");
        event.setmType(jpnotice.getMessageTypeCode());
        event.setAdd(true);
        event.setNum(-1);
        event.setPoi(poi);
        EventBus.getDefault().post(event);
    }

    /**
     * Builds the local notification only when notifications are enabled; otherwise the settings
     * screen opens and this notice is not shown.
     */
    private void showNotic(Context context, JpushNotice jpnotice) {
        if (JPushInterface.isNotificationEnabled(context) == 1) {
            buildLocalNotification(AppUtils.getApplicationContext(), jpnotice);
        } else {
            JPushInterface.goToAppNotificationSettings(context);
        }
    }

    public static void buildLocalNotification(Context context, JpushNotice jpnotice) {
        JPushLocalNotification ln = new JPushLocalNotification();
        ln.setBuilderId(0);
        ln.setContent(jpnotice.getMessageContent());
        ln.setTitle(jpnotice.getMessageTitle());
        // The id is in whole seconds: 12,345 ms gives 12, so two notifications built in the same
        // second share an id.
        ln.setNotificationId(System.currentTimeMillis() / 1000);
        ln.setBroadcastTime(System.currentTimeMillis());
        // The whole notice travels as JSON in the extras, in the same form the open handler parses
        // back into JpushNotice.
        String json = JSON.toJSONString(jpnotice);
        ln.setExtras(json);
        JPushInterface.addLocalNotification(context, ln);
    }

    private void processCustomMessagexxx(Context context, CustomMessage customMessage) {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context.getApplicationContext());
        builder.statusBarDrawable = R.mipmap.ic_logo_radius;
        builder.notificationFlags = Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_AUTO_CANCEL;  //点击后自动消失并亮灯
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;  //设置为铃声、震动与灯光都要
        // Registered under builder id 1; processCustomMessage2 uses id 2, and local notifications
        // ask for id 0.
        JPushInterface.setPushNotificationBuilder(1, builder);
    }

    private void processCustomMessage2(Context context, CustomMessage customMessage) {
        CustomPushNotificationBuilder bu1 = new CustomPushNotificationBuilder(context.getApplicationContext(), R.layout.jpush_comm_notification, R.id.m_icon, R.id.m_title, R.id.m_text);
        bu1.layoutIconDrawable = R.mipmap.ic_logo_radius;
        bu1.developerArg0 = "developerArg2";
        JPushInterface.setPushNotificationBuilder(2, bu1);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageOpened] " + message);
        //点击通知
        JPushInterface.setBadgeNumber(context, -1);
        int notificationId = message.notificationId;
        JPushInterface.clearNotificationById(context, notificationId);
        String msgId = message.msgId;
        String str = message.notificationExtras;
        Log.e(TAG, "[notificationExtras] " + str);
        JpushNotice jpnotice = JSON.parseObject(str, JpushNotice.class);
        if (jpnotice == null) return;
        JpushNoticeDetail mJpushNoticeDetail = JSON.parseObject(jpnotice.getMessageParam(), JpushNoticeDetail.class);
        jpnotice.setNotificationId(notificationId);
        jpnotice.setMessageId(msgId);
        jpnotice.setmJpushNoticeDetail(mJpushNoticeDetail);
        // With no tracked activity, or only JNotifyActivity, the app counts as not open and is
        // started through SplashActivity with the notice attached.
        int mStackSize = AppManager.getAppManager().getStackSize();
        //app 未打开
        if (mStackSize == 0 || (mStackSize == 1 && AppManager.getAppManager().getActivity(JNotifyActivity.class) != null)) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // Package and class names are fixed strings; renaming SplashActivity breaks this
            // launch.
            intent.setComponent(new ComponentName("cn.net.talnelin.xcapp", "cn.net.talnelin.xcapp.activity.SplashActivity"));
            // Required because a receiver context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // This replaces the ACTION_MAIN set in the constructor, so the intent goes out as
            // ACTION_VIEW.
            intent.setAction(Intent.ACTION_VIEW);
            Bundle bundle = new Bundle();
            // JpushNotice must be Serializable for putSerializable.
            bundle.putSerializable("notice", jpnotice);
            intent.putExtras(bundle);
            Log.e(TAG, "[开始启动] " + AppManager.getAppManager().isActivity());
            context.startActivity(intent);
        } else {
            // Only AGXX and GDXX open a page; any other code does nothing once the app is running.
            switch (jpnotice.getMessageTypeCode() == null ? "" : jpnotice.getMessageTypeCode()) {
                case "AGXX":
                    if (UserInfoSeriable.getInstance().getmUserInfo() != null) {
                        // The base URL becomes part of the format pattern, so it must contain no
                        // '%'; null ids print as "null".
                        String ordertgc = String.format(MurlManager.getInstance().getOrderUrl() + "/app/home?source=APP-XC-SERVER&agencyId=%s&flowNo=%s", mJpushNoticeDetail.getAgencyId(), mJpushNoticeDetail.getFlowNo());
                        Bundle bundle = new Bundle();
                        bundle.putString("WEB_VIEW_BASE_URL", ordertgc);
                        bundle.putBoolean("WEB_VIEW_SHOW_TITLEBAR", true);
                        bundle.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);
                        ARouter.getInstance().build("/web/WebActivity").with(bundle).navigation();
                    }
                    break;
                // Unlike AGXX, this opens without checking for a stored user.
                case "GDXX":
                    String detailsUrl = String.format(ConstantURL.BASE_URL_SIT_l + "/pages/tabBar/workorder/detail?id=%s&tabIndex=1", mJpushNoticeDetail.getUuid());
                    Bundle bundle5 = new Bundle();
                    bundle5.putString("WEB_VIEW_BASE_URL", detailsUrl);
                    bundle5.putBoolean("WEB_VIEW_SHOW_TITLEBAR", true);
                    bundle5.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);
                    ARouter.getInstance().build("/web/WebActivity").with(bundle5).navigation();
                    break;
            }
        }
    }

    /**
     * The URL in info is a format pattern whose first %s takes the ticket: "a=%s" with ticket T1
     * gives "a=T1". Only a successful response opens the page.
     */
    public void queryYtOauth(Context context, TgcInfo info) {
        if (contentApiService == null) {
            contentApiService = RetrofitManager.getInstance().create(MainApiService.class);
        }
        contentApiService.queryOauthTgc(PostMap.getHeaderInfo(), PostMap.empty())
                .compose(RxUtils.netTransformer(context))
                .doOnSubscribe(disposable -> MyLog.d("" + disposable.toString()))
                .doFinally(() -> {

                })
                .subscribe(new ApiDisposableObserver<BaseResponse<YtHeadNews>>() {
                    @Override
                    public void onResultOk(BaseResponse<YtHeadNews> data) {
                        YtHeadNews result = data.data;
                        if (result == null) return;
                        String ordertgc = String.format(info.getUrl(), result.getYtoTgc());
                        Bundle bundle = new Bundle();
                        bundle.putString("WEB_VIEW_BASE_URL", ordertgc);
                        bundle.putBoolean("WEB_VIEW_SHOW_TITLEBAR", true);
                        bundle.putBoolean("WEB_VIEW_SHOW_NOTICE", true);
                        bundle.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);
                        ARouter.getInstance().build("/web/WebActivity").with(bundle).navigation();
                    }

                    @Override
                    public void onResultFailed(ResponseThrowable ex) {

                    }
                });
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // The intent must carry extras, since getExtras() is dereferenced directly.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        //开发者根据不同Action携带的extra字段来分配不同的动作。
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // These branches only log; no action is taken for any button.
        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageArrived] " + message);
        // Only JSONException is caught and printed; other exceptions from parsing propagate.
        try {
            processCustomMessage(context, message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.e(TAG, "[onRegister] " + registrationId);
        // The broadcast carries no extras; the registration id is only logged.
        Intent mIntent = new Intent("com.jiguang.demo.register");
        context.sendBroadcast(mIntent);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.e(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The helper sees each result before the superclass handling.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
        //检查标签操作返回
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }
}
