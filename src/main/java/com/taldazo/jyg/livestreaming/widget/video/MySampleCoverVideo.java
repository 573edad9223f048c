/*
 * Extends SampleCoverVideo so that playback without wifi needs consent. With no network it shows a
 * toast. With the noWifi flag set it plays at once. Otherwise it asks in a dialog and posts a
 * VideoNoWifiPlayBus event when the user agrees. The seek progress dialog is replaced with
 * nothing.
 */
package com.taldazo.jyg.livestreaming.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.bus.VideoNoWifiPlayBus;
import com.taldazo.jyg.livestreaming.utils.dialog.DialogUtils;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

public class MySampleCoverVideo extends SampleCoverVideo {

    public MySampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MySampleCoverVideo(Context context) {
        super(context);
    }

    public MySampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Changed only through setNoWifi; confirming the dialog below does not set it here, it only
     * posts an event.
     */
    private boolean noWifi;

    public boolean isNoWifi() {
        return noWifi;
    }

    public void setNoWifi(boolean noWifi) {
        this.noWifi = noWifi;
    }

    @Override
    protected void showWifiDialog() {
        if (!NetworkUtils.isAvailable(mContext)) {
            //无网络则提示
            Toast.makeText(mContext, getResources().getString(R.string.no_net), Toast.LENGTH_LONG).show();
            return;
        }

        if (noWifi) {
            //已允许无wifi播放，直接开始播放
            startPlayLogic();
            return;
        }

        // Requires mContext to be an AppCompatActivity; any other Context makes this cast throw
        // ClassCastException.
        DialogUtils.showDialog(((AppCompatActivity)mContext).getSupportFragmentManager(),R.layout.dialog_exit,(holder,dialog)->{

            holder.setText(R.id.tvContent,"无wifi情况下继续播放？");
            holder.setText(R.id.tvConfirm,"继续播放");
            holder.setText(R.id.tvCancel,"停止播放");

            holder.getView(R.id.tvConfirm).setOnClickListener(view -> {

                dialog.dismiss();
                startPlayLogic();
                //用户确认播放后，通知无wifi情况下允许播放
                EventBus.getDefault().post(new VideoNoWifiPlayBus(true));

            });
            holder.getView(R.id.btnCancel).setOnClickListener(view -> {
                dialog.dismiss();
            });

        });

    }

    /**
     * Empty body, so seeking shows no progress dialog from this view.
     */
    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {

    }

}
