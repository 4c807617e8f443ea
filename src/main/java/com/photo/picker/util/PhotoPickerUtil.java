/*
 * Starts one of two pickers for a single image, each tagged with its own request code so
 * onActivityResult can tell camera results (3) from album results (2).
 */
package com.photo.picker.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;

import java.io.File;

/**
 * Opens the camera or the album for one image; the result comes back to the activity's
 * onActivityResult, which reads the path with Matisse.obtainPathResult.
 */
public class PhotoPickerUtil {

    public static final int REQUEST_ALBUM = 2;
    public static final int REQUEST_CAMERA = 3;

    public static void openCamera(Activity activity) {
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files folder is used instead.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The timestamp puts each capture in a new file instead of overwriting the previous one.
        File file = new File(dir == null ? activity.getFilesDir() : dir, "camera_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public static void openAlbum(Activity activity) {
        SelectionCreator creator = Matisse.from(activity).choose(MimeType.ofImage(), false);
        creator.maxSelectable(1);
        creator.forResult(REQUEST_ALBUM);
    }
}
