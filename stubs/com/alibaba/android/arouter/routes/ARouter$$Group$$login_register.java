/*
 * Route group of a stand-in screen (the module that owns this route is not available).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import standin.ArticleActivity;

public class ARouter$$Group$$login_register implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login_register/article", RouteMeta.build(RouteType.ACTIVITY, ArticleActivity.class, "/login_register/article", "login_register", null, -1, Integer.MIN_VALUE));
  }
}
