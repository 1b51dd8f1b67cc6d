/*
 * Shows the top of a direct-auction detail page: a main car photo, a condition-picture pager that
 * can replace it, title and state text, and a connection-signal icon. The owning code calls
 * initSetData with picture lists and the detail model. That call stores the model, fills the text
 * views, loads the first car picture, and builds one ImageView page for each condition picture.
 * Button clicks copy the chosen picture list into pics and set imgQuantity, which fillImage and
 * onPageSelected read to label the current page. Picture taps open ImagePagerActivity with URL and
 * title arrays, while refreshState and mTvclose update the state line and signal icon from later
 * events.
 */
package com.belvavia.buyer.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.adapter.AuctionDetailsVPAdapter;
import com.belvavia.buyer.custom.imgzoom.img.ImagePagerActivity;
import com.belvavia.buyer.fragment.base.BuyerFragment;
import com.belvavia.buyer.model.DirectRespBidding;
import com.belvavia.buyer.model.DirectRespondModel;
import com.belvavia.buyer.model.RespGetAuctionDetailPictreUrl;
import com.belvavia.buyer.model.RespLogin;
import com.belvavia.buyer.utils.GsonUtils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 拍卖详情页上部分，详细拍卖信息显示
 */
public class DirectAuctionDetailsHeadInfoFragment extends BuyerFragment implements
        View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * One-slot arrays holding the main picture's URL and title; initSetData fills them from the
     * first car picture and a tap on the main image sends them as extras, each slot being an empty
     * string until then.
     */
    public String[] dominanceGraphUrl = {""};
    public String[] dominanceGraphName = {""};
    @Bind(R.id.mLlHeadInfo)
    public LinearLayout mLlHeadInfo;
    @Bind(R.id.mFlMainImg)
    public FrameLayout mFlMainImg;
    @Bind(R.id.mIVMainMap)
    public ImageView mIVMainMap;
    @Bind(R.id.mFlAuxiliaryGraph)
    public FrameLayout mFlAuxiliaryGraph;
    @Bind(R.id.mBtnMainImgProcedures)
    public Button mBtnMainImgProcedures;
    @Bind(R.id.mBtnMainImgCarCondition)
    public Button mBtnMainImgCarCondition;
    @Bind(R.id.mBtnMainImgToConfigure)
    public Button mBtnMainImgToConfigure;
    @Bind(R.id.mBtnBackMainImg)
    public Button mBtnBackMainImg;
    @Bind(R.id.mTvAuxiliaryGraphDescription)
    public TextView mTvAuxiliaryGraphDescription;
    @Bind(R.id.mTvAuxiliaryGraphNumber)
    public TextView mTvAuxiliaryGraphNumber;
    @Bind(R.id.mVpAuxiliaryGraphProcedures)
    public ViewPager mVpAuxiliaryGraphProcedures;
    @Bind(R.id.mVpAuxiliaryGraphCarCondition)
    public ViewPager mVpAuxiliaryGraphCarCondition;
    @Bind(R.id.mTvAuctionTitle)
    public TextView mTvAuctionTitle;
    @Bind(R.id.mTvLisenceNoORregisterDate)
    public TextView mTvLisenceNoORregisterDate;
    @Bind(R.id.mTvCarColor)
    public TextView mTvCarColor;
    @Bind(R.id.mTvAgentPrice)
    public TextView mTvAgentPrice;
    @Bind(R.id.mTvAgentTime)
    public TextView mTvAgentTime;
    @Bind(R.id.mTvCoupon)
    public TextView mTvCoupon;
    @Bind(R.id.mLlBond)
    public LinearLayout mLlBond;
    @Bind(R.id.mTvBond)
    public TextView mTvBond;
    @Bind(R.id.mTvdiscount)
    public TextView mTvdiscount;
    @Bind(R.id.mTvGoldenCount)
    public TextView mTvGoldenCount;
    @Bind(R.id.mTvZhekou)
    public TextView mTvZhekou;
    @Bind(R.id.mLlHitTheCar)
    public LinearLayout mLlHitTheCar;
    /**
     * Package-private unlike its neighbours; the generated binder in this package can still assign
     * it.
     */
    @Bind(R.id.mTvTitleState)
    TextView mTvTitleState;
    /**
     * Despite the prefix this is an ImageView; mTvclose and the animation methods change its
     * background to show the connection state.
     */
    @Bind(R.id.mTvsocket)
    public ImageView mTvsocket;
    @Bind(R.id.mTvHitTheCar)
    public TextView mTvHitTheCar;
    /**
     * Last bidding message parsed by refreshState; null until refreshState first runs.
     */
    public DirectRespBidding respBidding;
    DisplayImageOptions defaultOptions;
    /**
     * Detail model stored by initSetData; initTitleState and refreshState dereference it, so
     * initSetData must run before either.
     */
    DirectRespondModel respGetAuctionDetail;
    /**
     * Pager pages, the ImageViews inside them, and the adapter built over both; initVP appends to
     * the very list objects that were passed to the adapter's constructor.
     */
    private ArrayList<View> VpAuxiliaryGraphCarConditionViews;
    private ArrayList<ImageView> VpAuxiliaryGraphCarConditionViewsImgeView;
    private AuctionDetailsVPAdapter VpAuxiliaryGraphCarConditionAdapter;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    String MarkUrl = "";
    private List<RespGetAuctionDetailPictreUrl> picsOne = new ArrayList<RespGetAuctionDetailPictreUrl>();
    /**
     * Condition pictures; initSetData replaces its contents, and it is the list handed to the
     * adapter in initData.
     */
    private List<RespGetAuctionDetailPictreUrl>
            picsTwo = new ArrayList<RespGetAuctionDetailPictreUrl>();
    /**
     * The list currently shown in the picture frame; button clicks replace its contents and
     * onPageSelected indexes it by page position.
     */
    private List<RespGetAuctionDetailPictreUrl>
            pics = new ArrayList<RespGetAuctionDetailPictreUrl>();
    /**
     * Size of the list last chosen by a button, used as the total in the page label.
     */
    private int imgQuantity = 0;
    /**
     * Running count of ImageViews created by initVP across all calls; it is never reset, so the
     * ids derived from it differ between calls.
     */
    private int Quantity = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.direct_fgm_auction_details_head_info;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Registers this fragment for six views, but onClick has cases only for the main image and
        // three of the buttons; clicks on mBtnMainImgToConfigure and mLlHitTheCar fall through the
        // switch with no effect.
        mBtnMainImgProcedures.setOnClickListener(this);
        mBtnMainImgCarCondition.setOnClickListener(this);
        mBtnMainImgToConfigure.setOnClickListener(this);
        mBtnBackMainImg.setOnClickListener(this);
        mIVMainMap.setOnClickListener(this);
        mLlHitTheCar.setOnClickListener(this);
    }

    @Override
    protected void initData () {
        super.initData();
        // Options for Universal Image Loader: no memory caching, disk caching on, the banner logo
        // for stub, failure and empty URI, and the view is reset before each load so an old image
        // does not linger.
        defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(false)// 设置下载的图片是否缓存在内存中
                .imageScaleType(ImageScaleType.NONE)
                .showImageOnFail(R.mipmap.banner_logo) //加载失败显示图片
                .showStubImage(R.mipmap.banner_logo)
                .showImageForEmptyUri(R.mipmap.banner_logo)
                .resetViewBeforeLoading(true)// 设置图片在下载前是否重置，复位
                .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
                .build();

        // 图片加载库初始化
        ImageLoaderConfiguration config = new ImageLoaderConfiguration
                .Builder(getContext())
                .threadPriority(3)
                .defaultDisplayImageOptions(defaultOptions)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCache(new UnlimitedDiskCache(StorageUtils.getOwnCacheDirectory
                        (getContext(), Config.LOADER_IMAGE)))
                .diskCacheSize(500 * 1024 * 1024) // 磁盘缓存大小
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)
                .threadPoolSize(3)
                .build();
        // The configuration caps the memory LRU cache at 2 * 1024 * 1024 = 2,097,152 bytes, sets
        // the disk cache size to 500 * 1024 * 1024 = 524,288,000 bytes, and loads newest requests
        // first; ImageLoader.init on the shared singleton only applies the first configuration it
        // receives.
        imageLoader.init(config);
        // These lists and the adapter must exist before initSetData, which clears and fills them.
        VpAuxiliaryGraphCarConditionViews = new ArrayList<View>();
        VpAuxiliaryGraphCarConditionViewsImgeView = new ArrayList<ImageView>();
        VpAuxiliaryGraphCarConditionAdapter = new AuctionDetailsVPAdapter
                (VpAuxiliaryGraphCarConditionViews, picsTwo,
                        VpAuxiliaryGraphCarConditionViewsImgeView, imageLoader);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mIVMainMap:
                // Sends the one-element main URL and title arrays to the full-screen viewer, with
                // the index taken from the condition pager's current page.
                Intent intent = new Intent(getContext(), ImagePagerActivity.class);
                intent.putExtra("image_urls", dominanceGraphUrl);
                intent.putExtra("image_descriptions", dominanceGraphName);
                intent.putExtra("image_index", mVpAuxiliaryGraphCarCondition.getCurrentItem());
                startActivity(intent);
                break;
            case R.id.mBtnMainImgProcedures:
                // Sets imgQuantity and pics before fillImage, because fillImage and onPageSelected
                // read these fields rather than their arguments.
                imgQuantity = picsOne.size();
                pics.clear();
                pics.addAll(picsOne);
                //手续
                mVpAuxiliaryGraphProcedures.setVisibility(View.VISIBLE);
                mVpAuxiliaryGraphCarCondition.setVisibility(View.GONE);
                // The title comes from pics at the pager's current position; if the chosen list is
                // empty, pics.get throws IndexOutOfBoundsException.
                fillImage(true,
                        pics.get(mVpAuxiliaryGraphProcedures.getCurrentItem()).getPictureTitle(),
                        imgQuantity, mVpAuxiliaryGraphProcedures.getCurrentItem());
                break;
            case R.id.mBtnMainImgCarCondition:
                imgQuantity = picsTwo.size();
                pics.clear();
                pics.addAll(picsTwo);
                //车况
                mVpAuxiliaryGraphProcedures.setVisibility(View.GONE);
                mVpAuxiliaryGraphCarCondition.setVisibility(View.VISIBLE);
                // initSetData makes this button visible only when there are condition pictures, so
                // in that state pics holds at least one entry for the current page.
                fillImage(true,
                        pics.get(mVpAuxiliaryGraphCarCondition.getCurrentItem()).getPictureTitle(),
                        imgQuantity, mVpAuxiliaryGraphCarCondition.getCurrentItem());

                break;
            case R.id.mBtnBackMainImg:
                // Returns to the main image; in the false branch fillImage ignores its other
                // arguments.
                fillImage(false, "", 0, 0);
                break;
        }
    }

    /**
     * conditionPictures must be non-null because its size is read directly, while carPicures may
     * be null or empty. The views must be bound and initData must have run, since this fills the
     * lists and adapter built there.
     */
    public void initSetData(List<RespGetAuctionDetailPictreUrl> carPicures,
                            List<RespGetAuctionDetailPictreUrl> licensePictures,
                            List<RespGetAuctionDetailPictreUrl> conditionPictures,
                            String auctionTitle,
                            String lisenceNo, String registerDate,
                            DirectRespondModel respGetAuctionDetail) {

        this.respGetAuctionDetail = respGetAuctionDetail;

        // Must follow the assignment above, since initTitleState reads the stored model.
        initTitleState(respGetAuctionDetail.getState());
        Log.e("图片", "---------");

        mLlHeadInfo.setVisibility(View.VISIBLE);
        // A null or empty car list leaves the main image and the main URL and title arrays as they
        // were.
        if (carPicures != null && carPicures.size() > 0) {
            Glide.with(getActivity())
                    .load(carPicures.get(0).getPictureUrl())
                    .placeholder(R.mipmap.banner_logo)
                    .into(mIVMainMap);

            dominanceGraphUrl[0] = carPicures.get(0).getPictureUrl();
            dominanceGraphName[0] = carPicures.get(0).getPictureTitle();
            // Empties the page and image lists that initVP refills below, so a repeat call with
            // car pictures does not stack old pages.
            VpAuxiliaryGraphCarConditionViews.clear();
            VpAuxiliaryGraphCarConditionViewsImgeView.clear();
        }

        if (conditionPictures.size() > 0) {
            picsTwo.clear();
            picsTwo.addAll(conditionPictures);
            // Shows the picture count in the label, e.g. three condition pictures give "车况(3)>".
            mBtnMainImgCarCondition.setText("车况(" + picsTwo.size() + ")>");
            mBtnMainImgCarCondition.setVisibility(View.VISIBLE);
            // The tag "2" marks these images as condition pictures for onClickVPImage.
            initVP(VpAuxiliaryGraphCarConditionAdapter, VpAuxiliaryGraphCarConditionViews,
                    mVpAuxiliaryGraphCarCondition, picsTwo,
                    "2", VpAuxiliaryGraphCarConditionViewsImgeView);
        } else {
            mBtnMainImgCarCondition.setVisibility(View.GONE);
        }
        // Every call ends showing the main image, not the pager.
        fillImage(false, "", 0, 0);
        // Wraps the location in brackets before the title, e.g. location A and title B give
        // "[A]B".
        mTvAuctionTitle.setText("[" + respGetAuctionDetail.getLocation() + "]"+auctionTitle);
        mTvLisenceNoORregisterDate.setText(lisenceNo + "  " + registerDate);
    }

    /**
     * Replaces the state line with a fixed message; a later refreshState call overwrites it.
     */
    public void setTitle(){
        mTvTitleState.setText("您已设置报价");
    }

    /**
     * Reads the stored model's state name, so respGetAuctionDetail must already be set.
     */
    private void initTitleState(int state){
        mTvTitleState.setText(respGetAuctionDetail.getStateName());
    }
    /**
     * True hides the main frame, shows the pager frame, and sets the label to page+1 over
     * imgQuantity, e.g. page 0 of 5 reads "1/5". False swaps the frames back. The total is the
     * imgQuantity field, so callers set that field first.
     */
    public void fillImage(boolean is, String Description, int ImgNumber, int page) {
        if (is) {
            mFlMainImg.setVisibility(View.GONE);
            mFlAuxiliaryGraph.setVisibility(View.VISIBLE);
            mTvAuxiliaryGraphDescription.setText(Description);
            mTvAuxiliaryGraphNumber.setText((page + 1) + "/" + imgQuantity);
        } else {
            mFlMainImg.setVisibility(View.VISIBLE);
            mFlAuxiliaryGraph.setVisibility(View.GONE);
        }
    }

    /**
     * For each picture, makes a full-size FrameLayout holding a center-cropped ImageView and
     * appends it to views and images. It then attaches the adapter and registers this fragment as
     * the pager's page listener.
     */
    public void initVP(AuctionDetailsVPAdapter vpAdapter, ArrayList<View> views,
                       ViewPager mVpAuxiliaryGraph, List<RespGetAuctionDetailPictreUrl> pics,
                       String is, ArrayList<ImageView> images) {

        FrameLayout.LayoutParams mParams = new FrameLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < pics.size(); i++) {
            Quantity++;
            FrameLayout fram = new FrameLayout(getContext());
            fram.setLayoutParams(mParams);
            ImageView iv = new ImageView(getContext());
            // Id is 88888 plus the running count, e.g. the first image ever made gets 88889 and
            // the next 88890; onClickVPImage finds the tapped view again by this id.
            iv.setId(88888 + Quantity);
            iv.setLayoutParams(mParams);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setOnClickListener(onClickVPImage);
            // The string tag selects the list in onClickVPImage: "1" for procedures, anything else
            // for condition pictures.
            iv.setTag(is);

            images.add(iv);
            fram.addView(iv);
            views.add(fram);
        }
        // Clearing first means this fragment is the pager's only page listener, even when initVP
        // runs again.
        mVpAuxiliaryGraph.clearOnPageChangeListeners();
        mVpAuxiliaryGraph.setAdapter(vpAdapter);
        mVpAuxiliaryGraph.setOnPageChangeListener(this);
    }

    /**
     * Looks up the tapped image by its id through the whole activity, so that id must be unique
     * there. It builds URL and title arrays from the list named by the tag and opens the viewer,
     * using the condition pager's current page as the index in both branches.
     */
    View.OnClickListener onClickVPImage = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ImageView mIvfram = (ImageView) getActivity().findViewById(v.getId());
            String[] imgUrl;
            String[] descriptions;
            //手续
            if (mIvfram.getTag().toString().equals("1")) {
                imgUrl = new String[picsOne.size()];
                descriptions = new String[picsOne.size()];
                for (int i = 0; i < picsOne.size(); i++) {
                    imgUrl[i] = picsOne.get(i).getPictureUrl();
                    descriptions[i] = picsOne.get(i).getPictureTitle();
                }
            } else {
                imgUrl = new String[picsTwo.size()];
                descriptions = new String[picsTwo.size()];
                for (int i = 0; i < picsTwo.size(); i++) {
                    imgUrl[i] = picsTwo.get(i).getPictureUrl();
                    descriptions[i] = picsTwo.get(i).getPictureTitle();
                }
            }
            Intent intent = new Intent(getContext(), ImagePagerActivity.class);
            intent.putExtra("image_urls", imgUrl);
            intent.putExtra("image_descriptions", descriptions);
            intent.putExtra("image_index", mVpAuxiliaryGraphCarCondition.getCurrentItem());
            startActivity(intent);
        }
    };

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Both pagers report here; the label uses imgQuantity and the title comes from pics at the
        // new position, so pics must hold the list of the visible pager.
        mTvAuxiliaryGraphNumber.setText((position + 1) + "/" + imgQuantity);
        mTvAuxiliaryGraphDescription.setText(pics.get(position).getPictureTitle());
    }

    /**
     * 1 stops the animation and shows the broken-signal image, 2 starts or resumes the animation,
     * and 3 stops it and shows the closed-signal image; any other value changes nothing.
     */
    public void mTvclose(int socket) {
        if (socket == 1) {
            closeAnimation();
            // Removes the foreground image so the background resource set next is what shows.
            mTvsocket.setImageDrawable(null);
            mTvsocket.setBackgroundResource(R.mipmap.signal_break);
        } else if (socket == 2) {
            startAnimation();
        } else if (socket == 3) {
            closeAnimation();
            mTvsocket.setBackgroundDrawable(null);
            mTvsocket.setBackgroundResource(R.mipmap.signal_close);
        }

    }

    /**
     * Non-null while the frame animation is installed; closeAnimation nulls it so the next
     * startAnimation loads a fresh drawable.
     */
    private AnimationDrawable animationDrawable;

    /**
     * 刷新标题状态信息
     */
    public void refreshState(String data) {
        // Parses the JSON message; the checks below also need a logged-in user and the model
        // stored by initSetData.
        respBidding = GsonUtils.toObject(data, DirectRespBidding.class);
        //判断是否是最高报价

        String userId = RespLogin.getLogin(getActivity()).getUserId();
        String myQuotePrice = respGetAuctionDetail.getMyQuotePrice();
        //当前用户是最高者
        if (userId.equals(respBidding.getHighestUserId())) {
            mTvTitleState.setText("您是最高报价");
        } else if (myQuotePrice.equals("0")) {
            mTvTitleState.setText("设置报价中");
        } else {
            mTvTitleState.setText("您不是最高报价");
        }
    }

    public void startAnimation() {
        // The first call loads the frame animation and sets it as the background; later calls only
        // restart it if it is stopped, so repeated start signals do not stack drawables.
        if (animationDrawable == null) {
            mTvsocket.setImageDrawable(null);
            // The cast requires R.drawable.sinal to be an animation-list drawable.
            animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.sinal);
            mTvsocket.setBackgroundDrawable(animationDrawable);
            animationDrawable.start();
        } else {
            if (!animationDrawable.isRunning()) {
                animationDrawable.start();
            }
        }
    }

    /**
     * Stops and drops the drawable; the background stays as it is until mTvclose replaces it.
     */
    public void closeAnimation() {
        if (animationDrawable != null) {
            animationDrawable.stop();
            animationDrawable = null;
        }
    }
}
