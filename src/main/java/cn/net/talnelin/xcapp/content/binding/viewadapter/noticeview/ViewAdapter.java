/*
 * Feeds a list of notices into a MarqueeTextView through the "noticeData" binding attribute.
 * Tapping a scrolling item opens that notice's detail page in the routed web activity, with a
 * fixed title.
 */
package cn.net.talnelin.xcapp.content.binding.viewadapter.noticeview;

import android.os.Bundle;

import androidx.databinding.BindingAdapter;

import cn.net.talnelin.common.io.MyLog;
import cn.net.talnelin.xcapp.base.global.ConstantURL;
import cn.net.talnelin.xcapp.content.entity.NoticeEntity;
import cn.net.talnelin.xcapp.content.widget.MarqueeTextView;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class ViewAdapter {
    @BindingAdapter(value = "noticeData", requireAll = false)
    public static void setNoticeData(MarqueeTextView marqueeTextView, List<NoticeEntity> noticeEntities) {
        // A null list leaves the marquee untouched, and no click listener is set.
        if (null != noticeEntities) {
            marqueeTextView.setTextArraysAndClickListener(noticeEntities, new MarqueeTextView.OnItemBtnClickListener() {
                @Override
                public void clickTextItem(NoticeEntity item) {
                    MyLog.d("点击通知详情");
                    // The notice id is put into the detail URL format constant.
                    String urlAddr = String.format(ConstantURL.URL_HOME_NOTICEDEATIL, item.getId());
                    Bundle bundle = new Bundle();
                    bundle.putString("WEB_VIEW_BASE_URL", urlAddr);
                    bundle.putBoolean("WEB_VIEW_SHOW_TITLEBAR", true);
                    bundle.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);  // 是否显示旧页面返回
                    bundle.putString("WEB_VIEW_SHOW_TITLE_CONTEXT", "通知公告");

                    ARouter.getInstance().build("/web/WebActivity").with(bundle).navigation();
                }
            });
        }
    }
}
