/*
 * When the service is created, it fetches the logged-in user's widget summary on a pooled thread
 * and writes the counts into the layout of every WidgetProvider widget. The views, manager and
 * parsed info are set in onCreate and used only inside that background task. If no login info
 * exists, nothing is fetched or updated. onBind returns null, so the service can only be started,
 * not bound.
 */
package cn.net.talnelin.xcapp.activity.deskwidget;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.widget.RemoteViews;

import cn.net.talnelin.common.utils.ThreadPool;
import cn.net.talnelin.xcapp.R;
import cn.net.talnelin.xcapp.activity.util.NetworkUtil;
import cn.net.talnelin.xcapp.activity.widgetbean.WidgetBaseInfo;
import cn.net.talnelin.xcapp.base.entity.LoginInfo;
import cn.net.talnelin.xcapp.base.entity.UserInfoSeriable;
import cn.net.talnelin.xcapp.base.global.ConstantURL;

import com.alibaba.fastjson.JSONObject;

public class WidgetOrderService  extends Service {

    RemoteViews mRemoteViews;
    WidgetBaseInfo mWidgetBaseInfo;
    AppWidgetManager manager;

    @Override
    public void onCreate() {
        super.onCreate();
        manager= AppWidgetManager.getInstance(this);
        // Updating by component rather than by widget id replaces the views of every placed
        // WidgetProvider widget in one call.
        ComponentName componentName=new ComponentName(getApplicationContext(), WidgetProvider.class);

        mRemoteViews=new RemoteViews(getPackageName(), R.layout.widget_layout);

        ThreadPool.getInstance().execute(()->{
            LoginInfo loginInfo= UserInfoSeriable.getInstance().getmLoginInfo();
            if(loginInfo!=null){
                // The request runs inside the pool task, so it stays off the thread that calls
                // onCreate.
                String result= NetworkUtil.getSync(ConstantURL.mUrls_widget+loginInfo.getUserCode(),null);
                JSONObject json= JSONObject.parseObject(result);
                // Only code 0 updates the views; any other code, or a body that does not parse,
                // leaves them unchanged.
                if(json!=null && json.getIntValue("code")==0){
                    mWidgetBaseInfo=JSONObject.parseObject(json.getString("data"),WidgetBaseInfo.class);
                    //代办待接单 数量固定为0
                    mRemoteViews.setTextViewText(R.id.tv_daiban,"0");
                    mRemoteViews.setTextViewText(R.id.tv_gondan,"0");
                    // Concatenating with "" turns each total into text, so a calendar total of 3
                    // is shown as "3".
                    mRemoteViews.setTextViewText(R.id.tv_day,""+mWidgetBaseInfo.getCalendarTotal());
                    mRemoteViews.setTextViewText(R.id.tv_task,""+mWidgetBaseInfo.getTaskTotal());
                    manager.updateAppWidget(componentName,mRemoteViews);
                }
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }
}
