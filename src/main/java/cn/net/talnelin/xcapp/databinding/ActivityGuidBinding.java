/*
 * Abstract binding that exposes the layout's ViewPager and PagerIndicator as public fields and
 * carries one bindable GuidVideModel named viewModel. setViewModel is supplied by the subclass,
 * and getViewModel returns the last value stored, null before any. Every factory ends in
 * ViewDataBinding with this layout's id: the short overloads fill in DataBindingUtil's default
 * component, and the Deprecated ones take it explicitly.
 */
package cn.net.talnelin.xcapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.net.talnelin.xcapp.R;
import cn.net.talnelin.xcapp.base.view.PagerIndicator;
import cn.net.talnelin.xcapp.viewmodel.GuidVideModel;

/**
 * Binding for R.layout.activity_guid: the guide pages and their indicator.
 */
public abstract class ActivityGuidBinding extends ViewDataBinding {
  @NonNull
  public final PagerIndicator indicator;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected GuidVideModel mViewModel;

  /**
   * The subclass must pass indicator before viewPager, following this parameter order rather than
   * their slot numbers.
   */
  protected ActivityGuidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagerIndicator indicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable GuidVideModel viewModel);

  @Nullable
  public GuidVideModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false root is used only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuidBinding>inflateInternal(inflater, R.layout.activity_guid, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityGuidBinding>inflateInternal(inflater, R.layout.activity_guid, null, false, component);
  }

  public static ActivityGuidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuidBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_guid.
    return (ActivityGuidBinding)bind(component, view, R.layout.activity_guid);
  }
}
