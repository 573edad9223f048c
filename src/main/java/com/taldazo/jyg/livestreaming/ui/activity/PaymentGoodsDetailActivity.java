/*
 * Shows a three-tab payment breakdown: a ViewPager of three PayMentGoodsFragment pages, each
 * created with its index and the current month string, under a row of tabs whose colour and
 * underline mark the current page. Tab taps and swipes both go through setTop, so the header
 * follows the pager. Tapping the month label opens DateTimeDialog; the chosen value replaces the
 * label and is broadcast as a PaymentBus event, and the fragments are not recreated.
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
import com.taldazo.jyg.livestreaming.ui.fragment.PayMentGoodsFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//货款明细
public class PaymentGoodsDetailActivity extends BasicActivity {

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

    @Override
    protected int getLayout() {
        return R.layout.activity_payment_goods_detail;
    }

    @Override
    protected void initView() {
        initTitle(toolBar, tvTitle, "货款明细");
        initBottom();
    }

    /**
     * Builds the month as the year plus a two-digit month; Calendar.MONTH counts from 0, so a raw
     * value of 2 becomes 3 and is padded to "03", while a raw 11 becomes "12" with no padding.
     */
    private void initBottom() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        String time = year + "-" + (month < 10 ? "0" + month : month);
        tvTimeChange.setText(time);
        List<FgTableBean> fragments = new ArrayList<>();
        // Every page starts with the same month; later changes are sent as PaymentBus events
        // rather than by rebuilding the pages.
        fragments.add(new FgTableBean(PayMentGoodsFragment.newInstance(0, time), "", 0));
        fragments.add(new FgTableBean(PayMentGoodsFragment.newInstance(1, time), "", 1));
        fragments.add(new FgTableBean(PayMentGoodsFragment.newInstance(2, time), "", 2));

        FgVpAdapter adapter = new FgVpAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // 三页都保持挂着：换月份的 PaymentBus 才能送到第三页
        viewPager.setOffscreenPageLimit(2);
        // Only page selection matters here, and it keeps the tabs in step when the user swipes
        // instead of tapping; the scroll callbacks are left empty.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                setTop(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tvTimeChange})
    public void onViewClicked(View view) {
        // Tab taps repaint the header first, then animate the pager; the resulting onPageSelected
        // calls setTop again with the same index, which changes nothing.
        switch (view.getId()) {
            case R.id.tv1:
                setTop(0);
                viewPager.setCurrentItem(0,true);
                break;
            case R.id.tv2:
                setTop(1);
                viewPager.setCurrentItem(1,true);
                break;
            case R.id.tv3:
                setTop(2);
                viewPager.setCurrentItem(2,true);
                break;
            case R.id.tvTimeChange:
                // The label is updated before posting, so the header shows the chosen month even
                // if no page is listening.
                DateTimeDialog.newInstance().setDateTimeListener(time -> {
                    tvTimeChange.setText(time);
                    EventBus.getDefault().post(new PaymentBus(time));
                })
                        .setShowBottom(true)
                        .setDimAmout(0.5f)
                        .setOutCancel(true)
                        .show(getSupportFragmentManager());
                break;
            default:
                break;
        }
    }

    /**
     * Highlights the tab at index and shows only its underline; the other tabs turn grey and their
     * underlines go INVISIBLE, so they still take up space. Any index outside 0 to 2 greys all
     * three tabs and hides every underline.
     */
    private void setTop(int index) {
        tv1.setTextColor(ContextCompat.getColor(mContext, index == 0 ? R.color.color212121 : R.color.color999999));
        tv2.setTextColor(ContextCompat.getColor(mContext, index == 1 ? R.color
                .color212121 : R.color.color999999));
        tv3.setTextColor(ContextCompat.getColor(mContext, index == 2 ? R.color
                .color212121 : R.color.color999999));
        view1.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        view2.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        view3.setVisibility(index == 2 ? View.VISIBLE : View.INVISIBLE);
    }
}
