/*
 * Stand-in for the MVPArms framework's ImageLoader, written from this app's callers (presenters
 * receive it by injection). Loading is handed to Glide.
 */
package com.jess.arms.http.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
