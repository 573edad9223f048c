/*
 * Shows a message in a dialog that closes itself two seconds after its view is filled, or earlier
 * when its root layout is tapped. The message comes from the constructor when one was given and
 * otherwise from the arguments that newInstance stored, which is what the no-argument constructor
 * relies on.
 */
package com.taldazo.jyg.livestreaming.utils.dialog.dialogfragment;

import android.os.Bundle;
import android.os.Handler;

import com.taldazo.jyg.livestreaming.R;

public class ToastDialog extends BaseDialog {

    /**
     * Stays null when the no-argument constructor is used, until convertView reads it from the
     * arguments.
     */
    private String msg;

    /**
     * The full flag travels in the arguments under the key "isFull" and the message under "msg",
     * so a recreated dialog keeps both.
     */
    public static ToastDialog newInstance(boolean full,String message){
        ToastDialog dialogFragment =new ToastDialog(message);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFull",full);
        bundle.putString("msg",message);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    public ToastDialog(){
    }

    public ToastDialog(String msg){
        this.msg = msg;
    }
    @Override
    public void convertView(ViewHolder holder, final BaseDialog dialog) {
        // A message from the constructor wins over the arguments, and the arguments are read only
        // while the field is still null.
        if (msg == null && getArguments() != null) {
            msg = getArguments().getString("msg");
        }
        holder.setText(R.id.tvShow,msg);
        holder.getView(R.id.constrainLayout).setOnClickListener(view -> {
            if(dialog != null){
                dialog.dismiss();
            }
        });
        // The allowing-state-loss variant lets the delayed dismissal run even if the host has
        // saved its state by then, where a plain dismiss could throw.
        new Handler().postDelayed(this::dismissAllowingStateLoss,2000);
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_toast;
    }
}
