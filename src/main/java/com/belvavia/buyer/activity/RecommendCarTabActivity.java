/*
 * Shows a screen whose ViewPager holds one or two pages, chosen by the int extra KEY_DIRECT_AUTH.
 * With the value 1 the tab bar appears, tab clicks move the pager and page changes recolor the
 * tabs. Any other value, including the default 2, hides the tab bar and uses a single-page
 * adapter.
 */
package com.belvavia.buyer.activity;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvavia.buyer.R;
import com.belvavia.buyer.adapter_page.RecommendPageAdapter;
import com.belvavia.buyer.fragment.base.BuyerFragmentActivity;

public class RecommendCarTabActivity extends BuyerFragmentActivity {

    /**
     * Intent extra key read in initView; only the value 1 selects the two-tab layout.
     */
    public static String KEY_DIRECT_AUTH = "key_directAuth";

    @Bind(R.id.tv_tab_zhi_Pai)
    TextView tvTabZhiPai;
    @Bind(R.id.tv_tab_recommend)
    TextView tvTabRecommend;
    @Bind(R.id.ll_tab)
    LinearLayout llTab;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    RecommendPageAdapter adapter;

    /**
     * Stays 2 when the bundle lacks the extra, which selects the single-page layout.
     */
    int directAuth = 2;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_recommend_cat_tab;
    }

    @Override
    protected void initView() {
        super.initView();
        mCommonTitle.setTitle("小编推荐");
        directAuth = getIntent().getExtras().getInt(KEY_DIRECT_AUTH, 2);

        if (directAuth == 1) {
            adapter = new RecommendPageAdapter(getSupportFragmentManager(), 2);
            llTab.setVisibility(View.VISIBLE);
            viewPager.setAdapter(adapter);
            // A limit of 2 keeps both pages' fragments alive while the other one is shown.
            viewPager.setOffscreenPageLimit(2);

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset,
                                           int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageSelected(int position) {

                    if (position == 0) {
                        tvTabZhiPai.setTextColor(ContextCompat.getColor(RecommendCarTabActivity.this,
                                R.color.color_red_f5484c));

                        tvTabRecommend.setTextColor(ContextCompat.getColor(RecommendCarTabActivity.this,
                                R.color.color_text_gray_323232));
                    } else {
                        tvTabZhiPai.setTextColor(ContextCompat.getColor(RecommendCarTabActivity.this,
                                R.color.color_text_gray_323232));

                        tvTabRecommend.setTextColor(ContextCompat.getColor(RecommendCarTabActivity.this,
                                R.color.color_red_f5484c));
                    }
                }
            });
        } else {
            // With the tab bar gone, neither tab can be clicked, so onViewClicked is not reached
            // in this mode.
            llTab.setVisibility(View.GONE);
            adapter = new RecommendPageAdapter(getSupportFragmentManager(), 1);
            viewPager.setAdapter(adapter);
            viewPager.setOffscreenPageLimit(1);
        }


    }


    @OnClick({R.id.tv_tab_zhi_Pai, R.id.tv_tab_recommend})
    public void onViewClicked(View view) {
        // When the page changes, setCurrentItem fires onPageSelected, so the tab colors update
        // through the page listener rather than here.
        switch (view.getId()) {
            case R.id.tv_tab_zhi_Pai:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_tab_recommend:
                viewPager.setCurrentItem(1);
                break;
        }
    }
}
