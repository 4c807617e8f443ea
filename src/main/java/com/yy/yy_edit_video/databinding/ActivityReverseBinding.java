/*
 * Holds the reverse screen's views and its click handler variable; a concrete subclass fills the
 * fields and decides how the handler reaches the views.
 */
package com.yy.yy_edit_video.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.yy_edit_video.activity.ReverseActivity;

/**
 * Base binding for the reverse screen: the video, done and loading.
 */
public abstract class ActivityReverseBinding extends ViewDataBinding {

    @NonNull
    public final TextView back;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final TextView tvDone;

    @NonNull
    public final VideoView videoView;

    /**
     * Read when clicks are bound; set it through setClickListener so the change is flagged and a
     * rebind is requested.
     */
    @Bindable
    public ReverseActivity.ReverseClickListener reverseHandler;

    /**
     * The fields are final, so the views passed here cannot be swapped later.
     */
    public ActivityReverseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView back, ProgressBar loadingView, TextView tvDone, VideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.loadingView = loadingView;
        this.tvDone = tvDone;
        this.videoView = videoView;
    }

    public abstract void setClickListener(@Nullable ReverseActivity.ReverseClickListener reverseHandler);
}
