/*
 * Shows a paged list of cars that match the user's saved favorite-car condition for one carItemId,
 * with that condition shown as removable tags above the list. Every request (page load, tag
 * removal, like toggle) is posted through mHttpWrapper and answered in handleMessageImpl by task
 * id. carList is shared with the adapter, so the list changes by clearing or appending to it and
 * calling notifyDataSetChanged. Pull-to-refresh, a tag removal and a like toggle all reset to page
 * 1, while load-more raises page before the request and lowers it again on failure or an empty
 * later page.
 */
package com.belvavia.buyer.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.base.utils.StringUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.adapter.FavoriteCarMoreAdapter;
import com.belvavia.buyer.custom.FavoriteCarNotClickTagMoreLayout;
import com.belvavia.buyer.custom.pulltorefresh.UltraPullToRefresh;
import com.belvavia.buyer.fragment.AuctionDetailsFragmentActivity;
import com.belvavia.buyer.model.FavoriteCarList;
import com.belvavia.buyer.model.FavoriteCarModel;
import com.belvavia.buyer.utils.FilterUtils;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PromptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FavoriteCarMoreActivity extends BuyerActivity implements UltraPullToRefresh.UltraPullToRefreshHandler, FavoriteCarMoreAdapter.OnAttentionClick {


    /**
     * The binder assigns this field directly, so it cannot be private.
     */
    @Bind(R.id.mLvFavoriteCar)
    public UltraPullToRefresh mLvFavoriteCar;
    /**
     * Sent with every list and condition request; initData fills it from the launching intent
     * before the first request.
     */
    public String carItemId = "";

    private TextView mTvReload1;
    private TextView mTvReload2;
    /**
     * Created in initUltra and added as a list header; holds one TextView per condition tag and is
     * rebuilt on each successful list response.
     */
    public FavoriteCarNotClickTagMoreLayout mNotClickTag;
    public FavoriteCarMoreAdapter favoriteCarMoreAdapter;
    private FavoriteCarModel mFavoriteCarModel = new FavoriteCarModel();
    /**
     * The adapter was built with this same instance, so it is changed in place with clear and
     * addAll and never reassigned.
     */
    private List<FavoriteCarList> carList = new ArrayList<>();
    /**
     * 1-based page of the last list request.
     */
    int page = 1;
    /**
     * Time in milliseconds of the last auction-detail launch from handleAttention; because it
     * starts at 0, the first tap always gets through.
     */
    long t = 0;
    private ImageView mIvNoData;
    private TextView mTvPoint;
    /**
     * noNetView becomes the list's empty view after the task codes handled at the end of
     * handleMessageImpl; empView is shown when page 1 has no cars.
     */
    private View noNetView;
    private View empView;


    @Override
    protected int getLayoutResId() {
        return R.layout.act_favorite_car_more;
    }

    @Override
    protected void initView() {
        super.initView();
        favoriteCarMoreAdapter = new FavoriteCarMoreAdapter(carList, this);
        mLvFavoriteCar.setUltraAdapter(favoriteCarMoreAdapter);
        initUltra();
        mCommonTitle.setTitle("喜欢的车");
    }


    @Override
    protected void initData() {
        super.initData();
        // carItemId must be set here before getFavoriteCar sends it.
        carItemId = getIntent().getExtras().getString("carItemId");
        getFavoriteCar(page);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Depends on initView having created favoriteCarMoreAdapter; if it ran earlier, this call
        // would throw a NullPointerException.
        favoriteCarMoreAdapter.setOnAttentionClick(this);
    }

    @Override
    protected void handleMessageImpl(android.os.Message msg) {
        super.handleMessageImpl(msg);
        switch (msg.what) {
            case Config.Task.GETMYFAVCARLISTMORE:
                // Stops the pull indicator whether the request succeeded or failed.
                mLvFavoriteCar.ultraRefreshComplete();
                if (0 == mCommonData.getResult()) {
                    mFavoriteCarModel = GsonUtils.toObject(mCommonData.getData(), FavoriteCarModel.class);
                    // Appends rather than replaces: every refresh path clears carList before it
                    // requests page 1, so each later page only extends the list.
                    carList.addAll(mFavoriteCarModel.getCarList());
                    // First assumes more pages remain; the checks below turn load-more off (the
                    // false, false call) when the list has ended.
                    mLvFavoriteCar.ultraLoadMoreComplete(false, true);
                    // On page 1 with no cars, empView is shown. A later page with no new cars
                    // means the previous page was the last one: for example, an empty page 3 sets
                    // page back to 2, so the next load-more asks for page 3 again.
                    if (page == 1 && carList.size() < 1) {
                        mLvFavoriteCar.setUltraEmptyView(empView);
                        mLvFavoriteCar.ultraLoadMoreComplete(false, false);
                    } else if (page > 1 && mFavoriteCarModel.getCarList().size() < 1) {
                        // 执行到这里说明是最后一页了
                        page--;
                        // 给加载更多控件设置为没有更多
                        mLvFavoriteCar.ultraLoadMoreComplete(false, false);
                    }
                    favoriteCarMoreAdapter.notifyDataSetChanged();

                    // Tags are rebuilt from this response's condition, so they follow the server
                    // state after a removal; removeAllViews stops them from doubling on load-more.
                    mNotClickTag.removeAllViews();
                    setTag(mFavoriteCarModel);
                } else {
                    // Undoes the increment made by ultraLoadMore so the failed page is requested
                    // again next time; page never drops below 1.
                    if (page > 1) {
                        page--;
                    }
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
            // Response to a tag removal: page 1 is always reloaded so the list and tags follow the
            // stored condition, and the message is shown only when the result is nonzero.
            case Config.Task.SETFAVCONDITION:
                carList.clear();
                page = 1;
                getFavoriteCar(page);
                if (0 != mCommonData.getResult()) {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
            // Like toggle: on success, page 1 is reloaded so the car's new state shows.
            case Config.Task.REQUEST_CANCEL_OR_ATTENTION_LIKE:
                if (0 == mCommonData.getResult()) {
                    carList.clear();
                    page = 1;
                    getFavoriteCar(page);
                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
            // For these task codes the list is emptied, load-more is stopped and noNetView is
            // shown; tapping it calls refresh.
            case 90000:
            case 90002:
            case 90004:
            case 90006:
            case 90007:
                carList.clear();
                favoriteCarMoreAdapter.notifyDataSetChanged();
                mLvFavoriteCar.ultraRefreshComplete();
                mLvFavoriteCar.ultraLoadMoreComplete(true, false);
                mLvFavoriteCar.setUltraEmptyView(noNetView);
                break;
        }
        // Runs for every message and pairs with the showCommonProgressDialog call in each request
        // method.
        closeLoadingDialog();
    }


    /**
     * Adds one tag per active condition part, using id offsets and tag strings that the click
     * handler in setItemTag reads back. Locations use their index (0, 1, ...), the brand uses 33,
     * types use 55 plus the index, price uses 77 and car age uses 88. Tag strings have the form
     * category-index; for example, 类型-1 is the second type.
     */
    public void setTag(FavoriteCarModel mFavoriteCarModel) {
        if (mFavoriteCarModel.getCondition().getLocations() != null) {//地区标签
            for (int i = 0; i < mFavoriteCarModel.getCondition().getLocations().size(); i++) {
                setItemTag("" + mFavoriteCarModel.getCondition().getLocations().get(i).get("locationName"), i, "地区" + "-" + i);
            }
        }
        // A brand tag appears only when brandName is non-empty; an empty searialId shows the brand
        // alone, otherwise the tag reads brand-searialId.
        if (mFavoriteCarModel.getCondition().getSerialIds() != null && mFavoriteCarModel.getCondition().getSerialIds().get("brandName") != null && !("").equals(mFavoriteCarModel.getCondition().getSerialIds().get("brandName"))) {//品牌标签
            if ("".equals(mFavoriteCarModel.getCondition().getSerialIds().get("searialId"))) {
                setItemTag("" + mFavoriteCarModel.getCondition().getSerialIds().get("brandName"), 33, "品牌" + "-" + 0);
            } else {
                setItemTag(mFavoriteCarModel.getCondition().getSerialIds().get("brandName") + "-" + mFavoriteCarModel.getCondition().getSerialIds().get("searialId"), 33, "品牌" + "-" + 0);
            }
        }

        // Type codes 1 to 5 map to fixed labels. Any other code adds no tag but keeps its index,
        // so each tag's index still matches the list position the click handler removes.
        for (int i = 0; i < mFavoriteCarModel.getCondition().getType().size(); i++) {//类型标签
            if ("1".equals(mFavoriteCarModel.getCondition().getType().get(i))) {
                setItemTag("事故车", i + 55, "类型" + "-" + i);
            } else if ("2".equals(mFavoriteCarModel.getCondition().getType().get(i))) {
                setItemTag("二手车", i + 55, "类型" + "-" + i);
            } else if ("3".equals(mFavoriteCarModel.getCondition().getType().get(i))) {
                setItemTag("零配件", i + 55, "类型" + "-" + i);
            } else if ("4".equals(mFavoriteCarModel.getCondition().getType().get(i))) {
                setItemTag("水淹车", i + 55, "类型" + "-" + i);
            } else if ("5".equals(mFavoriteCarModel.getCondition().getType().get(i))) {
                setItemTag("其它", i + 55, "类型" + "-" + i);
            }

        }

        // Only the first price and age entries are shown, and the unlimited labels 不限价格 and 不限车龄
        // add no tag.
        if (mFavoriteCarModel.getCondition().getMoney().size() >= 1) {//价格标签
            String txt = setEchomoney(mFavoriteCarModel.getCondition().getMoney().get(0));
            if (!"不限价格".equals(txt)) {
                setItemTag("" + txt, 77, "价格" + "-" + 0);
            }
        }
        if (mFavoriteCarModel.getCondition().getYear().size() >= 1) {//车龄标签
            String txt = setEchoyear(mFavoriteCarModel.getCondition().getYear().get(0));

            if (!"不限车龄".equals(txt)) {
                setItemTag("" + txt, 88, "车龄" + "-" + 0);
            }
        }

    }

    /**
     * 获取喜欢的车列表
     *
     * @param page 页码
     */
    public void getFavoriteCar(int page) {
        // The page argument shadows the field, and callers pass the field after updating it. The
        // response arrives in handleMessageImpl under GETMYFAVCARLISTMORE.
        showCommonProgressDialog(true);
        Map<String, String> map = new HashMap<>();
        map.put("sessionKey", mRespLogin.getSessionKey());
        map.put("carItemId", "" + carItemId);
        map.put("CurrentPage", "" + page);
        mHttpWrapper.post(Config.Url.GETMYFAVCARLISTMORE, map, mHandler, Config.Task.GETMYFAVCARLISTMORE);
    }

    /**
     * 设置标签
     *
     * @param s   标签文字
     * @param i   id偏移
     * @param tag 标签类别与序号
     */
    public void setItemTag(String s, int i, String tag) {
        // The id is 1012232 plus the offset, so v.getId() in the click handler finds this same
        // view again.
        TextView view = new TextView(context);
        view.setId(1012232 + i);
        view.setText(s);
        view.setTag(tag);
        view.setBackgroundResource(R.drawable.favorite_car_tag);
        Drawable drawable = getResources().getDrawable(R.mipmap.bought_car_delete_for_like);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(null, null, drawable, null);
        view.setCompoundDrawablePadding(10);
        view.setTextColor(ContextCompat.getColor(context, R.color.registerEdTextColor));
        view.setPadding(10, 5, 10, 5);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(12);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal is refused when only one tag is left, so the condition always keeps at
                // least one part.
                if (mNotClickTag.getChildCount() > 1) {
                    TextView txt = (TextView) findViewById(v.getId());
                    // For example, the tag 地区-2 gives mark 地区 and p = 2.
                    String[] spStr = txt.getTag().toString().split("-");
                    String mark = spStr[0];
                    int p = StringUtils.toInteger(spStr[1]);
                    if ("地区".equals(mark)) {
                        // Locations and types drop the entry at p, the brand clears its whole map,
                        // and price or age is reset to 0_max. setEchomoney and setEchoyear turn
                        // 0_max into the unlimited label when the array's last index is 20 or 10.
                        mFavoriteCarModel.getCondition().getLocations().remove(p);
                    } else if ("品牌".equals(mark)) {
                        mFavoriteCarModel.getCondition().getSerialIds().clear();
                    } else if ("类型".equals(mark)) {
                        mFavoriteCarModel.getCondition().getType().remove(p);
                    } else if ("价格".equals(mark)) {
                        mFavoriteCarModel.getCondition().getMoney().set(0, "0_max");
                    } else if ("车龄".equals(mark)) {
                        mFavoriteCarModel.getCondition().getYear().set(0, "0_max");
                    }
                    showCommonProgressDialog(true);
                    Map<String, String> map = new HashMap<>();
                    map.put("sessionKey", mRespLogin.getSessionKey());
                    map.put("carItemId", carItemId);
                    // The whole edited condition is sent, not only the removed part; the
                    // SETFAVCONDITION response triggers the page-1 reload.
                    map.put("locations", GsonUtils.toJson(mFavoriteCarModel.getCondition().getLocations()));
                    map.put("serialIds", GsonUtils.toJson(mFavoriteCarModel.getCondition().getSerialIds()));
                    map.put("type", GsonUtils.toJson(mFavoriteCarModel.getCondition().getType()));
                    map.put("money", GsonUtils.toJson(mFavoriteCarModel.getCondition().getMoney()));
                    map.put("year", GsonUtils.toJson(mFavoriteCarModel.getCondition().getYear()));
                    mHttpWrapper.post(Config.Url.SETFAVCONDITION, map, mHandler, Config.Task.SETFAVCONDITION);
                } else {
                    PromptUtils.showToast("设置条件最少需要保留一个");
                }
            }
        });
        mNotClickTag.addView(view);
    }

    /**
     * Turns a left_right pair of indices into filte_Cheling_value into a label, with max read as
     * index 10. Left 0 with the last index gives 不限车龄; left 0 with right above 1 gives a within
     * label; right at the last index gives an above label; other unequal pairs give a range; equal
     * pairs give a single value. For example, 2_5 gives the FilterUtils.getVal values at 2 and 5
     * joined as a range, and 0_1 also becomes a range. Empty input returns an empty string;
     * non-empty input must contain an underscore, or spStr[1] throws.
     */
    public String setEchoyear(String year) {
        // 车龄
        String[] valArr_Cheling = context.getResources().getStringArray(R.array.filte_Cheling_value);
        String s = "";
        if (!"".equals(year)) {
            String[] spStr = year.split("_");
            if ("max".equals(spStr[1])) {
                spStr[1] = "10";
            }
            int leftIndex = StringUtils.toInteger(spStr[0]);
            int rightIndex = StringUtils.toInteger(spStr[1]);
            if (leftIndex == 0 && valArr_Cheling.length - 1 == rightIndex) {
                s = "不限车龄";
            } else if (leftIndex == 0 && rightIndex > 1) {
                s = FilterUtils.getVal(valArr_Cheling, rightIndex) + "年以内";
            } else if (leftIndex > 0 && valArr_Cheling.length - 1 == rightIndex) {
                s = FilterUtils.getVal(valArr_Cheling, leftIndex) + "年以上";
            } else if (leftIndex != rightIndex) {
                s = FilterUtils.getVal(valArr_Cheling, leftIndex) + "年-" + FilterUtils.getVal(valArr_Cheling, rightIndex) + "年";
            } else {
                s = FilterUtils.getVal(valArr_Cheling, leftIndex) + "年";
            }
        }
        return s;
    }

    /**
     * Uses the same scheme as setEchoyear over filte_JiaGe_value, with max read as index 20. It
     * adds 0元起拍 for 0_0, which is reached only when the array's last index is not 0. For example,
     * 0_3 gives the index-3 value with 万以内.
     */
    public String setEchomoney(String money) {
        // 价格
        String[] valArr_JiaGe = context.getResources().getStringArray(R.array.filte_JiaGe_value);
        String s = "";
        if (!"".equals(money)) {
            String[] spStr = money.split("_");
            if ("max".equals(spStr[1])) {
                spStr[1] = "20";
            }
            int leftIndex = StringUtils.toInteger(spStr[0]);
            int rightIndex = StringUtils.toInteger(spStr[1]);
            if (leftIndex == 0 && valArr_JiaGe.length - 1 == rightIndex) {
                s = "不限价格";
            } else if (leftIndex == 0 && rightIndex > 1) {
                s = FilterUtils.getVal(valArr_JiaGe, rightIndex) + "万以内";
            } else if (leftIndex > 0 && valArr_JiaGe.length - 1 == rightIndex) {
                s = FilterUtils.getVal(valArr_JiaGe, leftIndex) + "万以上";
            } else if (leftIndex == 0 && rightIndex == 0) {
                s = "0元起拍";
            } else if (leftIndex != rightIndex) {
                s = FilterUtils.getVal(valArr_JiaGe, leftIndex) + "万-" + FilterUtils.getVal(valArr_JiaGe, rightIndex) + "万";
            } else {
                s = FilterUtils.getVal(valArr_JiaGe, leftIndex) + "万";
            }
        }
        return s;
    }


    /**
     * 初始化下拉刷新控件
     */
    private void initUltra() {
        // The tag layout is a header of the inner list view, so it scrolls with the cars.
        mNotClickTag = new FavoriteCarNotClickTagMoreLayout(this);
        if (mNotClickTag != null) {
            mNotClickTag.setPadding(25, 25, 25, 25);
            mLvFavoriteCar.getUltraPullToRefreshListView().addHeaderView(mNotClickTag);
        }
        // This activity receives the widget's ultraRefresh and ultraLoadMore callbacks.
        mLvFavoriteCar.setUltraPullToRefreshHandler(this);
        // Inflated without a parent; it appears only once setUltraEmptyView switches to it.
        noNetView = getLayoutInflater().inflate(R.layout.layout_no_net, null);
        noNetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        empView = getLayoutInflater().inflate(R.layout.act_attention_car_no_data, null);
        mIvNoData = (ImageView) empView.findViewById(R.id.mIvNoData);
        mTvPoint = (TextView) empView.findViewById(R.id.mTvPoint);
        mTvReload1 = (TextView) empView.findViewById(R.id.mTvReload1);
        mTvReload2 = (TextView) empView.findViewById(R.id.mTvReload2);
        mTvReload1.setVisibility(View.GONE);
        mTvPoint.setText("抱歉！暂无您喜欢的车辆");
        mIvNoData.setBackgroundResource(R.mipmap.no_like_car);
        // empView is the empty view until a message with one of the no-net task codes replaces it.
        mLvFavoriteCar.setUltraEmptyView(empView);

    }

    private void refresh() {
        // Calls the widget's ultraRefresh 30 ms later through the view's message queue instead of
        // inside the click.
        mLvFavoriteCar.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLvFavoriteCar.ultraRefresh();
            }
        }, 30);
    }


    @Override
    public void handleAttention(int mark, int auctionId, int roundId, int isAttention) {
        // Mark 1 toggles the like and mark 2 opens auction details; other values are ignored.
        switch (mark) {
            case 1:
                // 喜欢与取消喜欢
                showCommonProgressDialog(true);
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("auctionId", "" + auctionId);
                params.put("roundId", "" + roundId);
                // isAttention 1 sends action 0, and any other value sends action 1.
                if (isAttention == 1) {
                    params.put("action", "0");
                } else {
                    params.put("action", "1");
                }
                params.put("sessionKey", mRespLogin.getSessionKey());
                mHttpWrapper.post(Config.Url.REQUEST_CANCEL_OR_ATTENTION_LIKE, params, mHandler, Config.Task.REQUEST_CANCEL_OR_ATTENTION_LIKE);
                break;
            case 2:
                long n = System.currentTimeMillis();
                // Taps less than 1000 ms after the last launch are dropped; for example, with t =
                // 5000 a tap at 5600 does nothing.
                if (n - t >= 1000) {
                    t = n;
                    // 拍卖详情
                    Intent intent = new Intent(this, AuctionDetailsFragmentActivity.class);
                    intent.putExtra(getString(R.string.hall_list_extra_roundid), roundId);
                    intent.putExtra(getString(R.string.hall_list_extra_auctionid), auctionId);
                    intent.putExtra(getString(R.string.hall_list_extra_mark), "0");
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void ultraRefresh() {
        // Pull-to-refresh starts over: the list is emptied and page is reset before page 1 is
        // requested.
        carList.clear();
        page = 1;
        getFavoriteCar(page);
    }

    @Override
    public void ultraLoadMore() {
        // Raised before the request; handleMessageImpl lowers it again on failure or an empty
        // page.
        page++;
        getFavoriteCar(page);
    }
}
