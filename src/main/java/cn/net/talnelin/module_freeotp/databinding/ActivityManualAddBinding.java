/*
 * Abstract data-binding class for the activity_manual_add layout. It exposes twenty final,
 * non-null references to that layout's views, and unlike the freeotp binding it declares no
 * bindable variables, setters or getters. The protected constructor receives the views already
 * resolved and cast by an implementing subclass. The static inflate and bind factories pass
 * R.layout.activity_manual_add to ViewDataBinding, which returns that subclass.
 */
package cn.net.talnelin.module_freeotp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.net.talnelin.common.widget.MyEditText;
import cn.net.talnelin.module_freeotp.R;

public abstract class ActivityManualAddBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button buttonAdd;

  @NonNull
  public final RadioButton buttonEight;

  @NonNull
  public final RadioButton buttonHotp;

  @NonNull
  public final RadioButton buttonSix;

  @NonNull
  public final RadioButton buttonTotp;

  /**
   * Three inputs are typed as the shared MyEditText widget rather than a plain EditText, so
   * callers can use its own methods without casting.
   */
  @NonNull
  public final MyEditText editTextAccount;

  @NonNull
  public final MyEditText editTextIssuer;

  @NonNull
  public final MyEditText editTextSecret;

  @NonNull
  public final RadioGroup radioGrpDigits;

  @NonNull
  public final RadioGroup radioGrpType;

  @NonNull
  public final RelativeLayout reTitlebar;

  @NonNull
  public final Spinner spinnerAlgorithms;

  @NonNull
  public final Spinner spinnerIntervals;

  @NonNull
  public final TextView textAlgorithm;

  @NonNull
  public final TextView textDigits;

  @NonNull
  public final TextView textInterval;

  @NonNull
  public final TextView textSecret;

  @NonNull
  public final TextView textType;

  @NonNull
  public final TextView tvTitle;

  /**
   * The argument order must match the order in which the implementation passes views from its
   * bindings array; a mismatch would store the wrong view or fail a cast. _localFieldCount is
   * forwarded to the base class as the number of tracked observable fields.
   */
  protected ActivityManualAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, Button buttonAdd, RadioButton buttonEight, RadioButton buttonHotp,
      RadioButton buttonSix, RadioButton buttonTotp, MyEditText editTextAccount,
      MyEditText editTextIssuer, MyEditText editTextSecret, RadioGroup radioGrpDigits,
      RadioGroup radioGrpType, RelativeLayout reTitlebar, Spinner spinnerAlgorithms,
      Spinner spinnerIntervals, TextView textAlgorithm, TextView textDigits, TextView textInterval,
      TextView textSecret, TextView textType, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.buttonAdd = buttonAdd;
    this.buttonEight = buttonEight;
    this.buttonHotp = buttonHotp;
    this.buttonSix = buttonSix;
    this.buttonTotp = buttonTotp;
    this.editTextAccount = editTextAccount;
    this.editTextIssuer = editTextIssuer;
    this.editTextSecret = editTextSecret;
    this.radioGrpDigits = radioGrpDigits;
    this.radioGrpType = radioGrpType;
    this.reTitlebar = reTitlebar;
    this.spinnerAlgorithms = spinnerAlgorithms;
    this.spinnerIntervals = spinnerIntervals;
    this.textAlgorithm = textAlgorithm;
    this.textDigits = textDigits;
    this.textInterval = textInterval;
    this.textSecret = textSecret;
    this.textType = textType;
    this.tvTitle = tvTitle;
  }

  /**
   * Delegates to the default binding component; root and attachToRoot behave as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityManualAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overload accepts an explicit component for inflateInternal, in place of the
   * default DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityManualAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityManualAddBinding>inflateInternal(inflater, R.layout.activity_manual_add, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false, so the returned hierarchy is not attached to
   * any parent.
   */
  @NonNull
  public static ActivityManualAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManualAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityManualAddBinding>inflateInternal(inflater, R.layout.activity_manual_add, null, false, component);
  }

  /**
   * For a hierarchy that is already inflated; the binding is looked up by this layout's id.
   */
  public static ActivityManualAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManualAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind returns a generic ViewDataBinding, which this cast narrows to the
    // layout-specific type.
    return (ActivityManualAddBinding)bind(component, view, R.layout.activity_manual_add);
  }
}
