/*
 * Declares the abstract binding for the fragment_monotor_bottom1 layout. It exposes a LinearLayout
 * container and three text views as fields, and holds a MonitorTabFourModel for a concrete
 * subclass to apply. The inflate overloads create the views from the layout resource, and the bind
 * overloads attach to a view that was already inflated. Both paths go through ViewDataBinding. The
 * forms without a component pass DataBindingUtil.getDefaultComponent(). setViewModel is abstract
 * because the subclass decides how a new model triggers a rebind.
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

import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.viewmodel.MonitorTabFourModel;

public abstract class FragmentMonotorBottom1Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContainer;

  /**
   * The three text views are public final, so callers can reach them directly without going
   * through the model.
   */
  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvWarm;

  @NonNull
  public final TextView tvZab;

  /**
   * Set only through the subclass's setViewModel. getViewModel returns null until that call.
   */
  @Bindable
  protected MonitorTabFourModel mViewModel;

  /**
   * Receives the views already looked up from the inflated layout. _localFieldCount reserves the
   * observer slots in ViewDataBinding.
   */
  protected FragmentMonotorBottom1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llContainer, TextView tvAlarm, TextView tvWarm,
      TextView tvZab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.tvAlarm = tvAlarm;
    this.tvWarm = tvWarm;
    this.tvZab = tvZab;
  }

  public abstract void setViewModel(@Nullable MonitorTabFourModel viewModel);

  @Nullable
  public MonitorTabFourModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMonotorBottom1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and otherwise matches the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} if not using custom
   * DataBindingComponents.
   */
  @NonNull
  @Deprecated
  public static FragmentMonotorBottom1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMonotorBottom1Binding>inflateInternal(inflater, R.layout.fragment_monotor_bottom1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMonotorBottom1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater)} if not using custom DataBindingComponents.
   */
  @NonNull
  @Deprecated
  public static FragmentMonotorBottom1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent until the caller
    // adds it.
    return ViewDataBinding.<FragmentMonotorBottom1Binding>inflateInternal(inflater, R.layout.fragment_monotor_bottom1, null, false, component);
  }

  @NonNull
  public static FragmentMonotorBottom1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #bind(View)} if not using custom DataBindingComponents.
   */
  @NonNull
  @Deprecated
  public static FragmentMonotorBottom1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects this binding type for the given view.
    return (FragmentMonotorBottom1Binding)bind(component, view, R.layout.fragment_monotor_bottom1);
  }
}
