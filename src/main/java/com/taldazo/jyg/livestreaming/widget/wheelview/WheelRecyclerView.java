/*
 * Shows a list as a five-row picker whose middle row is the choice. The adapter pads the data with
 * OFFSET blank rows at each end. Adapter position p therefore shows data index p − 2, and a scroll
 * offset of k whole rows puts data index k in the middle. On every move the scroll listener
 * recomputes selected from the offset and recolours the visible rows. When scrolling stops, it
 * scrolls by the remainder so that a row lands exactly in the middle, while setData and setSelect
 * set selected directly and jump the list to match.
 */
package com.taldazo.jyg.livestreaming.widget.wheelview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldazo.jyg.livestreaming.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：一次显示5行，中间一行为选中项；停止滚动时对齐到最近的一行。
 * 首尾各有2个空行，使第一项和最后一项也能滚到中间。
 */
public class WheelRecyclerView<T extends IPickerViewData> extends RecyclerView {
    private static final int VISIBLE_COUNT = 5;
    /**
     * Number of blank rows above the first item and below the last: 5 / 2 = 2, the number of rows
     * that sit above the middle one.
     */
    private static final int OFFSET = VISIBLE_COUNT / 2;
    private static final int COLOR_SELECTED = Color.parseColor("#212121");
    private static final int COLOR_NORMAL = Color.parseColor("#999999");

    private final List<T> data = new ArrayList<>();
    private final WheelAdapter adapter = new WheelAdapter();
    private final LinearLayoutManager layoutManager;
    private final int itemHeight;
    /**
     * Index into data of the middle row; kept within 0..size−1 whenever data is non-empty, and
     * reset to 0 by setData.
     */
    private int selected;

    public WheelRecyclerView(Context context) {
        this(context, null);
    }

    public WheelRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = DensityUtil.dp2px(context, 40);
        layoutManager = new LinearLayoutManager(context);
        setLayoutManager(layoutManager);
        setAdapter(adapter);
        setOverScrollMode(OVER_SCROLL_NEVER);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (getChildCount() == 0 || data.isEmpty()) return;
                // Rounds to the nearest whole row. With itemHeight 120 px and an offset of 130 px,
                // 130 / 120 ≈ 1.08 rounds to 1, so data index 1 is selected; the clamp covers
                // offsets past either end.
                selected = Math.max(0, Math.min(data.size() - 1,
                        Math.round(computeVerticalScrollOffset() / (float) itemHeight)));
                // Rows are recoloured here because bound rows keep the colour set in
                // onBindViewHolder. A padding row has an index below 0 or past the end, so it
                // never matches selected.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    ((TextView) child).setTextColor(getChildAdapterPosition(child) - OFFSET == selected ? COLOR_SELECTED : COLOR_NORMAL);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    // 对齐：把选中项滚到正中
                    int diff = selected * itemHeight - computeVerticalScrollOffset();
                    // Uses selected from the last onScrolled. At offset 130 px with selected 1 and
                    // itemHeight 120 px, diff is −10 and the list scrolls back up 10 px. The snap
                    // ends in another idle state where diff is 0, which stops the repeat.
                    if (diff != 0) smoothScrollBy(0, diff);
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Without an exact height the view takes 5 × itemHeight, which the offset-to-index mapping
        // relies on to put the selected row in the middle.
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
            heightSpec = MeasureSpec.makeMeasureSpec(itemHeight * VISIBLE_COUNT, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * 设置数据，选中第一项
     */
    public void setData(List<T> list) {
        data.clear();
        if (list != null) data.addAll(list);
        selected = 0;
        // Rebinds every row so the colours follow the reset selection, then jumps to the top,
        // where data index 0 is in the middle.
        adapter.notifyDataSetChanged();
        layoutManager.scrollToPositionWithOffset(0, 0);
    }

    /**
     * 选中并滚动到position
     */
    public void setSelect(int position) {
        if (data.isEmpty()) return;
        selected = Math.max(0, Math.min(data.size() - 1, position));
        adapter.notifyDataSetChanged();
        // Puts adapter position selected at the top, so the middle row is data index selected. For
        // example, setSelect(7) puts adapter row 7 (data 5) on top, and adapter row 9, which is
        // data 7, sits in the middle.
        layoutManager.scrollToPositionWithOffset(selected, 0);
    }

    public int getSelected() {
        return selected;
    }

    /**
     * 当前选中项，无数据时为null
     */
    public T getSelectedDate() {
        return data.isEmpty() ? null : data.get(selected);
    }

    private class WheelAdapter extends Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setSingleLine(true);
            return new ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Shifts by the two padding rows; adapter positions 0, 1 and the last two get empty
            // text.
            int index = position - OFFSET;
            TextView textView = (TextView) holder.itemView;
            textView.setText(index >= 0 && index < data.size() ? data.get(index).getPickerViewText() : "");
            textView.setTextColor(index == selected ? COLOR_SELECTED : COLOR_NORMAL);
        }

        @Override
        public int getItemCount() {
            // Two extra rows at each end; with empty data the count is still 4, so the wheel shows
            // blank rows.
            return data.size() + 2 * OFFSET;
        }
    }
}
