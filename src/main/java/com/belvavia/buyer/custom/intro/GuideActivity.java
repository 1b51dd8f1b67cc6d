/*
 * Shows a swipeable series of full-screen guide images and leads into the home screen from the
 * last page. The pager adapter builds one centre-cropped ImageView for each entry of GUIDE_IMAGES.
 * A page listener keeps the enter button visible only on the last page. Tapping the button stores
 * the current local version code in shared preferences, then forwards to HomeMainActivity with the
 * extras this activity was started with.
 */
package com.belvavia.buyer.custom.intro;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.HomeMainActivity;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.utils.SharedPreferencesUtil;
import com.belvavia.buyer.utils.UpdateManager;

/**
 * 引导页：首次安装或版本更新后展示，最后一页点击进入首页
 */
public class GuideActivity extends BuyerActivity {

    /**
     * 引导页图片
     */
    private static final int[] GUIDE_IMAGES = {R.mipmap.guide_page_one, R.mipmap.guide_page_two, R.mipmap.guide_page_three};

    ViewPager mVpGuide;
    Button mBtnEnter;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_guide;
    }

    @Override
    protected void initView() {
        super.initView();
        mVpGuide = (ViewPager) findViewById(R.id.mVpGuide);
        mBtnEnter = (Button) findViewById(R.id.mBtnEnter);
        // onPageSelected is not called for the page shown first, so the button's starting
        // visibility is set just below from the image count; with three images the button starts
        // hidden.
        mVpGuide.setAdapter(new GuidePagerAdapter());
        // 只有最后一页显示进入按钮
        mBtnEnter.setVisibility(GUIDE_IMAGES.length == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mVpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three images only position 2 shows the button, and paging back hides it
                // again.
                mBtnEnter.setVisibility(position == GUIDE_IMAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        mBtnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterHome();
            }
        });
    }

    /**
     * 记录当前版本，下次启动不再展示引导页，然后进入首页（带上传入的参数）
     */
    private void enterHome() {
        int versionCode = UpdateManager.getInstance(getApplicationContext()).getLocalVerCode();
        // Saved before forwarding, so the value under Config.APP_VERSION already matches the
        // installed version on the next start.
        SharedPreferencesUtil.getInstance(getApplicationContext()).saveInteger(Config.APP_VERSION, versionCode);
        forward(GuideActivity.this, HomeMainActivity.class, true, getIntent().getExtras());
    }

    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return GUIDE_IMAGES.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the ImageView returned by instantiateItem, so an identity
            // comparison matches a page to its view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(GuideActivity.this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(GUIDE_IMAGES[position]);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same ImageView that instantiateItem added, so the container holds only
            // the pages the pager keeps.
            container.removeView((View) object);
        }
    }
}
