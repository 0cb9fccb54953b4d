/*
 * Abstract data binding class for the fragment_monotor_tabthree layout, holding its container and
 * refresh layout views plus the enableRefresh and viewModel variables, whose setters a concrete
 * subclass implements. The static inflate and bind methods build or attach the binding through
 * ViewDataBinding and DataBindingUtil.
 */
package cn.net.talnelin.xcapp.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.net.talnelin.common.binding.viewadapter.swiperefresh.YtoRefreshLayout;
import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.viewmodel.MonitorTabThreeModel;

public abstract class FragmentMonotorTabthreeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final YtoRefreshLayout smartRefreshLayout;

  @Bindable
  protected Boolean mEnableRefresh;

  @Bindable
  protected MonitorTabThreeModel mViewModel;

  /**
   * _localFieldCount is passed to ViewDataBinding to size the observer slots that the concrete
   * subclass uses.
   */
  protected FragmentMonotorTabthreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout llContainer, YtoRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  public abstract void setEnableRefresh(@Nullable Boolean enableRefresh);

  @Nullable
  public Boolean getEnableRefresh() {
    return mEnableRefresh;
  }

  public abstract void setViewModel(@Nullable MonitorTabThreeModel viewModel);

  @Nullable
  public MonitorTabThreeModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMonotorTabthreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component delegate to the deprecated ones, passing DataBindingUtil's
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMonotorTabthreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for the new view tree.
    return ViewDataBinding.<FragmentMonotorTabthreeBinding>inflateInternal(inflater, R.layout.fragment_monotor_tabthree, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMonotorTabthreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMonotorTabthreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with no attach, so the new view has no parent and the caller has to add
    // it to a container itself.
    return ViewDataBinding.<FragmentMonotorTabthreeBinding>inflateInternal(inflater, R.layout.fragment_monotor_tabthree, null, false, component);
  }

  public static FragmentMonotorTabthreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMonotorTabthreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_monotor_tabthree layout, since the result is cast to
    // this binding type.
    return (FragmentMonotorTabthreeBinding)bind(component, view, R.layout.fragment_monotor_tabthree);
  }
}
