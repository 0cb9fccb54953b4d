/*
 * Gives typed access to the fragment_menu_wopalt layout's six views, among them a RecyclerView
 * inside a YtoRefreshLayout, and holds two bindable variables, a Boolean refresh switch and a
 * WopaltPageModel. inflate and bind pass R.layout.fragment_menu_wopalt to ViewDataBinding. A
 * concrete subclass fills the view fields and implements both setters. Both getters return null
 * until their setters run.
 */
package cn.net.talnelin.xcapp.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.talnelin.common.binding.viewadapter.swiperefresh.YtoRefreshLayout;
import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.viewmodel.WopaltPageModel;

public abstract class FragmentMenuWopaltBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView mRecycle;

  @NonNull
  public final YtoRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Boxed Boolean, so null (never set) is kept apart from false.
   */
  @Bindable
  protected Boolean mEnableRefresh;

  @Bindable
  protected WopaltPageModel mViewModel;

  /**
   * Views must come in this order; the subclass takes each one from a mapped slot and casts it to
   * the parameter's type.
   */
  protected FragmentMenuWopaltBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnCommit, LinearLayout llContainer, RecyclerView mRecycle,
      YtoRefreshLayout smartRefreshLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.llContainer = llContainer;
    this.mRecycle = mRecycle;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the concrete binding; getEnableRefresh only reads back what it stored.
   */
  public abstract void setEnableRefresh(@Nullable Boolean enableRefresh);

  @Nullable
  public Boolean getEnableRefresh() {
    return mEnableRefresh;
  }

  public abstract void setViewModel(@Nullable WopaltPageModel viewModel);

  @Nullable
  public WopaltPageModel getViewModel() {
    return mViewModel;
  }

  /**
   * Adds the default component and forwards to the deprecated four-argument form that inflates.
   */
  @NonNull
  public static FragmentMenuWopaltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuWopaltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view takes layout params from root but is not added to it.
    return ViewDataBinding.<FragmentMenuWopaltBinding>inflateInternal(inflater, R.layout.fragment_menu_wopalt, root, attachToRoot, component);
  }

  /**
   * Parentless form: null root and no attach, so the caller places the returned view itself.
   */
  @NonNull
  public static FragmentMenuWopaltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuWopaltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuWopaltBinding>inflateInternal(inflater, R.layout.fragment_menu_wopalt, null, false, component);
  }

  /**
   * For a view already inflated from fragment_menu_wopalt; the two-argument form casts the
   * inherited result to this type.
   */
  public static FragmentMenuWopaltBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuWopaltBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMenuWopaltBinding)bind(component, view, R.layout.fragment_menu_wopalt);
  }
}
