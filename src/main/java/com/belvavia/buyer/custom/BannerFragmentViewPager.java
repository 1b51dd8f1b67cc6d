/*
 * Shows a list of fragments in a ViewPager, with a row of dot indicators, and can advance
 * automatically every 3 seconds. setFragments builds one dot per fragment and installs a new
 * adapter, and startImageCycle schedules the first timer tick. Each tick advances one page and
 * wraps from the last page to the first. When scrolling settles, the page-change listener
 * schedules the next tick; on selection it recolors the dots and forwards the index to an optional
 * listener. While auto-cycling is enabled, touch events stop the timer, and ACTION_UP schedules it
 * again.
 */
package com.belvavia.buyer.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belvavia.buyer.R;

import java.util.List;

public class BannerFragmentViewPager extends LinearLayout {

    /**
     * Set to true by every stopImageTimerTask call, including the one at the start of
     * startImageTimerTask, and not set back to false anywhere in this class.
     */
    private boolean isStop;
    private LinearLayout mGroup;
    private ViewPager mAdvPager = null;
    private BannerFragmentAdapter mAdvAdapter;
    private ImageView mImageView = null;
    private ImageView[] mImageViews = null;
    private Context mContext;
    /**
     * A value of 1 selects the banner_dian dot images; any other value selects the home circle
     * images.
     */
    public int stype = 1;
    public boolean isAutoCycle = true;//控制是否自动轮播图片

    /**
     * Inflates nothing, so the pager and dot group are set up only by the two-argument
     * constructor.
     */
    public BannerFragmentViewPager(Context context) {
        super(context);
    }

    @SuppressLint("Recycle")
    public BannerFragmentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_cycle, this);
        mAdvPager = (ViewPager) findViewById(R.id.adv_pager);
        mAdvPager.setOnPageChangeListener(new GuidePageChangeListener());
        mGroup = (LinearLayout) findViewById(R.id.viewGroup);
    }

    public void setAutoCycle(boolean isAuroCycle) {
        this.isAutoCycle = isAuroCycle;
    }

    /**
     * 触摸时暂停自动轮播，抬起时重新开始
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent p) {
        // ACTION_UP schedules a new tick. Every other action, including ACTION_CANCEL, stops the
        // timer without scheduling one.
        if (p.getAction() == MotionEvent.ACTION_UP) {
            if (isAutoCycle) {
                startImageTimerTask();//开始自动轮播
            }
        } else {
            if (isAutoCycle) {
                stopImageTimerTask();//触摸停止自动轮播
            }
        }
        // The event still reaches the children, so swiping the pager keeps working while the timer
        // is paused.
        return super.dispatchTouchEvent(p);
    }

    /**
     * Replaces any earlier dots with one dot per fragment, with the first highlighted. An empty
     * list leaves no dots, and onPageSelected then skips its work because the dot array has length
     * 0.
     */
    public void setFragments(FragmentManager fm, List<Fragment> fragments, int stype) {
        this.stype = stype;
        mGroup.removeAllViews();
        int imageCount = fragments.size();
        mImageViews = new ImageView[imageCount];
        for (int i = 0; i < imageCount; i++) {
            mImageView = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 30;
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mImageView.setLayoutParams(params);
            mImageViews[i] = mImageView;
            if (i == 0) {
                if (this.stype == 1) {
                    mImageViews[i].setBackgroundResource(R.mipmap.banner_dian_focus);
                } else {
                    mImageViews[i].setBackgroundResource(R.mipmap.home_selected_circle);
                }
            } else {
                if (this.stype == 1) {
                    mImageViews[i].setBackgroundResource(R.mipmap.banner_dian_blur);
                } else {
                    mImageViews[i].setBackgroundResource(R.mipmap.home_normal_circle);
                }
            }
            mGroup.addView(mImageViews[i]);
        }
        // These RelativeLayout params center the dot row horizontally at the bottom, with a
        // 10-pixel bottom margin.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.alignWithParent = true;
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.bottomMargin = 10;
        mGroup.setLayoutParams(lp);

        // Each call installs a new adapter and shows page 0.
        mAdvAdapter = new BannerFragmentAdapter(fm, fragments);
        mAdvPager.setAdapter(mAdvAdapter);
        mAdvPager.setCurrentItem(0);
    }

    public void startImageCycle() {
        startImageTimerTask();
    }

    /**
     * 暂停轮播
     */
    public void pushImageCycle() {
        stopImageTimerTask();
    }

    /**
     * 开始轮播
     */
    public void startImageTimerTask() {
        // Removes any pending tick first, so repeated starts never leave two ticks queued.
        stopImageTimerTask();
        if (isAutoCycle) {
            mHandler.postDelayed(mImageTimerTask, 3000);
        }
    }

    /**
     * 停止轮播
     */
    public void stopImageTimerTask() {
        // Removes the queued tick from the handler; a tick that is already running is not
        // affected.
        isStop = true;
        mHandler.removeCallbacks(mImageTimerTask);
    }

    /**
     * The handler is created with the constructing thread's looper, so ticks run on that thread.
     */
    private Handler mHandler = new Handler();
    private Runnable mImageTimerTask = new Runnable() {
        @Override
        public void run() {
            if (mImageViews != null) {
                // Each tick advances the page, from the last back to the first. Rescheduling relies
                // on the resulting scroll reaching idle.
                int next = mAdvPager.getCurrentItem() + 1;
                // For example, with 3 pages and the pager on item 2, next becomes 3, which is at
                // least the count, so the pager wraps to item 0.
                if (next >= mAdvAdapter.getCount()) {
                    next = 0;
                }
                mAdvPager.setCurrentItem(next);
                if (!isStop) {
                    if (isAutoCycle) {
                        mHandler.postDelayed(mImageTimerTask, 3000);
                    }
                }
            }
        }
    };

    private final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
            // State 0 is ViewPager's idle state. A new 3-second countdown starts after every
            // settle, including the settle caused by the timer's own setCurrentItem, and this is
            // what keeps the cycle going.
            if (state == 0) {
                startImageTimerTask();
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int pos) {
            if (mImageViews.length != 0) {
                // The modulo keeps the index inside the dot array. Because the adapter has one
                // page per dot, this is pos itself.
                int newPosition = pos % mImageViews.length;
                if (stype == 1) {
                    mImageViews[newPosition].setBackgroundResource(R.mipmap.banner_dian_focus);
                } else {
                    mImageViews[newPosition].setBackgroundResource(R.mipmap.home_selected_circle);
                }
                for (int i = 0; i < mImageViews.length; i++) {
                    if (newPosition != i) {
                        if (stype == 1) {
                            mImageViews[i].setBackgroundResource(R.mipmap.banner_dian_blur);
                        } else {
                            mImageViews[i].setBackgroundResource(R.mipmap.home_normal_circle);
                        }
                    }
                }
                // Reports the dot index only after the dots have been recolored.
                if (listener != null) {
                    listener.onPageSelected(newPosition);
                }
            }
        }
    }

    public void setOnPageSelectedListener(OnPageSelectedListener listener) {
        this.listener = listener;
    }

    OnPageSelectedListener listener;

    public interface OnPageSelectedListener {
        void onPageSelected(int pos);
    }

    public interface ScrollAutoViewListener {
        void onImageClick(int pos, View imageView);
    }


    private class BannerFragmentAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments;

        public BannerFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter builds each fragment's tag from this id. Keying on the
            // fragment's hash lets a new set of fragments get new tags rather than reusing
            // fragments already stored under old positions.
            return mFragments.get(position).hashCode();
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
