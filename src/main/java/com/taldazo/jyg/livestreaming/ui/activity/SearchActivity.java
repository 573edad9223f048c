/*
 * Sets up a search screen: the toolbar becomes the action bar, and its navigation button closes
 * the activity. The search label is bound to a click handler, and the two lists are bound but get
 * no adapter here.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.base.BasicActivity;

public class SearchActivity extends BasicActivity {

    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    @BindView(R.id.recyclerViewRecord)
    RecyclerView recyclerViewRecord;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }


    @Override
    protected void initView() {
        setSupportActionBar(toolBar);
        // finish() on the navigation button ends this screen and returns to the previous one in
        // the task.
        toolBar.setNavigationOnClickListener(v -> finish());
    }



    @OnClick(R.id.tvSearch)
    public void onViewClicked() {
    }


}
