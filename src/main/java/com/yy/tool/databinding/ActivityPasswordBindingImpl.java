/*
 * Wires the password screen's keypad to a PasswordActivity.PasswordKeypadListener. setPassword
 * records the listener, sets dirty bit 0x1 and asks for a rebind. executeBindings reads and clears
 * the flags under the instance lock and, when bit 0x1 or 0x2 is present, puts a single
 * PasswordClickListener on thirteen views. The constructor maps nineteen slots, stores eighteen of
 * them through the base class, clears tags on the clickable views and calls invalidateAll so the
 * first pass runs with whatever listener is set by then.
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
import com.yy.tool.activity.PasswordActivity;

/**
 * Binding for the password keypad; one listener serves the ten digit keys, back, delete and
 * confirm.
 */
public class ActivityPasswordBindingImpl extends ActivityPasswordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout rootLayout;

    public PasswordClickListener clickListener;

    public long dirtyFlags = -1;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // The title and the four view_pass entries are found by id into slots 14 to 18. None of
        // them gets a listener.
        sViewsWithIds.put(R.id.tv_title, 14);
        sViewsWithIds.put(R.id.view_pass1, 15);
        sViewsWithIds.put(R.id.view_pass2, 16);
        sViewsWithIds.put(R.id.view_pass3, 17);
        sViewsWithIds.put(R.id.view_pass4, 18);
    }

    @Override
    public void setPassword(@Nullable PasswordActivity.PasswordKeypadListener password) {
        this.password = password;
        synchronized(this) {
            // OR keeps a pending 0x2, so setting the listener between construction and the first
            // pass still yields one full rebind.
            dirtyFlags |= 0x1L;
        }
        // 9 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public ActivityPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // There are nineteen slots: 0 is the root, 1 to 13 hold the thirteen clickable keys and
        // buttons, and 14 to 18 hold the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19 //numBindings
            , sIncludes, sViewsWithIds));
    }

    public ActivityPasswordBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Arguments are not in slot order: slots 11 and 12 come before slots 2 to 10. Reordering
        // either the slots or the parameters must keep each cast paired with the intended field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );

        // Clears tags on exactly the thirteen views that executeBindings gives a listener, plus
        // the root.
        backView.setTag(null);
        deleteView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.key0.setTag(null);
        this.key1.setTag(null);
        this.key2.setTag(null);
        this.key3.setTag(null);
        this.key4.setTag(null);
        this.key5.setTag(null);
        this.key6.setTag(null);
        this.key7.setTag(null);
        this.key8.setTag(null);
        this.key9.setTag(null);
        this.confirmView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment clears bit 0x1 too, but the 0x3 mask in executeBindings makes 0x2 alone
            // enough to reapply the listener.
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
        // Any other id returns false without touching the flags.
        if (9 == variableId) {
            setPassword((PasswordActivity.PasswordKeypadListener) variable);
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
            // Taking and zeroing the flags together means a setPassword during this pass leaves
            // bit 0x1 set for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PasswordActivity.PasswordKeypadListener password = this.password;
        PasswordClickListener passwordPresenterOnCli = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null keypad listener, passwordPresenterOnCli stays null, and all thirteen
                // views below have their click listener removed.
                if (password != null) {
                    // The wrapper is made once and reused; later passes only rebind its presenter.
                    if (clickListener == null) {
                        clickListener = new PasswordClickListener();
                    }
                    passwordPresenterOnCli = clickListener.bind(password);
                }
        }
        // Either bit reapplies the listener to all thirteen views at once. No view is updated on
        // its own.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backView.setOnClickListener(passwordPresenterOnCli);
            this.deleteView.setOnClickListener(passwordPresenterOnCli);
            this.key0.setOnClickListener(passwordPresenterOnCli);
            this.key1.setOnClickListener(passwordPresenterOnCli);
            this.key2.setOnClickListener(passwordPresenterOnCli);
            this.key3.setOnClickListener(passwordPresenterOnCli);
            this.key4.setOnClickListener(passwordPresenterOnCli);
            this.key5.setOnClickListener(passwordPresenterOnCli);
            this.key6.setOnClickListener(passwordPresenterOnCli);
            this.key7.setOnClickListener(passwordPresenterOnCli);
            this.key8.setOnClickListener(passwordPresenterOnCli);
            this.key9.setOnClickListener(passwordPresenterOnCli);
            this.confirmView.setOnClickListener(passwordPresenterOnCli);
        }
    }
    // Listener Stub Implementations

    public static class PasswordClickListener implements View.OnClickListener{
        public PasswordActivity.PasswordKeypadListener presenter;

        /**
         * Returning null for a null presenter lets executeBindings treat this result like the
         * no-listener case.
         */
        public PasswordClickListener bind(PasswordActivity.PasswordKeypadListener presenter) {
            this.presenter = presenter;
            return this.presenter == null ? null : this;
        }

        /**
         * Every key and button reaches the same handler, and the clicked view is the only thing
         * that differs between them.
         */
        @Override
        public void onClick(View view) {
            this.presenter.onClick(view);
        }
    }

}
