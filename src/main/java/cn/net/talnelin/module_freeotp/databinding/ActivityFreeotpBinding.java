/*
 * Abstract data-binding class for the activity_freeotp layout. It holds final, non-null references
 * to thirteen views from that layout and three bindable variables: a refresh flag, a view model
 * and a presser. A concrete subclass supplies the views through the protected constructor and
 * implements the three setters. Callers obtain an instance through the static inflate or bind
 * factories. These pass the layout id to ViewDataBinding, which creates and returns the matching
 * implementation.
 */
package cn.net.talnelin.module_freeotp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.talnelin.module_freeotp.R;
import cn.net.talnelin.module_freeotp.viewmodel.FreeOtpModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityFreeotpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionUp;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnDown;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final TextView empty;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FloatingActionButton fabManual;

  @NonNull
  public final FloatingActionButton fabScan;

  @NonNull
  public final LinearLayout menuTabs;

  @NonNull
  public final RelativeLayout reTitlebar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected Boolean mEnableRefresh;

  @Bindable
  protected FreeOtpModel mViewModel;

  @Bindable
  protected FreeOtpModel.Presser mPresser;

  /**
   * The subclass resolves each view from the inflated hierarchy and passes it in already cast, so
   * these fields are set once and never reassigned. _localFieldCount goes to the base class as the
   * number of observable fields the binding tracks.
   */
  protected ActivityFreeotpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionUp, ImageView btnBack, ImageView btnDelete, ImageView btnDown,
      ImageView btnEdit, TextView empty, FloatingActionButton fab, FloatingActionButton fabManual,
      FloatingActionButton fabScan, LinearLayout menuTabs, RelativeLayout reTitlebar,
      RecyclerView recycler, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionUp = actionUp;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnDown = btnDown;
    this.btnEdit = btnEdit;
    this.empty = empty;
    this.fab = fab;
    this.fabManual = fabManual;
    this.fabScan = fabScan;
    this.menuTabs = menuTabs;
    this.reTitlebar = reTitlebar;
    this.recycler = recycler;
    this.tvTitle = tvTitle;
  }

  /**
   * Only the subclass assigns mEnableRefresh, so getEnableRefresh returns the last value passed
   * here, or null before any call.
   */
  public abstract void setEnableRefresh(@Nullable Boolean enableRefresh);

  @Nullable
  public Boolean getEnableRefresh() {
    return mEnableRefresh;
  }

  public abstract void setViewModel(@Nullable FreeOtpModel viewModel);

  @Nullable
  public FreeOtpModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPresser(@Nullable FreeOtpModel.Presser presser);

  @Nullable
  public FreeOtpModel.Presser getPresser() {
    return mPresser;
  }

  /**
   * This overload uses the default binding component; root and attachToRoot behave as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityFreeotpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.activity_freeotp and returns the binding created for it. The
   * component argument allows a custom DataBindingComponent in place of the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityFreeotpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFreeotpBinding>inflateInternal(inflater, R.layout.activity_freeotp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFreeotpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the four-argument overload inflates with a null root and attachToRoot false,
    // so the new hierarchy is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFreeotpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFreeotpBinding>inflateInternal(inflater, R.layout.activity_freeotp, null, false, component);
  }

  /**
   * For a view hierarchy that is already inflated; the lookup is keyed on
   * R.layout.activity_freeotp.
   */
  public static ActivityFreeotpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFreeotpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFreeotpBinding)bind(component, view, R.layout.activity_freeotp);
  }
}
