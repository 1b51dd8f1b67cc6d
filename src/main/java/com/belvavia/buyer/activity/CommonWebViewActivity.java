/*
 * Shows a web page named by intent extras and lets the user accept an agreement from it. The
 * integer SPECIAL_SIGN extra, kept in sign, decides three things: which title-bar buttons appear,
 * whether back is blocked, and what the agree button does. Agree either posts a request whose
 * reply comes back through handleMessageImpl, or saves a flag and closes the screen. A
 * WebChromeClient records load progress, which the back button checks in payment mode before
 * leaving. Page JavaScript reaches the "android" bridge to open a phone-call dialog.
 */
package com.belvavia.buyer.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.Bind;

import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.custom.CustomDialog;
import com.belvavia.buyer.model.AgreementModel;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class CommonWebViewActivity extends BuyerActivity {

    /**
     * Intent extra keys; callers should use these constants rather than literal strings, since the
     * extras are read back by them.
     */
    public final static String TARGET_URL = "target_url";
    public final static String TARGET_TITLE = "target_titile";
    public final static String SPECIAL_SIGN = "special_sign";

    @Bind(R.id.mWebView)
    WebView mWebView;
    @Bind(R.id.webViewProgressBar)
    ProgressBar webViewProgressBar;
    private String title = "";
    private CustomDialog dialog;
    /**
     * Read from the "isPay" extra; getBoolean gives false when it is absent, so ordinary pages use
     * the base back behaviour.
     */
    private boolean isPay;
    /**
     * Last progress reported by the WebChromeClient, 0 to 100, read by btnBackOnClick to tell if a
     * payment page is still loading.
     */
    private int payProgress;

    /**
     * Zero when the extra is absent, which matches no branch and leaves the title bar as the base
     * class set it.
     */
    private int sign = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_common_webview;
    }

    @Override
    protected void initView() {
        super.initView();
        // The intent must carry extras, since getExtras() is dereferenced directly here and in
        // initData.
        sign = getIntent().getExtras().getInt(SPECIAL_SIGN, 0);
        isPay = getIntent().getExtras().getBoolean("isPay");
        // Signs 1, 2, 5 and 6 hide back and show agree, 3 shows both, 4 shows only back.
        if (sign == 1 || sign == 2) {
            mCommonTitle.setVisibilityBack(false);
            mCommonTitle.setTextAttention("同意");
            mCommonTitle.setVisibilityAttention(true);
        } else if (sign == 3) {
            mCommonTitle.setVisibilityBack(true);
            mCommonTitle.setTextAttention("同意");
            mCommonTitle.setVisibilityAttention(true);
        } else if (sign == 4) {
            mCommonTitle.setVisibilityAttention(false);
            mCommonTitle.setVisibilityBack(true);
        } else if (sign == 5 || sign == 6) {
            mCommonTitle.setVisibilityBack(false);
            mCommonTitle.setTextAttention("同意");
            mCommonTitle.setVisibilityAttention(true);
        }
        // Stays up until progress reaches 100 or a server reply arrives, as both paths close it.
        showCommonProgressDialog(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mWebView.setWebChromeClient(new WebChromeClient() {


            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                payProgress = newProgress;
                // For example a report of 40 shows the bar at 40, and 100 hides it and drops the
                // loading dialog.
                if (newProgress == 100) {
                    closeLoadingDialog();
                    if (webViewProgressBar != null) {
                        webViewProgressBar.setVisibility(View.GONE);
                    }
                } else {
                    if (webViewProgressBar != null) {
                        webViewProgressBar.setVisibility(View.VISIBLE);
                        webViewProgressBar.setProgress(newProgress);
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Skipping the superclass for signs 5 and 6 means the back key does nothing; onBackPressed
        // below blocks the same signs, so agree is the only way out.
        if (keyCode == KeyEvent.KEYCODE_BACK && (sign == 5 || sign == 6)) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackPressed() {
        if (sign == 5 || sign == 6) {
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        String url = bundle.getString(TARGET_URL);
        title = bundle.getString(TARGET_TITLE);
        mCommonTitle.setTitle(title);
        WebSettings settings = mWebView.getSettings();
        // 缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true); //页面下方出现缩放按钮
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true); //页面缩放至屏幕宽度
        mWebView.loadUrl(url);
        //向页面注入 JS 接口
        mWebView.addJavascriptInterface(new AndroidJavaScript(this), "android");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links ending in ".apk" are handed to the system with ACTION_VIEW, and every
                // other link loads in this WebView; returning true marks the URL handled either
                // way.
                if (url.endsWith(".apk")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
    }

    @Override
    public void btnAttentionOnClick() {
        super.btnAttentionOnClick();
        // The type field echoes sign, so sign 2 sends "2"; agree is always "1".
        if (sign == 1 || sign == 2) {
            showCommonProgressDialog(true);
            Map<String, String> maps = new HashMap<>();
            maps.put("sessionKey", mRespLogin.getSessionKey());
            maps.put("userid", mRespLogin.getUserId().toString());
            maps.put("type", "" + sign);
            maps.put("agree", "1");
            mHttpWrapper.post(Config.Url.DO_READAGREEMENT, maps, mHandler, Config.Task.DO_READAGREEMENT);
        } else if (sign == 3) {
            // Only sent when login data exists; the agreement code comes from the "AGREEMENTCODE"
            // extra.
            if (mRespLogin != null) {
                Map<String, String> maps = new HashMap<>();
                maps.put("sessionKey", mRespLogin.getSessionKey());
                maps.put("agreementCode", getIntent().getExtras().getString("AGREEMENTCODE"));
                maps.put("isAgree", "1");
                mHttpWrapper.post(Config.Url.GET_AGREEMENT_INFO, maps, mHandler, Config.Task.GET_AGREEMENT_INFO);
            }
        } else if (sign == 5) {
            // Signs 5 and 6 make no request: acceptance is stored in shared preferences under a
            // per-agreement key and the screen closes.
            SharedPreferencesUtil.getInstance(this).saveBoolean(Config.ZHI_PAI_AGREEMENT, true);
            finish();
        } else if (sign == 6) {
            SharedPreferencesUtil.getInstance(this).saveBoolean(Config.HUO_BAN_AGREEMENT, true);
            finish();
        }
    }

    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        // Closes the loading dialog for every reply before routing on the task id.
        closeLoadingDialog();
        switch (msg.what) {
            case Config.Task.DO_READAGREEMENT:
                // Result 0 counts as success; sign 1 moves on to the home screen, any other sign
                // leaves this page.
                if (mCommonData != null && mCommonData.getResult() == 0) {
                    if (sign == 1) {
                        forward(this, HomeMainActivity.class, true);
                    } else {
                        onBackPressed();
                        finish();
                    }
                }
                return;
            case Config.Task.GET_AGREEMENT_INFO:
                // Only this task falls through to the parsing below; any other task returns here.
                break;
            default:
                return;
        }
        if (mCommonData.getResult() == 0) {
            // The reply's data is parsed as an AgreementModel; isAgree 1 opens the auction hall,
            // copying the round id (default 0) and round name from this intent under the same
            // string-resource keys.
            AgreementModel data = GsonUtils.toObject(mCommonData.getData(), AgreementModel.class);
            if (data != null) {
                if (data.getIsAgree() == 1) {
                    //同意进入直拍大厅
                    Bundle bundle = new Bundle();
                    bundle.putInt(getResources().getString(R.string.hall_list_extra_roundid), getIntent().getExtras().getInt(getResources().getString(R.string.hall_list_extra_roundid), 0));
                    bundle.putString(getResources().getString(R.string.hall_list_extra_roundname), getIntent().getExtras().getString(getResources().getString(R.string.hall_list_extra_roundname)));
                    forward(this, AuctionHallActivity.class, true, bundle);
                } else {
                    // Any other isAgree value shows a retry toast and stays on the page.
                    Toast.makeText(this, "操作失败，请重试！", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void btnBackOnClick() {
        // In payment mode, progress below 100 asks for confirmation before leaving, while a fully
        // loaded page closes at once.
        if (isPay) {
            if (payProgress < 100) {
                showDialog("您正在支付中，是否返回?");
            } else {
                finish();
            }
        } else {
            super.btnBackOnClick();
        }
    }

    /**
     * The dialog is kept in a field so both button callbacks can dismiss it; cancel only
     * dismisses, confirm dismisses and then finishes the activity.
     */
    private void showDialog(String s) {
        dialog = new CustomDialog(context, Gravity.CENTER,
                s, "取消",
                new CustomDialog.BtnOnClickListener() {
                    @Override
                    public void onClick() { //取消按钮的回调
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }, "确定", new CustomDialog.BtnOnClickListener() {
            @Override
            public void onClick() {    //确定按钮的回调
                if (dialog != null) {
                    dialog.dismiss();
                    finish();
                }
            }
        });
        dialog.show();
    }

    @Override
    protected String getTitleString() {
        return title;
    }


    /**
     * Bridge object handed to the WebView; c is the context used to build the dialog and start the
     * call.
     */
    public class AndroidJavaScript {
        Context c ;
        public  AndroidJavaScript(Context c){
            this.c = c ;
        }

        @JavascriptInterface
        public void callPhone(final String telphone) {
            // The bridge runs off the UI thread; the dialog is made on it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showCallDialog(telphone);
                }
            });
        }

        private void showCallDialog(final String telphone) {
            // The cancel button has no listener, so it only closes the dialog; the call button
            // builds an ACTION_CALL intent for a "tel:" URI of the number.
            CustomDialog dialog = new CustomDialog(c, telphone, "取消", null, "呼叫", new CustomDialog.BtnOnClickListener() {
                @Override
                public void onClick() {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + telphone));
                    // 检查是否获得了权限（Android6.0运行时权限）
                    if (ActivityCompat.checkSelfPermission(CommonWebViewActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        // 没有获得授权，不拨打
                        return;
                    }
                    c.startActivity(intent);
                }
            });
            dialog.show();
        }

    }
}
