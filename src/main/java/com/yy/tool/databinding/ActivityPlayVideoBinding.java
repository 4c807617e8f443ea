/*
 * Declares the video player screen's binding: the back view, the VideoView, and the bindable back
 * listener that a concrete subclass attaches to the back view.
 */
package com.yy.tool.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.tool.activity.PlayVideoActivity;

/**
 * Base binding for the video player screen: the back view, the video view and the back listener
 * variable.
 */
public abstract class ActivityPlayVideoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backView;

    @NonNull
    public final VideoView videoView;

    /**
     * Stored by setPlayVideo in the subclass; it handles the back view's click.
     */
    @Bindable
    public PlayVideoActivity.PlayVideoBackListener playVideo;

    /**
     * The concrete binding passes the views found in the inflated layout, back view first, then
     * the video view.
     */
    public ActivityPlayVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backView, VideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.videoView = videoView;
    }

    public abstract void setPlayVideo(@Nullable PlayVideoActivity.PlayVideoBackListener playVideo);
}
