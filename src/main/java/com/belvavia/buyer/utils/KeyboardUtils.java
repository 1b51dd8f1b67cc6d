/*
 * Hides the soft keyboard for an activity's window.
 */
package com.belvavia.buyer.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具
 */
public class KeyboardUtils {

    /**
     * 收起当前页面的软键盘。
     */
    public static void hideSoftMethod(Activity act) {
        if (act == null) {
            return;
        }
        View view = act.getCurrentFocus();
        if (view == null) {
            // When nothing has focus, the decor view still supplies the window token that
            // hideSoftInputFromWindow needs.
            view = act.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 adds no extra conditions for hiding.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
