/*
 * Queries violations for one car and shows the outcome, then stores the query in the local
 * history. initData copies the car details from the intent extras into fields and posts them with
 * mHttpWrapper; the reply comes back through handleMessageImpl, which routes by task id to
 * handleCheckViolationResult reading mCommonData. A result of 0 parses the JSON into either the
 * no-violation panel or the totals and list, then inserts or updates a Violation record depending
 * on history. A network-error message shows a retry panel, and tapping it re-sends the query only
 * while netIsNull is set.
 */
package com.belvavia.buyer.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.format.Time;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.base.utils.StringUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.adapter.ViolationResultAdapter;
import com.belvavia.buyer.dao.Violation;
import com.belvavia.buyer.dao.ViolationDao;
import com.belvavia.buyer.model.RespCarListModel;
import com.belvavia.buyer.model.RespViolationResult;
import com.belvavia.buyer.utils.GsonUtils;

import java.util.HashMap;

/**
 * 查违章结果
 */
public class CheckViolationResultActivity extends BuyerActivity {

    @Bind(R.id.tvLicensePlate)
    public TextView tvLicensePlate; //车牌号
    @Bind(R.id.tvViolationCount)
    public TextView tvViolationCount; //违章次数
    @Bind(R.id.tvViolationScore)
    public TextView tvViolationScore; //违章扣分
    @Bind(R.id.tvViolationMoney)
    public TextView tvViolationMoney; //违章罚款
    @Bind(R.id.tvCheckCity)
    public TextView tvCheckCity; //查询城市
    @Bind(R.id.lvViolation)
    public ListView lvViolation;
    @Bind(R.id.llNoViolation)
    public LinearLayout llNoViolation; //无违章
    @Bind(R.id.rlRoot)
    public RelativeLayout rlRoot; //查询结果 包裹view
    @Bind(R.id.tvNoViolation)
    public TextView tvNoViolation; //无违章文字
    @Bind(R.id.ivCheckResult)
    public ImageView ivCheckResult; //无违章图片

    /**
     * These fields default to empty strings, so any extra left out of the intent is sent as an
     * empty parameter rather than null.
     */
    private String cityCode = ""; // 车的牌照所在的城市编号
    private String cityName = "";//城市名字  方便显示
    private String hphm = ""; //车的牌照号
    private String engineNo = ""; // 发动机号
    private String vin = ""; //车架号
    /**
     * A -1 received in the car extra is stored here as an empty string.
     */
    private String roundId = "";//拍卖轮次
    private String auctionId = "";//拍卖会

    /**
     * Set by the network-error message, cleared at the start of every load, and checked by the
     * retry tap.
     */
    private boolean netIsNull; //网络是不是没有

    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        switch (msg.what) {
            case 90002: //显示网络不好 需要刷新页面
                netIsNull = true;

                // rlRoot is checked for null here, but llNoViolation and the other views below are
                // used directly.
                if (rlRoot != null) {
                    rlRoot.setVisibility(View.VISIBLE);
                }

                llNoViolation.setVisibility(View.VISIBLE);
                tvNoViolation.setText("网络不给力，请点击屏幕重新加载");
                ivCheckResult.setImageResource(R.mipmap.network_error);
                break;
            // Same task id passed to post in loadViolationResultUrl, which is how the reply
            // reaches this case.
            case Config.Task.CHECKVIOLATIONURL: //查违章 url
                closeLoadingDialog();
                if (rlRoot != null) {
                    rlRoot.setVisibility(View.VISIBLE);
                }
                handleCheckViolationResult();
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_violation_result;
    }

    @Override
    protected void initData() {
        super.initData();
        mCommonTitle.setTitle("查违章");
        Bundle bundle = getIntent().getExtras();
        // Each key is read only when present; otherwise the field keeps its default.
        if (bundle != null) {

            if (bundle.containsKey("cityCode")) {
                cityCode = bundle.getString("cityCode");
            }

            if (bundle.containsKey("cityName")) {
                cityName = bundle.getString("cityName");
            }

            if (bundle.containsKey("carNo")) {
                hphm = bundle.getString("carNo");
            }

            if (bundle.containsKey("carEngine")) {
                engineNo = bundle.getString("carEngine");
            }

            if (bundle.containsKey("carVin")) {
                vin = bundle.getString("carVin");
            }

            if (bundle.containsKey("car")) {
                RespCarListModel car = (RespCarListModel) bundle.getSerializable("car");
                if (car != null) {
                    // Reverses the history screen's substitution: an empty id there became -1, and
                    // -1 becomes empty again here.
                    if (-1 == (car.getAuctionId())) {
                        auctionId = "";
                    } else {
                        auctionId = String.valueOf(car.getAuctionId());
                    }

                    if (-1 == (car.getRoundId())) {
                        roundId = "";
                    } else {
                        roundId = String.valueOf(car.getRoundId());
                    }
                }
            }

            // When true, a successful result updates the existing history record instead of
            // inserting a new one.
            if (bundle.containsKey("history")) {
                history = bundle.getBoolean("history", false);
            }
        }
        // The query starts as soon as the screen has its data, with no user action needed.
        loadViolationResultUrl();
    }

    @Override
    protected void initListener() {
        super.initListener();
        llNoViolation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (netIsNull) {
                    loadViolationResultUrl();
                }
            }
        });
    }

    /**
     * Used for the first load and for each retry. rlRoot is made INVISIBLE, keeping its layout
     * space, until the handler shows it again.
     */
    private void loadViolationResultUrl() {
        netIsNull = false;
        showCommonProgressDialog(true);
        rlRoot.setVisibility(View.INVISIBLE);
        HashMap<String, String> urlParams = new HashMap<>();
        urlParams.put("city", cityCode);  //城市编号
        urlParams.put("cityName", cityName);//城市名称
        urlParams.put("hphm", hphm);//号牌号码
        urlParams.put("engineno", engineNo);//发动机号
        urlParams.put("classno", vin);//车架号
        urlParams.put("roundId", roundId); //拍卖轮次的id
        urlParams.put("auctionId", auctionId); //拍卖会id
        urlParams.put("hpzl", "02");//号牌种类这里写死是车
        urlParams.put("sessionKey", mRespLogin.getSessionKey());
        // The reply goes to mHandler tagged with the task id, so handling happens in
        // handleMessageImpl.
        mHttpWrapper.post(Config.Url.CHECKVIOLATIONURL, urlParams, mHandler, Config.Task.CHECKVIOLATIONURL, this);
    }

    /**
     * Defaults to false, so a screen opened without the history extra inserts a new record.
     */
    private boolean history;

    /**
     * Relies on mCommonData having been filled before the message arrives. Any exception, such as
     * a parse failure or null response fields, is only printed, leaving the screen in its current
     * state.
     */
    private void handleCheckViolationResult() { //查违章结果
        try {
            if (mCommonData.getResult() == 0) { //请求成功
                String data = mCommonData.getData();
                RespViolationResult respViolationResult = GsonUtils.toObject(data, RespViolationResult.class);
                Violation violation = new Violation();
                violation.setUserId(mRespLogin.getUserId());
                violation.setCarCityCode(cityCode);
                violation.setCarLicenseNumber(StringUtils.toString(respViolationResult.getLicenseNumber()));
                violation.setCarEngine(engineNo);
                violation.setCarVin(vin);
                violation.setDate(getTime());
                violation.setCarCityName(respViolationResult.getCity());
                violation.setAuctionId(auctionId);
                violation.setRoundId(roundId);
                // Joins user id, plate, city, engine number and vin with "|", e.g. "U|P|C|E|V";
                // the history screen selects and deletes by this key, and updates match on it.
                // Plate and city come from the response, engine and vin from the request.
                violation.setKey(mRespLogin.getUserId() + "|" + respViolationResult.getLicenseNumber() + "|" + respViolationResult.getCity() + "|" + engineNo + "|" + vin);
                if (respViolationResult.getCount() == 0) { //没有违章
                    llNoViolation.setVisibility(View.VISIBLE);
                    ivCheckResult.setImageResource(R.mipmap.icon_violation);
                    if (!StringUtils.isNullOrEmpty(respViolationResult.getLicenseNumber())) {
                        String licenseNumber = respViolationResult.getLicenseNumber();
                        // Inserts a middle dot after the first two characters, e.g. "AB12345"
                        // becomes "AB·12345"; a plate shorter than two characters throws and is
                        // caught below.
                        licenseNumber = licenseNumber.substring(0, 2) + "·" + licenseNumber.substring(2, licenseNumber.length());
                        tvNoViolation.setText(Html.fromHtml("车牌<font color='#F4444A'>" + licenseNumber + "</font>无违章记录!"));
                    }
                    violation.setCount("0");
                    violation.setMoney("0");
                    violation.setScore("0");
                } else { //有违章
                    llNoViolation.setVisibility(View.GONE);

                    tvLicensePlate.setText(respViolationResult.getLicenseNumber());
                    tvLicensePlate.setBackgroundResource(R.mipmap.icon_violation_bg);
                    tvViolationCount.setText("您有" + respViolationResult.getCount() + "条未处理的违章记录");
                    tvViolationScore.setText(Html.fromHtml("共扣 <font color='#F4444A'>" + respViolationResult.getScore() + "分</font>"));
                    tvViolationMoney.setText(Html.fromHtml("共罚款 <font color='#F4444A'>" + respViolationResult.getFine() + "元</font>"));
                    tvCheckCity.setText(Html.fromHtml("查询城市 : <font color='#333333'>"+respViolationResult.getCity()+"</font>"));
                    lvViolation.setAdapter(new ViolationResultAdapter(context, respViolationResult.getList()));

                    // The numeric count is turned into a string by concatenation, matching the "0"
                    // strings stored in the no-violation branch.
                    violation.setCount(respViolationResult.getCount() + "");
                    violation.setMoney(respViolationResult.getFine());
                    violation.setScore(respViolationResult.getScore());
                }

                if (!history) {
                    ViolationDao.getInstance(context).insertViolation(violation, mRespLogin.getUserId());
                } else {
                    ViolationDao.getInstance(context).upDateViolation(violation, mRespLogin.getUserId(), violation.getKey());
                }

            } else if (mCommonData.getResult() == 2) {
                llNoViolation.setVisibility(View.VISIBLE);
                ivCheckResult.setImageResource(R.mipmap.icon_nohistory);
                tvNoViolation.setText(mCommonData.getMessage()); //直接设置 请求后
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds year/month/day without zero padding. Time.month counts from zero, so month index 2 is
     * written as 3.
     */
    private String getTime() { //获取当前的时间
        Time t = new Time();
        t.setToNow();
        int year = t.year;
        int month = t.month + 1;
        int date = t.monthDay;
        return year + "/" + month + "/" + date;
    }
}
