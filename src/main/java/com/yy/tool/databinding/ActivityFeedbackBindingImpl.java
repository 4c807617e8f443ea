/*
 * Binds the feedback layout to a FeedbackActivity.FeedbackPresenter. setFeedback stores the
 * presenter under property id 5, sets dirty bit 0x1 and requests a rebind; executeBindings then
 * installs one shared FeedbackClickListener on the back and submit views. invalidateAll, called at
 * the end of construction, sets bit 0x2 so the first pass runs even with no presenter, leaving
 * both views without a listener. The two edit fields are only located and stored, never bound.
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
import com.yy.tool.activity.FeedbackActivity;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout rootLayout;

    public FeedbackClickListener clickListener;

    public long dirtyFlags = -1;

    static {
        sIncludes = null;

        // Slot 4 (edt_contact) is passed ahead of slot 3 (edt_content) in the constructor. The
        // argument order, not the slot number, decides which field each one lands in.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_content, 3);
        sViewsWithIds.put(R.id.edt_contact, 4);
    }

    @Override
    public void setFeedback(@Nullable FeedbackActivity.FeedbackPresenter feedback) {
        this.feedback = feedback;
        synchronized(this) {
            // Uses OR so a pending full-rebind bit 0x2 survives alongside the new 0x1.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 5 //numBindings
            , sIncludes, sViewsWithIds));
    }

    public ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // mapBindings filled five slots: 0 is the root LinearLayout, 1 the back ImageView, 2 a
        // TextView, and 3 and 4 the edit fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            );

        // Clears tags on the back view, the root and the submit view, the same views
        // executeBindings later touches.
        backView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs; 0x2 alone still passes the 0x3 mask, so a dropped 0x1
            // costs nothing.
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
        // Only id 5 is accepted. Any other id leaves state untouched and returns false, and a
        // value of another type fails the cast.
        if (5 == variableId) {
            setFeedback((FeedbackActivity.FeedbackPresenter) variable);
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
            // Snapshot and reset happen under the lock, so bits set after this point belong to the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedbackActivity.FeedbackPresenter feedback = this.feedback;
        FeedbackClickListener androidViewViewOnClickListenerPresenter = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null presenter yields a null listener, which removes any listener the two
                // views had.
                if (feedback != null) {
                    if (clickListener == null) {
                        clickListener = new FeedbackClickListener();
                    }
                    androidViewViewOnClickListenerPresenter = clickListener.bind(feedback);
                }
        }
        // Same mask as above, so listeners are reapplied on every pass triggered by either bit.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backView.setOnClickListener(androidViewViewOnClickListenerPresenter);
            this.submitView.setOnClickListener(androidViewViewOnClickListenerPresenter);
        }
    }
    // Listener Stub Implementations

    public static class FeedbackClickListener implements View.OnClickListener{
        public FeedbackActivity.FeedbackPresenter presenter;

        /**
         * Rebinding swaps the presenter in the one cached listener instead of allocating a new one
         * on each pass.
         */
        public FeedbackClickListener bind(FeedbackActivity.FeedbackPresenter presenter) {
            this.presenter = presenter;
            return this.presenter == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.presenter.onClick(view);
        }
    }

}
