/*
 * Share sheet with a single WeChat entry and a cancel button. Picking WeChat closes the sheet,
 * then calls shareWechat on the listener, if one is set.
 */
package com.taldazo.jyg.livestreaming.ui.dialog;

import android.os.Bundle;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.utils.dialog.dialogfragment.BaseDialog;
import com.taldazo.jyg.livestreaming.utils.dialog.dialogfragment.ViewHolder;

/**
 * Share sheet of a live room. Only WeChat is offered; picking it closes the sheet and calls the
 * listener, which does the sharing.
 */
public class StreamShareDialog extends BaseDialog {
    private StreamShareListener listener;

    public static StreamShareDialog newInstance() {
        StreamShareDialog dialog = new StreamShareDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFull", false);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Returns this for chaining after newInstance. With no listener, the WeChat entry only closes
     * the sheet.
     */
    public StreamShareDialog setListener(StreamShareListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseDialog dialog) {
        holder.getView(R.id.layoutWechat).setOnClickListener(v -> {
            // The sheet is closed before the listener runs, so the sharing starts with the sheet
            // already gone.
            dismiss();
            if (listener != null) listener.shareWechat();
        });
        holder.getView(R.id.tvCancel).setOnClickListener(v -> dismiss());
    }

    public interface StreamShareListener {
        void shareWechat();
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_stream_share;
    }
}
