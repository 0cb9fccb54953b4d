/*
 * Vertically cycling notice banner. Construction inflates a layout holding a ViewFlipper, sets
 * slide-up in and out animations and starts flipping right away, so it animates whatever children
 * get added later. setTextArraysAndClickListener (or initMarqueeTextView) replaces those children
 * with one single-line TextView per NoticeEntity title, and each one forwards clicks to the
 * current listener. releaseResources stops flipping and nulls the flipper, so the init methods
 * must not be called after it.
 */
package cn.net.talnelin.xcapp.content.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.net.talnelin.common.R;
import cn.net.talnelin.xcapp.content.entity.NoticeEntity;

import java.util.List;

/**
 *
 * 上下循环滚动textview
 *
 * textArrays 滚动item集合
 * onItemBtnClickOrderListener 设置item点击监听
 *
 **/
public class MarqueeTextView extends LinearLayout {

    private Context mContext;
    private OnItemBtnClickListener mOnItembtnClickListener;
    private View marqueeTextView;
    private ViewFlipper viewFlipper;
    private List<NoticeEntity> textArrays;

    public MarqueeTextView(Context context) {
        super(context);
        this.mContext = context;
        initBasicView();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initBasicView();
    }

    /**
     * 创建MarqueeTextView
     * 通过调用此方法，就必须实现 OnItemBtnClickListener 接口
     * @param textArrays
     * @param aListener
     */
    public void setTextArraysAndClickListener(List<NoticeEntity> textArrays, OnItemBtnClickListener aListener) {
        this.textArrays = textArrays;
        this.mOnItembtnClickListener = aListener;
        initMarqueeTextView(textArrays,aListener);
    }

    public void initBasicView() {
        // The layout is inflated with a null root and then added with explicit match-parent width
        // and wrap-content height.
        marqueeTextView = LayoutInflater.from(mContext).inflate(R.layout.marquee_textview_layout, null);
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        addView(marqueeTextView, mLayoutParams);

        viewFlipper = (ViewFlipper) marqueeTextView.findViewById(R.id.viewFlipper);
        viewFlipper.setInAnimation(AnimationUtils.loadAnimation(mContext,
                R.anim.slide_in_bottom));
        viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(mContext,
                R.anim.slide_out_top));
        // Flipping starts while the flipper is still empty; items added later by
        // initMarqueeTextView join the cycle.
        viewFlipper.startFlipping();
    }


    public void initMarqueeTextView(List<NoticeEntity> aTextArrays, OnItemBtnClickListener mlistener) {
        // An empty list returns before removeAllViews, so the items already shown keep cycling.
        if (aTextArrays.size() == 0) {
            return;
        }
        viewFlipper.removeAllViews();
        mOnItembtnClickListener = mlistener;
        for (int i = 0; i < aTextArrays.size(); i++) {
            // Declared final so the click listener of this row captures its own entity.
            final NoticeEntity noticeEntity = aTextArrays.get(i);
            TextView textView = new TextView(mContext);
            textView.setText(noticeEntity.getTitle());
            textView.setSingleLine(true);
            // The size is in sp, the unit TextView.setTextSize(float) uses.
            textView.setTextSize(12);
            textView.setTextColor(getResources().getColor(R.color.color_303133));
            // 添加 点击事件监听
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read when the click happens, not when the row is built. A
                    // listener set later through setOnItemBtnClickOrderListener therefore applies
                    // to existing rows, and with no listener set a click does nothing.
                    if (null != mOnItembtnClickListener) {
                        mOnItembtnClickListener.clickTextItem(noticeEntity);
                    }

                }
            });
            LinearLayout.LayoutParams mLayoutParams = new LinearLayout
                    .LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            viewFlipper.addView(textView, mLayoutParams);
        }
    }

    @Deprecated
    public interface OnItemBtnClickListener {
        public void clickTextItem(NoticeEntity aTextArrays);
    }


    public void releaseResources() {

    // The null checks make repeated calls do nothing once the views have been dropped.
    if(marqueeTextView!=null){
        if(viewFlipper!=null){
            viewFlipper.stopFlipping();
            viewFlipper.removeAllViews();
            viewFlipper=null;
        }
        marqueeTextView=null;
        }
    }


    /**
     *
     * 设置 item 点击监听
     */
    public void setOnItemBtnClickOrderListener(OnItemBtnClickListener l) {
        mOnItembtnClickListener = l;
    }
}
