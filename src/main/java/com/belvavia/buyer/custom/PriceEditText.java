/*
 * Number-only EditText that limits how many digits can be typed (9 by default, or a layout
 * attribute) and can reformat the amount with thousands separators. beforeTextChanged saves the
 * last text within the limit with commas stripped; onTextChanged then reformats the new text, or
 * reverts to that saved text when the digit count goes over the limit, rewriting the field with
 * the watcher detached and the cursor at the end. getPrice reads the amount back with commas
 * removed.
 */
package com.belvavia.buyer.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.belvavia.buyer.R;
import com.belvavia.buyer.utils.PublicUtil;

import java.math.BigDecimal;

/**
 * @ Description : 价格edit（精确到元，格式化金额）
 */
public class PriceEditText extends EditText {

    private final int MAX_LENTH = 9;
    private int mMaxLenth = -1;// 最大长度
    private boolean mFormatPrice;// 格式化金额

    public PriceEditText(Context context) {
        super(context);

        init(null, 0);
    }

    public PriceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(attrs, 0);
    }

    public PriceEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(attrs, defStyle);
    }

    /**
     * 初始化属性
     */
    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PriceEditText, 0, defStyle);
            // Attribute index 0 is the maximum length, where -1 means unset; index 1 turns
            // formatting on.
            mMaxLenth = a.getInt(0, -1);
            mFormatPrice = a.getBoolean(1, false);
            a.recycle();
        }

        // 设置只可输入数字
        setInputType(InputType.TYPE_CLASS_NUMBER);

        // 监听文本变化
        addTextChangedListener(mTextWatcher);
    }

    /**
     * 获取最大长度
     */
    private int getMaxLenth() {
        // Any value from 0 upward overrides the default of 9.
        return mMaxLenth > -1 ? mMaxLenth : MAX_LENTH;
    }

    // 前一次编辑完成后的文本
    private CharSequence mOldCharSequence = "";

    private final TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String afterStr = s.toString();
            // Empty input is left as is, and text equal to the saved copy is not rewritten again.
            if (afterStr.length() > 0 && !afterStr.equals(mOldCharSequence.toString())) {
                afterStr = afterStr.replace(",", "");
                if (afterStr.length() <= getMaxLenth()) {
                    if (mFormatPrice) {
                        // 格式化金额，加千位分隔符
                        afterStr = new BigDecimal(afterStr).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
                        afterStr = PublicUtil.spiltAmt(afterStr, 0);
                    }
                } else {
                    // Over the limit, for example a tenth digit under the default of 9, the field
                    // falls back to the saved text, formatted again when formatting is on.
                    if (mFormatPrice && mOldCharSequence.length() > 0) {
                        afterStr = new BigDecimal(mOldCharSequence.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
                        afterStr = PublicUtil.spiltAmt(afterStr, 0);
                    } else {
                        afterStr = mOldCharSequence.toString();
                    }
                }
                // 防止无限循环调用
                removeTextChangedListener(this);
                setText(afterStr);
                setSelection(afterStr.length());// 把光标放在最末尾处
                addTextChangedListener(this);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // 记录前一次编辑完成后的文本
            if (s.toString().replace(",", "").length() <= getMaxLenth()) {
                mOldCharSequence = s.toString().replace(",", "");
            }
        }

        @Override
        public void afterTextChanged(Editable s) { }
    };

    /**
     * 获取输入金额
     */
    public int getPrice() {
        // Returns -1 for an empty field; with the default limit of 9 digits, the largest value
        // 999,999,999 fits in an int.
        return (getText().length() > 0) ? Integer.valueOf(getText().toString().replace(",", "")) : -1;
    }
}
