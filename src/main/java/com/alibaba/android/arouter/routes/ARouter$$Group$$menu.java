package com.alibaba.android.arouter.routes;

import cn.net.talnelin.xcapp.content.fragment.AgencyPageFragment;
import cn.net.talnelin.xcapp.content.fragment.HomePageFragment;
import cn.net.talnelin.xcapp.content.fragment.MonitorPageFragment;
import cn.net.talnelin.xcapp.content.fragment.OrderPageFragment;
import cn.net.talnelin.xcapp.content.fragment.WopaltPageFragment;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * What ARouter's compiler generates for the main screen's tab fragments (the "/menu/*_fragment"
 * paths WarmStartPreloadManager names, in the order of its fragments). Written by hand: the 1.5.2
 * compiler knows only android.app and support-library fragments (a Gradle build runs it jetified),
 * so it refuses a route on these androidx fragments.
 */
public class ARouter$$Group$$menu implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/menu/homepage_fragment", RouteMeta.build(RouteType.FRAGMENT, HomePageFragment.class, "/menu/homepage_fragment", "menu", null, -1, -2147483648));
    atlas.put("/menu/monitor_fragment", RouteMeta.build(RouteType.FRAGMENT, MonitorPageFragment.class, "/menu/monitor_fragment", "menu", null, -1, -2147483648));
    atlas.put("/menu/order_fragment", RouteMeta.build(RouteType.FRAGMENT, OrderPageFragment.class, "/menu/order_fragment", "menu", null, -1, -2147483648));
    atlas.put("/menu/task_fragment", RouteMeta.build(RouteType.FRAGMENT, AgencyPageFragment.class, "/menu/task_fragment", "menu", null, -1, -2147483648));
    atlas.put("/menu/wopalt_fragment", RouteMeta.build(RouteType.FRAGMENT, WopaltPageFragment.class, "/menu/wopalt_fragment", "menu", null, -1, -2147483648));
  }
}
