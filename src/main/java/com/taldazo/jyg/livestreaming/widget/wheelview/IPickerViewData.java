/*
 * Supplies the text a picker wheel shows for each item.
 */
package com.taldazo.jyg.livestreaming.widget.wheelview;

/**
 * 选择器的数据源
 */
public interface IPickerViewData {
    String getPickerViewText();
}
