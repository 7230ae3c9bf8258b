package com.cy.yyjia.mobilegameh5.dxyx.widget.glideconfig;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads pictures through Glide; a corner radius above 0 rounds them.
 */
public class GlideTool {
    private static GlideTool sInstance;

    public static synchronized GlideTool getInstance() {
        if (sInstance == null) {
            sInstance = new GlideTool();
        }
        return sInstance;
    }

    public void loadImage(Context context, String url, ImageView imageView, int cornerPx) {
        RequestOptions options = cornerPx > 0
                ? RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(cornerPx)))
                : new RequestOptions();
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
