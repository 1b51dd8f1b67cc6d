/*
 * LinearLayout that enforces a single selection over every RadioButton anywhere in its subtree,
 * not only its direct children. bindButtons attaches one shared listener to each button found
 * during inflation or addView. When the user checks a button, the listener calls setCheckedId,
 * which unchecks the previous button by id and notifies the group listener.
 * mProtectFromCheckedChange is raised around every programmatic setChecked so that those changes
 * do not re-enter the listener.
 */
package com.belvavia.buyer.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 单选组：RadioButton 可以放在子布局里（例如两行两列），不必是直接子视图。
 * 同一时刻只有一个被选中，选中变化时通知监听。
 */
public class KeyRadioGroup extends LinearLayout {

    private int mCheckedId = View.NO_ID;
    private boolean mProtectFromCheckedChange = false;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Uncheck events are ignored, because the group unchecks the old button itself; a
            // raised guard means the change came from check or setCheckedId.
            if (mProtectFromCheckedChange || !isChecked) {
                return;
            }
            setCheckedId(buttonView.getId());
        }
    };

    public KeyRadioGroup(Context context) {
        super(context);
    }

    public KeyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindButtons(this);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        bindButtons(child);
    }

    /**
     * Listens to every RadioButton under view; the last one checked in the layout wins.
     */
    private void bindButtons(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                // Generated ids let check and setCheckedId find the button again with
                // findViewById.
                button.setId(View.generateViewId());
            }
            button.setOnCheckedChangeListener(mChildListener);
            if (button.isChecked()) {
                setCheckedId(button.getId());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindButtons(group.getChildAt(i));
            }
        }
    }

    /**
     * Checks the RadioButton with the given id (View.NO_ID clears the choice).
     */
    public void check(int id) {
        // Checking the current id again does nothing. NO_ID always goes on, and setCheckedId then
        // unchecks the current button.
        if (id != View.NO_ID && id == mCheckedId) {
            return;
        }
        if (id != View.NO_ID) {
            View view = findViewById(id);
            if (view instanceof RadioButton) {
                mProtectFromCheckedChange = true;
                ((RadioButton) view).setChecked(true);
                mProtectFromCheckedChange = false;
            }
        }
        setCheckedId(id);
    }

    public void clearCheck() {
        check(View.NO_ID);
    }

    public int getCheckedRadioButtonId() {
        return mCheckedId;
    }

    private void setCheckedId(int id) {
        // Example: with button A checked, tapping B calls setCheckedId(B), which unchecks A under
        // the guard, stores B and reports B once.
        if (mCheckedId != View.NO_ID && mCheckedId != id) {
            View old = findViewById(mCheckedId);
            if (old instanceof RadioButton) {
                mProtectFromCheckedChange = true;
                ((RadioButton) old).setChecked(false);
                mProtectFromCheckedChange = false;
            }
        }
        boolean changed = mCheckedId != id;
        mCheckedId = id;
        if (changed && mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(KeyRadioGroup group, int checkedId);
    }
}
