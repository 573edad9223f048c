/*
 * A RecyclerView ItemDecoration whose subclasses return a Decoration for each adapter position.
 * getItemOffsets(Rect, ...) applies its four sizes as item insets, and onDraw asks the same
 * Decoration to paint them. A null Decoration, or a view without an adapter position, gets zero
 * insets and no drawing. The base Decoration paints nothing, while ColorDecoration fills each
 * non-zero side with a colour resource.
 */
package com.taldazo.jyg.livestreaming.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用分割线：子类按位置返回每个item四周的间距（px），ColorDecoration还会用指定颜色填充间距。
 */
public abstract class UniversalItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * One Paint is reused for every child and draw, and its colour is set again on each
     * ColorDecoration draw.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param position item在adapter中的位置
     */
    public abstract Decoration getItemOffsets(int position);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position is never passed to the subclass.
        Decoration decoration = position == RecyclerView.NO_POSITION ? null : getItemOffsets(position);
        if (decoration == null) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(decoration.left, decoration.top, decoration.right, decoration.bottom);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the children currently attached are painted. onDraw runs before the items draw, so
        // fills sit beneath them.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            Decoration decoration = getItemOffsets(position);
            if (decoration != null) {
                decoration.drawItemOffsets(paint, c, child, parent);
            }
        }
    }

    /**
     * item四周的间距（px），默认不绘制
     */
    public static class Decoration {
        /**
         * Sizes in px, read at both measure time and draw time.
         */
        public int left, right, top, bottom;

        /**
         * Package-private, so drawing can only be overridden from within this package.
         */
        void drawItemOffsets(Paint paint, Canvas c, View child, RecyclerView parent) {
        }
    }

    /**
     * 用颜色填充间距的Decoration；无参时间距透明
     */
    public static class ColorDecoration extends Decoration {
        @ColorRes
        private final int colorRes;

        /**
         * A colour of 0 means the spacing is left unpainted.
         */
        public ColorDecoration() {
            this(0);
        }

        public ColorDecoration(@ColorRes int colorRes) {
            this.colorRes = colorRes;
        }

        @Override
        void drawItemOffsets(Paint paint, Canvas c, View child, RecyclerView parent) {
            if (colorRes == 0) {
                return;
            }
            paint.setColor(ContextCompat.getColor(parent.getContext(), colorRes));
            // Translation is added so the fill follows items while they animate.
            int l = child.getLeft() + Math.round(child.getTranslationX());
            int t = child.getTop() + Math.round(child.getTranslationY());
            int r = child.getRight() + Math.round(child.getTranslationX());
            int b = child.getBottom() + Math.round(child.getTranslationY());
            // The left and right strips are stretched by the top and bottom sizes to cover the
            // corners, while the top and bottom strips span only the item's width. Example:
            // left=10 and top=5 with a child at (100,200,300,400) and bottom=0 give a left rect of
            // (90,195,100,400).
            if (left > 0) {
                c.drawRect(l - left, t - top, l, b + bottom, paint);
            }
            if (right > 0) {
                c.drawRect(r, t - top, r + right, b + bottom, paint);
            }
            if (top > 0) {
                c.drawRect(l, t - top, r, t, paint);
            }
            if (bottom > 0) {
                c.drawRect(l, b, r, b + bottom, paint);
            }
        }
    }
}
