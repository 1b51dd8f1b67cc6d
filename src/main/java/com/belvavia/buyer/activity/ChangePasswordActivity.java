/*
 * Drives the change-password screen for a logged-in user: it fetches a picture captcha, requests a
 * verification code for the stored phone number, then submits the new password with both codes.
 * Every request carries the same random uuid created in initView, so the server can link the
 * captcha to the later requests. Replies arrive as handler messages keyed by task id and are
 * handled in handleMessageImpl. That handler updates the shared state picCode and the countdown
 * button, and currentNet records which request was last sent. A successful change stores the
 * returned session key in preferences and in BuyerFragment, then closes the screen.
 */
package com.belvavia.buyer.activity;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.base.utils.StringUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.custom.ClearEditText;
import com.belvavia.buyer.fragment.base.BuyerFragment;
import com.belvavia.buyer.listener.ClearEditTextWatcher;
import com.belvavia.buyer.listener.KeyBoardTouchListener;
import com.belvavia.buyer.model.RespPicCode;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.LoginAndRegisterUtil;
import com.belvavia.buyer.utils.PromptUtils;
import com.belvavia.buyer.utils.SharedPreferencesUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class ChangePasswordActivity extends BuyerActivity implements View.OnClickListener, View.OnFocusChangeListener {

    @Bind(R.id.mEtPassword)
    EditText mEtPassword;
    @Bind(R.id.mEtRePassword)
    EditText mEtRePassword;
    @Bind(R.id.mEtVerificationCode)
    ClearEditText mEtVerificationCode;
    @Bind(R.id.mBtnGetVerificationCode)
    Button mBtnGetVerificationCode;
    @Bind(R.id.mIbClearPwd)
    ImageButton mIbClearPwd;
    @Bind(R.id.mIbHidePwd)
    ImageButton mIbHidePwd;
    @Bind(R.id.mIbClearRePwd)
    ImageButton mIbClearRePwd;
    @Bind(R.id.mIbHideRePwd)
    ImageButton mIbHideRePwd;
    @Bind(R.id.mBtnChangePwd)
    Button mBtnChangePwd;
    @Bind(R.id.mEtPicVerificationCode)
    ClearEditText mEtPicVerificationCode;
    @Bind(R.id.mIvPicCode)
    ImageView mIvPicCode;
    @Bind(R.id.mTvChangePicCode)
    TextView mTvChangePicCode;
    @Bind(R.id.mRlPicCode)
    RelativeLayout mRlPicCode;
    @Bind(R.id.mLl)
    LinearLayout mLl;

    /**
     * Holds the value that hidePwd returned for the first password field, and is passed back to it
     * on the next toggle.
     */
    private boolean isPwdShow;
    private boolean isRePwdShow;

    //标识当前网络请求
    private int currentNet = -1;
    //标识当前有效的图形验证码
    private String picCode;

    /**
     * Seconds left on the resend countdown, written back by timerRunner; it is reset to 60 before
     * each request and after each failure.
     */
    private int mSeconds = 60;
    private String uuid;

    /**
     * Each run passes the current count, the button, the handler and itself to timerRunner and
     * keeps the returned count; getCodeFailed removes it from mHandler to stop the countdown.
     */
    private final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            mSeconds = LoginAndRegisterUtil.timerRunner(mSeconds, mBtnGetVerificationCode, mHandler, this);
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.act_change_pwd;
    }

    @Override
    protected void initView() {
        super.initView();
        // Without a title bar the method returns before creating uuid, so no captcha is requested
        // in that case.
        if (mCommonTitle == null) {
            return;
        }
        mCommonTitle.setTitle("修改密码");

        //生成唯一识别码
        uuid = UUID.randomUUID().toString();
        // This must follow the uuid assignment, because getPicCode sends uuid as the captcha key.
        getPicCode();
    }

    @Override
    protected void initListener() {
        super.initListener();

        // One null check stands for all bindings; if binding did not happen, no listeners are
        // attached at all.
        if (mBtnGetVerificationCode == null) {
            return;
        }

        mBtnGetVerificationCode.setOnClickListener(this);
        mBtnChangePwd.setOnClickListener(this);
        mIbClearPwd.setOnClickListener(this);
        mIbHidePwd.setOnClickListener(this);
        mIbClearRePwd.setOnClickListener(this);
        mIbHideRePwd.setOnClickListener(this);
        // Each watcher is handed the clear button that belongs to its field.
        mEtPassword.addTextChangedListener(new ClearEditTextWatcher(mIbClearPwd, 0, null));
        mEtRePassword.addTextChangedListener(new ClearEditTextWatcher(mIbClearRePwd, 0, null));
        mLl.setOnTouchListener(new KeyBoardTouchListener(this));
        mTvChangePicCode.setOnClickListener(this);
        mIvPicCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both the captcha image and the text beside it fetch a new captcha, so tapping either
        // discards the previous one.
        switch (v.getId()) {
            case R.id.mIbHidePwd:
                isPwdShow = LoginAndRegisterUtil.hidePwd(isPwdShow, mEtPassword, mIbHidePwd);
                break;
            case R.id.mIbClearPwd:
                mEtPassword.setText("");
                break;
            case R.id.mIbHideRePwd:
                isRePwdShow = LoginAndRegisterUtil.hidePwd(isRePwdShow, mEtRePassword, mIbHideRePwd);
                break;
            case R.id.mIbClearRePwd:
                mEtRePassword.setText("");
                break;
            case R.id.mTvChangePicCode:
            case R.id.mIvPicCode:
                getPicCode();
                break;
            case R.id.mBtnGetVerificationCode:
                getVerificationCode();
                break;
            case R.id.mBtnChangePwd:
                modifyPassword();
                break;
        }
    }

    /**
     * 获取图形验证码
     */
    private void getPicCode() {
        // picCode is emptied before the request, so checkPicCode never matches an old captcha
        // until the GETPICCODE reply sets a new value.
        picCode = "";

        showCommonProgressDialog(true);

        Map<String, String> map = new HashMap<>();
        map.put("uuid", uuid);

        // The reply comes back to handleMessageImpl with what equal to Config.Task.GETPICCODE.
        mHttpWrapper.post(Config.Url.GETPICCODE, map, mHandler, Config.Task.GETPICCODE);
    }

    /**
     * 获取验证码
     */
    private void getVerificationCode() {
        mSeconds = 60;
        if (mBtnGetVerificationCode == null || mRespLogin == null) {
            return;
        }

        // The picture captcha is checked only while its row is visible; handleMessageImpl shows
        // that row when a GETVCODE reply reports isOverTimes other than 0.
        if (mRlPicCode.getVisibility() == View.VISIBLE) {
            //校验图形验证码
            String msg = LoginAndRegisterUtil.checkPicCode(picCode, mEtPicVerificationCode);

            if (!StringUtils.isNullOrEmpty(msg)) {
                PromptUtils.showToast(msg);
                return;
            }
        }

        // The countdown starts before the request is sent, and getCodeFailed resets the button if
        // the reply reports an error.
        mBtnGetVerificationCode.post(timerRunnable);

        Map<String, String> map = new HashMap<>();
        // The code is requested for the phone stored in the login data, not for anything typed on
        // this screen.
        map.put("phone", mRespLogin.getPhone());
        map.put("op", "vcode");
        map.put("type", "2");
        map.put("picCode", mEtPicVerificationCode.getText().toString());
        map.put("uuid", uuid);

        mHttpWrapper.post(Config.Url.GETVCODE, map, mHandler, Config.Task.GETVCODE);
        // Recording the task lets message 90000 reset the countdown only when the last request
        // sent was for a verification code.
        currentNet = Config.Task.GETVCODE;
    }

    /**
     * 修改密码
     */
    private void modifyPassword() {
        if (mRespLogin == null || mEtPassword == null) {
            return;
        }

        // An empty or null message means every check passed, and only then is the request sent;
        // otherwise the first error is shown.
        String msg = checkModufyPwdData();
        if (StringUtils.isNullOrEmpty(msg)) {
            Map<String, String> map = new HashMap<>();
            // The user is identified by the current session key; the reply carries a replacement
            // key.
            map.put("sessionKey", mRespLogin.getSessionKey());
            map.put("newpasswd", mEtPassword.getText().toString());
            map.put("code", mEtVerificationCode.getText().toString());
            map.put("picCode", mEtPicVerificationCode.getText().toString());
            map.put("uuid", uuid);

            mHttpWrapper.post(Config.Url.MODIFYPASSWORD, map, mHandler, Config.Task.MODIFYPASSWORD);
            currentNet = Config.Task.MODIFYPASSWORD;
        } else {
            PromptUtils.showToast(msg);
        }
    }

    /**
     * 校验用户输入的数据
     */
    private String checkModufyPwdData() {
        // Checks run in order: password, then the repeated password, then the verification code.
        // The first non-empty error is returned; null means all checks passed or the password view
        // is not bound.
        String errorMsg = null;

        if (mEtPassword == null) {
            return errorMsg;
        }
        errorMsg = LoginAndRegisterUtil.checkPwd(mEtPassword);
        if (!StringUtils.isNullOrEmpty(errorMsg)) {
            return errorMsg;
        }
        errorMsg = LoginAndRegisterUtil.checkRePwd(mEtPassword, mEtRePassword);
        if (!StringUtils.isNullOrEmpty(errorMsg)) {
            return errorMsg;
        }
        errorMsg = LoginAndRegisterUtil.checkCode(mEtVerificationCode);
        if (!StringUtils.isNullOrEmpty(errorMsg)) {
            return errorMsg;
        }
        return errorMsg;
    }

    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);

        // The loading dialog is closed for every message, before the task-specific handling below.
        closeLoadingDialog();
        // Messages that arrive without parsed response data are ignored after the dialog closes.
        if (mCommonData == null) {
            return;
        }
        switch (msg.what) {
            case 90000:
                if (currentNet == Config.Task.GETVCODE) {
                    getCodeFailed();
                }
                break;
            case Config.Task.GETVCODE:
                // A result of 2 is not an error. Its data says whether the picture captcha is
                // needed: with isOverTimes 0 the row is hidden, otherwise it is shown and the
                // countdown is reset so the user can try again with a captcha.
                if (mCommonData.getResult() == 2) {//校验是否需要图形验证码
                    try {
                        JSONObject jsonObject = new JSONObject(mCommonData.getData());
                        int isOverTimes = jsonObject.getInt("isOverTimes");//0-否，1-是
                        if (isOverTimes == 0) {
                            mRlPicCode.setVisibility(View.GONE);
                        } else {
                            mRlPicCode.setVisibility(View.VISIBLE);
                            getCodeFailed();
                        }
                    } catch (Exception e) {
                        // If the data cannot be parsed, the trace is printed and the row and
                        // button are left unchanged.
                        e.printStackTrace();
                    }
                    // Returning here skips the generic non-zero result handling below, so no error
                    // toast appears for result 2.
                    return;
                }
                if (mCommonData.getResult() != 0) {
                    PromptUtils.showToast(mCommonData.getMessage());
                    getCodeFailed();
                }
                break;
            case Config.Task.GETPICCODE:
                if (mCommonData.getResult() == 0) {
                    RespPicCode respPicCode = GsonUtils.toObject(mCommonData.getData(), RespPicCode.class);
                    // picCode becomes null when the data cannot be parsed, and in that case no
                    // image is loaded.
                    picCode = respPicCode != null ? respPicCode.getCode() : null;
                    if (respPicCode != null) {
                        ImageLoader.getInstance().displayImage(respPicCode.getPicUrl(), mIvPicCode);
                    }
                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
            case Config.Task.MODIFYPASSWORD:
                if (mCommonData.getResult() == 0) {
                    // On success the data is the new session key. It is written into the login
                    // object, the stored login JSON, BuyerFragment and a separate sessionKey
                    // preference, so later requests use it.
                    String sessionKey = mCommonData.getData();
                    // If there is no login object, nothing is saved and the screen stays open even
                    // though the server reported success.
                    if (mRespLogin != null) {
                        //保存新的sessionKey到本地
                        mRespLogin.setSessionKey(sessionKey);
                        SharedPreferencesUtil.getInstance(this).saveString(Config.CURRENT_LOGIN_USER_INFO, GsonUtils.toJson(mRespLogin));
                        PromptUtils.showToast("修改密码成功");
                        BuyerFragment.setRespLoginSessionKey(sessionKey);
                        SharedPreferencesUtil.getInstance(this).saveString("sessionKey", mRespLogin.getSessionKey());
                        finish();
                    }

                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
        }
    }

    /**
     * 获取验证码失败后界面的处理
     */
    private void getCodeFailed() {
        // Puts the countdown back to 60, stops the timer and re-enables the button with its
        // original label, so a new code can be requested at once.
        mSeconds = 60;
        if (mBtnGetVerificationCode != null) {
            mHandler.removeCallbacks(timerRunnable);
            mBtnGetVerificationCode.setEnabled(true);
            mBtnGetVerificationCode.setText("获取验证码");
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.mEtPassword:
                if (mEtPassword == null) {
                    return;
                }
                String msg = LoginAndRegisterUtil.checkPwd(mEtPassword);
                // Errors are shown only when focus leaves the field, so the user is not warned
                // while still typing.
                if (!hasFocus && !StringUtils.isNullOrEmpty(msg)) {
                    PromptUtils.showToast(msg);
                }

                // setDeleteIconShowAndHide is called on both gaining and losing focus, and
                // receives the focus state to decide the clear button's visibility.
                LoginAndRegisterUtil.setDeleteIconShowAndHide(hasFocus, mEtPassword, mIbClearPwd);

                break;
            case R.id.mEtRePassword:
                // This branch checks mEtPassword because checkRePwd compares the repeated password
                // against that field.
                if (mEtPassword == null) {
                    return;
                }
                msg = LoginAndRegisterUtil.checkRePwd(mEtPassword, mEtRePassword);
                if (!hasFocus && !StringUtils.isNullOrEmpty(msg)) {
                    PromptUtils.showToast(msg);
                }

                LoginAndRegisterUtil.setDeleteIconShowAndHide(hasFocus, mEtRePassword, mIbClearRePwd);

                break;
        }
    }
}
