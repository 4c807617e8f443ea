/*
 * Binds the trim screen's layout to a TrimClickListener through a dirty bitmask. Setting the
 * handler or calling invalidateAll marks bits and requests a rebind. executeBindings then takes
 * and clears the mask under the object lock and, if either bit was set, attaches one reused
 * ClickListener, or null, to the back and done views. The constructor reads the views from a
 * seven-slot array filled by mapBindings.
 */
package com.yy.yy_edit_video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yy.yy_edit_video.R;
import com.yy.yy_edit_video.activity.TrimVideoActivity;

/**
 * Implementation of ActivityTrimVideoBinding; wires the tagged views to the click handler.
 */
public class ActivityTrimVideoBindingImpl extends ActivityTrimVideoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout rootLayout;

    public ClickListener clickListener;

    /**
     * All bits start set, so a bind is pending before invalidateAll narrows the mask to 0x2.
     */
    public long dirtyFlags = -1;

    static {
        sIncludes = null;

        // video_view, loading_view, et_start and et_end go to slots 3 to 6. The constructor passes
        // slot 6 before slot 5 because the base constructor takes etEnd first.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 3);
        sViewsWithIds.put(R.id.loading_view, 4);
        sViewsWithIds.put(R.id.et_start, 5);
        sViewsWithIds.put(R.id.et_end, 6);
    }

    @Override
    public void setClickListener(@Nullable TrimVideoActivity.TrimClickListener trimHandler) {
        this.trimHandler = trimHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Id 6 is the same one that setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public ActivityTrimVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7 //numBindings
            , sIncludes, sViewsWithIds));
    }

    public ActivityTrimVideoBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.VideoView) bindings[3]
            );

        back.setTag(null);
        tvDone.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind. With the mask at 0x2, the next executeBindings attaches the
        // handler if one has been set by then, or clears both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setClickListener((TrimVideoActivity.TrimClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and reset happen together under the lock, so a handler set during the bind
        // flags the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TrimVideoActivity.TrimClickListener trimHandler = this.trimHandler;
        ClickListener trimHandlerOnClick = null;

        // A set handler (0x1) or a full invalidation (0x2) rebinds. A null handler leaves
        // trimHandlerOnClick null, which removes the listeners.
        if ((dirtyFlags & 0x3L) != 0) {
                if (trimHandler != null) {
                    if (clickListener == null) {
                        clickListener = new ClickListener();
                    }
                    trimHandlerOnClick = clickListener.bind(trimHandler);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.back.setOnClickListener(trimHandlerOnClick);
            this.tvDone.setOnClickListener(trimHandlerOnClick);
        }
    }

    public static class ClickListener implements View.OnClickListener{
        public TrimVideoActivity.TrimClickListener value;

        public ClickListener bind(TrimVideoActivity.TrimClickListener value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // When attached by executeBindings, value is not null, because bind returns null for a
            // null value.
            this.value.onClick(view);
        }
    }

}
