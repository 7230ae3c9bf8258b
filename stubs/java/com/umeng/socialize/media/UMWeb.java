// Stand-in for the UMeng share SDK's web link (com.umeng.socialize.media.UMWeb): takes the URL,
// title, description and thumbnail to share; no real sharing reads them.
package com.umeng.socialize.media;

public class UMWeb {
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
