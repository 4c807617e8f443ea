/*
 * Holds the views of the speed screen and its click handler for the implementation class: a video
 * view, five speed buttons each with a marker view, a done button, a back button and a loading
 * bar. The views are passed in once and the fields are final, so code that changes the screen
 * state works on these same objects.
 */
package com.yy.yy_edit_video.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.yy_edit_video.activity.PIPVideoActivity;

/**
 * Base binding for the speed screen: the video, five speed buttons with their markers, done and loading.
 */
public abstract class ActivityPIPVideoBinding extends ViewDataBinding {

    @NonNull
    public final TextView back;

    /**
     * flSpeed1 to flSpeed5 are the clickable speed buttons. In the implementation, these five,
     * back and tvDone are the views that get the click listener.
     */
    @NonNull
    public final FrameLayout flSpeed1;

    @NonNull
    public final FrameLayout flSpeed2;

    @NonNull
    public final FrameLayout flSpeed3;

    @NonNull
    public final FrameLayout flSpeed4;

    @NonNull
    public final FrameLayout flSpeed5;

    @NonNull
    public final ProgressBar loadingView;

    /**
     * speedIndicator1 to speedIndicator5 are plain Views found by id. The binding gives them no
     * listener; it only exposes them to the screen's code.
     */
    @NonNull
    public final View speedIndicator1;

    @NonNull
    public final View speedIndicator2;

    @NonNull
    public final View speedIndicator3;

    @NonNull
    public final View speedIndicator4;

    @NonNull
    public final View speedIndicator5;

    @NonNull
    public final TextView tvDone;

    @NonNull
    public final VideoView videoView;

    /**
     * Set only through setClickListener, which the implementation overrides to store the handler
     * here and schedule a rebind.
     */
    @Bindable
    public PIPVideoActivity.PIPVideoClickListener pipHandler;

    /**
     * Parameters come in alphabetical field order, not in layout order. The implementation matches
     * each of the fifteen view slots to its parameter.
     */
    public ActivityPIPVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView back, FrameLayout flSpeed1, FrameLayout flSpeed2, FrameLayout flSpeed3, FrameLayout flSpeed4, FrameLayout flSpeed5, ProgressBar loadingView, View speedIndicator1, View speedIndicator2, View speedIndicator3, View speedIndicator4, View speedIndicator5, TextView tvDone, VideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.flSpeed1 = flSpeed1;
        this.flSpeed2 = flSpeed2;
        this.flSpeed3 = flSpeed3;
        this.flSpeed4 = flSpeed4;
        this.flSpeed5 = flSpeed5;
        this.loadingView = loadingView;
        this.speedIndicator1 = speedIndicator1;
        this.speedIndicator2 = speedIndicator2;
        this.speedIndicator3 = speedIndicator3;
        this.speedIndicator4 = speedIndicator4;
        this.speedIndicator5 = speedIndicator5;
        this.tvDone = tvDone;
        this.videoView = videoView;
    }

    public abstract void setClickListener(@Nullable PIPVideoActivity.PIPVideoClickListener pipHandler);
}
