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
 * <br> 未登录或登录已过期时为游客：sessionKey 为 Config.TOURIST_SESSTIONKEY（"tempuser"），level 为 -1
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

    /** 最近一次登录的信息 */
    private static RespLogin sLogin;

    /**
     * 取当前登录信息：读取保存的登录信息，没有或已过期（登录 7 天后）时返回游客
     *
     * @param context 上下文
     * @return 登录信息，不为 null
     */
    public static RespLogin getLogin(Context context) {
        if (context == null) {
            context = BaseApp.getInstance();
        }
        if (context == null) {
            return sLogin != null ? sLogin : getTourist();
        }
        String data = SharedPreferencesUtil.getInstance(context).getString(Config.CURRENT_LOGIN_USER_INFO, "");
        RespLogin login = null;
        if (!StringUtils.isNullOrEmpty(data)) {
            login = GsonUtils.toObject(data, RespLogin.class);
        }
        if (login == null || StringUtils.isNullOrEmpty(login.getSessionKey())) {
            return getTourist();
        }
        if (SessionExpiredUtil.isSessionKeyExpired(context)) {
            // The session is dropped on the client after seven days, as the server would do.
            clearLogin(context);
            return getTourist();
        }
        sLogin = login;
        return login;
    }

    /**
     * 记下登录接口返回的登录信息（调用方已把整段 data 存入 Config.CURRENT_LOGIN_USER_INFO）
     *
     * @param data 登录信息 JSON
     */
    public static void setLogin(String data) {
        setLogin(StringUtils.isNullOrEmpty(data) ? null : GsonUtils.toObject(data, RespLogin.class));
    }

    /**
     * 记下登录信息，并把 sessionKey 交给 BaseApp
     *
     * @param login 登录信息
     */
    public static void setLogin(RespLogin login) {
        sLogin = login;
        if (BaseApp.getInstance() != null) {
            BaseApp.getInstance().sessionKey = login != null ? login.getSessionKey() : null;
        }
    }

    /**
     * 清除保存的登录信息，之后 getLogin 返回游客
     */
    public static void clearLogin(Context context) {
        sLogin = null;
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(context);
        sp.delete(Config.CURRENT_LOGIN_USER_INFO);
        sp.delete(Config.SESSION_KEY);
        if (BaseApp.getInstance() != null) {
            BaseApp.getInstance().sessionKey = null;
        }
    }

    /**
     * 游客
     */
    private static RespLogin getTourist() {
        RespLogin tourist = new RespLogin();
        tourist.setSessionKey(Config.TOURIST_SESSTIONKEY);
        tourist.setLevel(-1);
        return tourist;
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
