/*
 * Shows a member's progress toward keeping or reaching a level. initData reads the rights info,
 * the current level and the rights type from the fragment arguments and passes them to
 * setViewData. setViewData fills the count and amount texts, sizes the two progress bars from
 * their percentage rates, and labels the current and target levels through getLevelName.
 */
package com.belvavia.buyer.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.base.utils.CurrencyUtils;
import com.belvavia.buyer.R;
import com.belvavia.buyer.fragment.base.BuyerFragment;
import com.belvavia.buyer.model.RespMemberRightsInfo;
import com.belvavia.buyer.utils.DensityUtil;

/**
 * 会员信息页
 */

public class MemberRelegationFragment extends BuyerFragment {

    @Bind(R.id.mTvNeedDealNum)
    TextView mTvNeedDealNum;
    @Bind(R.id.mTvHaveDealNum)
    TextView mTvHaveDealNum;
    @Bind(R.id.mIvNumProgress)
    ImageView mIvNumProgress;
    @Bind(R.id.mTvNumRate)
    TextView mTvNumRate;
    @Bind(R.id.mTvNeedDealMoney)
    TextView mTvNeedDealMoney;
    @Bind(R.id.mTvHaveDealMoney)
    TextView mTvHaveDealMoney;
    @Bind(R.id.mIvMoneyProgress)
    ImageView mIvMoneyProgress;
    @Bind(R.id.mTvMoneyRate)
    TextView mTvMoneyRate;
    @Bind(R.id.mTvCurrLevel)
    TextView mTvCurrLevel;
    @Bind(R.id.mTvUpgradeLevel)
    TextView mTvUpgradeLevel;
    @Bind(R.id.mRlSeekBarMoney)
    RelativeLayout mRlSeekBarMoney;
    @Bind(R.id.mLlNeedDealMoney)
    LinearLayout mLlNeedDealMoney;

    /**
     * Type 1 labels the target as keeping the current level, and type 2 as upgrading to the next.
     * Together with the level, it decides whether the amount row is hidden.
     */
    private int rightsType;

    @Override
    protected int getLayoutResId() {
        return R.layout.fgm_member_info;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = this.getArguments();
        RespMemberRightsInfo.MemberRightsInfo info = (RespMemberRightsInfo.MemberRightsInfo) bundle.getSerializable("RightsInfo");
        int level = bundle.getInt("level");
        // rightsType must be stored before setViewData runs, because setViewData reads this field
        // rather than a parameter.
        rightsType = bundle.getInt("rightsType");
        setViewData(info,level);
    }


    public void setViewData(RespMemberRightsInfo.MemberRightsInfo info,int currLevel){
        mTvNeedDealNum.setText("需成交台次：" + info.getNeedDealCount());
        mTvHaveDealNum.setText("已成交台次：" + info.getHaveDealCount());
        mTvNeedDealMoney.setText("需成交金额：" + info.getNeedDealMoney());
        mTvHaveDealMoney.setText("累计成交金额：" + info.getHaveDealMoney());
        mTvNumRate.setText(info.getCountRate() + "%");
        mTvMoneyRate.setText(info.getMoneyRate() + "%");

        // For level 3 with rightsType 2, or level 4 with rightsType 1, the amount bar and the
        // required-amount row are hidden. Nothing here makes them visible again.
        if((currLevel == 3 && rightsType == 2) || (currLevel == 4 && rightsType == 1)){
            mRlSeekBarMoney.setVisibility(View.GONE);
            mLlNeedDealMoney.setVisibility(View.GONE);
        }

        /** 设置 台次进度 width **/
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // len is the factor applied to each clamped rate before dip2px converts the result from dp
        // to pixels for the bar width.
        double len = CurrencyUtils.mul(180, 0.01);

        int numRate = info.getCountRate();
        // Rates below 5 are raised to 5, so a small rate still draws a sliver. For example, a rate
        // of 3 is sized as 5, and a rate of 0 is sized as 5 but then hidden below.
        int width = numRate < 5 ? 5 : numRate;
        int pWid = DensityUtil.dip2px(getContext(), (float)CurrencyUtils.mul(len,width));

        params.width  = pWid;
        params.height = DensityUtil.dip2px(getContext(), 12);

        // Both bars are 12 dp tall and are aligned to the left and top of their background images,
        // so they grow from the background's left edge.
        params.addRule(RelativeLayout.ALIGN_LEFT, R.id.mIvNumProgressBg);
        params.addRule(RelativeLayout.ALIGN_TOP,  R.id.mIvNumProgressBg);
        mIvNumProgress.setLayoutParams(params);

        // INVISIBLE hides the zero-rate bar but keeps its space in the layout.
        if(info.getCountRate() == 0){
            mIvNumProgress.setVisibility(View.INVISIBLE);
        }else{
            mIvNumProgress.setVisibility(View.VISIBLE);
        }

        /** 设置 成交金额进度 width **/
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        int moneyRate = info.getMoneyRate();
        int mWid = moneyRate < 5 ? 5 : moneyRate;
        mWid = DensityUtil.dip2px(getContext(), (float)CurrencyUtils.mul(len,mWid));

        lp.width  = mWid;
        lp.height = DensityUtil.dip2px(getContext(), 12);

        lp.addRule(RelativeLayout.ALIGN_LEFT, R.id.mIvMoneyProgressBg);
        lp.addRule(RelativeLayout.ALIGN_TOP,  R.id.mIvMoneyProgressBg);

        String level = getLevelName(currLevel);
        mTvCurrLevel.setText(level);

        // Example: level 3 gives 普通, so type 1 reads 保级普通会员 and type 2 reads 升级至银牌会员. Any other
        // rights type leaves the text unchanged.
        if(rightsType == 1){
            mTvUpgradeLevel.setText("保级" + level + "会员");
        }else if(rightsType == 2){
            String upgradeName = getLevelName(currLevel + 1);
            mTvUpgradeLevel.setText("升级至" + upgradeName + "会员");
        }

        mIvMoneyProgress.setLayoutParams(lp);

        if(info.getMoneyRate() == 0){
            mIvMoneyProgress.setVisibility(View.INVISIBLE);
        }else{
            mIvMoneyProgress.setVisibility(View.VISIBLE);
        }
    }


    private String getLevelName(int level){
        // Levels 1 to 6 map to names and any other value returns an empty string, so a level-6
        // upgrade label reads 升级至会员.
        return level == 1 ? "注册" : level == 2 ? "认证" : level == 3 ?"普通" : level == 4 ? "银牌" : level == 5 ? "金牌" : level == 6 ? "钻石" : "";

    }

}
