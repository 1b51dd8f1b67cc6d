/*
 * Screen where a buyer rates a service advisor for one auction round. initData reads the auction
 * and round ids from the launching intent and requests the advisor terms text. Submitting sends
 * the selected rating and the remark text with the same ids. Both requests go through mHttpWrapper
 * with mHandler, and handleMessageImpl picks each reply by its task id, reading the parsed reply
 * from mCommonData. A successful submit closes the screen, and a non-zero result shows the server
 * message.
 */
package com.belvavia.buyer.activity;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.utils.StringUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.custom.RateView;
import com.belvavia.buyer.fragment.base.BuyerFragmentActivity;
import com.belvavia.buyer.utils.PromptUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务专员评价
 */
public class ServiceAdminRateActivity extends BuyerFragmentActivity{

    @Bind(R.id.mRateView)
    RateView mRateView;
    @Bind(R.id.mEtRateRemarks)
    EditText mEtRateRemarks;
    @Bind(R.id.mTvServiceConstruction)
    TextView mTvServiceConstruction;

    /**
     * intent 携带过来的 字段
     */
    private String AUCTIONLD;
    /**
     * Both ids are filled in initData and sent with every rating post.
     */
    private String ROUNDLD;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_service_admin_rate;
    }

    @Override
    protected void initView() {
        super.initView();
        mCommonTitle.setTitle("服务专员评价");
    }

    /**
     * 隐藏键盘回调
     */
    @OnClick(R.id.mLlRateMain)
    void hide(){
        hideKeyBoard();
    }

    /**
     * 提交评论
     */
    @OnClick(R.id.mBtnRate)
    void postRate(){
        evaluateServiceAdvisor();
    }

    private void evaluateServiceAdvisor() {
        showCommonProgressDialog(true);
        Map<String, String> map = new HashMap<String, String>();
        map.put("sessionKey", mRespLogin.getSessionKey());
        map.put("auctionId", AUCTIONLD);
        map.put("roundId", ROUNDLD);
        // The rating is sent as the RateView's selected index turned into a string, e.g. index 3
        // becomes "3".
        map.put("evaluateLevel", mRateView.getSelectedIndex() + "");
        map.put("evaluateComment", mEtRateRemarks.getText().toString());
        mHttpWrapper.post(Config.Url.EVALUATESERVICEADVISOR, map, mHandler, Config.Task.EVALUATESERVICEADVISOR);
    }

    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        switch (msg.what) {
            case Config.Task.EVALUATESERVICEADVISOR:
                closeLoadingDialog();
                // A result of 0 means success, so the toast is shown and the activity closes. When
                // mCommonData is null, nothing happens beyond closing the dialog.
                if (mCommonData != null && mCommonData.getResult() == 0) {
                    PromptUtils.showToast("提交评论成功");
                    finish();
                }else if (mCommonData != null) {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
            case Config.Task.ADVISORTERMSOFSERVICE:
                if (mCommonData != null && mCommonData.getResult() == 0) {
                    // Shows the data payload of the terms reply as text through
                    // StringUtils.getString.
                    mTvServiceConstruction.setText(StringUtils.getString(mCommonData.getData()));
                }else if (mCommonData != null) {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
            default:
                break;
        }
    }

    protected void hideKeyBoard() {
        // 隐藏键盘
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager im = (InputMethodManager) (getSystemService(Context.INPUT_METHOD_SERVICE));
            // The focused view's window token selects the window whose keyboard closes, and flag 0
            // adds no extra conditions to the hide request.
            im.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // getExtras() and the value at each key must be present. The keys are read from string
        // resources, and toString() accepts an id stored as any type.
        AUCTIONLD = getIntent().getExtras().get(getResources().getString(R.string.hall_list_extra_auctionid)).toString();
        ROUNDLD = getIntent().getExtras().get(getResources().getString(R.string.hall_list_extra_roundid)).toString();
        getNotes();
    }

    private void getNotes() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("sessionKey", mRespLogin.getSessionKey());
        mHttpWrapper.post(Config.Url.ADVISORTERMSOFSERVICE, map, mHandler, Config.Task.ADVISORTERMSOFSERVICE);
    }

}
