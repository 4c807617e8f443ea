/*
 * Declares the view references and the click-handler variable for the intro screen's binding; a
 * concrete subclass resolves the views, passes them to the constructor and implements
 * setClickHandler to store the handler and schedule a rebind.
 */
package com.yy.tool.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.tool.activity.ShowPasswordActivity;

/**
 * Base binding for the private album intro screen: close and start views plus the click handler variable.
 */
public abstract class ActivityShowPasswordBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeView;

    @NonNull
    public final TextView startView;

    /**
     * Null is allowed; the subclass then removes the click listeners from both views on its next
     * binding pass.
     */
    @Bindable
    public ShowPasswordActivity.ShowPasswordButtonListener clickHandler;

    public ActivityShowPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeView, TextView startView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeView = closeView;
        this.startView = startView;
    }

    public abstract void setClickHandler(@Nullable ShowPasswordActivity.ShowPasswordButtonListener clickHandler);
}
