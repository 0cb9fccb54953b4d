/*
 * Holds typed references to the ten id-carrying views of activity_webtitlebar, including the plain
 * View topView, plus a bindable WebViewModel. The static inflate and bind methods give the layout
 * id to ViewDataBinding, which creates ActivityWebtitlebarBindingImpl. That subclass passes the
 * found views into the protected constructor and implements setViewModel. The overloads without a
 * component fall back to DataBindingUtil's default component.
 */
package cn.net.talnelin.xcapp.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.net.talnelin.xcapp.web.R;
import cn.net.talnelin.xcapp.web.viewmodel.WebViewModel;

/**
 * Binding for R.layout.activity_webtitlebar: as activity_web without the search key, with a status-bar spacer on top.
 */
public abstract class ActivityWebtitlebarBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnChartFilter;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnOrderFilter;

  @NonNull
  public final FrameLayout flytRoot;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final RelativeLayout reTitlebar;

  /**
   * Typed as View rather than as a widget, so only general view calls, such as changing its size
   * or visibility, apply to it.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvAllread;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stays null until setViewModel runs on the concrete class; getViewModel returns it as it is.
   */
  @Bindable
  protected WebViewModel mViewModel;

  /**
   * Arguments are positional, and several share the TextView type. Their order must match the
   * subclass's call exactly, or views get swapped without any compile error.
   */
  protected ActivityWebtitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBack, TextView btnChartFilter, TextView btnClose, TextView btnOrderFilter, FrameLayout flytRoot, LinearLayout loading, RelativeLayout reTitlebar, View topView, TextView tvAllread, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnChartFilter = btnChartFilter;
    this.btnClose = btnClose;
    this.btnOrderFilter = btnOrderFilter;
    this.flytRoot = flytRoot;
    this.loading = loading;
    this.reTitlebar = reTitlebar;
    this.topView = topView;
    this.tvAllread = tvAllread;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable WebViewModel viewModel);

  @Nullable
  public WebViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates activity_webtitlebar under root; the root supplies layout parameters even when
   * attachToRoot is false.
   */
  @NonNull
  public static ActivityWebtitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebtitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebtitlebarBinding>inflateInternal(inflater, R.layout.activity_webtitlebar, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attaches nothing.
   */
  @NonNull
  public static ActivityWebtitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebtitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebtitlebarBinding>inflateInternal(inflater, R.layout.activity_webtitlebar, null, false, component);
  }

  /**
   * Expects view to be the root of an inflated activity_webtitlebar layout.
   */
  public static ActivityWebtitlebarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebtitlebarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebtitlebarBinding)bind(component, view, R.layout.activity_webtitlebar);
  }
}
