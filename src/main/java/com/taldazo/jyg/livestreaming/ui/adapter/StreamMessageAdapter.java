/*
 * Binds chat messages in the live room. Each message's content is treated as a TextMessage: its
 * text fills tvMessage, and its extra field is parsed by Gson into RongHelper.InfoBean for the
 * sender nickname. The info row shows only when that bean's type is "message".
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.rong.RongHelper;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

public class StreamMessageAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {
    public StreamMessageAdapter() {
        super(R.layout.item_stream_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        // A null message or content returns before any view is set, so a recycled row keeps its
        // previous text.
        if (item == null) {
            return;
        }
        MessageContent content = item.getContent();
        if (content == null) {
            return;
        }
        TextMessage message = (TextMessage) content;
        helper.setText(R.id.tvMessage, message.getContent());
        Gson gson = new Gson();
        // Gson returns null for a null or empty extra string, which the checks below turn into a
        // blank name and a hidden info row.
        RongHelper.InfoBean infoBean = gson.fromJson(message.getExtra(), RongHelper.InfoBean.class);
        helper.setText(R.id.tvName, infoBean == null ? "" : infoBean.getNick());
        LinearLayout layoutInfo = helper.getView(R.id.layoutInfo);
        if (infoBean != null && "message".equals(infoBean.getType())) {
            layoutInfo.setVisibility(View.VISIBLE);
        } else {
            layoutInfo.setVisibility(View.GONE);
        }
    }
}
