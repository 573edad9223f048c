/*
 * Shows a detail screen with three tabs. Each tab is a ReturnsDetailedFragment built from its tab
 * index, the current year-month and the type extra. The tab labels and the ViewPager stay in step
 * both ways: a swipe calls setTop, and a label tap calls setTop and then moves the pager. Picking
 * a month in the date dialog updates the month label and posts a PaymentBus event with that month
 * on the default EventBus, without rebuilding the fragments.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bus.PaymentBus;
import com.taldazo.jyg.livestreaming.ui.adapter.FgTableBean;
import com.taldazo.jyg.livestreaming.ui.adapter.FgVpAdapter;
import com.taldazo.jyg.livestreaming.ui.dialog.DateTimeDialog;
import com.taldazo.jyg.livestreaming.ui.fragment.ReturnsDetailedFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReturnsDetailedActivity extends BasicActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.tvTimeChange)
    TextView tvTimeChange;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Passed unchanged to all three fragments.
     */
    private int type;

    @Override
    protected void init() {
        // getInt returns 0 for a missing key, and without extras the field keeps its default 0, so
        // type is 0 in both cases.
        type = getIntent().getExtras() != null ? getIntent().getExtras().getInt("type") : type;
    }

    @Override
    protected void initView() {
        initTitle(toolBar, tvTitle, "提现明细");
        // Only tv2 and tv3 get text here; tv1 keeps the text from the layout.
        tv2.setText("待处理");
        tv3.setText("已完成");
        initBottom();
    }

    private void initBottom() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, hence the +1.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        // Months below 10 get a leading zero, so month 3 gives "-03" and month 11 gives "-11", and
        // the label reads as year-month.
        String timeStr = year + "-" + (month < 10 ? ("0" + month) : month);
        tvTimeChange.setText(timeStr);
        List<FgTableBean> fgTableBeans = new ArrayList<>();
        // Fragment indexes 0, 1 and 2 match the pager positions and the setTop positions of tv1,
        // tv2 and tv3. Reordering these lines breaks that match.
        fgTableBeans.add(new FgTableBean(ReturnsDetailedFragment.newInstance(0, timeStr, type), "", 0));
        fgTableBeans.add(new FgTableBean(ReturnsDetailedFragment.newInstance(1, timeStr, type), "", 1));
        fgTableBeans.add(new FgTableBean(ReturnsDetailedFragment.newInstance(2, timeStr, type), "", 2));
        FgVpAdapter adapter = new FgVpAdapter(getSupportFragmentManager(), fgTableBeans);
        viewPager.setAdapter(adapter);
        // 三页都保持挂着：换月份的 PaymentBus 才能送到第三页
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the header highlight in step when the page is changed by swiping.
                setTop(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @OnClick({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tvTimeChange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv1:
                // The header is set first and then the pager scrolls. When the page really
                // changes, onPageSelected applies the same highlight again.
                setTop(0);
                viewPager.setCurrentItem(0, true);
                break;
            case R.id.tv2:
                setTop(1);
                viewPager.setCurrentItem(1, true);
                break;
            case R.id.tv3:
                setTop(2);
                viewPager.setCurrentItem(2, true);
                break;
            case R.id.tvTimeChange:
                // The picked month replaces the label and is broadcast as a PaymentBus event. The
                // fragments keep the month they were built with unless they receive that event.
                DateTimeDialog.newInstance().setDateTimeListener(inputtime -> {
                    tvTimeChange.setText(inputtime);
                    EventBus.getDefault().post(new PaymentBus(inputtime));
                }).setShowBottom(true)
                        .setDimAmout(0.5f)
                        .setOutCancel(true).show(getSupportFragmentManager());
                break;
        }
    }

    /**
     * Highlights exactly one of the three labels and shows only its underline. The other
     * underlines become INVISIBLE rather than GONE, so the layout keeps their space. A position
     * outside 0..2 greys all three labels and hides every underline.
     */
    private void setTop(int position) {
        tv1.setTextColor(ContextCompat.getColor(mContext, position == 0 ? R.color.color212121 : R.color.color999999));
        tv2.setTextColor(ContextCompat.getColor(mContext, position == 1 ? R.color.color212121 : R.color.color999999));
        tv3.setTextColor(ContextCompat.getColor(mContext, position == 2 ? R.color.color212121 : R.color.color999999));
        view1.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        view2.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
        view3.setVisibility(position == 2 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_payment_goods_detail;
    }
}
