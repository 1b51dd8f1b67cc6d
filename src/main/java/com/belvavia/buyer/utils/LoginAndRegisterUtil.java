/*
 * Static helpers shared by the login and registration screens: toggling password visibility,
 * driving the resend countdown on a verification-code button, validating input and showing a call
 * dialog. The widget-based checks read the field text and return an error message, or an empty
 * string when the input passes. Callers can therefore test the result for emptiness and show it as
 * the prompt. Format rules live in the regex checks, which all go through one matcher helper that
 * returns false on any exception.
 */
package com.belvavia.buyer.utils;

import android.content.Context;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.base.utils.MobileUtils;
import com.base.utils.StringUtils;
import com.belvavia.buyer.R;
import com.belvavia.buyer.custom.ClearEditText;
import com.belvavia.buyer.custom.CustomDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 登录/注册中的工具类
 */
public class LoginAndRegisterUtil {

    /**
     * 显示或隐藏密码
     *
     * @param isPwdShow
     * @param mEtPassword
     * @param mIbHidePwd
     * @return
     */
    public static boolean hidePwd(boolean isPwdShow, EditText mEtPassword, ImageButton mIbHidePwd) {
        // The flag is passed by value, so the caller must store the returned value as the new
        // state, or the next call will toggle the wrong way.
        if (isPwdShow) {
            // 隐藏密码
            mIbHidePwd.setImageResource(R.mipmap.hide_pwd);
            isPwdShow = false;
            // The cursor position is read before the transformation method is swapped and restored
            // afterwards, so the cursor stays where the user left it.
            int index = mEtPassword.getSelectionStart();
            mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mEtPassword.setSelection(index);
        } else {
            // 显示密码
            mIbHidePwd.setImageResource(R.mipmap.show_pwd);
            isPwdShow = true;
            int index = mEtPassword.getSelectionStart();
            mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mEtPassword.setSelection(index);
        }
        return isPwdShow;
    }

    /**
     * 验证码计时
     *
     * @param mSeconds               秒
     * @param mBtnGetVerificationCode
     * @param handler
     * @param timerRunnable
     * @return
     */
    public static int timerRunner(int mSeconds, Button mBtnGetVerificationCode,
                                  Handler handler, Runnable timerRunnable) {
        // A missing button returns 0 and posts nothing, which ends the countdown loop.
        if (null == mBtnGetVerificationCode) {
            mSeconds = 0;
            return mSeconds;
        }
        // Each call handles one tick, and the caller must keep the returned count for the next
        // tick. For example, 60 shows "(60)", returns 59 and reposts the runnable after 1000 ms.
        // The count keeps falling until a call with 0 re-enables the button.
        if (mSeconds > 0) {
            //倒计时中
            mBtnGetVerificationCode.setText("重新发送 (" + mSeconds + ")");
            mBtnGetVerificationCode.setEnabled(false);
            mSeconds--;
            handler.postDelayed(timerRunnable, 1000);
        } else {
            // 倒计时结束
            mBtnGetVerificationCode.setText("获取验证码");
            mBtnGetVerificationCode.setEnabled(true);
            handler.removeCallbacks(timerRunnable);//停止Timer
            mBtnGetVerificationCode.removeCallbacks(timerRunnable);
        }
        return mSeconds;

    }

    /**
     * 验证手机号
     *
     * @param phoneNum
     * @return
     */
    public static boolean checkPhoneNum(String phoneNum) {
        // The regex accepts exactly eleven digits starting with 1, so "12345" fails.
        String regex = "^1\\d{10}$";//判断手机号
        return checkReg(phoneNum, regex);

    }

    /**
     * 判断是否是数字
     *
     * @param isNumber
     * @return
     */
    public static boolean isNumber(String isNumber) {
        // The star allows zero digits, so an empty string counts as a number.
        String regex = "^[0-9]*$";//判断是否全为数字
        return checkReg(isNumber, regex);

    }

    /**
     * 验证用户名格式
     *
     * @param userName
     * @return
     */
    public static boolean checkUserName(String userName) {
        // There is no end anchor, but matches() still requires the whole string to fit. An empty
        // name passes.
        String regex = "^[\\u4e00-\\u9fa5a-zA-Z0-9_]*";//判断用户名(中文、字母、数字、下划线)
        return checkReg(userName, regex);

    }

    /**
     * 验证密码
     *
     * @param pwd
     * @return
     */
    private static boolean checkPwd(String pwd) {
        // The password must be 8 to 20 characters, each a digit, an ASCII letter or an underscore.
        // A 7-character or 21-character password fails.
        String regex = "^[0-9a-zA-Z_]{8,20}$";//判断密码(8-20位有数字、字母、下划线组成)
        return checkReg(pwd, regex);
    }

    /**
     * 按正则验证字符串
     *
     * @param mobileNumber
     * @return
     */
    private static boolean checkReg(String mobileNumber, String regex) {
        // The pattern is compiled on every call. A null input makes the matcher throw, which is
        // swallowed, so the result is false.
        boolean flag = false;
        try {
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(mobileNumber);
            flag = m.matches();
        } catch (Exception err) {
        }
        return flag;
    }

    /**
     * 验证手机号码不能为空
     *
     * @param mEtPhoneNum
     */
    public static String checkPhoneNum(ClearEditText mEtPhoneNum) {
        String tips = "";
        // The empty check runs first so that blank input gets the "enter a number" prompt rather
        // than the format error. Both checks use the trimmed text.
        if (StringUtils.isNullOrEmpty(mEtPhoneNum.getText().toString().trim())) {
            tips = "请输入手机号";
        } else if (!LoginAndRegisterUtil.checkPhoneNum(mEtPhoneNum.getText().toString().trim())) {
            tips = "您输入的手机号有误,请重新输入";
        }
        return tips;
    }

    /**
     * 验证图片验证码
     *
     * @param lastCode
     * @return
     */
    public static String checkPicCode(String lastCode, ClearEditText mEtPicVerificationCode) {
        String tips = "";
        if (StringUtils.isNullOrEmpty(mEtPicVerificationCode.getText().toString())) {
            tips = "请输入验证码";
        } else if (!lastCode.equalsIgnoreCase(mEtPicVerificationCode.getText().toString())) {
            tips = "验证码输入有误";
        }
        return tips;
    }

    /**
     * 验证短信验证码
     *
     * @return
     */
    public static String checkCode(ClearEditText mEtVerificationCode) {
        String tips = "";
        if (StringUtils.isNullOrEmpty(mEtVerificationCode.getText().toString())) {
            tips = "请填写短信验证码";
        } else if (mEtVerificationCode.getText().toString().length() < 4) {
            tips = "您输入的验证码有误,请重新输入";
        }
        return tips;
    }

    /**
     * 验证密码
     *
     * @param mEtPassword
     */
    public static String checkPwd(EditText mEtPassword) {
        String tips = "";
        // The empty if-body means success leaves tips as "". Both an empty field and a format
        // mismatch give the same message.
        if (!StringUtils.isNullOrEmpty(mEtPassword.getText().toString())
                && checkPwd(mEtPassword.getText().toString())) {
        } else {
            tips = "请输入8-20位密码（由数字、字母、和下划线组成）";
        }
        return tips;
    }

    /**
     * 验证确认密码
     *
     * @param mEtPassword
     * @param mEtRePassword
     * @return
     */
    public static String checkRePwd(EditText mEtPassword, EditText mEtRePassword) {
        String tips = "";
        if (StringUtils.isNullOrEmpty(mEtRePassword.getText().toString())) {
            tips = "请填写确认密码";
        } else if (!mEtPassword.getText().toString().equals(mEtRePassword.getText().toString())) {
            tips = "确认密码必须跟密码保持一致";
        }
        return tips;
    }

    /**
     * 当 输入框中有焦点并且有内容时，显示删除键； 隐藏时，隐藏删除键
     *
     * @param hasFocus
     * @param et
     * @param ib
     */
    public static void setDeleteIconShowAndHide(boolean hasFocus, EditText et, ImageButton ib) {
        if (!hasFocus) {
            ib.setVisibility(View.INVISIBLE);
        } else {
            // When the field has focus but no text, the visibility is left unchanged rather than
            // hidden.
            if (et.getText().toString().length() > 0) {
                ib.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 显示拨打电话dialog
     *
     * @param context
     * @param showNum 显示的电话
     * @param callNum 拨打的电话
     */
    public static void showCallDialog(final Context context, final String showNum, final String callNum) {
        // The shown number and the dialed number are separate parameters, so the label can differ
        // from what is called. "取消" has no listener.
        CustomDialog dialog = new CustomDialog(context, Gravity.CENTER, showNum, "取消", null, "呼叫",
                new CustomDialog.BtnOnClickListener() {

                    @Override
                    public void onClick() {
                        MobileUtils.call(context, callNum);
                    }
                });
        dialog.show();
    }
}
