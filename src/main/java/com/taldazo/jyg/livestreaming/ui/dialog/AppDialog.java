/*
 * Shows the current user's shop card, with the avatar, nickname, description and QR code all read
 * from the UserInfo singleton, plus a close icon that dismisses it. The QR bitmap arrives through
 * a callback, so it can appear after the rest of the card.
 */
package com.taldazo.jyg.livestreaming.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.utils.dialog.dialogfragment.BaseDialog;
import com.taldazo.jyg.livestreaming.utils.dialog.dialogfragment.ViewHolder;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;

public class AppDialog extends BaseDialog {

    public static AppDialog newInstance() {
        AppDialog tipDialog = new AppDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFull", true);
        tipDialog.setArguments(bundle);
        return tipDialog;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseDialog dialog) {
        ImageView imageView = holder.getView(R.id.ivAvatar);
        // A null or empty avatar string falls back to the bundled default icon resource; otherwise
        // the string itself is loaded as a circular image.
        GlideUtils.setBackgroudCircle(imageView, UserInfo.getInstance().getAvatar() == null || TextUtils.isEmpty(UserInfo.getInstance().getAvatar()) ? R.mipmap.icon_default_avatar : UserInfo.getInstance().getAvatar());
        holder.setText(R.id.tvShopName, UserInfo.getInstance().getNickName());
        holder.setText(R.id.tvDesc, UserInfo.getInstance().getDesc());

        // The callback writes straight into the QR view held by this holder once the bitmap is
        // ready.
        UserInfo.getInstance().getQrCode(bitmap -> ((ImageView) holder.getView(R.id.ivQrCode)).setImageBitmap(bitmap));

        holder.getView(R.id.ivClose).setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_shop_qrcode;
    }


}
