/*
 * Builds the five bottom tabs of a FragmentActivity. For each title it creates a TabEntity from
 * the title, both icons and a MenuInfo parsed from the asset "menu.xml" as a JSON array, and a
 * matching Fragment. initTab must run before the public lists mTabEntities and mFragments are
 * read. The two lists stay index-aligned, and a tab whose menu has no URL or resolves to no page
 * keeps a null fragment slot. A menu entry becomes either a routed fragment, preloaded by
 * WarmStartPreloadManager or else built through ARouter, or a WebFragment for H5 pages.
 */
package cn.net.talnelin.xcapp.main;

import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.net.talnelin.common.utils.AppUtils;
import cn.net.talnelin.common.utils.SPUtils;
import cn.net.talnelin.common.utils.StringUtils;
import cn.net.talnelin.common.utils.file.FileUtils;
import cn.net.talnelin.xcapp.main.activity.WebFragment;
import cn.net.talnelin.xcapp.main.entity.MenuInfo;
import cn.net.talnelin.xcapp.main.entity.TabEntity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;

public class NewTabManger {

  /**
   * mTitles, both icon arrays and the parsed menu list are parallel: index i in each of them
   * describes the same tab.
   */
  private String[] mTitles = {"首页", "工单", "待办", "工作台", "监控"};


  private int[] mIconUnselectIds = {
      R.mipmap.tab_home, R.mipmap.tab_order,
      R.mipmap.tab_agency, R.mipmap.tab_wopalt, R.mipmap.tab_monitor};
  private int[] mIconSelectIds = {
      R.mipmap.tab_home_sel, R.mipmap.tab_order_sel,
      R.mipmap.tab_agency_sel, R.mipmap.tab_woplat_sel, R.mipmap.tab_monitor_sel};

  /**
   * These lists are filled by initTab in mTitles order and are read by index.
   */
  public ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
  public ArrayList<Fragment> mFragments = new ArrayList<>();

  /**
   * These are values of MenuInfo.getPageType() that choose how a tab is built. Other values fall
   * back to inspecting the URL scheme.
   */
  private static final int PAGE_TYPE_FRAGMENT = 1;
  private static final int PAGE_TYPE_ACTIVITY = 2;
  private static final int PAGE_TYPE_H5 = 3;

  /**
   * The most recent isTabForH5 call overwrites this flag, including with false.
   */
  private boolean containsWebFragment = false;
  FragmentActivity mActivity;

  public NewTabManger(FragmentActivity activity) {
    mActivity = activity;
  }

  public void initTab() {
    initTabModel();
  }

  private void initTabModel() {
    // menuInfo starts as null, so the asset file is always read. Its text is also saved in SPUtils
    // under "menuInfo" plus the version code.
    String menuInfo = null;
    if (StringUtils.isEmpty(menuInfo)) {
      menuInfo = FileUtils.readAssetFile("menu.xml");
      SPUtils.getInstance().put("menuInfo" + AppUtils.getVersionCode(), menuInfo);
    }
    // The array needs at least five entries, because get(i) runs for each of the five titles;
    // fewer entries throw IndexOutOfBoundsException.
    List<MenuInfo> menuInfos = JSON.parseArray(menuInfo, MenuInfo.class);
    for (int i = 0; i < mTitles.length; i++) {
      // 为五个tab生成tabEntity信息，并为各tab准备对应的fragment
      TabEntity tabEntity = new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i], menuInfos.get(i));
      // Inserting at i into a list of size i appends the entity.
      mTabEntities.add(i, tabEntity);
      Fragment fragment = prepareFragment(i, tabEntity);
      // Null fragments are added too, so index i always matches tab i.
      mFragments.add(fragment);
    }
  }

  private Fragment prepareFragment(int index, TabEntity tabEntity) {
    MenuInfo menuInfo = tabEntity.getmMenuInfo();
    Fragment fragment = null;
    // On the first initTab, mFragments has exactly index elements, so no existing fragment is
    // found and a new one is built.
    if (mFragments.size() > index) {
      fragment = mFragments.get(index);
    }
    if (fragment != null) {
      return fragment;
    }
    if (TextUtils.isEmpty(menuInfo.getUrl())) {
      // 没有设定url时不创建fragment
      return null;
    }

    // The fragment check runs first, so a pageType of 1 wins even when the URL is http.
    if (isTabForFragment(menuInfo)) {
      fragment = findFragment(menuInfo);
    } else if (isTabForH5(menuInfo)) {
      fragment = WebFragment.newInstance(menuInfo.getUrl(), menuInfo.isShowTitle(), menuInfo.getTitle(), menuInfo.isShowEdit());
    }
    if (fragment == null) {
      return null;
    }
    return fragment;
  }


  /**
   * pageType为fragment时直接判定为FragmentPage，
   * 否则解析url，scheme为yto且path以/fragment开头时判定为FragmentPage
   */
  private boolean isTabForFragment(MenuInfo menuInfo) {
    if (menuInfo.getPageType() == PAGE_TYPE_FRAGMENT) {
      return true;
    }
    Uri url = getUri(menuInfo.getUrl());
    if (url != null
        && TextUtils.equals("yto", url.getScheme())
        && !TextUtils.isEmpty(url.getPath())) {
      return url.getPath().startsWith("/fragment");
    }
    return false;
  }

  /**
   * pageType为H5，或url的scheme为http/https时判定为H5页面，
   * 同时记录是否包含WebFragment
   */
  private boolean isTabForH5(MenuInfo menuInfo) {
    if (menuInfo.getPageType() == PAGE_TYPE_H5) {
      containsWebFragment = true;
      return true;
    }
    Uri url = getUri(menuInfo.getUrl());

    if (url == null) {
      return false;
    }
    containsWebFragment = TextUtils.equals("http", url.getScheme())
        || TextUtils.equals("https", url.getScheme());
    return containsWebFragment;
  }

  private Fragment findFragment(MenuInfo menuInfo) {
    String url = menuInfo.getUrl();
    // The cached instance is used first, and ARouter navigation is the fallback. A route that
    // resolves to a non-Fragment object throws ClassCastException.
    Fragment fragment = WarmStartPreloadManager.getPreloadFragment(url);
    if (fragment != null) {
      return fragment;
    }
    return (Fragment) ARouter.getInstance().build(url).navigation();
  }

  private Uri getUri(String s) {
    if (TextUtils.isEmpty(s)) {
      return null;
    }
    try {
      // Any parse failure gives null, the same result as an empty string.
      return Uri.parse(s);
    } catch (Exception ignored) {
      return null;
    }
  }

}
