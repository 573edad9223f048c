// Stand-in for the RxPicker library (not served by any registry): a small working image picker.
// RxPicker.of()...start(activity) opens RxPickerActivity; the images chosen there are emitted once.
package com.caimuhao.rxpicker;

import android.app.Activity;
import android.content.Intent;

import com.caimuhao.rxpicker.bean.ImageItem;
import com.caimuhao.rxpicker.utils.RxPickerImageLoader;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPicker {

    private static RxPickerImageLoader imageLoader;
    // 正在进行的一次选择：它的设置和等待结果的订阅者
    private static RxPicker current;
    private static ObservableEmitter<List<ImageItem>> emitter;

    boolean single = true;
    int minValue = 1;
    int maxValue = 9;
    boolean camera;

    public static void init(RxPickerImageLoader loader) {
        imageLoader = loader;
    }

    public static RxPicker of() {
        return new RxPicker();
    }

    /** true：点一张图即返回；false：多选，点“确定”返回 */
    public RxPicker single(boolean single) {
        this.single = single;
        return this;
    }

    /** 多选时最少、最多可选的张数 */
    public RxPicker limit(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        return this;
    }

    /** 是否在第一格提供拍照 */
    public RxPicker camera(boolean camera) {
        this.camera = camera;
        return this;
    }

    /** 打开选择页；选好后发出所选图片并结束，取消则直接结束 */
    public Observable<List<ImageItem>> start(Activity activity) {
        return Observable.create(e -> {
            finish(null);
            current = this;
            emitter = e;
            activity.startActivity(new Intent(activity, RxPickerActivity.class));
        });
    }

    static RxPickerImageLoader getImageLoader() {
        return imageLoader;
    }

    static RxPicker current() {
        return current;
    }

    /** 结束当前这次选择；items 为 null 表示取消 */
    static void finish(List<ImageItem> items) {
        ObservableEmitter<List<ImageItem>> e = emitter;
        emitter = null;
        current = null;
        if (e != null && !e.isDisposed()) {
            if (items != null) {
                e.onNext(items);
            }
            e.onComplete();
        }
    }
}
