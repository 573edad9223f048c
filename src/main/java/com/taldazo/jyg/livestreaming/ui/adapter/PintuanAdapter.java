/*
 * Binds open group-buy rows, each with an avatar, a name, the number of people still needed, a
 * join button that hands the bean to the listener, and a live countdown. Each row's CountDownTimer
 * is kept both in a SparseArray keyed by adapter position and as a tag on its TextView. Both are
 * cancelled before a new timer starts, so a recycled view is not updated by two timers at once.
 * destoryTimer cancels every stored timer and nulls the map, so it must be the last call on this
 * adapter.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.os.CountDownTimer;
import android.util.SparseArray;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.bean.BeforeTuanBean;
import com.taldazo.jyg.livestreaming.utils.DateTimeUtil;
import com.taldazo.jyg.livestreaming.utils.TimerUtils;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;

public class PintuanAdapter extends BaseQuickAdapter<BeforeTuanBean.DataBean, BaseViewHolder> {

    private PintuanListener pintuanListener;

    /**
     * Adapter position to running timer, kept so destoryTimer can reach every timer it started.
     */
    private SparseArray<CountDownTimer> countDownTimerMap = new SparseArray<>();

    public PintuanAdapter() {
        super(R.layout.item_before_chengtuan);
    }

    public void setPintuanListener(PintuanListener pintuanListener) {
        this.pintuanListener = pintuanListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, BeforeTuanBean.DataBean item) {
        GlideUtils.setBackgroudCircle(helper.getView(R.id.ivAvatar), item.getHeadimg(), R.mipmap.icon_default_avatar);
        TextView tvDownTime = helper.getView(R.id.tvDownTime);
        helper.setText(R.id.tvName, item.getNickname());
        helper.setText(R.id.tvTitle, String.format("还差%s人成团", item.getNeedgroupnum()));
        helper.getView(R.id.tvGo).setOnClickListener(v -> {
            if (pintuanListener != null)
                pintuanListener.pinTuan(item);
        });
        // Cancels the timer last stored for this position, in case the row is bound again.
        CountDownTimer countDownTimer = countDownTimerMap.get(helper.getAdapterPosition());
        if (countDownTimer != null)
            countDownTimer.cancel();
        // Cancels the timer tied to this view, which may belong to another position if the view
        // was recycled.
        Object viewTimer = tvDownTime.getTag(R.id.tvDownTime);
        if (viewTimer instanceof CountDownTimer)
            ((CountDownTimer) viewTimer).cancel();
        // getEndtime is in seconds and becomes milliseconds; an end time 90 s from now gives a
        // 90000 ms countdown ticking every 1000 ms.
        countDownTimer = TimerUtils.countDown(item.getEndtime()*1000L-System.currentTimeMillis(), 1000, new TimerUtils.CountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                String text = "仅剩 " + DateTimeUtil.countDown(millisUntilFinished);
                tvDownTime.setText(text);
            }

            @Override
            public void onFinish() {
            }
        });
        countDownTimerMap.put(helper.getAdapterPosition(), countDownTimer);
        tvDownTime.setTag(R.id.tvDownTime, countDownTimer);
    }

    public void destoryTimer() {
        for (int i = 0; i < countDownTimerMap.size(); i++) {
            CountDownTimer t = countDownTimerMap.valueAt(i);
            if (t != null)
                t.cancel();
        }
        // Nulling the map means convert cannot run after this call, since convert reads the map.
        countDownTimerMap = null;
    }

    public interface PintuanListener {
        void pinTuan(BeforeTuanBean.DataBean bean);
    }
}
