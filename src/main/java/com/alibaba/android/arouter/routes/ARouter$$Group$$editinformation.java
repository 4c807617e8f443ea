/*
 * Registers the two activity routes of the editinformation group into the route map, one with no
 * extras and one declaring isChat and userVo extras, each with its own code.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.editinformation.activity.GG_EditInformationActivity;
import com.yy.editinformation.activity.GG_OtherPersonInformationActivity;

import java.util.Map;

public class ARouter$$Group$$editinformation implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the mixed-case otherPersonInfo while the path stored in the RouteMeta is
    // all lower case, so a lookup in this map must use the mixed-case string.
    atlas.put("/editinformation/otherPersonInfo", RouteMeta.build(RouteType.ACTIVITY, GG_OtherPersonInformationActivity.class, "/editinformation/otherpersoninfo", "editinformation", new java.util.HashMap<String, Integer>(){{put("isChat", 0); put("userVo", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/editinformation/update_info", RouteMeta.build(RouteType.ACTIVITY, GG_EditInformationActivity.class, "/editinformation/update_info", "editinformation", null, -1, Integer.MIN_VALUE));
  }
}
