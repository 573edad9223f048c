// Stand-in for the PLDroid player library (not served by any registry): no decoder or renderer here.
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    void onInfo(int what, int extra);
}
