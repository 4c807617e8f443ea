/*
 * Declares the tvGoReverse reference and the ReverseClickHandler variable for the reverse tab's
 * binding; the subclass passes the button to the constructor and implements setClickHandler, which
 * fills reverseHandler and requests a rebind.
 */
package com.yy.tool.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.tool.fragment.ReverseFragment;

/**
 * Base binding for the reverse tab: the button that picks a video.
 */
public abstract class FragmentReverseBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvGoReverse;

    /**
     * Null leaves tvGoReverse with no click listener after the next pass.
     */
    @Bindable
    public ReverseFragment.ReverseClickHandler reverseHandler;

    public FragmentReverseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvGoReverse
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvGoReverse = tvGoReverse;
    }

    public abstract void setClickHandler(@Nullable ReverseFragment.ReverseClickHandler reverseHandler);
}
