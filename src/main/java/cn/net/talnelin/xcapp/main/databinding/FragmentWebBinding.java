/*
 * Exposes the fragment_web layout's views as final fields, together with a bindable WebFragModel
 * slot. The views are four buttons, a FrameLayout, two LinearLayouts, a RelativeLayout title bar
 * and a TextView title. Callers obtain an instance through inflate, which builds a new hierarchy
 * from R.layout.fragment_web, or through bind, which wraps an existing one. Each overload without
 * a component argument forwards to its deprecated twin with the default component. The concrete
 * subclass implements setViewModel and passes each resolved view into the constructor in the order
 * shown.
 */
package cn.net.talnelin.xcapp.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.net.talnelin.xcapp.main.R;
import cn.net.talnelin.xcapp.main.viewmodel.WebFragModel;

public abstract class FragmentWebBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnCrash;

  @NonNull
  public final Button btnOrder;

  @NonNull
  public final Button btnOrderFilter;

  @NonNull
  public final FrameLayout flytRoot;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final RelativeLayout reTitlebar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds whatever setViewModel last stored; getViewModel returns it as is, or null if nothing was
   * ever set.
   */
  @Bindable
  protected WebFragModel mViewModel;

  /**
   * The parameters are positional, and the subclass maps bindings slots onto them, so reordering
   * them here means reordering the casts there as well.
   */
  protected FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBack, Button btnCrash, Button btnOrder, Button btnOrderFilter, FrameLayout flytRoot,
      LinearLayout llContainer, LinearLayout loading, RelativeLayout reTitlebar,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCrash = btnCrash;
    this.btnOrder = btnOrder;
    this.btnOrderFilter = btnOrderFilter;
    this.flytRoot = flytRoot;
    this.llContainer = llContainer;
    this.loading = loading;
    this.reTitlebar = reTitlebar;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable WebFragModel viewModel);

  @Nullable
  public WebFragModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the returned root is not added to root, but root is still used to
    // resolve the layout params from the XML.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout attributes in the XML are not resolved against any
    // container.
    return ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, null, false, component);
  }

  public static FragmentWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_web.
    return (FragmentWebBinding)bind(component, view, R.layout.fragment_web);
  }
}
