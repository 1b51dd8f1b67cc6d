/*
 * Shows a dialog built from a layout resource and can close it on a timer or once the server
 * accepts a confirmation. A background thread waits _duration, then posts FLAG_DISMISS to
 * mMyHandler, and it repeats until dismiss clears flag. confirmPrompt sends the stored session key
 * and the prompt id. When the SUBMIT_PROMPT_INFO reply has result 0, the handler deletes the saved
 * PROMPT_INFO entry, starts DialogApiBackgroundService and closes the dialog. Set the duration and
 * the ResetView before show, because show and onCreate read them.
 */
package com.belvavia.buyer.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.base.net.HttpWrapper;
import com.base.utils.StringUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.CommonWebViewActivity;
import com.belvavia.buyer.model.CommonData;
import com.belvavia.buyer.model.PromptModel;
import com.belvavia.buyer.model.RespLogin;
import com.belvavia.buyer.service.DialogApiBackgroundService;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class PromptDialog extends Dialog {

    private final int FLAG_DISMISS = 1;
    /**
     * Loop guard for the timer thread. If dismiss clears it during a sleep, the thread wakes,
     * posts one more dismiss and then leaves the loop.
     */
    private boolean flag = true;
    private int _resid;
    /**
     * Auto-close delay in milliseconds, the unit Thread.sleep uses. A value of 0 means show never
     * starts the timer thread.
     */
    private long _duration = 0;
    private ResetView _rv = null;
    /**
     * 提醒信息
     */
    PromptModel mPromptModel = null;

    private HttpWrapper mHttpWrapper;

    /**
     * This runs off the UI thread, so it only signals through mMyHandler and never calls dismiss
     * itself. With _duration 3000 it posts a dismiss every 3 seconds until flag becomes false.
     */
    private Thread mMyThread = new Thread(new Runnable() {
        @Override
        public void run() {
            while (flag) {
                try {
                    Thread.sleep(_duration);
                    Message msg = mMyHandler.obtainMessage();
                    msg.what = FLAG_DISMISS;
                    mMyHandler.sendMessage(msg);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    });

    /**
     * A Handler built without a Looper argument binds to the thread that constructs the dialog, so
     * dismiss and startService run there and not on the timer thread.
     */
    private Handler mMyHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FLAG_DISMISS:
                    dismiss();
                    break;
                case Config.Task.SUBMIT_PROMPT_INFO:
                    if (msg.obj != null && !StringUtils.isNullOrEmpty(msg.obj.toString())) {
                        try {
                            CommonData commonData = JSON.parseObject(msg.obj.toString(), new TypeReference<CommonData>() {
                            });
                            // Only result 0 counts as success. Any other result, or a parse error
                            // caught below, leaves the dialog open and PROMPT_INFO stored.
                            if (commonData != null && commonData.getResult() == 0) {
                                // Drops the stored prompt once the server has accepted the
                                // confirmation.
                                SharedPreferencesUtil.getInstance(getContext()).delete("PROMPT_INFO");
                                // 刷新消息提醒
                                Intent intent = new Intent(getContext(), DialogApiBackgroundService.class);
                                getContext().startService(intent);
                                dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public PromptDialog(Context context, int resId, int theme, PromptModel promptModel) {
        super(context, theme);
        mHttpWrapper = new HttpWrapper().getInstance();
        this._resid = resId;
        this.mPromptModel = promptModel;
    }

    /**
     * Same as the other constructor, with R.style.CustomDialog as the theme.
     */
    public PromptDialog(Context context, int resId, PromptModel promptModel) {
        super(context, R.style.CustomDialog);
        mHttpWrapper = new HttpWrapper().getInstance();
        this._resid = resId;
        this.mPromptModel = promptModel;
    }

    public void setDuration(long duration) {
        this._duration = duration;
    }

    public void setResetView(ResetView rv) {
        this._rv = rv;
    }

    /**
     * Called from onCreate after the content view is set, so an implementation can look up and
     * bind the layout's views through the dialog.
     */
    public interface ResetView {
        public void initView(PromptDialog pd);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(_resid);
        if (this._rv != null) {
            this._rv.initView(this);
        }
    }

    @Override
    public void show() {
        try {
            super.show();
            // The timer starts only after the window is shown, so the first sleep counts from
            // display.
            if (_duration != 0)
                mMyThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Positions the window before showing it. x and y are offsets from the BOTTOM gravity that
     * windowDeploy sets.
     */
    public void show(int x, int y) {
        try {
            windowDeploy(x, y);
            super.show();
            if (_duration != 0)
                mMyThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void windowDeploy(int x, int y) {
        Window window = getWindow(); // 得到对话框
        window.setWindowAnimations(R.style.dialogWindowAnim); // 设置窗口弹出动画
        window.setBackgroundDrawableResource(R.color.transparent); // 设置对话框背景为透明
        WindowManager.LayoutParams wl = window.getAttributes();
        // 根据x，y坐标设置窗口需要显示的位置
        wl.x = x; // x小于0左移，大于0右移
        wl.y = y; // y小于0上移，大于0下移
        wl.alpha = 0.3f; // 设置透明度
        wl.gravity = Gravity.BOTTOM; // 设置重力
        window.setAttributes(wl);
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
            // Clearing flag here is what ends the timer thread's loop.
            flag = false;
        } catch (Exception e) {
        }
    }

    /**
     * 获取登录用户信息
     *
     * @return 登录用户信息
     */
    private RespLogin getRespLogin() {
        // Returns null when no login JSON is stored or when GsonUtils yields null.
        RespLogin mRespLogin = null;
        String loginmsg = SharedPreferencesUtil.getInstance(getContext()).getString(Config.CURRENT_LOGIN_USER_INFO, "");
        if (!StringUtils.isNullOrEmpty(loginmsg)) {
            mRespLogin = GsonUtils.toObject(loginmsg, RespLogin.class);
        }
        return mRespLogin;
    }

    /**
     * 确定提醒
     */
    public void confirmPrompt() {
        // Every branch except the request dismisses at once: no prompt, no login, an empty session
        // key, or a promptId of 0 or less. With promptId 7 and a session key, the dialog stays
        // open until the handler sees result 0.
        RespLogin respLogin = getRespLogin();
        if (mPromptModel == null || respLogin == null) {
            dismiss();
        } else if (StringUtils.isNullOrEmpty(respLogin.getSessionKey())) {
            dismiss();
        } else if (mPromptModel.getPromptId() > 0) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("sessionKey", respLogin.getSessionKey());
            map.put("promptId", mPromptModel.getPromptId() + "");
            // Passing mMyHandler with this task code routes the reply to the SUBMIT_PROMPT_INFO
            // case of the handler.
            mHttpWrapper.get(Config.Url.SUBMIT_PROMPT_INFO, map, mMyHandler, Config.Task.SUBMIT_PROMPT_INFO);
        } else {
            dismiss();
        }
    }

    /**
     * 跳转到对应的webview地址中去
     */
    public void transToUrl() {
        // Requires a non-null mPromptModel. It opens the prompt's URL in CommonWebViewActivity and
        // does not dismiss the dialog.
        Bundle bundle = new Bundle();
        // 设置标题
        bundle.putString("target_titile", mPromptModel.getPromptTitle());
        // 设置网址
        bundle.putString("target_url", mPromptModel.getPromptURL());
        // 设置特殊标记
        bundle.putInt("special_sign", 4);
        Intent intent = new Intent(getContext(), CommonWebViewActivity.class);
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }

}
