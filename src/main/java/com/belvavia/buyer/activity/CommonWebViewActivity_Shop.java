/*
 * Hosts a shop web page in a WebView and connects it with native screens and WeChat sharing.
 * initData reads the URL and title from the launching intent, sets up the WebView, registers the
 * zsObj bridge and loads the page. The chrome client then drives the progress bar and the error
 * panel, and the view client records each start URL and toggles the share button. Page script
 * calls zsObj to request a login, open the share sheet, set the title bar's right text or open
 * other activities. Native code answers by running page functions such as Success, ShareParam and
 * editPage. The isReLogin flag, set before LoginActivity opens, lets onResume push the new session
 * key to the page.
 */
package com.belvavia.buyer.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.utils.BiddingPageTool;
import com.belvavia.buyer.utils.PromptUtils;
import com.belvavia.buyer.utils.WXStatus;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class CommonWebViewActivity_Shop extends BuyerActivity {

    @Bind(R.id.ll_error)
    LinearLayout llError;
    @Bind(R.id.iv_error_back)
    ImageView ivErrorBack;
    @Bind(R.id.mLlCancel)
    LinearLayout mLlCancel;
    @Bind(R.id.mBtWx)
    Button mBtWx;
    @Bind(R.id.mBtWxRing)
    Button mBtWxRing;
    @Bind(R.id.mLlWxPackage)
    LinearLayout mLlWxPackage;
    @Bind(R.id.mLlWx)
    LinearLayout mLlWx;
    @Bind(R.id.mWebView)
    WebView mWebView;

    /**
     * Keys for the intent extras. initData reads the extras without a fallback, so the launching
     * intent must carry them.
     */
    public static final String TARGET_TITLE = "target_titile";
    public static final String TARGET_URL = "target_url";
    public static final String SPECIAL_SIGN = "special_sign";
    String  url;
    /**
     * zsObj.share fills these four fields, and onViewClicked passes them unchanged to
     * WXStatus.updateWXStatus.
     */
    private String shareTitle; //分享的title
    private String shareContent;//分享的内容
    private String shareUrl; //分享的链接
    private String shareImgUrl; //分享的图片的链接
    @Bind(R.id.webViewProgressBar)
    ProgressBar webViewProgressBar;
    private String title = "";
    private IWXAPI api;
    private final String APP_ID = "YOUR_WECHAT_APP_ID";

    @Override
    protected void onResume() {
        super.onResume();
        // zsObj.startRelogin sets isReLogin before opening LoginActivity, so on return the fresh
        // key reaches the page. The flag is cleared whether or not the page is on the mall, so the
        // push runs at most once per login trip.
        if (isReLogin) {
            if (onMallPage()) {
                mWebView.loadUrl("javascript:Success('" + mRespLogin.getSessionKey() + "')");
            }
            isReLogin = false;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_common_webview;
    }

    @Override
    protected void initView() {
        super.initView();
        // The chrome client closes this dialog when progress reaches 100.
        showCommonProgressDialog(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the page has finished loading: the error panel, dialog and bar are
                // hidden. Any lower value shows the bar at that value, for example 40 for a page
                // partly loaded.
                if (newProgress == 100) {
                    Log.e("url_web", "" + mWebView.getUrl());
                    // While isError is true, hideError does nothing, so a failed main-frame load
                    // keeps its panel even after progress reaches 100.
                    hideError();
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

        llError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing isError before the reload lets hideError hide the panel once this retry
                // reaches 100. urlError is the URL that onReceivedError recorded.
                isError = false;
                showCommonProgressDialog(true);
                mWebView.loadUrl(urlError);
            }
        });
        ivErrorBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        url = extras.getString(TARGET_URL);
        title = extras.getString(TARGET_TITLE);

        mCommonTitle.setTitle(title);
        mCommonTitle.setVisibility(View.GONE);

        // The registered api is used only in onViewClicked, to check that WeChat is present and to
        // send the share.
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        api.registerApp(APP_ID);
        WebSettings webSettings = mWebView.getSettings();
        // Together with the clear calls below, LOAD_NO_CACHE makes each visit fetch the pages
        // fresh rather than reuse stored content, history or form data.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);                                        //不支持缩放
        webSettings.setBuiltInZoomControls(true);                         //支持内置缩放控件
        webSettings.setUseWideViewPort(true);                             //将图片调整到适合WebView的大小
        webSettings.setLoadWithOverviewMode(true);                        //缩放至屏幕的大小
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.clearCache(true);
        mWebView.clearHistory();
        mWebView.clearFormData();
        mWebView.clearSslPreferences();
        webSettings.setSupportMultipleWindows(true);
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Page script reaches the @JavascriptInterface methods of zsObj under the name zsObj. It
        // is added before loadUrl so the first page can already use it.
        mWebView.addJavascriptInterface(new zsObj(CommonWebViewActivity_Shop.this), "zsObj");

        mWebView.loadUrl(url);

        mWebView.setWebViewClient(new WebViewClient() {

            // The URL of the most recent page load that started, set in onPageStarted.
            private String startUrl;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                startUrl = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // A failed image or script leaves the page as it is; only the page itself shows the error.
                if (!request.isForMainFrame()) {
                    return;
                }
                showError();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The failed URL is kept so a click on llError can retry it.
                    urlError = request.getUrl().toString();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean isReturn = true;
                Log.e("urlLoading", "shouldOverrideUrlLoading" + url);

                // A link containing ProductDetail? shows the title bar's share button; any other
                // link hides it.
                if (url.contains("ProductDetail?")) {
                    mCommonTitle.setVisibilityShare(true);
                } else {
                    mCommonTitle.setVisibilityShare(false);
                }

                // A link equal to the URL whose load last started is loaded here, and true is
                // returned, which skips the default handling. Any other link gets the default
                // result from the superclass.
                if (startUrl != null && startUrl.equals(url)) {
                    view.loadUrl(url);
                } else {
                    isReturn = super.shouldOverrideUrlLoading(view, url);
                }
                return isReturn;
            }
        });
    }

    /**
     * isError stays true from showError until the retry click clears it, and it blocks hideError
     * meanwhile.
     */
    boolean isError = false;
    private String urlError;

    private void showError() {
        isError = true;
        llError.setVisibility(View.VISIBLE);
        ivErrorBack.setVisibility(View.VISIBLE);
    }

    private void hideError() {
        if (!isError) {
            llError.setVisibility(View.GONE);
            ivErrorBack.setVisibility(View.GONE);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void btnShareOnClick() {
        super.btnShareOnClick();
        // Runs the page's ShareParam function. The share sheet itself opens from zsObj.share.
        mWebView.loadUrl("javascript:ShareParam()");
    }

    /**
     * Time of the last back tap in milliseconds. It starts at 0, so the first tap always counts as
     * a single tap.
     */
    long t = 0;

    @Override
    public void btnBackOnClick() {
        long tNew = System.currentTimeMillis();
        // Two taps within one second close the screen. Example: a tap at 5000 ms sets t and goes
        // back, then a tap at 5600 ms gives 600 < 1000 and finishes.
        if (tNew - t < 1000) {
            finish();
        } else {
            t = tNew;
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                // With no page history left, cache and history are cleared before the activity
                // closes.
                mWebView.clearCache(true);
                mWebView.clearHistory();
                finish();
            }
        }
    }

    @Override
    public void btnRightOnClick(String strName) {
        super.btnRightOnClick(strName);
        // Both labels that LableText can set run the page's editPage function.
        if (strName.equals("编辑") || strName.equals("完成")) {
            mWebView.loadUrl("javascript:editPage()");
        } else if (strName.equals("使用说明")) {
        }

    }

    @Override
    protected String getTitleString() {
        return title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    boolean isReLogin = false;

    /** The session key is handed only to a page of the mall; call on the UI thread. */
    private boolean onMallPage() {
        // Returns false while no page is loaded, because getUrl is then null.
        return mWebView.getUrl() != null && mWebView.getUrl().startsWith(Config.URL_SHOP);
    }

    /**
     * Page script calls these methods on a background thread. Methods that touch views hop to the
     * UI thread with post or runOnUiThread.
     */
    public class zsObj {
        Context context;

        public zsObj(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void ReLogin(String sKey) {
            Log.e("kg_test", "ReLogin()");
            // Three outcomes: no stored key, or a page key equal to the stored one, opens the
            // login screen. Any other page key gets the stored key sent back through Success.
            if (TextUtils.isEmpty(mRespLogin.getSessionKey())) {
                startRelogin();
            } else if (!TextUtils.isEmpty(sKey) && sKey.equals(mRespLogin.getSessionKey())) {
                startRelogin();
            } else {
                // The bridge runs off the UI thread; the key goes only to a page of the mall.
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onMallPage()) {
                            mWebView.loadUrl("javascript:Success('" + mRespLogin.getSessionKey() + "')");
                        }
                    }
                });
            }
        }

        private void startRelogin() {
            isReLogin = true;
            Bundle bundle = new Bundle();
            bundle.putInt("Code", 18);
            forward(CommonWebViewActivity_Shop.this, LoginActivity.class, false, bundle, true, 0);
        }

        @JavascriptInterface
        public void share(String Title, String Context, String Url, String ImageUrl) {
            // Stores the share data before the sheet opens, so the share buttons read these
            // values.
            shareTitle = Title;
            shareContent = Context;
            shareUrl = Url;
            shareImgUrl = ImageUrl;

            showShare();
        }

        @JavascriptInterface
        public void FinshProcudtIndex() {
            finish();
        }

        @JavascriptInterface
        public void LableText(final String str) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // str becomes the title bar's right text, and a click on it comes back through
                    // btnRightOnClick.
                    mCommonTitle.setRightText(str, "编辑");
                }
            });
        }

        //跳转到积分界面
        @JavascriptInterface
        public void IntegralPage() {
            Bundle bundle = new Bundle();
            bundle.putString("startType","web");
            // Request code 1001 matches onActivityResult, which reloads the start URL when this
            // activity returns.
            forward(CommonWebViewActivity_Shop.this.context, IntegralDetailActivity.class, false
                    , bundle,true,1001);
        }

        @JavascriptInterface
        //跳转到我的-我的竞拍(待付款)界面
        public void GoWaitPay() {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            forward(CommonWebViewActivity_Shop.this, AuctionCarActivity.class, false, bundle);
        }
    }

    public void showShare() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLlWx.setVisibility(View.VISIBLE);
                AnimationSet animation = new AnimationSet(true);
                // Slides the sheet from one of its own heights below its place up into position
                // over 1000 ms.
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 1,
                        Animation.RELATIVE_TO_SELF, 0);
                translateAnimation.setDuration(1000);
                animation.addAnimation(translateAnimation);
                mLlWxPackage.startAnimation(animation);
            }
        });
    }

    @OnClick({R.id.mLlWx, R.id.mBtWx, R.id.mBtWxRing, R.id.mLlCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLlWx:
                // Each of the four cases fades the sheet and hides mLlWx. The two share buttons do
                // so only when WeChat is installed and supported; otherwise they show a toast and
                // leave the sheet open.
                BiddingPageTool.wxFadeEffect(mLlWxPackage);
                mLlWx.setVisibility(View.GONE);
                break;
            case R.id.mBtWx:
                if (WXStatus.isWXAppInstalledAndSupported(api)) {
                    BiddingPageTool.wxFadeEffect(mLlWxPackage);
                    mLlWx.setVisibility(View.GONE);
                    // The two share buttons differ only in the 0 or 1 passed here.
                    WXStatus.updateWXStatus(this, 0, shareTitle, shareContent, shareUrl, shareImgUrl, api);
                } else {
                    PromptUtils.showToast("请先安装微信");
                }
                break;
            case R.id.mBtWxRing:
                if (WXStatus.isWXAppInstalledAndSupported(api)) {
                    BiddingPageTool.wxFadeEffect(mLlWxPackage);
                    mLlWx.setVisibility(View.GONE);
                    WXStatus.updateWXStatus(this, 1, shareTitle, shareContent, shareUrl, shareImgUrl, api);
                } else {
                    PromptUtils.showToast("请先安装微信");
                }
                break;
            case R.id.mLlCancel:
                BiddingPageTool.wxFadeEffect(mLlWxPackage);
                mLlWx.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 comes from zsObj.IntegralPage, so returning from that screen reloads the start URL.
        if(requestCode == 1001){
            mWebView.loadUrl(url);
        }
    }
}
