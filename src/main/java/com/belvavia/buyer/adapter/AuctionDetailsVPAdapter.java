/*
 * Feeds a ViewPager with ready-made page views. Each page's picture is loaded into its ImageView
 * through the given ImageLoader only when the pager builds that page. The page count follows views
 * alone, while pics and images are read only at positions they also cover.
 */
package com.belvavia.buyer.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvavia.buyer.model.RespGetAuctionDetailPictreUrl;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 拍品详情手续、车况图片的ViewPager适配器
 * <p/>
 * The three lists are kept by reference: views, pics and images must line up by index, and the
 * owner fills and clears them in place.
 */
public class AuctionDetailsVPAdapter extends PagerAdapter {

    private List<View> views;
    private List<RespGetAuctionDetailPictreUrl> pics;
    private List<ImageView> images;
    private ImageLoader imageLoader;

    public AuctionDetailsVPAdapter(List<View> views, List<RespGetAuctionDetailPictreUrl> pics,
                                   List<ImageView> images, ImageLoader imageLoader) {
        this.views = views;
        this.pics = pics;
        this.images = images;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getCount() {
        // A null views list gives an empty pager instead of a crash.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A page view can only have one parent.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        // The picture is loaded when its page is built, so only the pages near the current one
        // load.
        if (position < pics.size() && position < images.size()) {
            imageLoader.displayImage(pics.get(position).getPictureUrl(), images.get(position));
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view. The views list keeps it, so instantiateItem can add it again
        // later and reload its picture.
        container.removeView((View) object);
    }
}
