/*
 * A RecyclerView that can cap its own height; the cap is read once from the MaxHeightRecyclerView
 * styleable at construction and applied on every measure pass.
 */
package com.taldazo.jyg.livestreaming.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.taldazo.jyg.livestreaming.R;

public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * Height cap in pixels. A value of 0, which is the default when the attribute is absent, turns
     * the cap off, and so do the negative match_parent and wrap_content values.
     */
    private int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // first attribute of the styleable: the maximum height
        mMaxHeight = array.getLayoutDimension(0, mMaxHeight);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mMaxHeight > 0) {
            // The parent's height spec is replaced, so with a 300 px cap and 800 px of items the
            // list measures 300 px and scrolls.
            heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

}
