// Stand-in for the RxPicker library (not served by any registry): how the picker has its thumbnails drawn.
package com.caimuhao.rxpicker.utils;

import android.widget.ImageView;

public interface RxPickerImageLoader {
    void display(ImageView imageView, String url, int width, int height);
}
