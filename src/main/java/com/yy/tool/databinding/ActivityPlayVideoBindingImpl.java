/*
 * Binds the video player layout to a PlayVideoActivity.PlayVideoBackListener so that only the back
 * view reacts to clicks. setPlayVideo stores the listener and sets bit 0x1 in dirtyFlags, and
 * invalidateAll sets bit 0x2. executeBindings clears the flags under the lock and, if either bit
 * was set, attaches a reused PlayVideoClickListener to the back view, or null when no listener is
 * set. The VideoView is located by id and stored, but nothing here binds to it.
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
import com.yy.tool.activity.PlayVideoActivity;

public class ActivityPlayVideoBindingImpl extends ActivityPlayVideoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout rootLayout;

    public PlayVideoClickListener clickListener;

    public long dirtyFlags = -1;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // The VideoView is the only id-mapped view and fills slot 2 of three.
        sViewsWithIds.put(R.id.video, 2);
    }

    @Override
    public void setPlayVideo(@Nullable PlayVideoActivity.PlayVideoBackListener playVideo) {
        this.playVideo = playVideo;
        synchronized(this) {
            // Uses OR so a pending 0x2 from invalidateAll is kept alongside the new bit.
            dirtyFlags |= 0x1L;
        }
        // 11 is the id that setVariable accepts for this listener.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public ActivityPlayVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Three slots: the root at 0, the back image at 1 and the video at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3 //numBindings
            , sIncludes, sViewsWithIds));
    }

    public ActivityPlayVideoBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.VideoView) bindings[2]
            );

        // Only the back view and root lose their tags; the VideoView is reached by id.
        backView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwriting drops 0x1, which is harmless because 0x2 alone passes the 0x3 mask
            // below.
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
        // Any id other than 11 returns false and changes nothing.
        if (11 == variableId) {
            setPlayVideo((PlayVideoActivity.PlayVideoBackListener) variable);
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
            // Reads and zeroes the flags together, so a listener set during this pass triggers a
            // fresh one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PlayVideoActivity.PlayVideoBackListener playVideo = this.playVideo;
        PlayVideoClickListener playVideoPresenterOnCli = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no listener set, the back view receives setOnClickListener(null) and
                // ignores taps.
                if (playVideo != null) {
                    // The wrapper is created on the first non-null listener and then reused.
                    if (clickListener == null) {
                        clickListener = new PlayVideoClickListener();
                    }
                    playVideoPresenterOnCli = clickListener.bind(playVideo);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.backView.setOnClickListener(playVideoPresenterOnCli);
        }
    }
    // Listener Stub Implementations

    public static class PlayVideoClickListener implements View.OnClickListener{
        public PlayVideoActivity.PlayVideoBackListener presenter;

        /**
         * Returns null for a null presenter so a cleared listener is never attached.
         */
        public PlayVideoClickListener bind(PlayVideoActivity.PlayVideoBackListener presenter) {
            this.presenter = presenter;
            return this.presenter == null ? null : this;
        }

        /**
         * Forwards the back view itself to the listener.
         */
        @Override
        public void onClick(View view) {
            this.presenter.onClick(view);
        }
    }

}
