/*
 * Puts every handler message through one check before a screen uses it. Network error codes become
 * a toast and a result of -1, and the version reply goes to UpdateManager. Reply text is parsed
 * into CommonData, and a result of 1 sends the user to the login page through sessionInvalid.
 * checkVersion asks for the version once per run, and handleVersion clears that mark on an
 * unreadable reply so a later screen may ask again. The two static fields are shared by all
 * screens and hold the once-per-run guard and the three-second guard.
 */
package com.belvavia.buyer.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.base.C;
import com.base.net.HttpWrapper;
import com.base.task.LogToServerThread;
import com.base.utils.StringUtils;
import com.base.utils.ThreadPoolUtils;
import com.belvavia.buyer.BaseApp;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.activity.LoginActivity;
import com.belvavia.buyer.custom.LoadingDialog;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PromptUtils;
import com.belvavia.buyer.utils.SocketUtils;
import com.belvavia.buyer.utils.UpdateManager;

/**
 * 买家端公共处理：返回数据解析、登录失效、版本检查、操作日志
 */
public class CommonBuyerProcess {

    /** 结果码：登录失效 */
    public static final int RESULT_SESSION_INVALID = 1;
    /** 解析失败时的结果码 */
    public static final int RESULT_ERROR = -1;

    /** 已检查过版本的那次运行（应用对象），每次运行只检查一次 */
    private static Object versionCheckedFor = null;
    /** 上次跳转登录页的时间，避免同一失效连续打开多个登录页 */
    private static long lastSessionInvalidTime = 0;

    /**
     * 把返回的 JSON 转成 CommonData
     *
     * @param json 返回正文
     * @return CommonData，无法解析时为 null
     */
    public static CommonData toCommonData(String json) {
        // Empty text and a parse exception both give null, so callers see a single failure value.
        // For example, "" and "abc" both return null.
        if (StringUtils.isNullOrEmpty(json)) {
            return null;
        }
        try {
            // The anonymous TypeReference subclass gives fastjson the target type at run time.
            return JSON.parseObject(json, new TypeReference<CommonData>() {
            });
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 每条消息先经过这里：解析返回数据，处理网络错误、版本检查的返回和登录失效
     *
     * @param msg     消息（what 为任务号或 HttpWrapper 的错误码）
     * @param context 页面所在活动
     * @param dialog  页面的加载框，可为 null
     * @return CommonData，不为 null；正文无法解析时 result 为 -1
     */
    public static CommonData commonHandleMessageImpl(Message msg, Context context, LoadingDialog dialog) {
        // Messages that carry no reply text get this fresh object back, with its result still
        // null.
        CommonData commonData = new CommonData();
        switch (msg.what) {
            case 90000:
            case 90002:
            case 90004:
            case 90006:
            case 90007:
                // The loading box is closed here because no reply will follow to close it. For
                // example, a what of 90000 yields result -1 and the timeout text, which is also
                // shown as a toast.
                closeDialog(dialog);
                commonData.setResult(RESULT_ERROR);
                commonData.setMessage(getNetErrorMessage(msg.what));
                PromptUtils.showToast(commonData.getMessage());
                return commonData;
            case Config.Task.CHECK_UPDATE:
                if (msg.obj instanceof String) {
                    handleVersion(context, (String) msg.obj);
                }
                // Result -1 marks the version reply as handled here rather than as a normal reply,
                // whether or not its text parsed.
                commonData.setResult(RESULT_ERROR);
                return commonData;
            default:
                break;
        }
        // Local timers and socket close/error messages carry no reply text.
        if (!(msg.obj instanceof String)) {
            // These messages return with a null result, so they never reach the session check
            // below.
            return commonData;
        }
        CommonData parsed = toCommonData((String) msg.obj);
        // Checking for a null result first keeps the comparison below from unboxing null.
        if (parsed == null || parsed.getResult() == null) {
            commonData.setResult(RESULT_ERROR);
            commonData.setMessage("数据异常,请稍后重试");
            return commonData;
        }
        // Socket pushes (171717, 100) are handled by their screens; only replies to requests end
        // the session here. A guest has no session to end.
        if (parsed.getResult() == RESULT_SESSION_INVALID && msg.what != Config.Task.COMMON_SOCKET && msg.what != 100
                && !(context instanceof LoginActivity) && !isTourist()) {
            // The box is closed before leaving for the login page. The parsed reply is still
            // returned, so the caller sees result 1.
            closeDialog(dialog);
            sessionInvalid(context);
        }
        return parsed;
    }

    /**
     * 登录失效：清除登录信息，关闭推送 socket，打开登录页
     *
     * @param context 上下文
     */
    public static void sessionInvalid(Context context) {
        // With no context, the current activity is used first and then the application.
        if (context == null) {
            context = C.mCurrentActivity != null ? C.mCurrentActivity : BaseApp.getInstance();
        }
        if (context == null) {
            return;
        }
        long now = System.currentTimeMillis();
        // Calls within 3000 ms of the last accepted one are dropped, so a second expired reply
        // 1200 ms after the first opens no second login page. Being on the login page already also
        // stops the call.
        if (C.mCurrentActivity instanceof LoginActivity || now - lastSessionInvalidTime < 3000) {
            return;
        }
        // The time is stored before the work below, so a call made during that work falls inside
        // the window.
        lastSessionInvalidTime = now;
        RespLogin.clearLogin(context);
        SocketUtils.onClose();
        PromptUtils.showToast("登录已失效,请重新登录");
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
            // an Activity, such as the application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 检查版本（本次运行只检查一次），返回的 version.js 在 commonHandleMessageImpl 中处理
     *
     * @param httpWrapper 网络请求
     * @param handler     页面的 Handler
     */
    public static void checkVersion(HttpWrapper httpWrapper, Handler handler) {
        // This skips when the current application object already asked, when there is no wrapper
        // or handler, or when no check URL is set.
        if (versionCheckedFor == BaseApp.getInstance() || httpWrapper == null || handler == null
                || StringUtils.isNullOrEmpty(Config.CHECK_VERSION_URL)) {
            return;
        }
        // The run is marked before the request goes out, so a second screen opening meanwhile does
        // not send another request.
        versionCheckedFor = BaseApp.getInstance();
        httpWrapper.get(Config.CHECK_VERSION_URL, null, handler, Config.Task.CHECK_UPDATE);
    }

    /**
     * 记录操作日志：先存到本地，由上传线程批量上传
     *
     * @param logInfo   日志
     * @param loginInfo 当前登录信息，游客不记录
     */
    public static void logToServer(LogInfo logInfo, RespLogin loginInfo) {
        // Guests are never logged; that covers a missing key, an empty key and the tourist key.
        if (logInfo == null || loginInfo == null || StringUtils.isNullOrEmpty(loginInfo.getSessionKey())
                || Config.TOURIST_SESSTIONKEY.equals(loginInfo.getSessionKey())) {
            return;
        }
        // The upload runs on the pool, off the caller's thread.
        ThreadPoolUtils.add(new LogToServerThread(logInfo, loginInfo.getSessionKey()));
    }

    /**
     * version.js（无公共结构）：服务器版本更新时提示
     */
    private static void handleVersion(Context context, String json) {
        // GsonUtils maps the whole text straight to RespUpdate; toCommonData is not used here.
        RespUpdate respUpdate = GsonUtils.toObject(json, RespUpdate.class);
        if (respUpdate == null) {
            // A failed check may be tried again on the next screen.
            versionCheckedFor = null;
            return;
        }
        // Only a live Activity gets the update prompt. Otherwise the reply is dropped while the
        // run stays marked as checked, so no second check is sent.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            UpdateManager.getInstance(context).checkIsNeedUpdate(respUpdate, 0);
        }
    }

    private static boolean isTourist() {
        RespLogin login = RespLogin.getLogin(BaseApp.getInstance());
        // No stored login counts as a guest, so a signed-out app never calls sessionInvalid from a
        // reply.
        return login == null || Config.TOURIST_SESSTIONKEY.equals(login.getSessionKey());
    }

    private static String getNetErrorMessage(int what) {
        // Codes 90004 and 90006 share one text, while 90007 and any unlisted code fall through to
        // the server-connection text.
        switch (what) {
            case 90000:
                return "网络请求超时,请稍后重试";
            case 90002:
                return "网络未连接,请检查网络";
            case 90004:
            case 90006:
                return "网络不可用,请检查网络";
            default:
                return "服务器连接失败,请稍后重试";
        }
    }

    private static void closeDialog(LoadingDialog dialog) {
        // An exception from isShowing or dismiss is swallowed, so the caller's handling goes on.
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }
}
