/*
 * A RecyclerView that measures its height with no practical limit, so it takes the full height of
 * all its items instead of the space its parent offers.
 */
package com.taldazo.jyg.livestreaming.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义一个RecyclerView
 * 重写RecyclerView的onMeasure方法，使RecyclerView重新计算高度，显示完全条目内容
 */

public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {

        // Integer.MAX_VALUE >> 2 is the largest size that the 30 size bits of a MeasureSpec can
        // hold; any larger value would spill into the mode bits.
        int measureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, measureSpec);

    }
}
