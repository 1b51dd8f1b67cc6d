/*
 * Full-screen image browser: a ViewPager shows one zoomable ImageView per URL from the intent. A
 * page indicator and description follow the selected page. initData reads the extras, guards
 * against a missing array or a bad start index, and installs the adapter. Each adapter page loads
 * its image through ImageLoader and refits the zoom once the bitmap arrives. The activity
 * registers itself in a static field of AuctionDetailsFragmentActivity and clears it on destroy.
 */
package com.belvavia.buyer.custom.imgzoom.img;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.custom.imgzoom.photoview.PhotoViewAttacher;
import com.belvavia.buyer.fragment.AuctionDetailsFragmentActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 图片查看：左右滑动浏览，可缩放
 * 参数：image_urls 图片地址数组，image_descriptions 图片说明数组，image_index 初始位置
 */
public class ImagePagerActivity extends BuyerActivity {

    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_DESCRIPTIONS = "image_descriptions";
    public static final String EXTRA_IMAGE_INDEX = "image_index";

    ViewPager mVpImage;
    TextView mTvIndicator;
    TextView mTvDescription;

    private String[] urls;
    private String[] descriptions;
    private DisplayImageOptions options;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_image_pager;
    }

    @Override
    protected void initView() {
        super.initView();
        if (mCommonTitle != null) {
            mCommonTitle.setTitle("查看图片");
        }
        mVpImage = (ViewPager) findViewById(R.id.mVpImage);
        mTvIndicator = (TextView) findViewById(R.id.mTvIndicator);
        mTvDescription = (TextView) findViewById(R.id.mTvDescription);
        // 拍品详情页跳到下一拍品时会关闭本页
        AuctionDetailsFragmentActivity.imagePagerActivity = this;
    }

    @Override
    protected void initListener() {
        super.initListener();
        mVpImage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPageInfo(position);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // A null descriptions array is kept as null; showPageInfo then shows no description.
        urls = getIntent().getStringArrayExtra(EXTRA_IMAGE_URLS);
        descriptions = getIntent().getStringArrayExtra(EXTRA_IMAGE_DESCRIPTIONS);
        if (urls == null) {
            // Missing URLs become an empty array, so the adapter count is 0 and showPageInfo
            // clears both texts.
            urls = new String[0];
        }
        int index = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        // 只有一张主图时，传入的位置可能超出范围
        if (index < 0 || index >= urls.length) {
            index = 0;
        }
        // Both an empty URI and a failed load show the same default image, and loaded images are
        // cached in memory and on disk.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.auction_details_default_diagram)
                .showImageOnFail(R.mipmap.auction_details_default_diagram)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        mVpImage.setAdapter(new ImagePagerAdapter());
        // setCurrentItem on a freshly set adapter does not necessarily fire onPageSelected, so the
        // first page's indicator and description are set explicitly.
        mVpImage.setCurrentItem(index);
        showPageInfo(index);
    }

    private void showPageInfo(int position) {
        if (urls.length == 0) {
            mTvIndicator.setText("");
            mTvDescription.setText("");
            return;
        }
        // Positions count from 0 but are shown from 1, so position 2 of 5 images reads "3/5".
        mTvIndicator.setText((position + 1) + "/" + urls.length);
        // A descriptions array that is shorter than urls, or a null entry, shows an empty
        // description.
        if (descriptions != null && position < descriptions.length && descriptions[position] != null) {
            mTvDescription.setText(descriptions[position]);
        } else {
            mTvDescription.setText("");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is cleared only if it still points at this instance, so a newer viewer's
        // registration is not wiped.
        if (AuctionDetailsFragmentActivity.imagePagerActivity == this) {
            AuctionDetailsFragmentActivity.imagePagerActivity = null;
        }
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its ImageView itself, so identity comparison matches a page to
            // its view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImagePagerActivity.this);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The attacher is created before the bitmap arrives and refits itself in
            // onLoadingComplete. A failed load gets no refit call here.
            final PhotoViewAttacher attacher = new PhotoViewAttacher(imageView);
            ImageLoader.getInstance().displayImage(urls[position], imageView, options, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    attacher.update();
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
