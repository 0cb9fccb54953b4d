/*
 * Supplies the rows of the task widget's list and refreshes that widget's header. When a refresh
 * is requested, the framework calls onDataSetChanged, which clears the rows and calls getData.
 * getData shows the loading state, fetches the user's data, keeps the first group's items as rows,
 * sets the date, weekday and day count on the shared CommTaskRemoteViews, and then hides the
 * loading state for all WidgetTaskProvider widgets. getCount and getViewAt then read the filled
 * list. Each row carries a fill-in intent with a detail URL, which merges into the list's
 * pending-intent template.
 */
package cn.net.talnelin.xcapp.activity.deskwidget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import cn.net.talnelin.common.utils.TimeUtils;
import cn.net.talnelin.xcapp.R;
import cn.net.talnelin.xcapp.activity.util.NetworkUtil;
import cn.net.talnelin.xcapp.activity.widget.CommTaskRemoteViews;
import cn.net.talnelin.xcapp.activity.widgetbean.WidgetBaseInfo;
import cn.net.talnelin.xcapp.activity.widgetbean.WidgetItem;
import cn.net.talnelin.xcapp.base.entity.LoginInfo;
import cn.net.talnelin.xcapp.base.entity.UserInfoSeriable;
import cn.net.talnelin.xcapp.base.global.ConstantURL;
import cn.net.talnelin.xcapp.base.utils.WeightsJumpType;
import cn.net.talnelin.ylog.utils.StringUtil;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WidgetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // The application context is passed so the factory does not hold a reference to the
        // service itself.
        return (new ListRemoteViewsFactory(this.getApplicationContext()));
    }


    public static class ListRemoteViewsFactory implements RemoteViewsFactory {

        public static final String ACTION_DATA_CHANGED = "cn.net.talnelin.xcapp.action.DATA_CHANGED";
        private final Context mContext;

        /**
         * The factory owns the row list. It is refilled on each data change and cleared when the
         * factory is destroyed.
         */
        private final List<WidgetItem> mWidgetItems = new ArrayList<>();

        public WidgetBaseInfo mWidgetBaseInfo;

        RemoteViews mRemoteViews;
        AppWidgetManager manager;
        boolean needreferhead=false;

        public ListRemoteViewsFactory(Context context) {
            mContext = context;
        }

        @Override
        public void onCreate() {

        }

        @Override
        public void onDestroy() {
            mWidgetItems.clear();
        }

        @Override
        public int getCount() {
            return mWidgetItems.size();
        }

        @Override
        public RemoteViews getViewAt(int index) {
            // A new view is built on every call. When the list is empty, the bare layout is
            // returned without text or click action.
            RemoteViews view = new RemoteViews(mContext.getPackageName(), R.layout.widget_item);

            if (mWidgetItems.size()>0) {
                WidgetItem widgetItem = mWidgetItems.get(index);
                view.setTextViewText(R.id.widget_item, widgetItem.getTitle());


                String startTime=TimeUtils.millis2String(widgetItem.getStartTimeStamp(), TimeUtils.HHmm.get());
                String endTime=TimeUtils.millis2String(widgetItem.getEndTimeStamp(), TimeUtils.HHmm.get());

                String typeDesc=widgetItem.getAddress();
                // The literal text "null" is treated the same as a missing or empty address.
                if("null".equals(typeDesc) || StringUtil.isEmpty(typeDesc)){
                    typeDesc="";
                }
                // Only the part after the last hyphen is kept, so "Block A-Floor 3-Room 5" becomes
                // "Room 5". split drops trailing empty parts, so "A-" gives "A". A lone "-" splits
                // to an empty array, which leaves the text as "-".
                if(!StringUtil.isEmpty(typeDesc) && typeDesc.contains("-")){
                    String[] list=typeDesc.split("-");
                    if(list.length>0){
                        typeDesc=list[list.length-1];
                    }
                }

                // For example, start 09:00, end 10:30 and address Room 5 give "09:00-10:30 Room
                // 5". An empty address leaves a trailing space.
                String itemTag=startTime+"-"+endTime+" "+typeDesc;
                view.setTextViewText(R.id.tv_time, itemTag);

                Intent fillInIntent = new Intent();

                // The itemDetail_widget placeholders are filled, in order, with sourceId,
                // templateId, start timestamp and end timestamp.
                String mUrl= String.format(ConstantURL.itemDetail_widget, widgetItem.sourceId,widgetItem.templateId,widgetItem.startTimeStamp,widgetItem.endTimeStamp);
                Bundle bundle=new Bundle();
                bundle.putString("jumpinfo", WeightsJumpType.ITEMDETAIL);
                bundle.putString("mUrl",mUrl);
                fillInIntent.putExtras(bundle);
                // The fill-in extras merge into the template intent that WidgetTaskProvider sets
                // on widget_list. That template is created mutable so the merge can add jumpinfo
                // and mUrl.
                view.setOnClickFillInIntent(R.id.widget_item_layout, fillInIntent);

            }

            return view;
        }

        @Override
        public RemoteViews getLoadingView() {
            // Returning null lets the framework use its default loading view.
            return null;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public long getItemId(int i) {
            // The position serves as the id. Because hasStableIds is true, an id identifies a
            // position, not a particular item.
            return i;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public void onDataSetChanged() {
            // Clearing before the fetch means a failed or non-zero response leaves the list empty,
            // because getData only adds rows on success.
            mWidgetItems.clear();
            needreferhead=true;
            getData();
        }


        /**
         * Maps Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday, to a short weekday
         * label. Any other value returns an empty string.
         */
        private String printDayOfWeek(Calendar calendar) {
            String weekStr="";
                switch (calendar.get(Calendar.DAY_OF_WEEK)){
                    case 1:
                        weekStr="周日";
                        break;
                    case 2:
                        weekStr="周一";
                        break;
                    case 3:
                        weekStr="周二";
                        break;
                    case 4:
                        weekStr="周三";
                        break;
                    case 5:
                        weekStr="周四";
                        break;
                    case 6:
                        weekStr="周五";
                        break;
                    case 7:
                        weekStr="周六";
                        break;
                }

            return weekStr;
        }


        /**
         * Shows the loading view and hides the refresh button on every placed task widget. Because
         * the shared instance is changed, later pushes carry this state until it is reversed.
         */
        public void loading(Context context) {
            CommTaskRemoteViews commRemoteViews = CommTaskRemoteViews.getInstance(context);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName componentName = new ComponentName(context, WidgetTaskProvider.class);

            //加载中页面
            commRemoteViews.setViewVisibility(R.id.widget_loading, View.VISIBLE);
            commRemoteViews.setViewVisibility(R.id.btn_refresh, View.GONE);

            appWidgetManager.updateAppWidget(componentName, commRemoteViews);

        }


        /**
         * Runs inside onDataSetChanged, which the framework calls off the main thread, so the
         * synchronous request here is allowed. Rows and header change only on a code-0 response;
         * the loading state is undone whatever the response.
         */
        public void getData(){
            // The loading state is shown before the blocking request, only when login info exists,
            // and is hidden again after it.
            LoginInfo loginInfo= UserInfoSeriable.getInstance().getmLoginInfo();
            if(loginInfo!=null){
                loading(mContext);
                String result= NetworkUtil.getSync(ConstantURL.mUrls_widget+loginInfo.getUserCode(),null);
                JSONObject json= JSONObject.parseObject(result);
                manager= AppWidgetManager.getInstance(mContext);
                mRemoteViews=CommTaskRemoteViews.getInstance(mContext);

                if(json!=null && json.getIntValue("code")==0){
                    mWidgetBaseInfo=JSONObject.parseObject(json.getString("data"),WidgetBaseInfo.class);
                    // Only the first group is shown, so groups [[a,b],[c]] give the rows a and b.
                    // A missing or empty group list leaves the rows cleared.
                    if(mWidgetBaseInfo!=null && mWidgetBaseInfo.getList()!=null && !mWidgetBaseInfo.getList().isEmpty()){
                        mWidgetItems.clear();
                        List<WidgetItem> showList=mWidgetBaseInfo.getList().get(0).getList();
                        if(showList!=null){
                            mWidgetItems.addAll(showList);
                        }
                    }
                    if(mWidgetBaseInfo!=null){
                        Calendar calendar= Calendar.getInstance();

                        // The pattern gives month and day without leading zeros, and the weekday
                        // label is appended directly after them.
                        SimpleDateFormat sdf = new SimpleDateFormat("M月d日");
                        mRemoteViews.setTextViewText(R.id.tv_title_time,sdf.format(calendar.getTime())+printDayOfWeek(calendar));
                        // The day_num string resource is used as a format, with the calendar total
                        // as its argument.
                        mRemoteViews.setTextViewText(R.id.tv_day_num,String.format(mContext.getString(R.string.day_num),mWidgetBaseInfo.getCalendarTotal()));
                    }
                }

                ComponentName componentName = new ComponentName(mContext, WidgetTaskProvider.class);
                //隐藏加载中页面
                mRemoteViews.setViewVisibility(R.id.widget_loading, View.GONE);
                mRemoteViews.setViewVisibility(R.id.btn_refresh, View.VISIBLE);
                // Pushing by component applies the header and visibility changes to every placed
                // task widget.
                manager.updateAppWidget(componentName,mRemoteViews);
            }
        }

    }
}
