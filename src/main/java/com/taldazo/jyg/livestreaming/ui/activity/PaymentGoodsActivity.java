/*
 * Shows the user's payment balance and a two-column grid of top-up amounts, and starts
 * PayOrderActivity with the chosen amount. The balance is read from UserInfo at start and again
 * whenever an InfoRefreshBus event arrives; the activity is registered with EventBus from initView
 * until onDestroy. The last grid cell opens a dialog for a typed amount, whereas the pay button
 * passes whatever the adapter reports as checked. Tapping the card opens the detail page.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bus.InfoRefreshBus;
import com.taldazo.jyg.livestreaming.ui.adapter.MyPayMentAdapter;
import com.taldazo.jyg.livestreaming.utils.DensityUtil;
import com.taldazo.jyg.livestreaming.utils.UniversalItemDecoration;
import com.taldazo.jyg.livestreaming.utils.dialog.DialogUtils;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的货款
 */
public class PaymentGoodsActivity extends BasicActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;//标题
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tvMoney)
    TextView tvMoney;//我的金额
    @BindView(R.id.cardView)
    CardView cardView;//跳转货款明细
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnPay)
    Button btnPay;//充值
    /**
     * The order matters: the empty last entry is the custom-amount cell that the click handler
     * expects at position 3.
     */
    private String[] moneys = {"150", "200", "400", ""};
    private MyPayMentAdapter adapter;

    @Override
    protected void initView() {
        // Pairs with the unregister in onDestroy; without this registration getInfo is never
        // called.
        EventBus.getDefault().register(this);
        initTitle(toolBar, tvTitle, "我的货款");
        tvMoney.setText(UserInfo.getInstance().getPayment());
        initAdapter();
    }

    /**
     * Runs on each InfoRefreshBus post and re-reads the balance from UserInfo.
     */
    @Subscribe
    public void getInfo(InfoRefreshBus bus) { //刷新用户信息
        tvMoney.setText(UserInfo.getInstance().getPayment());
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        adapter = new MyPayMentAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Even positions form the left column with 16dp outside and 8dp inside, and odd positions
        // mirror that. The gap between columns is therefore 8 + 8 = 16dp, matching the outer
        // margins, and each cell gets 12dp above it.
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                decoration.top = DensityUtil.dp2px(mContext, 12);
                if (position % 2 == 0) {
                    decoration.left = DensityUtil.dp2px(mContext, 16);
                    decoration.right = DensityUtil.dp2px(mContext, 8);
                } else {
                    decoration.left = DensityUtil.dp2px(mContext, 8);
                    decoration.right = DensityUtil.dp2px(mContext, 16);
                }
                return decoration;
            }
        });
        adapter.setNewData(Arrays.asList(moneys));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Marks the cell as checked before the custom-amount check, so the custom cell is also
            // recorded as the selection.
            this.adapter.setChecked(position);
            // 最后一项为自定义金额
            if (position == 3){
                // Position 3 is fixed here, so changing the length of the moneys array means
                // changing this index too.
                DialogUtils.showDialog(getSupportFragmentManager(), R.layout.dialog_custom_money, 40, (holder, dialog) -> {
                    EditText editText = (EditText) holder.getView(R.id.editText);
                    holder.getView(R.id.tvCancel).setOnClickListener(view1 -> dialog.dismiss());
                    holder.getView(R.id.tvConfirm).setOnClickListener(view1 -> {
                        // The dialog closes before validation, so an empty entry only shows a
                        // toast and the user must tap the custom cell again.
                        dialog.dismiss();
                        String s = editText.getText().toString();
                        if (TextUtils.isEmpty(s)){
                            toastShort("请输入充值金额！！");
                            return;
                        }
                        // Emptiness is the only check; the typed text goes unchanged as the
                        // "money" extra that PayOrderActivity reads.
                        Bundle bundle = new Bundle();
                        bundle.putString("money",s);
                        startActivity(PayOrderActivity.class,bundle,false);
                    });
                });
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_payment_goods;
    }


    @OnClick(value = {R.id.cardView, R.id.btnPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cardView:
                startActivity(PaymentGoodsDetailActivity.class, false);
                break;
            case R.id.btnPay:
                Bundle bundle = new Bundle();
                // Passes the adapter's checked value under the same "money" key that the
                // custom-amount dialog uses.
                bundle.putString("money",adapter.getChecked());
                startActivity(PayOrderActivity.class, bundle,false);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering InfoRefreshBus events to this destroyed
        // instance.
        EventBus.getDefault().unregister(this);
    }

}
