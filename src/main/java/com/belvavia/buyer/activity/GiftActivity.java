/*
 * Shows a medal-award screen as a full-window, dimmed page. The level extra picks the medal and
 * caption images, a light image grows and spins without end, and a colour bar slides down. The
 * confirm button sends SEND_RISERANK with the session key, and the activity closes with a zoom-out
 * only when that task's response reaches handleMessageImpl. The back key is consumed, so the
 * screen closes through the confirm button.
 */
package com.belvavia.buyer.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 颁发勋章领取礼品界面
 */
public class GiftActivity extends BuyerActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.act_gift;
    }

    @Override
    protected void initView() {
        super.initView();
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        getWindow().setLayout(-1, -1);
        this.setScreenBgDarken();
        Button btn_finish = (Button) findViewById(R.id.confirm);
        ImageView img_Level = (ImageView) findViewById(R.id.levelImg);
        ImageView img_light = (ImageView) findViewById(R.id.light);
        ImageView img_medal = (ImageView) findViewById(R.id.medal);
        ImageView img_colourBar = (ImageView) findViewById(R.id.colourbar);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("level")) {
            int level = bundle.getInt("level");
            // Levels 4, 5 and 6 swap in matching images; any other level, or a missing extra,
            // keeps the layout's defaults.
            switch (level) {
                case 4:
                    img_medal.setImageResource(R.mipmap.medal_large_y);
                    img_Level.setImageResource(R.mipmap.prosit_y);
                    break;
                case 5:
                    img_medal.setImageResource(R.mipmap.medal_large_j);
                    img_Level.setImageResource(R.mipmap.prosit_j);
                    break;
                case 6:
                    img_medal.setImageResource(R.mipmap.medal_large_z);
                    img_Level.setImageResource(R.mipmap.prosit_z);
                    break;
            }
        }
        btn_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendRankSuccess();
            }
        });
        // The set shares one linear interpolator: the light scales from 25% to 95% around its
        // centre in 2 s and holds there, while turning a full circle every 15 s without end.
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.25f, 0.95f, 0.25f, 0.95f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(2000);
        scaleAnimation.setFillAfter(true);

        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(15000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);

        animationSet.setInterpolator(new LinearInterpolator());
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(rotateAnimation);
        img_light.startAnimation(animationSet);

        // The bar starts one of its own heights above its place and ends 10% of its height below
        // it after 2.5 s, then stays there.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.1f);
        translateAnimation.setDuration(2500);
        translateAnimation.setFillAfter(true);
        img_colourBar.startAnimation(translateAnimation);
    }

    private void setScreenBgDarken() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        // alpha makes this window partly transparent, and dimAmount sets how strongly the content
        // behind it is darkened.
        lp.alpha = 0.78f;

        lp.dimAmount = 0.78f;

        getWindow().setAttributes(lp);
    }

    private void sendRankSuccess() {
        // Without a session key no request is sent, so no response arrives to finish the screen.
        if (null != mRespLogin.getSessionKey()) {
            Map<String, String> map = new HashMap<>();
            map.put("sessionKey", mRespLogin.getSessionKey());
            mHttpWrapper.get(Config.Url.SEND_RISERANK, map, mHandler, Config.Task.SEND_RISERANK);
        }
    }

    @Override
    protected void handleMessageImpl(android.os.Message msg) {
        super.handleMessageImpl(msg);
        // The dialog is closed for every message; SEND_RISERANK finishes the screen whatever its
        // result.
        this.closeLoadingDialog();
        switch (msg.what) {
            case Config.Task.SEND_RISERANK:
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Uses no enter animation for the screen below; this one leaves with R.anim.zoomout.
        overridePendingTransition(0, R.anim.zoomout);
    }

    /**
     * 禁止返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
