/*
 * Builds the home-screen widget view for the WidgetProvider component and pushes it through
 * AppWidgetManager. One shared instance, from getInstance or renewInstance, collects visibility
 * changes, click intents and a manual-refresh broadcast. The click intents open SplashActivity
 * with a "jumpinfo" extra, or LoginActivity. loading shows the spinner and pushes at once;
 * queryLoadData then works on a ThreadPool thread. It reads the first stored OTP code, fetches the
 * counts for the logged-in user, hides the spinner and pushes the same instance again.
 * mWidgetBaseInfo keeps the last counts that parsed, so a failed fetch redraws the earlier numbers
 * instead of blanking them.
 */
package cn.net.talnelin.xcapp.activity.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.UserNotAuthenticatedException;
import android.view.View;
import android.widget.RemoteViews;

import cn.net.talnelin.common.utils.ThreadPool;
import cn.net.talnelin.xcapp.R;
import cn.net.talnelin.xcapp.activity.SplashActivity;
import cn.net.talnelin.xcapp.activity.deskwidget.WidgetProvider;
import cn.net.talnelin.xcapp.activity.util.NetworkUtil;
import cn.net.talnelin.xcapp.activity.widgetbean.WidgetBaseInfo;
import cn.net.talnelin.xcapp.base.entity.LoginInfo;
import cn.net.talnelin.xcapp.base.entity.UserInfoSeriable;
import cn.net.talnelin.xcapp.base.global.ConstantURL;
import cn.net.talnelin.xcapp.base.otpbase.Code;
import cn.net.talnelin.xcapp.base.utils.WeightsJumpType;
import cn.net.talnelin.xcapp.content.util.FreeOtpSpUtil;
import cn.net.talnelin.xcapp.mine.activity.LoginActivity;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

public class CommRemoteViews extends RemoteViews {


    /**
     * One Gson shared by all instances, used only to turn the stored tokenOrder JSON into a list
     * of keys.
     */
    private final static Gson GSON = new Gson();

    private Context mContext;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private volatile static CommRemoteViews manager;
    private int[] mAppWidgetIds;
    private AppWidgetManager mAppWidgetManager;

    /**
     * Package-private and written from the worker thread in queryLoadData; renewInstance copies it
     * into the replacement instance.
     */
    WidgetBaseInfo mWidgetBaseInfo;




    /**
     * The Context of the first caller is kept for the life of the instance; contexts passed in
     * later calls are ignored.
     */
    public static CommRemoteViews getInstance(Context mContext) {
        if (manager == null) {
            synchronized (CommRemoteViews.class) {
                // Checked again under the lock because another thread may have created the
                // instance between the first check and taking the lock.
                if (manager == null) {
                    manager = new CommRemoteViews(mContext);
                }
            }
        }
        return manager;
    }

    /**
     * Puts a new instance in place of the shared one and keeps the loaded counts. A RemoteViews
     * only adds actions, so each push of the old instance would send every earlier action again.
     */
    public static CommRemoteViews renewInstance(Context mContext) {
        synchronized (CommRemoteViews.class) {
            CommRemoteViews views = new CommRemoteViews(mContext);
            // Null when no instance existed yet, in which case the counts are only drawn after the
            // first successful fetch.
            views.mWidgetBaseInfo = manager == null ? null : manager.mWidgetBaseInfo;
            manager = views;
            return views;
        }
    }

    public CommRemoteViews(Context context) {
        // Inflates R.layout.widget_layout from the app's own package, which every R.id used below
        // must belong to.
        super(context.getPackageName(), R.layout.widget_layout);

        init(context);

    }

    /**
     * init.
     */
    private void init(Context context) {
        mContext = context;

        mAppWidgetManager = AppWidgetManager.getInstance(context);
        // The ids are read once at construction, so widgets added afterwards are not in this
        // array.
        mAppWidgetIds = getAppWidgetIds();
    }

    /**
     * get widget id array.
     *
     * @return int[]
     */
    public int[] getAppWidgetIds() {
        ComponentName provider = new ComponentName(mContext, getAppWidgetProvider());
        if (mAppWidgetManager == null) {
            mAppWidgetManager = AppWidgetManager.getInstance(mContext);
        }
        return mAppWidgetManager.getAppWidgetIds(provider);
    }

    /**
     * get AppWidgetProvider class.
     *
     * @return AppWidgetProvider Class
     */
    private Class<? extends AppWidgetProvider> getAppWidgetProvider() {
        return WidgetProvider.class;
    }

    /**
     * get widget provider intent.
     *
     * @return Intent
     */
    private Intent getProviderIntent() {
        return new Intent(mContext, getAppWidgetProvider());
    }


    //判断是显示 登陆按钮 还是 正常模块
    public void setClickToLogionShow(Boolean mClick) {
        if (mClick) {
            setViewVisibility(R.id.tab_all, View.GONE);
            setViewVisibility(R.id.btn_logion, View.VISIBLE);

        } else {
            setViewVisibility(R.id.tab_all, View.VISIBLE);
            setViewVisibility(R.id.btn_logion, View.GONE);

        }
    }

    //点击启动 应用
    public void setOnLogoClickPendingIntent() {

        Intent intent = new Intent(mContext, SplashActivity.class);
        // MULTIPLE_TASK with NEW_DOCUMENT starts the splash screen in a separate task each time
        // rather than reusing an existing one.
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 6,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        setOnClickPendingIntent(R.id.iv_logo, pendingIntent);
        // The app-name label gets request code 7 so it has its own PendingIntent next to the
        // logo's code 6.
        setOnClickPendingIntent(R.id.tv_appname, PendingIntent.getActivity(mContext, 7,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    //单击 去 登陆
    public void setGoToLogion() {

        Intent intent = new Intent();
        intent.setClass(mContext, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
        );


        // Request code 15 separates this from the splash intents; FLAG_UPDATE_CURRENT replaces the
        // extras of an existing one with that code.
        PendingIntent mPendingIntent = PendingIntent.getActivity(mContext, 15, intent
                , PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE); // 一直覆盖
        setOnClickPendingIntent(R.id.btn_logion, mPendingIntent); //打开的界面

    }

    public void setTitleData() {

        //获取当前时间
        Calendar calendar = Calendar.getInstance();
        // Formats the device-local date with the default locale, so 5 March gives "3月5日" and the
        // label becomes " · 3月5日".
        SimpleDateFormat mdf = new SimpleDateFormat("M月d日");
        String mStrTime = " · " + mdf.format(calendar.getTime());

        setTextViewText(R.id.tv_time, mStrTime);
    }

    public void setDaibanClickPendingIntent() {

        Intent intent = new Intent();
        intent.setClass(mContext, SplashActivity.class); //跳转的界面
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
        );

        Bundle mBundle = new Bundle();
        mBundle.putString("jumpinfo", WeightsJumpType.DAIBAN);
        intent.putExtras(mBundle);

        // PendingIntents are matched without regard to extras, so each button needs its own
        // request code (1 here, 2, 3 and 5 below); a shared code would make buttons open the same
        // jumpinfo.
        PendingIntent mPendingIntent = PendingIntent.getActivity(mContext, 1, intent
                , PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE); // 一直覆盖
        setOnClickPendingIntent(R.id.btn_daiban, mPendingIntent); //打开的界面
    }

    public void setGondanClickPendingIntent() {

        Intent intent = new Intent(mContext, SplashActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
        );

        Bundle mBundle = new Bundle();
        mBundle.putString("jumpinfo", WeightsJumpType.GONGDAN);
        intent.putExtras(mBundle);

        // Request code 2 keeps this GONGDAN intent apart from the DAIBAN one, which differs only
        // in extras.
        PendingIntent mPendingIntent = PendingIntent.getActivity(mContext, 2, intent
                , PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE); // 一直覆盖
        setOnClickPendingIntent(R.id.btn_gondan, mPendingIntent); //打开的界面
    }

    public void setScheduleClickPendingIntent() {

        Intent intent = new Intent(mContext, SplashActivity.class);
        intent.setFlags((Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
        ));

        Bundle mBundle = new Bundle();
        mBundle.putString("jumpinfo", WeightsJumpType.RICHENG);
        // Also passes the schedule page URL for SplashActivity to open along with the RICHENG jump
        // type.
        mBundle.putString("mUrl", ConstantURL.richen_widget);
        intent.putExtras(mBundle);

        // Without FLAG_UPDATE_CURRENT an existing PendingIntent with request code 3 is reused and
        // keeps the extras it was first made with.
        PendingIntent mPendingIntent = PendingIntent.getActivity(mContext, 3, intent
                , PendingIntent.FLAG_IMMUTABLE);
        setOnClickPendingIntent(R.id.btn_schedule, mPendingIntent); //打开的界面
    }

    public void setTaskClickPendingIntent() {

        Intent intent = new Intent(mContext, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP
        );

        Bundle mBundle = new Bundle();
        mBundle.putString("jumpinfo", WeightsJumpType.RENWU);
        mBundle.putString("mUrl", ConstantURL.renwu_widget);
        intent.putExtras(mBundle);

        // Like the schedule button, this has no FLAG_UPDATE_CURRENT, so an existing request code 5
        // intent keeps its first extras.
        PendingIntent mPendingIntent = PendingIntent.getActivity(mContext, 5, intent
                , PendingIntent.FLAG_IMMUTABLE);
        setOnClickPendingIntent(R.id.btn_task, mPendingIntent); //打开的界面
    }

    public void setOnRefreshClickPendingIntent() {
        // Sends an explicit broadcast to WidgetProvider with the manual-refresh action; request
        // code 0 is separate from the activity intents above.
        setOnClickPendingIntent(R.id.refresh_button, PendingIntent.getBroadcast(mContext, 0,
                new Intent(mContext, WidgetProvider.class)
                        .setAction("cn.net.talnelin.xcapp.action.APPWIDGET_REFRESH_MANUAL"),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    /**
     * loading show.
     */
    public void loading(Context context) {
        // Targets every widget of WidgetProvider by component name rather than the ids stored at
        // construction.
        ComponentName cn = new ComponentName(context, WidgetProvider.class);

        setViewVisibility(R.id.widget_loading, View.VISIBLE);
        setViewVisibility(R.id.refresh_button, View.GONE);

        // Pushes this instance with everything recorded on it so far, including click intents set
        // earlier.
        mAppWidgetManager.updateAppWidget(cn, this);

    }

    public void queryLoadData(Context context) {
        // Runs on a pool thread because it makes a blocking network call and reads stored OTP
        // keys; the view changes are pushed only at the end.
        ThreadPool.getInstance().execute(() -> {

            // 在这里执行耗时操作
            Type type = new TypeToken<LinkedList<String>>() {
            }.getType();
            // tokenOrder holds a JSON array of token keys; the default "[]" gives an empty list,
            // which hides the token number.
            String order = FreeOtpSpUtil.getInstance().getSpUtil().getString("tokenOrder", "[]");
            List<String> keys = GSON.fromJson(order, type);
            Code current = null;
            if (keys.size() > 0) {
                try {
                    // Only the first key in the stored order is shown; the two key-store
                    // exceptions are logged and leave current null, which hides the number.
                    current = FreeOtpSpUtil.getInstance().getCode(keys.get(0));
                } catch (UserNotAuthenticatedException e) {
                    e.printStackTrace();
                } catch (KeyPermanentlyInvalidatedException e) {
                    e.printStackTrace();
                }
                if (current != null) {
                    String currentCode = current.getCode();
                    setViewVisibility(R.id.tv_tokennum, View.VISIBLE);
                    setTextViewText(R.id.tv_tokennum, "" + currentCode);
                } else {
                    setViewVisibility(R.id.tv_tokennum, View.GONE);
                }
            } else {
                setViewVisibility(R.id.tv_tokennum, View.GONE);
            }


            LoginInfo mLInfo = UserInfoSeriable.getInstance().getmLoginInfo();

            // Without login info no counts are fetched; the loading state is still cleared and pushed.
            if (mLInfo != null) {
                // The user code is appended straight onto the counts URL; the call blocks this
                // pool thread until it returns.
                String json = NetworkUtil.getSync(ConstantURL.mUrls_widget + mLInfo.getUserCode(), null);
                JSONObject jSon = JSONObject.parseObject(json);
                // A null parse result or a non-zero code leaves mWidgetBaseInfo as it was, so
                // older counts are drawn again below.
                if (null != jSon && jSon.getIntValue("code") == 0) {
                    mWidgetBaseInfo = JSONObject.parseObject(jSon.getString("data"), WidgetBaseInfo.class);
                }

                if (mWidgetBaseInfo != null) {

                    // Integers are turned into text by string concatenation, so a count of 0 shows
                    // as "0".
                    setTextViewText(R.id.tv_daiban, "" + mWidgetBaseInfo.getTodos());
                    setTextViewText(R.id.tv_gondan, "" + mWidgetBaseInfo.getWipOrders());
                    setTextViewText(R.id.tv_day, "" + mWidgetBaseInfo.getCalendarTotal());
                    setTextViewText(R.id.tv_task, "" + mWidgetBaseInfo.getTaskTotal());
                }
            }

            // INVISIBLE keeps the spinner's layout space, while loading hid the refresh button
            // with GONE.
            setViewVisibility(R.id.widget_loading, View.INVISIBLE);
            setViewVisibility(R.id.refresh_button, View.VISIBLE);
            ComponentName cn = new ComponentName(context, WidgetProvider.class);
            if (mAppWidgetManager != null && CommRemoteViews.getInstance(context) != null) {
                // Pushes the instance this task was started on, not whatever getInstance now
                // returns, so views changed here are the ones sent.
                mAppWidgetManager.updateAppWidget(cn, CommRemoteViews.this);
            }

        });
    }

}
