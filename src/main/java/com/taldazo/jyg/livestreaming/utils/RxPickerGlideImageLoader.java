/*
 * Glide-backed image loader for the RxPicker library. The constructor used decides between a
 * circular crop, rounded corners of size dp, or a plain centre crop. All three load the url at the
 * picker's requested width and height and show a preview placeholder drawable if loading fails.
 * The circular and rounded styles turn off both memory and disk caching, so each display loads and
 * decodes the image again.
 */
package com.taldazo.jyg.livestreaming.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.caimuhao.rxpicker.utils.RxPickerImageLoader;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.app.MyApplication;

public class RxPickerGlideImageLoader implements RxPickerImageLoader {

    /**
     * Corner radius in dp, converted to pixels when drawn. Zero, the default, means no rounding.
     */
    private int size;//圆角大小
    private boolean iscricle;//是否圆形


    public RxPickerGlideImageLoader() {
    }

    public RxPickerGlideImageLoader(int size) {
        this.size = size;
    }

    public RxPickerGlideImageLoader(boolean iscricle) {
        this.iscricle = iscricle;
    }

    @Override
    public void display(ImageView imageView, String url, int width, int height) {
        // The circle style is checked first. Each constructor sets only one field, so the styles
        // are exclusive, and the no-argument constructor gives the plain style.
        if (iscricle) {
            setImgCircle(imageView, url, width, height);
        } else if (size > 0) {
            setImgCircular(imageView, url, width, height);
        } else {
            setImg(imageView, url, width, height);
        }
    }

    private void setImg(ImageView imageView, String url, int width, int height) {
        RequestOptions options = new RequestOptions()
                .error(R.drawable.ic_preview_image)
                .centerCrop();
        // Decodes at the size the picker asks for instead of the view's measured size.
        options.override(width, height);
        Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
    }

    private void setImgCircle(ImageView imageView, String url, int width, int height) {

        RequestOptions options = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .error(R.drawable.ic_preview_image)
                .centerCrop();
        options.override(width, height);
        Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
    }

    private void setImgCircular(ImageView imageView, String url, int width, int height) {

        // The radius is converted from dp to pixels with the application context on every call.
        RequestOptions options = RequestOptions
                .bitmapTransform(new RoundedCorners(DensityUtil.dp2px(MyApplication.getApplication(), size)))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .error(R.drawable.ic_preview_image)
                .centerCrop();

        options.override(width, height);

        Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
    }


}
