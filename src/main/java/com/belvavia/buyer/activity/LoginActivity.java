/*
 * Runs the buyer login screen, which signs in either with a phone number and SMS code or with a
 * username and password. initData creates a per-screen uuid and asks for a picture code; click
 * handlers validate input and post requests whose replies come back through mHandler to
 * handleMessageImpl, keyed by Config.Task ids. mSeconds is shared by timerRunnable, getCodeFailed,
 * the mode listener and the phone watcher to drive the resend countdown. A successful login is
 * saved to shared preferences, prompt info is fetched, push is resumed and the screen moves on or
 * returns a result.
 */
package com.belvavia.buyer.activity;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.utils.DESUtils;
import com.base.utils.MobileUtils;
import com.base.utils.StringUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.JPush.JPushSettingUtils;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.custom.ClearEditText;
import com.belvavia.buyer.listener.ClearEditTextOnFocusChangeListener;
import com.belvavia.buyer.listener.ClearEditTextWatcher;
import com.belvavia.buyer.listener.KeyBoardTouchListener;
import com.belvavia.buyer.model.CommonBuyerProcess;
import com.belvavia.buyer.model.LogInfo;
import com.belvavia.buyer.model.RespLogin;
import com.belvavia.buyer.model.RespPicCode;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.LoginAndRegisterUtil;
import com.belvavia.buyer.utils.MyActivityManager;
import com.belvavia.buyer.utils.PromptUtils;
import com.belvavia.buyer.utils.SessionExpiredUtil;
import com.belvavia.buyer.utils.SharedPreferencesUtil;
import com.belvavia.buyer.utils.SocketUtils;
import com.belvavia.buyer.utils.UpdateManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class LoginActivity extends BuyerActivity implements View.OnClickListener,
        ClearEditTextOnFocusChangeListener,View.OnFocusChangeListener{

    @Bind(R.id.mBtnLogin)
    Button mBtnLogin;

    @Bind(R.id.mBtnRegister)
    Button mBtnRegister;

    @Bind(R.id.mRbLoginByVerificationCode)
    RadioButton mRbLoginByVerificationCode;

    @Bind(R.id.mRbLoginByPassword)
    RadioButton mRbLoginByPassword;

    @Bind(R.id.mRgLoginType)
    RadioGroup mRgLoginType;

    @Bind(R.id.mEtUsername)
    ClearEditText mEtUsername;

    @Bind(R.id.mEtVerificationCode)
    ClearEditText mEtVerificationCode;

    @Bind(R.id.mEtPassword)
    EditText mEtPassword;

    @Bind(R.id.mLlPwd)
    RelativeLayout mLlPwd;

    @Bind(R.id.mLlVerificationCode)
    RelativeLayout mLlVerificationCode;

    @Bind(R.id.mBtnGetVerificationCode)
    Button mBtnGetVerificationCode;

    @Bind(R.id.mIbHidePwd)
    ImageButton mIbHidePwd;

    @Bind(R.id.mIbClearPwd)
    ImageButton mIbClearPwd;

    @Bind(R.id.mBtnForgetPwd)
    Button mBtnForgetPwd;

    @Bind(R.id.mTvCall)
    TextView mTvCall;

    @Bind(R.id.mLlPhone)
    RelativeLayout mLlPhone;

    @Bind(R.id.mLlUser)
    RelativeLayout mLlUser;

    @Bind(R.id.mEtUserPhone)
    ClearEditText mEtUserPhone;

    @Bind(R.id.mTvVersion)
    TextView mTvVersion;

    @Bind(R.id.mRlPicCode)
    RelativeLayout mRlPicCode;

    @Bind(R.id.mEtPicVerificationCode)
    ClearEditText mEtPicVerificationCode;

    @Bind(R.id.mIvPicCode)
    ImageView mIvPicCode;

    @Bind(R.id.mTvChangePicCode)
    TextView mTvChangePicCode;

    @Bind(R.id.mRl)
    LinearLayout mRl;

    /**
     * Current password visibility; LoginAndRegisterUtil.hidePwd takes the old value on each tap of
     * mIbHidePwd and returns the new one.
     */
    private boolean isPwdShow;
    /**
     * Seconds left on the resend countdown; both 60 (not started or reset) and 0 (finished) count
     * as idle, and only in those states may the get-code button be enabled.
     */
    private int mSeconds=60;
    private ClearEditTextWatcher mClearEditTextWatcher;
    InputFilter[] mInputFilter;
    /**
     * Code that came with the current picture, checked locally against mEtPicVerificationCode;
     * emptied while a new picture loads and null when the reply does not parse.
     */
    private String picCode;
    /**
     * Set once in initData and sent with the picture-code, verification-code and login requests,
     * so all three carry the same id.
     */
    private String uuid;
    /**
     * Task id of the last verification-code or login request, -1 before either; picture-code
     * requests do not change it.
     */
    private int currentNet=-1;
    /**
     * Every reply first closes the loading dialog, then is routed by msg.what. Nothing more
     * happens when mCommonData, the inherited reply holder read in every branch, is null.
     */
    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        closeLoadingDialog();
        if (mCommonData != null) {
            switch (msg.what) {
                // A 90000 message resets the countdown only if currentNet shows GETVCODE was the
                // last request; after a login request it changes nothing here.
                case 90000:
                    if(currentNet==Config.Task.GETVCODE){
                        getCodeFailed();
                    }
                    break;
                case Config.Task.GETVCODE://获取验证码回调
                    // Result 2 carries JSON whose isOverTimes decides the picture-code row. 0
                    // hides the row and lets the countdown run. Any other value shows the row and
                    // calls getCodeFailed so the user can retry with a picture code. A parse error
                    // is only printed, leaving the row and countdown as they were.
                    if(mCommonData.getResult()==2){

                        try {
                            JSONObject jsonObject=new JSONObject(mCommonData.getData());
                            int isOverTimes=jsonObject.getInt("isOverTimes");
                            if(isOverTimes==0){
                                mRlPicCode.setVisibility(View.GONE);
                            }else {
                                mRlPicCode.setVisibility(View.VISIBLE);
                                getCodeFailed();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else if(mCommonData.getResult()!=0){
                        PromptUtils.showToast(mCommonData.getMessage());
                        getCodeFailed();
                    }
                    if(mCommonData==null){
                        getCodeFailed();
                    }
                    break;
                case Config.Task.GETPICCODE:
                    if(mCommonData.getResult()==0){
                        RespPicCode RespPicCode= GsonUtils.toObject(mCommonData.getData(), RespPicCode.class);
                        // A failed parse leaves picCode null and the previous image in place;
                        // otherwise the image is loaded from the returned URL into mIvPicCode.
                        picCode=RespPicCode!=null?RespPicCode.getCode():null;
                        if(RespPicCode!=null){
                            ImageLoader.getInstance().displayImage(RespPicCode.getPicUrl(), mIvPicCode);
                        }
                    }else{
                        PromptUtils.showToast(mCommonData.getMessage());
                    }
                    break;
                case Config.Task.LOGIN:
                    // On success the raw reply is saved under CURRENT_LOGIN_USER_INFO and passed
                    // to RespLogin.setLogin before parsing; on failure only the server message is
                    // shown and the user stays on this screen.
                    if(mCommonData.getResult()==0){
                        String data = mCommonData.getData();
                        SharedPreferencesUtil.getInstance(this).saveString(Config.CURRENT_LOGIN_USER_INFO, data);
                        RespLogin.setLogin(data);
                        RespLogin respLogin = GsonUtils.toObject(data, RespLogin.class);
                        if(respLogin!=null){
                            // Deleting the cached PROMPT_INFO before asking again means a failed
                            // GET_PROMPT_INFO request leaves no stale prompt info behind; the
                            // reply is stored by the GET_PROMPT_INFO case below.
                            SharedPreferencesUtil.getInstance(this).delete("PROMPT_INFO");
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("sessionKey", respLogin.getSessionKey());
                            mHttpWrapper.get(Config.Url.GET_PROMPT_INFO, map, mHandler, Config.Task.GET_PROMPT_INFO);
                        }
                        // initView reads back the saved type and identifier. Type 1 with the phone
                        // preselects code mode, and type 0 with the username preselects password
                        // mode.
                        if (mRbLoginByVerificationCode!=null&&mRbLoginByVerificationCode.isChecked()) {
                            SharedPreferencesUtil.getInstance(this).saveInteger(Config.LOGIN_TTYPE, 1);
                            SharedPreferencesUtil.getInstance(this).saveString(Config.USER_LOGIN_PHONE, mEtUserPhone.getText().toString());
                        }else {
                            SharedPreferencesUtil.getInstance(this).saveInteger(Config.LOGIN_TTYPE, 0);
                            SharedPreferencesUtil.getInstance(this).saveString(Config.USER_NAME,mEtUsername.getText().toString());
                        }
                        if (respLogin!=null) {
                            SharedPreferencesUtil.getInstance(this).saveString(Config.SESSION_KEY, respLogin.getSessionKey());
                            uploadLog("登录",1,"登录成功",respLogin);
                        }

                        SessionExpiredUtil.saveSessionKeyTime(this);
                        // The launching intent's extras choose where to go next. A non-empty JSON
                        // string is passed on to HomeMainActivity. Otherwise a Code key makes this
                        // screen return that int as its result, with the original intent, and
                        // finish. With neither, or no extras at all, it forwards plainly to
                        // HomeMainActivity.
                        if(getIntent()!=null&&getIntent().getExtras()!=null){
                            Bundle bundleset=new Bundle();
                            Bundle bundleget=getIntent().getExtras();
                            String json=bundleget.getString("JSON");
                            if(json!=null&&!"".equals(json)){
                                bundleset.putString("JSON",json);
                                forward(this,HomeMainActivity.class,true,bundleset);
                            }else if(bundleget.containsKey("Code")){
                                this.setResult(bundleget.getInt("Code"),getIntent());
                                this.finish();
                            }else {
                                forward(this, HomeMainActivity.class, true);
                            }
                        }else {
                            forward(this, HomeMainActivity.class, true);
                        }
                        // Push was stopped in initData and is resumed here. The alias is the
                        // session key with every '-' turned into '_', so 'a1-b2' becomes 'a1_b2'.
                        // This reads the inherited mRespLogin, not the local respLogin.
                        if(mRespLogin!=null&&!TextUtils.isEmpty(mRespLogin.getSessionKey())){
                            JPushSettingUtils.getInstance().setAlias(mRespLogin.getSessionKey().replaceAll("-", "_"));
                            JPushSettingUtils.getInstance().resumePush();
                        }
                        break;
                    }else {
                        PromptUtils.showToast(mCommonData.getMessage());
                    }
                    break;
                // Stores the prompt info reply unchanged under PROMPT_INFO through the application
                // context's preferences.
                case Config.Task.GET_PROMPT_INFO:
                    if (mCommonData != null) {
                        if (getApplicationContext() != null) {
                            SharedPreferencesUtil.getInstance(getApplicationContext()).saveString("PROMPT_INFO", mCommonData.getData());
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_login;
    }

    @OnClick(R.id.mIvBack)
    public void back(){
        finish();
    }

    /**
     * Restores the last login mode from LOGIN_TTYPE, defaulting to 1 (code mode) when nothing is
     * saved; any other stored value leaves the layout as inflated. The saved phone or username is
     * filled in only when the field is empty, and focus goes to the field the user must type next.
     */
    @Override
    protected void initView() {
        super.initView();
        if (mEtUsername!=null) {
            int loginType = SharedPreferencesUtil.getInstance(LoginActivity.this).getInteger(Config.LOGIN_TTYPE, 1);
            String username = SharedPreferencesUtil.getInstance(LoginActivity.this).getString(Config.USER_NAME, null);
            String userPhone = SharedPreferencesUtil.getInstance(LoginActivity.this).getString(Config.USER_LOGIN_PHONE, null);
            if (loginType==1) {
                mRbLoginByVerificationCode.setChecked(true);
                if (StringUtils.isNullOrEmpty(mEtUserPhone.getText().toString())) {
                    mEtUserPhone.requestFocus();
                    mEtUserPhone.setText(userPhone);
                }else {
                    mEtVerificationCode.requestFocus();
                }
                mLlUser.setVisibility(View.GONE);
                mLlVerificationCode.setVisibility(View.VISIBLE);
                mBtnForgetPwd.setVisibility(View.INVISIBLE);
                mLlPwd.setVisibility(View.GONE);
                mLlPhone.setVisibility(View.VISIBLE);
            } else if (loginType==0) {
                mRbLoginByPassword.setChecked(true);
                mLlVerificationCode.setVisibility(View.GONE);
                mLlPhone.setVisibility(View.GONE);
                mLlUser.setVisibility(View.VISIBLE);
                mLlPwd.setVisibility(View.VISIBLE);
                mBtnForgetPwd.setVisibility(View.VISIBLE);
                if (StringUtils.isNullOrEmpty(mEtUsername.getText().toString())) {
                    mEtUsername.requestFocus();
                    mEtUsername.setText(username);
                } else {
                    mEtPassword.requestFocus();
                }
            }
            SocketUtils.onClose();
        }
    }

    /**
     * Push stays stopped until a login succeeds. The uuid is created before getPicCode so the
     * first picture request already carries it. If the intent holds an ad URL, the web view opens
     * on top without finishing this screen, using the saved AD_TITLE or an empty title, and the
     * picture code is still requested.
     */
    @Override
    protected void initData() {
        super.initData();
        JPushSettingUtils.getInstance().stopPush();
        uuid = UUID.randomUUID().toString();
        mTvVersion.setText(UpdateManager.getInstance(this).getVerName());
        MyActivityManager.getInstance().pushOneActivity(this);
        MobileUtils.processFileAndAlbumPermission(LoginActivity.this);

        String adUrl=getIntent().getStringExtra(Config.AD_URLHREF);
        if(!StringUtils.isNullOrEmpty(adUrl)){
            Bundle bundle=new Bundle();
            bundle.putString("target_url",adUrl);
            bundle.putString("target_titile",SharedPreferencesUtil.getInstance(getApplicationContext()).getString(Config.AD_TITLE, ""));
            forward(LoginActivity.this, CommonWebViewActivity.class, false, bundle);

        }
        getPicCode();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant array of exactly one entry that is DENIED clears
        // FILE_AND_ALBUM_PERMISSION_ENABLE; a grant never sets it back to true here.
        if (requestCode == MobileUtils.FILE_AND_ALBUM_PERMISSION_REQUESTCODE) {
            if (grantResults != null && grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                MobileUtils.FILE_AND_ALBUM_PERMISSION_ENABLE = false;
            }
        }
    }

    /**
     * All listeners hang off bound views, so the whole block is skipped when mIbClearPwd is null.
     */
    @Override
    protected void initListener() {
        super.initListener();
        if (mIbClearPwd!=null) {
            mIbClearPwd.setOnClickListener(this);
            mIbHidePwd.setOnClickListener(this);
            mBtnGetVerificationCode.setOnClickListener(this);
            mBtnLogin.setOnClickListener(this);
            mBtnRegister.setOnClickListener(this);
            mBtnForgetPwd.setOnClickListener(this);
            mTvCall.setOnClickListener(this);
            mTvChangePicCode.setOnClickListener(this);
            mIvPicCode.setOnClickListener(this);
            // 用户名只允许字母、数字和下划线
            mInputFilter=new InputFilter[]{new InputFilter() {
                // Rejects the whole inserted chunk if any character is not a letter, digit or
                // underscore. Returning an empty string drops the input, and null keeps it as
                // typed. Pasting 'ab_1' is accepted, but 'ab-1' inserts nothing.
                // Character.isLetterOrDigit also accepts non-Latin letters and digits.
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    for (int i = start; i < end; i++) {
                        if (!Character.isLetterOrDigit(source.charAt(i)) && !Character.toString(source.charAt(i)).equals("_")) {
                            return "";
                        }
                    }
                    return null;
                }
            }};
            if (mInputFilter!=null) {
                mEtUsername.setFilters(mInputFilter);
            }

           // Switching mode swaps the visible rows and clears the secret field of the mode being
           // left: the code when moving to password, the password when moving to code. It then
           // focuses the first empty field.
           mRgLoginType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId==R.id.mRbLoginByPassword){
                        mLlPwd.setVisibility(View.VISIBLE);
                        mLlUser.setVisibility(View.VISIBLE);
                        mBtnForgetPwd.setVisibility(View.VISIBLE);
                        mLlVerificationCode.setVisibility(View.GONE);
                        mLlPhone.setVisibility(View.GONE);
                        mEtVerificationCode.setText("");
                        if (!StringUtils.isNullOrEmpty(mEtUsername.getText().toString())) {
                            mEtPassword.requestFocus();
                        } else {
                            mEtUsername.requestFocus();
                        }
                    }else {
                        mLlPwd.setVisibility(View.GONE);
                        mLlUser.setVisibility(View.GONE);
                        mBtnForgetPwd.setVisibility(View.INVISIBLE);
                        mLlVerificationCode.setVisibility(View.VISIBLE);
                        mLlPhone.setVisibility(View.VISIBLE);
                        mEtPassword.setText("");
                        if (!StringUtils.isNullOrEmpty(mEtUserPhone.getText().toString())) {
                            mEtVerificationCode.requestFocus();
                        } else {
                            mEtUserPhone.requestFocus();
                        }
                        // The button is enabled only when the phone passes checkPhoneNum and the
                        // countdown is idle. Switching back at mSeconds 42 keeps it disabled until
                        // the count reaches 0 or is reset to 60.
                        if (LoginAndRegisterUtil.checkPhoneNum(mEtUserPhone.getText().toString()) && (mSeconds==0||mSeconds==60)) {
                            mBtnGetVerificationCode.setEnabled(true);
                        } else {
                            mBtnGetVerificationCode.setEnabled(false);
                        }
                    }
                }
            });
            mRl.setOnTouchListener(new KeyBoardTouchListener(this));
            mEtPassword.addTextChangedListener(new ClearEditTextWatcher(mIbClearPwd, 0, null));
            // The phone watcher receives mSeconds by value here and is kept in
            // mClearEditTextWatcher so timerRunnable and getCodeFailed can push later counts to it
            // through setVerificationCodeTime; the password watcher only drives the clear icon.
            mEtUserPhone.addTextChangedListener(mClearEditTextWatcher = new ClearEditTextWatcher(null, 1, mBtnGetVerificationCode, mSeconds));
        }
    }

    /**
     * Requests a new picture code. picCode is emptied first so the previous code cannot match
     * while the new one loads. The random fallback id is used only if uuid is empty, which
     * initData prevents before the first call.
     */
    private void getPicCode(){
        picCode="";
        showCommonProgressDialog(true);
        Map<String,String> map=new HashMap<String, String>();
        map.put("uuid",StringUtils.isNullOrEmpty(uuid)?"android"+ UUID.randomUUID().toString():uuid);
        mHttpWrapper.post(Config.Url.GETPICCODE, map, mHandler, Config.Task.GETPICCODE);
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mIbHidePwd:
                isPwdShow = LoginAndRegisterUtil.hidePwd(isPwdShow, mEtPassword, mIbHidePwd);
                break;
            case R.id.mIbClearPwd:
                mEtPassword.setText("");
                break;
            case R.id.mBtnGetVerificationCode://获取验证码
                getVerificationCode();
                break;
            case R.id.mBtnForgetPwd://忘记密码
                // Forgot-password just switches to code login. Checking the code radio fires the
                // mode listener, which swaps the rows and clears the password; the password is
                // cleared again here.
                mRbLoginByVerificationCode.setChecked(true);
                mEtPassword.setText("");
                break;
            case R.id.mBtnLogin://登录
                login();
                break;
            case R.id.mBtnRegister:
                forward(this,RegisterActivity.class,false);
                break;
            case R.id.mTvCall:
                LoginAndRegisterUtil.showCallDialog(LoginActivity.this,getString(R.string.moreTel2),getString(R.string.moreTel));
                break;
            // Tapping either the picture or its refresh text fetches a new picture code.
            case R.id.mTvChangePicCode:
            case R.id.mIvPicCode:
                getPicCode();
                break;
        }
    }

    /**
     * Checks the phone first, then the picture code, but only while its row is visible. The first
     * message found is shown and nothing is sent.
     */
    private void getVerificationCode(){
        if (mBtnGetVerificationCode!=null){
            String msg=LoginAndRegisterUtil.checkPhoneNum(mEtUserPhone);
            if (!StringUtils.isNullOrEmpty(msg)) {
                PromptUtils.showToast(msg);
            } else {//手机号验证通过
                if (mRlPicCode.getVisibility()==View.VISIBLE){
                    msg=LoginAndRegisterUtil.checkPicCode(picCode,mEtPicVerificationCode);
                    if (!StringUtils.isNullOrEmpty(msg)){
                        PromptUtils.showToast(msg);
                        return;
                    }
                }
                // The countdown starts before the request is sent; a failed or over-limit reply
                // later stops it through getCodeFailed.
                mSeconds = 60;
                mHandler.post(timerRunnable);
                Map<String, String> map = new HashMap<String, String>();
                map.put("phone", mEtUserPhone.getText().toString());
                map.put("op", "vcode");
                map.put("type","1");
                map.put("picCode",mEtPicVerificationCode.getText().toString());
                map.put("uuid",StringUtils.isNullOrEmpty(uuid)?"android"+ UUID.randomUUID().toString():uuid);
                mHttpWrapper.post(Config.Url.GETVCODE, map, mHandler, Config.Task.GETVCODE);
                // Recorded so a later 90000 message can be tied to this code request.
                currentNet=Config.Task.GETVCODE;
            }
        }
    }


    /**
     * Builds the login form for the selected mode and posts it. A message from checkLoginData is
     * shown and stops the request before the progress dialog appears.
     */
    private void login() {
        if (mBtnLogin!=null) {
            String msg = checkLoginData();
            if (!StringUtils.isNullOrEmpty(msg)) {
                PromptUtils.showToast(msg);
            } else {
                showCommonProgressDialog(true);
                Map<String, String> map = new HashMap<String, String>();
                if (mRbLoginByVerificationCode.isChecked()) {
                    map.put("type", "1");
                    map.put("phone", mEtUserPhone.getText().toString());
                    map.put("vCode", mEtVerificationCode.getText().toString());
                } else {
                    map.put("userName", mEtUsername.getText().toString());
                    map.put("password", mEtPassword.getText().toString());
                    map.put("type","0");
                    // randomNum carries the DES-encrypted password; if encryption throws, the
                    // error is printed and the request goes out without randomNum.
                    try {
                        String des= DESUtils.getInstance().encrypt(mEtPassword.getText().toString());
                        map.put("randomNum",des);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The picture code and uuid are sent in both modes, though checkLoginData checks
                // the picture code only in code mode; device type 1, model, OS release and app
                // version follow.
                map.put("picCode",mEtPicVerificationCode.getText().toString());
                map.put("uuid", StringUtils.isNullOrEmpty(uuid)?"android"+ UUID.randomUUID().toString():uuid);
                map.put("deviceType", "1");   //设备类型  android---1
                map.put("deviceModel", android.os.Build.MODEL);   //设备型号
                map.put("systemVersionName", android.os.Build.VERSION.RELEASE); //系统版本名
                map.put("version", UpdateManager.getInstance(this).getVerName());    // app版本号
                mHttpWrapper.post(Config.Url.LOGIN, map, mHandler, Config.Task.LOGIN);
                currentNet=Config.Task.LOGIN;
            }

        }
    }

    /**
     * Builds a LogInfo from the page name, type and note and hands it with the login response to
     * CommonBuyerProcess.logToServer; called with type 1 after a successful login.
     */
    private void uploadLog(String pageName,int type,String note,RespLogin pRespLogin){
        LogInfo logInfo=new LogInfo();
        logInfo.setPageName(pageName);
        logInfo.setType(type);
        logInfo.setNote(note);
        CommonBuyerProcess.logToServer(logInfo,pRespLogin);
    }
    /**
     * One tick of the resend countdown. timerRunner receives the count, button, handler and this
     * runnable and returns the new count, which is copied into the phone watcher. At 0 or 60,
     * getCodeFailed re-enables the button if the phone is valid; otherwise the button stays
     * disabled. At any other count it stays disabled. The mEtUsername check makes a tick do
     * nothing once unbind has cleared the views.
     */
    private final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            if(mEtUsername!=null){
                mSeconds = LoginAndRegisterUtil.timerRunner(mSeconds, mBtnGetVerificationCode, mHandler, this);
                if (mClearEditTextWatcher!=null) {
                    mClearEditTextWatcher.setVerificationCodeTime(mSeconds);
                }
                if (mSeconds == 0 || mSeconds == 60 ) {
                    if(LoginAndRegisterUtil.checkPhoneNum(mEtUserPhone.getText().toString())){
                        getCodeFailed();
                    }else {
                        mBtnGetVerificationCode.setEnabled(false);
                    }
                }else {
                    mBtnGetVerificationCode.setEnabled(false);
                }
            }
        }
    };

    /**
     * Leaving the username field shows the phone's validation message in code mode, or a prompt
     * for an empty username in password mode. The SMS-code check runs only when focus moved from
     * that field to the phone field in code mode.
     */
    @Override
    public void clearEditTextOnfocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.mEtUsername:
                if (mEtUsername!=null && !hasFocus) {
                    if (mRbLoginByVerificationCode.isChecked()) {
                        String msg = LoginAndRegisterUtil.checkPhoneNum(mEtUserPhone);
                        if (!StringUtils.isNullOrEmpty(msg)) {
                            PromptUtils.showToast(msg);
                        }
                    }else {
                        if (StringUtils.isNullOrEmpty(mEtUsername.getText().toString())) {
                            PromptUtils.showToast("请输登录账号或手机号");
                        }
                    }
                }
                break;
            case R.id.mEtVerificationCode:
                if (mEtVerificationCode!=null && !hasFocus && mRbLoginByVerificationCode.isChecked() && mEtUserPhone.hasFocus()) {
                    String msg = LoginAndRegisterUtil.checkCode(mEtVerificationCode);
                    if (!StringUtils.isNullOrEmpty(msg)) {
                        PromptUtils.showToast(msg);
                    }
                }
                break;
        }
    }

    /**
     * In password mode, a prompt appears when the empty password field loses focus to the username
     * field. In every case the clear icon is shown or hidden to follow the focus.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.mEtPassword:
                if (mRbLoginByPassword!=null) {
                    if (!hasFocus && mRbLoginByPassword.isChecked() && mEtUsername.hasFocus() && StringUtils.isNullOrEmpty(mEtPassword.getText().toString())) {
                        PromptUtils.showToast("请输入密码");
                    }
                    LoginAndRegisterUtil.setDeleteIconShowAndHide(hasFocus, mEtPassword, mIbClearPwd);
                }
                break;
        }

    }

    /**
     * Returns the first validation message, or null when input is acceptable. Code mode checks the
     * phone, then the picture code while its row is visible, then the SMS code. Password mode
     * checks for an empty username, the username format, then an empty password. A null radio
     * button, as after unbind, also yields null.
     */
    private  String checkLoginData() {
        String msg=null;
        if (mRbLoginByVerificationCode==null){
            return msg;
        }
        if (mRbLoginByVerificationCode.isChecked()) {
            msg=LoginAndRegisterUtil.checkPhoneNum(mEtUserPhone);
            if (!StringUtils.isNullOrEmpty(msg)) {
                return msg;
            }
            if (mRlPicCode.getVisibility()==View.VISIBLE){
                msg=LoginAndRegisterUtil.checkPicCode(picCode,mEtPicVerificationCode);
                if (!StringUtils.isNullOrEmpty(msg)){
                    return msg;
                }
            }
            msg = LoginAndRegisterUtil.checkCode(mEtVerificationCode);
            if (!StringUtils.isNullOrEmpty(msg)) {
                return msg;
            }
        } else{
            if (StringUtils.isNullOrEmpty(mEtUsername.getText().toString())) {
               msg="请输入登录账号或手机号";
            } else if (!LoginAndRegisterUtil.checkUserName(mEtUsername.getText().toString())) {
                msg="用户名格式有误,请重新输入";
            }else if(StringUtils.isNullOrEmpty(mEtPassword.getText().toString())){
                msg="请输入密码";
            }
        }
        return msg;
    }

    /**
     * Returns the countdown to its idle value of 60, copies it into the phone watcher, cancels any
     * pending timerRunnable tick and restores the button's enabled state and label. Used for
     * failed or blocked code requests and when the timer ends with a valid phone.
     */
    private void getCodeFailed() {
        mSeconds = 60;
        if (mBtnGetVerificationCode!=null){
            if (mClearEditTextWatcher!=null) {
                mClearEditTextWatcher.setVerificationCodeTime(mSeconds);
            }
            mHandler.removeCallbacks(timerRunnable);
            mBtnGetVerificationCode.setEnabled(true);
            mBtnGetVerificationCode.setText("获取验证码");
        }
    }

}
