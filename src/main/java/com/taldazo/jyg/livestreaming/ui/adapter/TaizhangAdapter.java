/*
 * Shows a list of months and lets the user pick a date range across them by clicking day cells.
 * Each month gets a title and a seven-column grid drawn by a new TaizhangItemAdapter. The range
 * lives in four fields shared by every bound month: for the start and for the end, a month index
 * (this list's adapter position) and a grid index within that month, with -1 meaning unset. Each
 * click updates these fields and rebinds the whole list, so every grid is rebuilt from the new
 * range. The getters turn the stored indices back into dates, either as a long from DateTimeUtil
 * or as dotted text.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.ui.activity.TaiZhangActivity;
import com.taldazo.jyg.livestreaming.utils.DateTimeUtil;

import java.util.List;

public class TaizhangAdapter extends BaseQuickAdapter<TaiZhangActivity.TaizhangBean, BaseViewHolder> {

    /**
     * Adapter position of the start month, -1 when nothing is picked. An end is only ever set
     * while a start exists, because the start can be cleared only when endPosition is -1.
     */
    private int startPosition = -1;
    /**
     * Index of the clicked cell in the start month's grid, counting its leading blank cells, so it
     * is not a day of month.
     */
    private int startDay = -1;
    /**
     * Same pair for the range end. The click handler keeps endPosition at or above startPosition,
     * and within one month keeps endDay at or above startDay.
     */
    private int endPosition = -1;
    private int endDay = -1;

    public TaizhangAdapter() {
        super(R.layout.item_taizhang);
    }

    public TaizhangAdapter(List<TaiZhangActivity.TaizhangBean> data) {
        super(R.layout.item_taizhang, data);
    }

    /**
     * Returns -1 with no start. The start is taken at 00:00:00 and the end at 23:59:59, so both
     * boundary days count in full. startDay is a grid index, so the month's leading blank cells
     * (week) are taken off, as in convert: year 2021, month 3, day 9 format as "2021-3-9 00:00:00".
     */
    public long getStartTimeForLong() {
        return startPosition != -1 ? DateTimeUtil.convertTimeToLong(String.format("%s-%s-%s %s:%s:%s",
                getData().get(startPosition).getYear(),
                getData().get(startPosition).getMonth(),
                startDay - getData().get(startPosition).getWeek() + 1, "00", "00", "00"),
                "yyyy-MM-dd HH:mm:ss") : -1L;
    }

    /**
     * Dotted form such as "2021.3.9", or "" when there is no start; getTimeForString tests for
     * that empty value.
     */
    public String getStartTimeForString() {
        return startPosition != -1 ? String.format("%s.%s.%s",
                getData().get(startPosition).getYear(),
                getData().get(startPosition).getMonth(),
                startDay - getData().get(startPosition).getWeek() + 1) : "";
    }

    /**
     * Mirrors getStartTimeForLong for the end and returns -1 when there is no end; it subtracts
     * the end month's own blank-cell count.
     */
    public long getEndTimeForLong() {
        return endPosition != -1 ? DateTimeUtil.convertTimeToLong(String.format("%s-%s-%s %s:%s:%s",
                getData().get(endPosition).getYear(),
                getData().get(endPosition).getMonth(),
                endDay - getData().get(endPosition).getWeek() + 1, "23", "59", "59"),
                "yyyy-MM-dd HH:mm:ss") : -1L;
    }

    public String getEndTimeForString() {
        return endPosition != -1 ? String.format("%s.%s.%s",
                getData().get(endPosition).getYear(),
                getData().get(endPosition).getMonth(),
                endDay - getData().get(endPosition).getWeek() + 1) : "";
    }

    /**
     * Gives "" with no start, the start alone when only one end is picked, or both joined by "-",
     * e.g. "2021.3.9-2021.3.12".
     */
    public String getTimeForString() {
        return TextUtils.isEmpty(getStartTimeForString()) ? "" :
                (TextUtils.isEmpty(getEndTimeForString()) ? getStartTimeForString() :
                        getStartTimeForString() + "-" + getEndTimeForString());
    }

    @Override
    protected void convert(BaseViewHolder holder, TaiZhangActivity.TaizhangBean item) {
        // Title is the year and month with their Chinese unit characters, e.g. "2021年3月".
        holder.setText(R.id.tvTitle, String.format("%s年%s月", item.getYear(), item.getMonth()));
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);

        // Shift the stored grid index by the month's first weekday to get the day of month
        TaizhangItemAdapter mAdapter = new TaizhangItemAdapter(startPosition,
                startDay != -1 ? startDay - item.getWeek() + 1 : startDay,
                endPosition,
                endDay != -1 ? endDay - item.getWeek() + 1 : endDay);

        // Seven columns lay the month's cells out as weeks, so the leading blank cells push day 1
        // into its column.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 7));
        // A fresh inner adapter is built on every bind and gets the range only through its
        // constructor, so a month shows a new selection only after it is rebound.
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(item.getData());

        // position is the cell's grid index within this month. holder.getAdapterPosition() is read
        // at click time and gives the month's current index in this list.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The first click sets the start.
            if (startPosition == -1) {
                startPosition = holder.getAdapterPosition();
                startDay = position;
            } else if (holder.getAdapterPosition() == startPosition && startDay == position && endPosition == -1) {
                startPosition = -1;
                startDay = -1;
            } else {
                // The range is ordered first by month index, then by grid index. A click in an
                // earlier month therefore becomes the start, and the old start moves to the end.
                if (endPosition == -1) {
                    if (holder.getAdapterPosition() < startPosition) {
                        endPosition = startPosition;
                        endDay = startDay;
                        startPosition = holder.getAdapterPosition();
                        startDay = position;
                    } else if (holder.getAdapterPosition() == startPosition) {
                        endPosition = startPosition;
                        if (startDay == position) {
                            endDay = startDay;
                        } else if (position < startDay) {
                            endDay = startDay;
                            startDay = position;
                        } else {
                            endDay = position;
                        }
                    } else {
                        endPosition = holder.getAdapterPosition();
                        endDay = position;
                    }
                } else if (endPosition == holder.getAdapterPosition() && endDay == position) {
                    endPosition = -1;
                    endDay = -1;
                } else {
                    // With both ends set, a click before the start month makes that cell the new
                    // start and the old start the new end, and the old end is dropped. Any other
                    // click moves only the end, which can shrink or extend the range.
                    if (holder.getAdapterPosition() < startPosition) {
                        endPosition = startPosition;
                        endDay = startDay;
                        startPosition = holder.getAdapterPosition();
                        startDay = position;
                    } else if (holder.getAdapterPosition() == startPosition) {
                        endPosition = startPosition;
                        if (startDay == position) {
                            endDay = startDay;
                        } else if (position < startDay) {
                            endDay = startDay;
                            startDay = position;
                        } else {
                            endDay = position;
                        }
                    } else {
                        endPosition = holder.getAdapterPosition();
                        endDay = position;
                    }
                }
            }
            // Rebinds every month, because a range can span several months and each grid holds its
            // own copy of the bounds.
            notifyDataSetChanged();
        });
    }

}
