/*
 * Implements a title bar that inflates layout_title_bar into itself. Setters show, hide and
 * relabel the back icon, title, attention and settings texts, share area, right text and right
 * icon. Clicks on the back icon, attention text, settings text, share area and right icon all go
 * through one onClick switch to a single CommonTitleCallBackListener. The share area also serves
 * as the right-text button: while mTvRight is visible, its click reports the tag set by
 * setRightText instead of a share click. The listener must be set before any of these views is
 * clicked, because onClick calls it without a null check.
 */
package com.belvavia.buyer.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvavia.buyer.R;

public class CommonTitle extends RelativeLayout implements View.OnClickListener {

    private RelativeLayout mRlTitlePanel;
    private RelativeLayout mRlMiddlePanel;
    private ImageView mIvBack;
    private TextView mTvTitle;
    private TextView mTvAttention;
    private RelativeLayout mRlShare;
    private TextView mTvSettings;

    private ImageView mIvShareIcon;
    private TextView mTvShare;
    private TextView mTvRight;
    private Button mBtnRedTopInTitle;
    private CommonTitleCallBackListener mCommonTitleCallBackListener;
    private ImageView ivRight;

    /**
     * The only constructor takes attributes. The layout is inflated and the children are found
     * before listeners are attached, because initListener uses the views that initView looks up.
     */
    public CommonTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this);
        setBackgroundColor(getResources().getColor(R.color.white));
        initView();
        initListener();
    }

    /**
     * This button is only shown or hidden; onClick has no case for it.
     */
    public void setTopRedBtnShow(boolean isShow) {
        if (isShow){
            mBtnRedTopInTitle.setVisibility(VISIBLE);
        }else {
            mBtnRedTopInTitle.setVisibility(GONE);
        }
    }

    private void initView() {

        mRlTitlePanel = (RelativeLayout) findViewById(R.id.mRlTitlePanel);
        mRlMiddlePanel = (RelativeLayout) findViewById(R.id.mRlMiddlePanel);
        mIvBack = (ImageView) findViewById(R.id.mIvBack);
        mTvTitle = (TextView) findViewById(R.id.mTvTitle);
        mTvAttention = (TextView) findViewById(R.id.mTvAttention);

        mIvShareIcon = (ImageView) findViewById(R.id.mIvShareIcon);
        mTvShare = (TextView) findViewById(R.id.mTvShare);
        mTvRight = (TextView) findViewById(R.id.mTvRight);

        mTvSettings = (TextView) findViewById(R.id.mTvSettings);

        mRlShare = (RelativeLayout) findViewById(R.id.mRlShare);

        mBtnRedTopInTitle = (Button) findViewById(R.id.mBtnRedTopInTitle);
        ivRight = (ImageView) findViewById(R.id.iv_right);
    }

    /**
     * Five views get this click handler. Clicks meant for the right text are handled through the
     * mRlShare case.
     */
    private void initListener() {
        mIvBack.setOnClickListener(this);
        mTvAttention.setOnClickListener(this);
        mTvSettings.setOnClickListener(this);
        mRlShare.setOnClickListener(this);
        ivRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        switch (vId) {
            case R.id.mIvBack:
                mCommonTitleCallBackListener.btnBackOnClick();
                break;
            case R.id.mTvAttention:
                mCommonTitleCallBackListener.btnAttentionOnClick();
                break;
            case R.id.mRlShare:
                // For example, after setRightText("Done", "save") a click reports
                // btnRightOnClick("save"). After setRightTextHide the same area reports
                // btnShareOnClick again.
                if (mTvRight.getVisibility() == View.GONE) {
                    mCommonTitleCallBackListener.btnShareOnClick();
                } else {
                    // The tag is the string passed to setRightText; its toString becomes the id
                    // the listener receives.
                    mCommonTitleCallBackListener.btnRightOnClick(mTvRight.getTag().toString());
                }
                break;
            case R.id.mTvSettings:
                mCommonTitleCallBackListener.btnSettingsOnClick();
                break;
            case R.id.iv_right:
                // The icon reports an empty id, which separates it from a tagged right text.
                mCommonTitleCallBackListener.btnRightOnClick("");
                break;
        }

    }

    public void setTitle(String text) {
        mTvTitle.setText(text);
    }

    public void setTitle(int id) {
        mTvTitle.setText(id);
    }

    public void setTitleBackgroudColor(int color) {
        mRlTitlePanel.setBackgroundColor(color);
    }

    public void setVisibilitySettings(boolean bool) {
        if (bool) {
            mTvSettings.setVisibility(VISIBLE);
        } else {
            mTvSettings.setVisibility(GONE);
        }
    }

    public void setVisibilityShare(boolean bool) {
        if (bool) {
            mIvShareIcon.setVisibility(VISIBLE);
            mTvShare.setVisibility(VISIBLE);
            // Showing the share area always resets the icon to crm_detail_share.
            mIvShareIcon.setImageResource(R.mipmap.crm_detail_share);
        } else {
            mIvShareIcon.setVisibility(GONE);
            mTvShare.setVisibility(GONE);
        }
    }

    public void setImgRight(int iconId) {
        ivRight.setVisibility(VISIBLE);
        ivRight.setImageResource(iconId);
    }

    public void setShareText(String str) {
        mTvShare.setText(str);
    }

    /**
     * Shows the right text and hides the share icon and text. Because mTvRight stays visible
     * afterward, share-area clicks keep reporting the tag until setRightTextHide is called.
     */
    public void setRightText(String str, String tag) {
        mTvRight.setVisibility(VISIBLE);

        mTvRight.setText(str);
        mTvRight.setTag(tag);
        mIvShareIcon.setVisibility(GONE);
        mTvShare.setVisibility(GONE);
    }

    public void setRightTextHide() {
        mTvRight.setVisibility(GONE);
    }

    public void setVisibilityAttention(boolean bool) {
        if (bool) {
            mTvAttention.setVisibility(VISIBLE);
        } else {
            mTvAttention.setVisibility(GONE);
        }
    }

    public void setVisibilityBack(boolean bool) {
        if (bool) {
            mIvBack.setVisibility(VISIBLE);
        } else {
            mIvBack.setVisibility(GONE);
        }
    }

    public void setTextAttention(String text) {
        mTvAttention.setText(text);
    }

    public void setTextAttention(String text, int bgID) {
        mTvAttention.setText(text);
        mTvAttention.setBackgroundResource(bgID);
    }

    public void setAttentionBg(int id) {
        mTvAttention.setBackgroundResource(id);
    }

    public void setTextSettings(String text) {
        mTvSettings.setText(text);
    }

    public void cancelSettingsDrawable() {
        mTvSettings.setCompoundDrawables(null, null, null, null);
    }

    public void setSettingsDrawable(int id) {
        // The resource goes on the right with its intrinsic size; passing 0 clears that slot.
        mTvSettings.setCompoundDrawablesWithIntrinsicBounds(0, 0, id, 0);
    }

    public void setSettingsDrawableRightUp() {
        Drawable arrowUp = getResources().getDrawable(R.mipmap.setting_arrow_up);
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's minimum size first.
        arrowUp.setBounds(0, 0, arrowUp.getMinimumWidth(), arrowUp.getMinimumHeight());
        mTvSettings.setCompoundDrawables(null, null, arrowUp, null);
    }

    public void setSettingsDrawableRightDown() {
        Drawable arrowDown = getResources().getDrawable(R.mipmap.setting_arrow_down);
        arrowDown.setBounds(0, 0, arrowDown.getMinimumWidth(), arrowDown.getMinimumHeight());
        mTvSettings.setCompoundDrawables(null, null, arrowDown, null);
    }

    public void setCommonTitleCallBackListener(CommonTitleCallBackListener commonTitleCallBackListener) {
        this.mCommonTitleCallBackListener = commonTitleCallBackListener;
    }

    public interface CommonTitleCallBackListener {

        void btnBackOnClick();

        void btnShareOnClick();

        void btnAttentionOnClick();

        void btnSettingsOnClick();

        /**
         * btnId is the tag given to setRightText, or an empty string when the right icon was
         * clicked.
         */
        void btnRightOnClick(String btnId);
    }
}
