/*
 * Keeps one shared login object for the whole app and refreshes it from the JSON stored in shared
 * preferences. getLogin parses that JSON and copies it into the shared object, falling back to the
 * tourist state when the JSON is missing, has no sessionKey or has expired. setLogin and
 * clearLogin rewrite the same object in place and mirror the sessionKey into BaseApp, so every
 * holder sees the change. copy overwrites field by field, so any field added to the class must
 * also be added to copy or it will be lost.
 */
package com.belvavia.buyer.model;

import android.content.Context;

import com.base.utils.StringUtils;
import com.belvavia.buyer.BaseApp;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.SessionExpiredUtil;
import com.belvavia.buyer.utils.SharedPreferencesUtil;

/**
 * 登录返回的用户信息，整段 JSON 保存在 Config.CURRENT_LOGIN_USER_INFO
 * <br> 未登录或登录已过期时为游客：sessionKey 为 Config.TOURIST_SESSTIONKEY（"tempuser"），userId 为空文本，level 为 -1
 */
public class RespLogin {

    private String sessionKey;
    private String userId;
    /** 1：未认证，2-6：会员等级 */
    private int level;
    private String phone;
    private int isFirstLogin;
    private int directAuth;
    private int authState;

    /** 当前登录信息：各界面持有同一个对象，登录、退出和更换 sessionKey 都就地更新它 */
    private static final RespLogin sLogin = getTourist(new RespLogin());

    /**
     * 取当前登录信息：读取保存的登录信息，没有或已过期（登录 7 天后）时为游客
     *
     * @param context 上下文
     * @return 登录信息，总是同一个对象
     */
    public static RespLogin getLogin(Context context) {
        // A null caller context falls back to the application instance. If that is also null, the
        // stored data cannot be read and sLogin is returned as it last was.
        if (context == null) {
            context = BaseApp.getInstance();
        }
        if (context == null) {
            return sLogin;
        }
        String data = SharedPreferencesUtil.getInstance(context).getString(Config.CURRENT_LOGIN_USER_INFO, "");
        RespLogin login = null;
        if (!StringUtils.isNullOrEmpty(data)) {
            login = GsonUtils.toObject(data, RespLogin.class);
        }
        if (login == null || StringUtils.isNullOrEmpty(login.getSessionKey())) {
            return getTourist(sLogin);
        }
        if (SessionExpiredUtil.isSessionKeyExpired(context)) {
            // The session is dropped on the client after seven days, as the server would do.
            clearLogin(context);
            // clearLogin has already reset sLogin to the tourist, so returning it here gives the
            // tourist.
            return sLogin;
        }
        // Copies the freshly parsed fields into the shared object and returns it, so earlier
        // references see the current login too.
        return sLogin.copy(login);
    }

    /**
     * 记下登录接口返回的登录信息（调用方已把整段 data 存入 Config.CURRENT_LOGIN_USER_INFO）
     *
     * @param data 登录信息 JSON
     */
    public static void setLogin(String data) {
        // Empty data takes the null path, which resets the shared object to the tourist and clears
        // BaseApp's sessionKey.
        setLogin(StringUtils.isNullOrEmpty(data) ? null : GsonUtils.toObject(data, RespLogin.class));
    }

    /**
     * 记下登录信息，并把 sessionKey 交给 BaseApp
     *
     * @param login 登录信息
     */
    public static void setLogin(RespLogin login) {
        // Only the in-memory object changes here; the stored JSON is untouched, so a later
        // getLogin reloads whatever the caller saved.
        if (login != null) {
            sLogin.copy(login);
        } else {
            getTourist(sLogin);
        }
        if (BaseApp.getInstance() != null) {
            BaseApp.getInstance().sessionKey = login != null ? login.getSessionKey() : null;
        }
    }

    /**
     * 清除保存的登录信息，当前登录信息变为游客
     */
    public static void clearLogin(Context context) {
        // Resets memory first and then deletes both stored keys, so the next getLogin finds no
        // data and stays tourist.
        getTourist(sLogin);
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(context);
        sp.delete(Config.CURRENT_LOGIN_USER_INFO);
        sp.delete(Config.SESSION_KEY);
        if (BaseApp.getInstance() != null) {
            BaseApp.getInstance().sessionKey = null;
        }
    }

    /**
     * 把 login 设为游客：用户 id 为空文本
     */
    private static RespLogin getTourist(RespLogin login) {
        // Copying a fresh object first zeroes phone and the int flags, so no data of the previous
        // user remains before the tourist values are set.
        login.copy(new RespLogin());
        login.setSessionKey(Config.TOURIST_SESSTIONKEY);
        login.setUserId("");
        login.setLevel(-1);
        return login;
    }

    /**
     * Overwrites every field with those of from and returns this, so callers can return the shared
     * object in one step.
     */
    private RespLogin copy(RespLogin from) {
        sessionKey = from.sessionKey;
        userId = from.userId;
        level = from.level;
        phone = from.phone;
        isFirstLogin = from.isFirstLogin;
        directAuth = from.directAuth;
        authState = from.authState;
        return this;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getIsFirstLogin() {
        return isFirstLogin;
    }

    public void setIsFirstLogin(int isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }

    public int getDirectAuth() {
        return directAuth;
    }

    public void setDirectAuth(int directAuth) {
        this.directAuth = directAuth;
    }

    public int getAuthState() {
        return authState;
    }

    public void setAuthState(int authState) {
        this.authState = authState;
    }

    @Override
    public String toString() {
        return "RespLogin{sessionKey='" + sessionKey + "', userId='" + userId + "', level=" + level
                + ", phone='" + phone + "', isFirstLogin=" + isFirstLogin + ", directAuth=" + directAuth
                + ", authState=" + authState + "}";
    }
}
