/*
 * Shows a picker of after-sale refund reasons. convertView binds the shared wheel layout, sets the
 * title and both buttons, then requests the "reason" dictionary, whose reply fills the wheel
 * asynchronously. Confirm hands the currently selected entry to the listener from setListener. The
 * listener field is read only when confirm is clicked, so it may be set at any point before that.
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

public class AfterSaleDialog extends BaseDialog {
    private AfterSaleResonListener listener;
    private WheelRecyclerView<AfterSaleBean.DataBean> recyclerView;

    /**
     * Options go in the arguments Bundle because Android keeps it when it recreates the fragment,
     * unlike fields set on the instance.
     */
    public static AfterSaleDialog newInstance() {
        AfterSaleDialog tipDialog = new AfterSaleDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFull", false);
        tipDialog.setArguments(bundle);
        return tipDialog;
    }

    public AfterSaleDialog setListener(AfterSaleResonListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseDialog dialog) {
        holder.setText(R.id.tvTitle, "退款原因");
        recyclerView = holder.getView(R.id.recyclerView);

        holder.getView(R.id.tvCancel).setOnClickListener(v -> {
            dismiss();
        });

        holder.getView(R.id.tvConfig).setOnClickListener(v -> {
            dismiss();
            // The dialog is dismissed before the listener runs, so the callback sees a closed
            // dialog; with no listener the choice is dropped.
            if (listener != null) listener.getReason(recyclerView.getSelectedDate());
        });
        // The wheel stays empty until this request succeeds, and nothing else in this class fills
        // it.
        getBusType();
    }

    /**
     * 获取退款原因
     */
    private void getBusType() {
        ApiUtils.getDict("reason", new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String result, String desc) {
                AfterSaleBean afterSaleBean = new Gson().fromJson(result, AfterSaleBean.class);
                // The parsed list is copied into a new ArrayList before being handed to the wheel.
                recyclerView.setData(new ArrayList<>(afterSaleBean.getData()));
            }

            @Override
            public void onFinish() {

            }
        });
    }


    public interface AfterSaleResonListener {
        void getReason(AfterSaleBean.DataBean busTypeBean);
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_bustype;
    }

}
