package com.taldazo.jyg.livestreaming.widget.zanview;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Hands DivergeView its pictures: an Integer asks for that index (wrapping round the list), any
 * other object for a random one.
 */
public class Provider implements DivergeView.DivergeViewProvider {
    private final List<Bitmap> bitmaps;

    public Provider(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
    }

    @Override
    public Bitmap getBitmap(Object obj) {
        if (bitmaps == null || bitmaps.isEmpty()) return null;
        int index = obj instanceof Integer ? (Integer) obj : (int) (Math.random() * bitmaps.size());
        return bitmaps.get(Math.abs(index) % bitmaps.size());
    }
}
