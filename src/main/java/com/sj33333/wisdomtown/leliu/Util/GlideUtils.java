/*
 * Loads an image from a URL into an ImageView cropped to a circle, showing the sj_usericon
 * placeholder until the image arrives.
 */
package com.sj33333.wisdomtown.leliu.Util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sj33333.wisdomtown.leliu.R;

public class GlideUtils {
    public static void LoadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.sj_usericon))
                .into(imageView);
    }
}
