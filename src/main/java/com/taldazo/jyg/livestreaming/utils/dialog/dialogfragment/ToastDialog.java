package com.taldazo.jyg.livestreaming.utils.dialog.dialogfragment;

import android.os.Bundle;
import android.os.Handler;

import com.taldazo.jyg.livestreaming.R;

public class ToastDialog extends BaseDialog {

    private String msg;

    /**
     * The full flag travels in the arguments under the key "isFull"; the message is set through
     * the constructor.
     */
    public static ToastDialog newInstance(boolean full,String message){
        ToastDialog dialogFragment =new ToastDialog(message);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFull",full);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    public ToastDialog(String msg){
        this.msg = msg;
    }
    @Override
    public void convertView(ViewHolder holder, final BaseDialog dialog) {
        holder.setText(R.id.tvShow,msg);
        // A tap anywhere on the root layout closes the dialog before the timer runs out.
        holder.getView(R.id.constrainLayout).setOnClickListener(view -> {
            if(dialog != null){
                dialog.dismiss();
            }
        });
        // Closes the dialog by itself 2000 ms after binding, so it behaves like a toast even when
        // nobody taps it.
        new Handler().postDelayed(this::dismiss,2000);
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_toast;
    }
}
