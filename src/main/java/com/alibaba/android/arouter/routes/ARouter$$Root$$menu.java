package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * The root entry ARouter's compiler would add for the group "menu" (see ARouter$$Group$$menu,
 * written by hand for the same reason).
 */
public class ARouter$$Root$$menu implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("menu", ARouter$$Group$$menu.class);
  }
}
