/*
 * Edits a member certification request: personal identity (name, ID number, three ID photos,
 * service branch, referee) and optional company data (category, main project, registration fields,
 * category-specific license photos), plus favourite brands and car source places. All form state
 * lives in detail, a RespCrmDetail read from the "detail" argument. setViewData copies it into the
 * widgets, and radio listeners, photo picks and picker results write back into it. Photo handling
 * is shared through the pair currentPhotoType/currentPhotoView: clickImage sets both, then camera,
 * album and upload results use them to decide which detail field and tile receive the URL.
 * Submitting runs checkSubmitInfo, optionally a confirmation dialog, then submit, and the server
 * answer arrives in handleMessageImpl.
 */
package com.belvavia.buyer.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.galnenor.android.scanner.common.BitmapUtils;

import com.base.utils.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.CameraActivity;
import com.belvavia.buyer.activity.CertificationFragmentActivity;
import com.belvavia.buyer.activity.LikeCarBrandActivity;
import com.belvavia.buyer.activity.LikeCarLocationActivity;
import com.belvavia.buyer.activity.ServiceNetworkActivity;
import com.belvavia.buyer.custom.CrmPhotoView;
import com.belvavia.buyer.custom.CustomDialog;
import com.belvavia.buyer.custom.KeyRadioGroup;
import com.belvavia.buyer.custom.MyDialog;
import com.belvavia.buyer.custom.SelectPhotoDialog;
import com.belvavia.buyer.fragment.base.BuyerFragment;
import com.belvavia.buyer.model.BrandAndLocationTransfer;
import com.belvavia.buyer.model.BrandSerial;
import com.belvavia.buyer.model.BrandTransfer;
import com.belvavia.buyer.model.LikeLocation;
import com.belvavia.buyer.model.LocationTransfer;
import com.belvavia.buyer.model.RespCrmDetail;
import com.belvavia.buyer.utils.CameraImageUtils;
import com.belvavia.buyer.utils.FileManagerUtil;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PromptUtils;
import com.belvavia.buyer.utils.SharedPreferencesUtil;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CertificationFragment extends BuyerFragment implements View.OnClickListener, CrmPhotoView.OnPhotoClickedListener {

    /**
     * Passed as the item list to CrmPhotoView.setImage whenever a tile changes locally, so the
     * tile shows no items from the server data.
     */
    private List<String> emptyList = new ArrayList<String>();                // 为空的集合数据
    /**
     * Tile chosen by the last clickImage. It is null until a tile is tapped, and camera, album and
     * upload results all write into it.
     */
    CrmPhotoView currentPhotoView;                         // 当前操作的图片控件
    /**
     * Photo slot code from 0 to 11, used as the key by setCurrUrl, getDefaultPhoto and the camera
     * option. For example 0 is the ID front, 3 is the repair license, 11 is the outbound parts
     * authorization.
     */
    private int currentPhotoType = 0;                    // 当前操作的图片类型
    // 个人初次填写信息标志
    boolean isFirst = true;
    @Bind(R.id.mLlServiceNetWork)
    LinearLayout mLlServiceNetWork;
    @Bind(R.id.mEtName)
    EditText mEtName;
    @Bind(R.id.mEtIdCard)
    EditText mEtIdCard;
    @Bind(R.id.mViewFront)
    CrmPhotoView mViewFront;
    @Bind(R.id.mViewBehind)
    CrmPhotoView mViewBehind;
    @Bind(R.id.mViewHand)
    CrmPhotoView mViewHand;
    @Bind(R.id.mTvAddr)
    TextView mTvAddr;
    @Bind(R.id.mTvBrand)
    TextView mTvBrand;
    @Bind(R.id.mTvCarSource)
    TextView mTvCarSource;

    @Bind(R.id.mLlBrand)
    LinearLayout mLlBrand;
    @Bind(R.id.mLlCarSource)
    LinearLayout mLlCarSource;

    @Bind(R.id.mBtnSubmit)
    Button mBtnSubmit;

    @Bind(R.id.mTvInterestCar)
    TextView mTvInterestCar;

    @Bind(R.id.mLlInterestCar)
    LinearLayout mLlInterestCar;
    @Bind(R.id.mRgCompany)
    KeyRadioGroup mRgCompany;
    @Bind(R.id.mRgProject)
    KeyRadioGroup mRgProject;

    @Bind(R.id.mEtCompanyName)
    EditText mEtCompanyName;
    @Bind(R.id.mEtCompanyShortName)
    EditText mEtCompanyShortName;
    @Bind(R.id.mEtRegisterNum)
    EditText mEtRegisterNum;
    @Bind(R.id.mEtLegalPerson)
    EditText mEtLegalPerson;
    @Bind(R.id.mEtCompanyAddr)
    TextView mEtCompanyAddr;
    /**
     * Shown only when detail.isReject() is true; it then holds the personal and company rejection
     * reasons.
     */
    @Bind(R.id.mLayoutAuditFailed)
    View mLayoutAuditFailed;
    @Bind(R.id.mLlPersonal)
    LinearLayout mLlPersonal;
    @Bind(R.id.mTvCompanyTitle)
    TextView mTvCompanyTitle;
    @Bind(R.id.mTvPersonalTitle)
    TextView mTvPersonalTitle;
    @Bind(R.id.mTvPersonalContent)
    TextView mTvPersonalContent;
    @Bind(R.id.mTvCompanyContent)
    TextView mTvCompanyContent;
    @Bind(R.id.mTvCompanyTips)
    TextView mTvCompanyTips;
    @Bind(R.id.mLlCompanyTips)
    LinearLayout mLlCompanyTips;

    //修车
    @Bind(R.id.mLlRepair)
    LinearLayout mLlRepair;
    @Bind(R.id.mViewLicenseRepair)
    CrmPhotoView mViewLicenseRepair;
    @Bind(R.id.mViewRepair)
    CrmPhotoView mViewRepair;
    //二手车
    @Bind(R.id.mLlSecondHand)
    LinearLayout mLlSecondHand;
    @Bind(R.id.mViewLicenseSecondHand)
    CrmPhotoView mViewLicenseSecondHand;
    @Bind(R.id.mViewSecondHand)
    CrmPhotoView mViewSecondHand;
    //解体
    @Bind(R.id.mLlSpecial)
    LinearLayout mLlSpecial;
    @Bind(R.id.mViewLicenseSpecial)
    CrmPhotoView mViewLicenseSpecial;
    @Bind(R.id.mViewSpecial)
    CrmPhotoView mViewSpecial;
    //零配件
    @Bind(R.id.mLlCarParts)
    LinearLayout mLlCarParts;
    @Bind(R.id.mViewLicenseCarParts)
    CrmPhotoView mViewLicenseCarParts;
    @Bind(R.id.mViewHosts)
    CrmPhotoView mViewHosts;
    @Bind(R.id.mViewOutbound)
    CrmPhotoView mViewOutbound;

    @Bind(R.id.mEtReferee)
    EditText mEtReferee;
    @Bind(R.id.rg_tab)
    RadioGroup rgTab;
    @Bind(R.id.ll_company_info)
    LinearLayout llCompanyInfo;
    @Bind(R.id.rb_personal)
    RadioButton rbPersonal;
    @Bind(R.id.rb_company)
    RadioButton rbCompany;
    /**
     * Made visible by lockPersonal(true) and hidden by lockPersonal(false).
     */
    @Bind(R.id.view_to_lock_personal)
    Button viewToLockPersonal;

    /**
     * Built in initView. Its album and camera options are wired in initListener, and it opens from
     * clickImage or from the first-time hint dialog.
     */
    private SelectPhotoDialog selectPhotoDialog;
    /**
     * This list is both what submit serializes as carSourcePlace and what the car source picker
     * receives as its starting selection.
     */
    private ArrayList<LikeLocation> commonLikeLocations;//当前选中的车源地
    private ArrayList<BrandSerial> commonBranSerial;//当前选中的品牌
    private List<LikeLocation> likeLocations;//返回的集合
    private List<BrandSerial> likeBrands;//返回的集合
    /**
     * Branch id sent with the form. It starts from detail.getBranchId() and is replaced by the
     * branch picker result under request 20.
     */
    private int branchId = 0;
    /**
     * Single source of truth for the form. Listeners and results mutate it in place, and submit
     * reads most non-text values back from it.
     */
    RespCrmDetail detail;
    /**
     * Host activity cast once in initView. It is used to reload data after a successful submit,
     * and showTip finishes it.
     */
    CertificationFragmentActivity mActivity;
    DisplayImageOptions defaultOptions;
    DisplayImageOptions options;
    /**
     * Process-wide ImageLoader singleton, configured in initData.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Layout inflated by the base fragment; the bound ids above must all exist in it.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.fgm_certification;
    }

    /**
     * Reads the first-time flag, creates the photo dialog and the selection lists, then fills the
     * widgets from detail. Arguments must be present, since getArguments() is dereferenced
     * directly. If "detail" is missing, setViewData does nothing.
     */
    @Override
    protected void initView() {
        super.initView();

        // The flag is stored per session key, so each login shows the first-time license hint
        // once. It defaults to true when the key is absent.
        isFirst = SharedPreferencesUtil.getInstance(getActivity()).getBoolean("isFirst" + mRespLogin.getSessionKey(), true);
        selectPhotoDialog = new SelectPhotoDialog(getActivity());
        commonLikeLocations = new ArrayList<>();
        commonBranSerial = new ArrayList<>();
        detail = (RespCrmDetail) getArguments().getSerializable("detail");
        // Throws ClassCastException if the fragment is hosted by any other activity type. The null
        // check only covers a detached fragment.
        mActivity = (CertificationFragmentActivity) getActivity();
        if (mActivity != null) {
            setViewData();
        }

    }

    @Override
    protected void initData() {
        super.initData();
            // Defaults for loads that pass no options: no memory cache, no scaling, disk cache on,
            // and a fallback image on failure.
            defaultOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(false)
                    .imageScaleType(ImageScaleType.NONE)
                    .showImageOnFail(R.mipmap.lubaopaimai)
                    .cacheOnDisk(true).build();
        // Configures the loader: thread priority 5-2=3 (Thread.NORM_PRIORITY is 5), MD5-hashed
        // file names, at most 500*1024*1024 = 524,288,000 bytes on disk, a 2*1024*1024 = 2,097,152
        // byte LRU memory cache, three worker threads, and newest request first (LIFO).
        // ImageLoader ignores init once it is already initialized, so only the first configuration
        // in the process takes effect.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getContext())
                .threadPriority(Thread.NORM_PRIORITY - 2)  // 线程优先级
                .defaultDisplayImageOptions(defaultOptions)         // 默认图片
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())  // 文件名命名方式
                .diskCache(new UnlimitedDiskCache(StorageUtils.getOwnCacheDirectory(getContext(), Config.LOADER_IMAGE)))  // 磁盘缓存位置
                .diskCacheSize(500 * 1024 * 1024)  // 缓存磁盘最大尺寸(500M)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024) // 内存缓存最大尺寸(2M)
                .threadPoolSize(3)
                .build();
        // 初始化
        imageLoader.init(config);
        // RGB_565 stores two bytes per pixel instead of four. EXACTLY scales to the target view
        // size, and considerExifParams applies the photo's EXIF rotation.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.lubaopaimai)  // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.lubaopaimai)       // 设置图片加载/解码过程中错误时候显示的图片
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true)                         // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)                           // 设置下载的图片是否缓存在SD卡中
                .imageScaleType(ImageScaleType.EXACTLY)
                .considerExifParams(true)
                .build();
    }

    /**
     * Registers this fragment as the photo listener for all twelve CrmPhotoView tiles and as the
     * click listener for the branch row, brand text, car source text and submit button. It then
     * installs the tab, category, project and photo dialog callbacks.
     */
    @Override
    protected void initListener() {
        super.initListener();
        mViewFront.setOnPhotoClickedListener(this);    // 身份证正面
        mViewBehind.setOnPhotoClickedListener(this);   // 身份证反面
        mViewHand.setOnPhotoClickedListener(this);     // 手持身份证
        mViewLicenseRepair.setOnPhotoClickedListener(this);
        mViewRepair.setOnPhotoClickedListener(this);
        mViewLicenseSecondHand.setOnPhotoClickedListener(this);
        mViewSecondHand.setOnPhotoClickedListener(this);
        mViewLicenseSpecial.setOnPhotoClickedListener(this);
        mViewSpecial.setOnPhotoClickedListener(this);
        mViewLicenseCarParts.setOnPhotoClickedListener(this);
        mViewHosts.setOnPhotoClickedListener(this);
        mViewOutbound.setOnPhotoClickedListener(this);
        mLlServiceNetWork.setOnClickListener(this);
        mTvBrand.setOnClickListener(this);
        mTvCarSource.setOnClickListener(this);

        mBtnSubmit.setOnClickListener(this);

        // The tab switch decides detail's certification type: 1 is personal only, 2 is company
        // after personal is certified, 3 is company without it. Switching to company also reveals
        // the company section that checkSubmitInfo then validates.
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_personal:
                        // Personal state 4 ("certified" in getState) forbids returning to the
                        // personal tab. Checking rbCompany re-enters this listener with
                        // rb_company, which sets type 2 and shows the company section.
                        if (detail.getPersonCertificationState() == 4) {
                            Toast.makeText(getActivity(), "个人认证已完成，请进行企业认证！", Toast.LENGTH_SHORT).show();
                            rbCompany.setChecked(true);
                            rbPersonal.setChecked(false);
                        } else {
                            llCompanyInfo.setVisibility(View.GONE);
                            detail.setCertificationType(1);
                        }
                        break;
                    case R.id.rb_company:
                        // Example: personal state 4 gives type 2. Any other state, such as 1
                        // (under review), gives type 3.
                        if (detail.getPersonCertificationState() == 4) {
                            detail.setCertificationType(2);//已经认证
                        } else {
                            detail.setCertificationType(3);//未认证
                        }
                        llCompanyInfo.setVisibility(View.VISIBLE);
                        llCompanyInfo.clearDisappearingChildren();
                        // Lets the company tab take focus and clears focus from every text field,
                        // so no input keeps focus once the company section appears.
                        rbCompany.setFocusableInTouchMode(true);
                        mEtCompanyName.clearFocus();
                        mEtCompanyAddr.clearFocus();
                        mEtCompanyShortName.clearFocus();
                        mEtIdCard.clearFocus();
                        mEtLegalPerson.clearFocus();
                        mEtName.clearFocus();
                        mEtReferee.clearFocus();
                        mEtRegisterNum.clearFocus();
                        mEtName.clearFocus();
                        break;
                }
            }
        });
        // Maps the checked category button to 1-4 and lets updatePhotoDefaultImg store it and swap
        // the visible license section. An id not listed leaves detail unchanged.
        mRgCompany.setOnCheckedChangeListener(new KeyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(KeyRadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.mRbRepair:
                        updatePhotoDefaultImg(1);
                        break;
                    case R.id.mRbUsedCarBusiness:
                        updatePhotoDefaultImg(2);
                        break;
                    case R.id.mRbDisintegrate:
                        updatePhotoDefaultImg(3);
                        break;
                    case R.id.mRbCarParts:
                        updatePhotoDefaultImg(4);
                        break;
                }
            }
        });

        // Stores the main project directly as 1-4. Other ids are ignored, which leaves the value
        // checkSubmitInfo checks unchanged.
        mRgProject.setOnCheckedChangeListener(new KeyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(KeyRadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.mRbAccidentVehicleCar:
                        detail.setMainProject(1);
                        break;
                    case R.id.mRbSecondHandCar:
                        detail.setMainProject(2);
                        break;
                    case R.id.mRbDisintegrateVehicle:
                        detail.setMainProject(3);
                        break;
                    case R.id.mRbSpareParts:
                        detail.setMainProject(4);
                        break;
                }
            }
        });

        // Both album request codes, 18 on KitKat and later and 19 before, take the same path in
        // onActivityResult. The camera goes through request 17.
        selectPhotoDialog.setOnOptionClickListener(new SelectPhotoDialog.OnOptionClickListener() {
            @Override
            public void onPictureClick(View view) {
                // Asks the system for any openable image/jpeg content. The result is resolved to a
                // file path in onActivityResult.
                Intent getAlbum;
                getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
                getAlbum.addCategory(Intent.CATEGORY_OPENABLE);
                getAlbum.setType("image/jpeg");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    startActivityForResult(getAlbum, 18);
                } else {
                    startActivityForResult(getAlbum, 19);
                }
            }

            @Override
            public void onSelectCpClick(View view) {

            }

            @Override
            public void onCameraClick(View view) {
                // Converts the slot code into the camera's photoType. For example, front 0 becomes
                // 1 and back 1 becomes 2, while the hand photo and every license slot (2-11)
                // become 3.
                int photoType = 0;
                if (currentPhotoType == 0) {
                    photoType = 1;
                } else if (currentPhotoType == 1) {
                    photoType = 2;
                } else {
                    photoType = 3;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("photoType", photoType);
                // Request 17 is answered in onActivityResult, which reads the "URL" extra.
                forward(getActivity(), CameraActivity.class, false, bundle, true, 17);

            }
        });

    }


    /**
     * Stores the company category and shows exactly one of the four license sections, loading that
     * section's tiles from detail with their placeholders. A type outside 1-4 shows the repair
     * section, but the raw type is still stored.
     */
    private void updatePhotoDefaultImg(int type) {
        detail.setCommpanyCategory(type);//企业类别
        if (type == 1) {
            mLlRepair.setVisibility(View.VISIBLE);
            mLlSecondHand.setVisibility(View.GONE);
            mLlSpecial.setVisibility(View.GONE);
            mLlCarParts.setVisibility(View.GONE);
            // Every category's license tile shows the same business-license item list; only the
            // qualification tiles use category-specific items.
            mViewLicenseRepair.setImage(detail.getRepairLicense(), R.mipmap.crm_photo_license_repair, detail.getBusinessLicenseItems());
            mViewRepair.setImage(detail.getMaintenanceQualification(), R.mipmap.crm_photo_repair, detail.getMaintenanceQualificationItems());
        } else if (type == 2) {
            mLlRepair.setVisibility(View.GONE);
            mLlSecondHand.setVisibility(View.VISIBLE);
            mLlSpecial.setVisibility(View.GONE);
            mLlCarParts.setVisibility(View.GONE);
            mViewLicenseSecondHand.setImage(detail.getSecondHandLicense(), R.mipmap.crm_photo_license_secondhand, detail.getBusinessLicenseItems());
            mViewSecondHand.setImage(detail.getBrokerageFirmQualification(), R.mipmap.crm_photo_secondhandcar, detail.getBrokerageFirmQualificationItems());
        } else if (type == 3) {
            mLlRepair.setVisibility(View.GONE);
            mLlSecondHand.setVisibility(View.GONE);
            mLlSpecial.setVisibility(View.VISIBLE);
            mLlCarParts.setVisibility(View.GONE);
            mViewLicenseSpecial.setImage(detail.getDisintegrateLicense(), R.mipmap.crm_photo_license_jietichang, detail.getBusinessLicenseItems());
            mViewSpecial.setImage(detail.getSpecialIndustryLicense(), R.mipmap.crm_photo_speciallicense, detail.getSpecialIndustryLicenseItems());
        } else if (type == 4) {
            mLlRepair.setVisibility(View.GONE);
            mLlSecondHand.setVisibility(View.GONE);
            mLlSpecial.setVisibility(View.GONE);
            mLlCarParts.setVisibility(View.VISIBLE);
            mViewLicenseCarParts.setImage(detail.getCarPartsLicense(), R.mipmap.crm_photo_license_lingpeijian, detail.getBusinessLicenseItems());
            mViewHosts.setImage(detail.getHostsAuthorization(), R.mipmap.crm_photo_hostsauthorization, detail.getHostsAuthorizationItems());
            mViewOutbound.setImage(detail.getOutboundPartsAuthorization(), R.mipmap.crm_photo_outbound, detail.getOutboundPartsAuthorizationItems());
        } else {
            mLlRepair.setVisibility(View.VISIBLE);
            mLlSecondHand.setVisibility(View.GONE);
            mLlSpecial.setVisibility(View.GONE);
            mLlCarParts.setVisibility(View.GONE);
            mViewLicenseRepair.setImage(detail.getRepairLicense(), R.mipmap.crm_photo_license_repair, detail.getBusinessLicenseItems());
            mViewRepair.setImage(detail.getMaintenanceQualification(), R.mipmap.crm_photo_repair, detail.getMaintenanceQualificationItems());
        }
    }
    /**
     * Copies detail into the widgets in this order: rejection reasons, tab state, enterprise tips,
     * titles, identity fields and their editability, branch and referee, category and project
     * defaults, photos, company fields, then brands and car source places. Nothing happens if
     * detail is null.
     */
    public void setViewData() {
        if (detail != null) {
            // Rejection reasons are numbered one per line. For example, items ["a","b"] become
            // "1.a\n2.b". A null or empty list shows the placeholder text.
            if (detail.isReject()) {//被驳回
                mLayoutAuditFailed.setVisibility(View.VISIBLE);
                if (detail.getPersionItems() == null || detail.getPersionItems().isEmpty()) {
                    mTvPersonalContent.setText("无");
                } else {
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < detail.getPersionItems().size(); i++) {
                        sb.append((i + 1) + "." + detail.getPersionItems().get(i));
                        if (i != detail.getPersionItems().size() - 1) {
                            sb.append('\n');
                        }
                    }
                    mTvPersonalContent.setText(sb);//个人原因
                }
                if (detail.getCorporateItems() == null || detail.getCorporateItems().isEmpty()) {
                    mTvCompanyContent.setText("无");
                } else {
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < detail.getCorporateItems().size(); i++) {
                        sb.append((i + 1) + "." + detail.getCorporateItems().get(i));
                        if (i != detail.getCorporateItems().size() - 1) {
                            sb.append('\n');
                        }
                    }
                    mTvCompanyContent.setText(sb);//企业原因
                }
            } else {
                mLayoutAuditFailed.setVisibility(View.GONE);
            }
            // && binds tighter than ||, so this reads as type 2, or type 1 with personal state 4.
            // Example: type 1 with state 4 opens the company tab, locks the personal section, and
            // rewrites the type to 2.
            if (detail.getCertificationType() == 2 || detail.getCertificationType() == 1 && detail.getPersonCertificationState() == 4) {
                // Every branch passes false, so both tabs stay tappable; the tab listener handles
                // the restriction instead.
                lockTab(false);
                rbCompany.setChecked(true);
                lockPersonal(true);
                llCompanyInfo.setVisibility(View.VISIBLE);
                mLlPersonal.setVisibility(View.VISIBLE);
                detail.setCertificationType(2);
            } else if (detail.getCertificationType() == 3) {
                lockTab(false);
                mLlPersonal.setVisibility(View.VISIBLE);
            } else {
                // Any other type, including 0, falls back to personal-only (type 1) with the
                // company section hidden.
                lockTab(false);
                rbPersonal.setChecked(true);
                mLlPersonal.setVisibility(View.VISIBLE);
                llCompanyInfo.setVisibility(View.GONE);
                detail.setCertificationType(1);
            }
            if (StringUtils.isNullOrEmpty(detail.getEnterpriseTips())) {
                mLlCompanyTips.setVisibility(View.GONE);
            } else {
                mLlCompanyTips.setVisibility(View.VISIBLE);
                mTvCompanyTips.setText(detail.getEnterpriseTips());
            }
            mTvPersonalTitle.setText("个人认证" + "(" + getState(detail.getPersonCertificationState()) + ")");
            mTvCompanyTitle.setText("企业认证" + "(" + getState(detail.getCompanyCertificationState()) + ")");
            mEtName.setText(StringUtils.isNullOrEmpty(detail.getIdentityCardName()) ? "" : detail.getIdentityCardName());
            mEtIdCard.setText(StringUtils.isNullOrEmpty(detail.getIdentityCardCode()) ? "" : detail.getIdentityCardCode());
            // Old member type 1 never lets the user edit name or ID. If either is missing, showTip
            // blocks the screen and closes the activity on confirm.
            if (detail.getOldMemberType() == 1) {
                mEtName.setEnabled(false);
                mEtIdCard.setEnabled(false);
                if (StringUtils.isNullOrEmpty(detail.getIdentityCardName()) || StringUtils.isNullOrEmpty(detail.getIdentityCardCode())) {
                    showTip();
                }
            }
            // For old member type 0, the identity fields are editable only in personal states 0
            // and 2, which getState labels as not certified and rejected.
            if (detail.getOldMemberType() == 0) {
                if (detail.getPersonCertificationState() == 0
                        || detail.getPersonCertificationState() == 2) {
                    mEtName.setEnabled(true);
                    mEtIdCard.setEnabled(true);
                } else {
                    mEtName.setEnabled(false);
                    mEtIdCard.setEnabled(false);
                }
            }

            mTvAddr.setText(detail.getBranchCompanyName());
            // A referee already on record is shown read-only; an empty one leaves the field open
            // for input.
            if (StringUtils.isNullOrEmpty(detail.getRefereeInfo())) {
                mEtReferee.setEnabled(true);
            } else {
                mEtReferee.setEnabled(false);
                mEtReferee.setText(detail.getRefereeInfo());
            }
            branchId = detail.getBranchId();
            // If either value is unset, both reset to 1. Example: category 3 with project 0
            // becomes category 1 and project 1.
            if (detail.getCommpanyCategory() == 0 || detail.getMainProject() == 0) {
                detail.setCommpanyCategory(1);
                detail.setMainProject(1);
            }
            int commpanyCategory = detail.getCommpanyCategory();
            int mainProject = detail.getMainProject();
            mViewFront.setImage(detail.getIdentityCardFront(), R.mipmap.crm_photo_front, detail.getIdentityCardFrontItems());
            mViewBehind.setImage(detail.getIdentityCardehind(), R.mipmap.crm_photo_behind, detail.getIdentityCardehindItems());
            mViewHand.setImage(detail.getIdentityCardWith(), R.mipmap.crm_photo_hand, detail.getIdentityCardWithItems());
            // The generic business license is copied into the field for the chosen category,
            // because the license tile, checkSubmitInfo and submit all read the category-specific
            // field.
            if (commpanyCategory == 1) {
                mRgCompany.check(R.id.mRbRepair);
                detail.setRepairLicense(detail.getBusinessLicense());
            } else if (commpanyCategory == 2) {
                mRgCompany.check(R.id.mRbUsedCarBusiness);
                detail.setSecondHandLicense(detail.getBusinessLicense());
            } else if (commpanyCategory == 3) {
                mRgCompany.check(R.id.mRbDisintegrate);
                detail.setDisintegrateLicense(detail.getBusinessLicense());
            } else if (commpanyCategory == 4) {
                mRgCompany.check(R.id.mRbCarParts);
                detail.setCarPartsLicense(detail.getBusinessLicense());
            } else {
                mRgCompany.check(R.id.mRbRepair);
                detail.setRepairLicense(detail.getBusinessLicense());
            }
            // Called explicitly so the section and tiles are correct even if the category listener
            // is not yet registered when check runs.
            updatePhotoDefaultImg(commpanyCategory);
            if (mainProject == 1) {
                mRgProject.check(R.id.mRbAccidentVehicleCar);
            } else if (mainProject == 2) {
                mRgProject.check(R.id.mRbSecondHandCar);
            } else if (mainProject == 3) {
                mRgProject.check(R.id.mRbDisintegrateVehicle);
            } else if (mainProject == 4) {
                mRgProject.check(R.id.mRbSpareParts);
            }

            mEtCompanyName.setText(detail.getCommpanyName());
            mEtCompanyShortName.setText(detail.getCommpanyShortName());
            mEtRegisterNum.setText(detail.getCompanyRegistrationNumber());
            mEtLegalPerson.setText(detail.getCompanyLegal());
            mEtCompanyAddr.setText(detail.getCompanyAddress());

            // Stored JSON arrays are parsed back into lists. setLocations and setBrands fill both
            // the text and the selection lists that submit serializes.
            if (!StringUtils.isNullOrEmpty(detail.getCarSourcePlace())) {
                List<LikeLocation> locations = GsonUtils.toList(detail.getCarSourcePlace(), new TypeToken<List<LikeLocation>>() {
                }.getType());
                setLocations(locations);

            }
            if (!StringUtils.isNullOrEmpty(detail.getAttentionBrand())) {
                List<BrandSerial> brands = GsonUtils.toList(detail.getAttentionBrand(), new TypeToken<List<BrandSerial>>() {
                }.getType());
                setBrands(brands);
            }
        }
    }

    /**
     * setClickable(false) on both buttons would block taps on either tab. Only false is passed in
     * the code shown.
     */
    private void lockTab(boolean isLock) {
        rbPersonal.setClickable(!isLock);
        rbCompany.setClickable(!isLock);
    }

    private void lockPersonal(boolean isLock) {
        if (!isLock) {
            viewToLockPersonal.setVisibility(View.GONE);
        } else
            viewToLockPersonal.setVisibility(View.VISIBLE);
    }

    /**
     * Labels a certification state: 0 not certified, 1 under review, 2 rejected, 3 pending, 4
     * certified. Any other value gets the same label as 0.
     */
    private String getState(int type) {
        return type == 0 ? "未认证" : type == 1 ? "审核中" : type == 2 ? "被驳回" : type == 3 ? "待认证" : type == 4 ? "已认证" : "未认证";
    }

    //显示选中的车源地
    private void setLocations(List<LikeLocation> likeLocations) {
        // A non-empty list replaces commonLikeLocations and shows the names comma-joined; for
        // example [A,B,C] shows "A,B,C". An empty list clears both. A null list leaves the
        // previous selection untouched.
        StringBuffer sb = new StringBuffer();
        if (likeLocations != null && likeLocations.size() > 0) {
            commonLikeLocations.clear();
            commonLikeLocations.addAll(likeLocations);
            for (int i = 0; i < likeLocations.size(); i++) {
                LikeLocation likeLocation = likeLocations.get(i);
                if (i == likeLocations.size() - 1) {
                    sb.append("" + likeLocation.getLocationName());
                } else {
                    sb.append(likeLocation.getLocationName() + ",");
                }
            }
            mTvCarSource.setText(sb);
        } else {
            if (likeLocations != null && likeLocations.size() == 0) {
                commonLikeLocations.clear();
                mTvCarSource.setText("");
            }
        }
    }

    //显示选中的品牌
    private void setBrands(List<BrandSerial> likeBrands) {
        // Same rules as setLocations, applied to brands and commonBranSerial; the join loop reads
        // the copied list.
        StringBuffer sb = new StringBuffer();
        if (likeBrands != null && likeBrands.size() > 0) {
            commonBranSerial.clear();
            commonBranSerial.addAll(likeBrands);
            for (int i = 0; i < commonBranSerial.size(); i++) {
                BrandSerial likeLocation = commonBranSerial.get(i);
                if (i == commonBranSerial.size() - 1) {
                    sb.append("" + likeLocation.getBrandName());
                } else {
                    sb.append(likeLocation.getBrandName() + ",");
                }
            }
            mTvBrand.setText(sb);
        } else {
            if (likeBrands != null && likeBrands.size() == 0) {
                commonBranSerial.clear();
                mTvBrand.setText("");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each picker is started for a result. The branch picker uses code 20 with the current
        // branchId, and the brand picker uses code 21. Only a non-empty selection is put into the
        // transfer objects, so the pickers otherwise receive an empty transfer.
        switch (v.getId()) {
            case R.id.mLlServiceNetWork:
                Bundle bundle3 = new Bundle();
                bundle3.putInt("branchId", branchId);
                forward(getActivity(), ServiceNetworkActivity.class, false, bundle3, true, 20);
                break;

            case R.id.mBtnSubmit:
                showSubmitDialog();
                break;
            case R.id.mTvBrand:
                Bundle bundle2 = new Bundle();
                BrandTransfer brandTransfer = new BrandTransfer();
                if (commonBranSerial != null && commonBranSerial.size() > 0) {
                    brandTransfer.setLikeBrandss(commonBranSerial);
                }
                bundle2.putSerializable("brandTransfer", brandTransfer);
                forward(getActivity(), LikeCarBrandActivity.class, false, bundle2, true, 21);
                break;
            case R.id.mTvCarSource:
                Bundle bundle = new Bundle();
                BrandAndLocationTransfer brandAndLocationTransfer = new BrandAndLocationTransfer();
                if (commonLikeLocations != null && commonLikeLocations.size() > 0) {
                    brandAndLocationTransfer.setLikeLocationsTransfer(commonLikeLocations);
                }
                bundle.putSerializable("brandAndLocationTransfer", brandAndLocationTransfer);
                // This picker also uses code 20. onActivityResult treats a non-OK result under
                // code 20 as this picker's answer and reads "lf" from it.
                forward(getActivity(), LikeCarLocationActivity.class, false, bundle, true, 20);
                break;
        }
    }

    private void showSubmitDialog() {
        // An empty message means validation passed; otherwise the first failing rule is shown as a
        // toast and nothing is sent.
        String msg = checkSubmitInfo();
        if (!StringUtils.isNullOrEmpty(msg)) {
            PromptUtils.showToast(msg);
        } else {
            // A personal-only request asks once whether to add company certification. "Continue"
            // submits as is. The other button checks the company tab, which through the tab
            // listener changes the type and reveals the company fields without submitting.
            if (detail.getCertificationType() == 1) {
                String tips = detail.getEnterpriseTips();
                if (StringUtils.isNullOrEmpty(tips)) {
                    tips = "是否进行企业认证？";
                }
                CustomDialog customDialog = new CustomDialog(getActivity(),
                        Gravity.CENTER,
                        tips,
                        "继续提交审核",
                        new CustomDialog.BtnOnClickListener() {
                            @Override
                            public void onClick() {
                                submit();
                            }
                        },
                        "完善企业认证",
                        new CustomDialog.BtnOnClickListener() {
                            @Override
                            public void onClick() {
                                rbCompany.setChecked(true);
                            }
                        });
                customDialog.show();
            } else {
                submit();
            }
        }
    }

    /**
     * Builds the form from detail and the widgets and posts it. The reply arrives in
     * handleMessageImpl as APPLY_HYRZ, which also closes the progress dialog shown here. Company
     * text fields are sent for every certification type.
     */
    private void submit() {
        showCommonProgressDialog(true);
        Map<String, String> map = new HashMap<>();
        map.put("sessionKey", mRespLogin.getSessionKey());
        map.put("certificationType", detail.getCertificationType() + "");
        map.put("identityCardFront", detail.getIdentityCardFront());
        map.put("identityCardehind", detail.getIdentityCardehind());
        map.put("identityCardName", mEtName.getText().toString());
        map.put("identityCardCode", mEtIdCard.getText().toString());
        map.put("refereeInfo", StringUtils.isNullOrEmpty(mEtReferee.getText().toString()) ? "" : mEtReferee.getText().toString());
        map.put("identityCardWith", detail.getIdentityCardWith());
        map.put("branchId", branchId + "");
        map.put("branchCompanyName", mTvAddr.getText().toString());
        map.put("commpanyCategory", detail.getCommpanyCategory() + "");
        map.put("mainProject", detail.getMainProject() + "");
        map.put("commpanyName", mEtCompanyName.getText().toString());
        map.put("commpanyShortName", mEtCompanyShortName.getText().toString());
        map.put("companyRegistrationNumber", mEtRegisterNum.getText().toString());
        map.put("companyLegal", mEtLegalPerson.getText().toString());
        map.put("companyAddress", mEtCompanyAddr.getText().toString());

        // Only the chosen category's files are sent, and its license always goes under the single
        // key "businessLicense". A category outside 1-4 sends no license keys.
        if (detail.getCommpanyCategory() == 1) {
            map.put("maintenanceQualification", detail.getMaintenanceQualification());
            map.put("businessLicense", detail.getRepairLicense());
        } else if (detail.getCommpanyCategory() == 2) {
            map.put("businessLicense", detail.getSecondHandLicense());
            map.put("brokerageFirmQualification", detail.getBrokerageFirmQualification());
        } else if (detail.getCommpanyCategory() == 3) {
            map.put("businessLicense", detail.getDisintegrateLicense());
            map.put("specialIndustryLicense", detail.getSpecialIndustryLicense());
        } else if (detail.getCommpanyCategory() == 4) {
            map.put("businessLicense", detail.getCarPartsLicense());
            map.put("hostsAuthorization", detail.getHostsAuthorization());
            map.put("outboundPartsAuthorization", detail.getOutboundPartsAuthorization());
        }
        // Emptiness is judged from the displayed text, not the list. An empty text sends "[]";
        // otherwise the current selection list is serialized to JSON.
        if (StringUtils.isNullOrEmpty(mTvBrand.getText().toString())) {
            map.put("attentionBrand", "[]");
        } else {
            map.put("attentionBrand", GsonUtils.toJson(commonBranSerial));
        }

        if (StringUtils.isNullOrEmpty(mTvCarSource.getText().toString())) {
            map.put("carSourcePlace", "[]");
        } else {
            map.put("carSourcePlace", GsonUtils.toJson(commonLikeLocations));
        }
        // A fixed value sent with every request.
        map.put("source", "1");
        mHttpWrapper.post(Config.Url.APPLY_HYRZ, map, mHandler, Config.Task.APPLY_HYRZ);
    }

    /**
     * Returns the first failing rule's message, or "" when all pass. A photo counts only once its
     * URL starts with "http", so a local path whose upload has not finished fails. Personal checks
     * run in this order: front, name, ID, branch, back, hand.
     */
    private String checkSubmitInfo() {
        String msg = "";
        if (StringUtils.isNullOrEmpty(detail.getIdentityCardFront()) || !detail.getIdentityCardFront().startsWith("http")) {
            return "请上传身份证正面照";
        } else if (StringUtils.isNullOrEmpty(mEtName.getText().toString())) {
            return "请输入您的身份证姓名";
        } else if (StringUtils.isNullOrEmpty(mEtIdCard.getText().toString())) {
            return "请输入正确的身份证号";
        } else if (StringUtils.isNullOrEmpty(mTvAddr.getText().toString())) {
            return "请输入您就近的服务网点";
        } else if (StringUtils.isNullOrEmpty(detail.getIdentityCardehind()) || !detail.getIdentityCardehind().startsWith("http")) {
            return "请上传身份证反面照";
        } else if (StringUtils.isNullOrEmpty(detail.getIdentityCardWith()) || !detail.getIdentityCardWith().startsWith("http")) {
            return "请上传手持身份证照";
        }
        // Company rules apply only while the company section is visible, so a personal-only
        // request skips them.
        if (llCompanyInfo.getVisibility() == View.VISIBLE) {
            if (detail.getCommpanyCategory() == 1
                    || detail.getCommpanyCategory() == 2
                    || detail.getCommpanyCategory() == 3
                    || detail.getCommpanyCategory() == 4) {
                if (detail.getMainProject() == 1
                        || detail.getMainProject() == 2
                        || detail.getMainProject() == 3
                        || detail.getMainProject() == 4) {
                    if (StringUtils.isNullOrEmpty(mEtCompanyName.getText().toString())) {
                        return "请输入营业执照上的公司名称";
                    } else if (StringUtils.isNullOrEmpty(mEtCompanyShortName.getText().toString())) {
                        return "请输入公司简称,用于显示在个人中心页面";
                    } else if (StringUtils.isNullOrEmpty(mEtRegisterNum.getText().toString())) {
                        return "请输入营业执照上的注册号码";
                    } else if (StringUtils.isNullOrEmpty(mEtLegalPerson.getText().toString())) {
                        return "请输入营业执照上的法人姓名";
                    } else if (StringUtils.isNullOrEmpty(mEtCompanyAddr.getText().toString())) {
                        return "请输入营业执照上的注册地址";
                    } else {
                        // Category 2 requires only the license. Category 4 needs its license plus
                        // at least one of the two authorizations; for example, an empty hosts tile
                        // with an uploaded outbound tile passes.
                        if (detail.getCommpanyCategory() == 1) {
                            if (StringUtils.isNullOrEmpty(detail.getRepairLicense()) || !detail.getRepairLicense().startsWith("http")) {
                                msg = "请上传营业执照";
                                return msg;
                            } else if (StringUtils.isNullOrEmpty(detail.getMaintenanceQualification()) || !detail.getMaintenanceQualification().startsWith("http")) {
                                msg = "请上传维修资质";
                                return msg;
                            }
                        } else if (detail.getCommpanyCategory() == 2) {
                            if (StringUtils.isNullOrEmpty(detail.getSecondHandLicense()) || !detail.getSecondHandLicense().startsWith("http")) {
                                msg = "请上传营业执照";
                                return msg;
                            }
                        } else if (detail.getCommpanyCategory() == 3) {
                            if (StringUtils.isNullOrEmpty(detail.getDisintegrateLicense()) || !detail.getDisintegrateLicense().startsWith("http")) {
                                msg = "请上传营业执照";
                                return msg;
                            } else if (StringUtils.isNullOrEmpty(detail.getSpecialIndustryLicense()) || !detail.getSpecialIndustryLicense().startsWith("http")) {
                                msg = "请上传特种行业许可证";
                                return msg;
                            }
                        } else if (detail.getCommpanyCategory() == 4) {
                            if (StringUtils.isNullOrEmpty(detail.getCarPartsLicense()) || !detail.getCarPartsLicense().startsWith("http")) {
                                msg = "请上传营业执照";
                                return msg;
                            } else if ((StringUtils.isNullOrEmpty(detail.getHostsAuthorization()) || !detail.getHostsAuthorization().startsWith("http"))
                                    && (StringUtils.isNullOrEmpty(detail.getOutboundPartsAuthorization()) || !detail.getOutboundPartsAuthorization().startsWith("http"))) {
                                msg = "请上传主机厂授权或者境外零件授权";
                                return msg;
                            }
                        }
                    }
                } else {
                    return "请选择则主营项目";
                }
            } else {
                return "请选择则企业类别";
            }
        }
        return msg;
    }

    //个人初次填写信息
    private void showHintDialog() {
        // Cannot be cancelled. Its single button dismisses it, stores the first-time flag as false
        // for this session key, then opens the photo dialog for the tile that clickImage already
        // recorded.
        final MyDialog myDialog = new MyDialog(getActivity(), R.layout.dlg_change_carnum);
        myDialog.setCancelable(false);
        myDialog.setResetView(new MyDialog.ResetView() {
            @Override
            public void initView(Dialog dialog) {
                Button mIknow = (Button) dialog.findViewById(R.id.mIknow);
                mIknow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myDialog.dismiss();
                        SharedPreferencesUtil.getInstance(getActivity()).saveBoolean("isFirst" + mRespLogin.getSessionKey(), false);
                        selectPhotoDialog.show();
                    }
                });

            }
        });
        myDialog.show();
    }

    private void showTip() {
        // Cannot be cancelled, so confirming is the only way out, and confirming finishes the host
        // activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setCancelable(false);
        builder.setTitle("提示");
        builder.setMessage("请联系您的客户经理或者致电400-000-0000进行人工渠道认证。");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mActivity.finish();
            }
        });
        builder.show();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: only the "URL" extra is used, and the result code is not checked. A
        // missing URL resets the current tile to its placeholder. No upload starts on this path.
        if (requestCode == 17) {
            if (data == null || data.getExtras() == null) {
                return;
            }
            String url = data.getExtras().getString("URL");
            if (url != null) {
                setCurrUrl(url);
                currentPhotoView.setImage(url, getDefaultPhoto(currentPhotoType), emptyList);
            } else {
                currentPhotoView.setImage("", getDefaultPhoto(currentPhotoType), emptyList);
                PromptUtils.showToast("拍照图片保存失败");
            }
        } else if (requestCode == 19 || requestCode == 18) {
            // Album result: the picked file is compressed, merged with a watermark, saved as a new
            // JPEG, shown at once as a local path, and then uploaded.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String url = FileManagerUtil.getPath(getActivity(), data.getData());
                    Bitmap mBitmap = BitmapUtils.getCompressedBitmap(url);
                    Bitmap newBitmap;
                    // Landscape images (width greater than height) get the horizontal watermark;
                    // portrait and square images get the vertical one.
                    if (mBitmap.getWidth() > mBitmap.getHeight()) {
                        newBitmap = CameraImageUtils.mergeBitmap1(mBitmap, CameraImageUtils.drawableToBitamp(ContextCompat.getDrawable(getActivity(), R.mipmap.h_water)));
                    } else {
                        newBitmap = CameraImageUtils.mergeBitmap1(mBitmap, CameraImageUtils.drawableToBitamp(ContextCompat.getDrawable(getActivity(), R.mipmap.v_water)));
                    }
                    // The file name is the current time in milliseconds, so repeated picks never
                    // overwrite each other.
                    url = CameraImageUtils.savePic(newBitmap, Config.ENTRUST_IMAGE + System.currentTimeMillis() + ".jpg");
                    // detail holds the local path until the upload reply replaces it, and
                    // checkSubmitInfo rejects the slot until then.
                    setCurrUrl(url);
                    currentPhotoView.setImage(url, getDefaultPhoto(currentPhotoType), emptyList);
                    httpImg(url);
                }
            }
        } else if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            // Branch picker result: the id goes into branchId for submit, and the name goes into
            // the text that checkSubmitInfo requires.
            if (data != null) {
                Bundle bundle = data.getExtras();
                branchId = bundle.getInt("branchId");
                mTvAddr.setText(bundle.getString("branchName"));
            }
        } else if (requestCode == 20) {
            // A non-OK result under code 20 is read as the car source list, but only if it carries
            // "lf".
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("lf")) {
                    LocationTransfer lf = (LocationTransfer) bundle.getSerializable("lf");
                    likeLocations = lf.getLikeLocations();
                    setLocations(likeLocations);
                }
            }
        } else if (requestCode == 21) {
            // Brand picker result, read from "lf" whatever the result code. An empty list clears
            // the brands and a null one keeps them.
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("lf")) {
                    BrandTransfer lf = (BrandTransfer) bundle.getSerializable("lf");
                    likeBrands = lf.getLikeBrands();
                    setBrands(likeBrands);
                }
            }
        }
    }

    @Override
    protected void handleMessageImpl(Message msg) {
        // The loading dialog is closed first, for every message whatever its task.
        closeLoadingDialog();
        super.handleMessageImpl(msg);
        String url = "";
        switch (msg.what) {
            case Config.Task.APPLY_HYRZ://提交认证申请
                // A result of 0 counts as success; the host then reloads its data. Any other
                // result shows the server's message.
                if (mCommonData.getResult() == 0) {
                    mActivity.getDate();
                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
            case Config.Task.POSTIMG://证件照上传结果
                if (mCommonData.getResult() == 0) {
                    // The data is expected to be a JSON array whose first object carries "imgurl".
                    // That remote URL replaces the local path in detail and on the tile recorded
                    // by clickImage.
                    List<Map<String, String>> mapData = (List<Map<String, String>>) GsonUtils.toObject(mCommonData.getData(),
                            new TypeToken<List<Map<String, String>>>() {
                            }.getType());
                    url = mapData.get(0).get("imgurl");
                    Log.e("url", url);
                    setCurrUrl(url);
                    currentPhotoView.setImage(url, getDefaultPhoto(currentPhotoType), emptyList);
                } else {
                    // A failed upload resets the recorded tile to its placeholder.
                    currentPhotoView.setImage("", getDefaultPhoto(currentPhotoType), emptyList);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Writes url into the detail field for the current slot code; for example code 5 sets the
     * second-hand license. Codes outside 0-11 change nothing.
     */
    private void setCurrUrl(String url) {
        if (currentPhotoType == 0) {
            detail.setIdentityCardFront(url);
        } else if (currentPhotoType == 1) {
            detail.setIdentityCardehind(url);
        } else if (currentPhotoType == 2) {
            detail.setIdentityCardWith(url);
        } else if (currentPhotoType == 3) {
            detail.setRepairLicense(url);
        } else if (currentPhotoType == 4) {
            detail.setMaintenanceQualification(url);
        } else if (currentPhotoType == 5) {
            detail.setSecondHandLicense(url);
        } else if (currentPhotoType == 6) {
            detail.setBrokerageFirmQualification(url);
        } else if (currentPhotoType == 7) {
            detail.setDisintegrateLicense(url);
        } else if (currentPhotoType == 8) {
            detail.setSpecialIndustryLicense(url);
        } else if (currentPhotoType == 9) {
            detail.setCarPartsLicense(url);
        } else if (currentPhotoType == 10) {
            detail.setHostsAuthorization(url);
        } else if (currentPhotoType == 11) {
            detail.setOutboundPartsAuthorization(url);
        }
    }

    /**
     * Placeholder image per slot code; for example 5 gives the second-hand license image. Code 0
     * and any unknown code give the ID-front image.
     */
    private int getDefaultPhoto(int type) {
        int i = R.mipmap.crm_photo_front;
        if (type == 1) {
            i = R.mipmap.crm_photo_behind;
        } else if (type == 2) {
            i = R.mipmap.crm_photo_hand;
        } else if (type == 3) {
            i = R.mipmap.crm_photo_license_repair;
        } else if (type == 4) {
            i = R.mipmap.crm_photo_repair;
        } else if (type == 5) {
            i = R.mipmap.crm_photo_license_secondhand;
        } else if (type == 6) {
            i = R.mipmap.crm_photo_secondhandcar;
        } else if (type == 7) {
            i = R.mipmap.crm_photo_license_jietichang;
        } else if (type == 8) {
            i = R.mipmap.crm_photo_license_jietichang;
        } else if (type == 9) {
            i = R.mipmap.crm_photo_license_lingpeijian;
        } else if (type == 10) {
            i = R.mipmap.crm_photo_hostsauthorization;
        } else if (type == 11) {
            i = R.mipmap.crm_photo_outbound;
        }
        return i;
    }

    /**
     * 证件照上传网络
     *
     * @param url
     */
    public void httpImg(String url) {
        // The file name sent is the text after the last "/"; for example "/a/b/123.jpg" gives
        // "123.jpg". With no slash, lastIndexOf returns -1, so the whole string is used. The reply
        // comes back to handleMessageImpl as POSTIMG.
        showCommonProgressDialog(true);
        Map<String, String> params = new HashMap<>();
        String filename = url.substring(url.lastIndexOf("/") + 1, url.length());
        mHttpWrapper.postImg(Config.Url.POSTIMG, url, filename, params, mHandler, Config.Task.POSTIMG, getActivity());
    }


    @Override
    public void clickImage(View view) {
        // Re-read on every tap because the hint dialog may have cleared the flag since initView.
        isFirst = SharedPreferencesUtil.getInstance(getActivity()).getBoolean("isFirst" + mRespLogin.getSessionKey(), true);
        switch (view.getId()) {
            case R.id.mViewFront:
                currentPhotoType = 0;
                currentPhotoView = mViewFront;
                selectPhotoDialog.show();
                break;
            case R.id.mViewBehind:
                currentPhotoType = 1;
                currentPhotoView = mViewBehind;
                selectPhotoDialog.show();
                break;
            case R.id.mViewHand:
                currentPhotoType = 2;
                currentPhotoView = mViewHand;
                selectPhotoDialog.show();
                break;
            case R.id.mViewLicenseRepair:
                // The four business-license tiles show the hint first while the flag is set. The
                // slot and tile below are assigned right after, before the user can press the
                // dialog's button, so the later pick still lands here.
                if (isFirst) {
                    showHintDialog();
                } else {
                    selectPhotoDialog.show();
                }
                currentPhotoType = 3;
                currentPhotoView = mViewLicenseRepair;
                break;
            case R.id.mViewRepair:
                currentPhotoType = 4;
                currentPhotoView = mViewRepair;
                selectPhotoDialog.show();
                break;
            case R.id.mViewLicenseSecondHand:
                if (isFirst) {
                    showHintDialog();
                } else {
                    selectPhotoDialog.show();
                }
                currentPhotoType = 5;
                currentPhotoView = mViewLicenseSecondHand;
                break;
            case R.id.mViewSecondHand:
                currentPhotoType = 6;
                currentPhotoView = mViewSecondHand;
                selectPhotoDialog.show();
                break;
            case R.id.mViewLicenseSpecial:
                if (isFirst) {
                    showHintDialog();
                } else {
                    selectPhotoDialog.show();
                }
                currentPhotoType = 7;
                currentPhotoView = mViewLicenseSpecial;
                break;
            case R.id.mViewSpecial:
                currentPhotoType = 8;
                currentPhotoView = mViewSpecial;
                selectPhotoDialog.show();
                break;
            case R.id.mViewLicenseCarParts:
                if (isFirst) {
                    showHintDialog();
                } else {
                    selectPhotoDialog.show();
                }
                currentPhotoType = 9;
                currentPhotoView = mViewLicenseCarParts;
                break;
            case R.id.mViewHosts:
                currentPhotoType = 10;
                currentPhotoView = mViewHosts;
                selectPhotoDialog.show();
                break;
            case R.id.mViewOutbound:
                currentPhotoType = 11;
                currentPhotoView = mViewOutbound;
                selectPhotoDialog.show();
                break;
        }
    }

    @Override
    public void clickDel(View view) {

        // Clears both the tile and its detail field to "", so checkSubmitInfo treats the slot as
        // missing again. The current slot selection is left unchanged.
        switch (view.getId()) {
            case R.id.mViewFront:
                mViewFront.setImage("", R.mipmap.crm_photo_front, emptyList);
                detail.setIdentityCardFront("");
                break;
            case R.id.mViewBehind:
                mViewBehind.setImage("", R.mipmap.crm_photo_behind, emptyList);
                detail.setIdentityCardehind("");
                break;
            case R.id.mViewHand:
                mViewHand.setImage("", R.mipmap.crm_photo_hand, emptyList);
                detail.setIdentityCardWith("");
                break;
            case R.id.mViewLicenseRepair:
                mViewLicenseRepair.setImage("", R.mipmap.crm_photo_license_repair, emptyList);
                detail.setRepairLicense("");
                break;
            case R.id.mViewRepair:

                mViewRepair.setImage("", R.mipmap.crm_photo_repair, emptyList);
                detail.setMaintenanceQualification("");
                break;
            case R.id.mViewLicenseSecondHand:
                mViewLicenseSecondHand.setImage("", R.mipmap.crm_photo_hand, emptyList);
                detail.setSecondHandLicense("");
                break;
            case R.id.mViewSecondHand:
                mViewSecondHand.setImage("", R.mipmap.crm_photo_secondhandcar, emptyList);
                detail.setBrokerageFirmQualification("");
                break;
            case R.id.mViewLicenseSpecial:
                mViewLicenseSpecial.setImage("", R.mipmap.crm_photo_license_jietichang, emptyList);
                detail.setDisintegrateLicense("");
                break;
            case R.id.mViewSpecial:
                mViewSpecial.setImage("", R.mipmap.crm_photo_speciallicense, emptyList);
                detail.setSpecialIndustryLicense("");
                break;
            case R.id.mViewLicenseCarParts:
                mViewLicenseCarParts.setImage("", R.mipmap.crm_photo_license_jietichang, emptyList);
                detail.setCarPartsLicense("");
                break;
            case R.id.mViewHosts:
                mViewHosts.setImage("", R.mipmap.crm_photo_hostsauthorization, emptyList);
                detail.setHostsAuthorization("");
                break;
            case R.id.mViewOutbound:
                mViewOutbound.setImage("", R.mipmap.crm_photo_outbound, emptyList);
                detail.setOutboundPartsAuthorization("");
                break;
        }
    }

    @Override
    public void clickText(View view) {
        String url = "";
        // Reads the tapped tile's current URL; an id not listed leaves it empty, so nothing is
        // uploaded.
        if (view.getId() == R.id.mViewFront) {
            url = mViewFront.getUrl();
        } else if (view.getId() == R.id.mViewBehind) {
            url = mViewBehind.getUrl();
        } else if (view.getId() == R.id.mViewHand) {
            url = mViewHand.getUrl();
        } else if (view.getId() == R.id.mViewLicenseRepair) {
            url = mViewLicenseRepair.getUrl();
        } else if (view.getId() == R.id.mViewRepair) {
            url = mViewRepair.getUrl();
        } else if (view.getId() == R.id.mViewLicenseSecondHand) {
            url = mViewLicenseSecondHand.getUrl();
        } else if (view.getId() == R.id.mViewSecondHand) {
            url = mViewSecondHand.getUrl();
        } else if (view.getId() == R.id.mViewLicenseSpecial) {
            url = mViewLicenseSpecial.getUrl();
        } else if (view.getId() == R.id.mViewSpecial) {
            url = mViewSpecial.getUrl();
        } else if (view.getId() == R.id.mViewLicenseCarParts) {
            url = mViewLicenseCarParts.getUrl();
        } else if (view.getId() == R.id.mViewHosts) {
            url = mViewHosts.getUrl();
        } else if (view.getId() == R.id.mViewOutbound) {
            url = mViewOutbound.getUrl();
        }
        // 本地图片尚未上传时重新上传
        if(!StringUtils.isNullOrEmpty(url)){
            if(!url.startsWith("http")){
                httpImg(url);
            }
        }
    }
}
