/*
 * Routes clicks on goEncryptionView to an EncryptionClickHandler. The setter and invalidateAll
 * only record dirty bits and request a rebind. The view's listener changes only inside
 * executeBindings, which first reads and clears the bits under the lock. A single
 * EncryptionClickListener instance is rebound to whatever handler is current.
 */
package com.yy.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yy.tool.fragment.EncryptionFragment;

/**
 * Binding for the Encryption tab; the entry button gets the click listener.
 */
public class FragmentEncryptionBindingImpl extends FragmentEncryptionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout rootLayout;

    public EncryptionClickListener clickListener;

    /**
     * Bit 0x1 tracks the handler and 0x2 a full refresh; -1 marks everything pending until
     * invalidateAll in the constructor sets it to 0x2.
     */
    public long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public void setClickHandler(@Nullable EncryptionFragment.EncryptionClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property id 4, the same id setVariable matches, before scheduling the rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public FragmentEncryptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Two slots: 0 the root LinearLayout and 1 the goEncryptionView TextView, both found by
        // binding tags since the lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2 //numBindings
            , sIncludes, sViewsWithIds));
    }

    public FragmentEncryptionBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );

        // Drops the binding tag now that the view is held in a field.
        goEncryptionView.setTag(null);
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
            // Any set bit, including the handler bit from a pending setter call, counts as
            // pending.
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
            // A value of the wrong type fails the cast with ClassCastException.
            setClickHandler((EncryptionFragment.EncryptionClickHandler) variable);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EncryptionFragment.EncryptionClickHandler clickHandler = this.clickHandler;
        EncryptionClickListener clickHandlerPresenterOnCli = null;

        // For example, with flags 0x1 after setting a handler, 0x1 & 0x3 is non-zero, so the
        // handler is bound into the adapter and the adapter goes onto the button.
        if ((dirtyFlags & 0x3L) != 0) {

                if (clickHandler != null) {
                    if (clickListener == null) {
                        clickListener = new EncryptionClickListener();
                    }
                    clickHandlerPresenterOnCli = clickListener.bind(clickHandler);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.goEncryptionView.setOnClickListener(clickHandlerPresenterOnCli);
        }
    }

    public static class EncryptionClickListener implements View.OnClickListener{
        public EncryptionFragment.EncryptionClickHandler presenter;

        public EncryptionClickListener bind(EncryptionFragment.EncryptionClickHandler presenter) {
            this.presenter = presenter;
            return this.presenter == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the click with the button as its argument.
            this.presenter.onClick(view);
        }
    }

}
