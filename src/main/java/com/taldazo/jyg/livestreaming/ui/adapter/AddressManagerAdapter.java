/*
 * Binds saved delivery addresses to rows. Each row shows the receiver and phone, the area name
 * joined to the room address, a default tag and a radio button. A tap on a row's edit area passes
 * that row's address to a listener set from outside, and the tap is ignored while no listener is
 * set.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.view.View;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.bean.AddressListBean;

public class AddressManagerAdapter extends BaseQuickAdapter<AddressListBean.DataBean, BaseViewHolder> {
    public AddressManagerAdapter() {
        super(R.layout.item_address_manager);
    }

    private AddressEditListener addressEditListener;

    public void setAddressEditListener(AddressEditListener addressEditListener) {
        this.addressEditListener = addressEditListener;
    }

    /**
     * Returns the first address whose default flag is nonzero. If no flag is nonzero, the loop
     * ends on the last item and returns that, and an empty list returns null.
     */
    public AddressListBean.DataBean getDefaultAddress(){
        AddressListBean.DataBean address=null;
        for (int i=0;i<getData().size();i++){
            address=getData().get(i);
            if (address.getIsdefault()!=0){
                break;
            }
        }
        return address;
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressListBean.DataBean item) {
        RadioButton rbtn = holder.getView(R.id.rbtn);
        holder.setText(R.id.tvNick, item.getReceiver() + " " + item.getMobile());
        holder.setText(R.id.tvAddress, item.getAreaname() + item.getRoomaddress());
        // The tag appears for any nonzero flag, but the radio button is checked only when the flag
        // equals 1.
        holder.getView(R.id.tvDefault).setVisibility(item.getIsdefault() == 0 ? View.GONE : View.VISIBLE);
        rbtn.setChecked(item.getIsdefault() == 1);
        // The listener field is read at click time, so a listener set after binding still receives
        // taps.
        holder.getView(R.id.layoutEdit).setOnClickListener(v -> {
            if (addressEditListener != null) {
                addressEditListener.edit(item);
            }
        });
    }


    public interface AddressEditListener {
        void edit(AddressListBean.DataBean address);
    }
}
