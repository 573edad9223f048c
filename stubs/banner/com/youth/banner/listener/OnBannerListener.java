// Stand-in for the youth Banner 1.4 library (not served by any registry): the page click callback.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position 为被点击图片在 setImages 列表中的下标 */
    void OnBannerClick(int position);
}
