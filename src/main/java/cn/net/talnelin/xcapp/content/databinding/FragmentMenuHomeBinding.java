/*
 * Gives typed access to the views of the fragment_menu_home layout and holds three bindable
 * variables: a refresh switch, a HomePageModel and that model's Presser. Callers get an instance
 * through inflate or bind, and both hand the layout id to ViewDataBinding. A concrete subclass
 * supplies the views through the constructor and implements the three abstract setters. The
 * getters here only read back what those setters stored. View fields are final and set once, so
 * they stay fixed for the binding's life, while the variables start null and change only through
 * the setters.
 */
package cn.net.talnelin.xcapp.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.net.talnelin.common.binding.viewadapter.swiperefresh.YtoRefreshLayout;
import cn.net.talnelin.common.widget.TextViewIntToString;
import cn.net.talnelin.common.widget.adaptive.CustomDrawableTextView;
import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.aachartcorelib.aachartcreator.AAChartView;
import cn.net.talnelin.xcapp.content.viewmodel.HomePageModel;
import cn.net.talnelin.xcapp.content.widget.MarqueeTextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.ruffian.library.widget.RTextView;

public abstract class FragmentMenuHomeBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout bottomTablayout;

  @NonNull
  public final ViewPager bottomViewpager;

  @NonNull
  public final TextView btnCalendar;

  @NonNull
  public final ImageView btnJump;

  @NonNull
  public final CustomDrawableTextView btnNoticeMore;

  @NonNull
  public final ImageView btnToken;

  @NonNull
  public final CustomDrawableTextView chaTips;

  @NonNull
  public final SegmentTabLayout charBtnTab;

  @NonNull
  public final CustomDrawableTextView dwsTips;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final AAChartView mChartView;

  @NonNull
  public final RTextView muser;

  @NonNull
  public final LinearLayout referToken;

  @NonNull
  public final YtoRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextViewIntToString tvAlarm;

  @NonNull
  public final TextViewIntToString tvApply;

  @NonNull
  public final MarqueeTextView tvFlit;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNum3;

  @NonNull
  public final TextView tvNum4;

  @NonNull
  public final TextView tvNum5;

  @NonNull
  public final TextView tvNum6;

  @NonNull
  public final TextViewIntToString tvService;

  @NonNull
  public final TextViewIntToString tvSth;

  /**
   * Boxed Boolean rather than boolean, so it stays null until setEnableRefresh stores a value, and
   * getEnableRefresh returns that null as is.
   */
  @Bindable
  protected Boolean mEnableRefresh;

  @Bindable
  protected HomePageModel mViewModel;

  /**
   * Typed by the nested Presser of HomePageModel and held apart from mViewModel, so either can be
   * set or left null on its own.
   */
  @Bindable
  protected HomePageModel.Presser mPresser;

  /**
   * _localFieldCount sizes the superclass's table of observed fields. Each view argument is stored
   * in the field of the same name with no null check, so the caller must pass every view in this
   * exact order.
   */
  protected FragmentMenuHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout bottomTablayout, ViewPager bottomViewpager, TextView btnCalendar,
      ImageView btnJump, CustomDrawableTextView btnNoticeMore, ImageView btnToken,
      CustomDrawableTextView chaTips, SegmentTabLayout charBtnTab, CustomDrawableTextView dwsTips,
      ImageView ivNotice, View line1, View line2, View line3, LinearLayout llContainer,
      AAChartView mChartView, RTextView muser, LinearLayout referToken,
      YtoRefreshLayout smartRefreshLayout, TextViewIntToString tvAlarm, TextViewIntToString tvApply,
      MarqueeTextView tvFlit, TextView tvNum1, TextView tvNum2, TextView tvNum3, TextView tvNum4,
      TextView tvNum5, TextView tvNum6, TextViewIntToString tvService, TextViewIntToString tvSth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTablayout = bottomTablayout;
    this.bottomViewpager = bottomViewpager;
    this.btnCalendar = btnCalendar;
    this.btnJump = btnJump;
    this.btnNoticeMore = btnNoticeMore;
    this.btnToken = btnToken;
    this.chaTips = chaTips;
    this.charBtnTab = charBtnTab;
    this.dwsTips = dwsTips;
    this.ivNotice = ivNotice;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.llContainer = llContainer;
    this.mChartView = mChartView;
    this.muser = muser;
    this.referToken = referToken;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAlarm = tvAlarm;
    this.tvApply = tvApply;
    this.tvFlit = tvFlit;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvNum4 = tvNum4;
    this.tvNum5 = tvNum5;
    this.tvNum6 = tvNum6;
    this.tvService = tvService;
    this.tvSth = tvSth;
  }

  /**
   * Abstract: the concrete binding stores the value and does any rebinding, while getEnableRefresh
   * below only reads mEnableRefresh.
   */
  public abstract void setEnableRefresh(@Nullable Boolean enableRefresh);

  @Nullable
  public Boolean getEnableRefresh() {
    return mEnableRefresh;
  }

  public abstract void setViewModel(@Nullable HomePageModel viewModel);

  @Nullable
  public HomePageModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPresser(@Nullable HomePageModel.Presser presser);

  @Nullable
  public HomePageModel.Presser getPresser() {
    return mPresser;
  }

  /**
   * Main entry when a parent is known: it adds DataBindingUtil's default component and forwards to
   * the four-argument form, which is the one that reaches inflateInternal.
   */
  @NonNull
  public static FragmentMenuHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_menu_home through DataBindingUtil and returns its
    // binding. With attachToRoot false, the view takes layout params from root but is not added to
    // it.
    return ViewDataBinding.<FragmentMenuHomeBinding>inflateInternal(inflater, R.layout.fragment_menu_home, root, attachToRoot, component);
  }

  /**
   * Parentless form: it ends in inflateInternal with a null root and attachToRoot false, so the
   * new view gets no parent layout params and the caller must add it to a container.
   */
  @NonNull
  public static FragmentMenuHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuHomeBinding>inflateInternal(inflater, R.layout.fragment_menu_home, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_menu_home, using the default component.
   */
  public static FragmentMenuHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind(component, view, layoutId) returns a plain ViewDataBinding, so the result
    // is cast to this type.
    return (FragmentMenuHomeBinding)bind(component, view, R.layout.fragment_menu_home);
  }
}
