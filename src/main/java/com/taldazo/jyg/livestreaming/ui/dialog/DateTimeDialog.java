/*
 * Picks a year and a month from two wheels and reports them as one "year-month" string. Both lists
 * are built locally in convertView. Years run from 2020 up to the current calendar year and months
 * from 01 to 12. Each value is wrapped in the inner TimeBean so the wheels can display it through
 * getPickerViewText.
 */
package com.taldazo.jyg.livestreaming.ui.dialog;

import android.os.Bundle;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.utils.dialog.dialogfragment.BaseDialog;
import com.taldazo.jyg.livestreaming.utils.dialog.dialogfragment.ViewHolder;
import com.taldazo.jyg.livestreaming.widget.wheelview.IPickerViewData;
import com.taldazo.jyg.livestreaming.widget.wheelview.WheelRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateTimeDialog extends BaseDialog {
    private DateTimeListener dateTimeListener;

    public static DateTimeDialog newInstance() {
        DateTimeDialog tipDialog = new DateTimeDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFull", false);
        tipDialog.setArguments(bundle);
        return tipDialog;
    }

    public DateTimeDialog setDateTimeListener(DateTimeListener dateTimeListener) {
        this.dateTimeListener = dateTimeListener;
        return this;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseDialog dialog) {
        WheelRecyclerView wheelView1 = holder.getView(R.id.wheelView1);
        WheelRecyclerView wheelView2 = holder.getView(R.id.wheelView2);

        List<TimeBean> list = new ArrayList<>();
        List<TimeBean> listMonth = new ArrayList<>();
        // Months are zero-padded to two digits: i = 2 gives month 3 and the text "03", while i =
        // 10 gives month 11 and the text "11".
        for (int i = 0; i < 12; i++) {
            int month = i + 1;
            listMonth.add(new TimeBean(String.valueOf(month < 10 ? "0" + month : month)));
        }
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // The bound is inclusive, so the year wheel has (current year − 2020 + 1) entries, for
        // example three when the current year is two past 2020. A device clock earlier than 2020
        // yields an empty list.
        for (int i = 0; i <= year - 2020; i++) {
            list.add(new TimeBean(String.valueOf(2020 + i)));
        }

        wheelView1.setData(list);
        wheelView2.setData(listMonth);

        holder.getView(R.id.tvConfirm).setOnClickListener(v -> {
            dismiss();
            if (dateTimeListener != null) {
                // Both casts hold because each wheel holds only TimeBean items. The result is the
                // year text, a hyphen, then the two-digit month.
                String datetime = ((TimeBean) wheelView1.getSelectedDate()).getPickerViewText() + "-" + ((TimeBean) wheelView2.getSelectedDate()).getPickerViewText();
                dateTimeListener.getDateTime(datetime);
            }
        });

        holder.getView(R.id.tvCancel).setOnClickListener(view -> dismiss());
    }


    /**
     * An inner, non-static class, so each instance keeps a reference to the enclosing dialog.
     */
    class TimeBean implements IPickerViewData {

        public TimeBean(String time) {
            this.time = time;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        private String time;

        @Override
        public String getPickerViewText() {
            return getTime();
        }
    }

    public interface DateTimeListener {
        void getDateTime(String datetime);
    }


    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_datetime;
    }

}
