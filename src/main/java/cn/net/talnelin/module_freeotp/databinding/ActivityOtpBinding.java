/*
 * Typed entry point to the token-list screen. The generated subclass receives the six views
 * through the constructor and stores the view model. The static inflate and bind methods create
 * the binding through the data-binding runtime, using the app's default component unless one is
 * passed.
 */
package cn.net.talnelin.module_freeotp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.talnelin.module_freeotp.R;
import cn.net.talnelin.module_freeotp.viewmodel.OtpModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Typed references to the views of R.layout.activity_otp plus its viewModel variable.
 */
public abstract class ActivityOtpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FloatingActionButton fabManual;

  @NonNull
  public final FloatingActionButton fabScan;

  /**
   * Named after the view id R.id.mRecyclerView, so the m prefix comes from the id.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected OtpModel mViewModel;

  protected ActivityOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, FloatingActionButton fab, FloatingActionButton fabManual,
      FloatingActionButton fabScan, RecyclerView mRecyclerView, TextView tvEmpty) {
    // _localFieldCount is the number of observed fields the runtime tracks; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.fab = fab;
    this.fabManual = fabManual;
    this.fabScan = fabScan;
    this.mRecyclerView = mRecyclerView;
    this.tvEmpty = tvEmpty;
  }

  /**
   * The subclass only stores the model and schedules no rebind.
   */
  public abstract void setViewModel(@Nullable OtpModel viewModel);

  @Nullable
  public OtpModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_otp and returns the binding the runtime creates for it;
    // with attachToRoot true, the view is also added to root.
    return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, R.layout.activity_otp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, R.layout.activity_otp, null, false, component);
  }

  public static ActivityOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view tree already inflated from activity_otp; the cast relies on
    // the runtime returning this layout's binding.
    return (ActivityOtpBinding)bind(component, view, R.layout.activity_otp);
  }
}
