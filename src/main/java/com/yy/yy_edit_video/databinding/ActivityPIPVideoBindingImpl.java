/*
 * Connects the speed layout to a PIPVideoActivity.PIPVideoClickListener, so back, done and the
 * five speed buttons all send clicks to one shared ClickListener. Setting the handler sets a bit
 * in dirtyFlags and schedules a rebind. executeBindings then reads and clears the bits under the
 * object's lock and sets the listener on those seven views. The video, the loading bar and the
 * five markers are found by id and get no listener.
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
import com.yy.yy_edit_video.activity.PIPVideoActivity;

/**
 * Implementation of ActivityPIPVideoBinding; wires the tagged views to the click handler.
 */
public class ActivityPIPVideoBindingImpl extends ActivityPIPVideoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout rootLayout;

    public ClickListener clickListener;

    /**
     * Bit 0x1 means the handler changed and bit 0x2 means a full rebind was asked for. The
     * starting value of -1 is replaced by 0x2 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 8 to 14: the video in 8, the loading bar in 9, and markers
        // 1 to 5 in 10 to 14. Slots 1 to 7 are tagged views and slot 0 is the root.
        sViewsWithIds.put(R.id.video_view, 8);
        sViewsWithIds.put(R.id.loading_view, 9);
        sViewsWithIds.put(R.id.speed_indicator1, 10);
        sViewsWithIds.put(R.id.speed_indicator2, 11);
        sViewsWithIds.put(R.id.speed_indicator3, 12);
        sViewsWithIds.put(R.id.speed_indicator4, 13);
        sViewsWithIds.put(R.id.speed_indicator5, 14);
    }

    @Override
    public void setClickListener(@Nullable PIPVideoActivity.PIPVideoClickListener pipHandler) {
        this.pipHandler = pipHandler;
        synchronized(this) {
            // The bit is ORed in, so a pending full rebind survives. For example, 0x2 becomes 0x3.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public ActivityPIPVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15 //numBindings
            , sIncludes, sViewsWithIds));
    }

    public ActivityPIPVideoBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The slots are read out of order to fit the parameter order: back 1, speed buttons 3 to
        // 7, loading 9, markers 10 to 14, done 2 and video 8.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.VideoView) bindings[8]
            );

        // The seven tagged views have their tags cleared once they are held in fields. The views
        // found by id have no tag to clear.
        back.setTag(null);
        tvDone.setTag(null);
        flSpeed1.setTag(null);
        flSpeed2.setTag(null);
        flSpeed3.setTag(null);
        flSpeed4.setTag(null);
        flSpeed5.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // A full rebind is pending from the start, so all seven views get their listener on the
        // first executeBindings even when no handler has been set.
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
        // Only variable id 4 is recognised, and it is the same id the setter reports as changed.
        // Any other id returns false.
        if (4 == variableId) {
            setClickListener((PIPVideoActivity.PIPVideoClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so there are no observed fields and no
        // change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the clear happen under one lock, so a bit the setter sets in between
            // cannot be lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PIPVideoActivity.PIPVideoClickListener pipHandler = this.pipHandler;
        ClickListener pipHandlerOnClick = null;

        // Either bit triggers the rebind. A null handler leaves the listener null, and setting it
        // removes clicks from all seven views.
        if ((dirtyFlags & 0x3L) != 0) {
                if (pipHandler != null) {
                    // The listener is created once and reused; each rebind only re-points it at
                    // the current handler.
                    if (clickListener == null) {
                        clickListener = new ClickListener();
                    }
                    pipHandlerOnClick = clickListener.bind(pipHandler);
                }
        }
        // The same listener object goes on every view, so the handler must tell the views apart by
        // the View it receives, for example by its id.
        if ((dirtyFlags & 0x3L) != 0) {
            this.back.setOnClickListener(pipHandlerOnClick);
            this.tvDone.setOnClickListener(pipHandlerOnClick);
            this.flSpeed1.setOnClickListener(pipHandlerOnClick);
            this.flSpeed2.setOnClickListener(pipHandlerOnClick);
            this.flSpeed3.setOnClickListener(pipHandlerOnClick);
            this.flSpeed4.setOnClickListener(pipHandlerOnClick);
            this.flSpeed5.setOnClickListener(pipHandlerOnClick);
        }
    }

    /**
     * Forwards every click to the handler that was bound last. bind returns null only for a null
     * handler.
     */
    public static class ClickListener implements View.OnClickListener{
        public PIPVideoActivity.PIPVideoClickListener value;

        public ClickListener bind(PIPVideoActivity.PIPVideoClickListener value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }

}
