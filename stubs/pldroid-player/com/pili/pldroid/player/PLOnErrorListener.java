// Stand-in for the PLDroid player library (not served by any registry): no decoder or renderer here.
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    int ERROR_CODE_OPEN_FAILED = -2;
    int ERROR_CODE_IO_ERROR = -3;
    int ERROR_CODE_SEEK_FAILED = -4;
    int ERROR_CODE_CACHE_FAILED = -5;

    /** 返回 true 表示已由应用处理 */
    boolean onError(int errorCode);
}
