/*
 * Binds the fragment_menu_order layout, which exposes one view, the root LinearLayout llContainer,
 * and one bindable BaseViewModel. inflate and bind pass R.layout.fragment_menu_order to
 * ViewDataBinding, and a concrete subclass supplies the view and implements setViewModel.
 * getViewModel returns null until that setter runs.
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

public abstract class FragmentMenuOrderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContainer;

  /**
   * Typed as BaseViewModel, so any subclass of it can be bound here.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  protected FragmentMenuOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Adds the default component and forwards to the deprecated four-argument form, which does the
   * inflating.
   */
  @NonNull
  public static FragmentMenuOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuOrderBinding>inflateInternal(inflater, R.layout.fragment_menu_order, root, attachToRoot, component);
  }

  /**
   * No parent: the root is inflated with a null parent and left unattached, so the caller adds it
   * to a container.
   */
  @NonNull
  public static FragmentMenuOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuOrderBinding>inflateInternal(inflater, R.layout.fragment_menu_order, null, false, component);
  }

  /**
   * For a view already inflated from fragment_menu_order; the two-argument form casts the
   * inherited result.
   */
  public static FragmentMenuOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMenuOrderBinding)bind(component, view, R.layout.fragment_menu_order);
  }
}
