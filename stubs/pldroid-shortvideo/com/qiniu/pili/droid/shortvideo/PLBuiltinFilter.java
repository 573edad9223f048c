// Stand-in for the Qiniu PLDroid short video library (not served by any registry): no camera or renderer here.
package com.qiniu.pili.droid.shortvideo;

/** 内置滤镜：名称与资源中的图标路径（本替身没有渲染器，不提供滤镜） */
public class PLBuiltinFilter {
    private final String name;
    private final String assetFilePath;

    PLBuiltinFilter(String name, String assetFilePath) {
        this.name = name;
        this.assetFilePath = assetFilePath;
    }

    public String getName() {
        return name;
    }

    public String getAssetFilePath() {
        return assetFilePath;
    }
}
