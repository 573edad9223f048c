package com.taldazo.jyg.livestreaming.ui.activity;

/**
 * 门店主播首页（usertype "1"）：与 AnchorTerraceInfoActivity 是同一个首页，
 * ButterKnife 沿用父类的绑定。
 */
public class AnchorShopInfoActivity extends AnchorTerraceInfoActivity {
}
