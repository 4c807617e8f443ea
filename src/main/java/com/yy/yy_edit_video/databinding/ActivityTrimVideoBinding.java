/*
 * Holds the trim screen's views, including the start and end text fields, and the trim click
 * handler that a concrete subclass wires to the views.
 */
package com.yy.yy_edit_video.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.yy_edit_video.activity.TrimVideoActivity;

/**
 * Base binding for the trim screen: the video, start and end seconds, done and loading.
 */
public abstract class ActivityTrimVideoBinding extends ViewDataBinding {

    @NonNull
    public final TextView back;

    @NonNull
    public final EditText etEnd;

    @NonNull
    public final EditText etStart;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final TextView tvDone;

    @NonNull
    public final VideoView videoView;

    /**
     * Set it through setClickListener so the change is flagged and a rebind is requested.
     */
    @Bindable
    public TrimVideoActivity.TrimClickListener trimHandler;

    /**
     * etEnd comes before etStart in this parameter list, so callers must pass the end field first.
     */
    public ActivityTrimVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView back, EditText etEnd, EditText etStart, ProgressBar loadingView, TextView tvDone, VideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.etEnd = etEnd;
        this.etStart = etStart;
        this.loadingView = loadingView;
        this.tvDone = tvDone;
        this.videoView = videoView;
    }

    public abstract void setClickListener(@Nullable TrimVideoActivity.TrimClickListener trimHandler);
}
