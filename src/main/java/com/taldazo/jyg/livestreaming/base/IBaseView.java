package com.taldazo.jyg.livestreaming.base;

/**
 * Loading and toast operations a view exposes; BasicFragment implements them.
 */
public interface IBaseView {

    void showLoading();

    void hideLoading();

    void toastShort(String msg);

    void toastLong(String msg);
}
