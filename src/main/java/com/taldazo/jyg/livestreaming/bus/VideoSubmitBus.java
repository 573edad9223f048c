/*
 * Marker event with one private fixed label and no other state.
 */
package com.taldazo.jyg.livestreaming.bus;

public class VideoSubmitBus {
    private String text="视频上传通知！！";
}
