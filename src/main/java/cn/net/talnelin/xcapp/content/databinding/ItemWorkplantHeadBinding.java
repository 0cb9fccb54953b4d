/*
 * Declares the binding for the item_workplant_head layout, exposing the layout's two
 * CustomDrawableTextViews, a TextView and the View named line as final fields and holding a
 * bindable PlatformInfo entity. Subclasses supply the entity setter. The static inflate methods
 * inflate that layout, and the bind methods attach to a view that is already inflated. The shorter
 * overloads pass the default component to the deprecated overloads that take it explicitly.
 */
package cn.net.talnelin.xcapp.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.net.talnelin.common.widget.adaptive.CustomDrawableTextView;
import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.entity.PlatformInfo;

public abstract class ItemWorkplantHeadBinding extends ViewDataBinding {
  @NonNull
  public final CustomDrawableTextView btnEdit;

  @NonNull
  public final TextView btnEditTips;

  @NonNull
  public final CustomDrawableTextView chaTips;

  @NonNull
  public final View line;

  @Bindable
  protected PlatformInfo mEntity;

  /**
   * The view arguments arrive already cast from the subclass's view array, so these fields stay
   * fixed for the life of the binding.
   */
  protected ItemWorkplantHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomDrawableTextView btnEdit, TextView btnEditTips, CustomDrawableTextView chaTips,
      View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.btnEditTips = btnEditTips;
    this.chaTips = chaTips;
    this.line = line;
  }

  public abstract void setEntity(@Nullable PlatformInfo entity);

  @Nullable
  public PlatformInfo getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemWorkplantHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and when attachToRoot is true the inflated view is also
    // added to it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorkplantHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWorkplantHeadBinding>inflateInternal(inflater, R.layout.item_workplant_head, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWorkplantHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorkplantHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<ItemWorkplantHeadBinding>inflateInternal(inflater, R.layout.item_workplant_head, null, false, component);
  }

  public static ItemWorkplantHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWorkplantHeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWorkplantHeadBinding)bind(component, view, R.layout.item_workplant_head);
  }
}
