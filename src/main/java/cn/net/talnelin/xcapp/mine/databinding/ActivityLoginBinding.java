/*
 * Declares the abstract binding type for activity_login. It keeps final references to the six
 * looked-up views and a bindable LoginViewModel field that the generated subclass fills through
 * setViewModel. Callers get an instance from the static inflate and bind methods. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads,
 * which hand R.layout.activity_login to ViewDataBinding so that it builds the concrete binding.
 */
package cn.net.talnelin.xcapp.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.net.talnelin.xcapp.mine.R;
import cn.net.talnelin.xcapp.mine.viewmodel.LoginViewModel;

/**
 * Binding for activity_login. The six input and button views are looked up by id; LoginActivity
 * wires their clicks itself, so the view model is only stored.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGuid;

  @NonNull
  public final Button btnLogion;

  @NonNull
  public final EditText tvCode;

  @NonNull
  public final TextView tvGetyzm;

  @NonNull
  public final EditText tvJobnum;

  @NonNull
  public final EditText tvPhone;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots; the view references are assigned only here
   * and, being final, never change afterwards.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGuid, Button btnLogion, EditText tvCode, TextView tvGetyzm, EditText tvJobnum, EditText tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGuid = btnGuid;
    this.btnLogion = btnLogion;
    this.tvCode = tvCode;
    this.tvGetyzm = tvGetyzm;
    this.tvJobnum = tvJobnum;
    this.tvPhone = tvPhone;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  /**
   * Returns mViewModel, which is null until a subclass stores one.
   */
  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, when attachToRoot is true, the parent that the inflated
    // layout is added to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_login instead of inflating a new one.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
