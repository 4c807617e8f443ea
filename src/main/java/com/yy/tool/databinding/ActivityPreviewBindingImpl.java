/*
 * Connects the preview layout to a PreviewActivity.PreviewCloseListener that handles clicks on the
 * back view. setPreview stores the listener under property id 12, sets dirty bit 0x1 and requests
 * a rebind; invalidateAll, run at the end of construction, sets bit 0x2. executeBindings takes and
 * clears the flags under the lock and, on either bit, attaches a lazily created
 * PreviewClickListener to the back view. The content image and video view are only located and
 * stored.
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
import com.yy.tool.activity.PreviewActivity;

public class ActivityPreviewBindingImpl extends ActivityPreviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout rootLayout;

    public PreviewClickListener clickListener;

    public long dirtyFlags = -1;

    static {
        sIncludes = null;

        // Both media views are found by id: the video goes into slot 2 and the content image into
        // slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video, 2);
        sViewsWithIds.put(R.id.img_content, 3);
    }

    @Override
    public void setPreview(@Nullable PreviewActivity.PreviewCloseListener preview) {
        this.preview = preview;
        synchronized(this) {
            // OR keeps a pending 0x2, so the first full pass still happens.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public ActivityPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Four slots: the root at 0, back at 1, video at 2 and content image at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4 //numBindings
            , sIncludes, sViewsWithIds));
    }

    public ActivityPreviewBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Slot 3 is passed before slot 2 because the base constructor takes contentImage ahead of
        // videoView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.VideoView) bindings[2]
            );

        // Clears tags only on the back view and root, the views not found by id.
        backView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets the flags to 0x2 alone; a dropped 0x1 costs nothing because the 0x3 mask
            // covers both bits.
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
        // Id 12 pairs with notifyPropertyChanged(12) in setPreview; any other id yields false.
        if (12 == variableId) {
            setPreview((PreviewActivity.PreviewCloseListener) variable);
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under one lock, so a later setPreview is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PreviewActivity.PreviewCloseListener preview = this.preview;
        PreviewClickListener previewPresenterOnCli = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null listener leaves previewPresenterOnCli null, so the back view's click
                // listener is removed.
                if (preview != null) {
                    if (clickListener == null) {
                        clickListener = new PreviewClickListener();
                    }
                    previewPresenterOnCli = clickListener.bind(preview);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.backView.setOnClickListener(previewPresenterOnCli);
        }
    }
    // Listener Stub Implementations

    public static class PreviewClickListener implements View.OnClickListener{
        public PreviewActivity.PreviewCloseListener presenter;

        /**
         * Null in, null out, so a cleared presenter never ends up attached.
         */
        public PreviewClickListener bind(PreviewActivity.PreviewCloseListener presenter) {
            this.presenter = presenter;
            return this.presenter == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.presenter.onClick(view);
        }
    }

}
