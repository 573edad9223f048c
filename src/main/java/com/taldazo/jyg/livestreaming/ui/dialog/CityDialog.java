/*
 * Wraps a CityView in a full-screen dialog and forwards its province, city and area selection to a
 * CityDialogListener. Every callback from the view closes the dialog, but only a successful one
 * reaches the listener.
 */
package com.taldazo.jyg.livestreaming.ui.dialog;

import android.os.Bundle;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.bean.CityBean;
import com.taldazo.jyg.livestreaming.utils.dialog.dialogfragment.BaseDialog;
import com.taldazo.jyg.livestreaming.utils.dialog.dialogfragment.ViewHolder;
import com.taldazo.jyg.livestreaming.widget.CityView;

public class CityDialog extends BaseDialog {
    private CityDialogListener listener;

    public static CityDialog newInstance() {
        CityDialog tipDialog = new CityDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFull", true);
        tipDialog.setArguments(bundle);
        return tipDialog;
    }

    public CityDialog setListener(CityDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseDialog dialog) {
        CityView cityView = holder.getView(R.id.cityView);
        // When success is false the dialog just closes and the three values are ignored.
        cityView.setCityChangeListener((success, province, city, area) -> {
            if (success) {
                dialog.dismiss();
                // With no listener registered, a successful selection is dropped after closing.
                if (listener != null) listener.getCity(province, city, area);
            } else dialog.dismiss();
        });
    }


    public interface CityDialogListener {
        void getCity(CityBean.DataBean province, CityBean.DataBean city, CityBean.DataBean area);
    }


    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_cityview;
    }

}
