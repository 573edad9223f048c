/*
 * Static helpers that load images into ImageViews, or into a view's background, through Glide.
 * Each helper picks its own placeholder and error images, caching and transformation: circle crop,
 * rounded center crop through GlideRoundCenterCropForm, or blur. The shorter overloads fill in
 * defaults and delegate to the longer ones. Resource ids are turned into android.resource URIs by
 * getDrawableURi before loading. Every request is started with the application context rather than
 * with an activity or fragment.
 */
package com.taldazo.jyg.livestreaming.utils.glide;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.app.MyApplication;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Glide加载帮助类
 */

public class GlideUtils {
    /**
     * Created when the class first loads, so MyApplication.getApplication() must already return
     * the application at that point.
     */
    private static RequestManager glide = Glide.with(MyApplication.getApplication());

    /**
     * 设置背景 本地
     *
     * @param view
     */
    public static void setBackgroud(ImageView view, int drawableID) {
        // Defaults to ic_preview_image, which the next overload shows both while loading and on
        // failure.
        setBackgroud(view, drawableID, R.mipmap.ic_preview_image);
    }

    /**
     * 设置背景  本地
     *
     * @param view
     * @param drawableID
     * @param error
     */
    public static void setBackgroud(ImageView view, int drawableID, int error) {
        RequestOptions options = new RequestOptions()
                .placeholder(error)
                .error(error);
        glide.load(getDrawableURi(drawableID)).apply(options).into(view);
    }

    /**
     * 设置背景 URL
     *
     * @param view ImageView
     * @param url  请求的URL
     */
    public static void setBackgroud(ImageView view, String url) {
        // A null url becomes an empty string before delegating, so Uri.parse in the overload never
        // gets null.
        setBackgroud(view, url == null ? "" : url, R.mipmap.ic_preview_image);
    }

    /**
     * 设置视频首屏 Path
     *
     * @param view ImageView
     * @param url  请求的Path
     */
    public static void setBackgroudPath(ImageView view, String url) {
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.ic_preview_image)
                .placeholder(R.mipmap.ic_preview_image)
                .dontAnimate();
        // Unlike the URL overload, the path goes to Glide as a plain String; thumbnail(0.5f) shows
        // a half-size version until the full image is ready.
        glide.load(url == null ? "" : url)
                .apply(options.skipMemoryCache(false))
                .thumbnail(0.5f)
                .into(view);
    }

    /**
     * 设置背景 URL
     *
     * @param view ImageView
     * @param url  请求的URL
     */
    public static void setBackgroud(ImageView view, String url, int errorId) {
        // The same single id serves as both the placeholder and the error image; dontAnimate drops
        // the cross-fade when the image arrives.
        RequestOptions options = new RequestOptions()
                .error(errorId)
                .placeholder(errorId)
                .dontAnimate();
        // 加载图片
        glide.load(Uri.parse(url == null ? "" : url))
                .apply(options.skipMemoryCache(false))
                .thumbnail(0.5f)
                .into(view);
    }

    /**
     * 设置GIF背景
     *
     * @param view
     * @param url
     */
    public static void setBackGroundGif(ImageView view, String url, int errorId) {
        // 加载图片
        glide.load(Uri.parse(url == null ? "" : url))
                .error(errorId)
                .thumbnail(0.5f)
                .into(view);
    }

    /**
     * 设置视频首屏
     *
     * @param view ImageView
     * @param url  请求的URL
     */
    public static void setBackgroudVideo(ImageView view, String url) {
        // No placeholder or error image is set, and memory caching is skipped, so every call
        // decodes again; RESOURCE keeps only the decoded result on disk, not the source data.
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .skipMemoryCache(true);
        glide.load(url)
                .apply(options.diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .addListener(new RequestListener<Drawable>() {
                    // Returning false from both callbacks lets Glide go on with its normal
                    // handling of the target.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        return false;
                    }
                })
                .thumbnail(0.5f)
                .into(view);
    }

    /**
     * 设置圆形头像 Url,直连,不做异常处理
     *
     * @param view ImageView
     * @param url  请求的URL
     */
    public static void setBackgroudCircle(ImageView view, Object url) {
        // Only String and Integer models are handled; any other type, and null, leaves the view
        // untouched.
        if (url instanceof String) {
            setBackgroudCircle(view, (String) url, -1);
        } else if (url instanceof Integer) {
            setBackgroudCircle(view, (int) url, -1);
        }
    }

    /**
     * 设置圆形头像 Url
     *
     * @param view ImageView
     * @param url  请求的URL
     */
    public static void setBackgroudCircle(ImageView view, String url, int errorId) {
        // Neither the disk cache nor the memory cache is used, so each call fetches and decodes
        // the image again.
        RequestOptions requestOptions = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .error(errorId);
        Glide.with(MyApplication.getApplication())
                .load(url)
                .apply(requestOptions)
                .into(view);
    }

    /**
     * 设置圆形头像 R.id.
     *
     * @param view  ImageView
     * @param resId 请求的resId
     */
    public static void setBackgroudCircle(ImageView view, int resId, int errorId) {
        RequestOptions requestOptions = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        Glide.with(MyApplication.getApplication())
                .load(resId)
                .apply(requestOptions)
                .into(view);
    }

    /**
     * 设置视频圆形首屏
     *
     * @param view ImageView
     * @param url  请求的URL
     */
    public static void setBackgroudCircleVideo(ImageView view, String url) {
        // The circle-cropped result is kept on disk through RESOURCE but is not kept in memory.
        RequestOptions requestOptions = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(true);
        Glide.with(MyApplication.getApplication())
                .load(url)
                .apply(requestOptions)
                .into(view);
    }

    /**
     * 设置圆角 URL
     *
     * @param view   ImageView
     * @param url    请求的URL
     * @param radius 圆角的半径
     */
    public static void setBackgroudCircular(ImageView view, String url, int radius) {
        setBackgroudCircular(view, url, radius, R.mipmap.ic_preview_image);
    }

    /**
     * 设置圆角 URL
     *
     * @param view   ImageView
     * @param url    请求的URL
     * @param radius 圆角的半径
     */
    public static void setBackgroudCircular(ImageView view, String url, int radius, int errorId) {
        // The radius is in dp, and GlideRoundCenterCropForm converts it to pixels; override(300,
        // 300) makes the cropped bitmap 300 by 300 pixels whatever the view's size, so the corner
        // radius is applied at that size.
        RequestOptions options = RequestOptions.bitmapTransform(new GlideRoundCenterCropForm(
                MyApplication.getApplication(), radius))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(true).override(300, 300);
        // TextUtils.isEmpty is true for both null and "", and in either case the error resource is
        // loaded as the image itself, so it also gets the rounded corners.
        Glide.with(MyApplication.getApplication())
                .load(TextUtils.isEmpty(url) ? errorId : url)
                .apply(options)
                .into(view);
    }

    /**
     * 设置圆角 R.id.
     *
     * @param view   ImageView
     * @param resId  请求的resID
     * @param radius 圆角的半径
     */
    public static void setBackgroudCircular(ImageView view, int resId, int radius) {
        // The resource is loaded through its android.resource URI with Glide's default caching and
        // no placeholder.
        RequestOptions options = RequestOptions.bitmapTransform(new GlideRoundCenterCropForm(MyApplication.getApplication(), radius));
        Glide.with(MyApplication.getApplication())
                .load(getDrawableURi(resId))
                .apply(options)
                .into(view);
    }

    /**
     * 毛玻璃
     *
     * @param view   ImageView
     * @param url    请求的URL
     * @param errorId 图片加载失败
     */
    public static void setBackGroundBlur(ImageView view, String url, int errorId) {
        // Defaults are a blur radius of 14 and a sampling of 3.
        setBackGroundBlur(view, url, errorId, 14, 3);
    }

    /**
     * 毛玻璃
     *
     * @param view    ImageView
     * @param drawable 请求的drawable
     * @param errorId 图片加载失败
     */
    public static void setBackGroundBlur(ImageView view, int drawable, int errorId) {
        setBackGroundBlur(view, drawable, errorId, 14, 3);
    }

    /**
     * 毛玻璃
     *
     * @param view         ImageView
     * @param url          请求的URL
     * @param errorId      图片加载失败
     * @param blurRadius   模糊半径
     * @param blurSampling 采样率
     */
    public static void setBackGroundBlur(ImageView view, String url, int errorId, int blurRadius, int blurSampling) {
        // The sampling value shrinks the image by that factor before blurring, so a 900 px wide
        // image blurred with sampling 3 is blurred at 300 px wide, which is cheaper and blurs more
        // strongly.
        Glide.with(MyApplication.getApplication())
                .load(url)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(blurRadius, blurSampling)).dontAnimate().skipMemoryCache(false).error(errorId))
                .into(view);
    }

    /**
     * 毛玻璃
     *
     * @param view         ImageView
     * @param drawable      请求的drawable
     * @param errorId      图片加载失败
     * @param blurRadius   模糊半径
     * @param blurSampling 采样率
     */
    public static void setBackGroundBlur(ImageView view, int drawable, int errorId, int blurRadius, int blurSampling) {
        Glide.with(MyApplication.getApplication())
                .load(getDrawableURi(drawable))
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(blurRadius, blurSampling)).dontAnimate().skipMemoryCache(false).error(errorId))
                .into(view);
    }


    /**
     * 设置自定义View背景
     *
     * @param viewBack View
     * @param url      请求的URL
     */
    public static void setViewBack(View viewBack, String url) {
        // A custom target is used so the drawable becomes the view's background instead of an
        // ImageView source.
        Glide.with(MyApplication.getApplication())
                .load(url)
                .into(new CustomViewTarget<View, Drawable>(viewBack) {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation) {
                        viewBack.setBackgroundDrawable(resource);
                    }

                    // On failure nothing changes, so the previous background stays.
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {

                    }

                    @Override
                    protected void onResourceCleared(Drawable placeholder) {
                        // When the request is cleared, the loaded drawable is swapped for the
                        // placeholder so the view stops holding it; no placeholder is set here, so
                        // Glide passes null.
                        viewBack.setBackgroundDrawable(placeholder);
                    }
                });
    }

    /**
     * 获取资源文件的Uri
     *
     * @param id 资源id
     * @return 返回资源文件Uri
     */
    private static Uri getDrawableURi(int id) {
        return Uri.parse("android.resource://"
                + MyApplication.getApplication().getPackageName() + "/" + id);
    }

}
