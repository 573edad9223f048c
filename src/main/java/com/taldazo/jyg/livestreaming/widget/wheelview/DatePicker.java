/*
 * Builds a two-wheel picker for a day and a half-hour time slot, inflating its layout into this
 * RelativeLayout on construction. initData fills two parallel lists, 25 days from today and 48
 * times of day, gives the wheels copies, and preselects the next half-hour slot. Confirm maps each
 * wheel's selected index back into those lists and reports the result to the SelectListener, while
 * cancel only forwards onCancel.
 */
package com.taldazo.jyg.livestreaming.widget.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldazo.jyg.livestreaming.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatePicker extends RelativeLayout implements View.OnClickListener {
    private WheelRecyclerView<IPickerViewData> wheelView1, wheelView2;
    private TextView tvComfig;//确定按钮
    private TextView tvCancel;//取消按钮
    private int year;
    private SelectListener selectListener;
    /**
     * Kept in the same order as the wheel data, so a wheel's selected index addresses the matching
     * DateBean here.
     */
    List<DateBean> hours;
    List<DateBean> months;

    public void setOnSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated with a null parent, so the layout root's own layout parameters are not applied
        // when it is added below.
        View inflate = LayoutInflater.from(getContext())
                                     .inflate(R.layout.widget_datepicker_center, null);
        tvComfig = (TextView) inflate.findViewById(R.id.tvComfig);
        tvCancel = (TextView) inflate.findViewById(R.id.tvCancel);
        wheelView1 = (WheelRecyclerView<IPickerViewData>) inflate.findViewById(R.id.wheelView1);
        wheelView2 = (WheelRecyclerView<IPickerViewData>) inflate.findViewById(R.id.wheelView2);
        tvComfig.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        initData();

        addView(inflate);

    }

    /**
     * 初始化选项
     */
    private void initData() {
        hours = new ArrayList<>();
        months = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int date = calendar.get(Calendar.DAY_OF_MONTH);

        int nowHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);

        int daysOfMonth = getMonthDays(year, month);
        // Days left in this month after today, used to restart numbering at 1 once the 25-day run
        // passes month end.
        int aftDays = daysOfMonth - date;

        int nowHourIndex = 0;

        for (int i = 0; i < 25; i++) // 从今天起共25天
        {
            int currDate = date + i; // 当前日
            if ( currDate > daysOfMonth) {
                // Reduces to i - aftDays: with today the 28th of a 30-day month, aftDays is 2, so
                // i = 3 gives day 1 of the next month.
                currDate = (25 - aftDays) - (25 - i);
            }
            // Past month end the month advances by one, wrapping 12 to 1, and the year advances
            // only in that wrap case.
            int currMonth = date + i > daysOfMonth ? (month + 1 > 12 ? 1 : month + 1) : month;
            int currYear = date + i > daysOfMonth && month + 1 > 12 ? year + 1 : year;
            months.add(new DateBean(String.format("%s年%s月%s日", currYear, currMonth, currDate),
                                    i == 0 ? "今天" : String.format("%s月%s日", currMonth, currDate),
                                    i));
        }

        for (int i = 0; i < 48; i++) {
            int hour = i / 2;
            // On the current hour's slot, pick the next half-hour: 14:10 selects index 29 (14:30),
            // 14:40 selects 30 (15:00), and 23:40 wraps to index 0 (00:00).
            if (nowHour == hour && i % 2 == 0){
                if (currentMinute < 30){
                    nowHourIndex = i+1;
                }else {
                    nowHourIndex = (i+2)==48?0:i+2;
                }
            }
            // Even indices fall on the hour and odd ones at half past, with a leading zero below
            // 10.
            hours.add(new DateBean(String.format(hour < 10 ? "0%s:%s" : "%s:%s", hour, i % 2 == 0 ? "00" : "30"),
                                   String.format(hour < 10 ? "0%s:%s" : "%s:%s", hour, i % 2 == 0 ? "00" : "30"),
                                   i));
        }

        // The wheels get copies of the lists, while confirm looks up the originals by index.
        wheelView1.setData(new ArrayList<>(months));
        wheelView2.setData(new ArrayList<>(hours));

        wheelView2.setSelect(nowHourIndex);
    }

    private int getMonthDays(int year, int month) { // 获取当月天数
        int aday;
        switch (month) {
            case 2:
                // Divisible by 4 but not by 100, or divisible by 400, gives 29 days.
                aday = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0) ? 29 : 28;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                aday = 30;
                break;
            default:
                aday = 31;
        }
        return aday;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                if (selectListener != null) selectListener.onCancel();
                break;
            case R.id.tvComfig:
                citySelect();
                break;
        }
    }

    /**
     * Joins the full date and the time with a space and also passes both labels and indices; does
     * nothing without a listener.
     */
    private void citySelect() {

        if (selectListener != null) {
            int selected1 = wheelView1.getSelected();
            int selected2 = wheelView2.getSelected();
            selectListener.onSelect(months.get(selected1).getDate() + " " + hours.get(selected2)
                                                                                 .getDate(),
                                    months.get(selected1)
                                          .getPickerViewText(), hours.get(selected2)
                                                                    .getPickerViewText(),
                                    selected1, selected2);
        }
    }

    /**
     * date holds the full year-month-day text for the result string, text the short wheel label.
     */
    class DateBean implements IPickerViewData {
        private String text;
        private String date;
        private int numb;

        public DateBean() {
        }
        public DateBean(String date, String text, int numb) {
            this.date = date;
            this.text = text;
            this.numb = numb;
        }


        public String getDate() {
            return date == null ? "" : date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        @Override
        public String getPickerViewText() {
            return text;
        }
    }

    public interface SelectListener {

        void onCancel();
        /**
         * date is the combined day and time text; numb1 and numb2 are the day and time wheel
         * positions.
         */
        void onSelect(String date, String text1, String text2, int numb1, int numb2);
    }
}
