package com.belvavia.buyer.listener;

import android.view.View;

/**
 * 公共CLEAR按钮监听 
 *
 */
public interface ClearEditTextOnFocusChangeListener {
	/**
	 * 设置EditText焦点变化监听方法
	 * @param v
	 * @param hasFocus
	 */
    public void clearEditTextOnfocusChange(View v,boolean hasFocus);

}
