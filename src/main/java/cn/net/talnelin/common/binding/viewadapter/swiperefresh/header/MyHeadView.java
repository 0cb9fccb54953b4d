/*
 * Pull-to-refresh header for SmartRefreshLayout that inflates one of two layouts and drives a
 * LoadingHeadView from the drag distance. While the user drags, onMoving turns the offset into 0
 * to 1 progress that fills the outline, and entering the Refreshing state starts its pulse.
 * onFinish stops the pulse, plays a short light-and-icon animation and asks the layout to wait 350
 * ms before closing. The inflated layout must contain loading_head_view, img_refresh_light and
 * img_refresh_icon, because the constructor calls methods on all three.
 */
package cn.net.talnelin.common.binding.viewadapter.swiperefresh.header;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.net.talnelin.common.R;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class MyHeadView extends FrameLayout implements RefreshHeader {


    private LoadingHeadView loadingHeadView;
    private ImageView imgLight, imgIcon;

    private float percentage = 0.0f;

    public MyHeadView(Context context, int type) {
        this(context, null, type);
    }

    public MyHeadView(Context context, AttributeSet attrs, int type) {
        this(context, attrs, 0, type);
    }

    public MyHeadView(Context context, AttributeSet attrs, int defStyleAttr, int type) {
        super(context, attrs, defStyleAttr);

        // Type 2 inflates the white layout and any other value the default one; only the loading
        // view starts out visible.
        if (type == 2) {
            LayoutInflater.from(getContext()).inflate(R.layout.view_head_refresh_white, this);
        } else {
            LayoutInflater.from(getContext()).inflate(R.layout.view_head_refresh, this);
        }
        loadingHeadView = findViewById(R.id.loading_head_view);
        imgLight = findViewById(R.id.img_refresh_light);
        imgIcon = findViewById(R.id.img_refresh_icon);
        loadingHeadView.setVisibility(View.VISIBLE);
        imgLight.setVisibility(View.GONE);
        imgIcon.setVisibility(View.GONE);
    }


    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate style moves the header together with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    /**
     * Offset at which fill progress begins; it stays 0 until first computed.
     */
    private int startPosition = 0;

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Only user drags update progress; release and closing movements leave the last value in
        // place.
        if (isDragging) {
            // 拖动中
            if (loadingHeadView == null) {
                return;
            }
            loadingHeadView.setVisibility(View.VISIBLE);
            imgLight.setVisibility(View.GONE);
            imgIcon.setVisibility(View.GONE);
            // Recomputed while still 0 or equal to the header height, which covers drags that
            // arrive before the views have sizes.
            if (startPosition == 0 || startPosition == getHeight()) {
                // Half the header height plus half the loading view height: a header of 180 and a
                // loading view of 60 give 120.
                startPosition = (getHeight() / 2) + (loadingHeadView.getHeight() / 2);
            }
            // Maps the offset linearly from startPosition up to the header height onto 0..1. With
            // start 120 and header 180, offset 100 gives 0, 150 gives 0.5, and 180 or more gives
            // 1. A start at or beyond the header height always gives 0.
            if (offset < startPosition || startPosition >= getHeight()) {
                percentage = 0;
            } else if (offset >= startPosition && offset < getHeight()) {
                percentage = (float) (offset - startPosition) / (getHeight() - startPosition);
            } else {
                percentage = 1.0f;
            }
            loadingHeadView.setPercentage(percentage);
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {

        // Stopping the pulse ends the endless animators before the loading view is hidden.
        if (loadingHeadView != null) {
            loadingHeadView.stopLoading();
            loadingHeadView.setVisibility(View.GONE);
        }
        imgLight.setVisibility(View.GONE);
        imgIcon.setVisibility(View.GONE);

        // These 2 ms sets shrink the icon and the light to scale 0 and make them visible only once
        // collapsed, so the animations that follow start from nothing.
        ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(imgIcon, "scaleX", new float[]{1.0f, 0});
        ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(imgIcon, "scaleY", new float[]{1.0f, 0});
        AnimatorSet animSet1 = new AnimatorSet();
        animSet1.play(scaleX1).with(scaleY1);
        animSet1.setDuration(2);
        animSet1.start();
        animSet1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                imgIcon.setVisibility(View.VISIBLE);
            }
        });


        ObjectAnimator scaleX = ObjectAnimator.ofFloat(imgLight, "scaleX", new float[]{1.0f, 0});
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(imgLight, "scaleY", new float[]{1.0f, 0});
        ObjectAnimator alpha1 = ObjectAnimator.ofFloat(imgLight, "alpha", new float[]{1.0f, 0});
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(scaleX).with(scaleY).with(alpha1);
        animSet.setDuration(2);
        animSet.start();
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                imgLight.setVisibility(View.VISIBLE);
            }
        });

        // The light flashes over 340 ms, fading 0 to 1 to 0 while scaling from 0 up to 1.3.
        ObjectAnimator alpha2 = ObjectAnimator.ofFloat(imgLight, "alpha", new float[]{0, 1, 0});
        ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(imgLight, "scaleX", new float[]{0, 1, 1.3f});
        ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(imgLight, "scaleY", new float[]{0, 1, 1.3f});
        AnimatorSet animSet2 = new AnimatorSet();
        animSet2.play(alpha2).with(scaleX2).with(scaleY2);
        animSet2.setDuration(340);
        animSet2.start();

        // After 100 ms, the icon grows from 0 to full size over 300 ms, ending around 400 ms after
        // onFinish.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator scaleYY1 = ObjectAnimator.ofFloat(imgIcon, "scaleY", new float[]{0, 1.0f});
                ObjectAnimator scaleXX1 = ObjectAnimator.ofFloat(imgIcon, "scaleX", new float[]{0, 1.0f});
                AnimatorSet animSetxx1 = new AnimatorSet();
                animSetxx1.play(scaleYY1).with(scaleXX1);
                animSetxx1.setDuration(300);
                animSetxx1.start();
            }
        }, 100);

        // Milliseconds SmartRefreshLayout waits before closing the header.
        return 350;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Only Refreshing is handled: it hides the finish images and starts the loading pulse, and
        // other states change nothing here.
        switch (newState) {
            case Refreshing:
                imgLight.setVisibility(View.GONE);
                imgIcon.setVisibility(View.GONE);
                loadingHeadView.setVisibility(View.VISIBLE);
                loadingHeadView.startLoading();
                break;

        }
    }

    public void setLoadingBg(int color) {
        // Forwards the wedge color to the loading view, which applies it on its next draw.
        if (null != loadingHeadView) {
            loadingHeadView.setBgColor(color);
        }
    }

}
