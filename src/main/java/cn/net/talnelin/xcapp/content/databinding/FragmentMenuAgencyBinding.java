/*
 * Abstract data-binding class for the fragment_menu_agency layout. It exposes the root
 * LinearLayout and a bindable BaseViewModel slot, and provides static factories that either
 * inflate the layout or bind an existing view. The generated implementation subclass supplies
 * setViewModel.
 */
package cn.net.talnelin.xcapp.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.net.talnelin.common.base.BaseViewModel;
import cn.net.talnelin.xcapp.content.R;

public abstract class FragmentMenuAgencyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContainer;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * The local field count goes to the base binding, which uses it to size its tracking of
   * observable fields.
   */
  protected FragmentMenuAgencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
  }

  /**
   * The implementation only stores the model and binds no expressions from it.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMenuAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id so that the matching implementation class is built for this layout.
    return ViewDataBinding.<FragmentMenuAgencyBinding>inflateInternal(inflater, R.layout.fragment_menu_agency, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMenuAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent, so the root is created detached with no parent layout params.
    return ViewDataBinding.<FragmentMenuAgencyBinding>inflateInternal(inflater, R.layout.fragment_menu_agency, null, false, component);
  }

  public static FragmentMenuAgencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuAgencyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from fragment_menu_agency.
    return (FragmentMenuAgencyBinding)bind(component, view, R.layout.fragment_menu_agency);
  }
}
