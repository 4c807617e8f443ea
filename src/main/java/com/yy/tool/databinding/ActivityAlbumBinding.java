/*
 * Declares the album screen's binding: eight view references fixed at construction and one
 * bindable click handler that a subclass must store and apply through setAlbum.
 */
package com.yy.tool.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yy.tool.activity.AlbumActivity;

public abstract class ActivityAlbumBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backView;

    @NonNull
    public final ImageView addView;

    @NonNull
    public final ImageView selectAllView;

    @NonNull
    public final LinearLayout deleteLayout;

    @NonNull
    public final RecyclerView albumList;

    @NonNull
    public final TextView deleteText;

    @NonNull
    public final TextView editModeText;

    @NonNull
    public final TextView titleText;

    /**
     * Holds the handler last passed to setAlbum. The subclass reads it on each rebind; a null
     * value leaves the clickable views with no listener.
     */
    @Bindable
    public AlbumActivity.ClickHandler album;

    /**
     * Each view argument goes straight into its final field, so callers must pass them in exactly
     * this order. Passing two ImageViews the other way round would swap backView, addView and
     * selectAllView.
     */
    public ActivityAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backView, ImageView addView, ImageView selectAllView, LinearLayout deleteLayout
        , RecyclerView albumList, TextView deleteText, TextView editModeText, TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.addView = addView;
        this.selectAllView = selectAllView;
        this.deleteLayout = deleteLayout;
        this.albumList = albumList;
        this.deleteText = deleteText;
        this.editModeText = editModeText;
        this.titleText = titleText;
    }

    public abstract void setAlbum(@Nullable AlbumActivity.ClickHandler album);
}
