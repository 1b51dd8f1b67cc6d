/*
 * Lets a subclass react only to the final text: the before and on callbacks do nothing, and
 * afterTextChanged passes the Editable's contents as a String to simpleAfterTextChanged.
 */
package com.belvavia.buyer.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 只关心输入完成后的文字时使用，子类实现 simpleAfterTextChanged。
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        simpleAfterTextChanged(s.toString());
    }

    public abstract void simpleAfterTextChanged(String s);
}
