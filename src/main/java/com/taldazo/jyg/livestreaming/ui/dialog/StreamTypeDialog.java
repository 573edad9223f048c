/*
 * Bottom picker for a live room's goods type, built like FeedBackDialog on the same layout.
 * convertView sets the title, wires both buttons and requests the type list through streamTags. On
 * success the list fills the wheel. Confirm closes the dialog and reports the selected entry to
 * the listener.
 */
package com.taldazo.jyg.livestreaming.ui.dialog;

import android.os.Bundle;

import com.google.gson.Gson;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.bean.StreamGoodsTagBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.utils.dialog.dialogfragment.BaseDialog;
import com.taldazo.jyg.livestreaming.utils.dialog.dialogfragment.ViewHolder;
import com.taldazo.jyg.livestreaming.widget.wheelview.WheelRecyclerView;

import java.util.ArrayList;

/**
 * Bottom picker for the goods type of a live room, filled from the room type list of the
 * current shop.
 */
public class StreamTypeDialog extends BaseDialog {
    private StreamTypeListener listener;
    /**
     * Set in convertView and read by both the network callback and the confirm click.
     */
    private WheelRecyclerView<StreamGoodsTagBean.DataBean> recyclerView;

    public static StreamTypeDialog newInstance() {
        StreamTypeDialog dialog = new StreamTypeDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFull", false);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Returns this for chaining after newInstance; without a listener, confirm only closes.
     */
    public StreamTypeDialog setListener(StreamTypeListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseDialog dialog) {
        holder.setText(R.id.tvTitle, "直播类型");
        // Must be assigned before getStreamType, whose callback writes into it.
        recyclerView = holder.getView(R.id.recyclerView);
        holder.getView(R.id.tvCancel).setOnClickListener(v -> dismiss());
        holder.getView(R.id.tvConfig).setOnClickListener(v -> {
            // The dialog closes first; the selection is still read from the wheel afterwards.
            dismiss();
            // Nothing is reported while the list is still empty.
            StreamGoodsTagBean.DataBean bean = recyclerView.getSelectedDate();
            if (listener != null && bean != null) listener.getStreamType(bean);
        });
        // The request runs on every view build, so the list is fetched again each time the dialog
        // opens.
        getStreamType();
    }

    /**
     * 获取直播类型
     */
    private void getStreamType() {
        ApiUtils.streamTags(new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String result, String desc) {
                StreamGoodsTagBean bean = new Gson().fromJson(result, StreamGoodsTagBean.class);
                // A null data field leaves the wheel unchanged; otherwise the entries are copied
                // into a new list.
                if (bean.getData() != null) recyclerView.setData(new ArrayList<>(bean.getData()));
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public interface StreamTypeListener {
        void getStreamType(StreamGoodsTagBean.DataBean bean);
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_bustype;
    }
}
