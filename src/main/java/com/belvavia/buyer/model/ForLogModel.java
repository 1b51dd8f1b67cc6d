/*
 * Keeps one shared record of the last page resume and page pause, each as a title and a time. When
 * a pause matches the preceding resume, it sends a log entry to the server. Callers call
 * setOnResume when a page comes forward and setOnPause with the same title when it leaves. With a
 * login, setOnPause then builds a LogInfo whose note spans the two times.
 */
package com.belvavia.buyer.model;

import com.base.utils.DateUtils;

public class ForLogModel {
    private static ForLogModel instance = null;

    /**
     * Creates the instance on the first call; the second null check, inside the lock, stops two
     * threads that both saw null from creating two objects.
     */
    public static ForLogModel getInstance() {
        if (instance == null) {
            synchronized (ForLogModel.class) {
                if (instance == null) {
                    instance = new ForLogModel();
                }
            }
        }
        return instance;
    }

    private ForLogModel() {}

    public long getOnResumeTime() {
        return onResumeTime;
    }

    public void setOnResumeTime(long onResumeTime) {
        this.onResumeTime = onResumeTime;
    }

    public String getOnResumeTitle() {
        return onResumeTitle;
    }

    public void setOnResumeTitle(String onResumeTitle) {
        this.onResumeTitle = onResumeTitle;
    }

    private long onResumeTime = 0L;
    private String onResumeTitle = "";

    public long getOnPauseTime() {
        return onPauseTime;
    }

    public void setOnPauseTime(long onPauseTime) {
        this.onPauseTime = onPauseTime;
    }

    public String getOnPauseTitle() {
        return onPauseTitle;
    }

    public void setOnPauseTitle(String onPauseTitle) {
        this.onPauseTitle = onPauseTitle;
    }

    private long onPauseTime = 0L;
    private String onPauseTitle = "";

    public boolean logWriteAble() {
        boolean writeAble = false;
        // True only when both titles are non-empty and equal, for example resume and pause both
        // "Detail"; a pause for a different page than the last resume gives false. Titles must not
        // be null, because equals is called on them.
        writeAble = !onResumeTitle.equals("") && !onPauseTitle.equals("") & onPauseTitle.equals(onResumeTitle);
        return writeAble;
    }

    public String getString() {
        String string = "";
        // Formats both times with the same date-time pattern and joins them with the pause title
        // into one sentence.
        string = DateUtils.toString(onResumeTime, "yyyy-MM-dd HH:mm:ss") + "到" + DateUtils.toString(onPauseTime, "yyyy-MM-dd HH:mm:ss") + "这段时间段访问了" + onPauseTitle + "页面";
        return string;
    }

    public void setOnResume(String title, long time) {
        onResumeTitle = title;
        onResumeTime = time;
    }

    public void setOnPause(String title, long time, RespLogin loginInfo) {
        onPauseTitle = title;
        onPauseTime = time;

        // Nothing is sent without a login or when the titles differ, but the pause title and time
        // above are still recorded.
        if (loginInfo != null && logWriteAble()) {
            LogInfo logInfo = new LogInfo();
            logInfo.setPageName(title);
            logInfo.setType(2);
            logInfo.setNote(getInstance().getString());
            CommonBuyerProcess.logToServer(logInfo, loginInfo);
        }
    }

}
