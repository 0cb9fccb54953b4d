/*
 * Drives the summary desk widget through a shared CommRemoteViews instance. Each rebuild sets the
 * click actions, the title data and whether the login prompt is visible, then pushes the views to
 * one widget id. System update, enable and options broadcasts renew the shared views, rebuild
 * every placed widget and then start a data load. The custom manual-refresh broadcast only starts
 * the load. Both paths drop a broadcast when FunctionUtils reports it came too soon after the
 * previous one, so a burst of broadcasts causes a single refresh.
 */
package cn.net.talnelin.xcapp.activity.deskwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.net.talnelin.xcapp.activity.widget.CommRemoteViews;
import cn.net.talnelin.xcapp.base.utils.FunctionUtils;
import cn.net.talnelin.xcapp.base.utils.UserInfoUtils;

public class WidgetProvider extends AppWidgetProvider{

    /**
     * These constants repeat the framework action strings so they can serve as case labels in
     * onReceive.
     */
    public static final String ACTION_WIDGET_UPDATE = "android.appwidget.action.APPWIDGET_UPDATE";
    public static final String ACTION_WIDGET_APPWIDGET_ENABLED = "android.appwidget.action.APPWIDGET_ENABLED";
    /**
     * App-defined action that onReceive treats as a data reload without rebuilding the views.
     */
    public static final String ACTION_REFRESH_MANUAL = "cn.net.talnelin.xcapp.action.APPWIDGET_REFRESH_MANUAL";
    public static final String ACTION_WIDGET_UPDATE_OPTIONS = "android.appwidget.action.APPWIDGET_UPDATE_OPTIONS";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        final int N = appWidgetIds.length;
        for (int i = 0; i < N; i++) {
            int appWidgetId = appWidgetIds[i];
            onUpdateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * Every widget id receives the same shared instance, so all placed widgets show identical
     * actions and data. Click actions and title come first, then login visibility, and the push is
     * last, so the push carries all of them.
     */
    public void onUpdateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        CommRemoteViews commRemoteViews = CommRemoteViews.getInstance(context);

        commRemoteViews.setOnLogoClickPendingIntent();
        commRemoteViews.setGoToLogion();

        commRemoteViews.setTitleData();

        commRemoteViews.setOnRefreshClickPendingIntent();

        commRemoteViews.setDaibanClickPendingIntent();
        commRemoteViews.setGondanClickPendingIntent();
        commRemoteViews.setScheduleClickPendingIntent();
        commRemoteViews.setTaskClickPendingIntent();

        // A logged-in user gets the login prompt hidden; otherwise it is shown.
        boolean isLogion = UserInfoUtils.getInstance().isLogin();
        if (isLogion) {
            commRemoteViews.setClickToLogionShow(false);
        } else {
            commRemoteViews.setClickToLogionShow(true);
        }


        appWidgetManager.updateAppWidget(appWidgetId, commRemoteViews);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class dispatches standard actions to onUpdate and the other callbacks, so an
        // APPWIDGET_UPDATE leads to a rebuild there and again in the switch below.
        super.onReceive(context, intent);

        Log.e("gsntest","WidgetProvider:"+intent.getAction());

        // A switch on a String calls hashCode on it, so a broadcast with a null action throws
        // NullPointerException here.
        switch (intent.getAction()) {
            case ACTION_WIDGET_UPDATE:
            case ACTION_WIDGET_APPWIDGET_ENABLED:
            case ACTION_WIDGET_UPDATE_OPTIONS:
                if (FunctionUtils.isFastDoubleClick()) {//防抖动
                    return;
                }
                AppWidgetManager instance = AppWidgetManager.getInstance(context);
                // The rebuild starts from new views, so the actions of earlier pushes are not sent
                // again.
                CommRemoteViews.renewInstance(context);
                // This returns all placed widgets of this provider, not only the ids carried in
                // the broadcast. When it is empty the loop does nothing, but the load below still
                // starts.
                int[] appWidgetIds = instance.getAppWidgetIds(new ComponentName(context, WidgetProvider.class));
                for (int appWidgetId : appWidgetIds) {
                    onUpdateWidget(context, instance, appWidgetId);
                }

                CommRemoteViews commRemoteViews = CommRemoteViews.getInstance(context);
                // The loading state is shown before the query begins.
                commRemoteViews.loading(context);
                commRemoteViews.queryLoadData(context);
                break;

            case ACTION_REFRESH_MANUAL://自定义，手动刷新ui
                if (FunctionUtils.isFastDoubleClick()) {//防抖动
                    return;
                }
                // The manual path does not renew the views, so the click actions set by the last
                // rebuild stay in place.
                CommRemoteViews commRemoteViews2 = CommRemoteViews.getInstance(context);
                commRemoteViews2.loading(context);
                commRemoteViews2.queryLoadData(context);
                break;
        }

    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

}
