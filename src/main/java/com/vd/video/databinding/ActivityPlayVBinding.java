/*
 * Declares the three views of the video player layout that a binding for it exposes;
 * ActivityPlayVBindingImpl fills them once in its constructor from the mapped view array, which is
 * why they are final and non-null.
 */
package com.vd.video.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JzvdStd;

/**
 * Base binding for the video player with back and report.
 */
public abstract class ActivityPlayVBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivReport;

    @NonNull
    public final JzvdStd videoPlayer;

    public ActivityPlayVBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack, ImageView ivReport, JzvdStd videoPlayer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivReport = ivReport;
        this.videoPlayer = videoPlayer;
    }
}
