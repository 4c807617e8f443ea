/*
 * Forwards clicks on tvGoReverse to a ReverseClickHandler. The setter and invalidateAll record
 * dirty bits and ask for a rebind. executeBindings copies and clears the bits under the lock, then
 * sets the button's listener to the reusable adapter, or to null when there is no handler.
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
import com.yy.tool.fragment.ReverseFragment;

/**
 * Implementation of FragmentReverseBinding; wires the tagged views to the click handler.
 */
public class FragmentReverseBindingImpl extends FragmentReverseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout rootLayout;

    public ClickListener clickListener;

    /**
     * 0x1 means the handler changed and 0x2 a full refresh; -1 keeps a pass pending until
     * invalidateAll sets 0x2.
     */
    public long dirtyFlags = -1;

    static {
        sIncludes = null;

        // The id map is created empty rather than null, so no view is found by id and both slots
        // rely on binding tags.
        sViewsWithIds = new SparseIntArray();
    }

    @Override
    public void setClickHandler(@Nullable ReverseFragment.ReverseClickHandler reverseHandler) {
        this.reverseHandler = reverseHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Id 14 is the same one setVariable accepts.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public FragmentReverseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout and 1 the tvGoReverse TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2 //numBindings
            , sIncludes, sViewsWithIds));
    }

    public FragmentReverseBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );

        tvGoReverse.setTag(null);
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
        // Other ids are rejected with false and leave the handler unchanged.
        if (14 == variableId) {
            setClickHandler((ReverseFragment.ReverseClickHandler) variable);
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
        // The snapshot lets a setter call that races with this pass keep its bit for the following
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReverseFragment.ReverseClickHandler reverseHandler = this.reverseHandler;
        ClickListener reverseHandlerOnClick = null;

        // If the handler is set before the first pass runs, the flags are 0x2 | 0x1 = 0x3, and a
        // single pass binds the adapter once.
        if ((dirtyFlags & 0x3L) != 0) {
                if (reverseHandler != null) {
                    if (clickListener == null) {
                        clickListener = new ClickListener();
                    }
                    reverseHandlerOnClick = clickListener.bind(reverseHandler);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvGoReverse.setOnClickListener(reverseHandlerOnClick);
        }
    }

    public static class ClickListener implements View.OnClickListener{
        /**
         * The handler each click is forwarded to, replaced on every bind call.
         */
        public ReverseFragment.ReverseClickHandler value;

        public ClickListener bind(ReverseFragment.ReverseClickHandler value) {
            this.value = value;
            // A null handler yields no listener; executeBindings never passes null here.
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }

}
