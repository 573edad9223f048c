// Stand-in for the RxPicker library (not served by any registry): one picked image.
package com.caimuhao.rxpicker.bean;

public class ImageItem {
    private final String path;

    public ImageItem(String path) {
        this.path = path;
    }

    /** 图片在本机的文件路径 */
    public String getPath() {
        return path;
    }
}
