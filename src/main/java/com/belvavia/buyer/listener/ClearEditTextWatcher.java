/*
 * Watches a text field in one of two modes chosen by flag. With 0 it shows a clear button while
 * there is text; otherwise it enables a send button only for a valid phone number while no
 * countdown runs. setVerificationCodeTime supplies the countdown value.
 */
package com.belvavia.buyer.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.belvavia.buyer.utils.LoginAndRegisterUtil;

public class ClearEditTextWatcher implements TextWatcher {

	private ImageButton ib;
	private int flag;
	private Button btn;
	/**
	 * 60 and 0 count as idle; any other value means a countdown is running.
	 */
	int mSeconds = 60;

	/**
	 * @param ib
	 *            清除按钮-图片组件
	 * @param flag
	 *            标示 0：帐号；1：手机号/其它
	 */
	public ClearEditTextWatcher(ImageButton ib, int flag, Button btn) {
		this.ib = ib;
		this.flag = flag;
		this.btn = btn;
	}

	public ClearEditTextWatcher(ImageButton ib, int flag, Button btn, int mSeconds) {
		this.ib = ib;
		this.flag = flag;
		this.btn = btn;
		this.mSeconds = mSeconds;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (flag == 0) {
			if (s.toString().length() > 0) {
				ib.setVisibility(View.VISIBLE);
			} else {
				// INVISIBLE keeps the button's layout space.
				ib.setVisibility(View.INVISIBLE);
			}
		} else {
			// For example, 11 characters that pass checkPhoneNum with mSeconds 45 leave the button
			// disabled; the same text with mSeconds 0 enables it.
			if (s.toString().length() > 10 && LoginAndRegisterUtil.checkPhoneNum(s.toString()) && (mSeconds == 60 || mSeconds == 0)) {
				btn.setEnabled(true);
			} else {
				btn.setEnabled(false);
			}
		}
	}

	public void setVerificationCodeTime(int mSeconds) {
		this.mSeconds = mSeconds;
	}
}
