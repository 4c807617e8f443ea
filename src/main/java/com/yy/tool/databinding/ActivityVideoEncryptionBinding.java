/*
 * Declares the close-view reference and the VideoEncryptionCloseListener variable for the video
 * encryption screen's binding; the concrete subclass supplies the view through the constructor and
 * implements setClickHandler to store the handler and trigger a rebind.
 */
package com.yy.tool.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.tool.activity.VideoEncryptionActivity;

/**
 * Base binding for the video encryption screen: the close view plus the click handler variable.
 */
public abstract class ActivityVideoEncryptionBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeView;

    /**
     * When null, the subclass leaves the close view without a click listener.
     */
    @Bindable
    public VideoEncryptionActivity.VideoEncryptionCloseListener clickHandler;

    public ActivityVideoEncryptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeView = closeView;
    }

    public abstract void setClickHandler(@Nullable VideoEncryptionActivity.VideoEncryptionCloseListener clickHandler);
}
