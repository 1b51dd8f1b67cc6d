/*
 * Draws a selector of three options in which at most one is highlighted, with texts, colors and
 * backgrounds taken from RateView XML attributes. The constructor inflates view_rate and stores
 * the attributes. onFinishInflate then finds the three text and container views, sets the texts
 * and paints each option. A click on an unselected container clears the other two flags, reports
 * the choice to OnRateEvent and repaints all three through changeTheme. Options are addressed by
 * the CARFILTER constants, while getSelectedIndex reports them as 1 to 3.
 */
package com.belvavia.buyer.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvavia.buyer.R;

public class RateView extends RelativeLayout implements View.OnClickListener {

    /**
     * Option keys used by changeColorAndDrawable, setRateText and the OnRateEvent position. They
     * differ from the 1 to 3 values that getSelectedIndex returns.
     */
    public static final int CARFILTER_FIRST = 200801;
    public static final int CARFILTER_SECOND = 200802;
    public static final int CARFILTER_THIRED = 200803;

    private int normalTextColor;
    private int selectedTextColor;

    private String mFirstText;
    private String mSecondText;
    private String mThirdText;

    private Drawable normalBackgroud;
    private Drawable selectedBackgroud;
    private TextView mTvRateFirst;
    private TextView mTvRateSecond;
    private TextView mTvRateThird;

    private RelativeLayout mRlRateFirst;
    private RelativeLayout mRlRateSecond;
    private RelativeLayout mRlRateThird;

    /**
     * Selection flags. Clicks keep exactly one of them true, and resetNomalTheme sets all three
     * false. The first option starts selected.
     */
    private boolean isFirstselected = true;
    private boolean isSecondselected = false;
    private boolean isThiredselected = false;

    private OnRateEvent mOnRateEvent;

    /**
     * Skips inflation and attribute reading, so the colors stay 0 and the texts and drawables stay
     * null.
     */
    public RateView(Context context) {
        super(context);
    }

    public RateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the children of view_rate are added to this layout and
        // initViews can find them later.
        LayoutInflater.from(context).inflate(R.layout.view_rate, this, true);
        // Attributes are read by index into R.styleable.RateView: 0 to 2 are the texts, 3 and 4
        // the normal and selected colors, 5 and 6 the normal and selected backgrounds. Missing
        // colors default to opaque black and opaque red, and missing texts and drawables come back
        // null.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RateView, defStyleAttr, 0);
        normalTextColor = ta.getColor(3, 0xff000000);
        selectedTextColor = ta.getColor(4, 0xffff0000);
        mFirstText = ta.getString(0);
        mSecondText = ta.getString(1);
        mThirdText = ta.getString(2);
        normalBackgroud = ta.getDrawable(5);
        selectedBackgroud = ta.getDrawable(6);
        // recycle follows the last read, and the TypedArray must not be used after it.
        ta.recycle();
    }

    /**
     * By the time this runs the inflated children are attached, so their ids can be looked up
     * here.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        mTvRateFirst = (TextView) findViewById(R.id.mTvRateFirst);
        mTvRateSecond = (TextView) findViewById(R.id.mTvRateSecond);
        mTvRateThird = (TextView) findViewById(R.id.mTvRateThird);

        mRlRateFirst = (RelativeLayout) findViewById(R.id.mRlRateFirst);
        mRlRateSecond = (RelativeLayout) findViewById(R.id.mRlRateSecond);
        mRlRateThird = (RelativeLayout) findViewById(R.id.mRlRateThird);

        mRlRateFirst.setOnClickListener(this);
        mRlRateSecond.setOnClickListener(this);
        mRlRateThird.setOnClickListener(this);
        getmTvRateFirst().setText(mFirstText);
        getmTvRateSecond().setText(mSecondText);
        getmTvRateThired().setText(mThirdText);
        // Paints the starting state, with the first option selected, before any click.
        setFirstTextColorAndDrawable(isFirstselected);
        setSecondTextColorAndDrawable(isSecondselected);
        setThiredTextColorAndDrawable(isThiredselected);
    }

    /**
     * A null text or drawable from a missing attribute passes straight through, and
     * setBackground(null) removes the container's background.
     */
    private void setFirstTextColorAndDrawable(boolean isselected) {
        privateChangeColorAndBackgroud(getmTvRateFirst(), isselected ? selectedTextColor : normalTextColor, getmRlRateFirst(),
                isselected ? selectedBackgroud : normalBackgroud);
    }

    private void setSecondTextColorAndDrawable(boolean isselected) {
        privateChangeColorAndBackgroud(getmTvRateSecond(), isselected ? selectedTextColor : normalTextColor, getmRlRateSecond(),
                isselected ? selectedBackgroud : normalBackgroud);
    }

    private void setThiredTextColorAndDrawable(boolean isselected) {
        privateChangeColorAndBackgroud(getmTvRateThired(), isselected ? selectedTextColor : normalTextColor, getmRlRateThird(),
                isselected ? selectedBackgroud : normalBackgroud);
    }

    /**
     * 改变选择状态
     *
     * @param selectedFlag 所在位置
     * @param msg          文本内容
     * @param toShow
     */
    private void onRateed(int selectedFlag, String msg, boolean toShow) {
        // With no listener set, the selection flags and colors still change and nobody is
        // notified.
        if (this.mOnRateEvent != null) {
            this.mOnRateEvent.onSelectedChanged(selectedFlag, msg, toShow);
        }
    }

    private TextView getmTvRateFirst() {
        return mTvRateFirst;
    }

    private RelativeLayout getmRlRateFirst() {
        return mRlRateFirst;
    }

    private TextView getmTvRateSecond() {
        return this.mTvRateSecond;
    }

    private RelativeLayout getmRlRateSecond() {
        return this.mRlRateSecond;
    }

    private TextView getmTvRateThired() {
        return this.mTvRateThird;
    }

    private RelativeLayout getmRlRateThird() {
        return this.mRlRateThird;
    }

    /**
     * 改变颜色和背景图片
     *
     * @param num        筛选状态
     * @param color      颜色
     * @param backgroud  背景图片
     */
    protected void changeColorAndDrawable(int num, int color, Drawable backgroud) {
        // Unknown num values are ignored.
        if (num == CARFILTER_FIRST) {
            privateChangeColorAndBackgroud(getmTvRateFirst(), color, getmRlRateFirst(), backgroud);
        } else if (num == CARFILTER_SECOND) {
            privateChangeColorAndBackgroud(getmTvRateSecond(), color, getmRlRateSecond(), backgroud);
        } else if (num == CARFILTER_THIRED) {
            privateChangeColorAndBackgroud(getmTvRateThired(), color, getmRlRateThird(), backgroud);
        }
    }

    /**
     * 改变颜色和背景图片
     *
     * @param textView    文本筛选状态
     * @param color       颜色
     * @param mRlRateFrim 筛选view容器
     * @param backgroud   背景图片
     */
    private void privateChangeColorAndBackgroud(TextView textView, int color, RelativeLayout mRlRateFrim, Drawable backgroud) {
        textView.setTextColor(color);
        // setBackground exists only from API 16, so older devices use setBackgroundDrawable, which
        // applies the same drawable.
        if (Build.VERSION.SDK_INT >= 16) {
            mRlRateFrim.setBackground(backgroud);
        } else {
            mRlRateFrim.setBackgroundDrawable(backgroud);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the three containers register this listener, so the default branch is just a guard.
        switch (v.getId()) {
            case R.id.mRlRateFirst:
                firstClicked();
                break;
            case R.id.mRlRateSecond:
                secondClicked();
                break;
            case R.id.mRlRateThird:
                thirdClicked();
                break;
            default:
                break;
        }
    }

    private void firstClicked() {
        // Clicking the option that is already selected does nothing, so the listener hears only
        // real changes and always with selected true. Example: with the second option selected, a
        // click on the first makes the flags true, false, false, calls the listener with 200801,
        // the first text and true, then repaints all three.
        if (!isFirstselected) {
            isFirstselected = !isFirstselected;
            isSecondselected = false;
            isThiredselected = false;
            // The flags are set before this call, so getSelectedIndex already returns the new
            // option inside the callback.
            onRateed(CARFILTER_FIRST, getmTvRateFirst().getText().toString(), isFirstselected);
            changeTheme();
        }

    }

    /**
     * Protected so a subclass can restyle one option. changeTheme calls one setter of each pair
     * for every option.
     */
    protected void setFirstNormalTheme() {
        changeColorAndDrawable(CARFILTER_FIRST, this.normalTextColor, this.normalBackgroud);
    }

    protected void setFirstselectedTheme() {
        changeColorAndDrawable(CARFILTER_FIRST, this.selectedTextColor, this.selectedBackgroud);
    }

    private void secondClicked() {
        if (!isSecondselected) {
            isSecondselected = !isSecondselected;
            isFirstselected = false;
            isThiredselected = false;
            onRateed(CARFILTER_SECOND, getmTvRateSecond().getText().toString(), isSecondselected);
            changeTheme();
        }
    }

    protected void setSecondNormalTheme() {
        changeColorAndDrawable(CARFILTER_SECOND, this.normalTextColor, this.normalBackgroud);
    }

    protected void setSecondselectedTheme() {
        changeColorAndDrawable(CARFILTER_SECOND, this.selectedTextColor, this.selectedBackgroud);
    }

    private void thirdClicked() {
        if (!isThiredselected) {
            isThiredselected = !isThiredselected;
            isFirstselected = false;
            isSecondselected = false;
            onRateed(CARFILTER_THIRED, getmTvRateThired().getText().toString(), isThiredselected);
            changeTheme();
        }
    }

    protected void setThiredNormalTheme() {
        changeColorAndDrawable(CARFILTER_THIRED, this.normalTextColor, this.normalBackgroud);
    }

    protected void setThiredselectedTheme() {
        changeColorAndDrawable(CARFILTER_THIRED, this.selectedTextColor, this.selectedBackgroud);
    }

    /**
     * Repaints all three options from the flags instead of only the two that changed, so any
     * combination of flags is drawn consistently.
     */
    private void changeTheme() {
        if (isFirstselected) {
            setFirstselectedTheme();
        } else {
            setFirstNormalTheme();
        }
        if (isSecondselected) {
            setSecondselectedTheme();
        } else {
            setSecondNormalTheme();
        }
        if (isThiredselected) {
            setThiredselectedTheme();
        } else {
            setThiredNormalTheme();
        }
    }

    /**
     * Checks the flags in the order first, second, third and returns the first one that is true,
     * or -1 after resetNomalTheme. With only the second flag set it returns 2.
     */
    public int getSelectedIndex() {
        return isFirstselected ? 1 : (isSecondselected ? 2 : (isThiredselected ? 3 : -1));
    }

    /**
     * position is a CARFILTER constant such as 200802, not the 1 to 3 index.
     */
    public interface OnRateEvent {
        public void onSelectedChanged(int position, String msg, boolean selected);
    }

    public void setmOnRateEvent(OnRateEvent mOnRateEvent) {
        this.mOnRateEvent = mOnRateEvent;
    }

    /**
     * Changes only the displayed text. mFirstText and the other two keep the XML values, which
     * setRateText(int) restores.
     */
    public void setRateText(int num, @NonNull CharSequence text) {
        if (num == CARFILTER_FIRST) {
            getmTvRateFirst().setText(text);
        } else if (num == CARFILTER_SECOND) {
            getmTvRateSecond().setText(text);
        } else if (num == CARFILTER_THIRED) {
            getmTvRateThired().setText(text);
        }
    }

    public void setRateText(int num) {
        if (num == CARFILTER_FIRST) {
            getmTvRateFirst().setText(this.mFirstText);
        } else if (num == CARFILTER_SECOND) {
            getmTvRateSecond().setText(this.mSecondText);
        } else if (num == CARFILTER_THIRED) {
            getmTvRateThired().setText(this.mThirdText);
        }
    }


    private void privateChangeNum(TextView textView, int numbers) {
        if (numbers > 0) {
            textView.setVisibility(VISIBLE);
            textView.setText(String.valueOf(numbers));
        } else {
            textView.setVisibility(GONE);
            textView.setText(String.valueOf(0));
        }
    }

    /**
     * 重置为默认状态 都未被选中
     */
    public void resetNomalTheme() {

        // The listener is not called. Afterwards every option counts as unselected, so the next
        // click on any of them is treated as a change.
        isThiredselected = false;
        isSecondselected = false;
        isFirstselected = false;
        changeTheme();

    }


}
