/*
 * Draws a bar of three tappable filter slots, each with a label, a count badge and a right-side
 * drawable whose look switches between a normal and a showing style. The labels, both text colors
 * and both drawables come from the CarFilterAttr styled attributes read in the constructor;
 * onFinishInflate then binds the child views and applies the normal look. A tap on a slot flips
 * that slot's showing flag, clears the other two, tells the OnFilterEvent listener and repaints
 * all three slots through changeTheme, so at most one slot is in the showing style after any tap.
 * Callers address slots with the CARFILTER_* codes, and any other code is ignored.
 */
package com.belvavia.buyer.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvavia.buyer.R;

public class FilterView extends RelativeLayout implements IFilter,View.OnClickListener{
	
	private TextView mTvFilterFirst;
	private TextView mTvFilterSecond;
	private TextView mTvFilterThired;
	private TextView mTvFilterNumFirst;
	private TextView mTvFilterNumSecond;
	private TextView mTvFilterNumThired;
	RelativeLayout mLlBrandFilter;
	RelativeLayout mLlConditionFilter;
	RelativeLayout mLlSortFilter;
	/**
	 * Showing flags for the three slots; each click handler leaves at most one of them true, and
	 * changeTheme reads all three to paint the slots.
	 */
	private boolean isFirstShowing = false;
	private boolean isSecondShowing = false;
	private boolean isThiredShowing = false;

	private int normalTextColor;
	private int showingTextColor;
	/**
	 * Right-hand drawables for the two styles; their bounds are set once in the constructor so
	 * that setCompoundDrawables can draw them.
	 */
	private Drawable normalDrawableRight;
	private Drawable showingDrawableRight;

	/**
	 * Last counts passed to setFilterNum for each slot, kept alongside what the badges show.
	 */
	private int mFirstNum;
	private int mSecondNum;
	private int mThiredNum;
	/**
	 * Labels read from the styled attributes; setFilterText(int) puts these back after a caller
	 * has replaced a label.
	 */
	private String mFirstText;
	private String mSecondText;
	private String mThiredText;

	public void setmOnFilterEvent(OnFilterEvent mOnFilterEvent) {
		this.mOnFilterEvent = mOnFilterEvent;
	}

	private OnFilterEvent mOnFilterEvent;

	/**
	 * Receives the slot code, the slot's current label and the new showing state after each tap.
	 */
	public interface OnFilterEvent{
		public void onFilterComplete(int flag,String name,boolean toShow);
	}

	/**
	 * Slot codes accepted by every position-based method; a value that matches none of them makes
	 * those methods do nothing.
	 */
	public static final int CARFILTER_FIRST = 200801;
	public static final int CARFILTER_SECOND = 200802;
	public static final int CARFILTER_THIRED = 200803;

	/**
	 * Changes only the visible label, not the stored attribute text, so setFilterText(int) can
	 * still restore the original.
	 */
	@Override
	public void setFilterText(int position, @NonNull CharSequence charSequence) {
		if (position==CARFILTER_FIRST)
			getmTvFilterFirst().setText(charSequence);
		else if  (position==CARFILTER_SECOND)
			getmTvFilterSecond().setText(charSequence);
		else if  (position==CARFILTER_THIRED)
			getmTvFilterThired().setText(charSequence);
	}

	@Override
	public void setFilterText(int position) {
		if (position==CARFILTER_FIRST)
			getmTvFilterFirst().setText(mFirstText);
		else if  (position==CARFILTER_SECOND)
			getmTvFilterSecond().setText(mSecondText);
		else if  (position==CARFILTER_THIRED)
			getmTvFilterThired().setText(mThiredText);
	}

	/**
	 * Stores the count and updates that slot's badge; for example 5 shows a visible badge reading
	 * 5, while 0 or -2 hides it.
	 */
	@Override
	public void setFilterNum(int position, int num) {
		if (position==CARFILTER_FIRST){
			mFirstNum = num;
			privateChangeNum(mTvFilterNumFirst,mFirstNum);
		}
		else if  (position==CARFILTER_SECOND){
			mSecondNum = num;
			privateChangeNum(mTvFilterNumSecond,mSecondNum);
		}
		else if  (position==CARFILTER_THIRED){
			mThiredNum = num;
			privateChangeNum(mTvFilterNumThired,mThiredNum);
		}
	}

	private void privateChangeNum(TextView textView,int num){
		// A count of zero or below hides the badge and sets its text to 0 rather than to the value
		// that was passed.
		if (num>0){
			textView.setVisibility(VISIBLE);
			textView.setText(String.valueOf(num));
			return;
		}
		textView.setVisibility(GONE);
		textView.setText(String.valueOf(0));
	}

	/**
	 * Clears all three showing flags and repaints, leaving every slot in the normal style; the
	 * listener is not called.
	 */
	@Override
	public void resetNomalTheme() {
		isThiredShowing=false;
		isSecondShowing=false;
		isFirstShowing=false;
		changeTheme();
	}

	private TextView getmTvFilterFirst(){
		return mTvFilterFirst;
	}

	private TextView getmTvFilterSecond(){
		return mTvFilterSecond;
	}

	private TextView getmTvFilterThired(){
		return mTvFilterThired;
	}


	public FilterView(Context context) {
		super(context);
	}

	public FilterView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FilterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Attaches the children of view_filter to this layout; initViews looks them up later.
		LayoutInflater.from(context).inflate(R.layout.view_filter, this, true);
		// Attribute indices: 0 to 2 are the slot labels, 3 and 4 the normal and showing text
		// colors (black and red by default), 5 and 6 the normal and showing right drawables.
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.CarFilterAttr, defStyle, 0);
		normalTextColor = a.getColor(3, Color.BLACK);
		showingTextColor = a.getColor(4, Color.RED);
		normalDrawableRight = a.getDrawable(5);
		showingDrawableRight = a.getDrawable(6);
		// setCompoundDrawables draws with the drawable's current bounds, so they are set to the
		// intrinsic size here; without this the drawables would draw at zero size.
		normalDrawableRight.setBounds(0, 0, normalDrawableRight.getIntrinsicWidth(), normalDrawableRight.getIntrinsicHeight());
		showingDrawableRight.setBounds(0, 0, showingDrawableRight.getIntrinsicWidth(), showingDrawableRight.getIntrinsicHeight());
		mFirstText = a.getString(0);
		mSecondText = a.getString(1);
		mThiredText = a.getString(2);
		// Returns the TypedArray to the framework once every value has been copied out.
		a.recycle();
	}

	/**
	 * Runs after this view has been inflated from XML, which is after the constructor has attached
	 * the children, so initViews can find them.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initViews();
	}

	private void initViews(){
		mTvFilterFirst=(TextView)findViewById(R.id.mTvFilterFirst);
		mTvFilterSecond=(TextView)findViewById(R.id.mTvFilterSecond);
		mTvFilterThired=(TextView)findViewById(R.id.mTvFilterThired);
		mTvFilterNumFirst=(TextView)findViewById(R.id.mTvFilterNumFirst);
		mTvFilterNumSecond=(TextView)findViewById(R.id.mTvFilterNumSecond);
		mTvFilterNumThired=(TextView)findViewById(R.id.mTvFilterNumThired);
		mLlBrandFilter=(RelativeLayout)findViewById(R.id.mLlFilterFirst);
		// Clicks on all three slot containers arrive at onClick, which routes them by view id.
		mLlBrandFilter.setOnClickListener(this);
		mLlConditionFilter=(RelativeLayout)findViewById(R.id.mLlFilterSecond);
		mLlConditionFilter.setOnClickListener(this);
		mLlSortFilter=(RelativeLayout)findViewById(R.id.mLlFilterThired);
		mLlSortFilter.setOnClickListener(this);

		getmTvFilterFirst().setText(mFirstText);
		getmTvFilterSecond().setText(mSecondText);
		getmTvFilterThired().setText(mThiredText);
		// All flags are still false here, so every slot starts in the normal color with the normal
		// drawable.
		setFirstTextColorAndDrawable(isFirstShowing);
		setSecondTextColorAndDrawable(isSecondShowing);
		setThiredTextColorAndDrawable(isThiredShowing);
	}

	private void setFirstTextColorAndDrawable(boolean isShowing){
		privateChangeColorAndDrawable(getmTvFilterFirst(),isShowing ? showingTextColor : normalTextColor,null,null,isShowing ? showingDrawableRight : normalDrawableRight,null);
	}
	private void setSecondTextColorAndDrawable(boolean isShowing){
		privateChangeColorAndDrawable(getmTvFilterSecond(), isShowing ? showingTextColor : normalTextColor, null, null, isShowing ? showingDrawableRight : normalDrawableRight, null);
	}
	private void setThiredTextColorAndDrawable(boolean isShowing){
		privateChangeColorAndDrawable(getmTvFilterThired(),isShowing ? showingTextColor : normalTextColor,null,null,isShowing ? showingDrawableRight : normalDrawableRight,null);
	}

	/**
	 * Forwards a tap to the listener if one is set; with no listener the tap still toggles the
	 * slot's look.
	 */
	private void onFiltered(int position,String name,boolean show){
		if (mOnFilterEvent != null)
			mOnFilterEvent.onFilterComplete(position,name,show);
	}


	/**
	 *  通用改变textview的颜色及左上右下图片
	 * @param position 筛选项编号（CARFILTER_*）
	 * @param color
	 * @param left 为null时不显示图片
	 * @param top
	 * @param right
	 * @param bottom
	 */
	protected void changeColorAndDrawable(int position,int color, @Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom){
		if (position==CARFILTER_FIRST)
			privateChangeColorAndDrawable(getmTvFilterFirst(), color, left, top, right, bottom);
		else if  (position==CARFILTER_SECOND)
			privateChangeColorAndDrawable(getmTvFilterSecond(),color,left,top,right,bottom);
		else if  (position==CARFILTER_THIRED)
			privateChangeColorAndDrawable(getmTvFilterThired(),color,left,top,right,bottom);
	}


	/**
	 * Passing null for a side removes any drawable there, so the themes clear the left, top and
	 * bottom sides and set only the right one.
	 */
	private void privateChangeColorAndDrawable(TextView textView,int color, @Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom){
		textView.setTextColor(color);
		textView.setCompoundDrawables(left, top, right, bottom);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.mLlFilterFirst:{
				firstClicked();
			} break;
			case R.id.mLlFilterSecond:{
				secondClicked();
			} break;
			case R.id.mLlFilterThired:{
				thiredClicked();
			} break;
		}
	}

	/**
	 * Example: with the second slot showing, a tap here sets first to true and second to false,
	 * reports (CARFILTER_FIRST, label, true), then repaints; a second tap reports false and
	 * returns every slot to normal.
	 */
	private void firstClicked(){
		isFirstShowing=!isFirstShowing;
		isSecondShowing=false;
		isThiredShowing=false;
		// The listener runs before changeTheme, so during the callback the flags already hold the
		// new state while the slots still show the previous style.
		onFiltered(CARFILTER_FIRST, (getmTvFilterFirst()).getText().toString(), isFirstShowing);
		changeTheme();
	}

	protected void setFirstNormalTheme(){
		changeColorAndDrawable(CARFILTER_FIRST,normalTextColor,null,null,normalDrawableRight,null);
	}
	protected void setFirstShowingTheme(){
		changeColorAndDrawable(CARFILTER_FIRST,showingTextColor,null,null,showingDrawableRight,null);
	}

	private void secondClicked(){
		isSecondShowing=!isSecondShowing;
		isFirstShowing=false;
		isThiredShowing=false;
		onFiltered(CARFILTER_SECOND, (getmTvFilterSecond()).getText().toString(), isSecondShowing);
		changeTheme();
	}

	protected void setSecondNormalTheme(){
		changeColorAndDrawable(CARFILTER_SECOND,normalTextColor,null,null,normalDrawableRight,null);
	}
	protected void setSecondShowingTheme(){
		changeColorAndDrawable(CARFILTER_SECOND,showingTextColor,null,null,showingDrawableRight,null);
	}

	private void thiredClicked(){
		isThiredShowing=!isThiredShowing;
		isFirstShowing=false;
		isSecondShowing=false;
		onFiltered(CARFILTER_THIRED, (getmTvFilterThired()).getText().toString(), isThiredShowing);
		changeTheme();
	}

	protected void setThiredNormalTheme(){
		changeColorAndDrawable(CARFILTER_THIRED,normalTextColor,null,null,normalDrawableRight,null);
	}
	protected void setThiredShowingTheme(){
		changeColorAndDrawable(CARFILTER_THIRED,showingTextColor,null,null,showingDrawableRight,null);
	}

	/**
	 * Repaints every slot from its flag, not only the tapped one, so a slot that another tap
	 * cleared also goes back to the normal style.
	 */
	private void changeTheme(){
		if (isFirstShowing)
			setFirstShowingTheme();
		else
			setFirstNormalTheme();
		if (isSecondShowing)
			setSecondShowingTheme();
		else
			setSecondNormalTheme();
		if (isThiredShowing)
			setThiredShowingTheme();
		else
			setThiredNormalTheme();
	}
}
