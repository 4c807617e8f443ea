/*
 * Attaches a VideoEncryptionCloseListener to the close view through a reusable adapter. Setting
 * the handler flags bit 0x1, invalidateAll sets 0x2, and each call requests a rebind.
 * executeBindings then drains the flags under the lock and, if either bit was set, installs or
 * removes the listener. The id 4 checked in setVariable is the same one passed to
 * notifyPropertyChanged.
 */
package com.yy.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yy.tool.activity.VideoEncryptionActivity;

/**
 * Binding for the video encryption screen; only the close view gets a click listener.
 */
public class ActivityVideoEncryptionBindingImpl extends ActivityVideoEncryptionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Kept across passes, so a new handler only replaces the adapter's presenter instead of
     * allocating a new listener.
     */
    public VideoEncryptionClickListener clickListener;

    /**
     * Non-zero from the start so a pass is pending before construction finishes; invalidateAll in
     * the constructor narrows it to 0x2.
     */
    public long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public void setClickHandler(@Nullable VideoEncryptionActivity.VideoEncryptionCloseListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            // OR-ing preserves a 0x2 already waiting, so one pass handles both bits.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public ActivityVideoEncryptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Two slots: 0 is the root LinearLayout and 1 the close ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2 //numBindings
            , sIncludes, sViewsWithIds));
    }

    public ActivityVideoEncryptionBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );

        // Clears the binding tag on each view once it has been found.
        closeView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        if (4 == variableId) {
            setClickHandler((VideoEncryptionActivity.VideoEncryptionCloseListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VideoEncryptionActivity.VideoEncryptionCloseListener clickHandler = this.clickHandler;
        VideoEncryptionClickListener clickHandlerPresenterOnCli = null;

        // With a null handler the adapter is left unused and null is set as the listener, so later
        // clicks no longer reach the previous handler.
        if ((dirtyFlags & 0x3L) != 0) {

                if (clickHandler != null) {
                    if (clickListener == null) {
                        clickListener = new VideoEncryptionClickListener();
                    }
                    clickHandlerPresenterOnCli = clickListener.bind(clickHandler);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.closeView.setOnClickListener(clickHandlerPresenterOnCli);
        }
    }

    public static class VideoEncryptionClickListener implements View.OnClickListener{
        public VideoEncryptionActivity.VideoEncryptionCloseListener presenter;

        public VideoEncryptionClickListener bind(VideoEncryptionActivity.VideoEncryptionCloseListener presenter) {
            this.presenter = presenter;
            // Returns null for a null presenter so callers can install the result directly;
            // executeBindings passes only non-null handlers.
            return this.presenter == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Assumes a presenter is set; the adapter is attached only after bind received a
            // non-null one.
            this.presenter.onClick(view);
        }
    }

}
