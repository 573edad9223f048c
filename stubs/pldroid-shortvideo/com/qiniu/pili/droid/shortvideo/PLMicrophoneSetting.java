// Stand-in for the Qiniu PLDroid short video library (not served by any registry): no camera or renderer here.
package com.qiniu.pili.droid.shortvideo;

/** 麦克风采集参数（使用默认值） */
public class PLMicrophoneSetting {
}
