/*
 * Shows a total and a used figure above a two-page ViewPager of record lists, with a two-button
 * RadioGroup kept in step with the pages. The figures are not requested here: they arrive as an
 * EventBus message that onEvent applies on the main thread. Registering in onCreate and
 * unregistering in onDestroy limit events to the fragment's lifetime.
 */
package com.belvavia.buyer.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.adapter_page.LuBaoBiRecordPageAdapter;
import com.belvavia.buyer.eventbus.EventConfig;
import com.belvavia.buyer.eventbus.EventMsg;
import com.belvavia.buyer.fragment.base.BuyerFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 路宝币：顶部显示总数和已使用，下面是使用记录、获取记录两个列表
 */
public class LuBaoBiTabListFragment_parent extends BuyerFragment {

    TextView mTvLuBaoBiTotal;
    TextView mTvLuBaoBiUsed;
    RadioGroup mRgLuBaoBi;
    ViewPager mVpLuBaoBi;

    public static LuBaoBiTabListFragment_parent getInstance() {
        return new LuBaoBiTabListFragment_parent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the views exist, so an event can arrive while
        // mTvLuBaoBiTotal is still null; onEvent checks for that.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fgm_lu_bao_bi_list_parent;
    }

    @Override
    protected void initView() {
        super.initView();
        mTvLuBaoBiTotal = (TextView) mView.findViewById(R.id.mTvLuBaoBiTotal);
        mTvLuBaoBiUsed = (TextView) mView.findViewById(R.id.mTvLuBaoBiUsed);
        mRgLuBaoBi = (RadioGroup) mView.findViewById(R.id.mRgLuBaoBi);
        mVpLuBaoBi = (ViewPager) mView.findViewById(R.id.mVpLuBaoBi);
        // An adapter is attached only when none is set yet. It uses the child fragment manager, so
        // this fragment owns the pages.
        if (mVpLuBaoBi.getAdapter() == null) {
            // 0：使用记录（type 1），1：获取记录（type 2）
            mVpLuBaoBi.setAdapter(new LuBaoBiRecordPageAdapter(getChildFragmentManager()));
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The button listener moves the pager and the page listener checks the matching button.
        // Selecting a position that is already current does nothing, so each change goes round
        // once and stops.
        mRgLuBaoBi.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.mRbLuBaoBiUse:
                        mVpLuBaoBi.setCurrentItem(0);
                        break;
                    case R.id.mRbLuBaoBiGet:
                        mVpLuBaoBi.setCurrentItem(1);
                        break;
                }
            }
        });
        mVpLuBaoBi.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position 0 checks the use button; any other position checks the get button.
                mRgLuBaoBi.check(position == 0 ? R.id.mRbLuBaoBiUse : R.id.mRbLuBaoBiGet);
            }
        });
    }

    /**
     * 列表请求返回后更新路宝币总数和已使用：msg为[总数, 已使用]
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg<String[]> msg) {
        if (msg.getType() == EventConfig.LU_BAO_BI_TAB_FRAGMENT && msg.getMsg() instanceof String[]) {
            String[] price = msg.getMsg();
            // An array with fewer than two entries, or views not yet built, leaves the figures as
            // they are; the strings are shown without formatting.
            if (mTvLuBaoBiTotal != null && price.length > 1) {
                mTvLuBaoBiTotal.setText(price[0]);
                mTvLuBaoBiUsed.setText(price[1]);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
