/*
 * Shows one of two earning lists in a RecyclerView, with the choice fixed when the adapter is
 * built. One mode shows per-order earnings with the buyer's avatar, name, order id, time and added
 * amount. The other shows room income with a date and an amount. The adapter keeps both lists, but
 * the mode alone decides which list is counted and which row layout is inflated, and binding then
 * reads the list that matches the holder's class. Callers must feed the list of the chosen mode:
 * setNewData1 and addData1 for the user mode, setNewData2 and addData2 for the stream mode.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.bean.EarningsListBean;
import com.taldazo.jyg.livestreaming.bean.RoomincomeListBean;
import com.taldazo.jyg.livestreaming.utils.DateTimeUtil;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class EarningsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the row type codes, and every row in one adapter carries the same code.
     */
    private final int TYPE_USER = 1;
    private final int TYPE_STREAM = 2;
    private int type;
    private Context mContext;
    private List<EarningsListBean.DataBean> list1;
    private List<RoomincomeListBean.DataBean> list2;

    public EarningsListAdapter(Context mContext,int type) {
        this.mContext = mContext;
        // A type of 0 selects the user mode, and any other value, not only 1, selects the stream
        // mode.
        this.type = type==0?TYPE_USER:TYPE_STREAM;
        // Both lists start empty, so the item count is 0 until the first data arrives.
        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
    }

    public void setNewData1(List<EarningsListBean.DataBean> data) {
        // The given list is stored as it is, so later addData1 calls append into the caller's own
        // list object.
        this.list1 = data;
        notifyDataSetChanged();
    }

    public void setNewData2(List<RoomincomeListBean.DataBean> data) {
        this.list2 = data;
        notifyDataSetChanged();
    }

    public void addData1(List<EarningsListBean.DataBean> data) {
        this.list1.addAll(data);
        notifyDataSetChanged();
    }

    public void addData2(List<RoomincomeListBean.DataBean> data) {
        this.list2.addAll(data);
        notifyDataSetChanged();
    }


    /**
     * Picks the layout from the view type, and the view type is always the adapter's mode.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_USER) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_earningslist, viewGroup, false);
            holder = new UserViewHolder(v);
        } else {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_roomincomelist, viewGroup, false);
            holder = new StreamViewHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The holder's class decides which list is read. Position i indexes that list directly
        // because the adapter adds no extra rows.
        if (viewHolder instanceof UserViewHolder) {
            final EarningsListBean.DataBean bean = list1.get(i);
            UserViewHolder userHolder = (UserViewHolder) viewHolder;
            GlideUtils.setBackgroudCircle(userHolder.ivAvatar, bean.getHeadimg());
            userHolder.tvTitle.setText(bean.getNickname());
            userHolder.tvOrderNumb.setText(bean.getOrderid());
            userHolder.tvTime.setText(bean.getCtime());
            // The added amount is shown with a leading plus sign.
            userHolder.tvMoney.setText(String.format("+%s", bean.getOrderaddmoney()));
        } else if (viewHolder instanceof StreamViewHolder) {
            final RoomincomeListBean.DataBean bean = list2.get(i);
            StreamViewHolder streamViewHolder = (StreamViewHolder) viewHolder;
            // The creation time is reduced to month and day.
            streamViewHolder.tvTime.setText(DateTimeUtil.formatDateTime(bean.getCtime(),"MM-dd"));
            streamViewHolder.tvMoney.setText(bean.getAmount());
        }
    }

    @Override
    public int getItemCount() {
        // Only the list of the current mode is counted, so the size of the other list has no
        // effect.
        List l=type==TYPE_USER?list1:list2;
        return l.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Because every position returns the mode, one adapter never mixes the two row kinds.
        return type;
    }


    /**
     * Each view is looked up once when the holder is created and then reused on every bind.
     */
    class UserViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvTitle, tvTime, tvOrderNumb, tvMoney;

        public UserViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.ivAvatar);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvOrderNumb = itemView.findViewById(R.id.tvOrderNumb);
            tvMoney = itemView.findViewById(R.id.tvMoney);
        }
    }

    class StreamViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime, tvMoney;

        public StreamViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvMoney = itemView.findViewById(R.id.tvMoney);

        }
    }
}
