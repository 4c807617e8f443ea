/*
 * Holds the dubbing screen's back button, its ListenerVideoView and its click handler for the
 * implementation class. The views are passed in once and the fields are final.
 */
package com.yy.yy_edit_video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.yy_edit_video.activity.DubbingActivity;
import com.yy.yy_edit_video.view.ListenerVideoView;

/**
 * Base binding for the dubbing screen: back and the listening video view.
 */
public abstract class ActivityDubbingBinding extends ViewDataBinding {

    @NonNull
    public final TextView back;

    @NonNull
    public final ListenerVideoView videoView;

    /**
     * Set only through setClickListener, which the implementation overrides to store the handler
     * here and schedule a rebind.
     */
    @Bindable
    public DubbingActivity.DubbingClickListener dubbingHandler;

    /**
     * The two views arrive already located. The implementation passes slot 1 as back and slot 2 as
     * videoView.
     */
    public ActivityDubbingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView back, ListenerVideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.videoView = videoView;
    }

    public abstract void setClickListener(@Nullable DubbingActivity.DubbingClickListener dubbingHandler);
}
