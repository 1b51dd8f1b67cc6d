/*
 * Lets a buyer choose how a car from an auction round is handed over, either in person or by an
 * entrusted friend, and submit that request. initData reads the car and round ids and calls
 * getData. The server reply arrives in handleMessageImpl, which stores bean and fills the form
 * through initViewByData. The friend's ID photo passes through choiceCardImg, onActivityResult and
 * httpImg, and the upload reply sets ID_URL. sendApply checks the form and posts it, and a success
 * reply closes the screen with RESULT_OK.
 */
package com.belvavia.buyer.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.custom.CustomHeightImageView;
import com.belvavia.buyer.custom.DateTimePickDialogUtil;
import com.belvavia.buyer.dialog.DialogBottom_photo;
import com.belvavia.buyer.dialog.DialogRemainder_btn1;
import com.belvavia.buyer.model.CityBean;
import com.belvavia.buyer.model.CommonBuyerProcess;
import com.belvavia.buyer.model.LiftCarEchoModel;
import com.belvavia.buyer.model.ProvinceBean;
import com.belvavia.buyer.utils.CameraImageUtils;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.ImageUtil;
import com.belvavia.buyer.utils.LoginAndRegisterUtil;
import com.belvavia.buyer.utils.PromptUtils;
import com.belvavia.buyer.utils.PublicUtil;

import java.io.File;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 提车方式
 */

public class SendCarTypeActivity extends BuyerActivity {

    @Bind(R.id.rb_myself)
    RadioButton rbMyself;
    @Bind(R.id.rb_my_friend)
    RadioButton rbMyFriend;
    @Bind(R.id.tv_car_address_now)
    TextView tvCarAddressNow;
    @Bind(R.id.tv_send_car_end_time)
    TextView tvSendCarEndTime;
    @Bind(R.id.tv_send_car_time)
    TextView tvSendCarTime;
    @Bind(R.id.tv_send_car_city)
    TextView tvSendCarCity;
    @Bind(R.id.et_send_car_address)
    EditText etSendCarAddress;
    @Bind(R.id.et_send_car_remark)
    EditText etSendCarRemark;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @Bind(R.id.tv_card_id)
    TextView tvCardId;
    @Bind(R.id.iv_card_mine)
    CustomHeightImageView ivCardIdMine;
    @Bind(R.id.et_consignor_name)
    EditText etConsignorName;
    @Bind(R.id.et_consignor_phone)
    EditText etConsignorPhone;
    @Bind(R.id.et_consignor_card_id)
    EditText etConsignorCardId;
    @Bind(R.id.iv_card_consignor)
    CustomHeightImageView ivCardConsignor;
    @Bind(R.id.tv_disclaimer_content)
    TextView tvDisclaimerContent;
    @Bind(R.id.cb_agree)
    CheckBox cbAgree;
    @Bind(R.id.ll_consignor_parent)
    LinearLayout llConsignorParent;
    @Bind(R.id.btn_send_apply)
    Button btnSendApply;
    @Bind(R.id.ll_progress_upload_img)
    LinearLayout llProgressUploadImg;
    /**
     * Set from the echoed data when it holds a city, and by the province/city picker result
     * (2001). sendApply refuses to submit while either is null.
     */
    private CityBean beanCity;
    private ProvinceBean beanProvince;
    /**
     * These are the intent extra keys read in initData. A missing extra gives 0, which is then
     * sent to the server as "0".
     */
    public static final String KEY_CAR_ID = "key_car_id";
    public static final String KEY_ROUND_ID = "key_round_d";
    /**
     * Holds the echo data from GET_CAR_TYPE_INFO. It is null until that reply succeeds, and
     * initStatement does nothing while it is null.
     */
    private LiftCarEchoModel bean;
    private int carID;
    private int roundId;
    /**
     * URL of the friend's ID photo. An empty value means no photo yet, and then choiceCardImg
     * offers camera or gallery instead of a preview. It is set from the echo data, from upload
     * reply 600, and from preview (200) and camera (400) results, and it is sent as
     * byPrincipalIdPhotoUrl.
     */
    public String ID_URL = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.act_send_car_type;
    }

    @Override
    protected void initListener() {
        // Both watchers rebuild the entrustment text after every edit, so it shows the current
        // friend name and ID number. The phone field has no watcher because the text does not use
        // it.
        super.initListener();
        //被委托人姓名
        etConsignorName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                initStatement();//委托书
            }
        });
        etConsignorCardId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                initStatement();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        mCommonTitle.setTitle("提车方式");
    }

    @Override
    protected void initData() {
        super.initData();
        // getExtras() is read with no fallback, so the screen expects to be started with the two
        // ids. getData then starts the load at once.
        Bundle bundle = getIntent().getExtras();
        carID = bundle.getInt(KEY_CAR_ID, 0);
        roundId = bundle.getInt(KEY_ROUND_ID, 0);
        getData();
    }

    @OnClick({R.id.rb_myself, R.id.rb_my_friend, R.id.iv_card_mine, R.id.iv_card_consignor, R.id.tv_send_car_time, R.id.btn_send_apply, R.id.tv_send_car_city})
    public void onViewClicked(View view) {
        Bundle bundle;
        // This one handler serves the seven ids bound as clickable, and each case keys off the
        // view id.
        switch (view.getId()) {
            case R.id.rb_myself:
                // Hiding the friend section keeps whatever was typed there. sendApply ignores
                // those fields while rbMyself is checked.
                llConsignorParent.setVisibility(View.GONE);
                break;
            case R.id.rb_my_friend:
                llConsignorParent.setVisibility(View.VISIBLE);
                // Refreshes the statement, which may have been built before bean was loaded.
                initStatement();
                break;
            case R.id.btn_send_apply:
                sendApply();
                break;
            case R.id.tv_send_car_time:
                choiceTime();
                break;
            case R.id.tv_send_car_city:
                // Request code 2001 is matched in onActivityResult to read the chosen province and
                // city.
                forward(this, ChoiceProvinceCity.class,
                        false, 2001);
                break;
            case R.id.iv_card_mine:
                bundle = new Bundle();
                // The buyer's own ID photo is only previewed here. MARK "0" is passed and no
                // request code is given, so no result comes back for it.
                bundle.putString("URL", bean.getPersonInfoModel().getIdPhotoUrl());
                bundle.putString("MARK", "0");
                forward(this, LiftCarPicturePreview.class, bundle);
                break;
            case R.id.iv_card_consignor:
                choiceCardImg();
                break;
            default:
                break;
        }
    }

    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        // For server replies, result 0 means success and 1 means an expired session. Any other
        // value shows the server's message.
        switch (msg.what) {
            case Config.Task.GET_CAR_TYPE_INFO:  //提交申请之前的回显
                closeLoadingDialog();
                if (mCommonData.getResult() == 0) { //成功
                    bean = GsonUtils.toObject(mCommonData.getData(), LiftCarEchoModel.class);
                    initViewByData();
                } else if (mCommonData.getResult() == 1) { //session过期
                    CommonBuyerProcess.sessionInvalid(this);
                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
            // 600 and 700 are the task codes given to httpImg, taken from the gallery request
            // code. Only 600 takes the first item's imgurl as the new ID photo; a successful 700
            // reply changes nothing.
            case 600:
            case 700:
                closeLoadingDialog();
                if (mCommonData.getResult() == 0) {
                    List<Map<String, String>> list = (List<Map<String, String>>) GsonUtils.toObject(mCommonData.getData(),
                            new TypeToken<List<Map<String, String>>>() {
                            }.getType());
                    if (msg.what == 600) {
                        ID_URL = list.get(0).get("imgurl");
                        setImgCard();
                    }
                } else {
                    PromptUtils.showToast("图片上传失败!");
                }
                break;
            case Config.Task.SEND_CAR_APPLY:  //提交申请
                closeLoadingDialog();
                if (mCommonData.getResult() == 0) {
                    // The dialog's single button returns RESULT_OK to the caller and ends the
                    // screen.
                    DialogRemainder_btn1 dialog = new DialogRemainder_btn1(this);
                    dialog.setTitle("提交成功")
                            .setContent("您的送车服务申请已被受理，客户经理会在1个工作日内与您电话沟通，请耐心等待！")
                            .setBtnStr_1("确定")
                            .setListener(new DialogRemainder_btn1.OnDialogClickListener() {
                                @Override
                                public void onClick(int btnNum) {
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                }
                            });
                    dialog.show();
                } else if (mCommonData.getResult() == 1) { //session过期
                    CommonBuyerProcess.sessionInvalid(this);
                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
            default:
                break;
        }
    }

    //提交申请前的回显
    public void getData() {
        showCommonProgressDialog(true);
        // The ids are sent as decimal strings, so carID 15 becomes "15". The reply comes back as
        // GET_CAR_TYPE_INFO.
        Map<String, String> map = new HashMap<>();
        map.put("sessionKey", mRespLogin.getSessionKey());
        map.put("carId", carID + "");
        map.put("roundId", roundId + "");
        mHttpWrapper.get(Config.Url.GET_CAR_TYPE_INFO, map, mHandler, Config.Task.GET_CAR_TYPE_INFO);
    }

    /**
     * Called only after bean has been set from a successful reply.
     */
    protected void initViewByData() {
        tvCarAddressNow.setText(bean.getLiftCarInfoModel().getCurrentOperating());
        tvSendCarEndTime.setText(bean.getLiftCarInfoModel().getLiftCarEndTime());
        tvSendCarTime.setText(bean.getLiftCarInfoModel().getEstimatedDate());
        // With no province on record, the picker prompt is shown and beanProvince and beanCity
        // stay as they were. sendApply therefore keeps refusing until the picker is used.
        if (TextUtils.isEmpty(bean.getLiftCarInfoModel().getTransferProvince())) {
            tvSendCarCity.setText(R.string.str_qing_xuan_ze_sheng_shi);
        } else {
            tvSendCarCity.setText(String.format("%s %s", bean.getLiftCarInfoModel().getTransferProvince(),
                    bean.getLiftCarInfoModel().getTransferCity()));
            // The city shown is the one sent, unless the picker replaces it.
            beanProvince = new ProvinceBean();
            beanProvince.setProvinceId(bean.getLiftCarInfoModel().getTransferProvinceId());
            beanProvince.setProvinceName(bean.getLiftCarInfoModel().getTransferProvince());
            beanCity = new CityBean();
            beanCity.setCityId(bean.getLiftCarInfoModel().getTransferCityId());
            beanCity.setCityName(bean.getLiftCarInfoModel().getTransferCity());
        }
        etSendCarAddress.setText(bean.getLiftCarInfoModel().getTransferAddress());
        etSendCarRemark.setText(bean.getLiftCarInfoModel().getLiftCarNote());

        tvName.setText(bean.getPersonInfoModel().getName());
        tvPhoneNum.setText(bean.getPersonInfoModel().getPhone());
        tvCardId.setText(bean.getPersonInfoModel().getIdNumber());
        ImageUtil.initImg(this, ivCardIdMine, bean.getPersonInfoModel().getIdPhotoUrl());

        // A liftCarMode of "0" means self pickup; any other value shows the friend section.
        if (bean.getLiftCarInfoModel().getLiftCarMode().equals("0")) { //本人提车  0：本人 1：好友
            llConsignorParent.setVisibility(View.GONE);
            rbMyself.setChecked(true);
            rbMyFriend.setChecked(false);
        } else { //委托提车
            llConsignorParent.setVisibility(View.VISIBLE);
            rbMyself.setChecked(false);
            rbMyFriend.setChecked(true);
        }
        // Friend data is filled in whenever it exists, even in self mode, so switching to friend
        // shows it. ID_URL is taken from here, so tapping an existing photo previews it rather
        // than replacing it.
        if (bean.getByPrincipalInfoModel() != null) {
            etConsignorName.setText(bean.getByPrincipalInfoModel().getByPrincipalName());
            etConsignorPhone.setText(bean.getByPrincipalInfoModel().getByPrincipalMoble());
            etConsignorCardId.setText(bean.getByPrincipalInfoModel().getByPrincipalIdNumber());
            ID_URL = bean.getByPrincipalInfoModel().getByPrincipalIdPhotoUrl();
            ImageUtil.initImg(this, ivCardConsignor, ID_URL);
            initStatement();
        }
        // A canEdit value of 1 locks the form. TYPE_NULL stops text entry in the friend fields,
        // and the end-time and city views are disabled. The friend photo stays tappable when a URL
        // exists, so it can still be previewed.
        if (bean.getCanEdit() == 1) { //不可编辑
            etConsignorName.setInputType(InputType.TYPE_NULL);
            etConsignorPhone.setInputType(InputType.TYPE_NULL);
            etConsignorCardId.setInputType(InputType.TYPE_NULL);
            tvSendCarEndTime.setEnabled(false);
            tvSendCarCity.setEnabled(false);
            if (bean.getByPrincipalInfoModel() == null
                    || TextUtils.isEmpty(bean.getByPrincipalInfoModel().getByPrincipalIdPhotoUrl())) {
                ivCardConsignor.setEnabled(false);
            }
        }
    }

    /**
     * 选择时间
     */
    public void choiceTime() {
        // The picker receives the current chosen time and the end-time text, and it is handed
        // tvSendCarTime as its target view.
        DateTimePickDialogUtil dateTimePicKDialog = new DateTimePickDialogUtil(SendCarTypeActivity.this, tvSendCarTime.getText().toString(),
                tvSendCarEndTime.getText().toString());
        dateTimePicKDialog.dateTimePicKDialog(tvSendCarTime);
    }

    /**
     * A value with three colon parts has its seconds cut off. Then the first two hyphens become 年
     * and 月, and the first space becomes 日 followed by a space, so yyyy-MM-dd HH:mm:ss becomes
     * yyyy年MM月dd日 HH:mm. A value with no hyphen goes only through the seconds step.
     */
    public String getTime(String time) {
        if (time.split(":").length == 3) {
            time = time.substring(0, time.lastIndexOf(":"));
        }
        if (time.contains("-")) {
            return time.replaceFirst("-", "年").replaceFirst("-", "月").replaceFirst(" ", "日 ");
        } else {
            return time;
        }
    }

    /**
     * 选择图片
     */
    public void choiceCardImg() {
        // Only the empty string counts as no photo. Any other value, null included, opens the
        // preview, and its request code 200 may return a replacement URL.
        if (!"".equals(ID_URL)) { //已有图片时预览
            Bundle bundle = new Bundle();
            bundle.putString("URL", ID_URL);
            forward(this, LiftCarPicturePreview.class, bundle, 200);
        } else {
            DialogBottom_photo dialogPhoto = new DialogBottom_photo(this);
            dialogPhoto.setListener(new DialogBottom_photo.DialogClickListener() {
                @Override
                public void onCamera() {
                    // Request 400 makes the camera screen return the URL extra that
                    // onActivityResult reads.
                    forward(SendCarTypeActivity.this, CameraActivity.class, false, 400);
                }

                @Override
                public void onPhoto() {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    // Request 600 is later reused as the upload task code, which is what lets the
                    // upload reply update ID_URL.
                    startActivityForResult(intent, 600);
                }
            });
            dialogPhoto.show();
            dialogPhoto.setCancelable(true);
        }
    }

    /**
     * 显示被委托人身份证照片
     */
    public void setImgCard() {
        // Also hides the upload progress layout that httpImg showed. It is called after upload
        // reply 600 and after preview or camera results.
        ImageUtil.initImg(this, ivCardConsignor, ID_URL);
        llProgressUploadImg.setVisibility(View.GONE);
    }

    //委托书
    public void initStatement() {
        // A null field becomes an empty string inside the quotes.
        String consignorName, consignorCardId;
        if (etConsignorName.getText() != null) {
            consignorName = etConsignorName.getText().toString();
        } else {
            consignorName = "";
        }
        if (etConsignorCardId.getText() != null) {
            consignorCardId = etConsignorCardId.getText().toString();
        } else {
            consignorCardId = "";
        }
        // Stops here while bean is null, because the watchers can fire before the echo data
        // arrives.
        if (bean == null) {
            return;
        }
        // The text combines the buyer's name and ID number from bean, the friend's typed name and
        // ID number, and the car's round name, lot number, plate and VIN.
        String statement = "　　本人（委托人姓名：“" + bean.getPersonInfoModel().getName() + "”，身份证号：“" + bean.getPersonInfoModel().getIdNumber() + "”）因个人原因不能亲自办理标的提取，现委托被委托人（被委托人姓名：“" +
                consignorName + "”，身份证号：“" + consignorCardId + "”）办理以下标的提取事宜：\n" +
                "　　拍卖会场次：" + bean.getLiftCarInfoModel().getRoundName() + "\n" +
                "　　拍品序号：" + bean.getLiftCarInfoModel().getOrdernum() + "\n" +
                "　　车牌号：" + bean.getLiftCarInfoModel().getLisenceNo() + "\n" +
                "　　车架号：" + bean.getLiftCarInfoModel().getVIN() + "\n" +
                "　　请予以办理。本人承诺，被委托人在办理上述事项过程中所签署的相关文件(包括但不限于《拍卖成交确认书》、《车辆费用结算单》、《标的提取单》、《过户履约协议》、各类《承诺书》等)及办理相关事宜，本人均予以认可，并自愿承担一切法律责任。";
        tvDisclaimerContent.setText(statement);

    }

    //提交申请
    public void sendApply() {
        // Base fields go into the map before any check, but nothing is posted until every check
        // passes. Each failing check shows a toast and stops.
        Map<String, String> map = new HashMap<>();
        map.put("sessionKey", mRespLogin.getSessionKey());
        map.put("carId", carID + "");
        map.put("roundId", roundId + "");
        map.put("liftCarMode", rbMyself.isChecked() ? "0" : "1");  //0：本人 1：好友
        map.put("liftCarNote", etSendCarRemark.getText().toString());
        // The checks run in the order time, city, address, so only the first missing item is
        // reported.
        if (TextUtils.isEmpty(tvSendCarTime.getText())) { //未选择提车时间
            PromptUtils.showToast(getString(R.string.str_qing_xuan_ze_ti_che_shi_jian));
        } else if (beanProvince == null || beanCity == null) { //未选择城市
            PromptUtils.showToast(R.string.str_qing_xuan_ze_sheng_shi);
        } else if (TextUtils.isEmpty(etSendCarAddress.getText())) {
            PromptUtils.showToast(R.string.str_qing_shu_ru_xiang_xi_di_zhi);
            etSendCarAddress.requestFocus();
        } else {
            map.put("estimatedDate", tvSendCarTime.getText().toString());
            map.put("transferAddress", etSendCarAddress.getText().toString());   //送车详细地址
            map.put("transferProvinceId", beanProvince.getProvinceId());
            map.put("transferCityId", beanCity.getCityId());

            // Friend mode adds its own checks in this order: name, phone present, phone format, ID
            // number present, ID number valid, photo URL, agreement box. Self mode skips all of
            // them and sends no friend fields.
            if (rbMyFriend.isChecked()) {
                String name, phone, cardId, cardUrl;
                name = etConsignorName.getText().toString();
                phone = etConsignorPhone.getText().toString();
                cardId = etConsignorCardId.getText().toString();
                cardUrl = ID_URL;
                if (TextUtils.isEmpty(name)) {
                    etConsignorName.requestFocus();
                    PromptUtils.showToast(R.string.str_qing_shu_ru_bei_wei_tuo___name);
                    return;
                } else if (TextUtils.isEmpty(phone)) {
                    etConsignorPhone.requestFocus();
                    PromptUtils.showToast(R.string.str_qing_shu_ru_bei_wei_tuo___phone);
                    return;
                } else if (!LoginAndRegisterUtil.checkPhoneNum(phone)) {
                    etConsignorPhone.requestFocus();
                    PromptUtils.showToast(R.string.str_qing_shu_ru_zheng_que_de_shou_ji_hao_);
                    return;
                } else if (TextUtils.isEmpty(cardId)) {
                    etConsignorCardId.requestFocus();
                    PromptUtils.showToast(R.string.str_qing_shu_ru_bei_wei_tuo___card_id);
                    return;
                } else if (!PublicUtil.personIdValidation(cardId)) { //身份证号验证
                    etConsignorCardId.requestFocus();
                    PromptUtils.showToast(getString(R.string.str_qing_shu_ru_zheng_que_de_shen_fen_zheng_hao));
                    return;
                } else if (TextUtils.isEmpty(ID_URL)) {
                    ivCardConsignor.requestFocus();
                    PromptUtils.showToast(getString(R.string.str_qing_shang_chuan_bei_wei_tuo_ren_card__));
                    return;
                } else if (!cbAgree.isChecked()) {
                    PromptUtils.showToast("请勾选并确认委托声明");
                    return;
                }
                map.put("byPrincipalName", name);
                map.put("byPrincipalMoble", phone);
                map.put("byPrincipalIdNumber", cardId);
                map.put("byPrincipalIdPhotoUrl", ID_URL);
            }
            // The reply arrives as SEND_CAR_APPLY in handleMessageImpl.
            showCommonProgressDialog(true);
            mHttpWrapper.post(Config.Url.SEND_CAR_APPLY, map, mHandler, Config.Task.SEND_CAR_APPLY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String imgUrl;
        // Cases 200 and 400 read the URL extra with null checks and keep the old photo when none
        // comes back. resultCode is not checked in these cases.
        switch (requestCode) {
            case 200: //身份证照片编辑
                imgUrl = data != null && data.getExtras() != null ? data.getExtras().getString("URL") : null;
                if (imgUrl != null) {
                    ID_URL = imgUrl;
                    setImgCard();
                }
                break;

            case 300:
                imgUrl = data.getExtras().getString("URL");
                break;
            case 400:
                imgUrl = data != null && data.getExtras() != null ? data.getExtras().getString("URL") : null;
                if (imgUrl != null) {
                    ID_URL = imgUrl;
                    setImgCard();
                }
                break;
            case 500:
                imgUrl = data.getExtras().getString("URL");
                break;

            case 600:
            case 700:
                // In the gallery branch, only RESULT_OK with non-null data is processed.
                if (resultCode == Activity.RESULT_OK && null != data) {
                    Uri mImageCaptureUri = CameraImageUtils.geturi(data,
                            SendCarTypeActivity.this);
                    Bitmap mBitmap = null;
                    String thisLarge = "";
                    String[] filePathColumns = {MediaStore.Images.Media.DATA};
                    // The file path is read from the DATA column. If the query returns no cursor,
                    // row or column, thisLarge stays "".
                    Cursor c = this.getContentResolver().query(
                            mImageCaptureUri, filePathColumns, null, null, null);
                    if (c != null) {
                        int columnIndex = c.getColumnIndex(filePathColumns[0]);
                        if (c.moveToFirst() && columnIndex >= 0) {
                            thisLarge = c.getString(columnIndex);
                        }
                        c.close();
                    }
                    String thisFormat = CameraImageUtils
                            .getFileFormat(thisLarge);
                    String contentType = CameraImageUtils
                            .getContentType(thisFormat);
                    // The image is used only when CameraImageUtils reports its format as "photo";
                    // otherwise a toast is shown and the method returns before any upload. The
                    // image is decoded from the path and rotated by its EXIF orientation.
                    if ("photo".equals(contentType)) {
                        mBitmap = CameraImageUtils.rotaingImageView(
                                CameraImageUtils.getExifOrientation(thisLarge),
                                CameraImageUtils.getLoacalBitmap(thisLarge, 4));
                    } else {
                        PromptUtils.showToast("请选择图片文件！");
                        return;
                    }
                    // Naming by current milliseconds gives each saved copy its own name, such as
                    // 1700000000000.jpg. mkdirs creates the folder on first use.
                    String IMG_NAME = System.currentTimeMillis() + ".jpg";
                    File file = new File(Config.ENTRUST_IMAGE);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // An image wider than tall gets the landscape watermark; square or taller
                    // images get the vertical one.
                    if (mBitmap.getWidth() > mBitmap.getHeight()) {
                        mBitmap = CameraImageUtils.mergeBitmap(mBitmap, CameraImageUtils.drawableToBitamp(ContextCompat.getDrawable(context, R.mipmap.lift_car_watermark)));
                    } else {
                        mBitmap = CameraImageUtils.mergeBitmap(mBitmap, CameraImageUtils.drawableToBitamp(ContextCompat.getDrawable(context, R.mipmap.watermark_vertical_img)));
                    }
                    String albumurl = CameraImageUtils.savePic(mBitmap,
                            Config.ENTRUST_IMAGE + IMG_NAME);
                    // requestCode is passed as the task code, so the upload reply is handled by
                    // case 600 or 700 in handleMessageImpl.
                    httpImg(albumurl, requestCode); //上传照片
                    // The bitmap is freed after savePic has written it, because the upload reads
                    // the saved file path rather than the bitmap.
                    if (mBitmap != null) {

                        mBitmap.recycle();
                    }
                }
            break;

            case 2001:
                // The picker returns Parcelables under "province" and "city". They replace the
                // echoed pair, and the label is rebuilt as "province city".
                if (data != null) {
                    Bundle bundleProvince = data.getExtras();
                    if (bundleProvince != null) {
                        this.beanProvince = bundleProvince.getParcelable("province");
                        this.beanCity = bundleProvince.getParcelable("city");
                    }
                    tvSendCarCity.setText(MessageFormat.format("{0} {1}", beanProvince
                            .getProvinceName(), beanCity.getCityName()));
                }
                break;

            default:
                break;
        }
    }

    public void httpImg(String url, final int task) {
        // The file name is the text after the last slash, so a path ending in /1234.jpg gives
        // 1234.jpg. With no slash the index is -1 + 1 = 0 and the whole path is used. The progress
        // dialog and upload layout stay shown until the reply, and task comes back as msg.what.
        showCommonProgressDialog(true);
        Map<String, String> params = new HashMap<>();
        String filename = url.substring(url.lastIndexOf("/") + 1,
                url.length());
        llProgressUploadImg.setVisibility(View.VISIBLE);
        mHttpWrapper.postImg(Config.Url.POSTIMG, url, filename, params, mHandler
                , task, this);
    }
}
