/*
 * Shows the album grid: a non-empty URL loads as a center-cropped photo with a visible delete
 * control, and an empty string becomes the add cell with its delete control hidden.
 */
package com.yy.editinformation.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yy.editinformation.R;

import java.util.List;

/**
 * The photo album grid: each URL is a photo with a delete control; an empty entry is the add cell.
 */
public class PhotoAlbumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PhotoAlbumAdapter(int layoutResId, List<String> urls) {
        super(layoutResId, urls);
        // Registers both views so the base adapter's child-click listener fires for taps on the
        // photo and on the delete control.
        addChildClickViewIds(R.id.photo, R.id.delete);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String url) {
        ImageView photo = holder.getView(R.id.photo);
        View delete = holder.getView(R.id.delete);
        if (url.isEmpty()) {
            // Clears any pending Glide load on this recycled view first, so an earlier photo
            // request cannot overwrite the add icon.
            Glide.with(photo.getContext()).clear(photo);
            photo.setImageResource(R.drawable.ic_add_photo);
            delete.setVisibility(View.GONE);
        } else {
            Glide.with(photo.getContext()).load(url).centerCrop().into(photo);
            delete.setVisibility(View.VISIBLE);
        }
    }
}
