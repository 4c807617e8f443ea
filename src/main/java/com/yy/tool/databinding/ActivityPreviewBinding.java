/*
 * Declares the preview screen's binding: a back image, a content image and a video view fixed at
 * construction, plus one bindable close listener that a subclass applies through setPreview.
 */
package com.yy.tool.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.tool.activity.PreviewActivity;

public abstract class ActivityPreviewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backView;

    @NonNull
    public final ImageView contentImage;

    @NonNull
    public final VideoView videoView;

    @Bindable
    public PreviewActivity.PreviewCloseListener preview;

    /**
     * Views are stored in parameter order, so callers must pass contentImage before videoView even
     * where their slots run the other way.
     */
    public ActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backView, ImageView contentImage, VideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.contentImage = contentImage;
        this.videoView = videoView;
    }

    public abstract void setPreview(@Nullable PreviewActivity.PreviewCloseListener preview);
}
