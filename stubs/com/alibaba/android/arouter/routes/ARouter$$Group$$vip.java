/*
 * Route group of a stand-in screen (the module that owns this route is not available).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import standin.VipActivity;

public class ARouter$$Group$$vip implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/vip/vip", RouteMeta.build(RouteType.ACTIVITY, VipActivity.class, "/vip/vip", "vip", null, -1, Integer.MIN_VALUE));
  }
}
