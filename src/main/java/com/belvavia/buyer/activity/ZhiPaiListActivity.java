/*
 * Hosts the list fragment declared in the layout and, while the stored agreement flag is false,
 * opens the rules web page when the screen initialises its data. The title bar's right button is
 * passed straight to the fragment.
 */
package com.belvavia.buyer.activity;

import android.os.Bundle;

import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.fragment.RecommendListFragment_ZHiPai;
import com.belvavia.buyer.fragment.base.BuyerFragmentActivity;
import com.belvavia.buyer.utils.SharedPreferencesUtil;

public class ZhiPaiListActivity extends BuyerFragmentActivity {
    RecommendListFragment_ZHiPai fragmentZhiPaiList;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_zhi_pai_list;
    }

    @Override
    protected void initView() {
        super.initView();
        fragmentZhiPaiList = (RecommendListFragment_ZHiPai) getSupportFragmentManager().findFragmentById(R.id.fragment_zhi_pai_list);

    }
    @Override
    protected void initData() {
        super.initData();

        // A missing preference counts as not agreed, so a first visit always shows the rules.
        boolean agreed = SharedPreferencesUtil.getInstance(this).getBoolean(Config.ZHI_PAI_AGREEMENT, false);

        if (!agreed) {
            showAuctionRules();
        }


    }

    /*拍卖规则*/
    private void showAuctionRules() {
        Bundle bundle = new Bundle();
        bundle.putString("target_titile", getString(R.string.DirectRules));
        bundle.putString("target_url", Config.Url.ZHI_PAI_PROTOL);
        bundle.putInt("special_sign", 5);
        forward(this, CommonWebViewActivity.class, false, bundle);
    }
    @Override
    public void btnRightOnClick(String tag) {

        // fragmentZhiPaiList is set in initView, so this call relies on the layout containing
        // fragment_zhi_pai_list.
        fragmentZhiPaiList.btnRight();

    }



}
