/*
 * Turns one LogInfo into a JSON line in a file under the external-storage lbbuyer/logtos1 folder,
 * uploading its picture first when it has one. run does nothing for a null entry. With no session
 * key in BaseApp or no picture path, the entry is written as is. Otherwise the picture file is
 * posted with the session key, and if the reply parses and carries an image URL, the entry's
 * picture is replaced by that URL before writing. The raw upload reply is also handed to a
 * LogThread on the thread pool when the permission flag allows file writes.
 */
package com.base.task;

import android.os.Environment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.base.utils.DateUtils;
import com.base.utils.FileUtils;
import com.base.utils.HttpUtils;
import com.base.utils.MobileUtils;
import com.base.utils.ThreadPoolUtils;
import com.belvavia.buyer.BaseApp;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.model.LogInfo;
import com.belvavia.buyer.utils.GsonUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class LogToServerThread implements Runnable {
    private String sessionKey;
    private LogInfo mLogInfo;//需要保存的log

    public LogToServerThread(LogInfo _logInfo, String _sessionKey) {
        this.sessionKey = _sessionKey;
        this.mLogInfo = _logInfo;
    }

    @Override
    public void run() {
        if (mLogInfo != null) {
            //先上传日志的图片
            svaeToLocal();
        }
    }

    /**
     * 将抓到的log保存到本地，因为有图片的log要上传图片后才能保存
     **/
    private void svaeToLocal() {
        // The session key checked and sent here is the app-wide one held by BaseApp.
        if (BaseApp.getInstance().sessionKey == null || mLogInfo == null || mLogInfo.getPicture() == null ||
                mLogInfo.getPicture().equals("")) {//如果图片为空的话采用原始直接方式来保存文本
            writeLog(mLogInfo);
        } else {//如果图片不为空，则上传图片之后生成log文件
            Map<String, String> doParams = new HashMap<>();
            doParams.put("sessionKey", BaseApp.getInstance().sessionKey);

            Map<String, File> map = new HashMap<>();//图片
            File file = new File(mLogInfo.getPicture());
            // Only one file goes in, keyed by the current millisecond count as text.
            map.put(System.currentTimeMillis() + "", file);

            String result = HttpUtils.postImg(Config.Url.UPLOAD_IMG, doParams, map);
            if (MobileUtils.FILE_AND_ALBUM_PERMISSION_ENABLE) {
                /**
                 只有在有文件、存储读取权限时才去写文件
                 **/
                LogThread logThread = new LogThread(Config.LOG_PATH, "upPicLog" +
                        DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd") +
                        ".txt", (result != null ? result : ""));
                // The reply goes to a per-day file named upPicLog plus the yyyy-MM-dd date and
                // .txt under Config.LOG_PATH. A null reply is written as an empty string.
                ThreadPoolUtils.add(logThread);
            }
            // If the reply is empty, cannot be parsed or has no image URL, nothing is written, so
            // the entry is not saved at all.
            if (result != null && !result.equals("")) {
                try {
                    PostImgResult postImgResult = JSON.parseObject(result, new TypeReference<PostImgResult>() {
                    });
                    if (postImgResult != null && postImgResult.getData() != null && postImgResult.getData().getImgurl() != null) {//图片ok
                        mLogInfo.setPicture(postImgResult.getData().getImgurl());

                        writeLog(mLogInfo);
                    }
                } catch (Exception e) {//服务器返回没有数据或者数据无法转换
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 将log内存转换成json写入文件
     **/
    private void writeLog(LogInfo logInfo) {
        // The file name is the current millisecond count, so entries usually get a file each. Two
        // writes in the same millisecond append to one file. The trailing \r\n separates them, and
        // the upload thread relies on that separator.
        FileUtils.writeAppend(Environment.getExternalStorageDirectory().getAbsolutePath() + "/lbbuyer/logtos1/",
                System.currentTimeMillis() + ".txt", GsonUtils.toJson(logInfo) + "\r\n");
    }


}
