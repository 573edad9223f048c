/*
 * Bottom picker for a feedback type. convertView sets the title and wires both buttons, then
 * requests the "feedback" dictionary. On success the returned entries fill the wheel. Confirm
 * closes the dialog and passes the selected entry to the listener. The recyclerView field links
 * convertView, the asynchronous response and the confirm click.
 */
package com.taldazo.jyg.livestreaming.ui.dialog;

import android.os.Bundle;

import com.google.gson.Gson;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.bean.AfterSaleBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.utils.dialog.dialogfragment.BaseDialog;
import com.taldazo.jyg.livestreaming.utils.dialog.dialogfragment.ViewHolder;
import com.taldazo.jyg.livestreaming.widget.wheelview.WheelRecyclerView;

import java.util.ArrayList;

/**
 * Bottom picker for a feedback type, read from the "feedback" dictionary each time the view is
 * built. The entries have the same id/name shape as the refund reasons.
 */
public class FeedBackDialog extends BaseDialog {
    private FeedBackTypeListener listener;
    /**
     * Set in convertView and read later by the network callback and the confirm click.
     */
    private WheelRecyclerView<AfterSaleBean.DataBean> recyclerView;

    public static FeedBackDialog newInstance() {
        FeedBackDialog dialog = new FeedBackDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFull", false);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Returns this so the call can be chained after newInstance. With no listener, confirm only
     * closes the dialog.
     */
    public FeedBackDialog setListener(FeedBackTypeListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseDialog dialog) {
        holder.setText(R.id.tvTitle, "反馈类型");
        recyclerView = holder.getView(R.id.recyclerView);
        holder.getView(R.id.tvCancel).setOnClickListener(v -> dismiss());
        holder.getView(R.id.tvConfig).setOnClickListener(v -> {
            // The dialog closes before the listener runs; the wheel reference stays valid for
            // reading the selection.
            dismiss();
            // Nothing is reported while the list is still empty.
            AfterSaleBean.DataBean bean = recyclerView.getSelectedDate();
            if (listener != null && bean != null) listener.getType(bean);
        });
        // The request runs each time the view is built, so every opening fetches the list again.
        getFeedBackType();
    }

    /**
     * 获取反馈类型
     */
    private void getFeedBackType() {
        ApiUtils.getDict("feedback", new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String result, String desc) {
                // If data is null the wheel keeps whatever it had, empty on first load. Otherwise
                // the entries are copied into a new list before handing them over.
                AfterSaleBean bean = new Gson().fromJson(result, AfterSaleBean.class);
                if (bean.getData() != null) recyclerView.setData(new ArrayList<>(bean.getData()));
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public interface FeedBackTypeListener {
        void getType(AfterSaleBean.DataBean bean);
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_bustype;
    }
}
