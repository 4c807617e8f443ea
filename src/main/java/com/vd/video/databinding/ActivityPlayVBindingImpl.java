/*
 * Binds the player layout without any variables: construction maps the views by id into an array,
 * hands slots 1 to 3 to the base class and keeps slot 0 as the root layout. The dirty-flag methods
 * run the usual rebind cycle, but executeBindings only clears the flags because there is nothing
 * to bind.
 */
package com.vd.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rewind.video.R;

/**
 * Implementation of ActivityPlayVBinding; holds the views only.
 */
public class ActivityPlayVBindingImpl extends ActivityPlayVBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Starts at -1, a nonzero value, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    public long dirtyFlags = -1;

    static {
        sIncludes = null;

        // Each id gets the slot it takes in the bindings array; slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_report, 2);
        sViewsWithIds.put(R.id.video_player, 3);
    }

    public ActivityPlayVBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 covers the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4 //numBindings
            , sIncludes, sViewsWithIds));
    }

    public ActivityPlayVBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (cn.jzvd.JzvdStd) bindings[3]
            );

        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag once the mapper has read it, and setRootTag then attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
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
        // This layout has no variables, so every id is rejected with false.
        variableSet = false;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
