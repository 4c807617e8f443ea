/*
 * Declares the nickname input, back button and save button of the edit-user-info layout together
 * with an EditHandler variable; a concrete subclass resolves the views, passes them to the
 * constructor and implements setEditHandler.
 */
package com.yy.tool.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.tool.activity.EditUserInfoActivity;

/**
 * Base binding for the edit-user-info screen: back, the nickname input, save, and the handler
 * variable.
 */
public abstract class GgEditUserInfoBinding extends ViewDataBinding {

    /**
     * Stored only as a reference; nothing in this class reads or writes its text.
     */
    @NonNull
    public final EditText etNickname;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvSave;

    /**
     * Nullable; setEditHandler is the setter subclasses implement for it.
     */
    @Bindable
    public EditUserInfoActivity.EditHandler editHandler;

    public GgEditUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etNickname, ImageView ivBack, TextView tvSave
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etNickname = etNickname;
        this.ivBack = ivBack;
        this.tvSave = tvSave;
    }

    public abstract void setEditHandler(@Nullable EditUserInfoActivity.EditHandler editHandler);
}
