package com.shared.file.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dasc.base_self_innovate.base_.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Reads a picked image and writes it back as a JPEG in the app's cache folder for upload.
 */
public class ImageUtil {

    public static Bitmap readImage(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static String saveImage(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        File file = new File(BaseApplication.getInstance().getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return "";
        }
        return file.getAbsolutePath();
    }
}
