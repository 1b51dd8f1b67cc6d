/*
 * Shows the followed cars in one of two list fragments, a small-item list and a big-item list, and
 * remembers the chosen mode in shared preferences under ATTENTION_ISBIG. initView builds both
 * fragments and shows the saved one through switchContent, which also keeps currFragment pointing
 * at the visible fragment. The settings button flips the mode, swaps the fragment and saves the
 * choice. Socket messages with result 13 update the matching item in currFragment's list. Coming
 * back from another screen can reload the list from page one through refresh.
 */
package com.belvavia.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.belvavia.buyer.R;
import com.belvavia.buyer.fragment.AttentionCarFragment;
import com.belvavia.buyer.fragment.BuyerListFragment;
import com.belvavia.buyer.fragment.base.BuyerFragmentActivity;
import com.belvavia.buyer.model.CommonData;
import com.belvavia.buyer.model.RespCarListModel;
import com.belvavia.buyer.model.SocketProxyMessageModel;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.SharedPreferencesUtil;

public class AttentionCarActivity extends BuyerFragmentActivity {
    private AttentionCarFragment smallListFragment;
    private AttentionCarFragment bigListFragment;
    private BuyerListFragment<RespCarListModel> currFragment;
    private static final String ATTENTION_ISBIG = "attentionIsBig";
    private boolean isBig;//true表示是大图模式
    /**
     * Read here only in onActivityResult, as a range check against currFragment.mList before
     * reloading.
     */
    public int attentionPosition;
    /**
     * When true, every onActivityResult reloads the list, whatever the result data holds.
     */
    public boolean refreshed = false;

    public String from;//区分是从哪个入口进来的，normal代表正常
    @Override
    protected void initView() {
        super.initView();

        // With no extras, or extras without a "from" key, the entry point falls back to "normal".
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            if(bundle.containsKey("from")){
                from = bundle.getString("from");
            }else {
                from = "normal";
            }
        }else {
            from = "normal";
        }

        // The default of false means the small list is shown until the user first switches modes.
        isBig = SharedPreferencesUtil.getInstance(this).getBoolean(ATTENTION_ISBIG, false);

        mCommonTitle.setVisibilitySettings(true);
        // Both fragments are built up front, so later switches reuse the same instances and each
        // keeps its loaded list.
        Bundle smallBundle = new Bundle();
        smallBundle.putBoolean("isBig", false);
        smallListFragment = new AttentionCarFragment();
        smallListFragment.setArguments(smallBundle);
        Bundle bigBundle = new Bundle();
        bigBundle.putBoolean("isBig", true);
        bigListFragment = new AttentionCarFragment();
        bigListFragment.setArguments(bigBundle);

        // currFragment is still null here, so switchContent takes its first-switch path and
        // commits at once.
        if (isBig) {
            mCommonTitle.setSettingsDrawable(R.mipmap.lv_list_big);
            switchContent(currFragment, bigListFragment);
        } else {
            mCommonTitle.setSettingsDrawable(R.mipmap.lv_list_small);
            switchContent(currFragment, smallListFragment);
        }

        mCommonTitle.setTextSettings("");
        mCommonTitle.setTitle("关注的车");
    }

    @Override
    protected void processCommonSocket(CommonData mCommonData) {
        super.processCommonSocket(mCommonData);
        if (mCommonData != null) {
            Integer result = mCommonData.getResult();
            if (result != null) {
                switch (result) {
                    case 13:
                        //代理出价
                        handleProxy();
                        break;
                }
            }
        }
    }

    /**
     * Reads the inherited mCommonData field, not the parameter of processCommonSocket, and acts
     * only on the first list item with a matching auction id. The price is raised only when the
     * agent price is higher: with a list price of 5000 and an agent price of 5200 the item becomes
     * 5200 and is flagged as agent priced, while 4800 leaves the price alone. The message flag is
     * set in both cases. A malformed payload is caught and printed instead of crashing the screen.
     */
    private void handleProxy() {
        try {
            SocketProxyMessageModel socketProxyMessageModel = GsonUtils.toObject(mCommonData.getData(), SocketProxyMessageModel.class);
            if (socketProxyMessageModel != null && mRespLogin != null && currFragment != null && currFragment.mList.size() > 0) {
                for (int i = 0; i < currFragment.mList.size(); i++) {
                    if (currFragment.mList.get(i).getAuctionId() == socketProxyMessageModel.getAuctionId()) {
                        if(socketProxyMessageModel.getAgentPrice() > currFragment.mList.get(i).getPriceStart()){
                            currFragment.mList.get(i).setPriceStart(socketProxyMessageModel.getAgentPrice());
                            currFragment.mList.get(i).setIsHaveAgentPrice(1);
                            currFragment.mList.get(i).setIsOverReservePrice(socketProxyMessageModel.getIsOverReservePrice());
                        }


                        currFragment.mList.get(i).setIsHaveMessage(1);
                        currFragment.updateListAdapter();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_attention_car;
    }

    /**
     * Assumes currFragment is set. Resets paging to page 1, empties the list and re-enables
     * loading more before fetching again.
     */
    public void refresh(){
        currFragment.currentPage = 1;
        currFragment.mList.clear();
        currFragment.hasMore = true;
        currFragment.getList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(data != null){
            // -1 is the default for a missing extra, so only a returned ISATTENTION of 0 or more,
            // with attentionPosition inside the list, triggers a reload.
            int isAttention = data.getIntExtra("ISATTENTION", -1);
            if(isAttention > -1){
                if(currFragment != null && currFragment.mList != null && currFragment.mList.size() > 0 && attentionPosition < currFragment.mList.size() && attentionPosition > -1){
                    refresh();
                }
            }
        }

        if(refreshed){
            refresh();
        }
    }

    /**
     * from is the fragment to hide and to becomes currFragment. When to is already current,
     * nothing is committed.
     */
    public void switchContent(Fragment from, BuyerListFragment to) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currFragment != to) {
            currFragment = to;
            if (from == null) {
                // Drops fragments restored by the system so only the current instances remain.
                // The first switch commits at once, so they go before they make views or requests.
                removeRestoredFragments(transaction, to, R.id.mRlContainer);
            }
            // A fragment is added the first time it is shown. After that it is only hidden and
            // shown, so both stay in the manager with their state.
            if (!to.isAdded()) {
                // 先判断是否被add过
                if (from != null) {
                    // commitAllowingStateLoss lets the switch run even after the activity state is
                    // saved, at the cost of the change possibly being lost on restore.
                    transaction.hide(from).add(R.id.mRlContainer, to).commitAllowingStateLoss();
                } else {
                    transaction.add(R.id.mRlContainer, to).commitNowAllowingStateLoss();
                }
            } else {
                transaction.hide(from).show(to).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void btnSettingsOnClick() {
        super.btnSettingsOnClick();

        // Inverted first, as in BidCarActivity, so each click switches the list. The saved
        // preference always matches the fragment this click shows.
        isBig = !isBig;
        if (!isBig) {
            switchContent(currFragment, smallListFragment);
            SharedPreferencesUtil.getInstance(this).saveBoolean(ATTENTION_ISBIG, false);
            mCommonTitle.setSettingsDrawable(R.mipmap.lv_list_small);
        } else {
            switchContent(currFragment, bigListFragment);
            SharedPreferencesUtil.getInstance(this).saveBoolean(ATTENTION_ISBIG, true);
            mCommonTitle.setSettingsDrawable(R.mipmap.lv_list_big);
        }
    }
}
