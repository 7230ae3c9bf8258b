// Stand-in for the UMeng share SDK's picture (com.umeng.socialize.media.UMImage): an image URL to
// share; no real sharing reads it.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String url) {
    }
}
