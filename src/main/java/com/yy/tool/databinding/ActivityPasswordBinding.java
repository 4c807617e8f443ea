/*
 * Declares the password screen's binding: final references to back, delete, the ten digit keys,
 * confirm, the title and four dot views, plus the bindable keypad listener. A concrete subclass
 * builds it from the inflated layout and wires the listener to the views.
 */
package com.yy.tool.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.tool.activity.PasswordActivity;

/**
 * Base binding for the password keypad: back, delete, the ten digit keys, OK, the title and the
 * four password dots, plus the keypad listener variable.
 */
public abstract class ActivityPasswordBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backView;

    @NonNull
    public final ImageView deleteView;

    /**
     * key0 to key9 are named by the digit each key shows, not by their order on screen.
     */
    @NonNull
    public final TextView key0;

    @NonNull
    public final TextView key1;

    @NonNull
    public final TextView key2;

    @NonNull
    public final TextView key3;

    @NonNull
    public final TextView key4;

    @NonNull
    public final TextView key5;

    @NonNull
    public final TextView key6;

    @NonNull
    public final TextView key7;

    @NonNull
    public final TextView key8;

    @NonNull
    public final TextView key9;

    @NonNull
    public final ImageView confirmView;

    @NonNull
    public final TextView tvTitle;

    /**
     * dot1 is typed as a plain View while dot2 to dot4 are TextViews, so only the view methods
     * common to all four can be used on them together.
     */
    @NonNull
    public final View dot1;

    @NonNull
    public final TextView dot2;

    @NonNull
    public final TextView dot3;

    @NonNull
    public final TextView dot4;

    /**
     * Set through setPassword by a concrete subclass, which links it to the views' clicks.
     */
    @Bindable
    public PasswordActivity.PasswordKeypadListener password;

    /**
     * The view arguments are bound by position. A subclass that passes two of them in the wrong
     * order would swap those fields, for example key1 and key2, without any compile error, since
     * they share a type.
     */
    public ActivityPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backView, ImageView deleteView, TextView key0, TextView key1, TextView key2
        , TextView key3, TextView key4, TextView key5, TextView key6, TextView key7, TextView key8
        , TextView key9, ImageView confirmView, TextView tvTitle, View dot1, TextView dot2
        , TextView dot3, TextView dot4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.deleteView = deleteView;
        this.key0 = key0;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
        this.key9 = key9;
        this.confirmView = confirmView;
        this.tvTitle = tvTitle;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.dot3 = dot3;
        this.dot4 = dot4;
    }

    /**
     * Implementations store the listener and schedule a rebind so the click handlers see the new
     * value.
     */
    public abstract void setPassword(@Nullable PasswordActivity.PasswordKeypadListener password);
}
