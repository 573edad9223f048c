/*
 * A Glide transformation that first center-crops the image to the requested size and then redraws
 * it with rounded corners. The radius is given in dp and converted to pixels once, in the
 * constructor. The radius also feeds the disk cache key, equals and hashCode, so images
 * transformed with different radii are cached separately.
 */
package com.taldazo.jyg.livestreaming.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.taldazo.jyg.livestreaming.utils.DensityUtil;

import java.security.MessageDigest;

public class GlideRoundCenterCropForm extends CenterCrop {

    /**
     * Holds the radius in pixels; both constructors overwrite it, and the one-argument constructor
     * uses 10 dp.
     */
    private float radius = 10.0F;

    public GlideRoundCenterCropForm(final Context context) {
        this(context, 10);
    }

    public GlideRoundCenterCropForm(final Context context, int roundingDp) {
        radius = DensityUtil.dp2px(context, roundingDp);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // CenterCrop scales and crops to outWidth by outHeight, and the rounding then runs on that
        // bitmap, so the corners match the final size.
        final Bitmap transform = super.transform(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, transform);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }

        // The pool supplies a reusable bitmap of the same size, and a new one is created only when
        // it returns none; ARGB_8888 keeps an alpha channel, so the corners outside the round rect
        // can stay transparent.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader paints the source pixels inside whatever shape is drawn, so drawRoundRect
        // over the full bounds copies the image with only the corners cut away.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key joins the class name with the float radius, so a 27.5 px radius adds "27.5"
        // after the class name and differs from any other radius.
        messageDigest.update((getClass().getName() + radius).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundCenterCropForm
                && Float.compare(((GlideRoundCenterCropForm) o).radius, radius) == 0;
    }

    @Override
    public int hashCode() {
        // Equal radii have equal float bits, so objects that are equal under equals also get equal
        // hash codes.
        return getClass().getName().hashCode() * 31 + Float.floatToIntBits(radius);
    }

    /**
     * The radius is rounded here, so radii of 27.4 and 27.2 px both give an id ending in "27".
     */
    public String getId() {
        return getClass().getName() + Math.round(radius);
    }
}
