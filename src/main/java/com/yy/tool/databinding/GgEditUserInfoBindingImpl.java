/*
 * Connects the edit-user-info layout to an EditUserInfoActivity.EditHandler so that clicks on
 * ivBack and tvSave reach that handler. Setting the handler sets a bit in dirtyFlags and schedules
 * a rebind. executeBindings then reads and clears those bits and points both views at one shared
 * EditClickListener. dirtyFlags is the state that the setter, invalidateAll, hasPendingBindings
 * and executeBindings share, and each of them touches it only under the object's lock.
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
import com.yy.tool.activity.EditUserInfoActivity;

/**
 * Binding for the edit-user-info screen; wires back and save to the edit handler.
 */
public class GgEditUserInfoBindingImpl extends GgEditUserInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout rootLayout;

    public EditClickListener clickListener;

    /**
     * Bit 0x1 means the handler changed and bit 0x2 means a full rebind was asked for. The
     * starting value of -1 is replaced by 0x2 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // The nickname field is found by its id instead of a tag and goes into slot 3 of the
        // four-slot array, which the constructor casts to EditText.
        sViewsWithIds.put(R.id.et_nickname, 3);
    }

    @Override
    public void setEditHandler(@Nullable EditUserInfoActivity.EditHandler editHandler) {
        this.editHandler = editHandler;
        synchronized(this) {
            // The bit is ORed in rather than assigned, so a pending 0x2 survives. For example, 0x2
            // becomes 0x3, and the next executeBindings still does the full rebind.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public GgEditUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 4 //numBindings
            , sIncludes, sViewsWithIds));
    }

    public GgEditUserInfoBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );

        // These tags were only needed to locate the views, so they are cleared once the views are
        // held in fields.
        this.ivBack.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSave.setTag(null);
        setRootTag(root);
        // A full rebind is pending from the start. The first executeBindings therefore sets the
        // click listeners even when no handler has been set; they are then set to null.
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
        // Only variable id 3 is recognised, and it is the same id that setEditHandler reports as
        // changed. Any other id returns false, so the caller knows this binding has no such
        // variable.
        if (3 == variableId) {
            setEditHandler((EditUserInfoActivity.EditHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable fields are tracked and
        // there is never a field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The read and the clear happen under one lock, so a bit set by the setter in between
        // cannot be lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EditUserInfoActivity.EditHandler editHandler = this.editHandler;
        EditClickListener editHandlerOnClickListener = null;

        // Either bit triggers the rebind. When the handler is null, the listener stays null, and
        // setting it removes clicks from both views.
        if ((dirtyFlags & 0x3L) != 0) {

                if (editHandler != null) {
                    // The listener is created once and reused; each rebind only re-points it at
                    // the current handler.
                    if (clickListener == null) {
                        clickListener = new EditClickListener();
                    }
                    editHandlerOnClickListener = clickListener.bind(editHandler);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBack.setOnClickListener(editHandlerOnClickListener);
            this.tvSave.setOnClickListener(editHandlerOnClickListener);
        }
    }

    /**
     * Forwards every click from the back and save views to the handler that was bound last. bind
     * returns null only for a null handler.
     */
    public static class EditClickListener implements View.OnClickListener{
        public EditUserInfoActivity.EditHandler presenter;

        public EditClickListener bind(EditUserInfoActivity.EditHandler presenter) {
            this.presenter = presenter;
            return this.presenter == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.presenter.onClick(view);
        }
    }

}
