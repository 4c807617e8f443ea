/*
 * Lets the user pick one MP4 video and hands its path to the reverse-editing screen. A click goes
 * through startReverse to openVideoPicker, which first requests storage permissions with
 * RxPermissions and only then opens the Matisse picker with request code 666. The picker's result
 * comes back in onActivityResult, which routes the first selected path to
 * "/yy_edit_video/reverse_activity" as the "videoPath" extra.
 */
package com.yy.tool.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rewind.video.R;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yy.tool.databinding.FragmentReverseBinding;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.functions.Action1;

public class ReverseFragment extends Fragment {

    public FragmentReverseBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding =  DataBindingUtil.inflate(inflater,R.layout.fragment_reverse,container,false);
        binding.setClickHandler(new ReverseClickHandler());
        return binding.getRoot();
    }

    public class ReverseClickHandler{

        public void onClick(View v){
            switch (v.getId()){
                case R.id.tv_go_reverse:
                    // Limits the picker to MP4 files and a single selection, so the result list is
                    // expected to hold one path.
                    startReverse(ReverseFragment.this, MimeType.of(MimeType.MP4), 1);
                    break;
            }
        }
    }

    /**
     * Static entry point that just forwards to the given fragment's instance picker.
     */
    public static void startReverse(ReverseFragment fragment, Set<MimeType> mimeTypes, int max) {
        fragment.openVideoPicker(mimeTypes, max);
    }

    public final Observable<Boolean> checkStoragePermission() {
        // Both read and write storage permissions are requested together; the observable emits
        // true only if all of them are granted.
        RxPermissions rxPermission = new RxPermissions(getActivity());
        return rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 666 must match the code passed to forResult in openVideoPicker; other codes and
            // cancelled results are ignored.
            if (requestCode == 666) {
                List<String> paths = Matisse.obtainPathResult(data);
                // Only the first path is forwarded, so any further selections would be dropped.
                ARouter.getInstance().build("/yy_edit_video/reverse_activity")
                        .withString("videoPath",paths.get(0))
                        .navigation();
            }
        }
    }

    public final void openVideoPicker(final Set<MimeType> mimeTypes, final int max) {

        // check permission
        checkStoragePermission().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                // On refusal only a toast is shown and the picker is not opened; the user has to
                // grant the permission by hand and tap again.
                if (!granted) {
                    showToast("未授予读写SD卡权限，请手动授权");
                    return;
                }

                SelectionCreator select = Matisse.from(ReverseFragment.this)
                        .choose(mimeTypes);
                // Countable mode numbers the selected items, and maxSelectable caps how many can
                // be chosen, with Glide used to load thumbnails.
                select.countable(true);

                select.maxSelectable(max);

                select.imageEngine(new GlideEngine());

                select.forResult(666);
            }
        });
    }

    public final void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
