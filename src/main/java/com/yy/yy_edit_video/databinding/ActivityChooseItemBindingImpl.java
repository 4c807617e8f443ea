/*
 * Connects the choose layout to a ChooseItemActivity.ChooseItemClickListener so that clicks on
 * back, the dubbing row and the trim row all reach the same handler. Setting the handler sets a
 * bit in dirtyFlags and schedules a rebind. executeBindings then reads and clears the bits and
 * gives all three views one shared ClickListener. dirtyFlags is the state shared by the setter,
 * invalidateAll, hasPendingBindings and executeBindings, and they touch it only under the object's
 * lock.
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
import com.yy.yy_edit_video.activity.ChooseItemActivity;

/**
 * Implementation of ActivityChooseItemBinding; wires the tagged views to the click handler.
 */
public class ActivityChooseItemBindingImpl extends ActivityChooseItemBinding {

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

        // No view is found by id. Each of slots 1 to 3 comes from a tag, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
    }

    @Override
    public void setClickListener(@Nullable ChooseItemActivity.ChooseItemClickListener itemEventHandler) {
        this.itemEventHandler = itemEventHandler;
        synchronized(this) {
            // The bit is ORed in, so a pending 0x2 survives. For example, 0x2 becomes 0x3 and the
            // next rebind still runs.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public ActivityChooseItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4 //numBindings
            , sIncludes, sViewsWithIds));
    }

    public ActivityChooseItemBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The slot order differs from the parameter order: slot 3 goes to llCut and slot 2 goes to
        // llPeiyin.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );

        // These tags were only needed to locate the views, so they are cleared once the views are
        // held in fields.
        back.setTag(null);
        llPeiyin.setTag(null);
        llCut.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // A full rebind is pending from the start, so the first executeBindings sets the listeners
        // even when no handler has been set.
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
        // Only variable id 2 is recognised, and it is the same id the setter reports as changed.
        // Any other id returns false.
        if (2 == variableId) {
            setClickListener((ChooseItemActivity.ChooseItemClickListener) variable);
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
        ChooseItemActivity.ChooseItemClickListener itemEventHandler = this.itemEventHandler;
        ClickListener itemEventHandlerOnClick = null;

        // Either bit triggers the rebind. A null handler leaves the listener null, and setting it
        // removes clicks from all three views.
        if ((dirtyFlags & 0x3L) != 0) {
                if (itemEventHandler != null) {
                    // The listener is created once and reused; each rebind only re-points it at
                    // the current handler.
                    if (clickListener == null) {
                        clickListener = new ClickListener();
                    }
                    itemEventHandlerOnClick = clickListener.bind(itemEventHandler);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.back.setOnClickListener(itemEventHandlerOnClick);
            this.llPeiyin.setOnClickListener(itemEventHandlerOnClick);
            this.llCut.setOnClickListener(itemEventHandlerOnClick);
        }
    }

    /**
     * Forwards every click to the handler that was bound last. bind returns null only for a null
     * handler.
     */
    public static class ClickListener implements View.OnClickListener{
        public ChooseItemActivity.ChooseItemClickListener value;

        public ClickListener bind(ChooseItemActivity.ChooseItemClickListener value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }

}
