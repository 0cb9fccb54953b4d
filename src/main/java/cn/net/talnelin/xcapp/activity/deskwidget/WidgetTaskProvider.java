/*
 * Drives the task-list widget. Each rebuild connects the list to WidgetService as its remote
 * adapter and sets a pending-intent template for row clicks. It also sets the refresh, add-item,
 * login and calendar buttons and chooses between the login button and the calendar tab, then
 * pushes the shared CommTaskRemoteViews to one widget id. System update, enable and options
 * broadcasts rebuild every placed widget and then ask the list to reload. The custom refresh
 * action only asks for the reload, which makes the framework call the factory's onDataSetChanged
 * and fetch the data.
 */
package cn.net.talnelin.xcapp.activity.deskwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import cn.net.talnelin.xcapp.R;
import cn.net.talnelin.xcapp.activity.SplashActivity;
import cn.net.talnelin.xcapp.activity.widget.CommTaskRemoteViews;
import cn.net.talnelin.xcapp.base.global.ConstantURL;
import cn.net.talnelin.xcapp.base.utils.UserInfoUtils;
import cn.net.talnelin.xcapp.base.utils.WeightsJumpType;
import cn.net.talnelin.xcapp.mine.activity.LoginActivity;

public class WidgetTaskProvider extends AppWidgetProvider {

    public static final String ACTION_WIDGET_UPDATE = "android.appwidget.action.APPWIDGET_UPDATE";
    public static final String ACTION_WIDGET_APPWIDGET_ENABLED = "android.appwidget.action.APPWIDGET_ENABLED";
    /**
     * The refresh button broadcasts this action back to this provider.
     */
    public static final String ACTION_REFRESH_TASK = "cn.net.talnelin.xcapp.action.APPWIDGET_REFRESH_TASK";
    public static final String ACTION_WIDGET_UPDATE_OPTIONS = "android.appwidget.action.APPWIDGET_UPDATE_OPTIONS";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        final int N = appWidgetIds.length;
        for (int i = 0; i < N; i++) {
            int appWidgetId = appWidgetIds[i];
            onUpdateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    public void onUpdateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        CommTaskRemoteViews commRemoteViews = CommTaskRemoteViews.getInstance(context);

        //加载空白图
        commRemoteViews.setEmptyView(R.id.widget_list, R.id.empty_view);

        //去向
        Intent widgetService = new Intent(context, WidgetService.class);
        widgetService.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,appWidgetId);
        // Extras do not count in intent equality, but data does. Setting the intent's own URI as
        // its data makes adapters for different widget ids distinct.
        widgetService.setData(Uri.parse(widgetService.toUri(Intent.URI_INTENT_SCHEME)));
        commRemoteViews.setRemoteAdapter(R.id.widget_list,widgetService);

        ///点击联动事件，不同的CollectionView不同的id
        Intent toItemUIPIntent = new Intent(context,SplashActivity.class);
        toItemUIPIntent.setFlags(0x4000000 | 0x10000000);

        toItemUIPIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,appWidgetId);
        // The same URI step makes the row template distinct for each widget id under request code
        // 1002.
        toItemUIPIntent.setData(Uri.parse(toItemUIPIntent.toUri(Intent.URI_INTENT_SCHEME)));

        PendingIntent viewActionPIntent = PendingIntent.getActivity (context,
                1002, toItemUIPIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        commRemoteViews.setPendingIntentTemplate(R.id.widget_list,viewActionPIntent);



        Intent refreshIntent = new Intent(context, WidgetTaskProvider.class).setAction(ACTION_REFRESH_TASK);
        // Request code 0 and FLAG_UPDATE_CURRENT mean every widget shares one refresh pending
        // intent.
        commRemoteViews.setOnClickPendingIntent(R.id.btn_refresh, PendingIntent.getBroadcast(context, 0, refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        //联动添加事项按钮
        Intent intent2AddItem = new Intent(context,SplashActivity.class);
        intent2AddItem.setFlags(0x4000000 | 0x10000000);

        Bundle bundle=new Bundle();
        bundle.putString("jumpinfo", WeightsJumpType.ADDRICHENG);
        bundle.putString("mUrl",ConstantURL.addRichen_widget);
        intent2AddItem.putExtras(bundle);

        PendingIntent gotoAddItemPIntent = PendingIntent.getActivity (context,
                1001 /*requestCode*/, intent2AddItem, PendingIntent.FLAG_IMMUTABLE);
        commRemoteViews.setOnClickPendingIntent(R.id.btn_add,gotoAddItemPIntent);

        //联动登录按钮
        Intent intent2login = new Intent(context,LoginActivity.class);
        intent2login.setFlags(0x4000000 | 0x10000000);


        PendingIntent gotoLoginPIntent = PendingIntent.getActivity (context,
                1010 /*requestCode*/, intent2login, PendingIntent.FLAG_IMMUTABLE);
        commRemoteViews.setOnClickPendingIntent(R.id.btn_dologion,gotoLoginPIntent);

        //联动日历
        Intent intent2root = new Intent(context,SplashActivity.class);
        intent2root.setFlags(0x4000000 | 0x10000000);

        Bundle bundle2=new Bundle();
        bundle2.putString("jumpinfo",WeightsJumpType.RICHENG);
        bundle2.putString("mUrl",ConstantURL.richen_widget);
        intent2root.putExtras(bundle2);


        PendingIntent gotoRootPIntent = PendingIntent.getActivity (context,
                9 /*requestCode*/, intent2root, PendingIntent.FLAG_IMMUTABLE);
        commRemoteViews.setOnClickPendingIntent(R.id.tab_rall,gotoRootPIntent);


        // The login state decides whether the calendar tab or the login button is shown.
        boolean isLogion = UserInfoUtils.getInstance().isLogin();
        if (isLogion) {
            //已登录
            setClickToLogionShow(false,commRemoteViews);
        } else {
            //未登录
            setClickToLogionShow(true,commRemoteViews);
        }


        appWidgetManager.updateAppWidget(appWidgetId, commRemoteViews);
    }



    /**
     * Exactly one of the two views is visible: true shows the login button and hides the tab,
     * false does the reverse.
     */
    public void setClickToLogionShow(Boolean isShowLogion, RemoteViews remoteViews) {
        if (isShowLogion) {
            remoteViews.setViewVisibility(R.id.tab_rall, View.GONE);
            remoteViews.setViewVisibility(R.id.btn_dologion, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.tab_rall, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.btn_dologion, View.GONE);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        Log.e("gsntest","WidgetTaskProvider:"+intent.getAction());

        switch (intent.getAction()) {
            case ACTION_WIDGET_UPDATE://android.appwidget.action.APPWIDGET_UPDATE 系统的广播，ui要更新时触发
            case ACTION_WIDGET_APPWIDGET_ENABLED://android.appwidget.action.APPWIDGET_ENABLED
            case ACTION_WIDGET_UPDATE_OPTIONS://android.appwidget.action.APPWIDGET_UPDATE_OPTIONS 第一次添加；或触发调整尺寸
                Log.e("gsntest","WidgetTaskProvider刷新ui");
                AppWidgetManager instance = AppWidgetManager.getInstance(context);

                int[] appWidgetIds = instance.getAppWidgetIds(new ComponentName(context, WidgetTaskProvider.class));

                // This loop only logs each id and changes nothing.
                for (int i = 0; i < appWidgetIds.length; i++) {
                    Log.e("gsntest","WidgetTaskProvider刷新ui："+appWidgetIds[i]);
                }

                final int N = appWidgetIds.length;
                for (int i = 0; i < N; i++) {
                    int appWidgetId = appWidgetIds[i];
                    onUpdateWidget(context, instance, appWidgetId);
                }

                // After the rebuild, this makes the factory reload its rows, so each rebuilt list
                // shows fresh data.
                instance.notifyAppWidgetViewDataChanged(appWidgetIds,R.id.widget_list);
                break;

            case ACTION_REFRESH_TASK://自定义，刷新任务列表
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

                int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetTaskProvider.class));
                // Only the list data is reloaded. The header and loading state are changed by the
                // factory's getData during that reload.
                appWidgetManager.notifyAppWidgetViewDataChanged(ids, R.id.widget_list);
                break;
        }

    }
}
