/*
 * Adds the four routes of the yy_edit_video group to the route map, each opening a different
 * activity and each declaring exactly one extra, videoPath, with the same code.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.yy_edit_video.activity.DubbingActivity;
import com.yy.yy_edit_video.activity.PIPVideoActivity;
import com.yy.yy_edit_video.activity.ReverseActivity;
import com.yy.yy_edit_video.activity.TrimVideoActivity;

import java.util.Map;

public class ARouter$$Group$$yy_edit_video implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each entry builds its own HashMap even though the contents match, so changing one route's
    // parameters leaves the others alone; a new route here needs its path repeated as both key and
    // stored path.
    atlas.put("/yy_edit_video/dubbing_activity", RouteMeta.build(RouteType.ACTIVITY, DubbingActivity.class, "/yy_edit_video/dubbing_activity", "yy_edit_video", new java.util.HashMap<String, Integer>(){{put("videoPath", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/yy_edit_video/pip_video_activity", RouteMeta.build(RouteType.ACTIVITY, PIPVideoActivity.class, "/yy_edit_video/pip_video_activity", "yy_edit_video", new java.util.HashMap<String, Integer>(){{put("videoPath", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/yy_edit_video/reverse_activity", RouteMeta.build(RouteType.ACTIVITY, ReverseActivity.class, "/yy_edit_video/reverse_activity", "yy_edit_video", new java.util.HashMap<String, Integer>(){{put("videoPath", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/yy_edit_video/trim_video_activity", RouteMeta.build(RouteType.ACTIVITY, TrimVideoActivity.class, "/yy_edit_video/trim_video_activity", "yy_edit_video", new java.util.HashMap<String, Integer>(){{put("videoPath", 8); }}, -1, Integer.MIN_VALUE));
  }
}
