/*
 * Shows the activity_tixian_earnings layout; initView is empty, so the screen displays only what
 * the layout declares.
 */
package com.taldazo.jyg.livestreaming.ui.activity;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.base.BasicActivity;

//提现中
public class TixianEarningsActivity extends BasicActivity {


    @Override
    protected int getLayout() {
        return R.layout.activity_tixian_earnings;
    }

    @Override
    protected void initView() {

    }


}
