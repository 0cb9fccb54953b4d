/*
 * Declares the abstract binding type for activity_user_center. It has two bindable variables, a
 * UserCenterViewModel and its Presser, and no public view fields, so the views are reached only
 * through the generated subclass. Callers get an instance from the static inflate and bind
 * methods. The overloads without a component supply DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones, which pass R.layout.activity_user_center to ViewDataBinding.
 */
package cn.net.talnelin.xcapp.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.net.talnelin.xcapp.mine.R;
import cn.net.talnelin.xcapp.mine.viewmodel.UserCenterViewModel;

/**
 * Binding for activity_user_center: the user's name and header letter, the fingerprint switch, and
 * one click per presser action.
 */
public abstract class ActivityUserCenterBinding extends ViewDataBinding {
  /**
   * Read by the subclass when a row is clicked; stays null until setPresser is called.
   */
  @Bindable
  protected UserCenterViewModel.Presser mPresser;

  /**
   * Source of the LiveData shown on screen; null until setViewModel stores one.
   */
  @Bindable
  protected UserCenterViewModel mViewModel;

  protected ActivityUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass, which stores the value, marks a dirty bit and requests a rebind.
   */
  public abstract void setPresser(@Nullable UserCenterViewModel.Presser presser);

  @Nullable
  public UserCenterViewModel.Presser getPresser() {
    return mPresser;
  }

  public abstract void setViewModel(@Nullable UserCenterViewModel viewModel);

  @Nullable
  public UserCenterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserCenterBinding>inflateInternal(inflater, R.layout.activity_user_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserCenterBinding>inflateInternal(inflater, R.layout.activity_user_center, null, false, component);
  }

  /**
   * Wraps an existing view inflated from activity_user_center rather than inflating a new one.
   */
  public static ActivityUserCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserCenterBinding)bind(component, view, R.layout.activity_user_center);
  }
}
