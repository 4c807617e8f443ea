/*
 * Lets the user pick one MP4 video and forwards its path to a dubbing or a trimming screen. A
 * click on either entry first stores the chosen action in mode and then calls launchPicker.
 * launchPicker asks for storage permission before it opens the Matisse picker with request code
 * 666. When the picker returns OK, onActivityResult reads mode to choose the ARouter route and
 * passes the first selected path as the "videoPath" extra. The order matters because mode must
 * already be set when the result comes back.
 */
package com.yy.yy_edit_video.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yy.yy_edit_video.R;
import com.yy.yy_edit_video.databinding.ActivityChooseItemBinding;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.functions.Action1;

public class ChooseItemActivity extends BaseActivity {

    public ActivityChooseItemBinding binding;
    /**
     * Chosen action: 0 is none, 1 is dubbing and 2 is trimming. The click listener sets it before
     * the picker opens, and onActivityResult reads it afterwards; any other value makes the result
     * handler ignore the picked file.
     */
    public int mode = 0 ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_item);
        binding.setClickListener(new ChooseItemClickListener());
    }

    /**
     * Emits the outcome of asking for both storage read and write permission. Only the subscriber
     * in launchPicker acts on it.
     */
    public final Observable<Boolean> requestStoratePermission(){
        return new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Opens the Matisse picker limited to the given MIME types and at most maxNum items. It
     * does not open when the permission check answers false.
     */
    public final void launchPicker(final Set<MimeType> set, final int maxNum) {
        requestStoratePermission().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean hasStoragePermission) {
                if (!hasStoragePermission) {
                    showToast("未授予读写SD卡权限，请手动授权");
                    return;
                }
                SelectionCreator selectionCreator = Matisse.from(ChooseItemActivity.this)
                        .choose(set) ;
                selectionCreator.countable(true) ;
                selectionCreator.maxSelectable(maxNum) ;
                selectionCreator.imageEngine(new GlideEngine());// 图片加载引擎
                // 666 links this request to the check in onActivityResult, so changing one means
                // changing the other.
                selectionCreator.forResult(666);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 666) {
            if (requestCode <= 0) return;
            // Paths of the selected files. Both click branches pass maxNum 1, so index 0 is the
            // one selection.
            List<String> result = Matisse.obtainPathResult(data);
            switch (mode) {
                case 1: // 配音
                    ARouter.getInstance().build("/yy_edit_video/dubbing_activity")
                            .withString("videoPath",result.get(0))
                            .navigation();
                    break;
                case 2: // 裁剪
                    ARouter.getInstance().build("/yy_edit_video/trim_video_activity")
                            .withString("videoPath",result.get(0))
                            .navigation();
                    break;
            }
        }
    }

    /**
     * Bound to the layout through data binding. Each branch matches a view id from
     * activity_choose_item, and any other id is ignored.
     */
    public class ChooseItemClickListener {
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.back) {
                finish();
            }else if (id == R.id.ll_peiyin){ // 配音
                mode = 1;
                launchPicker(MimeType.of(MimeType.MP4),1);
            }else if (id == R.id.ll_cut){ // 裁剪
                mode = 2;
                launchPicker(MimeType.of(MimeType.MP4),1);
            }
        }
    }
}
