/*
 * Lists a live room's goods by category so the user can pick goods and add them to the room.
 * initView requests the shop's goods categories and builds one StreamGoodsManagerFragment tab per
 * category. Each fragment reports its selection through checkAll(), which stores one CheckBean per
 * tab in checkArray and rebuilds the joined id string, the selected count and the select-all icon.
 * The select-all control pushes the toggled flag to every fragment, and confirm posts the
 * collected ids for roomId.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.stetho.common.LogUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.base.BasicFragment;
import com.taldazo.jyg.livestreaming.bean.StreamGoodsTagBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.adapter.TabFragmentThreeAdapter;
import com.taldazo.jyg.livestreaming.ui.fragment.StreamGoodsManagerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Function  直播商品管理
 */
public class StreamGoodsManagerActivity extends BasicActivity implements StreamGoodsManagerFragment.FragmentListener {

    /**
     * Extra key under which both launchers put the room id and init() reads it back.
     */
    private static final String  INTETN_ROOMID = "roomid";
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;



    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.tvCheckAll)
    TextView tvCheckAll;
    @BindView(R.id.tvGoodsNumb)
    TextView tvGoodsNumb;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    /**
     * One fragment per category tab, in tab order; the index is also the position each fragment
     * reports back.
     */
    private List<BasicFragment> fragments;
    /**
     * Room the chosen goods are added to; an empty string when the activity was started without
     * extras.
     */
    private String roomId;
    /**
     * True only when at least one tab is not empty and every tab reports all its goods checked;
     * the select-all click toggles it.
     */
    private boolean checkAll;

    private StringBuilder allIds;
    /**
     * Comma-joined ids checked across all tabs, rebuilt by checkAll() on every report and sent by
     * streamGoodsEdit().
     */
    private StringBuilder ids;
    /**
     * Latest selection state per tab, keyed by tab position; initBottomFragment seeds each key
     * with an unchecked, empty entry.
     */
    private SparseArray<CheckBean> checkArray;


    public static void newIntent(Context context, String roomid) {
        Intent intent = new Intent(context, StreamGoodsManagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(INTETN_ROOMID, roomid);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * Starts the screen for a result; on a successful add it finishes with RESULT_OK and its own
     * launching intent.
     */
    public static void newIntentResult(AppCompatActivity activity, int requestCode, String roomid) {
        Intent intent = new Intent(activity, StreamGoodsManagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(INTETN_ROOMID, roomid);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override protected void init() {
        // With no extras, roomId falls back to an empty string rather than null.
        roomId = getIntent().getExtras() != null ? getIntent().getExtras().getString(INTETN_ROOMID, "") : "";
    }

    @Override protected void initView() {
        initTitle(toolBar, tvTitle,"添加商品");

        // The containers are created before the category request because its callback and the
        // fragment reports write into them.
        fragments = new ArrayList<>();
        checkArray = new SparseArray<>();
        ids = new StringBuilder();
        allIds = new StringBuilder();

        streamListTags();
    }

    /**
     * 商品分类
     */
    private void streamListTags() {
        // Loads categories for the current shop; the loading indicator is shown on start and
        // hidden in onFinish whatever the outcome.
        ApiUtils.streamListTags(UserInfo.getInstance().getShopId(), new AbsPostJsonStringCb() {
            @Override public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override public void onSuccess(String result, String msg) {
                StreamGoodsTagBean bean = new Gson().fromJson(result, StreamGoodsTagBean.class);
                initBottomFragment(bean.getData());
            }

            @Override public void onFinish() {
                hideLoading();
            }
        });
    }

    /**
     * Builds tabs from the category list: each category gets a seeded CheckBean, a tab title and a
     * fragment created with its goods type, the room id and its index.
     */
    private void initBottomFragment(List<StreamGoodsTagBean.DataBean> list) {
        fragments.clear();
        List<String> title = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Seed (not checked, empty, no ids) so that tabs which have not reported yet keep
            // select-all off and add no ids.
            checkArray.append(i, new CheckBean(false, true, ""));
            title.add(list.get(i).getTypename());
            fragments.add(StreamGoodsManagerFragment.newInstance(list.get(i).getGoodstype(), roomId, i));
        }
        TabFragmentThreeAdapter fragmentThreeAdapter = new TabFragmentThreeAdapter(fragments, title, getSupportFragmentManager(), mContext);
        // Keeps up to six pages on each side of the current one alive, so the other tabs'
        // fragments can still receive the select-all message.
        viewPager.setOffscreenPageLimit(6);
        viewPager.setCurrentItem(0);
        viewPager.setAdapter(fragmentThreeAdapter);
        // setupWithViewPager creates the tabs from the adapter titles, so the custom tab views can
        // only be set after this call.
        tabLayout.setupWithViewPager(viewPager);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(fragmentThreeAdapter.getTabView(i));
            }
        }
        // Tab 0 is styled as selected by hand because the listener is added afterwards and does
        // not fire for the initial selection. With no tags there is no tab to style.
        if (tabLayout.getTabCount() == 0) {
            setTabListener();
            return;
        }
        View view = tabLayout.getTabAt(0).getCustomView();
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color212121));
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        ImageView ivLines = view.findViewById(R.id.ivLines);
        ivLines.setVisibility(View.VISIBLE);

        setTabListener();
    }

    /**
     * Selected tabs get a bold title and a visible underline image; unselected tabs get a normal
     * title and a hidden underline. Both use the same text colour.
     */
    private void setTabListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override public void onTabSelected(TabLayout.Tab tab) {
                LogUtil.i("======我选中了====");
                View view = tab.getCustomView();
                TextView tvTitle = view.findViewById(R.id.tvTitle);
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color212121));
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ImageView ivLines = view.findViewById(R.id.ivLines);
                ivLines.setVisibility(View.VISIBLE);
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) {
                LogUtil.i("======我未被选中====");
                View view = tab.getCustomView();
                TextView tvTitle = view.findViewById(R.id.tvTitle);
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color212121));
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ImageView ivLines = view.findViewById(R.id.ivLines);
                ivLines.setVisibility(View.INVISIBLE);
            }

            @Override public void onTabReselected(TabLayout.Tab tab) {
                LogUtil.i("======我再次被选中====");
            }
        });
    }

    @Override  protected int getLayout() {
        return R.layout.activity_stream_goods_manager;
    }

    // 每个界面的勾选情况
    @Override public void checkAll(int position, boolean allChecked, boolean allEmpty, String checkdId) {
        // Replaces the entry for the reporting tab, then recomputes the totals from every tab's
        // latest state.
        checkArray.append(position, new CheckBean(allChecked, allEmpty, checkdId));

        // Rebuilt from scratch on each report so ids a tab has since unchecked drop out.
        ids = new StringBuilder();
        boolean setAllChecked = true;
        boolean setAllEmpty = true;
        for (int i = 0; i < checkArray.size(); i++) {
            // Reads each entry through its key; the keys are the tab positions 0..n-1 seeded in
            // initBottomFragment.
            CheckBean bean = checkArray.valueAt(checkArray.keyAt(i));
            if (!bean.isAllChecked()) {
                setAllChecked = false;
            }
            if (!bean.isAllEmpty()) {
                setAllEmpty = false;
            }
            if (!bean.getCheckedId().isEmpty())
                ids.append(bean.getCheckedId()).append(",");
        }
        if (ids.length() > 0) {
            // Drops the trailing comma, e.g. "3,5," becomes "3,5".
            ids.delete(ids.length() - 1, ids.length());
        }
        // Counts ids by splitting on commas: "3,5,7" shows 3. The empty case is tested first
        // because splitting an empty string would give 1.
        tvGoodsNumb.setText(String.format("已选中%s件商品", ids.length() == 0 ? 0 : ids.toString().split(",").length));
        // The checked icon appears only if not every tab is empty and every tab is fully checked;
        // otherwise the outlined circle is shown.
        tvCheckAll.setCompoundDrawablesRelativeWithIntrinsicBounds(setAllEmpty ? R.drawable.oval_stroke_cccccc : setAllChecked ? R.mipmap.icon_checked : R.drawable.oval_stroke_cccccc, 0, 0, 0);
        checkAll = !setAllEmpty && setAllChecked;
    }

    /**
     * Both views are wired to this method by the generated view binding.
     */
    @OnClick({R.id.tvCheckAll, R.id.btnConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCheckAll:
                // Toggles the flag that follows the tabs' reports and tells every fragment the new
                // value as {"checkAll", "true"/"false"}.
                checkAll = !checkAll;
                // Each fragment's report updates checkAll, so the new value is taken once here.
                String checked = String.valueOf(checkAll);
               for (int i = 0; i < fragments.size(); i++) {
                   fragments.get(i).doSomething(new String[]{"checkAll", checked});
               }
               tvCheckAll.setCompoundDrawablesRelativeWithIntrinsicBounds(checkAll ? R.mipmap.icon_checked : R.drawable.oval_stroke_cccccc , 0, 0, 0);
               // Each fragment reports its new selection through checkAll(), which rebuilds ids and
               // the count.
                break;
            case R.id.btnConfirm:
                // Sends whatever ids the last fragment report left in ids; nothing is checked here
                // for an empty selection.
                streamGoodsEdit();
                break;
        }
    }

    private void streamGoodsEdit() {
        // Posts the room id and the comma-joined ids. On success it toasts, returns RESULT_OK with
        // the launching intent and closes; onFinish does nothing.
        ApiUtils.streamGoodsEdit(roomId , ids.toString(), new AbsPostJsonStringCb() {
            @Override public void onSuccess(String result, String msg) {
                toastShort("添加成功");
                setResult(Activity.RESULT_OK, getIntent());
                finish();
            }

            @Override public void onFinish() {
            }
        });

    }

    /**
     * Snapshot of one tab's report: whether all its goods are checked, whether it has no goods,
     * and its own comma-joined checked ids.
     */
    public static class CheckBean {
        private boolean allChecked;
        private boolean allEmpty;
        private String checkedId;

        public CheckBean(boolean allChecked, boolean allEmpty, String checkedId) {
            this.allChecked = allChecked;
            this.allEmpty = allEmpty;
            this.checkedId = checkedId;
        }

        public boolean isAllChecked() {
            return allChecked;
        }

        public void setAllChecked(boolean allChecked) {
            this.allChecked = allChecked;
        }

        public boolean isAllEmpty() {
            return allEmpty;
        }

        public void setAllEmpty(boolean allEmpty) {
            this.allEmpty = allEmpty;
        }

        public String getCheckedId() {
            return checkedId;
        }

        public void setCheckedId(String checkedId) {
            this.checkedId = checkedId;
        }
    }

}
