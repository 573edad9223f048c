/*
 * Chat input for a live room. The room id travels in the arguments. Send trims the text and
 * rejects it if empty. Otherwise it sends the text through RongHelper, then clears the field,
 * hides the keyboard and closes. The listener hears about the message only from RongHelper's
 * success callback.
 */
package com.taldazo.jyg.livestreaming.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.rong.RongHelper;
import com.taldazo.jyg.livestreaming.utils.KeybordUtils;
import com.taldazo.jyg.livestreaming.utils.ToastUtils;
import com.taldazo.jyg.livestreaming.utils.dialog.dialogfragment.BaseDialog;
import com.taldazo.jyg.livestreaming.utils.dialog.dialogfragment.ViewHolder;

/**
 * Chat input of a live room. The text is sent to the room's chat; the listener gets the sent
 * message once the send succeeds, so the sender sees it in the list too.
 */
public class MessageDialog extends BaseDialog {
    private RongHelper.SendMessageListener listener;

    public static MessageDialog newInstance(String roomId) {
        MessageDialog dialog = new MessageDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFull", false);
        bundle.putString("roomId", roomId);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Returns this for chaining after newInstance.
     */
    public MessageDialog setSendMessageListener(RongHelper.SendMessageListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseDialog dialog) {
        EditText editMsg = holder.getView(R.id.editMsg);
        // Focus goes to the input as soon as the view is built.
        editMsg.requestFocus();
        holder.getView(R.id.btnSend).setOnClickListener(v -> {
            // Trimmed, so a message of only spaces counts as empty and is rejected.
            String content = editMsg.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show("请输入内容！");
                return;
            }
            // The callback runs after the send completes, possibly after the dialog has closed.
            // listener is read at that time, and a null listener is skipped.
            RongHelper.sendMessage(content, getArguments().getString("roomId"), RongHelper.MessageType.TYPE_MESSAGE, message -> {
                if (listener != null) listener.sendSuccess(message);
            });
            // Clearing, hiding the keyboard and closing happen right after the send is handed off;
            // none of them wait for its result.
            editMsg.setText("");
            KeybordUtils.hideSoftKeyboard(editMsg);
            dismiss();
        });
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_message;
    }
}
