/*
 * Shows the user's points: a radio group toggles one container between a fragment for obtained
 * points and one for exchanged points, two text views show totals fetched from the server, and a
 * bottom bar opens the shop web page. initView creates both fragments and shows the first.
 * initData posts the points request, whose reply comes back through mHandler to handleMessageImpl
 * under Config.Task.GET_INTEGRAL_INFO. The bound views are used from initData and initListener, so
 * those need ButterKnife.bind to have run. currFragment is changed only by switchContent.
 */
package com.belvavia.buyer.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.fragment.BuyerListFragment;
import com.belvavia.buyer.fragment.ExchangeIntegralFragment;
import com.belvavia.buyer.fragment.ObtainIntegralFragment;
import com.belvavia.buyer.fragment.base.BuyerFragmentActivity;
import com.belvavia.buyer.utils.PromptUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 积分明细
 */
public class IntegralDetailActivity extends BuyerFragmentActivity {
    @Bind(R.id.mRgIntegral)
    RadioGroup mRgIntegral;
    @Bind(R.id.mTvLeftAmount)
    TextView mTvLeftAmount;
    @Bind(R.id.mTvRightAmount)
    TextView mTvRightAmount;
    @Bind(R.id.iv_bottom)
    ImageView ivBottom;
    @Bind(R.id.tv_bottom)
    TextView tvBottom;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Both are created once in initView and reused on every toggle, so each keeps its state while
     * hidden.
     */
    ObtainIntegralFragment obtainIntegralFragment;
    ExchangeIntegralFragment exchangeIntegralFragment;

    /**
     * Null until the first switchContent call, and switchContent relies on that null to spot the
     * first switch.
     */
    private BuyerListFragment currFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_integral_detail;
    }

    @Override
    protected void initView() {
        super.initView();

        mCommonTitle.setTitle("积分明细");
        // The settings slot of the title becomes a text button, and btnSettingsOnClick opens the
        // explanation page.
        mCommonTitle.setTextSettings("使用说明");
        mCommonTitle.setSettingsDrawable(0);//取消设置图片
        mCommonTitle.setVisibilitySettings(true);

        obtainIntegralFragment = new ObtainIntegralFragment();
        exchangeIntegralFragment = new ExchangeIntegralFragment();

        // currFragment is still null here, so this takes the first-switch path: restored fragments
        // are removed and the obtained-points fragment is added.
        switchContent(currFragment, obtainIntegralFragment);
    }

    @Override
    protected void initData() {
        super.initData();

        //获取积分
        getIntegralInfo();

        // Visible by default. Only a startType extra equal to "web" hides the bottom bar, and a
        // missing extra or a null bundle leaves it shown.
        ivBottom.setVisibility(View.VISIBLE);
        tvBottom.setVisibility(View.VISIBLE);

        Bundle  bundle = getIntent().getExtras();
        if(bundle != null){
            String starType = bundle.getString("startType");
            // isEmpty is checked first, so a missing startType never reaches equals.
            if(!TextUtils.isEmpty(starType) && starType.equals("web")){
                ivBottom.setVisibility(View.GONE);
                tvBottom.setVisibility(View.GONE);
            }else{
                ivBottom.setVisibility(View.VISIBLE);
                tvBottom.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();

        mRgIntegral.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than these two is ignored.
                if (checkedId == R.id.mRbGetIntegral) {
                    switchContent(currFragment, obtainIntegralFragment);
                } else if (checkedId == R.id.mRbExchangeIntegral) {
                    switchContent(currFragment, exchangeIntegralFragment);
                }
            }
        });
        llBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                String url = "";
                // The host comes from Config.URL_SHOP; the session key travels as a query parameter.
                url = Config.URL_SHOP + "Product/ProductIndex?sessionKey="+mRespLogin.getSessionKey();
                bundle.putString("target_titile", "积分商城");
                bundle.putString("target_url", url);
                forward(IntegralDetailActivity.this, CommonWebViewActivity_Shop.class, false, bundle);
            }
        });
    }

    /**获取积分*/
    private void getIntegralInfo(){
        showCommonProgressDialog(true);
        Map<String,String> map=new HashMap<>();
        map.put("sessionKey",mRespLogin.getSessionKey());

        // The reply is delivered to handleMessageImpl through mHandler, tagged with the same task
        // id.
        mHttpWrapper.post(Config.Url.GET_INTEGRAL_INFO,map,mHandler, Config.Task.GET_INTEGRAL_INFO);
    }

    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        switch (msg.what) {
            case Config.Task.GET_INTEGRAL_INFO:/**获取积分*/
                // Closed before the result is examined, so it goes away on success and on failure
                // alike.
                closeLoadingDialog();
                // Result 0 means success. If either key is missing, getString throws before any
                // setText, so both totals keep their old text and the exception is only printed.
                if (mCommonData.getResult()==0){//成功
                    try {
                        JSONObject json=new JSONObject(mCommonData.getData());
                        String integralAmount=json.getString("integralAmount");//积分
                        String exchangeIntegral=json.getString("exchangeIntegral");//可兑换积分
                        mTvLeftAmount.setText(integralAmount);
                        mTvRightAmount.setText(exchangeIntegral);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{//失敗
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;

            default:
                break;
        }
    }

    /**
     * @param from     刚显示的Fragment,马上就要被隐藏了
     * @param to       马上要切换到的Fragment，一会要显示
     */
    public void switchContent(Fragment from, BuyerListFragment to) {


        // Opened on every call, but committed only when to differs from the current fragment.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Example: with obtained points showing, choosing exchange sets currFragment to it, hides
        // obtained points and adds exchange. Choosing obtained points again takes the show branch,
        // because that fragment is already added. from still holds the previous fragment, because
        // callers pass currFragment before it is reassigned.
        if (currFragment != to) {
            currFragment = to;
            if (from == null) {
                // Drops fragments restored by the system so only the current instances remain.
                // The first switch commits at once, so they go before they make views or requests.
                removeRestoredFragments(transaction, to, R.id.mRlContainer);
            }
            if (!to.isAdded()) {    // 先判断是否被add过

                if (from != null) {
                    // Later switches use the asynchronous commit, since the container already
                    // holds a fragment.
                    transaction.hide(from).add(R.id.mRlContainer, to).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
                } else {
                    transaction.add(R.id.mRlContainer, to).commitNowAllowingStateLoss(); // add下一个到Activity中
                }
            } else {
                transaction.hide(from).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
        }

    }
    @Override
    public void btnSettingsOnClick() {
        super.btnSettingsOnClick();

        // Opens the points explanation page when the text button set up in initView is pressed.
        Bundle bundle = new Bundle();
        bundle.putString("target_titile", "积分说明");
        bundle.putString("target_url", Config.Url.INTEGRAL_EXPLANATION);
        forward(this, CommonWebViewActivity.class, false,bundle);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
