/*
 * Declares the binding for the leader_detail layout. It exposes the back button, the title bar,
 * the title text, a container and a YtoRefreshLayout as final fields, and holds two bindable
 * variables: a nullable Boolean for refreshing and a LeaderDetailModel. Subclasses implement the
 * setters so that changing either variable leads to a rebind. The static inflate and bind methods
 * create or attach an instance, and the short overloads forward the default component to the
 * deprecated ones.
 */
package cn.net.talnelin.xcapp.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.net.talnelin.common.binding.viewadapter.swiperefresh.YtoRefreshLayout;
import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.viewmodel.LeaderDetailModel;

public abstract class LeaderDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final RelativeLayout reTitlebar;

  @NonNull
  public final YtoRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Boxed so it can be null; getEnableRefresh returns whatever was last set, including null.
   */
  @Bindable
  protected Boolean mEnableRefresh;

  /**
   * The subclass reads this to find the LiveData, commands and adapter it binds; a null model
   * leaves those bindings with null values.
   */
  @Bindable
  protected LeaderDetailModel mViewModel;

  protected LeaderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, RelativeLayout llContainer, RelativeLayout reTitlebar,
      YtoRefreshLayout smartRefreshLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.llContainer = llContainer;
    this.reTitlebar = reTitlebar;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvTitle = tvTitle;
  }

  public abstract void setEnableRefresh(@Nullable Boolean enableRefresh);

  @Nullable
  public Boolean getEnableRefresh() {
    return mEnableRefresh;
  }

  public abstract void setViewModel(@Nullable LeaderDetailModel viewModel);

  @Nullable
  public LeaderDetailModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LeaderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and when attachToRoot is true it becomes the parent of the
    // inflated view.
    return ViewDataBinding.<LeaderDetailBinding>inflateInternal(inflater, R.layout.leader_detail, root, attachToRoot, component);
  }

  @NonNull
  public static LeaderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the caller attaches the returned root view itself.
    return ViewDataBinding.<LeaderDetailBinding>inflateInternal(inflater, R.layout.leader_detail, null, false, component);
  }

  public static LeaderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeaderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (LeaderDetailBinding)bind(component, view, R.layout.leader_detail);
  }
}
