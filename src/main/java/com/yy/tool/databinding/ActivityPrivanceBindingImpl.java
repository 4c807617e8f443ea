/*
 * Concrete binding for the album list screen. The layout's views come from mapBindings: slot 0 is
 * the root LinearLayout, 1 the back view, 2 the RecyclerView. Only the privance variable is bound,
 * and it drives only the back view's click listener. Setting the variable marks bit 0x1 dirty,
 * invalidateAll sets bit 0x2, and executeBindings rebinds when either bit is set.
 */
package com.yy.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rewind.video.R;
import com.yy.tool.activity.PrivanceActivity;

/**
 * Binding for the album list screen; wires only the back view to the back listener.
 */
public class ActivityPrivanceBindingImpl extends ActivityPrivanceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout rootLayout;

    public PrivanceClickListener clickListener;

    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll replaces it with 0x2 before
     * any binding runs.
     */
    public long dirtyFlags = -1;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlv, 2);
    }

    /**
     * Marks bit 0x1 under the lock, then notifies observers for variable id 13 and schedules
     * executeBindings.
     */
    @Override
    public void setPrivance(@Nullable PrivanceActivity.PrivanceBackListener privance) {
        this.privance = privance;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public ActivityPrivanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Three slots: the root, the back view and the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3 //numBindings
            , sIncludes, sViewsWithIds));
    }

    public ActivityPrivanceBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );

        // Clears the layout tags that mapBindings used to find these views; setRootTag then tags
        // the root with this binding.
        backView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs, any pending flags with 0x2, which still forces the full rebind in
     * executeBindings.
     */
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
        // 13 is the same id setPrivance notifies; any other id returns false so the caller knows
        // it was not handled.
        if (13 == variableId) {
            setPrivance((PrivanceActivity.PrivanceBackListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No observable fields are bound, so field changes never trigger a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock. A set made during binding then marks new
        // flags, and the next pass picks it up.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PrivanceActivity.PrivanceBackListener privance = this.privance;
        PrivanceClickListener privancePresenterOnCli = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null privance the listener stays null, and setOnClickListener(null) below
                // removes the back view's handler.
                if (privance != null) {
                    // The listener is created once and rebound on later passes, so the back view
                    // keeps one handler object.
                    if (clickListener == null) {
                        clickListener = new PrivanceClickListener();
                    }
                    privancePresenterOnCli = clickListener.bind(privance);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.backView.setOnClickListener(privancePresenterOnCli);
        }
    }

    public static class PrivanceClickListener implements View.OnClickListener{
        public PrivanceActivity.PrivanceBackListener presenter;

        /**
         * Returns null for a null presenter, so the caller clears the click handler instead of
         * setting one that would call a null presenter.
         */
        public PrivanceClickListener bind(PrivanceActivity.PrivanceBackListener presenter) {
            this.presenter = presenter;
            return this.presenter == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the clicked view; the presenter tells the views apart by their ids.
            this.presenter.onClick(view);
        }
    }

}
