/*
 * Shows one auction's details: it reads the auction id, round id and mark from the launching
 * intent and posts a detail request with those ids and the login session key. The reply is handled
 * in handleMessageImpl and parsed into respGetAuctionDetail. That object then sets the title text,
 * the follow label and whether the attention and share controls are visible. A failed result, an
 * unparseable body or a withdrawn state opens a dialog whose confirm button finishes the activity.
 * The five detail fragments are looked up by id in initView and held in fields.
 */
package com.belvavia.buyer.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import com.base.utils.StringUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.custom.CustomDialog;
import com.belvavia.buyer.fragment.base.BuyerFragmentActivity;
import com.belvavia.buyer.model.RespGetAuctionDetail;
import com.belvavia.buyer.utils.GsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 拍卖详情
 */
public class AuctionDetailsFragmentActivity1 extends BuyerFragmentActivity implements View.OnClickListener {
    /**
     * Set from each GETAUCTIONDETAIL reply; it is null when GsonUtils yields null for the reply
     * body.
     */
    public RespGetAuctionDetail respGetAuctionDetail;
    /**
     * Filled from the intent extras in initData; ROUNDLD and AUCTIONLD go out as roundId and
     * auctionId.
     */
    public String AUCTIONLD;
    public String ROUNDLD;
    public String MARK;
    AuctionDetailsHeadInfoFragment mFgmHeadInfo;
    AuctionDetailsSeeCarGuideFragment mFgmSeeCarGuide;
    AuctionDetailsServiceDescriptionFragment mFgmServiceDescription;
    AuctionDetailsCarInfoFragment mFgmCarInfo;
    AuctionDetailsBiddingModuleFragment mFgmBiddingModule;

    @Override
    protected int getLayoutResId() {
        return R.layout.fgm_auction_details1;
    }

    @Override
    protected void initView() {
        super.initView();

        // Each cast assumes the fragment registered under that id is of the stated class; any
        // other class throws ClassCastException here.
        mFgmHeadInfo = (AuctionDetailsHeadInfoFragment)getSupportFragmentManager().findFragmentById(R.id.mFgmHeadInfo);
        mFgmSeeCarGuide = (AuctionDetailsSeeCarGuideFragment)getSupportFragmentManager().findFragmentById(R.id.mFgmSeeCarGuide);
        mFgmServiceDescription = (AuctionDetailsServiceDescriptionFragment)getSupportFragmentManager().findFragmentById(R.id.mFgmServiceDescription);
        mFgmCarInfo = (AuctionDetailsCarInfoFragment)getSupportFragmentManager().findFragmentById(R.id.mFgmCarInfo);
        mFgmBiddingModule = (AuctionDetailsBiddingModuleFragment)getSupportFragmentManager().findFragmentById(R.id.mFgmBiddingModule);

        //变更标题栏背景
        mCommonTitle.setVisibilityBack(true);
        mCommonTitle.setTitleBackgroudColor(getResources().getColor(R.color.detail_title_bg));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        super.initData();
        // Each extra is looked up under a key taken from string resources, so the launching screen
        // must store the ids and mark under those same strings; toString turns whatever type was
        // stored into text.
        Bundle bundle = getIntent().getExtras();
        AUCTIONLD= bundle.get(getResources().getString(R.string.hall_list_extra_auctionid)).toString();
        ROUNDLD = bundle.get(getResources().getString(R.string.hall_list_extra_roundid)).toString();
        MARK = bundle.get(getResources().getString(R.string.hall_list_extra_mark)).toString();
        // The reply arrives later and is handled in handleMessageImpl, not here.
        getHttpAuctionDetail(ROUNDLD,AUCTIONLD);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void btnBackOnClick() {
        super.btnBackOnClick();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * mHandler receives the reply, and Config.Task.GETAUCTIONDETAIL is the constant that
     * handleMessageImpl matches against message.what to pick it out.
     */
    public void getHttpAuctionDetail (String roundId,String auctionId){
        Map<String, String> params = new HashMap<>();
        params.put("roundId",roundId);
        params.put("auctionId",auctionId);
        params.put("sessionKey",mRespLogin.getSessionKey());
        mHttpWrapper.post(Config.Url.GETAUCTIONDETAIL, params, mHandler,Config.Task.GETAUCTIONDETAIL);
    }

    @Override
    protected void handleMessageImpl(Message message) {
        super.handleMessageImpl(message);
        // The loading dialog is closed for every message, before the task is identified.
        closeLoadingDialog();
        switch (message.what) {
            case Config.Task.GETAUCTIONDETAIL:
                // Result 0 takes the success path; any other result shows the server message in
                // the exit dialog.
                if (mCommonData.getResult() == 0){
                    String respGetAuctionDetailString = mCommonData.getData();
                    respGetAuctionDetail = GsonUtils.toObject(respGetAuctionDetailString, RespGetAuctionDetail.class);

                    // State arrives as a string and is converted to an Integer; a null detail or a
                    // null conversion leads to the exit dialog below.
                    Integer intState = respGetAuctionDetail != null ? StringUtils.toInteger(respGetAuctionDetail.getState()) : null;

                    if(respGetAuctionDetail!=null && intState!=null){
                        // When getIsOverFiveSecond is 0, the title shows the round name with the
                        // auction's position, so round name R, auction number 3 and total 10 give
                        // R(3/10). Otherwise only the round name is shown and attention and share
                        // are hidden.
                        if (respGetAuctionDetail.getIsOverFiveSecond()==0){
                            mCommonTitle.setTitle(respGetAuctionDetail.getRoundName() + "(" + respGetAuctionDetail.getAuctionNo() + "/" + respGetAuctionDetail.getAuctionTotal() + ")");
                            // An attention flag that converts to 0 passes true, which sets the
                            // label to 加关注; any other value sets it to 取消关注.
                            isFollow(StringUtils.toInteger(respGetAuctionDetail.getIsAttention())==0);
                            // States 0 to 2 show attention and share, and 3 to 5 hide them, so "4"
                            // hides both. State 100 opens the exit dialog with the withdrawn-car
                            // message, and any other state leaves the controls as they were.
                            switch (StringUtils.toInteger(respGetAuctionDetail.getState())){
                                case 0:
                                case 1:
                                case 2:
                                    isPayAttentionAndShare(true);
                                    break;
                                case 3:
                                    isPayAttentionAndShare(false);
                                    break;
                                case 4:
                                case 5:
                                    isPayAttentionAndShare(false);
                                    break;
                                case 100:
                                    signOutDetails("此车已撤拍，请刷新列表！");
                                    break;
                                default:
                                    break;
                            }
                        }else {
                            isPayAttentionAndShare(false);
                            mCommonTitle.setTitle(respGetAuctionDetail.getRoundName());
                        }

                    }else{
                        signOutDetails("数据有误返回列表！");
                    }
                }else{
                    // Concatenating with an empty string shows a null message as the text null
                    // instead of passing null to the dialog.
                    signOutDetails(""+mCommonData.getMessage());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Changes only the label text; visibility is set separately by isPayAttentionAndShare.
     */
    public void isFollow(boolean isAttention) {
        if (isAttention) {
            mCommonTitle.setTextAttention("加关注");
        } else {
            mCommonTitle.setTextAttention("取消关注");
        }
    }

    /**
     * Attention and share are always shown or hidden together.
     */
    public void isPayAttentionAndShare ( Boolean isVisibility){
        mCommonTitle.setVisibilityAttention(isVisibility);
        mCommonTitle.setVisibilityShare(isVisibility);
    }

    /**
     * Shows the given text with a single confirm button; confirming finishes this activity.
     */
    public void signOutDetails(String description){
        new CustomDialog(AuctionDetailsFragmentActivity1.this, "" + description, "确定", new CustomDialog.BtnOnClickListener() {
            @Override
            public void onClick() {
                AuctionDetailsFragmentActivity1.this.finish();
            }
        }, null, null).show();
    }
}
