/*
 * Shows how a buyer collects a won car and lets them change it: "0" for collecting in person
 * (mRbSince) or "1" for sending an entrusted person (mRbEntrust), who is described by name, phone,
 * ID number, ID photo and mandate photo. initData posts a detail request, and handleMessageImpl
 * fills the form from the reply and locks it unless canEdit is 1. Photos come back through request
 * codes 200 to 700. Gallery picks are uploaded, and their upload replies arrive as messages 600
 * and 700. Changing the entrusted person's data or photos clears isConsentAgreement and
 * mCbStatement; a successful submit closes the screen.
 */
package com.belvavia.buyer.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.base.utils.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.custom.CustomDialog;
import com.belvavia.buyer.custom.DateTimePickDialogUtil;
import com.belvavia.buyer.custom.MySvAndEt;
import com.belvavia.buyer.model.CarGuardInfoModel;
import com.belvavia.buyer.model.LiftCarEchoModel;
import com.belvavia.buyer.model.TelList;
import com.belvavia.buyer.utils.CameraImageUtils;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PromptUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One onClick serves every view registered in initListener and dispatches on the view id.
 */
public class LiftCarModeActivity extends BuyerActivity implements View.OnClickListener {

    @Bind(R.id.mBtGotIt)
    public Button mBtGotIt;

    @Bind(R.id.mTxtPromptOne)
    public TextView mTxtPromptOne;

    @Bind(R.id.mTxtPromptTwo)
    public TextView mTxtPromptTwo;

    @Bind(R.id.mTxtPromptThree)
    public TextView mTxtPromptThree;

    @Bind(R.id.mLlGotIt)
    public LinearLayout mLlGotIt;

    @Bind(R.id.mBtGotItT)
    public Button mBtGotItT;

    @Bind(R.id.mTxtPromptOneT)
    public TextView mTxtPromptOneT;

    @Bind(R.id.mTxtPromptTwoT)
    public TextView mTxtPromptTwoT;

    @Bind(R.id.mTxtPromptThreeT)
    public TextView mTxtPromptThreeT;

    @Bind(R.id.mLlGotItT)
    public LinearLayout mLlGotItT;

    @Bind(R.id.mSv)
    public ScrollView mSv;

    @Bind(R.id.mRg)
    public RadioGroup mRg;

    @Bind(R.id.mRbSince)
    public RadioButton mRbSince;

    @Bind(R.id.mRbEntrust)
    public RadioButton mRbEntrust;

    @Bind(R.id.mLlTheClient)
    public LinearLayout mLlTheClient;

    @Bind(R.id.mTvEstimatedTime)
    public TextView mTvEstimatedTime;

    @Bind(R.id.mEtRemarks)
    public EditText mEtRemarks;

    @Bind(R.id.mLLET)
    public MySvAndEt mLLET;

    @Bind(R.id.mTvPhotosHaveProblems)
    public TextView mTvPhotosHaveProblems;

    @Bind(R.id.mIvTheClientID)
    public ImageView mIvTheClientID;

    @Bind(R.id.mIvPowerAttorney)
    public ImageView mIvPowerAttorney;

    @Bind(R.id.mTvCurrentOperating)
    public TextView mTvCurrentOperating;

    @Bind(R.id.mTvLiftCarEndTime)
    public TextView mTvLiftCarEndTime;

    @Bind(R.id.mTvName)
    public TextView mTvName;

    @Bind(R.id.mTvPhone)
    public TextView mTvPhone;

    @Bind(R.id.mTvidNumber)
    public TextView mTvidNumber;

    @Bind(R.id.mIvthumbUrl)
    public ImageView mIvthumbUrl;

    @Bind(R.id.mEtbyPrincipalName)
    public EditText mEtbyPrincipalName;

    @Bind(R.id.mEtbyPrincipalMoble)
    public EditText mEtbyPrincipalMoble;

    @Bind(R.id.mEtbyPrincipalIdNumber)
    public EditText mEtbyPrincipalIdNumber;

    @Bind(R.id.mLlPhotograph)
    public LinearLayout mLlPhotograph;

    @Bind(R.id.mBtPhotograph)
    public Button mBtPhotograph;

    @Bind(R.id.mBtFromAlbumXuan)
    public Button mBtFromAlbumXuan;

    @Bind(R.id.mBtCancel)
    public Button mBtCancel;

    @Bind(R.id.mTvStatement)
    public TextView mTvStatement;

    @Bind(R.id.mBtSubmit)
    public Button mBtSubmit;

    @Bind(R.id.mCbStatement)
    public CheckBox mCbStatement;

    @Bind(R.id.tv_car_address)
    TextView tv_car_address;

    @Bind(R.id.tv_car_plant_person)
    TextView tv_car_plant_person;

    @Bind(R.id.tv_car_plant_number)
    TextView tv_car_plant_number;

    @Bind(R.id.tv_cumstomer_manage)
    TextView tv_cumstomer_manage;

    @Bind(R.id.tv_cumstomer_phone)
    TextView tv_cumstomer_phone;

    @Bind(R.id.ll_car_contact)
    LinearLayout ll_car_contact;

    @Bind(R.id.tv_tips)
    TextView tv_tips;

    /**
     * Both values are read from the intent extras in initData and sent with both the detail
     * request and the submit request.
     */
    public String auctionId="";

    public String roundId="";

    /**
     * Copied into mTvEstimatedTime by setTextViewColor before the detail reply replaces it. Its
     * starting value is empty.
     */
    public String estimatedTime="";

    /**
     * M_ID_URL holds the buyer's own ID photo, ID_URL the entrusted person's ID photo and PA_URL
     * the mandate photo. An empty ID_URL or PA_URL means no photo yet: tapping that image opens
     * the photo chooser instead of the preview, and the entrusted-mode submit refuses an empty
     * ID_URL.
     */
    public String M_ID_URL="";

    public String ID_URL="";

    public String PA_URL="";

    /**
     * Set when the detail reply succeeds. setStatement and the checkbox click case read it, so
     * they depend on that reply having been handled first.
     */
    LiftCarEchoModel liftCarEchoModel;

    /**
     * Controls only the submit button's background in the radio listener. The real submit gate
     * reads mCbStatement.isChecked().
     */
    public boolean isConsentAgreement=false;

    /**
     * Parses the pickup end time, which has year, month and day with Chinese unit characters
     * followed by hour:minute. Text in any other shape raises ParseException in
     * showBeyongTimeDialog.
     */
    private DateFormat df = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

    // 被委托人信息变化后需重新确认委托声明
    TextWatcher mTextWatcherName = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any edit to the name invalidates consent. The flag and the box are cleared first.
            // callOnClick then runs the mCbStatement case of onClick without toggling the box,
            // which greys the submit button when canEdit is 1. Last, the statement text is rebuilt
            // with the new name and the current ID number.
            isConsentAgreement = false;
            mCbStatement.setChecked(false);
            mCbStatement.callOnClick();
            setStatement(s.toString(), mEtbyPrincipalIdNumber.getText().toString());
        }
    };

    TextWatcher mTextWatcherPhone = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The phone number does not appear in the statement, so this watcher only resets
            // consent and does not rebuild the text.
            isConsentAgreement = false;
            mCbStatement.setChecked(false);
            mCbStatement.callOnClick();
        }
    };

    TextWatcher mTextWatcherID = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            isConsentAgreement = false;
            mCbStatement.setChecked(false);
            mCbStatement.callOnClick();
            // Rebuilds the statement with the current name and the new ID number, the mirror of
            // the name watcher.
            setStatement(mEtbyPrincipalName.getText().toString(), s.toString());
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.act_lift_car_mode;
    }

    @Override
    protected void initView() {
        super.initView();
        setTextViewColor();

        // The title bar's settings icon reopens the second prompt panel through
        // btnSettingsOnClick. Its label is cleared so that only the drawable shows.
        mCommonTitle.setTitle("修改提车方式");
        mCommonTitle.setVisibilitySettings(true);
        mCommonTitle.setSettingsDrawable(R.mipmap.lift_car_exclamatory_mark);
        mCommonTitle.setTextSettings("");

        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Collecting in person hides the entrusted-person section and gives submit its
                // active background. Choosing entrustment shows the section and greys submit only
                // while consent is not given. Only the background changes here; the submit case of
                // onClick does the actual checks.
                if (checkedId==mRbSince.getId()){
                    mRbSince.setChecked(true);
                    mLlTheClient.setVisibility(View.GONE);
					mBtSubmit.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.payment_background));
                }else if (checkedId==mRbEntrust.getId()){
                    mLlTheClient.setVisibility(View.VISIBLE);
                    mRbEntrust.setChecked(true);
                    if (isConsentAgreement==false){
                        mBtSubmit.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.payment_background_gray));
                    }
                }
            }
        });
    }

    /**
     * Runs when the detail reply has canEdit other than 1. TYPE_NULL stops keyboard input in the
     * text fields, and submit is both disabled and greyed.
     */
    private void setCannotEdit(){
        mRbSince.setEnabled(false);
        mRbSince.setClickable(false);
        mRbEntrust.setEnabled(false);
        mRbEntrust.setClickable(false);
        mTvEstimatedTime.setEnabled(false);
        mEtRemarks.setInputType(InputType.TYPE_NULL);//输入框不可编辑
        mEtbyPrincipalName.setInputType(InputType.TYPE_NULL);//输入框不可编辑
        mEtbyPrincipalMoble.setInputType(InputType.TYPE_NULL);//输入框不可编辑
        mEtbyPrincipalIdNumber.setInputType(InputType.TYPE_NULL);//输入框不可编辑
        mIvTheClientID.setEnabled(false);

        mBtSubmit.setEnabled(false);
        mBtSubmit.setBackgroundResource(R.drawable.payment_background_gray);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = this.getIntent().getExtras();
        // The extras must carry auctionId and roundId, because both requests identify the lot by
        // them.
        auctionId = bundle.getString("auctionId");
        roundId = bundle.getString("roundId");

        getPayDetail();
        // The second prompt panel is shown on every open. mBtGotItT hides it, and the settings
        // icon shows it again.
        mLlGotItT.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mTvEstimatedTime.setOnClickListener(this);
        mBtGotIt.setOnClickListener(this);
        mBtGotItT.setOnClickListener(this);
        mIvTheClientID.setOnClickListener(this);
        mIvPowerAttorney.setOnClickListener(this);
        mBtSubmit.setOnClickListener(this);
        mBtPhotograph.setOnClickListener(this);
        mBtFromAlbumXuan.setOnClickListener(this);
        mBtCancel.setOnClickListener(this);
        mTvPhotosHaveProblems.setOnClickListener(this);
        mIvthumbUrl.setOnClickListener(this);
        // All of these clicks go to onClick. mCbStatement is also triggered through callOnClick so
        // that the consent state is applied in one place.
        mCbStatement.setOnClickListener(this);

        // Watchers on the three entrusted-person inputs make any edit to them clear consent.
        mEtbyPrincipalName.addTextChangedListener(mTextWatcherName);
        mEtbyPrincipalIdNumber.addTextChangedListener(mTextWatcherID);
        mEtbyPrincipalMoble.addTextChangedListener(mTextWatcherPhone);
    }

    @Override
    public void onClick(View v) {

        // A new bundle is made on each click, and only the preview cases fill it.
        Bundle bundle = new Bundle();

        switch (v.getId()) {
            case R.id.mBtPhotograph:
                //调用手机摄像头开始拍照前的准备工作
                if ("1".equals(mLlPhotograph.getTag().toString())){//被委托人
                    forward(this, CameraActivity.class, false, 400);
                }else {
                    forward(this, CameraActivity.class, false, 500);
                }
                mLlPhotograph.setVisibility(View.GONE);
                break;

            case R.id.mBtGotIt:
                mLlGotIt.setVisibility(View.GONE);
                break;

            case R.id.mTvEstimatedTime:

                // Scrolls the picker field into view first. At density 2.0, 135 dp becomes 270 px.
                // The picker receives the current estimated time and the end time as text and
                // writes its choice into mTvEstimatedTime.
                mSv.smoothScrollTo(0, dip2px(135f));
                DateTimePickDialogUtil dateTimePicKDialog =
                        new DateTimePickDialogUtil(this, mTvEstimatedTime.getText().toString(), mTvLiftCarEndTime.getText().toString());
                dateTimePicKDialog.dateTimePicKDialog(mTvEstimatedTime);
                break;

            case R.id.mTvPhotosHaveProblems:
                new CustomDialog(this,  "您可以联系您的会员专员，\n申请身份证照片的修改。",
                        "拨打电话", new CustomDialog.BtnOnClickListener() {
                    @Override
                    public void onClick() {
                        Intent phoneIntent=new Intent(Intent.ACTION_DIAL);
                        // The number dialled here was stored in the tag by the detail handler from
                        // the first TelList entry. The second button has no listener, so it only
                        // closes the dialog.
                        Uri uri=Uri.parse("tel:"+mTvPhotosHaveProblems.getTag().toString());
                        phoneIntent.setData(uri);
                        context.startActivity(phoneIntent);
                    }
                }, "我知道了", null
                ).show();
                break;

            case R.id.mIvthumbUrl:
                // Previews the buyer's own ID photo with MARK "0". No request code is passed, so
                // no result comes back.
                bundle.putString("URL", M_ID_URL);
                bundle.putString("MARK", "0");
                forward(this, LiftCarPicturePreview.class, bundle);
                break;

            case R.id.mIvTheClientID:
                // If a photo exists, it opens the preview with code 200, and a URL returned from
                // there replaces ID_URL. Otherwise it opens the chooser with tag "1".
                if (!"".equals(ID_URL)){
                    bundle.putString("URL", ID_URL);
                    forward(this, LiftCarPicturePreview.class, bundle, 200);
                }else {
                    mLlPhotograph.setTag("1");
                    mLlPhotograph.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.mIvPowerAttorney:
                // This is the same flow for the mandate photo, using preview code 300 and tag "2".
                if (!"".equals(PA_URL)){
                    bundle.putString("URL", PA_URL);
                    forward(this, LiftCarPicturePreview.class, bundle, 300);
                }else {
                    mLlPhotograph.setTag("2");
                    mLlPhotograph.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.mCbStatement:

                // Only an editable order reacts. The flag and the submit background follow the
                // box's current checked state. This case also runs through callOnClick from the
                // watchers and the photo result handlers.
                if (liftCarEchoModel.getCanEdit()==1) {//修改状态下才可以点击同意声明
                    if (mCbStatement.isChecked()) {
                        isConsentAgreement = true;
                        mBtSubmit.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.payment_background));
                    } else {
                        isConsentAgreement = false;
                        mBtSubmit.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.payment_background_gray));
                    }
                }

                break;

            case R.id.mBtSubmit:

                // Collecting in person goes straight to setSubmit, which still requires an
                // estimated time. Entrustment first needs the box checked, then checks name
                // present, name Chinese, phone present, phone valid, ID present, ID valid and ID
                // photo present, in that order. The first failure shows its toast and stops. For
                // example, a valid name with an empty phone stops at the phone toast.
                if (mRbSince.isChecked()) {
                    setSubmit();
                } else {
                    if (mCbStatement.isChecked()) {

                        if ("".equals(mEtbyPrincipalName.getText().toString())) {
                            PromptUtils.showToast("请先填写被委托人姓名");
                        } else if (!CameraImageUtils.IsChinese(mEtbyPrincipalName.getText().toString())) {
                            PromptUtils.showToast("请输入正确的姓名");
                        } else if ("".equals(mEtbyPrincipalMoble.getText().toString())) {
                            PromptUtils.showToast("请先填写被委托人电话");
                        } else if (!CameraImageUtils.IsHandset(mEtbyPrincipalMoble.getText().toString())) {
                            PromptUtils.showToast("请填写正确的被委托人电话");
                        } else if ("".equals(mEtbyPrincipalIdNumber.getText().toString())) {
                            PromptUtils.showToast("请先填写被委托人身份证号");
                        } else if (!CameraImageUtils.IsIDcard(mEtbyPrincipalIdNumber.getText().toString())) {
                            PromptUtils.showToast("请先填写正确的被委托人身份证号");
                        } else if ("".equals(ID_URL)) {
                            PromptUtils.showToast("请先拍被委托人身份证照片");
                        } else {
                            setSubmit();
                        }
                    }else {
                        PromptUtils.showToast("请先确认委托声明！");
                    }
                }
                break;

            case R.id.mBtGotItT:
                mLlGotItT.setVisibility(View.GONE);
                break;

            case R.id.mBtFromAlbumXuan:
                // Gallery picks use 600 for the ID photo and 700 for the mandate. The same code is
                // later passed as the upload task, so the upload reply comes back under that
                // number.
                if ("1".equals(mLlPhotograph.getTag().toString())) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(intent, 600);
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(intent, 700);
                }
                mLlPhotograph.setVisibility(View.GONE);
                break;

            case R.id.mBtCancel:
                mLlPhotograph.setVisibility(View.GONE);
                break;

        }
    }


    @Override
    public void btnSettingsOnClick() {
        super.btnSettingsOnClick();

        // Tapping the settings icon in the title bar re-shows the second prompt panel.
        mLlGotItT.setVisibility(View.VISIBLE);
    }

    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        switch (msg.what) {

            case 600:
            case 700:
                // An upload reply is a list of maps, and the first entry's "imgurl" becomes ID_URL
                // for task 600 or PA_URL for task 700 and is displayed. A non-zero result only
                // shows a toast and keeps the previous photo.
                if (mCommonData.getResult() == 0) {
                    List<Map<String, String>> list = (List<Map<String, String>>) GsonUtils.toObject(mCommonData.getData(),
                            new TypeToken<List<Map<String, String>>>() {
                            }.getType());
                    if (msg.what == 600) {
                        ID_URL = list.get(0).get("imgurl");
                        setImgView(ID_URL, mIvTheClientID);
                    } else if (msg.what == 700) {
                        PA_URL = list.get(0).get("imgurl");
                        setImgView(PA_URL, mIvPowerAttorney);
                    }
                } else {
                    PromptUtils.showToast("图片上传失败!");
                }
                break;

            case Config.Task.LIFTCARMODESUBMIT:
                // On success the screen closes. On failure it stays, with the server's message
                // shown.
                if (mCommonData.getResult() == 0) {
                    PromptUtils.showToast("修改成功");
                    finish();
                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;

            case Config.Task.LIFTCARMODEDETAIL:
                if (mCommonData.getResult() == 0) {
                    liftCarEchoModel = GsonUtils.toObject(mCommonData.getData(), LiftCarEchoModel.class);
                    // A reply that does not parse into the model closes the screen. The return
                    // skips closeLoadingDialog at the end of this method.
                    if (liftCarEchoModel == null) {
                        finish();
                        return;
                    }

                    final CarGuardInfoModel carGuardInfoModel = liftCarEchoModel.getCarGuardInfoModel();
                    // Pickup-site and contact data is optional. When present, the two phone labels
                    // are underlined and made to open the dialer with their own text.
                    if (carGuardInfoModel != null) {
                        tv_car_address.setText(carGuardInfoModel.getCarGuardPlace());
                        tv_car_plant_person.setText(carGuardInfoModel.getCarGuardName());
                        tv_car_plant_number.setText(carGuardInfoModel.getCarGuardPhone());
                        tv_car_plant_number.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        tv_cumstomer_manage.setText(carGuardInfoModel.getCustomerManagerName());
                        tv_cumstomer_phone.setText(carGuardInfoModel.getCustomerManagerPhone());
                        tv_cumstomer_phone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

                        if (TextUtils.isEmpty(carGuardInfoModel.getTips())) {
                            tv_tips.setVisibility(View.GONE);
                        } else {
                            tv_tips.setVisibility(View.VISIBLE);
                            tv_tips.setText(carGuardInfoModel.getTips());
                        }
                        tv_car_plant_number.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                totell(tv_car_plant_number.getText().toString());
                            }
                        });

                        tv_cumstomer_phone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                totell(tv_cumstomer_phone.getText().toString());
                            }
                        });

                        // When isWorkPlace is 1 the contact block is hidden. Any other value
                        // leaves it as the layout sets it.
                        if (carGuardInfoModel.getIsWorkPlace() == 1) {
                            ll_car_contact.setVisibility(View.GONE);
                        }

                    }

                    // Unlike the car-guard data, the pickup info, person info and TelList are read
                    // without null checks.
                    mTvCurrentOperating.setText(liftCarEchoModel.getLiftCarInfoModel().getCurrentOperating());
                    mTvLiftCarEndTime.setText(liftCarEchoModel.getLiftCarInfoModel().getLiftCarEndTime());
                    mTvEstimatedTime.setText(liftCarEchoModel.getLiftCarInfoModel().getEstimatedDate());
                    mEtRemarks.setText(liftCarEchoModel.getLiftCarInfoModel().getLiftCarNote());
                    mTvName.setText(liftCarEchoModel.getPersonInfoModel().getName());
                    mTvPhone.setText(liftCarEchoModel.getPersonInfoModel().getPhone());
                    mTvidNumber.setText(liftCarEchoModel.getPersonInfoModel().getIdNumber());
                    M_ID_URL = liftCarEchoModel.getPersonInfoModel().getIdPhotoUrl();
                    ImageLoader.getInstance().displayImage(M_ID_URL, mIvthumbUrl);
                    // The first TelList value is the number that the photo-problem dialog dials.
                    mTvPhotosHaveProblems.setTag(liftCarEchoModel.getTelList().get(0).getkValue());

                    // Mode "0" selects collecting in person and builds the statement with empty
                    // entrusted-person name and ID. Any other value selects entrustment and fills
                    // the entrusted person's fields and photos.
                    if ("0".equals(liftCarEchoModel.getLiftCarInfoModel().getLiftCarMode())) {
                        mRbSince.setChecked(true);
                        mBtSubmit.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.payment_background));
                        setStatement("", "");
                        mLlTheClient.setVisibility(View.GONE);
                    } else {
                        mLlTheClient.setVisibility(View.VISIBLE);
                        mRbEntrust.setChecked(true);
                        mBtSubmit.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.payment_background_gray));
                        mEtbyPrincipalName.setText(liftCarEchoModel.getByPrincipalInfoModel().getByPrincipalName());
                        mEtbyPrincipalMoble.setText(liftCarEchoModel.getByPrincipalInfoModel().getByPrincipalMoble());
                        mEtbyPrincipalIdNumber.setText(liftCarEchoModel.getByPrincipalInfoModel().getByPrincipalIdNumber());

                        ID_URL = liftCarEchoModel.getByPrincipalInfoModel().getByPrincipalIdPhotoUrl();
                        ImageLoader.getInstance().displayImage(ID_URL, mIvTheClientID);
                        PA_URL = liftCarEchoModel.getByPrincipalInfoModel().getMandatePhotoUrl();
                        ImageLoader.getInstance().displayImage(PA_URL, mIvPowerAttorney);

                        setStatement(liftCarEchoModel.getByPrincipalInfoModel().getByPrincipalName(),
                                liftCarEchoModel.getByPrincipalInfoModel().getByPrincipalIdNumber());

                        // Consent is restored after the setText calls. If the watchers are already
                        // attached, those calls clear consent, so setting it here undoes that.
                        // callOnClick then gives submit its active background when canEdit is 1.
                        isConsentAgreement = true;
                        mCbStatement.setChecked(true);
                        mCbStatement.callOnClick();
                    }
                    //判断提车截止时间是否已过
                    showBeyongTimeDialog(liftCarEchoModel.getLiftCarInfoModel().getLiftCarEndTime());
                    //判断是否能够编辑
                    if (liftCarEchoModel.getCanEdit()!=1){
                        // Locks the form after it has been filled, so the values shown are the
                        // ones from the server.
                        setCannotEdit();
                    }

                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
        }
        // Runs for every message that reaches this point, whether the result was success or
        // failure.
        closeLoadingDialog();

    }

    private void showBeyongTimeDialog(String date) {
        try {
            // The "预计" ("estimated") prefix is stripped so that the rest matches df. An end time
            // before now shows the dialog; an end time exactly equal to now does not. A parse
            // failure is only printed, and no dialog is shown.
            if (date.contains("预计")) {
                date = date.replace("预计", "");
            }
            Date curDate = new Date(System.currentTimeMillis());
            Date carTime = df.parse(date);

            if ((carTime.getTime() - curDate.getTime()) < 0) {
                beyondTimeDialog();

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void beyondTimeDialog() {
        // The dialog has a single button, and it finishes the activity, so the user cannot stay on
        // this screen.
        new CustomDialog(LiftCarModeActivity.this,
                 "已过提车截止日期,请联系您的客户经理。", "确定", new CustomDialog.BtnOnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        }, null, null).show();
    }

    private void totell(String phoneNum) {
        // Null or empty numbers are ignored. ACTION_DIAL opens the dialer with the number filled
        // in but does not place the call.
        if (!StringUtils.isNullOrEmpty(phoneNum)) {
            Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
            Uri uri = Uri.parse("tel:" + phoneNum);
            phoneIntent.setData(uri);
            startActivity(phoneIntent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case 400:
            case 500:
            case 200:
            case 300:
                // Codes 200 and 300 come from the preview and 400 and 500 from the camera.
                // resultCode is not checked; a non-null "URL" extra is what counts. A URL that
                // differs from the stored one clears consent, and the same URL leaves consent as
                // it was.
                String URL = (data == null || data.getExtras() == null) ? null : data.getExtras().getString("URL");
                if (URL != null) {
                    if (requestCode == 200 || requestCode == 400) {
                        if (!URL.equals(ID_URL)){
                            isConsentAgreement=false;
                            mCbStatement.setChecked(false);
                            mCbStatement.callOnClick();
                        }
                        ID_URL = URL;
                        setImgView(ID_URL, mIvTheClientID);
                    } else if (requestCode == 300 || requestCode == 500) {
                        if (!URL.equals(PA_URL)){
                            isConsentAgreement=false;
                            mCbStatement.setChecked(false);
                            mCbStatement.callOnClick();
                        }
                        PA_URL = URL;
                        setImgView(PA_URL, mIvPowerAttorney);
                    }
                }
                break;

            //选择系统图片并显示
            case 600:
            case 700:
                // Gallery picks need RESULT_OK and data. The file path is read from the MediaStore
                // DATA column; if no row or column is found, thisLarge stays empty.
                if (resultCode == RESULT_OK && null != data) {
                    Uri thisUri = CameraImageUtils.geturi(data, this);
                    String thisLarge = "";
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};

                    Cursor cursor = getContentResolver().query(thisUri,
                            filePathColumn, null, null, null);
                    if (cursor != null) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        if (cursor.moveToFirst() && columnIndex >= 0) {
                            thisLarge = cursor.getString(columnIndex);
                        }
                        cursor.close();
                    }
                    // The file type is judged from the path's extension. Anything other than a
                    // photo shows a toast, and the break skips the upload.
                    if ("photo".equals(CameraImageUtils.getContentType(CameraImageUtils.getFileFormat(thisLarge)))) {
                    } else {
                        PromptUtils.showToast("请选择图片文件！");
                        break;
                    }
                    // The picked file is decoded and rotated according to its EXIF orientation
                    // before the watermark is added.
                    Bitmap mBitmap = CameraImageUtils.rotaingImageView(CameraImageUtils.
                            getExifOrientation(thisLarge), CameraImageUtils.getLoacalBitmap(thisLarge, 4));
                    String IMG_NAME = System.currentTimeMillis() + ".jpg";
                    File file = new File(Config.ENTRUST_IMAGE);
                    // 创建保存图片的目录
                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    // A wider-than-tall image gets the landscape watermark. Square and portrait
                    // images get the vertical one.
                    if (mBitmap.getWidth() > mBitmap.getHeight()) {
                        mBitmap = CameraImageUtils.mergeBitmap(mBitmap,
                                CameraImageUtils.drawableToBitamp(ContextCompat.getDrawable(context,
                                        R.mipmap.lift_car_watermark)));
                    } else {
                        mBitmap = CameraImageUtils.mergeBitmap(mBitmap,
                                CameraImageUtils.drawableToBitamp(ContextCompat.getDrawable(context,
                                        R.mipmap.watermark_vertical_img)));
                    }

                    // The watermarked image is saved under ENTRUST_IMAGE with a millisecond
                    // timestamp as its name, then uploaded with requestCode as the task. The
                    // bitmap is recycled after the save because the upload works from the file
                    // path.
                    String albumurl = CameraImageUtils.savePic(mBitmap, Config.ENTRUST_IMAGE + IMG_NAME);
                    httpImg(albumurl, requestCode);
                    if (mBitmap != null) {
                        mBitmap.recycle();
                    }

                    // Consent is cleared because the photo is about to change.
                    isConsentAgreement = false;
                    mCbStatement.setChecked(false);
                    mCbStatement.callOnClick();
                }

                break;
        }
    }

    public void httpImg(String url, int task) {
        showCommonProgressDialog(true);
        Map<String, String> params = new HashMap<String, String>();

        // Takes the name after the last "/": "/a/b/123.jpg" gives "123.jpg". A path with no "/" is
        // used whole.
        String filename = url.substring(url.lastIndexOf("/") + 1, url.length());
        mHttpWrapper.postImg(Config.Url.POSTIMG, url, filename, params, mHandler, task, this);
    }

    public void setImgView(String URL, ImageView mIv) {
        // URLs are loaded through ImageLoader. Anything else is read as a local file path, and a
        // failed decode shows a toast and keeps the old image.
        if (CameraImageUtils.IsUrl(URL)) {
            ImageLoader.getInstance().displayImage(URL, mIv);
        } else {
            Bitmap b = CameraImageUtils.getSDCardImg(URL);
            if (b != null) {
                mIv.setImageBitmap(b);
            } else {
                PromptUtils.showToast("选择图片失败！");
            }
        }
    }

    public void setTextViewColor() {
        // Both prompt panels get the same HTML strings. The method also pairs mLLET with mSv and
        // mEtRemarks, underlines the photo-problem link and shows the starting estimated time.
        mTxtPromptOne.setText(Html.fromHtml(this.getResources().getString(R.string.mTxtPromptOne)));
        mTxtPromptTwo.setText(Html.fromHtml(this.getResources().getString(R.string.mTxtPromptTwo)));
        mTxtPromptThree.setText(Html.fromHtml(this.getResources().getString(R.string.mTxtPromptThree)));

        mTxtPromptOneT.setText(Html.fromHtml(this.getResources().getString(R.string.mTxtPromptOne)));
        mTxtPromptTwoT.setText(Html.fromHtml(this.getResources().getString(R.string.mTxtPromptTwo)));
        mTxtPromptThreeT.setText(Html.fromHtml(this.getResources().getString(R.string.mTxtPromptThree)));

        mLLET.setParentScrollview(mSv);
        mLLET.setEditeText(mEtRemarks);

        mTvPhotosHaveProblems.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        mTvEstimatedTime.setText(estimatedTime);
    }


    /**
     * 提交
     */
    private void setSubmit() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("sessionKey", mRespLogin.getSessionKey());
        params.put("auctionId", auctionId);
        params.put("roundId", roundId);
        // The parameters are built before this check, but nothing is sent when the estimated time
        // is empty.
        if (StringUtils.isNullOrEmpty(mTvEstimatedTime.getText().toString())) {
            PromptUtils.showToast("请先填写预计提车时间");
        } else {
            params.put("estimatedDate", mTvEstimatedTime.getText().toString());
            params.put("liftCarNote", mEtRemarks.getText().toString());

            if (mRbSince.isChecked()) {
                params.put("liftCarMode", "0");
            } else {
                // Only entrustment sends the entrusted person's fields and both photo URLs.
                params.put("liftCarMode", "1");
                params.put("byPrincipalName", mEtbyPrincipalName.getText().toString());
                params.put("byPrincipalMoble", mEtbyPrincipalMoble.getText().toString());
                params.put("byPrincipalIdNumber", mEtbyPrincipalIdNumber.getText().toString());
                params.put("byPrincipalIdPhotoUrl", ID_URL);
                params.put("mandatePhotoUrl", PA_URL);
            }
            showCommonProgressDialog(true);
            mHttpWrapper.post(Config.Url.LIFTCARMODESUBMIT, params, mHandler, Config.Task.LIFTCARMODESUBMIT);
        }

    }

    /**
     * 查询委托提车信息
     */
    private void getPayDetail() {

        // The reply arrives in handleMessageImpl as LIFTCARMODEDETAIL.
        showCommonProgressDialog(true);
        Map<String, String> params = new HashMap<String, String>();
        params.put("sessionKey", mRespLogin.getSessionKey());
        params.put("auctionId", auctionId);
        params.put("roundId", roundId);
        mHttpWrapper.post(Config.Url.LIFTCARMODEDETAIL, params, mHandler, Config.Task.LIFTCARMODEDETAIL);
    }

    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values: 135 dp at
        // density 1.5 gives 202.5 + 0.5, which becomes 203.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 设置委托声明
     */
    public void setStatement(String byPrincipalName, String byPrincipalIdNumber) {
        // Takes the buyer's name and ID from the model and the entrusted person's name and ID from
        // the arguments, then adds round name, lot order number, plate and VIN, with full-width
        // spaces as indentation. Empty arguments leave empty quotes in the text.
        String str = "　　"
                + "本人（委托人姓名：“" + liftCarEchoModel.getPersonInfoModel().getName() + "”，"
                + "身份证号：“" + liftCarEchoModel.getPersonInfoModel().getIdNumber() + "”）"
                + "因个人原因不能亲自办理标的提取，现委托被委托人"
                + "（被委托人姓名：“" + byPrincipalName + "”，"
                + "身份证号：“" + byPrincipalIdNumber + "”"
                + "）办理以下标的提取事宜：\n"
                + "　　拍卖会场次：" + liftCarEchoModel.getLiftCarInfoModel().getRoundName() + "\n"
                + "　　拍品序号：" + liftCarEchoModel.getLiftCarInfoModel().getOrdernum() + "\n"
                + "　　车牌号：" + liftCarEchoModel.getLiftCarInfoModel().getLisenceNo() + "\n"
                + "　　车架号：" + liftCarEchoModel.getLiftCarInfoModel().getVIN()
                + "\n"
                + "　　请予以办理。本人承诺，被委托人在办理上述事项过程中所签署的相关文件"
                + "(包括但不限于《拍卖成交确认书》、《车辆费用结算单》、《标的提取单》、《过户履约协议》、各类《承诺书》等)"
                + "及办理相关事宜，本人均予以认可，并自愿承担一切法律责任。";
        mTvStatement.setText(str);
    }


}
