/*
 * Registers the eleven activity destinations of the "app" route group into the path-keyed map
 * passed to loadInto, so a path string resolves to an activity class plus the names of the extras
 * it declares. Each entry repeats its key as the stored path and names the group "app".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.tool.activity.AlbumActivity;
import com.yy.tool.activity.DownloadActivity;
import com.yy.tool.activity.EditUserInfoActivity;
import com.yy.tool.activity.FeedbackActivity;
import com.yy.tool.activity.HomeActivity;
import com.yy.tool.activity.PasswordActivity;
import com.yy.tool.activity.PlayVideoActivity;
import com.yy.tool.activity.PreviewActivity;
import com.yy.tool.activity.PrivanceActivity;
import com.yy.tool.activity.ShowPasswordActivity;
import com.yy.tool.activity.VideoActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The inner map is an anonymous HashMap subclass filled by double-brace initialization,
    // pairing each extra name with the integer code kept for that parameter. The trailing -1 and
    // Integer.MIN_VALUE fill RouteMeta's priority and extra slots and are identical on every route
    // in these groups.
    atlas.put("/app/album_activity", RouteMeta.build(RouteType.ACTIVITY, AlbumActivity.class, "/app/album_activity", "app", new java.util.HashMap<String, Integer>(){{put("index", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/download", RouteMeta.build(RouteType.ACTIVITY, DownloadActivity.class, "/app/download", "app", new java.util.HashMap<String, Integer>(){{put("image_url", 8); put("download_url", 8); }}, -1, Integer.MIN_VALUE));
    // A null parameter map records no extras for the route, as for the password, privance,
    // show_password and userinfo routes below.
    atlas.put("/app/feed_back", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/app/feed_back", "app", null, -1, Integer.MIN_VALUE));
    // /app/main declares image_url and download_url with the same code as /app/download, plus a
    // download extra with a different code.
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/app/main", "app", new java.util.HashMap<String, Integer>(){{put("download", 0); put("image_url", 8); put("download_url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/password_activity", RouteMeta.build(RouteType.ACTIVITY, PasswordActivity.class, "/app/password_activity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/play_video_activity", RouteMeta.build(RouteType.ACTIVITY, PlayVideoActivity.class, "/app/play_video_activity", "app", new java.util.HashMap<String, Integer>(){{put("videoPath", 8); }}, -1, Integer.MIN_VALUE));
    // This path opens VideoActivity, while /app/play_video_activity opens PlayVideoActivity with
    // only a videoPath extra.
    atlas.put("/app/play_video_activity_model", RouteMeta.build(RouteType.ACTIVITY, VideoActivity.class, "/app/play_video_activity_model", "app", new java.util.HashMap<String, Integer>(){{put("videoUrl", 8); put("videoImg", 8); put("title", 8); put("userId", 4); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/preview_activity", RouteMeta.build(RouteType.ACTIVITY, PreviewActivity.class, "/app/preview_activity", "app", new java.util.HashMap<String, Integer>(){{put("dataUrl", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/privance_activity", RouteMeta.build(RouteType.ACTIVITY, PrivanceActivity.class, "/app/privance_activity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/show_password_activity", RouteMeta.build(RouteType.ACTIVITY, ShowPasswordActivity.class, "/app/show_password_activity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/userinfo", RouteMeta.build(RouteType.ACTIVITY, EditUserInfoActivity.class, "/app/userinfo", "app", null, -1, Integer.MIN_VALUE));
  }
}
