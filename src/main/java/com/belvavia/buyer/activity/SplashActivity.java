/*
 * Launch screen that fades the root layout in. When the fade ends, it forwards to the ad screen,
 * the guide screen or the home screen and passes the launching extras along. initView builds the
 * animation and initListener attaches the end handler to it, so initView must run first or no
 * handler is set. The choice depends on a stored ad version string and on how a stored app version
 * compares with the installed version code.
 */
package com.belvavia.buyer.activity;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;

import com.base.utils.StringUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.custom.intro.GuideActivity;
import com.belvavia.buyer.utils.SharedPreferencesUtil;
import com.belvavia.buyer.utils.UpdateManager;

/**
 * 闪屏页面
 */
public class SplashActivity extends BuyerActivity {
    /**
     * The field is static, so once it is shortened to 1000 ms for an ad, it stays 1000 for later
     * splash instances in the same process.
     */
    private static int ANIMATION_TIME = 2000;

    @Bind(R.id.mRlSplash)
    RelativeLayout mRlSplash;
    private AlphaAnimation mImageAa;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_splash;
    }

    @Override
    protected void initView() {
        super.initView();
        if (isShowAd())
            ANIMATION_TIME = 1000;
        //闪屏页面的渐变动画
        mImageAa = new AlphaAnimation(0.1f, 1.0f);
        mImageAa.setDuration(ANIMATION_TIME);
        if (mRlSplash != null && mImageAa != null) {
            mRlSplash.setAnimation(mImageAa);//设置闪屏页面动画
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        if (mImageAa != null) {
            mImageAa.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // A stored ad version takes priority over the guide, and the home screen is
                    // used only when neither applies.
                    if (isShowAd())
                        forward(SplashActivity.this, AdvertisementActivity.class, true, getIntent().getExtras());
                    else if (isShowIntro()) //如果版本有更新则展示引导页
                        forward(SplashActivity.this, GuideActivity.class, true, getIntent().getExtras());
                    else
                        forward(SplashActivity.this, HomeMainActivity.class, true, getIntent().getExtras());
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /*闪屏页是否显示广告*/
    private boolean isShowAd() {
        return !StringUtils.isNullOrEmpty(SharedPreferencesUtil.getInstance(getApplicationContext()).getString(Config.AD_VERDION,""));
    }

    /*判断是否显示介绍页面*/
    private boolean isShowIntro() {
        int app_Saved_Version = SharedPreferencesUtil.getInstance(getApplicationContext()).getInteger(Config.APP_VERSION, 0);
        int current_Version = UpdateManager.getInstance(getApplicationContext()).getLocalVerCode();
        // The guide shows when no version was saved (default 0) or when the saved code differs
        // from the installed one, e.g. saved 5 and installed 6.
        if (app_Saved_Version <= 0 || current_Version != app_Saved_Version) {
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }
}
