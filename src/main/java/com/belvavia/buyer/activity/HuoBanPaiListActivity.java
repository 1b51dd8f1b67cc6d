/*
 * Hosts a list fragment declared in the layout and, whenever data is initialised while the stored
 * agreement flag is false, opens a web page with the rules. The right title button is handed to
 * that fragment, so initView must have looked it up before btnRightOnClick runs.
 */
package com.belvavia.buyer.activity;

import android.os.Bundle;

import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.fragment.RecommendListFragment_HuoBanPai;
import com.belvavia.buyer.fragment.base.BuyerFragmentActivity;
import com.belvavia.buyer.utils.SharedPreferencesUtil;

/**
 * 伙伴派拍卖行列表 
 */
public class HuoBanPaiListActivity extends BuyerFragmentActivity{
	
	
	/**
	 * Looked up from the layout in initView, not created here, so it stays null until then.
	 */
	RecommendListFragment_HuoBanPai fragmentZhiPaiList;
	@Override
	protected int getLayoutResId() {
		return R.layout.act_huo_ban_pai_list;
	}
	
	@Override
	protected void initView() {
		super.initView();
		fragmentZhiPaiList=(RecommendListFragment_HuoBanPai)getSupportFragmentManager().findFragmentById(R.id.fragment_zhi_pai_list);
	}
	
	@Override
	protected void initData() {
		super.initData();	
		
		// A missing preference reads as false, so the rules page opens every time until true is
		// stored under this key.
		boolean aBoolean = SharedPreferencesUtil.getInstance(this).getBoolean(Config.HUO_BAN_AGREEMENT, false);
		if(!aBoolean){
			showAuctionRules();
		}
	}
	
	private void showAuctionRules() {
		Bundle bundle = new Bundle();
		bundle.putString("target_titile", getString(R.string.HuoBanPaiRules));
		bundle.putString("target_url", Config.Url.HUO_BAN_PAI_PROTOL);
		bundle.putInt("special_sign",6);
		forward(this, CommonWebViewActivity.class, false,bundle);
	}

	@Override
	public void btnRightOnClick(String rightTitle) {
		fragmentZhiPaiList.btnRight();
	}
}
