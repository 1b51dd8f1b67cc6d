/*
 * Hosts the wallet as five swipeable pages kept in step with a radio-button tab bar. initView
 * builds the five fragments once and serves them from a FragmentPagerAdapter. initListener then
 * links the two views both ways: a checked tab selects its page, and a selected page checks its
 * tab. The page order in the fragment list, the switch in onCheckedChanged and the chain in
 * onPageSelected must all use the same 0 to 4 indices.
 */
package com.belvavia.buyer.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.belvavia.buyer.R;
import com.belvavia.buyer.fragment.BidRedBagListFragment;
import com.belvavia.buyer.fragment.CouponListFragment;
import com.belvavia.buyer.fragment.LuBaoBiTabListFragment_parent;
import com.belvavia.buyer.fragment.MyBankCardListFragment;
import com.belvavia.buyer.fragment.MyDirectCashFragment;
import com.belvavia.buyer.fragment.base.BuyerFragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BuyerFragmentActivity {

    @Bind(R.id.mRgWallet)
    public RadioGroup mRgWallet;
    @Bind(R.id.viewPager)
    public ViewPager viewPager;
    LuBaoBiTabListFragment_parent luBaoBiTabListFragment_parent;
    CouponListFragment coupon;
    BidRedBagListFragment bidRedBag;
    MyDirectCashFragment cashFragment;


    @Override
    protected int getLayoutResId() {
        return R.layout.act_mywallet;
    }

    @Override
    protected void initView() {
        super.initView();
        mCommonTitle.setTitle("我的钱包");

        final List<Fragment> fragments = new ArrayList<>();
        luBaoBiTabListFragment_parent = LuBaoBiTabListFragment_parent.getInstance();
        coupon = new CouponListFragment();
        bidRedBag = new BidRedBagListFragment();
        cashFragment = new MyDirectCashFragment();
        fragments.add(luBaoBiTabListFragment_parent);
        fragments.add(coupon);
        fragments.add(bidRedBag);
        fragments.add(cashFragment);
        // The bank-card tab (mRbBankCard) selects page 4.
        fragments.add(new MyBankCardListFragment());
        // Keeps up to two pages on each side of the current one alive. From page 0, pages 1 and 2
        // stay created, while pages 3 and 4 are built only as they come within range.
        viewPager.setOffscreenPageLimit(2);
        // The adapter serves the five fragments built above, in tab order.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });

    }

    @Override
    protected void initListener() {
        super.initListener();

        mRgWallet.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checking a tab moves the pager, whose onPageSelected then checks that same tab
                // again. RadioGroup.check ignores an id that is already checked, so the round trip
                // stops there.
                switch (checkedId) {
                    case R.id.rb_lu_bao_bi_tab:
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.mRbCoupon:
                        viewPager.setCurrentItem(1);
                        break;
                    case R.id.mRbBidRedBag:
                        viewPager.setCurrentItem(2);
                        break;
                    case R.id.mRbBankCash:
                        viewPager.setCurrentItem(3);
                        break;
                    case R.id.mRbBankCard:
                        viewPager.setCurrentItem(4);
                        break;
                    default:
                        break;
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swiping to a page checks its tab; positions outside 0 to 4 check nothing.
                if (position == 0) {
                    mRgWallet.check(R.id.rb_lu_bao_bi_tab);
                } else if (position == 1) {
                    mRgWallet.check(R.id.mRbCoupon);
                } else if (position == 2) {
                    mRgWallet.check(R.id.mRbBidRedBag);
                } else if (position == 3) {
                    mRgWallet.check(R.id.mRbBankCash);
                } else if (position == 4) {
                    mRgWallet.check(R.id.mRbBankCard);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
