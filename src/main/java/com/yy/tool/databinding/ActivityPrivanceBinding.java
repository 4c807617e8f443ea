/*
 * Declares the binding for the privance screen: a back image and a recycler view fixed at
 * construction, and a bindable back listener set through the abstract setPrivance.
 */
package com.yy.tool.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yy.tool.activity.PrivanceActivity;

public abstract class ActivityPrivanceBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Null until a subclass's setPrivance stores a value; that subclass decides how it reaches the
     * back view.
     */
    @Bindable
    public PrivanceActivity.PrivanceBackListener privance;

    public ActivityPrivanceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backView, RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.recyclerView = recyclerView;
    }

    public abstract void setPrivance(@Nullable PrivanceActivity.PrivanceBackListener privance);

}
