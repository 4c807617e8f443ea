/*
 * Connects the album layout's views to an AlbumActivity.ClickHandler. setAlbum records the handler
 * and marks the binding dirty; executeBindings later wraps it in a reused AlbumClickListener and
 * installs that one listener on five views. The dirtyFlags field is the state shared by the
 * setter, invalidateAll, hasPendingBindings and executeBindings: bit 0x1 means the handler changed
 * and bit 0x2 means everything must be rebound. Construction maps nine view slots first, then
 * calls invalidateAll so the first pass runs even before any handler is set.
 */
package com.yy.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rewind.video.R;
import com.yy.tool.activity.AlbumActivity;

public class ActivityAlbumBindingImpl extends ActivityAlbumBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final FrameLayout rootLayout;

    public AlbumClickListener clickListener;

    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x2. All
     * reads and writes take the instance lock.
     */
    public long dirtyFlags = -1;

    static {
        sIncludes = null;

        // Maps resource ids to array slots. tv_title, rlv and ll_del land in slots 6, 7 and 8, and
        // executeBindings never gives any of them a listener.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.rlv, 7);
        sViewsWithIds.put(R.id.ll_del, 8);
    }

    @Override
    public void setAlbum(@Nullable AlbumActivity.ClickHandler album) {
        this.album = album;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so a full rebind is not lost when the
            // handler changes before the next pass.
            dirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public ActivityAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 9 //numBindings
            , sIncludes, sViewsWithIds));
    }

    public ActivityAlbumBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The array indices must line up with the mapping above and the layout's tags; for example
        // addView sits at slot 5 and deleteLayout at slot 8.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );

        backView.setTag(null);
        addView.setTag(null);
        selectAllView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deleteText.setTag(null);
        this.editModeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any set 0x1 bit is dropped. Nothing is lost, because
            // executeBindings treats 0x1 and 0x2 alike through the 0x3 mask.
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
        if (1 == variableId) {
            setAlbum((AlbumActivity.ClickHandler) variable);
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
            // Copies and clears the flags under one lock. A setAlbum arriving during this pass
            // sets a fresh bit and requests another rebind instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AlbumActivity.ClickHandler album = this.album;
        AlbumClickListener albumPresenterOnCli = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null handler the listener stays null, so the five views below get
                // setOnClickListener(null) and stop reacting. The cached clickListener keeps its
                // old presenter but is not attached.
                if (album != null) {
                    // One listener object is created on first need and reused across rebinds;
                    // later passes only swap its presenter.
                    if (clickListener == null) {
                        clickListener = new AlbumClickListener();
                    }
                    albumPresenterOnCli = clickListener.bind(album);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.backView.setOnClickListener(albumPresenterOnCli);
            this.addView.setOnClickListener(albumPresenterOnCli);
            this.selectAllView.setOnClickListener(albumPresenterOnCli);
            this.deleteText.setOnClickListener(albumPresenterOnCli);
            this.editModeText.setOnClickListener(albumPresenterOnCli);
        }
    }
    // Listener Stub Implementations

    public static class AlbumClickListener implements View.OnClickListener{
        public AlbumActivity.ClickHandler presenter;

        /**
         * Returns null for a null presenter, so callers install no listener rather than one with
         * nothing to call.
         */
        public AlbumClickListener bind(AlbumActivity.ClickHandler presenter) {
            this.presenter = presenter;
            return this.presenter == null ? null : this;
        }

        /**
         * Passes the clicked view through, so the handler can tell the five views apart by the
         * view it receives.
         */
        @Override
        public void onClick(View view) {
            this.presenter.onClick(view);
        }
    }

}
