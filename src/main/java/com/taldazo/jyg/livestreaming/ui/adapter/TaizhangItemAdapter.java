/*
 * Draws one month's day cells as part of a selected date range, using the copy of the range passed
 * in by TaizhangAdapter. Each bind first resets the cell to a white background with dark text. It
 * then picks a style by comparing the cell's getPostion() to the start and end month indices, and
 * its day to the bounds. The two ends get a filled oval with a white start or end label. Days in
 * between get a light fill. A half-oval edge marks where the band opens on day 1 or closes at the
 * grid's last cell in months the range passes through.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.ui.activity.TaiZhangActivity;

public class TaizhangItemAdapter extends BaseQuickAdapter<TaiZhangActivity.TaizhangBean.DataBean,
        BaseViewHolder> {

    /**
     * Month index of the start, -1 if none, compared against each cell's getPostion().
     */
    private int startPosition = -1;
    /**
     * Start as a day of month, already shifted from a grid index by the caller. It is read only
     * for cells whose getPostion() equals startPosition, so only the start month's value matters.
     */
    private int startDay = -1;
    /**
     * End month index, -1 while the range has only a start.
     */
    private int endPosition = -1;
    /**
     * End as a day of month, read only for cells whose getPostion() equals endPosition.
     */
    private int endDay = -1;

    public TaizhangItemAdapter(int startPosition, int startDay, int endPosition, int endDay) {
        super(R.layout.item_taizhang_item);
        this.startPosition = startPosition;
        this.startDay = startDay;
        this.endPosition = endPosition;
        this.endDay = endDay;
    }

    @Override
    protected void convert(BaseViewHolder holder, TaiZhangActivity.TaizhangBean.DataBean item) {
        ConstraintLayout relItem = (ConstraintLayout) holder.getView(R.id.relItem);
        ConstraintLayout layoutItem = (ConstraintLayout) holder.getView(R.id.layoutItem);
        TextView tvDay = (TextView) holder.getView(R.id.tvDay);
        TextView tvText = (TextView) holder.getView(R.id.tvText);

        // Day 0 marks a padding cell and shows no number.
        tvDay.setText(item.getDay() == 0 ? "" : item.getDay() + "");
        tvText.setText("");

        // Every cell is reset first, because RecyclerView reuses views and they would otherwise
        // keep the highlight of the cell they showed before.
        tvDay.setTextColor(ContextCompat.getColor(mContext, R.color.color333333));
        tvText.setTextColor(ContextCompat.getColor(mContext, R.color.color333333));
        relItem.setBackgroundResource(R.color.colorWhite);
        layoutItem.setBackgroundResource(R.color.colorWhite);

        // Cell in the start month.
        if (item.getPostion() == startPosition) {
            // Only a start is picked, so just that day gets the filled oval and the start label
            // "开始".
            if (endPosition == -1) {
                if (item.getDay() == startDay) {
                    relItem.setBackgroundResource(R.drawable.solid_fff3f3_left_oval);
                    layoutItem.setBackgroundResource(R.drawable.gradient_ff7861_f84a4b_oval);
                    holder.setText(R.id.tvText, "开始");
                    tvDay.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                    tvText.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                }
            } else {
                // Start and end fall in the same month: start cap, light fill for days strictly
                // between, and an end cap labelled "结束". When both bounds are the same day, the
                // first test wins and the cell reads as a start only.
                if (item.getPostion() == endPosition) {
                    if (item.getDay() == startDay) {
                        relItem.setBackgroundResource(R.drawable.solid_fff3f3_left_oval);
                        layoutItem.setBackgroundResource(R.drawable.gradient_ff7861_f84a4b_oval);
                        holder.setText(R.id.tvText, "开始");
                        tvDay.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                        tvText.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                    } else if (item.getDay() > startDay && item.getDay() < endDay) {
                        relItem.setBackgroundResource(R.color.colorFFF3F3);
                        layoutItem.setBackgroundResource(R.color.colorLucency);
                        holder.setText(R.id.tvText, "");
                    } else if (item.getDay() == endDay) {
                        relItem.setBackgroundResource(R.drawable.solid_fff3f3_right_oval);
                        layoutItem.setBackgroundResource(R.drawable.gradient_ff7861_f84a4b_oval);
                        holder.setText(R.id.tvText, "结束");
                        tvDay.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                        tvText.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                    }
                } else if (item.getPostion() < endPosition) {
                    if (item.getDay() > 0) {
                        if (item.getDay() == startDay) {
                            relItem.setBackgroundResource(R.drawable.solid_fff3f3_left_oval);
                            layoutItem.setBackgroundResource(R.drawable.gradient_ff7861_f84a4b_oval);
                            holder.setText(R.id.tvText, "开始");
                            tvDay.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                            tvText.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                        } else if (item.getDay() > startDay) {
                            if (holder.getAdapterPosition() == getData().size() - 1) {
                                relItem.setBackgroundResource(R.drawable.solid_fff3f3_right_oval);
                                layoutItem.setBackgroundResource(R.color.colorLucency);
                                holder.setText(R.id.tvText, "");
                            } else {
                                relItem.setBackgroundResource(R.color.colorFFF3F3);
                                layoutItem.setBackgroundResource(R.color.colorLucency);
                                holder.setText(R.id.tvText, "");
                            }
                        }
                    }
                }
            }
        } else if (item.getPostion() > startPosition) {
            if (item.getPostion() == endPosition) {
                // End month: every real day before endDay is filled, and day 1 gets a left-rounded
                // edge where the band resumes from the previous month.
                if (item.getDay() < endDay && item.getDay() > 0) {
                    if (item.getDay() == 1) {
                        relItem.setBackgroundResource(R.drawable.solid_fff3f3_left_oval);
                        layoutItem.setBackgroundResource(R.color.colorLucency);
                        holder.setText(R.id.tvText, "");
                    } else {
                        relItem.setBackgroundResource(R.color.colorFFF3F3);
                        layoutItem.setBackgroundResource(R.color.colorLucency);
                        holder.setText(R.id.tvText, "");
                    }
                } else if (item.getDay() == endDay) {
                    relItem.setBackgroundResource(R.drawable.solid_fff3f3_right_oval);
                    layoutItem.setBackgroundResource(R.drawable.gradient_ff7861_f84a4b_oval);
                    holder.setText(R.id.tvText, "结束");
                    tvDay.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                    tvText.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                }
            } else if (item.getPostion() < endPosition) {
                if (item.getDay() > 0) {
                    if (item.getDay() == 1) {
                        relItem.setBackgroundResource(R.drawable.solid_fff3f3_left_oval);
                        layoutItem.setBackgroundResource(R.color.colorLucency);
                        holder.setText(R.id.tvText, "");
                    } else if (holder.getAdapterPosition() == getData().size() - 1) {
                        relItem.setBackgroundResource(R.drawable.solid_fff3f3_right_oval);
                        layoutItem.setBackgroundResource(R.color.colorLucency);
                        holder.setText(R.id.tvText, "");
                    } else {
                        relItem.setBackgroundResource(R.color.colorFFF3F3);
                        layoutItem.setBackgroundResource(R.color.colorLucency);
                        holder.setText(R.id.tvText, "");
                    }
                }
            }
        }
    }

}
