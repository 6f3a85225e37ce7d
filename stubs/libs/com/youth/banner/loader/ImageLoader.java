package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Replacement for the banner library's image loader: the app says how a page's image is shown. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
