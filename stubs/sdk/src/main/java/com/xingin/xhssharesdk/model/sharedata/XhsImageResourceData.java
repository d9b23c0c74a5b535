// Stand-in for the Xiaohongshu share SDK com.xingin.xhssharesdk.model.sharedata.XhsImageResourceData (one image by uri).
package com.xingin.xhssharesdk.model.sharedata;

import android.net.Uri;

public class XhsImageResourceData {
    private final Uri uri;

    public XhsImageResourceData(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
