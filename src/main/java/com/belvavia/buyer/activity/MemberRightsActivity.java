/*
 * Shows a member's rights screen. On start it posts the session key to the member-rights endpoint,
 * and handleMessageImpl parses the reply and passes it to setViewData. setViewData fills a
 * horizontal list of rights, a pager of relegation and upgrade panels, and a web page chosen by
 * level. Tapping a right opens another screen with request code 100, and returning from it runs
 * the same fetch again. The title bar's settings button opens the MEMBER_RIGHTS page in
 * CommonWebViewActivity.
 */
package com.belvavia.buyer.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;

import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.adapter.MemberRightsAdapter;
import com.belvavia.buyer.custom.BannerFragmentViewPager;
import com.belvavia.buyer.fragment.MemberRelegationFragment;
import com.belvavia.buyer.fragment.base.BuyerFragmentActivity;
import com.belvavia.buyer.model.RespMemberRightsInfo;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PromptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberRightsActivity extends BuyerFragmentActivity {


    @Bind(R.id.mVPMemberRights)
    BannerFragmentViewPager mVPMemberRights;
    @Bind(R.id.mWebView)
    WebView mWebView;
    @Bind(R.id.mRvRights)
    RecyclerView mRvRights;
    @Bind(R.id.mTvRights)
    TextView mTvRights;

    MemberRelegationFragment relegationFragment;
    MemberRelegationFragment upgradeFragmemt;
    private MemberRightsAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private int level;//会员等级


    @Override
    protected int getLayoutResId() {
        return R.layout.act_member_rights;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        super.initView();
        mCommonTitle.setTitle("会员权益");
        mCommonTitle.setTextSettings("权益说明");
        mCommonTitle.setSettingsDrawable(0);
        mCommonTitle.setVisibilitySettings(true);
        // JavaScript is switched on here, before any page is loaded; setViewData later loads the
        // grade page into this view.
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);

    }

    @Override
    protected void initData() {
        super.initData();
        getMemberRights();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code that the rights list's item clicks pass to forward, so coming
        // back from either target screen reloads the rights; other request codes do nothing here.
        if (requestCode == 100) {
            getMemberRights();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    /**
     * Each call builds a new layout manager, adapter and fragment list, replacing whatever an
     * earlier reply set up; a null info leaves the screen as it was.
     */
    private void setViewData(RespMemberRightsInfo info) {
        List<Fragment> fragmentList = new ArrayList<>();
        if (info != null) {
            level = info.getLevel();

            final List<RespMemberRightsInfo.MemberRights> list = info.getMemberHaveInterests();
            mLayoutManager = new LinearLayoutManager(this,
                    LinearLayoutManager.HORIZONTAL, false);
            mAdapter = new MemberRightsAdapter(list);
            mRvRights.setLayoutManager(mLayoutManager);
            mRvRights.setAdapter(mAdapter);

            // The mTvRights label is shown only when the member holds at least one right.
            if (list.size() > 0) {
                mTvRights.setVisibility(View.VISIBLE);
            } else {
                mTvRights.setVisibility(View.GONE);
            }


            mAdapter.setOnItemClickListener(new MemberRightsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The list captured for this reply is used; type 1 and type 2 open their
                    // screens with request code 100, and any other type does nothing.
                    if (list.get(position).getType() == 1) {
                        //去车主体检
                        forward(MemberRightsActivity.this, PhysicalExaminationSendActivity.class, false, 100);
                    } else if (list.get(position).getType() == 2) {
                        //去车主服务
                        forward(MemberRightsActivity.this, SendCarServiceActivity.class, false, 100);
                    }
                }
            });


            // Which panels appear depends on level: above 3 adds the relegation panel (rightsType
            // 1), and anything but 6 adds the upgrade panel (rightsType 2). For example, level 4
            // gets both, level 6 only relegation, and level 2 only upgrade.
            if (info.getLevel() > 3) {
                relegationFragment = new MemberRelegationFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("RightsInfo", info.getRelegation());
                bundle.putInt("level", info.getLevel());
                bundle.putInt("rightsType", 1);
                relegationFragment.setArguments(bundle);
                fragmentList.add(relegationFragment);
            }
            if (info.getLevel() != 6) {
                upgradeFragmemt = new MemberRelegationFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("RightsInfo", info.getUpgrade());
                bundle2.putInt("level", info.getLevel());
                bundle2.putInt("rightsType", 2);
                upgradeFragmemt.setArguments(bundle2);
                fragmentList.add(upgradeFragmemt);
            }


            // The index is level minus one: level 1 loads ?index=0 and level 5 loads ?index=4.
            int index = info.getLevel() - 1;
            mWebView.loadUrl(Config.Url.GRADE_INTEGRAL + "?index=" + index);

            if (mVPMemberRights != null) {
                mVPMemberRights.setAutoCycle(false);
                mVPMemberRights.setFragments(getSupportFragmentManager(), fragmentList, 1);

            }
        }
    }

    private void getMemberRights() {
        // The dialog stays up until handleMessageImpl closes it on the reply; the request is
        // tagged with GET_MEMBER_RIGHTS so mHandler's message can be told apart from other tasks.
        showCommonProgressDialog(true);
        Map<String, String> map = new HashMap<>();
        map.put("sessionKey", mRespLogin.getSessionKey());
        mHttpWrapper.post(Config.Url.GET_MEMBER_RIGHTS, map, mHandler, Config.Task.GET_MEMBER_RIGHTS);
    }

    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        switch (msg.what) {
            case Config.Task.GET_MEMBER_RIGHTS:
                closeLoadingDialog();
                // mCommonData is read after super.handleMessageImpl. A result of 0 is taken as
                // success and its data is parsed with Gson; anything else shows the server message
                // as a toast.
                if (mCommonData.getResult() == 0) {
                    RespMemberRightsInfo info = GsonUtils.toObject(mCommonData.getData(), RespMemberRightsInfo.class);
                    setViewData(info);
                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
        }
    }

    /**
     * Opens CommonWebViewActivity with the title and address passed under the target_titile and
     * target_url keys.
     */
    @Override
    public void btnSettingsOnClick() {
        super.btnSettingsOnClick();
        Bundle bundle = new Bundle();
        bundle.putString("target_titile", "权益说明");
        bundle.putString("target_url", Config.Url.MEMBER_RIGHTS);
        forward(MemberRightsActivity.this, CommonWebViewActivity.class, false, bundle);
    }

}
