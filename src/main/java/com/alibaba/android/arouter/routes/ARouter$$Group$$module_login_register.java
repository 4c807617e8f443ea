/*
 * Adds the four activity routes of the module_login_register group to the route map handed to
 * loadInto. guide_vip and note_login declare no extras; login declares the same download,
 * image_url and download_url names and codes as /app/main; sex declares seven extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dasc.module_login_register.activity.GuideVipActivity;
import com.dasc.module_login_register.activity.LoginActivity;
import com.dasc.module_login_register.activity.NoteLoginActivity;
import com.dasc.module_login_register.activity.SexActivity;

import java.util.Map;

public class ARouter$$Group$$module_login_register implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/module_login_register/guide_vip", RouteMeta.build(RouteType.ACTIVITY, GuideVipActivity.class, "/module_login_register/guide_vip", "module_login_register", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_login_register/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/module_login_register/login", "module_login_register", new java.util.HashMap<String, Integer>(){{put("download", 0); put("image_url", 8); put("download_url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_login_register/note_login", RouteMeta.build(RouteType.ACTIVITY, NoteLoginActivity.class, "/module_login_register/note_login", "module_login_register", null, -1, Integer.MIN_VALUE));
    // Seven extras with two codes: sex and source share 3, and qq, code, phone, loginToken and
    // wechat share 8. The order of the puts has no effect, since a HashMap keeps no insertion
    // order.
    atlas.put("/module_login_register/sex", RouteMeta.build(RouteType.ACTIVITY, SexActivity.class, "/module_login_register/sex", "module_login_register", new java.util.HashMap<String, Integer>(){{put("qq", 8); put("code", 8); put("phone", 8); put("sex", 3); put("loginToken", 8); put("wechat", 8); put("source", 3); }}, -1, Integer.MIN_VALUE));
  }
}
