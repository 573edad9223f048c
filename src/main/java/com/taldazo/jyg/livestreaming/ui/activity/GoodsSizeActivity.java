/*
 * Lets the user pick spec values and quantities for one goods item, then sends the selection to a
 * cart call or to one of two order calls. init reads the room id, serialized goods detail, type
 * and join id from the intent extras. initView fills the header, picks which buttons show from
 * type and bispromote, then builds both adapters and requests the spec data. goodsSize turns the
 * response into a map from sku string to ValueBean and splits the first two attribute groups
 * between the left and right lists; a value checked on the left is passed on to the right adapter.
 * A button click sends adapter2's size JSON to acrtDownOrder, goodsDownOrder or
 * eventGoodsDownOrder; the order calls open OrderConfirmGoodsActivity, while the cart call returns
 * a result and finishes.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.request.base.Request;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicActivity;
import com.taldazo.jyg.livestreaming.bean.GoodsDetailBean;
import com.taldazo.jyg.livestreaming.bean.GoodsDownOrderBean;
import com.taldazo.jyg.livestreaming.bean.GoodsDownOrderNoAddressBean;
import com.taldazo.jyg.livestreaming.bean.GoodsSizeBean;
import com.taldazo.jyg.livestreaming.bean.SkuBean;
import com.taldazo.jyg.livestreaming.bean.SkustockdataBean;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.adapter.GoodsSizeAdapter1;
import com.taldazo.jyg.livestreaming.ui.adapter.GoodsSizeAdapter2;
import com.taldazo.jyg.livestreaming.utils.DateTimeUtil;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：商品尺码选择页面
 */

public class GoodsSizeActivity extends BasicActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.tvContentTitle)
    TextView tvContentTitle;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvStartNumb)
    TextView tvStartNumb;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.recyclerViewLeft)
    RecyclerView recyclerViewLeft;
    @BindView(R.id.recyclerViewRight)
    RecyclerView recyclerViewRight;
    @BindView(R.id.tvAllNumb)
    TextView tvAllNumb;
    @BindView(R.id.tvAllMoney)
    TextView tvAllMoney;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    @BindView(R.id.btnDownOrder)
    Button btnDownOrder;

    /**
     * Chooses both the button layout in initView and the path taken by btnConfirm. It stays 0 when
     * the extra is absent, because getInt falls back to the field's current value.
     */
    private int type;
    private GoodsSizeAdapter2 adapter2;
    private GoodsSizeAdapter1 adapter1;
    private String goodsId;
    private String roomId;
    private GoodsDetailBean goodsDtailBean;
    /**
     * Only forwarded to eventGoodsDownOrder; it is null when the intent carries no "joinid" extra.
     */
    private String joinid;

    /**
     * Keyed by ValueBean.getSku(). It is filled in goodsSize and the same instance is handed to
     * both adapters. It stays null without goods detail data, but initView then also skips
     * goodsSize, so nothing reads it.
     */
    private Map<String, SkuBean.ValueBean> sku;

    @Override
    protected int getLayout() {
        return R.layout.activity_goods_size;
    }

    @Override
    protected void init() {
        // Each extra is read only when an extras bundle exists; otherwise roomId falls back to "",
        // the detail and joinid to null, and type to its current value.
        roomId = getIntent().getExtras() != null ? getIntent().getExtras().getString("roomId", "") : "";
        goodsDtailBean = getIntent().getExtras() != null ? (GoodsDetailBean) getIntent().getExtras().getSerializable("goodsDetailBean") : null;
        type = getIntent().getExtras() != null ? getIntent().getExtras().getInt("type", type) : type;
        joinid = getIntent().getExtras() != null ? getIntent().getExtras().getString("joinid", null) : null;
        // goodsId and the sku map are set only when the detail and its data exist. initView checks
        // the same condition, so without a detail the page shows only its title.
        if (goodsDtailBean != null && goodsDtailBean.getData() != null) {
            goodsId = goodsDtailBean.getData().getGoodsid();
            sku = new HashMap<>();
        }


    }

    @Override
    protected void initView() {
        initTitle(toolBar, tvTitle, "选择规格");
        if (goodsDtailBean != null && goodsDtailBean.getData() != null) {
            GlideUtils.setBackgroudCircular(ivPic, goodsDtailBean.getData().getGoods_img(), 10);
            tvContentTitle.setText(goodsDtailBean.getData().getGoods_name());
            // The start quantity goes into a template, e.g. a startnum of 2 shows "2件起拍".
            tvStartNumb.setText(String.format("%s件起拍", goodsDtailBean.getData().getStartnum()));
            // The price label holds the placeholder "选择规格" until sizeChange replaces it with the
            // chosen sku string.
            tvPrice.setText(String.format("选择规格"));
            // This first visibility shows btnDownOrder only for bispromote "0". Every case of the
            // switch below overrides it, so it lasts only for type values other than 0, 1 and 2.
            if (goodsDtailBean.getData().getBispromote().equals("0")) {
                btnDownOrder.setVisibility(View.VISIBLE);
            } else {
                btnDownOrder.setVisibility(View.INVISIBLE);
            }

            // Types 0 and 1 get the same single confirm button. Type 2 with bispromote "0" shows
            // both buttons, with confirm labelled "立即下单" and a different background; any other
            // bispromote falls back to the type 0 layout.
            switch (type) {
                case 0:
                    btnConfirm.setVisibility(View.VISIBLE);
                    btnDownOrder.setVisibility(View.GONE);
                    btnConfirm.setText("确定");
                    btnConfirm.setBackgroundResource(R.drawable.btn_ff7861_f84a4b_oval);
                    break;
                case 1:
                    btnConfirm.setVisibility(View.VISIBLE);
                    btnDownOrder.setVisibility(View.GONE);
                    btnConfirm.setText("确定");
                    btnConfirm.setBackgroundResource(R.drawable.btn_ff7861_f84a4b_oval);
                    break;
                case 2:
                    if (goodsDtailBean.getData().getBispromote().equals("0")) {
                        btnConfirm.setVisibility(View.VISIBLE);
                        btnDownOrder.setVisibility(View.VISIBLE);
                        btnConfirm.setText("立即下单");
                        btnConfirm.setBackgroundResource(R.drawable.btn_ff9975_ff6433_oval);
                    } else {
                        btnConfirm.setVisibility(View.VISIBLE);
                        btnDownOrder.setVisibility(View.GONE);
                        btnConfirm.setText("确定");
                        btnConfirm.setBackgroundResource(R.drawable.btn_ff7861_f84a4b_oval);
                    }
                    break;
            }
            // Both adapters must exist before goodsSize runs, because its success callback writes
            // into adapter1 and adapter2.
            initAdapter();
            goodsSize();
        }

    }


    /**
     * The left list (adapter1) holds the first attribute group's values when there are two groups.
     * The right list (adapter2) gets the goods detail and holds the remaining group along with the
     * quantity state.
     */
    private void initAdapter() {
        adapter1 = new GoodsSizeAdapter1();
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewLeft.setAdapter(adapter1);

        adapter2 = new GoodsSizeAdapter2(goodsDtailBean);
        recyclerViewRight.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewRight.setAdapter(adapter2);
        // Checking a value on the left passes it to adapter2.setColor, so the right list follows
        // the left selection.
        adapter1.setOnItemCheckListener(color -> adapter2.setColor(color));

        adapter2.setNumbChangeListener(new GoodsSizeAdapter2.NumbChangeListener() {
            @Override
            public void numbChange() {
                // Totals are read back from adapter2 on every change: getNumb gives the piece
                // count shown as "共N件", and getMonty gives the amount shown after "￥".
                tvAllNumb.setText(String.format("共%s件", adapter2.getGoodsNumb().getNumb()));
                tvAllMoney.setText(String.format("￥%s", adapter2.getGoodsNumb().getMonty()));
            }

            @Override
            public void sizeChange(SkuBean.ValueBean valueBean) {
                // A null ValueBean leaves the picture and price label as they were.
                if (valueBean != null) {
                    GlideUtils.setBackgroudCircular(ivPic, valueBean.getPic(), 10);
                    tvPrice.setText(valueBean.getSku());
                }
            }
        });

    }

    /**
     * Both buttons send adapter2.getSizeJson(), and btnDownOrder always goes to the cart call.
     * btnConfirm sends type 0 to the cart call as well. Types 1 and 2 take the order path, and any
     * other type value does nothing.
     */
    @OnClick({R.id.btnConfirm, R.id.btnDownOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm:
                //加入购物车
                switch (type) {
                    case 0:
                        acrtDownOrder(adapter2.getSizeJson());
                        break;
                    //立即购买
                    case 1:
                    case 2:
                        // With bispromote "0" the order is always the plain one; otherwise the
                        // choice depends on the current time compared with today's seckilltime.
                        if (goodsDtailBean.getData().getBispromote().equals("0")) {
                            goodsDownOrder(adapter2.getSizeJson());
                        } else {
                            Calendar ca = Calendar.getInstance();
                            int year = ca.get(Calendar.YEAR);//获取年份
                            int month = ca.get(Calendar.MONTH) + 1;//获取月份month=0-11
                            int day = ca.get(Calendar.DATE);//获取日
                            // The start moment joins today's date with seckilltime. Month and day
                            // are not zero-padded, so month 3, day 5 and "20:00:00" give "Y-3-5
                            // 20:00:00", which is then parsed with the "yyyy-MM-dd HH:mm:ss"
                            // pattern.
                            String sTime = String.format("%s-%s-%s %s", year, month, day, goodsDtailBean.getData().getSeckilltime());
                            long startTime = DateTimeUtil.parseLong(sTime, "yyyy-MM-dd HH:mm:ss");
                            // Before the start moment the plain goodsDownOrder is used; from the
                            // start moment on, eventGoodsDownOrder is used.
                            if (System.currentTimeMillis() < startTime) {
                                goodsDownOrder(adapter2.getSizeJson());
                            } else {
                                eventGoodsDownOrder(adapter2.getSizeJson());
                            }
                        }
                        break;
                }
                break;

            case R.id.btnDownOrder:
                acrtDownOrder(adapter2.getSizeJson());
                break;

        }
    }


    //获取尺码详情
    private void goodsSize() {
        // The request uses the shop id from UserInfo and the goodsId taken in init. onFinish is
        // empty, so no loading state is shown or cleared here.
        ApiUtils.goodsSize(UserInfo.getInstance().getShopId(), goodsId, new AbsPostJsonStringCb() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(String s, String msg) {
                // Clearing first keeps a repeated response from leaving entries from an earlier
                // one.
                sku.clear();
                // The response is parsed twice: into GoodsSizeBean to get the sku JSON string, and
                // as a raw JsonObject to pull the "skustockdata" array into a list for adapter2.
                GoodsSizeBean goodsSizeBean = new Gson().fromJson(s, GoodsSizeBean.class);
                try {
                    // new JSONObject throws JSONException when the sku string is not a JSON
                    // object. Control then jumps to the catch, and neither adapter is updated.
                    Log.e("sizeJson", new JSONObject(goodsSizeBean.getSku()).toString());

                    JsonObject gsonObject = new Gson().fromJson(s, JsonObject.class);
                    JsonArray goodsDetail = gsonObject.getAsJsonArray("skustockdata");
                    List<SkustockdataBean> skuStockBeanMap = new Gson().fromJson(goodsDetail.toString(),
                            new TypeToken<List<SkustockdataBean>>() {
                            }.getType());

                    // The sku string goes through org.json and back to text before Gson maps it
                    // onto SkuBean.
                    SkuBean skuBean = new Gson().fromJson(new JSONObject(goodsSizeBean.getSku()).toString(), SkuBean.class);
                    adapter2.setSkuStockBeanMap(skuStockBeanMap);
                    // Null entries are skipped. When two values share a sku string, the later one
                    // replaces the earlier one in the map.
                    for (int i = 0; i < skuBean.getValue().size(); i++) {
                        SkuBean.ValueBean valueBean = skuBean.getValue().get(i);
                        if (valueBean != null) {
                            sku.put(valueBean.getSku(), valueBean);
                        }
                    }
                    List<String> detailBean1 = new ArrayList<>();
                    List<String> detailBean2 = new ArrayList<>();
                    // Only attribute groups 0 and 1 are used; later groups are looped over but add
                    // nothing. With two or more groups, group 0's title goes to tv1 and group 1's
                    // to tv2. With one group, its title goes to tv2.
                    for (int i = 0; i < skuBean.getAttr().size(); i++) {
                        if (i == 0) {
                            if (skuBean.getAttr().size() > 1) {
                                tv1.setText(skuBean.getAttr().get(i).getValue());
                            } else {
                                tv2.setText(skuBean.getAttr().get(i).getValue());
                            }
                        } else if (i == 1) {
                            tv2.setText(skuBean.getAttr().get(i).getValue());
                        }
                        for (int j = 0; j < skuBean.getAttr().get(i).getDetail().size(); j++) {
                            if (i == 0) {
                                detailBean1.add(skuBean.getAttr().get(i).getDetail().get(j));
                            } else if (i == 1) {
                                detailBean2.add(skuBean.getAttr().get(i).getDetail().get(j));
                            }
                        }
                    }

                    // With one group, only the right list gets values and the left list stays
                    // empty. With two groups, details [a1, a2] of group 0 go left and [b1] of
                    // group 1 go right.
                    if (detailBean2.size() == 0) {
                        adapter2.setNewData(detailBean1);
                    } else {
                        adapter1.setNewData(detailBean1);
                        adapter2.setNewData(detailBean2);
                    }
                    // Both adapters get the same map instance.
                    adapter1.setSku(sku);
                    adapter2.setSku(sku);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * 接口描述：加入购物车
     */
    private void acrtDownOrder(String sizeJson) {
        // A null or empty size JSON means nothing was picked. It shows the toast and sends no
        // request.
        if (sizeJson != null && !TextUtils.isEmpty(sizeJson)) {
            ApiUtils.acrtDownOrder(UserInfo.getInstance().getShopId(),
                    UserInfo.getInstance().getUid(),
                    goodsId, sizeJson, new AbsPostJsonStringCb() {
                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                            // The loading indicator is shown in onStart and hidden in onFinish, so
                            // it covers the whole request.
                            showLoading();
                        }

                        @Override
                        public void onFinish() {
                            hideLoading();
                        }

                        @Override
                        public void onSuccess(String s, String msg) {

                            // On success the activity returns -1 (Activity.RESULT_OK) with its
                            // original intent, then closes.
                            setResult(-1, getIntent());
                            finish();
                        }
                    });
        } else {
            toastShort("请选择规格");
        }


    }

    /**
     * 接口描述：立即购买
     */
    private void goodsDownOrder(String sizeJson) {
        // Same empty-selection check as the cart call. This call also sends roomId and shows no
        // loading indicator.
        if (sizeJson != null && !TextUtils.isEmpty(sizeJson)) {
            ApiUtils.goodsDownOrder(UserInfo.getInstance().getShopId(),
                    UserInfo.getInstance().getUid(),
                    goodsId, sizeJson, roomId, new AbsPostJsonStringCb() {
                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onSuccess(String s, String msg) {
                            JsonObject gsonObject = new Gson().fromJson(s, JsonObject.class);
                            // The kind of the "address" field picks the bean. A primitive uses the
                            // no-address bean. An object uses GoodsDownOrderBean with
                            // addressisempty forced to "0". Any other kind opens nothing.
                            if (gsonObject.get("address").isJsonPrimitive()) {
                                GoodsDownOrderNoAddressBean downOrderNoAddressBean = new Gson().fromJson(s, GoodsDownOrderNoAddressBean.class);
                                OrderConfirmGoodsActivity.newIntent(mContext, downOrderNoAddressBean, goodsDtailBean.getData().getBispromote(), roomId);
                            } else if (gsonObject.get("address").isJsonObject()) {
                                GoodsDownOrderBean goodsDownOrderBean = new Gson().fromJson(s, GoodsDownOrderBean.class);
                                goodsDownOrderBean.setAddressisempty("0");
                                OrderConfirmGoodsActivity.newIntent(mContext, goodsDownOrderBean, goodsDtailBean.getData().getBispromote(), roomId);
                            }

                        }
                    });
        } else {
            toastShort("请选择规格");
        }

    }

    /**
     * 接口描述：秒杀接口
     */
    private void eventGoodsDownOrder(String sizeJson) {
        // bispromote is sent as is, together with a flipped flag: "1" sends "0", and any other
        // value sends "1". joinid and roomId are passed along as well.
        if (sizeJson != null && !TextUtils.isEmpty(sizeJson)) {
            ApiUtils.eventGoodsDownOrder(UserInfo.getInstance().getShopId(),
                    UserInfo.getInstance().getUid(),
                    goodsId, sizeJson,
                    goodsDtailBean.getData().getBispromote(),
                    goodsDtailBean.getData().getBispromote().equals("1") ? "0" : "1",
                    joinid, roomId, new AbsPostJsonStringCb() {
                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onSuccess(String s, String msg) {
                            JsonObject gsonObject = new Gson().fromJson(s, JsonObject.class);
                            // The same "address" branching as goodsDownOrder decides which bean
                            // opens OrderConfirmGoodsActivity.
                            if (gsonObject.get("address").isJsonPrimitive()) {
                                GoodsDownOrderNoAddressBean downOrderNoAddressBean = new Gson().fromJson(s, GoodsDownOrderNoAddressBean.class);
                                OrderConfirmGoodsActivity.newIntent(mContext, downOrderNoAddressBean, goodsDtailBean.getData().getBispromote(), roomId);
                            } else if (gsonObject.get("address").isJsonObject()) {
                                GoodsDownOrderBean goodsDownOrderBean = new Gson().fromJson(s, GoodsDownOrderBean.class);
                                goodsDownOrderBean.setAddressisempty("0");
                                OrderConfirmGoodsActivity.newIntent(mContext, goodsDownOrderBean, goodsDtailBean.getData().getBispromote(), roomId);
                            }


                        }
                    });
        } else {
            toastShort("请选择规格");
        }

    }


}
