/*
 * A three-level cascading picker built from three lists that each use a CityAdapter. Tapping an
 * entry in the first list fetches entries for the second, and tapping one in the second fetches
 * entries for the third. pid and grade hold the id to query and the list the reply fills; they
 * start at "100000" and 1, so the fetch made at construction fills the first list. Cancel and
 * confirm hand each list's current selection to the CityChangeListener, and confirm does so only
 * when all three lists have one.
 */
package com.taldazo.jyg.livestreaming.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.bean.CityBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.adapter.CityAdapter;
import com.taldazo.jyg.livestreaming.utils.ToastUtils;

public class CityView extends LinearLayout {

    private RecyclerView recyclerView1, recyclerView2, recyclerView3;
    private CityAdapter adapter1, adapter2, adapter3;
    private CityChangeListener listener;
    /**
     * Id sent as the parent in the next fetch; replaced by the tapped entry's id from the first or
     * second list.
     */
    private String pid = "100000";
    /**
     * Which list, 1 to 3, the next fetch fills; it is set together with pid just before each
     * fetch.
     */
    private int grade = 1;

    public interface CityChangeListener {
        void getCity(boolean isConfig, CityBean.DataBean city, CityBean.DataBean city1, CityBean.DataBean city2);
    }

    public void setCityChangeListener(CityChangeListener listener) {
        this.listener = listener;
    }

    public CityView(Context context) {
        super(context);
        initView(context);
    }

    public CityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CityView(Context context, AttributeSet attrs, int defStyleAttr,
                    int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Each constructor calls this once. The layout is inflated without a parent, so layout_
     * attributes on its root are not applied, and it is then added as this view's child. The
     * adapters must exist before getCity runs, because its reply writes into them.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_cityview, null);
        recyclerView1 = view.findViewById(R.id.recyclerView1);
        recyclerView2 = view.findViewById(R.id.recyclerView2);
        recyclerView3 = view.findViewById(R.id.recyclerView3);
        // Cancel reports false and passes whatever is selected, which is null for a list with no
        // selection.
        view.findViewById(R.id.tvCancel).setOnClickListener(v -> {
            if (null != listener) {
                listener.getCity(false, adapter1.getChangeData(), adapter2.getChangeData(), adapter3.getChangeData());
            }
        });
        // Confirm needs a listener and a selection in every list; otherwise a toast asks the user
        // to pick all three levels.
        view.findViewById(R.id.tvConfig).setOnClickListener(v -> {
            if (null != listener &&
                    (null != adapter1.getChangeData() &&
                            null != adapter2.getChangeData() &&
                            null != adapter3.getChangeData())) {
                listener.getCity(true, adapter1.getChangeData(), adapter2.getChangeData(), adapter3.getChangeData());
            } else {
                ToastUtils.show("请选择省市区！！");
            }
        });
        initAdapter(context);
        addView(view);
        getCity();
    }

    private void initAdapter(Context context) {
        adapter1 = new CityAdapter();
        adapter2 = new CityAdapter();
        adapter3 = new CityAdapter();
        recyclerView1.setLayoutManager(new LinearLayoutManager(context));
        recyclerView2.setLayoutManager(new LinearLayoutManager(context));
        recyclerView3.setLayoutManager(new LinearLayoutManager(context));
        recyclerView1.setAdapter(adapter1);
        recyclerView2.setAdapter(adapter2);
        recyclerView3.setAdapter(adapter3);
        // Tapping a first-level entry marks it and requests its children for the second list.
        adapter1.setOnItemClickListener((adapter, view, position) -> {
            adapter1.setChanged(position);
            pid = adapter1.getData().get(position).getId();
            grade = 2;
            getCity();
        });
        adapter2.setOnItemClickListener((adapter, view, position) -> {
            adapter2.setChanged(position);
            pid = adapter2.getData().get(position).getId();
            grade = 3;
            getCity();
        });
        // The third list is the last level, so a tap only marks the selection.
        adapter3.setOnItemClickListener((adapter, view, position) -> {
            adapter3.setChanged(position);
        });
    }

    private void getCity() {
        final int requestGrade = grade;
        // The request carries the current pid; the reply is parsed with Gson, and its data
        // replaces the whole contents of the list chosen by requestGrade.
        ApiUtils.getCity("100", 1, pid, new AbsPostJsonStringCb() {

            @Override
            public void onSuccess(String resultsJson, String msg) {
                CityBean cityBean = new Gson().fromJson(resultsJson, CityBean.class);
                // grade is read when the request was sent, not when the response arrives.
                switch (requestGrade) {
                    case 1:
                        adapter1.setNewData(cityBean.getData());
                        break;
                    case 2:
                        adapter2.setNewData(cityBean.getData());
                        break;
                    case 3:
                        adapter3.setNewData(cityBean.getData());
                        break;
                }
            }

            @Override
            public void onFinish() {

            }
        });

    }
}
