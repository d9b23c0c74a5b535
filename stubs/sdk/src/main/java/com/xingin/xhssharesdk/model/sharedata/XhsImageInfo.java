// Stand-in for the Xiaohongshu share SDK com.xingin.xhssharesdk.model.sharedata.XhsImageInfo (a note's images).
package com.xingin.xhssharesdk.model.sharedata;

import java.util.List;

public class XhsImageInfo {
    private final List<XhsImageResourceData> imageDataList;

    public XhsImageInfo(List<XhsImageResourceData> imageDataList) {
        this.imageDataList = imageDataList;
    }

    public List<XhsImageResourceData> getImageDataList() {
        return imageDataList;
    }
}
