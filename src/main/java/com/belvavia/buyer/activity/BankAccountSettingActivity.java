/*
 * Drives a screen for withdrawing a margin or deposit balance to a bank account. initData reads
 * the type from the intent extras, then loadInit posts one request whose reply fills the account
 * fields and builds the bank and province/city pickers. The user's choices sit in shared fields
 * (bankCode, provinceId/cityId, bankCounty, bankBranchNumber); a new pick at a higher level clears
 * the ones below it, so a branch number is dropped whenever the bank, city or county changes.
 * County lists are fetched on demand, and the branch comes back from BankBranchSelectionActivity
 * through onActivityResult. save validates, showDialog asks for confirmation and submitApply
 * posts; every reply is dispatched in handleMessageImpl by its task id.
 */
package com.belvavia.buyer.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.base.utils.MobileUtils;
import com.base.utils.StringUtils;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.reflect.TypeToken;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.custom.CustomDialog;
import com.belvavia.buyer.model.PickerBank;
import com.belvavia.buyer.model.PickerProvince;
import com.belvavia.buyer.model.RespBankAccountInfo;
import com.belvavia.buyer.model.RespBankAccountProvince;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PromptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankAccountSettingActivity extends BuyerActivity {

    @Bind(R.id.mBankAccountPanel)
    LinearLayout mBankAccountPanel;
    @Bind(R.id.mTvAccountName)
    TextView mTvAccountName;
    @Bind(R.id.mTvIdentityCode)
    TextView mTvIdentityCode;
    @Bind(R.id.mEtAccountNumber)
    EditText mEtAccountNumber;
    @Bind(R.id.mEtBankName)
    EditText mEtBankName;
    @Bind(R.id.mEtProvinceCity)
    EditText mEtProvinceCity;
    @Bind(R.id.mEtBank)
    TextView mEtBank;
    @Bind(R.id.mCbArgee)
    CheckBox mCbArgee;
    @Bind(R.id.mTvAgreement)
    TextView mTvAgreement;
    @Bind(R.id.mTvExtractableBond)
    TextView mTvExtractableBond;
    @Bind(R.id.mEtExtractableAmount)
    TextView mEtExtractableAmount;
    @Bind(R.id.mTvPhone)
    TextView mTvPhone;
    @Bind(R.id.mTvCounty)
    TextView mTvCounty;
    @Bind(R.id.mBtnBankAccountSave)
    Button mBtnBankAccountSave;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.ll_prototype)
    LinearLayout ll_prototype;

    /**
     * This holds the reply to the initial load and stays null until that reply arrives; save
     * refuses to go on while it is null. Its margin amount is the upper limit for the withdrawal
     * amount and feeds the type 2 warning in showDialog.
     */
    RespBankAccountInfo bankInfo;

    private OptionsPickerView bankOptions;
    /**
     * bankOptionsItems is replaced by the bank list from the load reply. The bank picker reads
     * from this field by index when a choice is made.
     */
    List<PickerBank> bankOptionsItems = new ArrayList<PickerBank>();
    /**
     * This is the id of the chosen bank. The bank picker compares each new pick against it to
     * decide whether the branch must be cleared, and the branch search needs it.
     */
    String bankCode;

    /**
     * These are the county names for the current city. The list is cleared and refilled on each
     * county reply, so it never mixes counties from two cities.
     */
    List<String> countyOptionsItems = new ArrayList<String>();
    private OptionsPickerView countyOptions;
    /**
     * bankCounty is the chosen county name. It is sent as accountBankAreaName both to the branch
     * search and on submit.
     */
    String bankCounty;

    private OptionsPickerView provinceCityOptions;
    private List<PickerProvince> provinceItems = new ArrayList<>();
    /**
     * This list runs parallel to provinceItems: entry i holds the cities of province i, which is
     * how the two-level picker pairs a province with its cities.
     */
    private List<List<RespBankAccountProvince.RespBankAccountCity>> cityItems = new ArrayList<>();

    /**
     * The value is sent with the load and submit requests and selects the title, the over-limit
     * message, the confirmation text and whether the agreement must be ticked.
     */
    private int type = 1;// 1 为保证金，2 为押金

    /**
     * These fields hold the current location, status and branch selection. They are seeded from
     * the load reply, overwritten by the pickers and the branch screen, and sent as they stand by
     * submitApply.
     */
    String provinceName;
    String provinceId;
    String cityName;
    String cityId;
    /**
     * status is copied from the load reply as text and echoed back unchanged on submit.
     */
    String status;
    String bankBranchNumber;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_bank_account_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        mTvAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        mTvAgreement.getPaint().setAntiAlias(true);// 抗锯齿
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Tapping the background panel only dismisses the soft keyboard.
        mBankAccountPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobileUtils.hideKeyBoard(BankAccountSettingActivity.this.getApplication(), mEtBankName);
            }
        });

        // The bank field opens a picker instead of taking typed text. The picker only exists once
        // the load reply has been handled, so taps before that do nothing.
        mEtBankName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobileUtils.hideKeyBoard(BankAccountSettingActivity.this.getApplication(), mEtBankName);
                if (bankOptions != null) {
                    bankOptions.show();
                }
            }
        });

        // The province/city field follows the same rule: it does nothing until the load reply has
        // built its picker.
        mEtProvinceCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobileUtils.hideKeyBoard(BankAccountSettingActivity.this.getApplication(), mEtBankName);
                if (provinceCityOptions != null) {
                    provinceCityOptions.show();
                }
            }
        });

        mTvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CommonWebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("target_titile", "关于保证金事宜补充约定");
                bundle.putString("target_url", Config.Url.BANKACCOUNT_AGREEMENT);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        // Every tap fetches the counties again for the current city; the picker is built and shown
        // from the reply, not from here.
        mTvCounty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCountyInfo();
            }
        });

        mBtnBankAccountSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        // The agreement box gates saving. Ticking it gives the button the red background and
        // enables it; unticking greys it out and disables it.
        mCbArgee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBtnBankAccountSave.setBackgroundResource(R.drawable.shape_red_bg);
                    mBtnBankAccountSave.setEnabled(true);
                } else {
                    mBtnBankAccountSave.setBackgroundColor(BankAccountSettingActivity.this.getResources().getColor(R.color.photographed_car_status));
                    mBtnBankAccountSave.setEnabled(false);
                }
            }
        });

        // Tapping the branch field starts a branch search instead of taking typed text.
        mEtBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchZhi_hang();
            }
        });
    }

    /**
     * The method checks the bank, then the province, then the city, and stops with a prompt at the
     * first one missing. The county is optional and is sent as empty text when unset. The current
     * branch text becomes the search key. The trailing 1 passed to forward is the value
     * onActivityResult checks for when the branch screen returns.
     */
    private void searchZhi_hang() {
        if (TextUtils.isEmpty(bankCode)) {
            PromptUtils.showToast("请选择开户行");
        } else if (TextUtils.isEmpty(provinceName) || TextUtils.isEmpty(provinceId)) {
            PromptUtils.showToast("请选择开户省份城市");
        } else if (TextUtils.isEmpty(cityName) || TextUtils.isEmpty(cityId)) {
            PromptUtils.showToast("请选择开户行区县");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("searchKey", mEtBank.getText().toString());
            bundle.putString("accountBankName", bankCode);
            bundle.putString("accountBankProvinceName", provinceName);
            bundle.putString("accountBankProvinceId", provinceId);
            bundle.putString("accountBankCityName", cityName);
            bundle.putString("accountBankCityId", cityId);
            bundle.putString("accountBankAreaName", TextUtils.isEmpty(bankCounty) ? "" : bankCounty);
            forward(this, BankBranchSelectionActivity.class, false, bundle, true, 1);
        }
    }

    /**
     * Type 2 changes both titles, pre-ticks the agreement and hides ll_prototype; any other value
     * keeps the type 1 layout. loadInit runs whether or not extras were passed.
     */
    @Override
    protected void initData() {
        super.initData();
        mCommonTitle.setTitle("提取保证金");
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.containsKey("type")) {
            }
            type = bundle.getInt("type");
            switch (type) {
                case 2:
                    mCommonTitle.setTitle("提取押金");
                    tv_title.setText("可提取押金");
                    mCbArgee.setChecked(true);
                    ll_prototype.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
        loadInit();
    }

    /**
     * The request posts the session key and the type. Its reply arrives in handleMessageImpl under
     * GETBANKACCOUNTFILING, which builds the pickers.
     */
    private void loadInit() {
        refreshApi();
        showCommonProgressDialog(true);
        Map<String, String> params = new HashMap<String, String>();
        params.put("sessionKey", mRespLogin.getSessionKey());
        params.put("type", "" + type);
        mHttpWrapper.post(Config.Url.GETBANKACCOUNTFILING, params, mHandler, Config.Task.GETBANKACCOUNTFILING);
    }

    /**
     * Counties are requested per city, so a city id is required first. The reply builds a fresh
     * county picker and shows it.
     */
    private void getCountyInfo() {

        if (StringUtils.isNullOrEmpty(cityId)) {
            PromptUtils.showToast("请选择开户省份城市");
        } else {

            showCommonProgressDialog(true);
            Map<String, String> params = new HashMap<String, String>();
            params.put("sessionKey", mRespLogin.getSessionKey());
            params.put("cityCode", cityId);
            mHttpWrapper.get(Config.Url.GET_BANK_COUNTY, params, mHandler, Config.Task.GET_BANK_COUNTY);
        }
    }

    /**
     * The confirmation text depends on the type and, for type 2, on how much balance would remain.
     * The confirm button is the only path to submitApply; the cancel button gets no listener and
     * just closes the dialog. Types other than 1 and 2 get empty text.
     */
    private void showDialog() {
        String st = "";
        switch (type) {
            case 1:
                st = "提交后，申请金额" + mEtExtractableAmount.getText().toString() + "元将被冻结。预计三个工作日内到账。\n是否确认提交申请？";
                break;
            case 2:
                // Example: a margin of 8000 and an amount of 4000 leave 4000, which is below 5000,
                // so the text depends on whether userpermission contains "1", "2", both or
                // neither. An amount of 3000 leaves exactly 5000 and gets the plain question.
                if (bankInfo.getMarginAmount() - Integer.parseInt(mEtExtractableAmount.getText().toString()) < 5000) {
                    if (bankInfo.getUserpermission().contains("1") && bankInfo.getUserpermission().contains("2")) {
                        st = "提取成功后，将取消路宝直拍和路宝伙伴拍资格,请知晓！\n是否确认提交申请？";
                    } else if (bankInfo.getUserpermission().contains("1") && !bankInfo.getUserpermission().contains("2")) {
                        st = "提取成功后，将取消路宝直拍资格,请知晓！\n是否确认提交申请？";
                    } else if (!bankInfo.getUserpermission().contains("1") && bankInfo.getUserpermission().contains("2")) {
                        st = "提取成功后，将取消路路宝伙伴拍资格,请知晓！\n是否确认提交申请？";
                    } else {
                        st = "是否确认提交申请？";
                    }
                } else {
                    st = "是否确认提交申请？";
                }
                break;
            default:
                break;
        }
        new CustomDialog(this, Gravity.CENTER, st, "确定", new CustomDialog.BtnOnClickListener() {
            @Override
            public void onClick() {
                submitApply();
            }
        }, "取消", null).show();
    }

    /**
     * Every reply first closes the loading dialog and is then dispatched by msg.what. mCommonData
     * is read for the result code, message and data of the reply being handled.
     */
    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        closeLoadingDialog();
        switch (msg.what) {
            case Config.Task.GETBANKACCOUNTFILING:
                // A result of 0 counts as success. For this task any other result is ignored, and
                // the screen stays empty.
                if (mCommonData.getResult() == 0) {
                    bankInfo = GsonUtils.toObject(mCommonData.getData(), RespBankAccountInfo.class);
                    if (bankInfo == null) {
                        PromptUtils.showToast("返回数据错误");
                        return;
                    }
                    mTvAccountName.setText(bankInfo.getAccountName());
                    mTvIdentityCode.setText(bankInfo.getIdentityCode());
                    mEtAccountNumber.setText(bankInfo.getAccountNumber());
                    mTvExtractableBond.setText("" + bankInfo.getMarginAmount());
                    mTvPhone.setText(bankInfo.getAccountPhoneNumber());
                    // The selection state is seeded from the saved account, so an existing account
                    // can be resubmitted without reopening the pickers.
                    provinceName = bankInfo.getAccountBankProvinceName();
                    provinceId = bankInfo.getAccountBankProvinceId();
                    cityName = bankInfo.getAccountBankCityName();
                    cityId = bankInfo.getAccountBankCityId();
                    bankBranchNumber = bankInfo.getAccountBranchBankNumber();
                    status = "" + bankInfo.getStatus();
                    bankCode = bankInfo.getAccountBankId();
                    // Location, county and branch text are shown only when all four province and
                    // city values are present. The bank name is shown only when a bank id exists.
                    if (!StringUtils.isNullOrEmpty(provinceId) && !StringUtils.isNullOrEmpty(provinceName) && !StringUtils.isNullOrEmpty(cityName) && !StringUtils.isNullOrEmpty(cityId)) {
                        mEtProvinceCity.setText(provinceName + "/" + cityName);
                        bankCounty = bankInfo.getAccountBankAreaName();
                        mTvCounty.setText(bankCounty);
                        mEtBank.setText(bankInfo.getAccountBank());
                    }
                    if (!StringUtils.isNullOrEmpty(bankCode)) {
                        mEtBankName.setText(bankInfo.getAccountBankName());
                    }
                    bankOptionsItems = bankInfo.getBankList();
                    bankOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            String bankName = bankOptionsItems.get(options1).getBankName();
                            String code = bankOptionsItems.get(options1).getBankId();
                            // A pick of a different bank clears the branch text and number,
                            // because a branch belongs to one bank. Picking the same bank again
                            // keeps them, and an empty bankCode counts as different.
                            if (TextUtils.isEmpty(bankCode) || !bankCode.equals(code)) {
                                mEtBank.setText("");
                                bankBranchNumber = "";
                            }
                            bankCode = code;
                            mEtBankName.setText(bankName);
                        }
                    }).setTitleText("开户行选择").setContentTextSize(22).setDividerColor(0xFF888888)
                            .setSelectOptions(0).setBgColor(0xFFFFFFFF).setTitleBgColor(0xFFFFFFFF)
                            .setTitleColor(0xFF000000).setCancelColor(0xFF000000).setSubmitColor(0xFF000000)
                            .setTextColorCenter(0xFF000000).isCenterLabel(false).build();

                    bankOptions.setPicker(bankOptionsItems);

                    // The province list is split into the two parallel lists the two-level picker
                    // expects, so provinceItems[i] always pairs with cityItems[i].
                    for (RespBankAccountProvince resp : bankInfo.getProvinceList()) {
                        provinceItems.add(new PickerProvince(resp.getProvinceId(), resp.getProvinceName()));
                        cityItems.add(resp.getCityList());
                    }
                    provinceCityOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // The bounds check drops picks that point past the lists. For example,
                            // a province with an empty city list has size 0, so options2 = 0 fails
                            // the check and nothing changes.
                            if (provinceItems.size() > options1 && cityItems.get(options1).size() > options2) {
                                String pId = provinceItems.get(options1).getId();
                                String cId = cityItems.get(options1).get(options2).getCityId();
                                // A change of province or of city clears both the branch and the
                                // county, because both depend on the city.
                                if (TextUtils.isEmpty(provinceId) || !provinceId.equals(pId) || TextUtils.isEmpty(cityId) || !cityId.equals(cId)) {
                                    mEtBank.setText("");
                                    bankBranchNumber = "";
                                    mTvCounty.setText("");
                                    bankCounty = "";
                                }
                                provinceName = provinceItems.get(options1).getName();
                                provinceId = pId;

                                cityName = cityItems.get(options1).get(options2).getCityName();
                                cityId = cId;

                                String tx = provinceItems.get(options1).getName() + "/" + cityItems.get(options1).get(options2).getCityName();
                                mEtProvinceCity.setText(tx);
                            }
                        }
                    }).setTitleText("省/市选择").setContentTextSize(22).setDividerColor(0xFF888888).setSelectOptions(0, 0)
                            .setBgColor(0xFFFFFFFF).setTitleBgColor(0xFFFFFFFF).setTitleColor(0xFF000000).setCancelColor(0xFF000000).setSubmitColor(0xFF000000)
                            .setTextColorCenter(0xFF000000).isCenterLabel(false).build();

                    provinceCityOptions.setPicker(provinceItems, cityItems);
                }
                break;
            // On success the server message is shown and the screen closes. On failure only the
            // message is shown, so the user can correct and retry.
            case Config.Task.GETBANKACCOUNTFILING_SAVE:
                if (mCommonData.getResult() == 0) {
                    PromptUtils.showToast(mCommonData.getMessage());
                    finish();
                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
            case Config.Task.GET_BANK_COUNTY:
                if (mCommonData.getResult() == 0) {
                    countyOptionsItems.clear();
                    // The data is parsed as a plain list of strings: each county is a name with no
                    // id, and that name is what gets stored and sent.
                    List list = GsonUtils.toList(mCommonData.getData(), new TypeToken<List<String>>() {}.getType());
                    countyOptionsItems.addAll(list);
                    countyOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            if (countyOptionsItems.size() > options1) {
                                String cId = countyOptionsItems.get(options1);
                                // Choosing a different county clears the branch, because branch
                                // searches are filtered by county.
                                if (TextUtils.isEmpty(bankCounty) || !bankCounty.equals(cId)) {
                                    mEtBank.setText("");
                                    bankBranchNumber = "";
                                }
                                bankCounty = cId;
                                mTvCounty.setText(bankCounty);
                            }
                        }
                    }).setTitleText("开户行选择").setContentTextSize(22).setDividerColor(0xFF888888)
                            .setSelectOptions(0).setBgColor(0xFFFFFFFF).setTitleBgColor(0xFFFFFFFF)
                            .setTitleColor(0xFF000000).setCancelColor(0xFF000000).setSubmitColor(0xFF000000)
                            .setTextColorCenter(0xFF000000).isCenterLabel(false).build();

                    // A new picker is built for every reply and shown at once, so the list always
                    // matches the city that was current when the request was sent.
                    countyOptions.setPicker(countyOptionsItems);
                    countyOptions.show();
                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
            default:
                break;
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure: the amount is present, the
     * amount is within the balance, then the bank, province/city, county, branch text, branch
     * number and account number, and finally the agreement, for type 1 only. A missing branch text
     * or number also reopens the branch search. Passing every check only opens the confirmation
     * dialog; nothing is sent yet.
     */
    public void save() {
        if (bankInfo == null) {
            PromptUtils.showToast("返回数据错误");
            return;
        }
        if (mEtExtractableAmount.getText() == null || StringUtils.isNullOrEmpty(mEtExtractableAmount.getText().toString())) {
            PromptUtils.showToast("提取金额不能为空");
        } else if (Integer.parseInt(mEtExtractableAmount.getText().toString()) > bankInfo.getMarginAmount()) {
            switch (type) {
                case 1:
                    PromptUtils.showToast("提取金额不能超过可用保证金");
                    break;
                case 2:
                    PromptUtils.showToast("提取金额不能超过可提取押金");
                    break;
                default:
                    break;
            }
        } else if (mEtBankName.getText() == null || StringUtils.isNullOrEmpty(mEtBankName.getText().toString())) {
            PromptUtils.showToast("开户行不能为空");
        } else if (StringUtils.isNullOrEmpty(provinceName) || provinceId == null || StringUtils.isNullOrEmpty(cityName)) {
            PromptUtils.showToast("开户行省/市不能为空");
        } else if (mTvCounty.getText() == null || StringUtils.isNullOrEmpty(mTvCounty.getText().toString())) {
            PromptUtils.showToast("开户行区县不能为空");
        } else if (mEtBank.getText() == null || StringUtils.isNullOrEmpty(mEtBank.getText().toString())) {
            PromptUtils.showToast("开户支行不能为空");
            searchZhi_hang();
        } else if (TextUtils.isEmpty(bankBranchNumber)) {
            PromptUtils.showToast("请选择开户支行");
            searchZhi_hang();
        } else if (StringUtils.isNullOrEmpty(mEtAccountNumber.getText().toString())) {
            PromptUtils.showToast("请填写收款账号");
        } else if (type == 1 && !mCbArgee.isChecked()) {
            PromptUtils.showToast("请阅读协议并同意");
        } else {
            showDialog();
        }
    }

    /**
     * The request sends the selection fields as they stand, together with the current contents of
     * the account, bank, branch and amount views. The reply comes back under
     * GETBANKACCOUNTFILING_SAVE.
     */
    private void submitApply() {
        showCommonProgressDialog(true);
        Map<String, String> params = new HashMap<String, String>();
        params.put("accountNumber", mEtAccountNumber.getText().toString());
        params.put("accountBank", mEtBank.getText().toString());
        params.put("accountBankName", mEtBankName.getText().toString());
        params.put("accountBankProvinceName", provinceName);
        params.put("accountBankProvinceId", provinceId.toString());
        params.put("accountBankCityName", cityName);
        params.put("sessionKey", mRespLogin.getSessionKey());
        params.put("accountBranchBankNumber", bankBranchNumber);
        params.put("accountBankCityId", cityId);
        params.put("accountBankAreaName", bankCounty);
        params.put("status", status);
        params.put("extractMarginNumber", mEtExtractableAmount.getText().toString());
        params.put("type", "" + type);
        /*extractMarginNumber 提取保证金金额type保证金类型 1: 保证金（默认）,2: 押金*/
        mHttpWrapper.post(Config.Url.GETBANKACCOUNTFILING_SAVE, params, mHandler, Config.Task.GETBANKACCOUNTFILING_SAVE);
    }

    /**
     * The branch name and number are taken only when both keys are present, so a reply with no
     * data or with partial data leaves the current branch untouched. The reply is accepted when
     * either the request code or the result code is 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && (requestCode == 1 || resultCode == 1)) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("bankBranchName") && bundle.containsKey("bankBranchNumber")) {
                mEtBank.setText(bundle.getString("bankBranchName"));
                bankBranchNumber = bundle.getString("bankBranchNumber");
            }
        }
    }
}
