/*
 * Holds a lazily created, shared RemoteViews for R.layout.widget_tasklayout, tied to the
 * WidgetProvider component. Construction records the AppWidgetManager and the widget ids that
 * provider has at that moment. It sets no views and pushes nothing itself.
 */
package cn.net.talnelin.xcapp.activity.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import cn.net.talnelin.xcapp.R;
import cn.net.talnelin.xcapp.activity.deskwidget.WidgetProvider;

public class CommTaskRemoteViews extends RemoteViews {


    private Context mContext;
    private volatile static CommTaskRemoteViews manager;
    private int[] mAppWidgetIds;
    private AppWidgetManager mAppWidgetManager;

    /**
     * Double-checked locking on the volatile field; only the first caller's Context is kept.
     */
    public static CommTaskRemoteViews getInstance(Context mContext) {
        if (manager == null) {
            synchronized (CommTaskRemoteViews.class) {
                if (manager == null) {
                    manager = new CommTaskRemoteViews(mContext);
                }
            }
        }
        return manager;
    }

    public CommTaskRemoteViews(Context context) {
        super(context.getPackageName(), R.layout.widget_tasklayout);

        init(context);

    }

    /**
     * init.
     */
    private void init(Context context) {
        mContext = context;

        mAppWidgetManager = AppWidgetManager.getInstance(context);
        // Called after mAppWidgetManager is set, which getAppWidgetIds needs because it has no
        // null guard.
        mAppWidgetIds = getAppWidgetIds();
    }

    /**
     * get widget id array.
     *
     * @return int[]
     */
    public int[] getAppWidgetIds() {
        ComponentName provider = new ComponentName(mContext, getAppWidgetProvider());

        // Returns the ids currently bound to WidgetProvider, an empty array when none are placed.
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

}
