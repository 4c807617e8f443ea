/*
 * Connects this module's layouts to their binding classes. INTERNAL_LAYOUT_ID_LOOKUP turns a
 * layout id into a local code from 1 to 13. getDataBinder switches on that code, checks the root
 * view's tag against the expected "layout/<name>_0" string and builds the matching binding.
 * getLayoutId goes the other way, from tag to layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString names binding variable ids through InnerBrLookup. collectDependencies lists
 * the mappers of the libraries and modules this one sits on. All tables are filled once in static
 * initializers and only read afterwards.
 */
package com.yy.tool;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rewind.video.R;
import com.yy.tool.databinding.ActivityAlbumBindingImpl;
import com.yy.tool.databinding.ActivityFeedbackBindingImpl;
import com.yy.tool.databinding.ActivityHomeBindingImpl;
import com.yy.tool.databinding.ActivityPasswordBindingImpl;
import com.yy.tool.databinding.ActivityPlayVideoBindingImpl;
import com.yy.tool.databinding.ActivityPreviewBindingImpl;
import com.yy.tool.databinding.ActivityPrivanceBindingImpl;
import com.yy.tool.databinding.ActivityShowPasswordBindingImpl;
import com.yy.tool.databinding.ActivityVideoEncryptionBindingImpl;
import com.yy.tool.databinding.FragmentEncryptionBindingImpl;
import com.yy.tool.databinding.FragmentMineBindingImpl;
import com.yy.tool.databinding.FragmentReverseBindingImpl;
import com.yy.tool.databinding.GgEditUserInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "layout not handled here".
   */
  private static final int LAYOUT_ACTIVITYALBUM = 1;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 2;

  private static final int LAYOUT_ACTIVITYHOME = 3;

  private static final int LAYOUT_ACTIVITYPASSWORD = 4;

  private static final int LAYOUT_ACTIVITYPLAYVIDEO = 5;

  private static final int LAYOUT_ACTIVITYPREVIEW = 6;

  private static final int LAYOUT_ACTIVITYPRIVANCE = 7;

  private static final int LAYOUT_ACTIVITYSHOWPASSWORD = 8;

  private static final int LAYOUT_ACTIVITYVIDEOENCRYPTION = 9;

  private static final int LAYOUT_FRAGMENTENCRYPTION = 10;

  private static final int LAYOUT_FRAGMENTMINE = 11;

  private static final int LAYOUT_FRAGMENTREVERSE = 12;

  private static final int LAYOUT_GGEDITUSERINFO = 13;

  /**
   * Capacity 13 matches the thirteen layouts put below; adding a layout needs a new code, an entry
   * here, a case in getDataBinder and a tag in InnerLayoutIdLookup.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album, LAYOUT_ACTIVITYALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password, LAYOUT_ACTIVITYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_video, LAYOUT_ACTIVITYPLAYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privance, LAYOUT_ACTIVITYPRIVANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_password, LAYOUT_ACTIVITYSHOWPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_encryption, LAYOUT_ACTIVITYVIDEOENCRYPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_encryption, LAYOUT_FRAGMENTENCRYPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reverse, LAYOUT_FRAGMENTREVERSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gg_edit_user_info, LAYOUT_GGEDITUSERINFO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, fails the > 0 test and falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout a missing tag is an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string literal, so a tag of another type simply fails the
      // test instead of throwing; a mismatch throws IllegalArgumentException naming the layout and
      // the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALBUM: {
          // For example, a root tagged "layout/activity_album_0" gets ActivityAlbumBindingImpl,
          // while "layout/activity_album_1" lands on the throw below.
          if ("layout/activity_album_0".equals(tag)) {
            return new ActivityAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORD: {
          if ("layout/activity_password_0".equals(tag)) {
            return new ActivityPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYVIDEO: {
          if ("layout/activity_play_video_0".equals(tag)) {
            return new ActivityPlayVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEW: {
          if ("layout/activity_preview_0".equals(tag)) {
            return new ActivityPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVANCE: {
          if ("layout/activity_privance_0".equals(tag)) {
            return new ActivityPrivanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWPASSWORD: {
          if ("layout/activity_show_password_0".equals(tag)) {
            return new ActivityShowPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOENCRYPTION: {
          if ("layout/activity_video_encryption_0".equals(tag)) {
            return new ActivityVideoEncryptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_encryption is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENCRYPTION: {
          if ("layout/fragment_encryption_0".equals(tag)) {
            return new FragmentEncryptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_encryption is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREVERSE: {
          if ("layout/fragment_reverse_0".equals(tag)) {
            return new FragmentReverseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reverse is invalid. Received: " + tag);
        }
        case  LAYOUT_GGEDITUSERINFO: {
          if ("layout/gg_edit_user_info_0".equals(tag)) {
            return new GgEditUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gg_edit_user_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the lookup, since the switch has a case for every
    // one of the thirteen codes.
    return null;
  }

  /**
   * A null or empty array returns null; for a known layout this checks only that views[0] has a
   * tag and then returns null, since no case here builds a binding from several roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry; for example 8 gives "model" and 0
    // gives "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added; they are returned in the order listed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.vd.video.DataBinderMapperImpl());
    result.add(new com.yy.yy_edit_video.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variable ids 0 to 18 are contiguous, which is why the capacity is 19.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "albumHandler");
      sKeys.put(2, "dubbingHandler");
      sKeys.put(3, "editHandler");
      sKeys.put(4, "encryptionHandler");
      sKeys.put(5, "feedbackHandler");
      sKeys.put(6, "itemEventHandler");
      sKeys.put(7, "mineHandler");
      sKeys.put(8, "model");
      sKeys.put(9, "passwordHandler");
      sKeys.put(10, "pipHandler");
      sKeys.put(11, "playHandler");
      sKeys.put(12, "previewHandler");
      sKeys.put(13, "privanceHandler");
      sKeys.put(14, "reverseHandler");
      sKeys.put(15, "trimHandler");
      sKeys.put(16, "videoHandler");
      sKeys.put(17, "videoSevenHandler");
      sKeys.put(18, "viewHolder");
    }
  }

  /**
   * Keys are the same tag strings getDataBinder compares against, so this table,
   * INTERNAL_LAYOUT_ID_LOOKUP and the switch must list the same layouts.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_album_0", R.layout.activity_album);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_password_0", R.layout.activity_password);
      sKeys.put("layout/activity_play_video_0", R.layout.activity_play_video);
      sKeys.put("layout/activity_preview_0", R.layout.activity_preview);
      sKeys.put("layout/activity_privance_0", R.layout.activity_privance);
      sKeys.put("layout/activity_show_password_0", R.layout.activity_show_password);
      sKeys.put("layout/activity_video_encryption_0", R.layout.activity_video_encryption);
      sKeys.put("layout/fragment_encryption_0", R.layout.fragment_encryption);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_reverse_0", R.layout.fragment_reverse);
      sKeys.put("layout/gg_edit_user_info_0", R.layout.gg_edit_user_info);
    }
  }
}
