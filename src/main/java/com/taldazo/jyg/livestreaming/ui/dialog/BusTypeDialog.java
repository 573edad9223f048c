/*
 * Lets the user pick a business category from a wheel. convertView binds the cancel and confirm
 * buttons and fires the category request. A successful reply is parsed with Gson and loaded into
 * the wheel. Confirm dismisses the dialog and passes the selected category to the listener set
 * through setListener.
 */
package com.taldazo.jyg.livestreaming.ui.dialog;

import android.os.Bundle;

import com.google.gson.Gson;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.bean.BusTypeBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.utils.dialog.dialogfragment.BaseDialog;
import com.taldazo.jyg.livestreaming.utils.dialog.dialogfragment.ViewHolder;
import com.taldazo.jyg.livestreaming.widget.wheelview.IPickerViewData;
import com.taldazo.jyg.livestreaming.widget.wheelview.WheelRecyclerView;

import java.util.ArrayList;

public class BusTypeDialog extends BaseDialog {
    private BusTypeDialogListener listener;
    private WheelRecyclerView<IPickerViewData> recyclerView;

    public static BusTypeDialog newInstance() {
        BusTypeDialog tipDialog = new BusTypeDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFull", true);
        tipDialog.setArguments(bundle);
        return tipDialog;
    }

    public BusTypeDialog setListener(BusTypeDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseDialog dialog) {
        recyclerView = holder.getView(R.id.recyclerView);

        holder.getView(R.id.tvCancel).setOnClickListener(v -> {
            dismiss();
        });

        holder.getView(R.id.tvConfig).setOnClickListener(v -> {
            dismiss();
            // The wheel is typed to IPickerViewData, so the selection is cast back. This holds
            // because only BusTypeBean.DataBean items are put into it; any other element type
            // would throw ClassCastException here.
            if (listener != null) listener.getBusType((BusTypeBean.DataBean) recyclerView.getSelectedDate());
        });
        getBusType();
    }

    /**
     * 获取分类
     */
    private void getBusType() {
        // The arguments 1 and 10 are passed to getBusTypeList as given, and only what that call
        // returns reaches the wheel.
        ApiUtils.getBusTypeList(1, 10, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String result, String desc) {
                BusTypeBean busTypeBean = new Gson().fromJson(result, BusTypeBean.class);
                recyclerView.setData(new ArrayList<>(busTypeBean.getData()));
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Called after the dialog has already been dismissed, with whatever item the wheel reports as
     * selected.
     */
    public interface BusTypeDialogListener {
        void getBusType(BusTypeBean.DataBean busTypeBean);
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_bustype;
    }

}
