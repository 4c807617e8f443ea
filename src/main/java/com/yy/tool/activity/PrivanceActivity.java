/*
 * Lists the user's albums in a two-column grid and lets the user create, open, rename and delete
 * them. The list is kept as JSON in Prefs; it is reloaded on every resume and saved again after
 * each change. The same ArrayList instance is handed to the adapter, so editing it and then
 * calling a notify method refreshes the grid. Opening an album routes to /app/album_activity, with
 * the album's position as the index extra.
 */
package com.yy.tool.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.core.util.JsonUtil;
import com.base.common.util.Prefs;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.rewind.video.R;
import com.tool.album.bean.Album;
import com.yy.tool.adapter.PrivanceAdapter;
import com.yy.tool.databinding.ActivityPrivanceBinding;
import com.yy.tool.dialog.CreateAlbumDlg;
import com.yy.tool.dialog.DelAlbumDlg;
import com.yy.tool.dialog.EditAlbumDlg;
import com.yy.tool.dialog.RenameAlbumDlg;

import java.util.ArrayList;

@Route(path = "/app/privance_activity")
public class PrivanceActivity extends BaseActivity {

    public ActivityPrivanceBinding binding;
    /**
     * Shared with the adapter. loadAlbums clears and refills this same instance instead of
     * replacing it, so the adapter keeps seeing the current data.
     */
    public ArrayList<Album> albums = new ArrayList<>();
    public PrivanceAdapter adapter;

    public class PrivanceBackListener {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
            }
        }
    }


    /**
     * Replaces the in-memory list with what Prefs holds, which picks up changes made on other
     * screens when the user comes back here. It needs adapter to exist, and setupList in onCreate
     * creates it before the first onResume.
     */
    public final void loadAlbums() {
        albums.clear();
        albums.addAll(JsonUtil.jsonToList(Prefs.getAlbumsJson(), Album.class));
        adapter.notifyDataSetChanged();
    }

    public final void setupList() {
        adapter = new PrivanceAdapter(this, albums, new PrivanceAdapter.OnAlbumClickListener() {
            @Override
            public void onAlbumClick(int pos) {
                // A position equal to the album count, one past the last album, is handled as the
                // add entry. With three albums, position 3 opens the create dialog and positions 0
                // to 2 open that album.
                if (pos == albums.size()) {
                    //弹出对话框添加相册
                    new CreateAlbumDlg(PrivanceActivity.this, new CreateAlbumDlg.NameListener() {
                        @Override
                        public void onNameConfirmed(String albumName) {
                            //创建相册，更新SP，刷新列表
                            albums.add(new Album(albumName, new ArrayList<String>()));
                            // Saving serializes the whole list, so the stored JSON matches the
                            // in-memory order and contents after each add.
                            Prefs.saveAlbumsJson(JsonUtil.toJson(albums));
                            adapter.notifyDataSetChanged();
                        }
                    }).show();
                } else {
                    //选择查看
                    ARouter.getInstance().build("/app/album_activity").withInt("index", pos).navigation();
                }
            }

            // pos is captured by the nested dialog listeners, so rename and delete act on the
            // position that was clicked when the edit dialog opened.
            @Override
            public void onAlbumEdit(int pos) {
                //弹出对话框编辑操作（重命名删除）
                new EditAlbumDlg(PrivanceActivity.this, new EditAlbumDlg.EditAlbumListener() {
                    @Override
                    public void onRename() {
                        //重命名对话框，更新SP，更新列表
                        new RenameAlbumDlg(PrivanceActivity.this, albums.get(pos).getName(), new RenameAlbumDlg.RenameListener() {
                            @Override
                            public void onNameConfirmed(String name) {
                                //修改名字 更新SP列表
                                albums.get(pos).setName(name);
                                adapter.notifyItemChanged(pos);
                                Prefs.saveAlbumsJson(JsonUtil.toJson(albums));
                            }
                        }).show();
                    }

                    @Override
                    public void onDelete() {
                        //删除对话框 更新SP 更新列表
                        new DelAlbumDlg(PrivanceActivity.this, albums.get(pos).getName(), new DelAlbumDlg.DeleteListener() {
                            @Override
                            public void onConfirm() {
                                // Removal shifts later albums down one position. The full-list
                                // notify redraws every cell so their positions match the list
                                // again.
                                albums.remove(pos);
                                adapter.notifyDataSetChanged();
                                Prefs.saveAlbumsJson(JsonUtil.toJson(albums));
                            }
                        }).show();
                    }
                }).show();
            }

            // Reached through the adapter's own add callback; it creates and saves an album
            // exactly as the add entry in onAlbumClick does.
            @Override
            public void onAddAlbum() {
                new CreateAlbumDlg(PrivanceActivity.this, new CreateAlbumDlg.NameListener() {
                    @Override
                    public void onNameConfirmed(String albumName) {
                        //创建相册，更新SP，刷新列表
                        albums.add(new Album(albumName, new ArrayList<String>()));
                        Prefs.saveAlbumsJson(JsonUtil.toJson(albums));
                        adapter.notifyDataSetChanged();
                    }
                }).show();
            }
        });
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_privance);
        binding.setPrivance(new PrivanceBackListener());
        setupList();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAlbums();
    }
}
