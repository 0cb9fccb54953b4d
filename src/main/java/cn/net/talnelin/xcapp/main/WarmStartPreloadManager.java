/*
 * Holds process-wide state for warm start: a lazily created singleton, tab fragments cached in
 * static fields keyed by fixed route paths, and a permission flag. init keeps the activity weakly.
 * It then uses ThreadPool to preload the fragments unless initForColdStart already did, and to
 * check four runtime permissions into mHasPermission. NewTabManger asks getPreloadFragment for a
 * route before building a fragment itself. onDestroy clears the cached fragments and both menu
 * JSON strings.
 */
package cn.net.talnelin.xcapp.main;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.net.talnelin.common.utils.ThreadPool;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WarmStartPreloadManager {
  private static WarmStartPreloadManager instance;
  /**
   * checkPermission writes this on a pool thread. It is true below API 23, or when all four
   * permissions are granted.
   */
  public static boolean mHasPermission;
  public static boolean preloadTabFinish;//预加载tab是否已经完成
  private static Fragment mHomeFragment;
  private static Fragment mOrderFragment;
  private static Fragment mTaskFragment;
  private static Fragment mWopaltFragment;
  private static Fragment mMonitorFragment;
  private static HashMap<String, Drawable[]> tabDrawable = new HashMap<>();
  public static String mMenusJSON;
  public static String mUserMenusJSON;

  /**
   * Creates one instance per process. The outer check skips locking after the first call, and the
   * inner check stops two racing threads from both creating an instance.
   */
  public static WarmStartPreloadManager newInstance() {
    if (instance == null) {
      synchronized (WarmStartPreloadManager.class) {
        if (instance == null) {
          instance = new WarmStartPreloadManager();
        }
      }
    }
    return instance;
  }

  /**
   * Holding the activity weakly lets it be collected even though the singleton lives for the whole
   * process.
   */
  private WeakReference<Activity> mReference;

  public void init(Activity activity) {
    mReference = new WeakReference<>(activity);
    // This work runs off the calling thread. Calling initForColdStart before init keeps the
    // preload from running twice.
    ThreadPool.getInstance().execute(() -> {
      if (!isInitForColdStart) {
        preloadFragmentFormRouter();
      }
      checkPermission();
    });
  }

  private boolean isInitForColdStart;

  /**
   * Preloads on the calling thread and sets the flag so that a later init skips the preload.
   */
  public void initForColdStart() {
    isInitForColdStart = true;
    preloadFragmentFormRouter();
  }

  /**
   * 异步预加载tab的fragment并检查权限
   */
  private void initPreload() {
    ThreadPool.getInstance().execute(this::preloadFragmentFormRouter);
    ThreadPool.getInstance().execute(this::checkPermission);
  }

  private static final int REQUEST_READ_PHONE_STATE_PERMISSION = 10; // 权限申请的请求码

  private void checkPermission() {
    int sdk = Build.VERSION.SDK_INT;
    // Before Android 6.0, permissions are granted at install, so no runtime check is needed.
    if (sdk < Build.VERSION_CODES.M) {
      mHasPermission = true;
      return;
    }
    // If there is no activity or it was collected, the method returns and leaves mHasPermission
    // unchanged.
    if (mReference == null) {
      return;
    }
    Activity activity = mReference.get();
    if (activity == null) {
      return;
    }
    String[] permissions = {
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    List<String> mPermissionList = new ArrayList<>();
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
        mPermissionList.add(permission);
      }
    }
    // The method only checks and never requests. For example, a denied location permission leaves
    // one entry in the list, so the flag is false.
    mHasPermission = mPermissionList.isEmpty();
  }

  private boolean isPreloadFragment() {
    return false;
  }

  /**
   * 通过router预加载各tab的fragment
   */
  private void preloadFragmentFormRouter() {
    // isPreloadFragment returns false, so the method returns here and all five cached fragments
    // stay null.
    if (!isPreloadFragment()) {
      return;
    }
    Application application = MyApp.getInstance();

    mHomeFragment = findFragment(application, "/menu/homepage_fragment", null);
    mOrderFragment = findFragment(application, "/menu/order_fragment", null);

    mTaskFragment = findFragment(application, "/menu/task_fragment", null);
    mWopaltFragment = findFragment(application, "/menu/wopalt_fragment", null);
    mMonitorFragment = findFragment(application, "/menu/monitor_fragment", null);
  }


  /**
   * Matches the exact route string only. An empty or unknown string gives null, and so does any
   * route whose fragment was not cached.
   */
  public static Fragment getPreloadFragment(String url) {
    if (TextUtils.isEmpty(url)) {
      return null;
    }
    switch (url) {
      case "/menu/homepage_fragment":
        return mHomeFragment;

      case "/menu/order_fragment":
        return mOrderFragment;
      case "/menu/task_fragment":
        return mTaskFragment;
      case "/menu/wopalt_fragment":
        return mWopaltFragment;
      case "/menu/monitor_fragment":
        return mMonitorFragment;
      default:
        return null;
    }
  }

  /**
   * Any Throwable from routing or the cast gives null, so one failing route does not stop the
   * other tabs from preloading.
   */
  private Fragment findFragment(Context context, String router, Bundle bundle) {
    try {
      Postcard postcard = ARouter
          .getInstance()
          .build(router);
      if (bundle != null) {
        postcard.with(bundle);
      }
      return (Fragment) postcard.navigation();
    } catch (Throwable ignored) {
    }
    return null;
  }

  /**
   * Only the static caches are cleared; the singleton instance and mHasPermission keep their
   * values.
   */
  public static void onDestroy() {
    mHomeFragment = null;
    mOrderFragment = null;
    mTaskFragment = null;
    mWopaltFragment = null;
    mMonitorFragment = null;
    mMenusJSON = null;
    mUserMenusJSON = null;
  }
}
