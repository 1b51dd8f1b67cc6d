/*
 * Shows the buyer's security deposit: totals from a fund-info request, and one ListView that
 * switches between a frozen-detail list and a recharge/deduction bill list. initView reads the
 * level and push extras, initData builds both adapters and picks the starting tab, and
 * initListener wires the tabs, buttons, empty view and pull-to-refresh. Each fetch posts through
 * mHttpWrapper with a task id, and handleMessageImpl sends the reply to the matching handler,
 * which reads mCommonData. Both tabs share one ListView, one pull view and one empty view. Each
 * list keeps its own page counter, more-flag and backing list that its adapter reads.
 */
package com.belvavia.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.adapter.FreezeDetailAdapter;
import com.belvavia.buyer.adapter.OperatingListViewAdapter;
import com.belvavia.buyer.model.RespBill;
import com.belvavia.buyer.model.RespFrozenDetail;
import com.belvavia.buyer.model.RespFund;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.ListViewEmptyUtils;
import com.belvavia.buyer.utils.PromptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * 保证金界面
 **/
public class SecurityDepositActivity extends BuyerActivity {
    /**
     * 可用保证金金额
     **/
    @Bind(R.id.mTvAvailableDepositNum)
    TextView mTvAvailableDepositNum;
    /**
     * 冻结保证金金额
     **/
    @Bind(R.id.mTvFreezeDepositNum)
    TextView mTvFreezeDepositNum;
    /**
     * 在提取处
     */
    @Bind(R.id.mTvExtractionIn)
    TextView mTvExtractionIn;

    /**
     * 保证金总金额
     **/
    @Bind(R.id.mTvTotalDepositNum)
    TextView mTvTotalDepositNum;

    /**
     * 保证金明细列表
     **/
    @Bind(R.id.mLvCoupon)
    ListView mLvFreezeDetail;

    /**
     * 冻结明细+充值扣除明细
     */
    @Bind(R.id.tvFreeze)
    TextView tvFreeze;
    /**
     * Tab that switches the shared list to the bill data through setBg(false).
     */
    @Bind(R.id.tvRecharge)
    TextView tvRecharge;

    /**
     * 充值按钮
     */
    @Bind(R.id.btnRecharge)
    Button btnRecharge;

    /**
     * Pull view around the list. A pull-down reloads page 1 and a pull-up loads the next page, and
     * every reply handler ends its refresh animation.
     */
    @Bind(R.id.mPrtFrameLayout)
    PullToRefreshScrollView pullList;

    /**
     * 充值与保证金
     */
    @Bind(R.id.llBtnPanle)
    LinearLayout llBtnPanle;

    /**
     * 银行账号设置
     */
    @Bind(R.id.btnBankAccount)
    Button btnBankAccount;

    /**
     * 冻结适配器
     */
    private FreezeDetailAdapter freezeDetailAdapter;

    /**
     * 充值适配器
     */
    private OperatingListViewAdapter operatingListViewAdapter;


    /**
     * 冻结列表数据
     */
    private ArrayList<RespFrozenDetail> freezeList = new ArrayList<RespFrozenDetail>();

    /**
     * 充值列表数据
     */
    private ArrayList<RespBill> billList = new ArrayList<RespBill>();


    /**
     * 1-based page numbers sent as currentPage. A pull-up increments the counter of the visible
     * tab. A pull-down, a tab tap, an empty-view tap or onRestart resets it to 1, and a failed
     * reply decrements it.
     */
    private int freezeCurrentPage = 1;
    private int billCurrentPage = 1;

    /**
     * 冻结适配器是否有更多数据
     */
    private boolean isFreezeMore = false;

    /**
     * 充值适配器是否有更多数据
     */
    private boolean isBillMore = false;

    /**
     * true代表现在冻结为主,否则是充值为主
     */
    private boolean isFreeze = true;

    /**
     * 资金资料
     */
    RespFund respFund;

    /**
     * 暂无数据空白图
     */
    private ListViewEmptyUtils listViewEmptyUtils;

    /**
     * 等级，为0时隐藏按钮面板
     */
    private int level;

    /**
     * 判断是不是由推送进入
     */
    private int isPush = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_security_deposit;
    }

    @Override
    protected void initView() {
        super.initView();
        // Everything below runs only when the title bar exists, including creating
        // listViewEmptyUtils. initListener and the reply handlers dereference listViewEmptyUtils,
        // so it must be non-null by then.
        if (mCommonTitle != null) {
            mCommonTitle.setTitle("保证金");
            mCommonTitle.setVisibilitySettings(true);
            mCommonTitle.setTextSettings("使用说明");
            mCommonTitle.cancelSettingsDrawable();
            listViewEmptyUtils = new ListViewEmptyUtils(context, mLvFreezeDetail);

            // Without extras, level and isPush both stay 0, and the button panel keeps the
            // visibility the layout gives it.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                if (bundle.containsKey("level")) {
                    level = bundle.getInt("level");
                }
                // Only the presence of the push key matters, not its value. A push entry makes
                // initData open the bill tab.
                if (bundle.containsKey("push")) {
                    isPush = 1;
                } else {
                    isPush = 0;
                }

                // Level 0, which is also the value when the key is absent, hides the recharge and
                // bank panel. Any other level shows it.
                if (level == 0) {
                    llBtnPanle.setVisibility(View.GONE);
                } else {
                    llBtnPanle.setVisibility(View.VISIBLE);
                }

            }
        }
    }


    @Override
    protected void initData() {
        super.initData();
        // The reply handlers change freezeList and billList in place and then call
        // notifyDataSetChanged on the matching adapter.
        freezeDetailAdapter = new FreezeDetailAdapter(this, freezeList);
        operatingListViewAdapter = new OperatingListViewAdapter(this, billList
                , mLvFreezeDetail);
        mLvFreezeDetail.setAdapter(freezeDetailAdapter);
        // Fund info and the first list page are requested back to back. The replies are told apart
        // by task id, and the first one to arrive already closes the loading dialog.
        getFundInfo();
        // A push entry starts on the bill tab and any other entry on the frozen tab. setBg then
        // loads page 1 of the chosen list.
        if (isPush == 1) {
            setBg(false);
        } else {
            setBg(true);
        }
    }


    @Override
    protected void initListener() {
        super.initListener();
        // Tapping a tab reruns setBg even when that tab is already selected, which refetches page
        // 1 of its list.
        tvFreeze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBg(true);
            }
        });
        tvRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBg(false);
            }
        });

        btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                forward(SecurityDepositActivity.this, TopUpActivity.class);
            }
        });

        // isCheckExtract 1 opens bank account settings and 0 shows the server's isCheckMessage.
        // Any other value, or a fund reply not yet parsed, shows a fixed not-extractable toast.
        btnBankAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //如果可保证金提取
                if (respFund != null && respFund.getIsCheckExtract() == 1) {
                    forward(getApplicationContext(),
                            BankAccountSettingActivity.class);
                } else if (respFund != null && respFund.getIsCheckExtract() == 0) {
                    PromptUtils.showToast(respFund.getIsCheckMessage());
                } else {
                    PromptUtils.showToast("保证金不可提取");
                }
            }
        });
        // Tapping the empty view does the same as a pull-down, and this is how the reload prompt
        // shown for message 90002 refetches data.
        listViewEmptyUtils.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFreeze) {
                    freezeCurrentPage = 1;
                    getAuctionGuaFundFreezeList();
                } else {
                    operatingListViewAdapter.setCloseMore();
                    billCurrentPage = 1;
                    getAuctionGuaFundBillList();
                }
                getFundInfo();
            }
        });
        pullList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if (isFreeze) {
                    freezeCurrentPage = 1;
                    getAuctionGuaFundFreezeList();
                } else {
                    operatingListViewAdapter.setCloseMore();
                    billCurrentPage = 1;
                    getAuctionGuaFundBillList();
                }
                getFundInfo();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if (isFreeze) {
                    if (isFreezeMore) {
                        freezeCurrentPage++;
                        getAuctionGuaFundFreezeList();
                    } else {
                        PromptUtils.showToast("没有更多冻结记录");
                        pullList.onRefreshComplete();
                    }
                } else {
                    if (isBillMore) {
                        billCurrentPage++;
                        getAuctionGuaFundBillList();
                    } else {
                        PromptUtils.showToast("没有更多充取扣除记录");
                        pullList.onRefreshComplete();
                    }
                }
            }
        });
    }

    /**
     * 改变背景
     *
     * @param isFreezeClick 是否是点击了冻结明细
     */
    private void setBg(boolean isFreezeClick) {
        // isFreeze is set first because the pull listener, the empty-view listener and onRestart
        // branch on it. Swapping the adapter puts the chosen list on the shared ListView, and page
        // 1 of that list is then fetched again.
        if (isFreezeClick) {
            isFreeze = true;
            tvFreeze.setTextColor(getResources().getColor(R.color.white));
            tvFreeze.setBackgroundResource(R.drawable.shape_login_leftrb_checked);
            tvRecharge.setTextColor(getResources().getColor(R.color.filter_red));
            tvRecharge.setBackgroundResource(R.drawable.shape_bill_rightrb_normal);
            mLvFreezeDetail.setAdapter(freezeDetailAdapter);
            freezeCurrentPage = 1;
            getAuctionGuaFundFreezeList();
        } else {
            isFreeze = false;
            tvFreeze.setTextColor(getResources().getColor(R.color.filter_red));
            tvFreeze.setBackgroundResource(R.drawable.shape_bill_leftrb_normal);
            tvRecharge.setTextColor(getResources().getColor(R.color.white));
            tvRecharge.setBackgroundResource(R.drawable.shape_login_rightrb_checked);
            mLvFreezeDetail.setAdapter(operatingListViewAdapter);
            billCurrentPage = 1;
            getAuctionGuaFundBillList();
        }

    }


    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        // The loading dialog closes for every message, before and regardless of the mCommonData
        // check.
        closeLoadingDialog();
        // Replies are handled only while mCommonData is set. Each handler reads its result code,
        // data and message from it.
        if (mCommonData != null) {
            switch (msg.what) {
                case Config.Task.GETFUNDINFO:
                    //获取资金资料信息
                    handleFundInfo();
                    break;
                case Config.Task.GETAUCTIONGUAFUNDFREEZELIST:
                    //获得冻结明细
                    handleAuctionGuaFundFreezeList();
                    break;
                case Config.Task.GETAUCTIONGUAFUNDBILLLIST:
                    //获得充值明细列表
                    handleAuctionGuaFundBillList();
                    break;
                // For message 90002, the refresh ends and the empty view turns into a
                // tap-to-reload prompt with an error image.
                case 90002:
                    pullList.onRefreshComplete();
                    listViewEmptyUtils.getEmptyView().setPadding(0, 100, 0, 0);
                    listViewEmptyUtils.setEmptyTextAndImage("网络不给力，请点击屏幕重新加载", R.mipmap.network_error);
                    break;
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //重新获取保证金相关信息
        getFundInfo();
        // On returning to the screen, for example from TopUpActivity or bank settings, the totals
        // and page 1 of the visible tab are fetched again.
        if (isFreeze) {
            freezeCurrentPage = 1;
            getAuctionGuaFundFreezeList();
        } else {
            billCurrentPage = 1;
            getAuctionGuaFundBillList();
        }
    }

    /**
     * 获取资金信息
     */
    private void getFundInfo() {
        refreshApi();
        // Without mRespLogin no request is sent and no progress dialog is shown. The same guard
        // applies to both list fetches.
        if (mRespLogin != null) {
            showCommonProgressDialog(true);
            Map<String, String> map = new HashMap<String, String>();
            map.put("sessionKey", mRespLogin.getSessionKey());
            mHttpWrapper.post(Config.Url.GETFUNDINFO, map, mHandler,
                    Config.Task.GETFUNDINFO);
        }
    }

    /**
     * 获取冻结明细
     */
    private void getAuctionGuaFundFreezeList() {
        if (mRespLogin != null) {
            showCommonProgressDialog(true);
            Map<String, String> map = new HashMap<String, String>();
            map.put("sessionKey", mRespLogin.getSessionKey());
            map.put("currentPage", String.valueOf(freezeCurrentPage));
            // pageSize 30 must match the 30 that the reply handler compares against when it
            // decides whether more pages exist.
            map.put("pageSize", String.valueOf(30));
            // lastId is the frozenId of the last row held, or 0 when freezeList is empty. On a
            // page-1 reload it still carries the previous load's last row, because the list is
            // cleared only when the reply arrives.
            int lastId = 0;
            if (freezeList != null && freezeList.size() > 0) {
                lastId = freezeList.get(freezeList.size() - 1).getFrozenId();
            }
            map.put("lastId", String.valueOf(lastId));
            mHttpWrapper.post(Config.Url.GETAUCTIONGUAFUNDFREEZELIST, map,
                    mHandler, Config.Task.GETAUCTIONGUAFUNDFREEZELIST);
        }
    }

    /**
     * 获取充值列表
     */
    private void getAuctionGuaFundBillList() {
        if (mRespLogin != null) {
            showCommonProgressDialog(true);
            Map<String, String> map = new HashMap<String, String>();
            map.put("sessionKey", mRespLogin.getSessionKey());
            map.put("currentPage", String.valueOf(billCurrentPage));
            map.put("pageSize", String.valueOf(30));
            // Same lastId rule as the frozen list, using the last bill's billId.
            int lastId = 0;
            if (billList != null && billList.size() > 0) {
                lastId = billList.get(billList.size() - 1).getBillId();
            }
            map.put("lastId", String.valueOf(lastId));
            mHttpWrapper.post(Config.Url.GETAUCTIONGUAFUNDBILLLIST, map,
                    mHandler, Config.Task.GETAUCTIONGUAFUNDBILLLIST);
        }
    }

    /**
     * 处理获取资金资料信息
     */
    private void handleFundInfo() {
        // Does nothing once pullList is null. Otherwise the refresh ends before the result is
        // checked, so a failing reply still stops the spinner.
        if (pullList != null) {
            pullList.onRefreshComplete();
            if (mCommonData.getResult() == 0) {
                respFund = GsonUtils.toObject(mCommonData.getData(),
                        RespFund.class);
                if (respFund != null && mTvAvailableDepositNum != null) {
                    if (level == 2 && respFund.getFund() < 20000.0f) {
                        mTvAvailableDepositNum.setText((int) (respFund.getValidFund()) + "元");
                    } else {
                        mTvAvailableDepositNum.setText((int) (respFund.getValidFund()) + "元");
                    }

                    // The (int) casts drop any fraction before the yuan suffix is added, so an
                    // amount of 1999.9 shows as 1999元.
                    mTvFreezeDepositNum.setText((int) (respFund.getFrozenFund()) + "元");
                    mTvTotalDepositNum.setText((int) (respFund.getFund()) + "元");
                    mTvExtractionIn.setText(respFund.getExtractionMargin());
                }
            } else {
                PromptUtils.showToast(mCommonData.getMessage());
            }
        }
    }

    /**
     * 处理冻结保证金明细
     */
    private void handleAuctionGuaFundFreezeList() {
        // Any exception, such as data that is not a JSON array, is printed and dropped. Rows
        // parsed before it stay in freezeList, and the adapter is not notified.
        try {
            pullList.onRefreshComplete();
            if (mCommonData.getResult() == 0) {
                // A page-1 reply replaces the list, while later pages append, so rows build up
                // across pull-ups.
                if (freezeCurrentPage == 1) {
                    if (freezeList != null && freezeList.size() > 0) {
                        freezeList.clear();
                    }
                }
                JSONArray jsonArray = new JSONArray(mCommonData.getData());
                int itemTotal = 0;
                // itemTotal ends as the number of rows in this reply, or 0 for an empty array.
                for (int i = 0; i < jsonArray.length(); i++) {
                    itemTotal = i + 1;
                    String jsonData = jsonArray.getString(i);
                    RespFrozenDetail respFrozenDetail = GsonUtils
                            .toObject(jsonData, RespFrozenDetail.class);
                    freezeList.add(respFrozenDetail);
                }
                // When the list is empty, the empty view is updated, paging stops and the adapter
                // is notified.
                if (freezeList.size() <= 0) {
                    listViewEmptyUtils.getEmptyView().setPadding(0, 100, 0, 0);
                    listViewEmptyUtils.setEmptyTextAndImage("您目前没有正在冻结的保证金", R.mipmap.security_detail_empty);
                    isFreezeMore = false;
                    freezeDetailAdapter.notifyDataSetChanged();

                } else {
                    // More pages are assumed only when this reply held exactly 30 rows. With 30
                    // rows isFreezeMore is set and the next pull-up asks for page 2; with 12 rows
                    // or 0 rows it is cleared.
                    if (itemTotal == 0) {
                        isFreezeMore = false;
                    } else if (itemTotal == 30) {
                        isFreezeMore = true;
                    } else {
                        isFreezeMore = false;
                    }
                    freezeDetailAdapter.notifyDataSetChanged();
                }
            } else {
                // A failed reply steps the page back, so the next pull-up requests the same page
                // again.
                freezeCurrentPage--;
                PromptUtils.showToast(mCommonData.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 处理充值扣取保证金明细
     */
    private void handleAuctionGuaFundBillList() {
        // Mirrors the frozen handler for billList, isBillMore and billCurrentPage, with the same
        // exception handling.
        try {
            pullList.onRefreshComplete();
            if (mCommonData.getResult() == 0) {
                if (billCurrentPage == 1) {
                    if (billList != null && billList.size() > 0) {
                        billList.clear();
                    }
                }
                JSONArray jsonArray = new JSONArray(mCommonData.getData());
                // Logs the raw reply data at error level under the yang tag.
                Log.e("yang", "--)" + mCommonData.getData());
                int itemTotal = 0;
                for (int i = 0; i < jsonArray.length(); i++) {
                    itemTotal = i + 1;
                    String jsonData = jsonArray.getString(i);
                    RespBill respBill = GsonUtils
                            .toObject(jsonData, RespBill.class);
                    billList.add(respBill);
                }
                // If the list is still empty after this reply, the empty view shows the no-records
                // text and paging stops.
                if (billList.size() <= 0) {
                    listViewEmptyUtils.getEmptyView().setPadding(0, 100, 0, 0);
                    listViewEmptyUtils.setEmptyTextAndImage("您目前没有充取扣除保证金记录", R.mipmap.security_detail_empty);
                    isBillMore = false;
                    operatingListViewAdapter.notifyDataSetChanged();
                } else {
                    // Same full-page rule as the frozen list: only exactly 30 rows leaves
                    // isBillMore true.
                    if (itemTotal == 0) {
                        isBillMore = false;
                    } else if (itemTotal == 30) {
                        isBillMore = true;
                    } else {
                        isBillMore = false;
                    }
                    operatingListViewAdapter.notifyDataSetChanged();
                }
            } else {
                // Steps the bill page back, the same way the frozen handler does, so a retry asks
                // for the same page.
                billCurrentPage--;
                PromptUtils.showToast(mCommonData.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs for the title bar's settings text that initView sets. It opens CommonWebViewActivity
     * with the title and Config.Url.GUARANTEEFUND under the keys target_titile and target_url.
     */
    @Override
    public void btnSettingsOnClick() {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("target_titile", "保证金使用说明");
        bundle.putString("target_url", Config.Url.GUARANTEEFUND);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
