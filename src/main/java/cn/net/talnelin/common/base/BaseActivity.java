package cn.net.talnelin.common.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * MVVM activity base: binds the layout of initContentView(), creates the view model named by the
 * second type argument (a plain BaseViewModel when there is none), sets it as variable
 * initVariableId(), makes the activity the bindings' lifecycle owner, then calls initData() and
 * after it the view model's initData().
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {

    protected V binding;
    protected VM viewModel;
    private ProgressDialog loadingDialog;

    public abstract int initContentView();

    public abstract int initVariableId();

    public void initData() {
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isStatusBarEnabled()) {
            createStatusBarConfig().init();
        }
        binding = DataBindingUtil.setContentView(this, initContentView());
        viewModel = (VM) new ViewModelProvider(this).get(BaseViewModel.typeOf(this, BaseActivity.class));
        viewModel.attachActivity(this);
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        TitleBar titleBar = findTitleBar(binding.getRoot());
        if (titleBar != null) {
            initTitleBar(titleBar);
        }
        initData();
        viewModel.initData();
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        super.onDestroy();
    }

    /**
     * Called with the layout's title bar, if it has one. The left button goes back.
     */
    public void initTitleBar(TitleBar titleBar) {
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                onBackPressed();
            }
        });
    }

    private static TitleBar findTitleBar(View view) {
        if (view instanceof TitleBar) {
            return (TitleBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleBar found = findTitleBar(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Whether onCreate applies createStatusBarConfig(). Subclasses that want another look apply
     * it themselves and return false.
     */
    protected boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * White status bar with dark text.
     */
    protected StatusBar createStatusBarConfig() {
        return new StatusBar(this, Color.WHITE, true, false);
    }

    /**
     * Status bar in the theme's colorPrimaryDark with light text.
     */
    protected StatusBar createStatusBarTheme() {
        TypedValue value = new TypedValue();
        getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimaryDark, value, true);
        return new StatusBar(this, value.data, false, false);
    }

    /**
     * No status bar.
     */
    protected StatusBar createFullScreen() {
        return new StatusBar(this, Color.TRANSPARENT, false, true);
    }

    /**
     * Lays the content under a transparent status bar, with dark or light text, and gives
     * topView the status bar's height so it takes the bar's place. Applied at once.
     */
    protected void createStatusBarText(View topView, boolean darkText) {
        new StatusBar(this, Color.TRANSPARENT, darkText, false).init();
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (topView != null && id > 0) {
            ViewGroup.LayoutParams params = topView.getLayoutParams();
            params.height = getResources().getDimensionPixelSize(id);
            topView.setLayoutParams(params);
        }
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCancelable(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Same as dismissLoadingDialog().
     */
    public void dismissDialog() {
        dismissLoadingDialog();
    }

    /**
     * A status bar look; init() applies it to the activity's window.
     */
    public static class StatusBar {
        private final Activity activity;
        private final int color;
        private final boolean darkText;
        private final boolean fullScreen;

        StatusBar(Activity activity, int color, boolean darkText, boolean fullScreen) {
            this.activity = activity;
            this.color = color;
            this.darkText = darkText;
            this.fullScreen = fullScreen;
        }

        public void init() {
            Window window = activity.getWindow();
            if (fullScreen) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                return;
            }
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decor = window.getDecorView();
                int flags = decor.getSystemUiVisibility();
                decor.setSystemUiVisibility(darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }
}
