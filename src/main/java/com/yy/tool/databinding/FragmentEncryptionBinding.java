/*
 * Declares the entry-button reference and the EncryptionClickHandler variable for the Encryption
 * tab's binding; the subclass resolves the button, hands it to the constructor and implements
 * setClickHandler to store the handler and request a rebind.
 */
package com.yy.tool.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.tool.fragment.EncryptionFragment;

/**
 * Base binding for the Encryption tab: the entry button plus the click handler variable.
 */
public abstract class FragmentEncryptionBinding extends ViewDataBinding {

    @NonNull
    public final TextView goEncryptionView;

    /**
     * Null means the button gets no click listener on the next pass.
     */
    @Bindable
    public EncryptionFragment.EncryptionClickHandler clickHandler;

    public FragmentEncryptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView goEncryptionView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goEncryptionView = goEncryptionView;
    }

    public abstract void setClickHandler(@Nullable EncryptionFragment.EncryptionClickHandler clickHandler);
}
