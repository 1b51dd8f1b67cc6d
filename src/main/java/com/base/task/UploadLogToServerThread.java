/*
 * Collects the JSON log files written under the external-storage lbbuyer/logtos1 folder and posts
 * them in one request as a JSON array. run stops when there is no context or when BaseApp has no
 * session key. It then lists files against a cut-off of the configured number of minutes ago and
 * reads each one. It joins their non-blank contents into one comma-separated string. Only a reply
 * whose result field is "0" deletes all the listed files, so a failed or rejected post leaves them
 * for a later run.
 */
package com.base.task;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.utils.FileUtils;
import com.base.utils.HttpUtils;
import com.base.utils.StringUtils;
import com.belvavia.buyer.BaseApp;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.utils.FileHelper;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class UploadLogToServerThread implements Runnable {
    /**
     * Static, so every instance shares the helper built from the context of whichever instance ran
     * first.
     */
    static FileHelper fileHelper;
    private Context mContext;
    private String TAG = "UploadLogToServerThread";

    /**
     * Age limit in minutes, used to compute the cut-off time passed to getFiles.
     */
    private int minutes = 1;//单位为分钟

    public UploadLogToServerThread(Context context) {
        this.mContext = context;
    }

    /**
     * The age is a count of minutes, like the default.
     */
    public UploadLogToServerThread(Context context, int minutes) {
        this.mContext = context;
        this.minutes = minutes;
    }

    @Override
    public void run() {
        if (mContext == null) {
            return;
        }
        if (BaseApp.getInstance().sessionKey == null) {//如果session过期了则暂时不要上传，等session刷新后再上传
            return;
        }
        if (fileHelper == null) {
            fileHelper = new FileHelper(mContext);
        }
        // The cut-off is now minus minutes in milliseconds; with the default of one minute that is
        // now minus 60000.
        File[] files = fileHelper.getFiles(fileHelper.getSDPATH() + "/lbbuyer/logtos1/",
                getTimeMillis(minutes), 4);//只取minutes分钟前的日志

        if (files.length > 0) {
            String fileStr = null;

            StringBuilder historySb = new StringBuilder();
            for (int i = 0; i < files.length; i++) {
                if (files[i] != null) {
                    try {
                        fileStr = fileHelper.readSDFile(files[i]);

                        if (fileStr != null && !fileStr.trim().equals("")) {
                            historySb.append(",");
                            // Puts a comma before each line break that sits between two non-blank
                            // lines. A file holding "{a}\r\n{b}\r\n" becomes "{a},\r\n{b}\r\n",
                            // with the last break left alone, so entries inside one file are
                            // separated like entries across files.
                            historySb.append(fileStr.replaceAll("(?<=\\S)\\s*\\n(?=\\s*\\S)", ",$0"));
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            if (historySb != null && historySb.length() > 0) {
                StringBuilder temp = new StringBuilder();//为了转成json数组要
                String historyLog = historySb.toString();

                // A comma is appended before each file's text, so any non-empty buffer starts with
                // one.
                if (String.valueOf(historyLog.charAt(0)).equals(",")) {
                    // 去掉开头的逗号和末尾的一个字符，包成json数组
                    temp.append("[");
                    // Drops the leading comma and the last character. For ",{a},\r\n{b}\r\n" this
                    // yields "[{a},\r\n{b}\r]", where the leftover whitespace is still valid JSON.
                    temp.append(historyLog.substring(1, historyLog.length() - 1));
                    temp.append("]");
                } else {
                    Log.d(TAG, "暂无需要上传的日志!");
                    return;
                }

                try {
                    Map<String, String> doParams = new HashMap<>();
                    doParams.put("sessionKey", BaseApp.getInstance().sessionKey);
                    doParams.put("logItem", temp.toString());
                    // The payload is sent as a form field named logItem together with the current
                    // session key.
                    String result = HttpUtils.sendPost(Config.Url.LOG_TO_SERVER, doParams);

                    if (!StringUtils.isNullOrEmpty(result)) {
                        JSONObject resultObj = JSON.parseObject(result);
                        // Any other result value, a missing key, or an unparseable reply leaves
                        // the files in place, so they are retried on the next run.
                        if (resultObj != null && resultObj.containsKey("result") && resultObj.getString("result").equals("0")) {
                            // The count is the number of files listed, including any whose content
                            // was blank or could not be read.
                            Log.d(TAG, "上传日志成功!共：" + files.length + "条。");
                            clearLog(files);//上传成功后删除日志
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Log.d(TAG, "暂无需要上传的日志!");
                return;
            }
        } else {
            Log.d(TAG, "暂无需要上传的日志!");
            return;
        }
    }

    private long getTimeMillis(int minute) {
        // The product is computed in int, so minute must stay below 35792 for it to fit before the
        // subtraction.
        return (System.currentTimeMillis() - minute * 60 * (1000));
    }

    /**
     * 清理日志
     **/
    private void clearLog(String logFile) {
        // The argument is appended directly to the external-storage root, so it needs a leading
        // slash, as in "/lbbuyer/x.txt".
        FileUtils.deleteLog(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + logFile));
    }

    private void clearLog(File[] files) {
        // A null or empty array deletes nothing. Each file is passed to FileUtils.deleteLog one at
        // a time.
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                FileUtils.deleteLog(files[i]);
            }
        }
    }
}
