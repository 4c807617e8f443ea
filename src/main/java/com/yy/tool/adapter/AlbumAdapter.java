/*
 * Shows an album's items as center-cropped thumbnails in a RecyclerView. A single edit-mode flag
 * decides whether every cell shows its selection icon. A tap reports the current position and that
 * flag to the listener, and the listener decides whether to toggle or open. The items list is
 * shared, not copied, so after changing selection the caller must notify the adapter.
 */
package com.yy.tool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rewind.video.R;
import com.tool.album.bean.AlbumItem;

import java.util.List;

/**
 * The files of one album as thumbnails; in edit mode each cell shows its selection and a tap
 * toggles it (isCL true), otherwise a tap opens the file (isCL false).
 */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.ViewHolder> {

    public interface OnItemClickListener {
        /**
         * isCL is the edit mode at the time of the tap: true means toggle the selection, false
         * means open the item.
         */
        void onItemClick(int position, boolean isCL);
    }

    private final Context context;
    private final List<AlbumItem> items;
    private final OnItemClickListener listener;
    private boolean editMode;

    public AlbumAdapter(Context context, List<AlbumItem> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Flips the mode and rebinds every cell, so all selection icons appear or hide together. It
     * returns the new mode, for example true after the first call.
     */
    public boolean switchEditMode() {
        editMode = !editMode;
        notifyDataSetChanged();
        return editMode;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_album, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        AlbumItem item = items.get(position);
        Glide.with(context).load(item.getPath()).centerCrop().into(holder.thumb);
        if (editMode) {
            holder.select.setVisibility(View.VISIBLE);
            // Reads the item's own selected flag, so the icon matches whatever the listener last
            // stored.
            holder.select.setImageResource(item.isSelected() ? R.mipmap.img_select : R.mipmap.img_unselect);
        } else {
            holder.select.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time, not the bound one, so moves after binding are
                // accounted for. editMode is read when the tap happens.
                listener.onItemClick(holder.getAdapterPosition(), editMode);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumb;
        public final ImageView select;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.img_thumb);
            select = itemView.findViewById(R.id.img_check);
        }
    }
}
