/*
 * Shows a price estimate for one car, date, mileage and city. initData reads these and a history
 * flag from the intent extras, writes the summary line and posts a price query. handleMessageImpl
 * gets the reply for task JINGZHENGUURL and fills the price views from the first record. When
 * history is false it also stores the query through AssessmentDao, which lets the history screen
 * list it.
 */
package com.belvavia.buyer.activity;

import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.dao.Assessment;
import com.belvavia.buyer.dao.AssessmentDao;
import com.belvavia.buyer.model.RespCarListModel;
import com.belvavia.buyer.model.RespPriceInfoJingzhengu;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PromptUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;

public class AssessmentResultActivity extends BuyerActivity {

    @Bind(R.id.tvCarName)
    public TextView tvCarName;

    @Bind(R.id.tvCarMessage)
    public TextView tvCarMessage;

    @Bind(R.id.tvLsj1)
    public TextView tvLsj1;

    @Bind(R.id.tvLsj2)
    public TextView tvLsj2;

    @Bind(R.id.tvLsj3)
    public TextView tvLsj3;


    @Bind(R.id.tvSgj1)
    public TextView tvSgj1;

    @Bind(R.id.tvSgj2)
    public TextView tvSgj2;

    @Bind(R.id.tvSgj3)
    public TextView tvSgj3;

    @Bind(R.id.tvXcj)
    public TextView tvXcj;

    /**
     * Every query field starts empty, so an extra that is missing is sent as "".
     */
    private String carname = "";
    private String mileage = "";
    private String showMileage = "";
    private String cityname = "";
    private String cityid = "";
    private String provinceid = "";
    private String cartrimid = "";
    private String roundId = "";
    private String auctionId = "";
    private String buycardate = "";

    /**
     * This stays null when there is no "history" extra. Only an explicit false leads to a save;
     * null and true both skip it.
     */
    private Boolean history;

    private ImageLoader imageLoader = ImageLoader.getInstance();

    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        switch (msg.what) {
            case Config.Task.JINGZHENGUURL:
                // The dialog is closed before any check, so it goes away on success and on error
                // alike.
                closeLoadingDialog();
                // Result 0 counts as success. Any other result shows the server's message.
                if (mCommonData.getResult().intValue() == 0) {

                    // The data is parsed as a list, and only its first element is shown.
                    List<RespPriceInfoJingzhengu> list = (List<RespPriceInfoJingzhengu>) GsonUtils.toList(mCommonData.getData(), new TypeToken<List<RespPriceInfoJingzhengu>>() {
                    }.getType());

                    if (list != null && list.size() != 0) {
                        RespPriceInfoJingzhengu jingzhengu = list.get(0);
                        // Each price gets the "万" suffix; for example, 12.5 shows as "12.5万".
                        tvLsj1.setText(jingzhengu.getB2CHighPrice() + "万");
                        tvLsj2.setText(jingzhengu.getB2CMidPrice() + "万");
                        tvLsj3.setText(jingzhengu.getB2CLowPrice() + "万");
                        tvSgj1.setText(jingzhengu.getC2BHighPrice() + "万");
                        tvSgj2.setText(jingzhengu.getC2BMidPrice() + "万");
                        tvSgj3.setText(jingzhengu.getC2BLowPrice() + "万");

                        tvXcj.setText(jingzhengu.getPrice() + "万");

                        // A new query from the form (history false) is kept for the history screen.
                        if (Boolean.FALSE.equals(history)) {
                            Assessment assessment = new Assessment();
                            assessment.setUserId(mRespLogin.getUserId());
                            assessment.setCarName(carname);
                            assessment.setMileage(mileage);
                            assessment.setCityName(cityname);
                            assessment.setCityId(cityid);
                            assessment.setCarTrimId(cartrimid);
                            assessment.setBuyCarDate(buycardate);
                            // The key joins userId, trim, city, date and mileage with "|", for
                            // example "u1|123|10|2015-06|1-3万公里". The same inputs always give the
                            // same key, and the history screen deletes by this key.
                            assessment.setKey(mRespLogin.getUserId() + "|" + cartrimid + "|" + cityid + "|" + buycardate + "|" + mileage);
                            AssessmentDao.getInstance(context).insertAssessment(assessment, mRespLogin.getUserId());
                        }

                    } else {
                        PromptUtils.showToast("没有查询结果");
                    }
                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_assessment_result;
    }

    @Override
    protected void initData() {
        super.initData();

        mCommonTitle.setTitle("查询结果");

        Bundle bundle = getIntent().getExtras();
        // Each extra is read only if it is present, so absent ones keep their defaults.
        if (bundle != null) {

            if (bundle.containsKey("carname")) {
                carname = bundle.getString("carname");
            }
            if (bundle.containsKey("mileage")) {
                // showMileage is only for display. The query sends the raw label in mileage.
                // The picker's bands ("3-6万公里", "1万公里以内") already hold the unit.
                mileage = bundle.getString("mileage");
                showMileage = mileage != null && mileage.contains("公里") ? mileage : mileage + "公里";
            }
            if (bundle.containsKey("cityname")) {
                cityname = bundle.getString("cityname");
            }
            if (bundle.containsKey("cityid")) {
                cityid = bundle.getString("cityid");
            }
            if (bundle.containsKey("provinceid")) {
                provinceid = bundle.getString("provinceid");
            }
            if (bundle.containsKey("cartrimid")) {
                cartrimid = bundle.getString("cartrimid");
            }
            if (bundle.containsKey("buycardate")) {
                buycardate = bundle.getString("buycardate");
            }
            if (bundle.containsKey("car")) {
                RespCarListModel car = (RespCarListModel) bundle.getSerializable("car");
                if (car != null) {
                    // auctionId and roundId come only from the serializable "car" extra, and only
                    // urlAssessmentQueryCar300 sends them.
                    auctionId = String.valueOf(car.getAuctionId());
                    roundId = String.valueOf(car.getRoundId());
                }
            }

            if (bundle.containsKey("history")) {
                // The containsKey check keeps history null when the extra is absent; getBoolean's
                // false default applies only when the key is there.
                history = bundle.getBoolean("history", false);
            }

        }

        tvCarName.setText(carname);

        // buycardate is expected as "year-month…", for example "2015-06", which shows as
        // "2015年06月". A value with no "-" gives one part, and split[1] then throws
        // ArrayIndexOutOfBoundsException.
        String[] split = buycardate.split("-");
        String showBuyCarDate = split[0] + "年" + split[1] + "月";
        tvCarMessage.setText(showBuyCarDate + "上牌" + "  " + showMileage + "  " + cityname);

        // The query runs every time the screen opens, including when it is opened from history.
        urlAssessmentQueryJingzhengu();

    }

    /*300车查询*/
    private void urlAssessmentQueryCar300() {
        showCommonProgressDialog(false);
        // Unlike the other query, this one also sends userid, cityname and the auction and round
        // ids. Its reply is posted as task CAR300URL.
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", mRespLogin.getUserId());
        map.put("sessionkey", mRespLogin.getSessionKey());
        map.put("cityname", cityname);
        map.put("mileage", mileage);
        map.put("buycardate", buycardate);
        map.put("cityid", cityid);
        map.put("cartrimid", cartrimid);
        map.put("roundId", roundId);
        map.put("auctionId", auctionId);

        mHttpWrapper.post(Config.Url.CAR300URL, map, mHandler,
                Config.Task.CAR300URL, this);
    }

    /*竞真估查询*/
    private void urlAssessmentQueryJingzhengu() {
        // The dialog opened here is closed in handleMessageImpl once the JINGZHENGUURL reply
        // arrives through mHandler.
        showCommonProgressDialog(false);
        HashMap<String, String> map = new HashMap<>();
        map.put("sessionkey", mRespLogin.getSessionKey());
        map.put("cartrimid", cartrimid);
        map.put("mileage", mileage);
        map.put("buycardate", buycardate);
        map.put("cityid", cityid);
        // provinceid is sent only by this query, and it is set only from the "provinceid" extra.
        map.put("provinceid", provinceid);
        mHttpWrapper.post(Config.Url.JINGZHENGUURL, map, mHandler,
                Config.Task.JINGZHENGUURL, this);
    }


}
