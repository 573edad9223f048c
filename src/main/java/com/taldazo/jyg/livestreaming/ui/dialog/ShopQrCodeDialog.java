package com.taldazo.jyg.livestreaming.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.utils.dialog.dialogfragment.BaseDialog;
import com.taldazo.jyg.livestreaming.utils.dialog.dialogfragment.ViewHolder;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;

/**
 * Card with the shop's avatar, name, description and the shop QR code fetched from the server.
 */
public class ShopQrCodeDialog extends BaseDialog {

    public static ShopQrCodeDialog newInstance() {
        ShopQrCodeDialog dialog = new ShopQrCodeDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFull", false);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseDialog dialog) {
        ImageView ivAvatar = holder.getView(R.id.ivAvatar);
        String avatar = UserInfo.getInstance().getAvatar();
        GlideUtils.setBackgroudCircle(ivAvatar, TextUtils.isEmpty(avatar) ? R.mipmap.icon_default_avatar : avatar);
        holder.setText(R.id.tvShopName, UserInfo.getInstance().getNickName());
        holder.setText(R.id.tvDesc, UserInfo.getInstance().getDesc());
        // The code image arrives later; the view may be gone by then if the dialog was closed.
        UserInfo.getInstance().getQrCode(bitmap -> {
            if (isAdded()) ((ImageView) holder.getView(R.id.ivQrCode)).setImageBitmap(bitmap);
        });
        holder.getView(R.id.ivClose).setOnClickListener(v -> dismiss());
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_shop_qrcode;
    }
}
