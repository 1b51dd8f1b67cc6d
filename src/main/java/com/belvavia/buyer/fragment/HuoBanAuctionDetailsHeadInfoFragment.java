/*
 * Shows the header of an auction detail screen: a main car photo, a title and licence line, a
 * status text, a connection-signal icon, and a swipeable gallery of grouped photos. initData sets
 * up the shared image loader, the page lists and the pager adapter. initSetData then fills the
 * header from the auction detail and builds one page per condition photo. Button clicks copy one
 * photo group into pics and switch between the main image and the gallery through fillImage. Page
 * swipes update the counter from that copy, and tapping an image opens ImagePagerActivity with the
 * URLs and titles of its group. Other callers update the status text through refreshState and
 * setTitle, and the signal icon through mTvclose.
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
 * Acts as its own click listener for the header buttons and as the page-change listener for the
 * gallery pagers it sets up in initVP.
 */
public class HuoBanAuctionDetailsHeadInfoFragment extends BuyerFragment implements
        View.OnClickListener, ViewPager.OnPageChangeListener {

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
    @Bind(R.id.mTvTitleState)
    TextView mTvTitleState;
    @Bind(R.id.mTvsocket)
    public ImageView mTvsocket;
    @Bind(R.id.mTvHitTheCar)
    public TextView mTvHitTheCar;
    /**
     * Display options built in initData and passed to the image loader as its defaults. Photos are
     * cached on disk but not in memory, and the banner logo appears while loading, on failure and
     * for empty URIs.
     */
    DisplayImageOptions defaultOptions;
    /**
     * Holds the last bidding update parsed in refreshState.
     */
    public DirectRespBidding respBidding;
    /**
     * 页卡内容
     **/
    private AuctionDetailsVPAdapter VpAuxiliaryGraphCarConditionAdapter;
    /**
     * Page views for the condition gallery, one FrameLayout per photo, filled by initVP. The pager
     * adapter was built with this same list object.
     */
    private ArrayList<View> VpAuxiliaryGraphCarConditionViews;
    private ArrayList<ImageView> VpAuxiliaryGraphCarConditionViewsImgeView;
    /**
     * Detail model kept by initSetData; initTitleState and refreshState read it later, so both
     * need initSetData to have run first.
     */
    DirectRespondModel respGetAuctionDetail;

    /**
     * Single-element arrays holding the main photo's URL and title. Tapping the main image passes
     * them to ImagePagerActivity as its image list.
     */
    public String[] dominanceGraphUrl = new String[]{""};
    public String[] dominanceGraphName = new String[]{""};

    private ImageLoader imageLoader = ImageLoader.getInstance();
    String MarkUrl = "";
    private List<RespGetAuctionDetailPictreUrl> picsOne = new ArrayList<>();//手续
    private List<RespGetAuctionDetailPictreUrl> picsTwo = new ArrayList<>();//车况
    /**
     * Copy of whichever photo group was last chosen by button. onPageSelected reads titles from
     * it, so it must hold the same group as the visible pager.
     */
    private List<RespGetAuctionDetailPictreUrl> pics = new ArrayList<>();//当前

    /**
     * Size of the group last chosen; fillImage and onPageSelected use it as the denominator of the
     * "n/total" counter.
     */
    private int imgQuantity = 0;//图片的数量
    /**
     * Running count of every image view created by initVP. It is never reset, so ids stay distinct
     * across repeated calls.
     */
    private int Quantity = 0;//图片的数量
    private AnimationDrawable animationDrawable;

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

        // mBtnMainImgToConfigure and mLlHitTheCar are registered here but have no case in onClick,
        // so their clicks reach the default branch.
        mBtnMainImgProcedures.setOnClickListener(this);
        mBtnMainImgCarCondition.setOnClickListener(this);
        mBtnMainImgToConfigure.setOnClickListener(this);
        mBtnBackMainImg.setOnClickListener(this);
        mIVMainMap.setOnClickListener(this);
        mLlHitTheCar.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();

        // resetViewBeforeLoading clears a reused view before the new photo arrives, so a stale
        // picture is not shown in the meantime.
        defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .imageScaleType(ImageScaleType.NONE)
                .showImageOnFail(R.mipmap.banner_logo)
                .showStubImage(R.mipmap.banner_logo)
                .showImageForEmptyUri(R.mipmap.banner_logo)
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .build();
        // Disk cache limit is 500 * 1024 * 1024 = 524,288,000 bytes under the Config.LOADER_IMAGE
        // directory, with file names taken from MD5 hashes. The memory cache is 2 * 1024 * 1024 =
        // 2,097,152 bytes. Three threads at priority NORM_PRIORITY - 2 serve requests, taking the
        // newest first (LIFO).
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getContext())
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .defaultDisplayImageOptions(defaultOptions)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCache(new UnlimitedDiskCache(StorageUtils.getOwnCacheDirectory(getContext(), Config.LOADER_IMAGE))) //自定义缓存路径
                .diskCacheSize(500 * 1024 * 1024).tasksProcessingOrder(QueueProcessingType.LIFO)
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)
                .threadPoolSize(3).build();
        // ImageLoader.getInstance() returns a process-wide singleton, so this configuration
        // governs that shared instance.
        imageLoader.init(config);

        VpAuxiliaryGraphCarConditionViews = new ArrayList<View>();
        VpAuxiliaryGraphCarConditionViewsImgeView = new ArrayList<ImageView>();
        // initVP later appends into these same list objects, so they must exist before initSetData
        // is called.
        VpAuxiliaryGraphCarConditionAdapter = new AuctionDetailsVPAdapter(VpAuxiliaryGraphCarConditionViews, picsTwo, VpAuxiliaryGraphCarConditionViewsImgeView, imageLoader);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mIVMainMap://主图片

                // Opens the viewer on the one-element main-photo arrays; the start index is taken
                // from the condition pager's current page.
                Intent intent = new Intent(getContext(), ImagePagerActivity.class);
                intent.putExtra("image_urls", dominanceGraphUrl);
                intent.putExtra("image_descriptions", dominanceGraphName);
                intent.putExtra("image_index", mVpAuxiliaryGraphCarCondition.getCurrentItem());
                startActivity(intent);
                break;
            case R.id.mBtnMainImgProcedures://手续


                // Copies the procedures group into pics before showing its pager, so later swipes
                // read titles from that group. pics.get throws if picsOne is empty.
                imgQuantity = picsOne.size();
                pics.clear();
                pics.addAll(picsOne);
                mVpAuxiliaryGraphProcedures.setVisibility(View.VISIBLE);
                mVpAuxiliaryGraphCarCondition.setVisibility(View.GONE);
                // Passes true to switch from the main image to the gallery, with the title of the
                // current page and a counter such as "1/4" for page 0 of 4.
                fillImage(true, pics.get(mVpAuxiliaryGraphProcedures.getCurrentItem()).getPictureTitle(), imgQuantity, mVpAuxiliaryGraphProcedures.getCurrentItem());

                break;
            case R.id.mBtnMainImgCarCondition://车况


                imgQuantity = picsTwo.size();
                pics.clear();
                pics.addAll(picsTwo);
                mVpAuxiliaryGraphProcedures.setVisibility(View.GONE);
                mVpAuxiliaryGraphCarCondition.setVisibility(View.VISIBLE);
                fillImage(true, pics.get(mVpAuxiliaryGraphCarCondition.getCurrentItem()).getPictureTitle(), imgQuantity, mVpAuxiliaryGraphCarCondition.getCurrentItem());

                break;
            case R.id.mBtnBackMainImg://返回
                // Returns to the main image; the other arguments are not used in this branch.
                fillImage(false, "", 0, 0);
                break;
            default:
                break;
        }
    }

    /**
     * 赋值
     *
     * @param carPicures
     * @param conditionPictures
     */
    public void initSetData(List<RespGetAuctionDetailPictreUrl> carPicures, List<RespGetAuctionDetailPictreUrl> licensePictures, List<RespGetAuctionDetailPictreUrl> conditionPictures, String auctionTitle, String lisenceNo, String registerDate, DirectRespondModel respGetAuctionDetail) {
        // Stores the detail first because initTitleState reads its state name.
        this.respGetAuctionDetail = respGetAuctionDetail;
        initTitleState(respGetAuctionDetail.getState());
        Log.e("图片", "---------");
        mLlHeadInfo.setVisibility(View.VISIBLE);
        //主图片信息
        if (carPicures != null && carPicures.size() > 0) {
            Glide.with(getActivity()).load(carPicures.get(0).getPictureUrl()).placeholder(R.mipmap.banner_logo).into(mIVMainMap);
            dominanceGraphUrl[0] = carPicures.get(0).getPictureUrl();
            dominanceGraphName[0] = carPicures.get(0).getPictureTitle();
            // Emptying the page lists before initVP appends keeps repeated calls from doubling the
            // pages. This only happens when car pictures are present.
            VpAuxiliaryGraphCarConditionViews.clear();
            VpAuxiliaryGraphCarConditionViewsImgeView.clear();
        }

        if (conditionPictures != null && conditionPictures.size() > 0) {
            picsTwo.clear();
            picsTwo.addAll(conditionPictures);
            // The button label carries the photo count, e.g. "车况(6)>" for six condition photos.
            mBtnMainImgCarCondition.setText("车况(" + picsTwo.size() + ")>");
            mBtnMainImgCarCondition.setVisibility(View.VISIBLE);
            initVP(VpAuxiliaryGraphCarConditionAdapter, VpAuxiliaryGraphCarConditionViews, mVpAuxiliaryGraphCarCondition, picsTwo, "2", VpAuxiliaryGraphCarConditionViewsImgeView);
        } else {
            mBtnMainImgCarCondition.setVisibility(View.GONE);
        }
        // Always starts on the main image, whatever gallery was open before.
        fillImage(false, "", 0, 0);

        mTvAuctionTitle.setText("[" + respGetAuctionDetail.getLocation() + "]" + auctionTitle);
        mTvLisenceNoORregisterDate.setText(lisenceNo + "  " + registerDate);
    }

    public void setTitle() {
        mTvTitleState.setText("您已设置报价");
    }

    private void initTitleState(int state) {
        // The text shown comes from respGetAuctionDetail.getStateName().
        mTvTitleState.setText(respGetAuctionDetail.getStateName());
    }

    /**
     * With is true, hides the main image, shows the gallery frame and sets the description and
     * counter. The counter is position + 1 over the imgQuantity field, so position 2 with 5 photos
     * shows "3/5". With is false, only the two frames swap back.
     */
    public void fillImage(boolean is, String Description, int ImgNumber, int position) {
        if (is) {
            mFlMainImg.setVisibility(View.GONE);
            mFlAuxiliaryGraph.setVisibility(View.VISIBLE);
            mTvAuxiliaryGraphDescription.setText(Description);
            mTvAuxiliaryGraphNumber.setText(position + 1 + "/" + imgQuantity);
        } else {
            mFlMainImg.setVisibility(View.VISIBLE);
            mFlAuxiliaryGraph.setVisibility(View.GONE);
        }
    }

    public void initVP(AuctionDetailsVPAdapter vpAdapter, ArrayList<View> views, ViewPager mVpAuxiliaryGraph, List<RespGetAuctionDetailPictreUrl> pics, String is, ArrayList<ImageView> images) {
        FrameLayout.LayoutParams mParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Builds one full-size FrameLayout holding a center-cropped ImageView per photo and
        // appends both to the caller's lists.
        for (int i = 0; i < pics.size(); i++) {
            Quantity++;
            FrameLayout fram = new FrameLayout(getContext());
            fram.setLayoutParams(mParams);
            ImageView iv = new ImageView(getContext());
            //给每个ImageView设置一个ID
            iv.setId(88888 + Quantity);
            iv.setLayoutParams(mParams);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setOnClickListener(onClickVPImage);
            // The tag string marks the group, and onClickVPImage uses it to choose between picsOne
            // ("1") and picsTwo (anything else). initSetData passes "2".
            iv.setTag(is);
            images.add(iv);
            fram.addView(iv);
            views.add(fram);
        }


        // Old listeners are removed before this fragment registers itself, so calling initVP again
        // does not add a second callback.
        mVpAuxiliaryGraph.clearOnPageChangeListeners();
        mVpAuxiliaryGraph.setAdapter(vpAdapter);
        mVpAuxiliaryGraph.setOnPageChangeListener(this);


    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {


    }

    @Override
    public void onPageSelected(int position) {
        // Updates the counter and title for the new page, e.g. position 0 with imgQuantity 3 gives
        // "1/3". The title is read from pics, so position must be within that list.
        mTvAuxiliaryGraphNumber.setText(position + 1 + "/" + imgQuantity);
        mTvAuxiliaryGraphDescription.setText(pics.get(position).getPictureTitle());
    }


    View.OnClickListener onClickVPImage = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Looks up the image by the id assigned in initVP.
            ImageView img = (ImageView) getActivity().findViewById(v.getId());
            String[] imgUrl;
            String[] descriptions;
            // The tag set in initVP decides which group's URLs and titles are sent to the viewer.
            if (img.getTag().toString().equals("1")) {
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

    /**
     * Maps a connection code to the signal icon. 1 stops the animation and shows signal_break, 2
     * starts or resumes the animation, and 3 stops it and shows signal_close; any other value
     * changes nothing.
     */
    public void mTvclose(int socket) {
        if (socket == 1) {
            closeAnimation();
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

    public void refreshState(String data) {
        // Parses the JSON bidding update, then picks the status text. If the logged-in user holds
        // the highest bid, it shows that; otherwise a stored quote of "0" shows the setting-quote
        // text, and any other quote shows the not-highest text.
        respBidding = GsonUtils.toObject(data, DirectRespBidding.class);
        String userId = RespLogin.getLogin(getActivity()).getUserId();
        String myQuotePrice = respGetAuctionDetail.getMyQuotePrice();
        if (userId.equals(respBidding.getHighestUserId())) {
            mTvTitleState.setText("您是最高报价");
        } else {
            if (myQuotePrice.equals("0")) {
                mTvTitleState.setText("设置报价中");
            } else {
                mTvTitleState.setText("您不是最高报价");
            }

        }
    }

    /**
     * Loads the sinal animation only when none is held; an existing one is restarted only if it
     * has stopped, so repeated calls do not reset frames mid-run.
     */
    public void startAnimation() {
        if (animationDrawable == null) {
            mTvsocket.setImageDrawable(null);
            animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.sinal);
            mTvsocket.setBackgroundDrawable(animationDrawable);
            animationDrawable.start();
        } else {
            if (!animationDrawable.isRunning()) {
                animationDrawable.start();
            }
        }
    }

    public void closeAnimation() {
        if (animationDrawable != null) {
            animationDrawable.stop();
            // Dropping the reference makes the next startAnimation load a fresh drawable and set
            // it as the background again.
            animationDrawable = null;
        }
    }
}
