/*
 * Reads a text file from the app's assets into a UTF-8 string through a lazily created shared
 * instance, returning an empty string if opening or reading fails.
 */
package com.belvavia.buyer.utils;

import android.content.Context;

import java.io.InputStream;
import java.nio.charset.Charset;

public class ReadAssetsUtil {

    private static ReadAssetsUtil instance;

    private ReadAssetsUtil() {
    }

    /**
     * Double-checked locking creates the instance once, even when several threads call this at the
     * same time.
     */
    public static ReadAssetsUtil getInstance() {

        if (instance == null) {
            synchronized (ReadAssetsUtil.class) {
                if (instance == null) {
                    instance = new ReadAssetsUtil();
                }
            }
        }
        return instance;
    }


    public String readTxt(Context context,String strFileName) {
        String result = "";
        InputStream is = null;
        try {
            is = context.getAssets().open(strFileName);
            result = readTextFromSDcard((is));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 将流中的文本读取为字符串
     * @param is
     * @return
     * @throws Exception
     */
    private String readTextFromSDcard(InputStream is)
            throws Exception {
        InputStream in = is;
        // The buffer is sized from available(), and the text is filled by a single read call. The
        // stream is closed here, inside the helper.
        int length = in.available();
        byte[] buffer = new byte[length];
        in.read(buffer);
        in.close();
        return new String(buffer, Charset.forName("UTF-8"));
    }

}
