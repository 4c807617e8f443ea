/*
 * Connects a ShowPasswordButtonListener to the close and start views. setClickHandler and
 * invalidateAll set dirty bits and request a rebind. executeBindings later takes and clears those
 * bits under the instance lock and, when any bit is set, puts one shared click adapter on both
 * views. The adapter passes each click on with the clicked view, so the handler tells close from
 * start by that argument.
 */
package com.yy.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yy.tool.activity.ShowPasswordActivity;

/**
 * Binding for the private album intro screen; close and start share one click listener.
 */
public class ActivityShowPasswordBindingImpl extends ActivityShowPasswordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Created on the first pass that has a handler and reused afterwards; later passes only
     * replace its presenter.
     */
    public ShowPasswordClickListener clickListener;

    /**
     * Bit 0x1 means the handler changed and 0x2 means a full refresh; the initial -1 keeps
     * hasPendingBindings true until the constructor's invalidateAll sets 0x2.
     */
    public long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public void setClickHandler(@Nullable ShowPasswordActivity.ShowPasswordButtonListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public ActivityShowPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Three slots: 0 is the root LinearLayout, 1 the close view and 2 the start view; with
        // both lookup tables null, views are located only by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3 //numBindings
            , sIncludes, sViewsWithIds));
    }

    public ActivityShowPasswordBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );

        closeView.setTag(null);
        startView.setTag(null);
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
        // An unknown id leaves the binding untouched and returns false.
        if (9 == variableId) {
            setClickHandler((ShowPasswordActivity.ShowPasswordButtonListener) variable);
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
        // Copying and zeroing in one locked step keeps a handler set during this pass pending for
        // the next one rather than losing it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShowPasswordActivity.ShowPasswordButtonListener clickHandler = this.clickHandler;
        ShowPasswordClickListener clickHandlerPresenterOnCli = null;

        // Mask 0x3 covers both bits; right after construction the flags are 0x2, so with no
        // handler yet both views get a null listener.
        if ((dirtyFlags & 0x3L) != 0) {

                if (clickHandler != null) {
                    if (clickListener == null) {
                        clickListener = new ShowPasswordClickListener();
                    }
                    clickHandlerPresenterOnCli = clickListener.bind(clickHandler);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.closeView.setOnClickListener(clickHandlerPresenterOnCli);
            this.startView.setOnClickListener(clickHandlerPresenterOnCli);
        }
    }

    public static class ShowPasswordClickListener implements View.OnClickListener{
        public ShowPasswordActivity.ShowPasswordButtonListener presenter;

        public ShowPasswordClickListener bind(ShowPasswordActivity.ShowPasswordButtonListener presenter) {
            this.presenter = presenter;
            return this.presenter == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.presenter.onClick(view);
        }
    }

}
