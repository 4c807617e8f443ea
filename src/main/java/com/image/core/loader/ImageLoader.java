package com.image.core.loader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Loads an image URL into a view through Glide, optionally cropped to a circle.
 */
public class ImageLoader {
    public static void load(ImageView imageView, String url, boolean circle) {
        RequestBuilder<Drawable> request = Glide.with(imageView.getContext()).load(url);
        if (circle) {
            request = request.circleCrop();
        }
        request.into(imageView);
    }
}
