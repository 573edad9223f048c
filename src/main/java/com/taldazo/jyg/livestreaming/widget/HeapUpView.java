/*
 * A LinearLayout subclass that adds no behaviour: each of its four constructors passes its
 * arguments straight to the matching LinearLayout constructor, so it lays out children exactly as
 * a LinearLayout does.
 */
package com.taldazo.jyg.livestreaming.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class HeapUpView extends LinearLayout {

    public HeapUpView(Context context) {
        super(context);
    }

    public HeapUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeapUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HeapUpView(Context context, AttributeSet attrs, int defStyleAttr,
                      int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


}
