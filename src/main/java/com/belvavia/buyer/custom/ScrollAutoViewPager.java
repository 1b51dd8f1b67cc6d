/*
 * Banner view that combines a ViewPager of remote images, a row of page dots and a Handler-driven
 * timer. setImageResources rebuilds the dots and the adapter, and the page-change listener keeps
 * the dots in step with the current page. The timer moves one page forward per run. Callers start
 * it with startImageTimerTask after setting the images; a touch or detaching stops it, and the end
 * of a touch restarts it.
 */
package com.belvavia.buyer.custom;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvavia.buyer.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动轮播的图片广告：图片按地址加载，每3秒翻一页，最后一页之后回到第一页；下方圆点指示当前页。
 * 触摸时暂停轮播，抬起后继续。stype 1 用 banner_dian 圆点，其他值用首页圆点。
 */
public class ScrollAutoViewPager extends LinearLayout {

    private static final int CYCLE_DELAY = 3000;

    private ViewPager mAdvPager;
    private LinearLayout mGroup;
    /**
     * Starts empty, so updateDots does nothing before any images are set.
     */
    private ImageView[] mDots = new ImageView[0];
    private List<String> mImageUrls = new ArrayList<>();
    private ScrollAutoViewListener mListener;
    private DisplayImageOptions mOptions;
    private int stype = 0;
    private boolean isAutoCycle = true;

    private final Handler mHandler = new Handler();
    /**
     * Each run schedules the next one, so a single pending post drives the cycle. With fewer than
     * two images it neither advances nor reschedules, and once isAutoCycle is false the chain ends
     * after the current run.
     */
    private final Runnable mImageTimerTask = new Runnable() {
        @Override
        public void run() {
            int count = mImageUrls.size();
            if (count > 1) {
                // Wraps after the last page: with 3 images and page 2 showing, (2 + 1) % 3 = 0.
                mAdvPager.setCurrentItem((mAdvPager.getCurrentItem() + 1) % count);
                if (isAutoCycle) {
                    mHandler.postDelayed(this, CYCLE_DELAY);
                }
            }
        }
    };

    public ScrollAutoViewPager(Context context) {
        this(context, null);
    }

    public ScrollAutoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_cycle, this);
        mAdvPager = (ViewPager) findViewById(R.id.adv_pager);
        mGroup = (LinearLayout) findViewById(R.id.viewGroup);
        mAdvPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots(position);
            }
        });
        mOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.banner_logo)
                .showImageForEmptyUri(R.mipmap.banner_logo)
                .showImageOnFail(R.mipmap.banner_logo)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    public void setAutoCycle(boolean isAutoCycle) {
        this.isAutoCycle = isAutoCycle;
    }

    /**
     * Shows one page per address and starts at the first one. A click on a page hands its index
     * in imageUrls to the listener.
     */
    public void setImageResources(List<String> imageUrls, ScrollAutoViewListener listener, int stype) {
        this.stype = stype;
        mListener = listener;
        // The list is copied, so later changes to the caller's list do not reach the adapter.
        mImageUrls = new ArrayList<>(imageUrls);
        mGroup.removeAllViews();
        mDots = new ImageView[mImageUrls.size()];
        for (int i = 0; i < mDots.length; i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // A 30 px left margin separates the dots.
            params.leftMargin = 30;
            dot.setLayoutParams(params);
            mDots[i] = dot;
            mGroup.addView(dot);
        }
        // 只有一张图时不显示圆点
        mGroup.setVisibility(mDots.length > 1 ? VISIBLE : GONE);
        mAdvPager.setAdapter(new ImagePagerAdapter());
        mAdvPager.setCurrentItem(0);
        updateDots(0);
    }

    private void updateDots(int position) {
        for (int i = 0; i < mDots.length; i++) {
            boolean selected = i == position;
            if (stype == 1) {
                mDots[i].setBackgroundResource(selected ? R.mipmap.banner_dian_focus : R.mipmap.banner_dian_blur);
            } else {
                mDots[i].setBackgroundResource(selected ? R.mipmap.home_selected_circle : R.mipmap.home_normal_circle);
            }
        }
    }

    /**
     * 开始轮播
     */
    public void startImageTimerTask() {
        // Removing the pending post first keeps a second chain from starting when start is called
        // while one is already waiting.
        stopImageTimerTask();
        if (isAutoCycle) {
            mHandler.postDelayed(mImageTimerTask, CYCLE_DELAY);
        }
    }

    /**
     * 停止轮播
     */
    public void stopImageTimerTask() {
        mHandler.removeCallbacks(mImageTimerTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Pausing on the down event keeps a timed page change from fighting the user's swipe; up
        // or cancel restarts the full 3 second wait.
        if (action == MotionEvent.ACTION_DOWN) {
            stopImageTimerTask();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startImageTimerTask();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, the Handler would keep posting to a view that is no longer shown.
        stopImageTimerTask();
        super.onDetachedFromWindow();
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The index passed is the position in the list given to setImageResources.
                        mListener.onImageClick(position, imageView);
                    }
                }
            });
            ImageLoader imageLoader = ImageLoader.getInstance();
            // Initialises the shared loader with default settings only if the app has not already
            // done so.
            if (!imageLoader.isInited()) {
                imageLoader.init(ImageLoaderConfiguration.createDefault(getContext().getApplicationContext()));
            }
            imageLoader.displayImage(mImageUrls.get(position), imageView, mOptions);
            // Each page fills the pager. destroyItem removes the same view object returned here,
            // which isViewFromObject compares by identity.
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as changed makes notifyDataSetChanged rebuild all pages instead
            // of keeping old images.
            return POSITION_NONE;
        }
    }

    public interface ScrollAutoViewListener {
        void onImageClick(int position, View imageView);
    }
}
