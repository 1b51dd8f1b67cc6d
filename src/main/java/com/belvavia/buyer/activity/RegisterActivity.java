/*
 * Runs the phone-number registration screen: a picture code keyed by a per-screen UUID, an SMS
 * code request with a 60-second countdown on its button, then registration followed by an
 * automatic login. Every request goes through mHttpWrapper with mHandler as the callback, and
 * handleMessageImpl dispatches each reply by task id. The flow is getPicCode at start, then
 * getVerificationCode, register, and finally login with the password that register returns.
 * mSeconds, picCode and the visibility of mRlPicCode are shared state: checkGetCodeBtnEnable and
 * checkRegisterData both read them to decide whether the code button is enabled and whether the
 * input is valid.
 */
package com.belvavia.buyer.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.base.utils.DESUtils;
import com.base.utils.StringUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.custom.ClearEditText;
import com.belvavia.buyer.custom.CustomDialog;
import com.belvavia.buyer.eventbus.EventConfig;
import com.belvavia.buyer.eventbus.EventMsg;
import com.belvavia.buyer.listener.ClearEditTextOnFocusChangeListener;
import com.belvavia.buyer.listener.KeyBoardTouchListener;
import com.belvavia.buyer.listener.SimpleTextWatcher;
import com.belvavia.buyer.model.RespLogin;
import com.belvavia.buyer.model.RespPicCode;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.LoginAndRegisterUtil;
import com.belvavia.buyer.utils.MyActivityManager;
import com.belvavia.buyer.utils.PromptUtils;
import com.belvavia.buyer.utils.SessionExpiredUtil;
import com.belvavia.buyer.utils.SharedPreferencesUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the three clickable views. The focus callback it implements
 * validates whichever field lost focus and shows a toast.
 */
public class RegisterActivity extends BuyerActivity implements View.OnClickListener,ClearEditTextOnFocusChangeListener {

    @Bind(R.id.mEtPhoneNum)
    ClearEditText mEtPhoneNum;
    @Bind(R.id.mEtVerificationCode)
    ClearEditText mEtVerificationCode;
    @Bind(R.id.mBtnGetVerificationCode)
    Button mBtnGetVerificationCode;
    @Bind(R.id.mBtnRegister)
    Button mBtnRegister;
    @Bind(R.id.mTvRegisterNotice)
    TextView mTvRegisterNotice;
    /**
     * 60 means no countdown is running and 0 means it just finished; any value in between disables
     * the code button in checkGetCodeBtnEnable.
     */
    private int mSeconds = 60;
    /**
     * Sent with the picture-code, SMS-code and register requests, so the server can match them to
     * the same session.
     */
    private String uuid;
    @Bind(R.id.mEtPicVerificationCode)
    ClearEditText mEtPicVerificationCode;
    /**
     * Holds the expected picture code from the last GETPICCODE reply. It is "" while a request is
     * pending and null if the reply could not be parsed; either way the comparison in
     * checkGetCodeBtnEnable fails.
     */
    private String picCode;
    @Bind(R.id.mIvPicCode)
    ImageView mIvPicCode;
    @Bind(R.id.mTvChangePicCode)
    TextView mTvChangePicCode;
    @Bind(R.id.mLl)
    LinearLayout mLl;//根布局
    @Bind(R.id.mRlPicCode)
    RelativeLayout mRlPicCode;//图形验证码布局
    @Bind(R.id.mEtReferee)
    ClearEditText mEtReferee;//推荐人
    /**
     * 当前请求
     */
    private int currentNet = -1;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_register;
    }

    @Override
    protected void initView() {
        super.initView();
        // The whole setup is skipped if the views are not bound.
        if (mTvRegisterNotice != null) {
            mCommonTitle.setTitle("注册");
            // The clickable span starts where the agreement text begins. For example, with a
            // 7-character lead-in and a 6-character agreement name, the span covers [7, 13), so
            // only the agreement name is clickable.
            int startLength = getString(R.string.registerNoticeAgree).length();
            String tvString = getString(R.string.registerNoticeAgree) + getString(R.string.registerNoticeAgreement);
            SpannableStringBuilder style = new SpannableStringBuilder(tvString);
            TextViewURLSpan myURLSpan = new TextViewURLSpan();
            style.setSpan(myURLSpan, startLength, tvString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvRegisterNotice.setText(style);
            //	really activate the link
            mTvRegisterNotice.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // One null check covers all the listeners, which assumes every bound view is present once
        // this one is.
        if (mBtnGetVerificationCode != null) {
            mBtnGetVerificationCode.setOnClickListener(this);
            mBtnRegister.setOnClickListener(this);
            // 点击空白处键盘收起功能。
            mLl.setOnTouchListener(new KeyBoardTouchListener(this));
            mTvChangePicCode.setOnClickListener(this);
            //手机输入监听
            mEtPhoneNum.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void simpleAfterTextChanged(String s) {
                    checkGetCodeBtnEnable();
                }
            });
            // When the phone field loses focus holding a well-formed number, a server-side check
            // is fired; its reply only produces a toast and blocks nothing.
            mEtPhoneNum.setClearEditTextOnfocusChangeListener(new ClearEditTextOnFocusChangeListener() {
                @Override
                public void clearEditTextOnfocusChange(View view, boolean hasFocus) {
                    if (!hasFocus && mEtPhoneNum != null
                            && !StringUtils.isNullOrEmpty(mEtPhoneNum.getText().toString())
                            && LoginAndRegisterUtil.checkPhoneNum(mEtPhoneNum.getText().toString().trim())) {
                        checkPhone();
                    }
                }
            });
            //图形验证码输入监听
            mEtPicVerificationCode.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void simpleAfterTextChanged(String s) {
                    checkGetCodeBtnEnable();
                }
            });
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Must be set before getPicCode, because that request sends it.
        uuid = UUID.randomUUID().toString();
        Log.e("tag", "uuid-->" + uuid);
        getPicCode();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mTvChangePicCode:
                getPicCode();
                break;
            case R.id.mBtnGetVerificationCode:
                getVerificationCode();
                break;
            case R.id.mBtnRegister:
                register();
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getVerificationCode() {
        // LoginAndRegisterUtil.checkPhoneNum returns an error message, and an empty result means
        // the number is acceptable.
        if (mEtPhoneNum != null) {
            String msg = LoginAndRegisterUtil.checkPhoneNum(mEtPhoneNum);
            if (!StringUtils.isNullOrEmpty(msg)) {
                PromptUtils.showToast(msg);
            } else {
                // Resetting to 60 before posting restarts the countdown from the top even if an
                // earlier one had reached 0.
                mSeconds = 60;
                mBtnGetVerificationCode.post(timerRunnable);
                // The countdown starts before the request is sent. On failure, getCodeFailed stops
                // it and restores the button label.
                Map<String, String> map = new HashMap<String, String>();
                map.put("phone", mEtPhoneNum.getText().toString());
                //注册的
                map.put("type", "0");
                map.put("picCode", mEtPicVerificationCode.getText().toString());
                map.put("uuid", uuid);
                mHttpWrapper.post(Config.Url.GETVCODE, map, mHandler, Config.Task.GETVCODE);
                // currentNet is set after post, so a reply delivered synchronously would still see
                // the previous task.
                currentNet = Config.Task.GETVCODE;
            }
        }
    }

    private void getPicCode() {
        // Clearing the old code first keeps a stale code from validating while the new image
        // loads.
        picCode = "";
        showCommonProgressDialog(true);
        Map<String, String> map = new HashMap<>();
        map.put("uuid", uuid);
        mHttpWrapper.post(Config.Url.GETPICCODE, map, mHandler, Config.Task.GETPICCODE);
    }


    /**
     * Shown after a successful login. One button posts the recognise event, then moves to the
     * certification screen with the register origin in the bundle; the other moves to the home
     * screen.
     */
    public void showdialog() {
        new CustomDialog(
                this,
                Gravity.CENTER,
                "恭喜，您已经完成注册！\n初始密码已发送至注册手机，请注意查收。\n接下来您可以进一步完成认证，\n开启参拍资质",
                "去认证", new CustomDialog.BtnOnClickListener() {
            @Override
            public void onClick() {
                Bundle bundle = new Bundle();
                bundle.putInt("from", Config.FROM_REGISTER_ACT);
                EventBus.getDefault().post(new EventMsg<Integer>(EventConfig.HAD_CLICK_RECOGINSE,1));
                forward(RegisterActivity.this,CertificationFragmentActivity.class,true,bundle);
            }
        },"先看看", new CustomDialog.BtnOnClickListener() {
            @Override
            public void onClick() {
                forward(RegisterActivity.this,HomeMainActivity.class,true);

            }
        }).show();


    }

    /**
     * 注册
     */
    private void register() {
        if (mEtPhoneNum != null && mBtnRegister != null) {
            // checkRegisterData returns "" when every check passes, so any non-empty text here is
            // a message to show.
            String msg = checkRegisterData();
            if (!StringUtils.isNullOrEmpty(msg)) {
                PromptUtils.showToast(msg);
            } else {
                showCommonProgressDialog(true);
                Map<String, String> map = new HashMap<String, String>();
                map.put("phone", mEtPhoneNum.getText().toString());
                map.put("code", mEtVerificationCode.getText().toString());
                //推荐人
                map.put("refereeInfo", mEtReferee.getText().toString());
                map.put("uuid", uuid);
                map.put("picCode", mEtPicVerificationCode.getText().toString());
                // A successful reply must carry a "password" field, which handleMessageImpl passes
                // on to login.
                mHttpWrapper.post(Config.Url.REGISTER, map, mHandler, Config.Task.REGISTER);
                currentNet = Config.Task.REGISTER;
            }
        }
    }

    /**
     * 登录
     */
    private void login(String password) {
        // This runs only from the REGISTER reply, with the password that the server generated.
        if (mEtPhoneNum != null) {
            showCommonProgressDialog(true);
            Map<String, String> map = new HashMap<String, String>();
            map.put("userName", mEtPhoneNum.getText().toString());
            map.put("password", password);
            try {
                // If encryption throws, randomNum is left out and the login request is still sent.
                String randonNum = DESUtils.getInstance().encrypt(password);
                map.put("randomNum", randonNum);
            } catch (Exception e) {
                e.printStackTrace();
            }

            map.put("type", "0");
            map.put("deviceType", "1");
            map.put("deviceModel", android.os.Build.MODEL);
            map.put("systemVersionName", android.os.Build.VERSION.RELEASE);
            mHttpWrapper.post(Config.Url.LOGIN, map, mHandler, Config.Task.LOGIN);
            currentNet = Config.Task.LOGIN;
        }
    }


    @Override
    protected void handleMessageImpl(Message msg) {
        // mCommonData is read after the base handler runs. When it is null, nothing below runs,
        // and that includes closing the loading dialog.
        super.handleMessageImpl(msg);
        if (mCommonData == null) {
            return;
        }
        closeLoadingDialog();
        switch (msg.what) {
            // Acts only when the last tracked request was the SMS code, resetting the countdown
            // and button.
            case 90000:
                if (currentNet == Config.Task.GETVCODE) {
                    getCodeFailed();
                }
                break;
            case Config.Task.LOGIN:
                // Result 0 means success here and in every other case below.
                if (mCommonData.getResult() == 0) {
                    RespLogin respLogin = GsonUtils.toObject(mCommonData.getData(), RespLogin.class);
                    SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(this);
                    sp.saveString(Config.CURRENT_LOGIN_USER_INFO, mCommonData.getData());
                    RespLogin.setLogin(respLogin);
                    sp.saveInteger(Config.LOGIN_TTYPE, 0);
                    // All the saving and the dialog depend on the phone field still being bound.
                    // Session key null is stored when the login data could not be parsed.
                    if (mEtPhoneNum != null) {
                        sp.saveString(Config.USER_NAME, mEtPhoneNum.getText().toString());
                        SharedPreferencesUtil.getInstance(this).saveString(Config.SESSION_KEY, respLogin != null ? respLogin.getSessionKey() : null);
                        SessionExpiredUtil.saveSessionKeyTime(this);
                        // The activity manager finishes all its activities before the dialog
                        // opens, so the dialog's buttons open their target screen on a cleared
                        // stack.
                        MyActivityManager.getInstance().finishAllActivity();
                        showdialog();

                    }
                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
            case Config.Task.REGISTER:
                if (mCommonData.getResult() == 0) {
                    try {
                        // If the data has no "password" field, the exception is caught and no
                        // login follows. The progress dialog was already closed above.
                        JSONObject jsonObject = new JSONObject(mCommonData.getData());
                        String password = jsonObject.getString("password");
                         /*登陆*/
                        login(password);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
            case Config.Task.GETVCODE:
                // Only failure needs work here; on success the countdown simply runs on.
                if (mCommonData.getResult() != 0) {
                    try {
                        JSONObject jsonObject = new JSONObject(mCommonData.getData());
                        int isOvertimes = jsonObject.getInt("isOverTimes");
                        // isOverTimes 0 hides the picture-code block and shows the server message.
                        // Any other value reveals the block, which makes the picture code required
                        // in checkGetCodeBtnEnable and checkRegisterData from then on.
                        if (isOvertimes == 0) {
                            mRlPicCode.setVisibility(View.GONE);
                            PromptUtils.showToast(mCommonData.getMessage());
                        } else {
                            mRlPicCode.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs even when the data could not be parsed, so the countdown always stops
                    // on failure.
                    getCodeFailed();
                }
                break;
            case Config.Task.GETPICCODE:
                if (mCommonData.getResult() == 0) {
                    RespPicCode respPicCode = GsonUtils.toObject(mCommonData.getData(), RespPicCode.class);
                    picCode = respPicCode != null ? respPicCode.getCode() : null;
                    if (respPicCode != null) {
                        // 显示网络上的图片
                        ImageLoader.getInstance().displayImage(respPicCode.getPicUrl(), mIvPicCode);
                    }
                    // Re-evaluated because a new picCode can change whether the typed picture code
                    // still matches.
                    checkGetCodeBtnEnable();
                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
            case Config.Task.CHECK_PHONE_NUM:
                // Only a toast follows a non-zero result; registration can still go ahead.
                if (mCommonData.getResult() != 0) {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                Log.e("tag", "data-->" + mCommonData.getData()
                        + "result-->" + mCommonData.getResult()
                        + "msg->" + mCommonData.getMessage()
                );
                break;
            default:
                break;
        }
    }

    /**
     * 检查注册数据数据
     */
    private String checkRegisterData() {
        // Stays null only when the phone field is unbound; otherwise it ends as the first failing
        // check's message or "".
        String msg = null;
        if (mEtPhoneNum != null) {
            //	校验手机号码
            msg = LoginAndRegisterUtil.checkPhoneNum(mEtPhoneNum);
            if (StringUtils.isNullOrEmpty(msg)) {
                //校验图形验证码
                if (mRlPicCode.getVisibility() == View.VISIBLE) {
                    msg = LoginAndRegisterUtil.checkPicCode(picCode,mEtPicVerificationCode);
                }
                if (StringUtils.isNullOrEmpty(msg)) {
                    //	校验验证码
                    msg = LoginAndRegisterUtil.checkCode(mEtVerificationCode);
                    // Normalises a null message from checkCode to "", so callers see "" for all
                    // checks passed.
                    if (StringUtils.isNullOrEmpty(msg)) {
                        msg = "";
                    }
                }
            }

        }
        return msg;
    }

    @Override
    public void clearEditTextOnfocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.mEtPicVerificationCode:
                if (mEtPicVerificationCode != null) {
                    String msg = LoginAndRegisterUtil.checkPicCode(picCode,mEtPicVerificationCode);
                    if (!hasFocus && !StringUtils.isNullOrEmpty(msg)) {
                        PromptUtils.showToast(msg);
                    }
                }
                break;
            case R.id.mEtVerificationCode:
                if (mEtVerificationCode != null) {
                    String msg = LoginAndRegisterUtil.checkCode(mEtVerificationCode);
                    if (!hasFocus && !StringUtils.isNullOrEmpty(msg)) {
                        PromptUtils.showToast(msg);
                    }
                }
                break;
            case R.id.mEtPhoneNum:
                if (mEtPhoneNum != null) {
                    //校验手机号码
                    String msg = LoginAndRegisterUtil.checkPhoneNum(mEtPhoneNum);
                    if (!hasFocus && !StringUtils.isNullOrEmpty(msg)) {
                        PromptUtils.showToast(msg);
                    }
                    // Runs on gaining focus as well as losing it, keeping the code button in step
                    // with the phone text.
                    checkGetCodeBtnEnable();
                }
                break;

            default:
                break;
        }
    }

    private void checkGetCodeBtnEnable() {
        if (mEtPhoneNum != null && mEtPicVerificationCode != null) {
            // Requires both non-null fields plus the visible picture-code block. In that mode the
            // typed code must equal picCode ignoring case, so a picCode of "aB3d" with input
            // "ab3D" passes. Every branch also needs mSeconds to be 60 or 0: at 45 the button
            // stays disabled however valid the input is.
            if (mRlPicCode.getVisibility() == View.VISIBLE) {
                if (StringUtils.isNullOrEmpty(mEtPhoneNum.getText().toString()) ||
                        !LoginAndRegisterUtil.checkPhoneNum(mEtPhoneNum.getText().toString().trim()) ||
                        StringUtils.isNullOrEmpty(picCode) ||
                        !picCode.equalsIgnoreCase(mEtPicVerificationCode.getText().toString()) ||
                        !(mSeconds == 60 || mSeconds == 0)) {
                    mBtnGetVerificationCode.setEnabled(false);
                } else {
                    mBtnGetVerificationCode.setEnabled(true);
                }
            } else {
                // Without the picture code, only a well-formed phone number and an idle countdown
                // are needed.
                if (StringUtils.isNullOrEmpty(mEtPhoneNum.getText().toString()) ||
                        !LoginAndRegisterUtil.checkPhoneNum(mEtPhoneNum.getText().toString().trim()) ||
                        !(mSeconds == 60 || mSeconds == 0)) {
                    mBtnGetVerificationCode.setEnabled(false);
                } else {
                    mBtnGetVerificationCode.setEnabled(true);
                }
            }
        }
    }

    private void getCodeFailed() {
        // Setting 60 before recomputing is what allows checkGetCodeBtnEnable to enable the button
        // again.
        mSeconds = 60;
        if (mBtnGetVerificationCode != null) {
            // Removes pending timerRunnable posts from mHandler so the countdown stops updating
            // the button.
            mHandler.removeCallbacks(timerRunnable);
            checkGetCodeBtnEnable();
            mBtnGetVerificationCode.setText("获取验证码");
        }
    }

    /**
     * Passes itself and mHandler to LoginAndRegisterUtil.timerRunner along with the button, and
     * keeps the count that the helper returns.
     */
    private final Runnable timerRunnable = new Runnable() {

        @Override
        public void run() {
            // 注意mSeconds为非final属性
            mSeconds = LoginAndRegisterUtil.timerRunner(mSeconds, mBtnGetVerificationCode, mHandler, this);
            // At 0 or 60 the button becomes eligible again, so its enabled state is recomputed
            // only at those two values.
            if (mSeconds == 0 || mSeconds == 60) {
                checkGetCodeBtnEnable();
            }
        }
    };

    /**
     * 校验手机号码
     */
    private void checkPhone() {
        // Sends the untrimmed text, while the focus listener validated the trimmed text.
        Map<String, String> map = new HashMap<>();
        map.put("phone", mEtPhoneNum.getText().toString());
        mHttpWrapper.get(Config.Url.CHECK_PHONE_NUM, map, mHandler, Config.Task.CHECK_PHONE_NUM);
        currentNet = Config.Task.CHECK_PHONE_NUM;
    }

    /**
     * 处理TextView中中间的点击事件的Span
     *
     */
    private class TextViewURLSpan extends ClickableSpan {

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Draws the agreement part red and without the usual link underline.
            ds.setColor(Color.RED);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            Bundle bundle = new Bundle();
            // Passes the key "target_titile" exactly as spelled, so the receiving screen must read
            // that same key.
            bundle.putString("target_titile", getString(R.string.registerNoticeAgreement));
            bundle.putString("target_url", Config.Url.AUCTIONPROTOCOL);
            forward(RegisterActivity.this, CommonWebViewActivity.class, false, bundle);
        }
    }
}
