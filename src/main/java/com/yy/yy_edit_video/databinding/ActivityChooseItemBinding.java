/*
 * Holds the choose screen's views and its click handler for the implementation class. The views
 * are passed in once and the fields are final.
 */
package com.yy.yy_edit_video.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.yy_edit_video.activity.ChooseItemActivity;

/**
 * Base binding for the choose screen: back, the dubbing row and the trim row.
 */
public abstract class ActivityChooseItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView back;

    @NonNull
    public final LinearLayout llCut;

    @NonNull
    public final LinearLayout llPeiyin;

    /**
     * Set only through setClickListener, which the implementation overrides to store the handler
     * here and schedule a rebind.
     */
    @Bindable
    public ChooseItemActivity.ChooseItemClickListener itemEventHandler;

    /**
     * Parameters come in alphabetical field order, not in layout order. The implementation matches
     * each view slot to its parameter.
     */
    public ActivityChooseItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView back, LinearLayout llCut, LinearLayout llPeiyin
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.llCut = llCut;
        this.llPeiyin = llPeiyin;
    }

    public abstract void setClickListener(@Nullable ChooseItemActivity.ChooseItemClickListener itemEventHandler);
}
