/*
 * Shows a month-by-month calendar list from January 2020 through the current month and opens a
 * query for the time range picked in it. initAdapter builds one TaizhangBean per month, each
 * holding day cells padded with blank cells before day 1, and hands the list to TaizhangAdapter.
 * The query button reads the selected start, end and label back from the adapter and opens
 * MyTaiZhangActivity, or shows a toast when no start has been picked.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.ui.adapter.TaizhangAdapter;
import com.taldazo.jyg.livestreaming.utils.DateTimeUtil;
import com.taldazo.jyg.livestreaming.utils.DensityUtil;
import com.taldazo.jyg.livestreaming.utils.UniversalItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 台账
 */

public class TaiZhangActivity extends BasicActivity {

    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnCx)
    Button btnCx;
    private TaizhangAdapter adapter;

    @Override
    protected void initView() {
        initTitle(toolBar, tvTitle, "台账");
        initAdapter();
        btnCx.setOnClickListener(view -> {
            // A start of 0 or an empty start string counts as nothing selected.
            if (adapter.getStartTimeForLong() == 0 || TextUtils.isEmpty(adapter.getStartTimeForString())) {
                toastShort("请选择时间!!");
            } else {
                MyTaiZhangActivity.newIntent(mContext, adapter.getStartTimeForLong(), adapter.getEndTimeForLong(), adapter.getTimeForString());
            }
        });
    }

    private void initAdapter() {
        // Counts the months from January 2020 to now; for example, March 2022 gives month 3 + 2*12
        // = 27 and span 26, so the loop builds 27 months.
        Calendar c = Calendar.getInstance();
        int year0 = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int span = 0;
        if (year0 > 2020) {
            month = month + (year0 - 2020) * 12;
        }
        span = month - 1;

        List<TaizhangBean> list = new ArrayList<>();
        int year = 2020;
        for (int i = 0; i <= span; i++) {
            TaizhangBean taizhangBean = new TaizhangBean();
            int n = i + 1;
            int monthResult;
            // n is the 1-based month index from January 2020; for n = 27, year is 2020 + 26/12 =
            // 2022 and the month is 26%12 + 1 = 3, which is March.
            if (n <= 12) {
                monthResult = n;
                year = 2020;
            } else {
                year = 2020 + (n - 1) / 12;
                monthResult = (n - 1) % 12 + 1;
            }
            taizhangBean.setYear(year);
            taizhangBean.setMonth(monthResult);
            // The value from the first-of-month date string is used as the number of blank cells
            // placed before day 1.
            int week = DateTimeUtil.formatDateInteger(year + "年" + monthResult + "月1日");
            taizhangBean.setWeek(week);
            List<TaizhangBean.DataBean> list1 = new ArrayList<>();
            // Builds days + week cells; for example, with week 3 and 31 days, 34 cells are made,
            // cells 0–2 have day 0 (blank), and cell 3 is day 1.
            for (int j = 0; j < getDays(year, monthResult) + week; j++) {
                TaizhangBean.DataBean data = new TaizhangBean.DataBean();
                if (j < week) {
                    data.setDay(0);
                } else {
                    data.setDay(j + 1 - week);
                }
                // Each cell records the index of its month within the list.
                data.setPostion(i);
                list1.add(data);
            }
            taizhangBean.setData(list1);
            list.add(taizhangBean);
        }
        adapter = new TaizhangAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int i) {
                ColorDecoration decoration = new ColorDecoration(R.color.colorWhite);
                decoration.bottom = 0;
                // Only the last month gets a 50dp bottom offset; all others get 0.
                if (adapter.getData().size() - 1 == i) {
                    decoration.bottom = DensityUtil.dp2px(mContext, 50.0F);
                }
                return decoration;
            }
        });
    }

    /**
     * 获取指定年月有多少天，传入整形数据
     * 返回指定年月的总天数
     */
    private int getDays(int year, int month) {
        // Months 1–12 map to 31 or 30 days, and anything else, including February, falls to the
        // leap-year check.
        int days;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                days = 30;
                break;
            default:
                // A leap year is one divisible by 400, or divisible by 4 but not by 100: 2024
                // gives 29 days, and 2100 gives 28.
                if (((year % 100 == 0) && (year % 400 == 0)) || ((year % 100 != 0) && (year % 4 == 0))) {
                    days = 29;
                } else {
                    days = 28;
                }
                break;
        }
        return days;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_tai_zhang;
    }

    /**
     * One calendar month: year, month from 1 to 12, the count of leading blank cells in week, and
     * the cells in data.
     */
    public static class TaizhangBean {

        private int year;
        private int month;
        private int week;
        private List<DataBean> data;

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public int getWeek() {
            return week;
        }

        public void setWeek(int week) {
            this.week = week;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private int day;
            /**
             * Index of the owning month in the adapter's list.
             */
            private int postion;

            public int getDay() {
                return day;
            }

            public void setDay(int day) {
                this.day = day;
            }

            public int getPostion() {
                return postion;
            }

            public void setPostion(int postion) {
                this.postion = postion;
            }
        }
    }

}
