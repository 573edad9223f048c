// Stand-in for the youth Banner 1.4 library (not served by any registry): the constants the app passes.
package com.youth.banner;

public class BannerConfig {
    /** 圆点指示器 */
    public static final int CIRCLE_INDICATOR = 1;
    /** 指示器居中 */
    public static final int CENTER = 6;
}
