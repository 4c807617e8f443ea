/*
 * Lists the albums with their names and file counts, followed by one extra "add" cell. The extra
 * cell is the position equal to the album count. For 3 albums the adapter has 4 positions and
 * position 3 is the add cell. An empty list shows only the add cell. Album taps and edit-icon taps
 * report the holder's current position, and the add cell calls onAddAlbum with no position.
 */
package com.yy.tool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rewind.video.R;
import com.tool.album.bean.Album;

import java.util.List;

/**
 * The private albums (name and file count) followed by one "add" cell.
 */
public class PrivanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Album positions index the albums list directly, because the add cell comes last and shifts
     * nothing.
     */
    public interface OnAlbumClickListener {
        void onAlbumClick(int pos);

        void onAlbumEdit(int pos);

        void onAddAlbum();
    }

    private static final int TYPE_ALBUM = 0;
    private static final int TYPE_ADD = 1;

    private final Context context;
    private final List<Album> albums;
    private final OnAlbumClickListener listener;

    public PrivanceAdapter(Context context, List<Album> albums, OnAlbumClickListener listener) {
        this.context = context;
        this.albums = albums;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position just past the last album is the add cell; every earlier position is an
        // album.
        return position == albums.size() ? TYPE_ADD : TYPE_ALBUM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_ADD) {
            return new AddHolder(inflater.inflate(R.layout.item_privance_add, parent, false));
        }
        return new AlbumHolder(inflater.inflate(R.layout.item_privance, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class that onCreateViewHolder built for the view type, not on
        // the position.
        if (holder instanceof AlbumHolder) {
            AlbumHolder albumHolder = (AlbumHolder) holder;
            Album album = albums.get(position);
            albumHolder.name.setText(album.getName());
            // The count is the size of the album's path list, inserted into the album_count
            // string.
            albumHolder.count.setText(context.getString(R.string.album_count, album.getPaths().size()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both listeners read the position when tapped, so a list changed after
                    // binding still reports the current index.
                    listener.onAlbumClick(holder.getAdapterPosition());
                }
            });
            albumHolder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAlbumEdit(holder.getAdapterPosition());
                }
            });
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAddAlbum();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Always one more than the albums, for the add cell.
        return albums.size() + 1;
    }

    public static class AlbumHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView count;
        public final ImageView edit;

        public AlbumHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_album_name);
            count = itemView.findViewById(R.id.tv_album_count);
            edit = itemView.findViewById(R.id.img_edit);
        }
    }

    public static class AddHolder extends RecyclerView.ViewHolder {
        public AddHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
