/*
 * Maps layout resource ids and view tags to generated binding classes for five video-editing
 * activity layouts. Each layout resource id is first turned into a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP, and then the root view's tag is checked against the expected
 * "layout/<name>_0" string before the matching binding is created. getLayoutId works the other
 * way, from a tag string back to a layout resource, and convertBrIdToString turns binding variable
 * ids into their names. collectDependencies returns two further mappers for bindings that are not
 * covered by this one.
 */
package com.yy.yy_edit_video;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yy.yy_edit_video.databinding.ActivityChooseItemBindingImpl;
import com.yy.yy_edit_video.databinding.ActivityDubbingBindingImpl;
import com.yy.yy_edit_video.databinding.ActivityPIPVideoBindingImpl;
import com.yy.yy_edit_video.databinding.ActivityReverseBindingImpl;
import com.yy.yy_edit_video.databinding.ActivityTrimVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for unknown keys, so 0 means "not
     * a layout of this module".
     */
    private static final int LAYOUT_ACTIVITYCHOOSEITEM = 1;

    private static final int LAYOUT_ACTIVITYDUBBING = 2;

    private static final int LAYOUT_ACTIVITYPIPVIDEO = 3;

    private static final int LAYOUT_ACTIVITYREVERSE = 4;

    private static final int LAYOUT_ACTIVITYTRIMVIDEO = 5;

    /**
     * Keyed by layout resource id, with the local id as the value that drives the switch in
     * getDataBinder.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_item, LAYOUT_ACTIVITYCHOOSEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dubbing, LAYOUT_ACTIVITYDUBBING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_p_i_p_video, LAYOUT_ACTIVITYPIPVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reverse, LAYOUT_ACTIVITYREVERSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trim_video, LAYOUT_ACTIVITYTRIMVIDEO);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id not in this table gives 0, skips the whole block and returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root view without a tag cannot be matched to a binding, so this is treated as a
            // hard error, not a null result.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYCHOOSEITEM: {
                    // The tag must match exactly; a view inflated from a different layout variant
                    // reaches the exception below instead of getting a binding.
                    if("layout/activity_choose_item_0".equals(tag)) {
                        return new ActivityChooseItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_choose_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDUBBING: {
                    if("layout/activity_dubbing_0".equals(tag)) {
                        return new ActivityDubbingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dubbing is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPIPVIDEO: {
                    if("layout/activity_p_i_p_video_0".equals(tag)) {
                        return new ActivityPIPVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_p_i_p_video is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREVERSE: {
                    if("layout/activity_reverse_0".equals(tag)) {
                        return new ActivityReverseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_reverse is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTRIMVIDEO: {
                    if("layout/activity_trim_video_0".equals(tag)) {
                        return new ActivityTrimVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_trim_video is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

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
        // SparseArray.get returns null for an id not in InnerBrLookup.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        return result;
    }

    public static class InnerBrLookup {
        /**
         * Index 0 is "_all", and ids 1 to 8 are the binding variable names in alphabetical order.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(9);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "dubbingHandler");
            sKeys.put(2, "itemEventHandler");
            sKeys.put(3, "model");
            sKeys.put(4, "pipHandler");
            sKeys.put(5, "reverseHandler");
            sKeys.put(6, "trimHandler");
            sKeys.put(7, "videoHandler");
            sKeys.put(8, "viewHolder");
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * Holds the reverse of the tag check in getDataBinder: each expected root tag maps to its
         * layout resource.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

        static {
            sKeys.put("layout/activity_choose_item_0", R.layout.activity_choose_item);
            sKeys.put("layout/activity_dubbing_0", R.layout.activity_dubbing);
            sKeys.put("layout/activity_p_i_p_video_0", R.layout.activity_p_i_p_video);
            sKeys.put("layout/activity_reverse_0", R.layout.activity_reverse);
            sKeys.put("layout/activity_trim_video_0", R.layout.activity_trim_video);
        }
    }
}
