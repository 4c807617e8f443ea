/*
 * Connects the dubbing layout to a DubbingActivity.DubbingClickListener. Only the back view gets a
 * click listener; the video view is held but not wired here. Setting the handler sets a bit in
 * dirtyFlags and schedules a rebind. executeBindings then reads and clears the bits under the
 * object's lock and gives back the shared ClickListener, or null when there is no handler.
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
import com.yy.yy_edit_video.activity.DubbingActivity;

/**
 * Implementation of ActivityDubbingBinding; wires the tagged views to the click handler.
 */
public class ActivityDubbingBindingImpl extends ActivityDubbingBinding {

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
        // The video view is found by its id and goes into slot 2 of the three-slot array, which
        // the constructor casts to ListenerVideoView.
        sViewsWithIds.put(R.id.video_view, 2);
    }

    @Override
    public void setClickListener(@Nullable DubbingActivity.DubbingClickListener dubbingHandler) {
        this.dubbingHandler = dubbingHandler;
        synchronized(this) {
            // The bit is ORed in, so a pending full rebind survives. For example, 0x2 becomes 0x3.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public ActivityDubbingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3 //numBindings
            , sIncludes, sViewsWithIds));
    }

    public ActivityDubbingBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.yy.yy_edit_video.view.ListenerVideoView) bindings[2]
            );

        // The back view's tag was only needed to locate it, so it is cleared. The video view was
        // found by id, so it has no tag to clear.
        back.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // A full rebind is pending from the start, so back gets its listener on the first
        // executeBindings even when no handler has been set.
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
        // Only variable id 1 is recognised, and it is the same id the setter reports as changed.
        // Any other id returns false.
        if (1 == variableId) {
            setClickListener((DubbingActivity.DubbingClickListener) variable);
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
        DubbingActivity.DubbingClickListener dubbingHandler = this.dubbingHandler;
        ClickListener dubbingHandlerOnClick = null;

        // Either bit triggers the rebind. A null handler leaves the listener null, and setting it
        // removes the click from back.
        if ((dirtyFlags & 0x3L) != 0) {
                if (dubbingHandler != null) {
                    // The listener is created once and reused; each rebind only re-points it at
                    // the current handler.
                    if (clickListener == null) {
                        clickListener = new ClickListener();
                    }
                    dubbingHandlerOnClick = clickListener.bind(dubbingHandler);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.back.setOnClickListener(dubbingHandlerOnClick);
        }
    }

    /**
     * Forwards each click on back to the handler that was bound last. bind returns null only for a
     * null handler.
     */
    public static class ClickListener implements View.OnClickListener{
        public DubbingActivity.DubbingClickListener value;

        public ClickListener bind(DubbingActivity.DubbingClickListener value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }

}
