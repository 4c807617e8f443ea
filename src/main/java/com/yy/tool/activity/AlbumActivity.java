/*
 * Lets the user browse one album's media, add picked files and delete selected ones. onCreate
 * injects index, binds the layout, builds the three-column grid adapter over items in setupList
 * and then fills items from Prefs in loadItems. Both changes work the same way: picking files in
 * onActivityResult and deleting in ClickHandler. Each reloads the whole album list from Prefs,
 * edits the entry at index and saves the whole list back. items is the in-memory list the adapter
 * shows, and allSelected records the state of the select-all toggle.
 */
package com.yy.tool.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.common.util.Prefs;
import com.base.core.util.JsonUtil;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.rewind.video.R;
import com.tool.album.bean.Album;
import com.tool.album.bean.AlbumItem;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.yy.tool.adapter.AlbumAdapter;
import com.yy.tool.databinding.ActivityAlbumBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.functions.Action1;

/**
 * Shows and edits the paths of one stored album, selected by index from the album JSON in
 * Prefs.
 */
@Route(path = "/app/album_activity")
public class AlbumActivity extends BaseActivity {
    /**
     * Set by ARouter from the "index" extra and 0 when none was passed; it must be a valid
     * position in the stored album list, or the get calls throw IndexOutOfBoundsException.
     */
    @Autowired
    public int index;
    public ActivityAlbumBinding binding;
    /**
     * Shared with the adapter, so every change here needs a notify call to appear on screen.
     */
    public ArrayList<AlbumItem>items=new ArrayList<>();
    public AlbumAdapter adapter;
    public boolean allSelected = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before setupList and loadItems because both read index.
        ARouter.getInstance().inject(this);
        initWindow();
        binding= DataBindingUtil.setContentView(this,R.layout.activity_album);
        binding.setAlbum(new ClickHandler());
        setupList();
        loadItems();


    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 666 is the request code passed to forResult in openPicker; results for other codes or
        // without RESULT_OK are ignored.
        if (resultCode == RESULT_OK && requestCode == 666) {
            List<String> strings = Matisse.obtainPathResult(data);
            for(int i=0;i<strings.size();i++){
                items.add(new AlbumItem(false,strings.get(i)));
                adapter.notifyDataSetChanged();
            }
            // The picked paths are appended both to items and to the stored album in the same
            // order, so an album with 2 paths plus 3 picked files ends with 5 entries in each.
            ArrayList<Album> videos = (ArrayList<Album>) JsonUtil.jsonToList(Prefs.getAlbumsJson(), Album.class);
            videos.get(index).getPaths().addAll(strings);
            Prefs.saveAlbumsJson(JsonUtil.toJson(videos));

        }
    }

    /**
     * num caps how many files the picker allows, 9 when called from the add button; if permission
     * is refused, only a message is shown and no picker opens.
     */
    public final void openPicker(final Set<MimeType> albums, final int num) {
        hasStoragePermission().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean storagePermission) {
                if (!storagePermission) {
                    showMessage(getString(R.string.weishouquan));
                    return;
                }
                SelectionCreator requirement = Matisse.from(AlbumActivity.this).choose(albums);
                requirement.countable(true);
                requirement.maxSelectable(num);
                requirement.imageEngine(new GlideEngine());
                requirement.forResult(666);
            }
        });
    }
    /**
     * Answers once the user has replied to the system's request, or at once when the permissions
     * are already granted.
     */
    public final Observable<Boolean> hasStoragePermission() {
        return new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    /**
     * Bound to the layout through setAlbum in onCreate; onClick picks the action from the clicked
     * view's id.
     */
    public class ClickHandler{
        public void onClick(View view){
            switch (view.getId()){
                case R.id.back:
                    finish();
                    break;
                case R.id.img_all:
                    // Selecting all turns the delete button on; clearing the selection turns it
                    // off.
                    allSelected=!allSelected;
                    if (allSelected){
                        for(int i=0;i<items.size();i++){
                            items.get(i).setSelected(true);
                        }
                        binding.selectAllView.setImageResource(R.mipmap.img_select);
                        binding.deleteText.setBackgroundResource(R.drawable.btn_del);
                        binding.deleteText.setEnabled(true);
                    }else{
                        for(int i=0;i<items.size();i++){
                            items.get(i).setSelected(false);
                        }
                        binding.selectAllView.setImageResource(R.mipmap.img_unselect);
                        binding.deleteText.setBackgroundResource(R.drawable.btn_del_unenable);
                        binding.deleteText.setEnabled(false);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case R.id.img_add:
                    openPicker(MimeType.ofAll(),9);
                    break;
                case R.id.tv_right:
                    // switchEditMode returns the new mode, and false means edit mode was just
                    // left, so the selections, select-all and the delete button are reset.
                    if (!adapter.switchEditMode()){
                        for(int i=0;i<items.size();i++){
                            items.get(i).setSelected(false);
                        }
                        allSelected=false;
                        binding.selectAllView.setImageResource(R.mipmap.img_unselect);
                        binding.deleteText.setBackgroundResource(R.drawable.btn_del_unenable);
                        binding.deleteText.setEnabled(false);
                        adapter.notifyDataSetChanged();
                        binding.editModeText.setText(getString(R.string.bianji));
                        binding.editModeText.setTextColor(0xFF1979FF);
                        ((View) binding.addView.getParent()).setVisibility(View.VISIBLE);
                        binding.deleteLayout.setVisibility(View.GONE);

                    }else {
                        binding.editModeText.setText(getString(R.string.quxiao));
                        binding.editModeText.setTextColor(0xFFFF4D79);
                        ((View) binding.addView.getParent()).setVisibility(View.GONE);
                        binding.deleteLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.tv_del:
                    // Walking backwards keeps the indices not yet visited valid: with items 1 and
                    // 2 of 4 selected, index 2 is removed before index 1.
                    for(int i=items.size()-1;i>=0;i--){
                        if (items.get(i).isSelected()){
                            items.remove(i);
                        }
                    }
                    showMessage(getString(R.string.shanchuchenggong));
                    adapter.notifyDataSetChanged();
                    binding.deleteText.setBackgroundResource(R.drawable.btn_del_unenable);
                    binding.deleteText.setEnabled(false);
                    // The album's stored paths are replaced by the paths of the items that remain,
                    // so the stored order follows the on-screen order.
                    ArrayList<String>temp=new ArrayList<>();
                    ArrayList<Album> videos = (ArrayList<Album>) JsonUtil.jsonToList(Prefs.getAlbumsJson(), Album.class);
                    for(int i=0;i<items.size();i++){
                        temp.add(items.get(i).getPath());
                    }
                    videos.get(index).setPaths(temp);
                    Prefs.saveAlbumsJson(JsonUtil.toJson(videos));
             break;

            }
        }
    }

    /**
     * Must run before loadItems, which notifies the adapter created here; it also sets the title
     * from the album's name.
     */
    public final void setupList() {
        ArrayList<Album> videos = (ArrayList<Album>) JsonUtil.jsonToList(Prefs.getAlbumsJson(), Album.class);
        binding.titleText.setText(videos.get(index).getName());
        adapter = new AlbumAdapter(this, items, new AlbumAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, boolean isCL) {
                // When the listener's second argument is true, a tap toggles that item's
                // selection; otherwise the item's path is opened in the preview screen as
                // "dataUrl".
                if (isCL){
                    items.get(position).setSelected(!items.get(position).isSelected());
                    // Deselecting any item clears the select-all state, but selecting every item
                    // one by one does not set it.
                    if (!items.get(position).isSelected()){
                        allSelected=false;
                        binding.selectAllView.setImageResource(R.mipmap.img_unselect);
                    }
                    // The delete button is disabled first and re-enabled only if some item is
                    // still selected; for example, deselecting the only selected item leaves it
                    // disabled.
                    binding.deleteText.setBackgroundResource(R.drawable.btn_del_unenable);
                    binding.deleteText.setEnabled(false);
                    for (int i=0;i<items.size();i++){
                        if (items.get(i).isSelected()){
                            binding.deleteText.setBackgroundResource(R.drawable.btn_del);
                            binding.deleteText.setEnabled(true);
                        }
                    }
                    adapter.notifyItemChanged(position);
                }else {
                    ARouter.getInstance().build("/app/preview_activity").withString("dataUrl",items.get(position).getPath()).navigation();
                }
            }
        });
        binding.albumList.setLayoutManager(new GridLayoutManager(this,3));
        binding.albumList.setAdapter(adapter);
    }

    /**
     * Appends the stored paths of the album at index to items, all unselected, so calling it twice
     * would list each path twice.
     */
    public final void loadItems() {
        ArrayList<Album> videos = (ArrayList<Album>) JsonUtil.jsonToList(Prefs.getAlbumsJson(), Album.class);
        ArrayList<String> temp=videos.get(index).getPaths();
        for(int i=0;i<temp.size();i++){
            items.add(new AlbumItem(false,temp.get(i)));
        }
        adapter.notifyDataSetChanged();

    }
}
