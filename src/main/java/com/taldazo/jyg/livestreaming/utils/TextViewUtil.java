/*
 * Adds a strikethrough or an underline to a TextView's text by setting its paint flags.
 */
package com.taldazo.jyg.livestreaming.utils;

import android.graphics.Paint;
import android.widget.TextView;

public class TextViewUtil {

    public static void setMiddleLine(TextView tv) { // 文字中间加线
        // setFlags replaces every paint flag, so this drops an earlier underline and clears
        // anti-aliasing, which the next line turns back on.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv.getPaint().setAntiAlias(true);//抗锯齿
    }

    public static void setBottomLine(TextView tv) {//文字下边加下滑线
        tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv.getPaint().setAntiAlias(true);//抗锯齿
    }

}
