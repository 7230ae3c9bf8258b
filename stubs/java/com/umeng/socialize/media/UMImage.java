// Stand-in for the UMeng share SDK's picture (com.umeng.socialize.media.UMImage): an image URL or
// resource id to share.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private String mUrl;
    private int mResId;

    public UMImage(Context context, String url) {
        mUrl = url;
    }

    public UMImage(Context context, int resId) {
        mResId = resId;
    }
}
