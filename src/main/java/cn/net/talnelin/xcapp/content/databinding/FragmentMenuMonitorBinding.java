/*
 * Gives typed access to the fragment_menu_monitor layout's seven views and one bindable
 * MonitorPageModel. Instances come from inflate or bind, which pass R.layout.fragment_menu_monitor
 * to ViewDataBinding. A concrete subclass fills the final view fields through the constructor and
 * implements setViewModel, while getViewModel only returns what that setter stored and is null
 * before then.
 */
package cn.net.talnelin.xcapp.content.databinding;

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
import androidx.viewpager.widget.ViewPager;

import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.viewmodel.MonitorPageModel;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.YtoTabLayout;

public abstract class FragmentMenuMonitorBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout bottomTablayout;

  @NonNull
  public final ViewPager bottomViewpager;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RelativeLayout reTitlebar;

  @NonNull
  public final YtoTabLayout topTablayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Starts null; only the subclass's setViewModel writes it.
   */
  @Bindable
  protected MonitorPageModel mViewModel;

  /**
   * Views arrive in a fixed order, and the subclass picks each one out of its mapped slots. A
   * wrong order would assign, say, the ImageView to the LinearLayout parameter and fail at the
   * cast there.
   */
  protected FragmentMenuMonitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout bottomTablayout, ViewPager bottomViewpager, ImageView btnSearch,
      LinearLayout llContainer, RelativeLayout reTitlebar, YtoTabLayout topTablayout,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTablayout = bottomTablayout;
    this.bottomViewpager = bottomViewpager;
    this.btnSearch = btnSearch;
    this.llContainer = llContainer;
    this.reTitlebar = reTitlebar;
    this.topTablayout = topTablayout;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable MonitorPageModel viewModel);

  @Nullable
  public MonitorPageModel getViewModel() {
    return mViewModel;
  }

  /**
   * Adds the default component and forwards, so the deprecated four-argument form is the one that
   * inflates.
   */
  @NonNull
  public static FragmentMenuMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view uses root only for layout params; with true it is
    // added to root.
    return ViewDataBinding.<FragmentMenuMonitorBinding>inflateInternal(inflater, R.layout.fragment_menu_monitor, root, attachToRoot, component);
  }

  /**
   * Parentless form: it ends in inflateInternal with a null root and attachToRoot false, so the
   * caller must attach the returned root view itself.
   */
  @NonNull
  public static FragmentMenuMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuMonitorBinding>inflateInternal(inflater, R.layout.fragment_menu_monitor, null, false, component);
  }

  /**
   * For a view already inflated from fragment_menu_monitor; the two-argument form casts the
   * inherited bind result to this type.
   */
  public static FragmentMenuMonitorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuMonitorBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMenuMonitorBinding)bind(component, view, R.layout.fragment_menu_monitor);
  }
}
