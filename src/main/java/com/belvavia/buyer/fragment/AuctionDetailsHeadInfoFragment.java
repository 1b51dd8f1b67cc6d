/*
 * Shows the header of an auction detail screen: a main picture, two swipeable galleries
 * (license/procedure pictures and condition pictures), the title, plate and registration date,
 * color, agent price, promotional badges and a connection-status icon. initSetData takes the
 * detail response and rebuilds the galleries only when the auction id differs from the one kept in
 * MarkUrl by the previous call. The buttons switch between the main-picture frame and the gallery
 * frame through fillImage, first copying the chosen gallery into pics so that onPageSelected can
 * show each page's title and an "n/total" counter. Tapping the main picture or a gallery image
 * opens ImagePagerActivity with arrays of URLs and descriptions.
 */
package com.belvavia.buyer.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.base.utils.CurrencyUtils;
import com.base.utils.StringUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.HitTheCarActivity;
import com.belvavia.buyer.adapter.AuctionDetailsVPAdapter;
import com.belvavia.buyer.custom.imgzoom.img.ImagePagerActivity;
import com.belvavia.buyer.fragment.base.BuyerFragment;
import com.belvavia.buyer.model.RespGetAuctionDetail;
import com.belvavia.buyer.model.RespGetAuctionDetailPictreUrl;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the buttons, the main picture and the package row, and as the
 * page-change listener for both pagers. Both pagers share onPageSelected, which reads pics and
 * imgQuantity, so those two must describe whichever gallery is on screen.
 */
public class AuctionDetailsHeadInfoFragment extends BuyerFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

    @Bind(R.id.mLlHeadInfo)
    public LinearLayout mLlHeadInfo;
    @Bind(R.id.mFlMainImg)
    public FrameLayout mFlMainImg;
    //  竞价首图
    @Bind(R.id.mIVMainMap)
    public ImageView mIVMainMap;
    @Bind(R.id.mFlAuxiliaryGraph)
    public FrameLayout mFlAuxiliaryGraph;
    //  手续按钮
    @Bind(R.id.mBtnMainImgProcedures)
    public Button mBtnMainImgProcedures;
    //  车况按钮
    @Bind(R.id.mBtnMainImgCarCondition)
    public Button mBtnMainImgCarCondition;
    //  配置按钮
    @Bind(R.id.mBtnMainImgToConfigure)
    public Button mBtnMainImgToConfigure;
    //  返回首图
    @Bind(R.id.mBtnBackMainImg)
    public Button mBtnBackMainImg;
    //  图片描述
    @Bind(R.id.mTvAuxiliaryGraphDescription)
    public TextView mTvAuxiliaryGraphDescription;
    //  第几张图片
    @Bind(R.id.mTvAuxiliaryGraphNumber)
    public TextView mTvAuxiliaryGraphNumber;
    //  手续图片
    @Bind(R.id.mVpAuxiliaryGraphProcedures)
    public ViewPager mVpAuxiliaryGraphProcedures;
    //  车况图片
    @Bind(R.id.mVpAuxiliaryGraphCarCondition)
    public ViewPager mVpAuxiliaryGraphCarCondition;
    //  拍品标题
    @Bind(R.id.mTvAuctionTitle)
    public TextView mTvAuctionTitle;
    //  车牌和上牌日期
    @Bind(R.id.mTvLisenceNoORregisterDate)
    public TextView mTvLisenceNoORregisterDate;
    //  颜色
    @Bind(R.id.mTvCarColor)
    public TextView mTvCarColor;
    //  代理价
    @Bind(R.id.mTvAgentPrice)
    public TextView mTvAgentPrice;
    //  代理时间
    @Bind(R.id.mTvAgentTime)
    public TextView mTvAgentTime;
    //  优惠券
    @Bind(R.id.mTvCoupon)
    public TextView mTvCoupon;
    //  保证金
    @Bind(R.id.mLlBond)
    public LinearLayout mLlBond;
    @Bind(R.id.mTvBond)
    public TextView mTvBond;
    //  活动折扣标识
    @Bind(R.id.mTvdiscount)
    public TextView mTvdiscount;
    //  金币标识
    @Bind(R.id.mTvGoldenCount)
    public TextView mTvGoldenCount;
    //  佣金折扣标识
    @Bind(R.id.mTvZhekou)
    public TextView mTvZhekou;



    /**
     * Shown only when the detail reports a positive attachment count; a click on it opens
     * HitTheCarActivity.
     */
    @Bind(R.id.mLlHitTheCar)
    public LinearLayout mLlHitTheCar;
    /**
     * Despite its prefix this is an ImageView; mTvclose, startAnimation and closeAnimation switch
     * its image, background and frame animation.
     */
    @Bind(R.id.mTvsocket)
    public ImageView mTvsocket;
    //  打包拍卖
    @Bind(R.id.mTvHitTheCar)
    public TextView mTvHitTheCar;


    /**
     * These lists, together with picsOne and picsTwo, are the exact instances handed to the two
     * adapters in initData. initSetData and initVP therefore clear and refill them in place and
     * never reassign them.
     */
    private AuctionDetailsVPAdapter VpAuxiliaryGraphProceduresvpAdapter;
    private ArrayList<View> VpAuxiliaryGraphProceduresViews;
    private ArrayList<ImageView> VpAuxiliaryGraphProceduresViewsImgeView;
    private AuctionDetailsVPAdapter VpAuxiliaryGraphCarConditionAdapter;
    private ArrayList<View> VpAuxiliaryGraphCarConditionViews;
    private ArrayList<ImageView> VpAuxiliaryGraphCarConditionViewsImgeView;

    //  图片路径
    public String[] dominanceGraphUrl = {""};
    //  图片描述
    public String[] dominanceGraphName = {""};
    private ImageLoader imageLoader = ImageLoader.getInstance();
    // 切换车  判断
    String MarkUrl = "";
    // 手续图片
    private List<RespGetAuctionDetailPictreUrl> picsOne = new ArrayList<>();
    // 车况图片
    private List<RespGetAuctionDetailPictreUrl> picsTwo = new ArrayList<>();
    //手续  车况
    private List<RespGetAuctionDetailPictreUrl> pics = new ArrayList<>();
    /**
     * The total shown in the "n/total" counter, set to the gallery's size when a gallery button is
     * clicked.
     */
    private int imgQuantity = 0;
    /**
     * A running count over every initVP call, never reset. It gives each gallery ImageView an id
     * distinct from every other one created here.
     */
    private int Quantity = 0;
    /**
     * Built in initData and used for the main picture. It skips the memory cache, caches on disk
     * and shows banner_logo while loading, on failure and for an empty URI.
     */
    DisplayImageOptions defaultOptions;

    /**
     * Stored by initSetData and read by the package-row click, so initSetData must run before that
     * row can be clicked.
     */
    RespGetAuctionDetail respGetAuctionDetail;
    /**
     * Non-null only between startAnimation creating it and closeAnimation stopping it.
     */
    private AnimationDrawable animationDrawable;

    /**
     * The layout must contain every id that the view binder looks up.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.fgm_auction_details_head_info;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * Covers the four buttons, the main picture and the package row. Gallery images get
     * onClickVPImage in initVP instead.
     */
    @Override
    protected void initListener() {
        super.initListener();
        mBtnMainImgProcedures.setOnClickListener(this);
        mBtnMainImgCarCondition.setOnClickListener(this);
        mBtnMainImgToConfigure.setOnClickListener(this);
        mBtnBackMainImg.setOnClickListener(this);
        mIVMainMap.setOnClickListener(this);
        mLlHitTheCar.setOnClickListener(this);
    }

    /**
     * Configures the global ImageLoader and then creates one adapter per gallery. It must complete
     * before initSetData, which displays images and fills these lists.
     */
    @Override
    protected void initData() {
        super.initData();
        // 图片显示选项
        defaultOptions = new DisplayImageOptions.Builder()
                // 不缓存在内存中
                .cacheInMemory(false)
                // 不缩放
                .imageScaleType(ImageScaleType.NONE)
                // 加载失败时显示的图片
                .showImageOnFail(R.mipmap.banner_logo)
                // 加载期间显示的图片
                .showStubImage(R.mipmap.banner_logo)
                // 图片Uri为空时显示的图片
                .showImageForEmptyUri(R.mipmap.banner_logo)
                // 加载前重置视图
                .resetViewBeforeLoading(true)
                // 缓存在磁盘中
                .cacheOnDisk(true)
                .build();
        // 图片加载器全局配置
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getContext())
                // 线程优先级
                .threadPriority(3)
                // 设置显示选项
                .defaultDisplayImageOptions(defaultOptions)
                // 内存中不缓存同一图片的多种尺寸
                .denyCacheImageMultipleSizesInMemory()
                // 用MD5命名磁盘缓存文件
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                // 磁盘缓存的路径
                .diskCache(new UnlimitedDiskCache(StorageUtils.getOwnCacheDirectory(getContext(), Config.LOADER_IMAGE)))
                // 磁盘缓存的大小
                .diskCacheSize(1024 * 500 * 1024)
                // 加载和显示图片的处理顺序
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                // 内存缓存的类型
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)
                // 线程池大小
                .threadPoolSize(3).build();
        // The disk cache allows 1024 × 500 × 1024 = 524,288,000 bytes (500 MB). The memory cache
        // holds 2 × 1024 × 1024 = 2,097,152 bytes. LIFO means the most recent request is served
        // first, and at most three loader threads run.
        imageLoader.init(config);
        VpAuxiliaryGraphProceduresViews = new ArrayList<>();
        VpAuxiliaryGraphProceduresViewsImgeView = new ArrayList<>();
        // This adapter receives picsOne and the procedures lists; the one below receives picsTwo
        // and the condition lists.
        VpAuxiliaryGraphProceduresvpAdapter = new AuctionDetailsVPAdapter(VpAuxiliaryGraphProceduresViews, picsOne, VpAuxiliaryGraphProceduresViewsImgeView, imageLoader);
        VpAuxiliaryGraphCarConditionViews = new ArrayList<>();
        VpAuxiliaryGraphCarConditionViewsImgeView = new ArrayList<>();
        VpAuxiliaryGraphCarConditionAdapter = new AuctionDetailsVPAdapter(VpAuxiliaryGraphCarConditionViews, picsTwo, VpAuxiliaryGraphCarConditionViewsImgeView, imageLoader);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mIVMainMap://  首图点击事件
                Intent intent = new Intent(getContext(),
                        ImagePagerActivity.class);
                // The main picture opens the pager with the one-element arrays, and the start
                // index is read from the condition pager's current item.
                intent.putExtra("image_urls", dominanceGraphUrl);
                intent.putExtra("image_descriptions", dominanceGraphName);
                intent.putExtra("image_index", mVpAuxiliaryGraphCarCondition.getCurrentItem());
                startActivity(intent);
                break;
            case R.id.mBtnMainImgProcedures://  手续点击事件
                // The procedures button is visible only when there are license pictures, which
                // keeps the pics.get call below in range. With 3 pictures and the pager on item 1,
                // the counter reads "2/3".
                imgQuantity = picsOne.size();
                pics.clear();
                pics.addAll(picsOne);
                mVpAuxiliaryGraphProcedures.setVisibility(View.VISIBLE);
                mVpAuxiliaryGraphCarCondition.setVisibility(View.GONE);
                fillImage(true,pics.get(Integer.valueOf(mVpAuxiliaryGraphProcedures.getCurrentItem())).getPictureTitle(),imgQuantity,mVpAuxiliaryGraphProcedures.getCurrentItem());
                break;
            case R.id.mBtnMainImgCarCondition://  车况点击事件
                // Mirrors the procedures case for condition pictures. The button is hidden when
                // conditionPictures is empty, so pics.get stays in range.
                imgQuantity = picsTwo.size();
                pics.clear();
                pics.addAll(picsTwo);
                mVpAuxiliaryGraphProcedures.setVisibility(View.GONE);
                mVpAuxiliaryGraphCarCondition.setVisibility(View.VISIBLE);
                fillImage(true,pics.get(Integer.valueOf(mVpAuxiliaryGraphCarCondition.getCurrentItem())).getPictureTitle(),imgQuantity,mVpAuxiliaryGraphCarCondition.getCurrentItem());
                break;
            case R.id.mBtnBackMainImg://  返回首图
                // With false, fillImage ignores the other arguments and only swaps the frames
                // back.
                fillImage(false,"",0,0);
                break;
            case R.id.mLlHitTheCar://  打包拍卖
                // The ids and the round name are turned into strings by concatenating them with ""
                // before being put in the bundle.
                Bundle bundle = new Bundle();
                bundle.putString("roundId", "" + respGetAuctionDetail.getRoundId());
                bundle.putString("auctionId", "" + respGetAuctionDetail.getAuctionId());
                bundle.putString("name", "" + respGetAuctionDetail.getRoundName());
                forward(getContext(), HitTheCarActivity.class, false,bundle);
                break;
            default:
                break;
        }
    }

    /**
     * 填充拍品头部信息：标识、首图、手续与车况图片、标题和代理价
     */
    public void initSetData(List<RespGetAuctionDetailPictreUrl> carPicures, List<RespGetAuctionDetailPictreUrl> licensePictures,
                            List<RespGetAuctionDetailPictreUrl> conditionPictures, String auctionTitle, String lisenceNo,
                            String registerDate, String color, String agentPrice, String agentTime,
                            int agentHighPrice, boolean
                                    isAgentPriceIsHigh, String couponPrice, RespGetAuctionDetail respGetAuctionDetail) {
        // Kept for the package-row click handler.
        this.respGetAuctionDetail = respGetAuctionDetail;
        // With a count of 3, the label reads "含打包拍品  (3)". A count at or below zero hides the
        // whole row.
        if (StringUtils.toInteger(respGetAuctionDetail.getAttachmentCount()) <= 0) {
            mLlHitTheCar.setVisibility(View.GONE);
        } else {
            mTvHitTheCar.setText("含打包拍品  (" + respGetAuctionDetail.getAttachmentCount() + ")");
            mLlHitTheCar.setVisibility(View.VISIBLE);
        }

        // Any count other than null or "0" shows the badge. Only "5", "15" and "25" pick a
        // background, so a value such as "10" shows the view with whatever background it already
        // had.
        if (respGetAuctionDetail.getGoldenCount()!=null&&!"0".equals(respGetAuctionDetail.getGoldenCount())){
            mTvGoldenCount.setVisibility(View.VISIBLE);
            if("5".equals(respGetAuctionDetail.getGoldenCount())){
                mTvGoldenCount.setBackgroundDrawable(ContextCompat.getDrawable(getContext(),R.mipmap.gold_img_five));
            }else if("15".equals(respGetAuctionDetail.getGoldenCount())){
                mTvGoldenCount.setBackgroundDrawable(ContextCompat.getDrawable(getContext(),R.mipmap.gold_img_fifteen));
            }else if("25".equals(respGetAuctionDetail.getGoldenCount())){
                mTvGoldenCount.setBackgroundDrawable(ContextCompat.getDrawable(getContext(),R.mipmap.gold_img_twentyfive));
            }

        }else{
            mTvGoldenCount.setVisibility(View.GONE);
        }

        // Any non-null, non-empty event value shows the discount badge.
        if (respGetAuctionDetail.getDoubleElevenEvent()!=null&&!"".equals(respGetAuctionDetail.getDoubleElevenEvent())){
            mTvdiscount.setVisibility(View.VISIBLE);
            mTvdiscount.setBackgroundDrawable(ContextCompat.getDrawable(getContext(),R.mipmap.act_discount_text));
        }else{
            mTvdiscount.setVisibility(View.GONE);
        }

      // Discounts 0 to 9 each map to their own yongjin icon. null, negative values and values such
      // as 10 hide the badge.
      Integer  discount=respGetAuctionDetail.getDiscount();
   if (discount!=null&&discount>=0&&discount<=9){
       int yongjinicon=0;
       if(discount==0){
           yongjinicon=R.mipmap.yongjin0;
       }
       if(discount==1){
           yongjinicon=R.mipmap.yongjin1;
       }
       if(discount==2){
           yongjinicon=R.mipmap.yongjin2;
       }
       if(discount==3){
           yongjinicon=R.mipmap.yongjin3;
       }
       if(discount==4){
           yongjinicon=R.mipmap.yongjin4;
       }
       if(discount==5){
           yongjinicon=R.mipmap.yongjin5;
       }
       if(discount==6){
           yongjinicon=R.mipmap.yongjin6;
       }
       if(discount==7){
           yongjinicon=R.mipmap.yongjin7;
       }
       if(discount==8){
           yongjinicon=R.mipmap.yongjin8;
       }
       if(discount==9){
           yongjinicon=R.mipmap.yongjin9;
       }
       // yongjinicon stays 0 only when no branch above matched, and in that case the badge is
       // hidden.
       if(yongjinicon>0){
           mTvZhekou.setVisibility(View.VISIBLE);
           mTvZhekou.setBackgroundDrawable(ContextCompat.getDrawable(getContext(),yongjinicon));
       }else{
           mTvZhekou.setVisibility(View.GONE);
       }

   }else{
       mTvZhekou.setVisibility(View.GONE);
   }



        Log.e("图片", "---------");
        mLlHeadInfo.setVisibility(View.VISIBLE);
            // carPicures must hold at least one entry, because get(0) is called on it here and
            // again below.
            ImageLoader.getInstance().displayImage(carPicures.get(0).getPictureUrl(), mIVMainMap,defaultOptions);
            // The labels show counts even when a button is later hidden. Four license pictures
            // give "<手续(4)", and three condition pictures give "车况(3)>".
            mBtnMainImgProcedures.setText("<手续(" + licensePictures.size() + ")");
            mBtnMainImgCarCondition.setText("车况(" + conditionPictures.size() + ")>");
            dominanceGraphUrl[0] = carPicures.get(0).getPictureUrl();
            dominanceGraphName[0] = carPicures.get(0).getPictureTitle();
            // A repeated call for the same auction skips this block. The galleries then keep their
            // pages and current positions, and only the texts and price below are refreshed.
            if (!MarkUrl.equals(respGetAuctionDetail.getAuctionId())) {
                picsOne.clear();
                picsOne.addAll(licensePictures);

                picsTwo.clear();
                picsTwo.addAll(conditionPictures);
                // Cleared before initVP appends new pages; without this, pages from the previous
                // auction would stay in front of the new ones.
                VpAuxiliaryGraphCarConditionViews.clear();
                VpAuxiliaryGraphCarConditionViewsImgeView.clear();
                VpAuxiliaryGraphProceduresViews.clear();
                VpAuxiliaryGraphProceduresViewsImgeView.clear();
                // 用户等级大于1且展示类型不为1时才显示手续图片
                if ((licensePictures.size() > 0 && mRespLogin.getLevel() > 1 && respGetAuctionDetail.getShowType() != 1)) {
                    mBtnMainImgProcedures.setVisibility(View.VISIBLE);
                    initVP(VpAuxiliaryGraphProceduresvpAdapter, VpAuxiliaryGraphProceduresViews, mVpAuxiliaryGraphProcedures, picsOne, "1", VpAuxiliaryGraphProceduresViewsImgeView);
                } else {
                    mBtnMainImgProcedures.setVisibility(View.GONE);
                }
                if ((conditionPictures.size() > 0 )) {
                    mBtnMainImgCarCondition.setVisibility(View.VISIBLE);
                    initVP(VpAuxiliaryGraphCarConditionAdapter, VpAuxiliaryGraphCarConditionViews, mVpAuxiliaryGraphCarCondition, picsTwo, "2", VpAuxiliaryGraphCarConditionViewsImgeView);
                } else {
                    mBtnMainImgCarCondition.setVisibility(View.GONE);
                }
                // After a rebuild the header returns to the main picture, whatever gallery was
                // showing before.
                fillImage(false,"",0,0);
            }


        // A location of "A" and a title of "B" give "[A]B".
        mTvAuctionTitle.setText("[" + respGetAuctionDetail.getLocation() + "]" + auctionTitle);
            mTvLisenceNoORregisterDate.setText(lisenceNo + "  " + registerDate);
            mTvCarColor.setText("" + color);
            setAgentPrice(agentPrice, agentTime, agentHighPrice, isAgentPriceIsHigh);
            // Updated last, so the next call compares against this auction.
            MarkUrl = respGetAuctionDetail.getAuctionId();
    }

    /**
     * An agentPrice of exactly "0" means no agent price: the text is grey and the time is hidden.
     * Any other value is shown in red with the time and is passed to CurrencyUtils.divForStr with
     * 10000 and 2. The suffix depends on whether this buyer holds the highest price.
     */
    public void setAgentPrice(String agentPrice, String agentTime, int agentHighPrice, boolean isAgentPriceIsHigh) {
        if (agentPrice.equals("0")) {
            mTvAgentPrice.setText("未设置");
            mTvAgentTime.setVisibility(View.GONE);
            mTvAgentPrice.setTextColor(Color.parseColor("#333333"));
        } else {
            mTvAgentPrice.setTextColor(Color.parseColor("#f34449"));
            mTvAgentTime.setText(agentTime);
            mTvAgentTime.setVisibility(View.VISIBLE);
            if (isAgentPriceIsHigh)
                mTvAgentPrice.setText(CurrencyUtils.divForStr(StringUtils.todouble(agentPrice), 10000, 2) + "万元(最高)");
            else {
                mTvAgentPrice.setText(CurrencyUtils.divForStr(StringUtils.todouble(agentPrice), 10000, 2) + "万元(您不是当前最高)");
            }
        }
    }


    /**
     * When is is true, the gallery frame replaces the main picture. The counter uses the
     * imgQuantity field, so callers set imgQuantity first; with position 0 and 5 pictures it reads
     * "1/5". When is is false, only the frames are swapped.
     */
    public void fillImage(boolean is,String Description,int ImgNumber,int position) {
        if (is) {
            mFlMainImg.setVisibility(View.GONE);
            mFlAuxiliaryGraph.setVisibility(View.VISIBLE);
            mTvAuxiliaryGraphDescription.setText(Description);
            mTvAuxiliaryGraphNumber.setText((position+1) + "/" + imgQuantity);
        } else {
            mFlMainImg.setVisibility(View.VISIBLE);
            mFlAuxiliaryGraph.setVisibility(View.GONE);
        }
    }

    /**
     * Appends one FrameLayout page, wrapping one ImageView, per picture to views and images. It
     * then attaches the adapter and this fragment as the page listener. The tag is "1" for
     * procedures and "2" for conditions, and onClickVPImage uses it to choose the list.
     */
    public void initVP(AuctionDetailsVPAdapter vpAdapter, ArrayList<View> views, ViewPager mVpAuxiliaryGraph, List<RespGetAuctionDetailPictreUrl> pics, String is, ArrayList<ImageView> images) {
        FrameLayout.LayoutParams mParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        for (int i = 0; i < pics.size(); i++) {
            Quantity++;
            FrameLayout fram = new FrameLayout(getContext());
            fram.setLayoutParams(mParams);

            ImageView iv = new ImageView(getContext());
            // The ids come from the running Quantity. A first gallery of 3 pictures gets 88888+1
            // to 88888+3, and the next call continues from 88888+4, so ids never repeat within
            // this fragment.
            iv.setId(88888 + Quantity);
            iv.setLayoutParams(mParams);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setOnClickListener(onClickVPImage);
            iv.setTag(is);
            images.add(iv);
            fram.addView(iv);
            views.add(fram);
        }
        // Removes listeners that were added to the pager's list, so repeated calls do not stack
        // them. setOnPageChangeListener then registers this fragment.
        mVpAuxiliaryGraph.clearOnPageChangeListeners();
        mVpAuxiliaryGraph.setAdapter(vpAdapter);
        mVpAuxiliaryGraph.setOnPageChangeListener(this);
    }

    //    手续、车况图片点击事件
    View.OnClickListener onClickVPImage = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Finds the tapped image by its unique id in the activity's hierarchy. The tag then
            // selects picsOne or picsTwo, which are copied into parallel URL and description
            // arrays. The start index comes from the matching pager, so tapping the second of four
            // condition pictures opens the viewer at index 1.
            ImageView img = (ImageView) getActivity().findViewById(v.getId());
            String[] imgUrl;
            String[] descriptions;
            int imageIndex;
            if (img.getTag().toString().equals("1")) {
                imgUrl = new String[picsOne.size()];
                descriptions = new String[picsOne.size()];
                for (int i = 0; i < picsOne.size(); i++) {
                    imgUrl[i] = picsOne.get(i).getPictureUrl();
                    descriptions[i] = picsOne.get(i).getPictureTitle();
                }
                imageIndex = mVpAuxiliaryGraphProcedures.getCurrentItem();
            } else {
                imgUrl = new String[picsTwo.size()];
                descriptions = new String[picsTwo.size()];
                for (int i = 0; i < picsTwo.size(); i++) {
                    imgUrl[i] = picsTwo.get(i).getPictureUrl();
                    descriptions[i] = picsTwo.get(i).getPictureTitle();
                }
                imageIndex = mVpAuxiliaryGraphCarCondition.getCurrentItem();
            }
            Intent intent = new Intent(getContext(),
                    ImagePagerActivity.class);
            intent.putExtra("image_urls", imgUrl);
            intent.putExtra("image_descriptions", descriptions);
            intent.putExtra("image_index", imageIndex);
            startActivity(intent);
        }
    };

    /**
     * Required by ViewPager.OnPageChangeListener; scroll state is not used.
     */
    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    /**
     * Required by the listener interface; scroll offsets are not used.
     */
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * Shared by both pagers, and it reads pics and imgQuantity as set by the last button click.
     * Selecting position 2 of 4 shows "3/4" and the third picture's title.
     */
    @Override
    public void onPageSelected(int position) {
        mTvAuxiliaryGraphNumber.setText((position+1) + "/" + imgQuantity);
        mTvAuxiliaryGraphDescription.setText(pics.get(position).getPictureTitle());
    }

    // 图片读取操作
    public static Bitmap readBitMap(Context context, int resId) {
        // RGB_565 stores two bytes per pixel instead of the four of ARGB_8888, so a 100×100 image
        // takes 20,000 bytes rather than 40,000. The purgeable flags let older Android versions
        // reclaim the pixel memory.
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        // 获取资源图片
        InputStream is = context.getResources().openRawResource(resId);
        return BitmapFactory.decodeStream(is, null, opt);
    }

    /**
     * 根据连接状态更新信号图标：1 关闭，2 断开，3 播放动画
     *
     * @param socket
     */
    public void mTvclose(int socket) {

        // Values other than 1, 2 and 3 leave the icon unchanged. Cases 1 and 2 stop the animation
        // before replacing the background, so the frame animation stops running.
        if (socket == 1) {
            closeAnimation();
            mTvsocket.setImageDrawable(null);
            mTvsocket.setBackgroundResource(R.mipmap.signal_close);
        } else if (socket == 2) {
            closeAnimation();
            mTvsocket.setBackgroundDrawable(null);
            mTvsocket.setBackgroundResource(R.mipmap.signal_break);
        } else if (socket == 3) {
            startAnimation();
        }

    }

    /**
     * 帧动画
     */
    public void startAnimation() {
        // The first call loads R.drawable.sinal, which must be an animation-list for the cast to
        // hold, and sets it as the background. The image drawable is cleared first so it does not
        // cover that background. Later calls only restart the animation if it has stopped.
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
        // Nulling the field makes the next startAnimation load a fresh drawable and set it as the
        // background again. When no animation exists, nothing happens.
        if (animationDrawable != null) {
            animationDrawable.stop();
            animationDrawable = null;
        }

    }

}
