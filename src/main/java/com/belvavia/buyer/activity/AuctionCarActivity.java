/*
 * Shows the buyer's cars won at auction in a paged pull-to-refresh list with three filters: order
 * status, deal-time range, and brand/series. Filter changes, onResume and list gestures call
 * ultraRefresh or ultraLoadMore, which drive the inner PickCarDataModel. Its doRequest builds the
 * request from the status checkboxes, startTime/toTime and filterSeriesModel, then posts it.
 * Replies return through handleMessageImpl, which reads the shared mCommonData and feeds the paged
 * model or opens a dialog. Row buttons start coupon selection, payment, a payment-detail dialog or
 * a car-condition confirmation, each as a post followed by a handled reply, with coupon state kept
 * in fields shared by the row callback, the dialog buttons and the reply handlers.
 */
package com.belvavia.buyer.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.adapter.AuctionCarAdapter;
import com.belvavia.buyer.custom.FilterView;
import com.belvavia.buyer.custom.PayDetailDialog;
import com.belvavia.buyer.custom.filter.FilterBrandView;
import com.belvavia.buyer.custom.filter.FilterManager;
import com.belvavia.buyer.custom.pulltorefresh.UltraPullToRefresh;
import com.belvavia.buyer.fragment.AuctionDetailsFragmentActivity;
import com.belvavia.buyer.model.BrandSerialTransfer;
import com.belvavia.buyer.model.Coupon;
import com.belvavia.buyer.model.FilterBrandResponseItem;
import com.belvavia.buyer.model.FilterSeriesModel;
import com.belvavia.buyer.model.RespAuctionCarModel;
import com.belvavia.buyer.model.RespPayDetail;
import com.belvavia.buyer.utils.DensityUtil;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PromptUtils;
import com.belvavia.buyer.utils.RemoveSelfUtils;
import com.belvavia.buyer.utils.dateSelector.SelectTimeUtil;

import in.srain.cube.views.list.ListPageInfo;
import in.srain.cube.views.list.PagedListDataModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/*
 * 我拍卖到的车 - 我的拍到
 */
public class AuctionCarActivity extends BuyerActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, UltraPullToRefresh.UltraPullToRefreshHandler {

    @Bind(R.id.mFilterPickCar)
    FilterView mFilterPickCar;
    @Bind(R.id.act_deal_time) View act_deal_time;
    @Bind(R.id.mIvClear1) ImageView mIvClear1;
    @Bind(R.id.mIvClear2) ImageView mIvClear2;
    @Bind(R.id.mCbToPay) CheckBox mCbToPay;
    @Bind(R.id.mCbReturnCar) CheckBox mCbReturnCar;
    @Bind(R.id.mCbArbitration) CheckBox mCbArbitration;
    @Bind(R.id.mCbToBring) CheckBox mCbToBring;
    @Bind(R.id.mCbToTransfer) CheckBox mCbToTransfer;
    @Bind(R.id.mCbTransfer) CheckBox mCbTransfer;
    @Bind(R.id.mTvTimeFrom) TextView mTvTimeFrom;
    @Bind(R.id.mTvTimeTo) TextView mTvTimeTo;
    @Bind(R.id.mBtTimeOk) Button mBtTimeOk;
    @Bind(R.id.mBtTimeCancel) Button mBtTimeCancel;
    @Bind(R.id.ll_root) View ll_root;
    @Bind(R.id.mRgSelect) LinearLayout mRgSelect;

    @Bind(R.id.mLvAuctionCar) UltraPullToRefresh mLvAuctionCar;

    @Bind(R.id.mLlDialog) public LinearLayout mLlDialog;
    @Bind(R.id.mBtnLeft) public Button mBtnLeft;
    @Bind(R.id.mBtnRight) public Button mBtnRight;
    @Bind(R.id.mCb) public CheckBox mCb;

    /**
     * Only the first backing list given to the adapter. Loaded pages replace it through
     * auctionCarAdapter.setList in PickCarDataModel's page handler.
     */
    private List<RespAuctionCarModel> mAuctionCarList = new ArrayList<>();
    /**
     * Position of the row whose car condition is being confirmed. onConfirmCarCondition sets it,
     * and confirmCondition reads it when mBtnLeft submits.
     */
    public int psItem;
    private AuctionCarAdapter auctionCarAdapter;
    private PickCarDataModel pickCarDataModel;

    /**
     * The deal-time range last accepted by mBtTimeOk, or cleared by mBtTimeCancel. doRequest sends
     * the two values only when neither is null or empty.
     */
    private String startTime;
    private String toTime;
    /**
     * Views swapped in as the list's empty view. noNetView is used for the 90000-series message
     * codes, empView when no filter is set, and empViewFilter when the filters produced no rows.
     */
    private View empView, noNetView, empViewFilter;
    private TextView mTvReload1, mTvReload2;
    private PopupWindow mPop;
    private LayoutInflater inflater;

    private FilterSeriesModel filterSeriesModel;
    /**
     * Status checkboxes in the fixed order filled in initData. doRequest sends the 1-based index
     * of the ticked box in this list as the status, so reordering the list changes the codes that
     * are sent.
     */
    private List<View> checkboxList = new ArrayList<>();

    /**
     * Holds the 'type' extra from the starting intent. In initView the values "1", "2" and "3"
     * each preselect one status checkbox.
     */
    private String type;

    /**
     * 优惠券  支付
     */
    private TextView tvPlus; // 增加
    private TextView tvLess; // 减少
    private TextView tvCouponPrice; // 面值
    private TextView tvCouponSumNum;
    private TextView tvCouPonNum;
    private Dialog couponDialog;
    private Button btnCancel;
    private Button btnConfirm;
    private int couponNum;  // 选择使用的优惠劵数目
    private int couponPosition; // 当前被点击车的position
    private int availableNum; // 当前车的可用优惠券数目
    /**
     * The member's remaining coupons of the listed face value, taken from the first entry of the
     * GET_MYCOUPONS reply. tvPlus moves one coupon from here to couponNum, and tvLess moves one
     * back.
     */
    private int couponCount;
    private int availableCoupons; // 当前车可使用的优惠券总额  计算可用优惠券数
    private int couponPrice;  // 当前车已使用的优惠券金额
    /**
     * Face value of one coupon in yuan. couponNum*couponAmount is the amount shown on btnConfirm
     * and the amount applied in handleUseCoupon; for example, 3 coupons give 1500.
     */
    private final int couponAmount = 500; // 每张劵的金额
    private View couponView;
    /**
     * The car that a coupon or payment action applies to. btnConfirm sets it from couponPosition,
     * and handleUseCoupon updates it when the reply arrives.
     */
    private RespAuctionCarModel carModel;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_auction_car;
    }

    @Override
    protected void initView() {
        super.initView();
        // Routes the list's pull-down and load-more gestures to ultraRefresh and ultraLoadMore in
        // this class.
        mLvAuctionCar.setUltraPullToRefreshHandler(this);

        Bundle bundle = getIntent().getExtras();
        // The 'type' extra picks an initial status filter. "1" ticks mCbToPay, "2" ticks
        // mCbToBring and "3" ticks mCbToTransfer. Each branch also unticks the other boxes, puts
        // the chosen box's text on the status tab, hides the status panel and reloads from the
        // top. Any other value leaves the checkboxes as the layout sets them.
        type = bundle.get("type").toString();

        if ("1".equals(type)) {
            mCbToPay.setChecked(true);
            mCbReturnCar.setChecked(false);
            mCbArbitration.setChecked(false);
            mCbToTransfer.setChecked(false);
            mCbTransfer.setChecked(false);
            mCbToBring.setChecked(false);
            mFilterPickCar.setFilterText(FilterView.CARFILTER_FIRST, mCbToPay.getText().toString());
            mRgSelect.setVisibility(View.GONE);
            mFilterPickCar.resetNomalTheme();
            refreshAndToTop();
        } else if ("2".equals(type)) {
            mCbToPay.setChecked(false);
            mCbReturnCar.setChecked(false);
            mCbArbitration.setChecked(false);
            mCbToTransfer.setChecked(false);
            mCbTransfer.setChecked(false);
            mCbToBring.setChecked(true);
            mFilterPickCar.setFilterText(FilterView.CARFILTER_FIRST, mCbToBring.getText().toString());
            mRgSelect.setVisibility(View.GONE);
            mFilterPickCar.resetNomalTheme();
            refreshAndToTop();
        }

        if ("3".equals(type)) {
            mCbToPay.setChecked(false);
            mCbReturnCar.setChecked(false);
            mCbArbitration.setChecked(false);
            mCbToTransfer.setChecked(true);
            mCbTransfer.setChecked(false);
            mCbToBring.setChecked(false);
            mFilterPickCar.setFilterText(FilterView.CARFILTER_FIRST, mCbToTransfer.getText().toString());
            mRgSelect.setVisibility(View.GONE);
            mFilterPickCar.resetNomalTheme();
            refreshAndToTop();
        }
        mCommonTitle.setTitle("拍到的车");
        // Opening or closing a FilterView tab arrives here, and showView decides which drop-down
        // panel becomes visible.
        mFilterPickCar.setmOnFilterEvent(new FilterView.OnFilterEvent() {
            @Override
            public void onFilterComplete(int flag, String msg, boolean toShow) {
                showView(flag, toShow);
            }
        });
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // initListener attaches click handlers to the views that initCouponPop looks up, so
        // initCouponPop must have run before initListener or those calls would find null buttons.
        initPop();
        initCouponPop();
    }

    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        switch (msg.what) {
            // Reply for a filtered list request. If it brings no rows, the filter-no-result view
            // is shown.
            case Config.Task.REQUEST_AUCTION_CAR:
                processAuctionCar();
                closeLoadingDialog();
                break;
            // Reply for a request with no filters set. It is parsed the same way, but the plain
            // no-data view is shown when it is empty.
            case Config.Task.REQUEST_AUCTION_PARAMS_EMPTY:
                processAuctionCar4FilterNone();
                closeLoadingDialog();
                break;
            // Car-condition confirmation reply. A result of 0 hides the confirmation panel and
            // reloads the list so the row shows its new state. Any other result shows the server's
            // message as a toast.
            case Config.Task.CONFIRMCARCONDITIONSUBMIT:
                if (mCommonData.getResult() == 0) {
                    mLlDialog.setVisibility(View.GONE);
                    refreshAndToTop();
                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
            // These codes are handled alike. The loading dialog and the confirmation panel close,
            // noNetView becomes the list's empty view, and the paged model receives an empty page
            // so the list ends its refresh with no rows.
            case 90000:
            case 90002:
            case 90004:
            case 90006:
            case 90007:
                closeLoadingDialog();
                mLlDialog.setVisibility(View.GONE);
                // The empty view is first detached from any earlier parent, because an Android
                // view can be attached to only one parent at a time.
                RemoveSelfUtils.removeSelfFromParent(noNetView);
                if (noNetView != null) {
                    mLvAuctionCar.setUltraEmptyView(noNetView);
                }
                if (pickCarDataModel != null) {
                    pickCarDataModel.setPickCarRequestResult(new ArrayList<RespAuctionCarModel>());
                }
                break;
            case Config.Task.GETPICKCARBRAND:
                setBrandAfterResponsed();
                closeLoadingDialog();
                break;
            case Config.Task.GET_MYCOUPONS:
                setCouponNum();
                break;
            case Config.Task.USE_COUPONS:
                handleUseCoupon();
                break;
            case Config.Task.GET_PAY_DETAIL:
                showPayDetailDialog();
                break;
        }
    }

    /**
     * 显示可使用优惠券后的支付明细
     */
    private void showPayDetailDialog() {
        // The dialog appears only for a result of 0. The data is parsed as a list of
        // RespPayDetail, and that list is handed to the dialog after show().
        if ((mCommonData != null)&&(mCommonData.getResult() == 0)){
            List<RespPayDetail> list = GsonUtils.toList(mCommonData.getData(),new TypeToken<List<RespPayDetail>>(){}.getType());
            PayDetailDialog dialog = new PayDetailDialog(AuctionCarActivity.this);
            dialog.show();
            dialog.setList(list);
        }
    }

    /**
     * true: 显示无数据视图; false: 显示筛选无结果视图
     */
    private void showEmptyView(boolean flag) {
        if (flag) {
            // Each empty view is detached from its old parent before it is attached again, as with
            // noNetView.
            RemoveSelfUtils.removeSelfFromParent(empView);
            if (empView != null) {
                mLvAuctionCar.setUltraEmptyView(empView);
            }
        } else {
            RemoveSelfUtils.removeSelfFromParent(empViewFilter);
            if (empViewFilter != null) {
                mLvAuctionCar.setUltraEmptyView(empViewFilter);
            }
        }
    }

    private void processAuctionCar() {
        showEmptyView(false);
        commonProcessAuction();
    }

    private void processAuctionCar4FilterNone() {
        showEmptyView(true);
        commonProcessAuction();
    }

    /**
     * Turns a list reply into a page for pickCarDataModel. A parsed list is passed on as it is. A
     * null list, a non-zero result or a parse exception each produce an empty page instead.
     * ultraRefreshComplete is called on every path where the model exists. setPickCarRequestResult
     * then decides from the row count whether more pages exist.
     */
    public void commonProcessAuction(){
        if ((mCommonData != null)&&(mCommonData.getResult() == 0)) {
            try{
                List<RespAuctionCarModel> respCarListModelList = GsonUtils.toList(mCommonData.getData(),
                        new TypeToken<List<RespAuctionCarModel>>() {
                        }.getType());
                if (respCarListModelList != null&&pickCarDataModel!=null) {
                    if (respCarListModelList.size() > 0) {
                        pickCarDataModel.setPickCarRequestResult(respCarListModelList);
                        mLvAuctionCar.ultraRefreshComplete();
                    } else {
                        pickCarDataModel.setPickCarRequestResult(new ArrayList<RespAuctionCarModel>());
                        mLvAuctionCar.ultraRefreshComplete();
                    }
                } else if(pickCarDataModel!=null){
                    pickCarDataModel.setPickCarRequestResult(new ArrayList<RespAuctionCarModel>());
                    mLvAuctionCar.ultraRefreshComplete();
                }
                // This line runs only on the success path. If parsing throws, the catch below
                // supplies the empty page instead.
                auctionCarAdapter.notifyDataSetChanged();
            }catch (Exception ex){
                ex.printStackTrace();
                if(pickCarDataModel!=null){
                    pickCarDataModel.setPickCarRequestResult(new ArrayList<RespAuctionCarModel>());
                    mLvAuctionCar.ultraRefreshComplete();
                }
            }

        } else {
            if(pickCarDataModel!=null){
                pickCarDataModel.setPickCarRequestResult(new ArrayList<RespAuctionCarModel>());
                mLvAuctionCar.ultraRefreshComplete();
            }
        }

    }

    @Override
    protected void initListener() {
        super.initListener();
        mCbReturnCar.setOnCheckedChangeListener(this);
        mCbArbitration.setOnCheckedChangeListener(this);
        mCbToPay.setOnCheckedChangeListener(this);
        mCbToBring.setOnCheckedChangeListener(this);
        mCbToTransfer.setOnCheckedChangeListener(this);
        mCbTransfer.setOnCheckedChangeListener(this);
        mTvTimeFrom.setOnClickListener(this);
        mTvTimeTo.setOnClickListener(this);
        mIvClear1.setOnClickListener(this);
        mIvClear2.setOnClickListener(this);
        mBtTimeOk.setOnClickListener(this);
        mBtTimeCancel.setOnClickListener(this);
        mBtnLeft.setOnClickListener(this);
        mBtnRight.setOnClickListener(this);
        mCb.setOnClickListener(this);

        /**
         * 优惠券act
         */
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponDialog.dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The car is read at confirm time from the position that onCouponClick remembered,
                // and it is kept in carModel so handleUseCoupon can update it.
                carModel = (RespAuctionCarModel) auctionCarAdapter.getItem(couponPosition);
                useCoupons();
            }
        });

        tvPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two limits apply. couponNum may not go past availableNum, the per-car cap set in
                // setCouponNum, and couponCount, the member's stock, must be above zero. Example:
                // with availableNum 3 and couponNum 3, the press stops here; with couponNum 1 and
                // couponCount 0, it stops at the next check.
                if (couponNum >= availableNum) { // 当前车没可用的了
                    couponNum = availableNum;
                    PromptUtils.showToast("已达到了该车可用优惠券限额");
                    return;
                }
                if (couponCount <= 0){ // 总额没可用的了
                    PromptUtils.showToast("会员已无该面值的可用优惠劵");
                    return;
                }
                // One coupon moves from the member's stock to this car, so couponCount plus
                // couponNum stays the same while the dialog is open.
                couponCount--;
                couponNum++;

                // 显示总数减到0为止！
                if (couponCount <= -1) {
                    couponCount = 0;
                }
                tvCouponSumNum.setText("x" + couponCount + "张");
                tvCouPonNum.setText(String.valueOf(couponNum));
                btnConfirm.setText("确定(" + couponNum*couponAmount + "元)");
            }
        });

        tvLess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count never goes below 0. Only a real decrement returns a coupon to
                // couponCount, so a press at 0 changes nothing.
                couponNum--;
                if(couponNum<=-1){
                    couponNum = 0;
                }else {
                    couponCount++;
                }
                tvCouponSumNum.setText("x" + couponCount + "张");
                btnConfirm.setText("确定(" + couponNum*couponAmount + "元)");
                tvCouPonNum.setText(String.valueOf(couponNum));
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        noNetView = getLayoutInflater().inflate(R.layout.layout_no_net, null);
        // 网络连接失败后的点击刷新
        noNetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // refresh reloads the first page after a 30 ms delay.
                refresh();
            }
        });

        empViewFilter = getLayoutInflater().inflate(R.layout.layout_filter_none, null);

        // 数据为空时的处理
        empView = getLayoutInflater().inflate(R.layout.act_attention_car_no_data, null);
        ImageView mIvNoData = (ImageView) empView.findViewById(R.id.mIvNoData);
        TextView mTvPoint = (TextView) empView.findViewById(R.id.mTvPoint);
        mTvReload1 = (TextView) empView.findViewById(R.id.mTvReload1);
        mTvReload2 = (TextView) empView.findViewById(R.id.mTvReload2);
        mTvPoint.setText("您还没有拍到的车");
        mIvNoData.setBackgroundResource(R.mipmap.no_auction_car);
        mTvReload1.setOnClickListener(this);
        mTvReload2.setOnClickListener(this);

        // Pages hold 30 rows. setPickCarRequestResult compares each reply's size against this
        // number.
        pickCarDataModel = new PickCarDataModel(30);

        auctionCarAdapter = new AuctionCarAdapter(mAuctionCarList, this, 6, true);
        mLvAuctionCar.setUltraAdapter(auctionCarAdapter);

        // Row-button callbacks from the adapter. Each one resolves the row through
        // auctionCarAdapter.getItem(position).
        auctionCarAdapter.setOnCouponClickListener(new AuctionCarAdapter.OnCouponListener() {
            @Override
            public void onCouponClick(int position) {
                RespAuctionCarModel item = (RespAuctionCarModel) auctionCarAdapter.getItem(position);
                availableCoupons = item.getCoupon(); // 计算可用优惠券数
                couponPrice = item.getUsedCoupon();
                // Coupons already applied to this car, counted in whole coupons; for example, 1000
                // already used gives 2. The dialog does not open here but later in setCouponNum,
                // once the member's coupon reply arrives.
                couponNum = couponPrice/couponAmount;
                requestCouponsNum(); // 获取用户可用优惠券数
                couponPosition = position;
            }

            @Override
            public void onPayClick(int position) {
                // Payment opens the settlement screen and passes the whole car model as a
                // serializable "carModel" extra.
                carModel = (RespAuctionCarModel) auctionCarAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("carModel", carModel);
                forward(AuctionCarActivity.this, CouponSettlementActivity_BaiDu.class, bundle);
            }

            @Override
            public void onPayDetailClick(int position) {

                // Posts the request. The reply arrives as GET_PAY_DETAIL and is displayed by
                // showPayDetailDialog.
                getPayDetail(position);
            }

            @Override
            public void onConfirmCarCondition(int position) {
                // The confirmation panel opens only when the condition flag is "0". mCb is reset
                // and mBtnLeft recoloured, so the user must tick mCb again before mBtnLeft will
                // submit.
                if ("0".equals(((RespAuctionCarModel) auctionCarAdapter.getItem(position)).getConfirmCarCondition())) {
                    psItem = position;
                    mCb.setChecked(false);
                    mBtnLeft.setTextColor(ContextCompat.getColor(context, R.color.loginTextColor));
                    mLlDialog.setVisibility(View.VISIBLE);
                }else {
                    PromptUtils.showToast("您已确认过车况!");
                }
            }
        });

        mLvAuctionCar.getUltraPullToRefreshListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Clicks that fall outside the loaded rows, or that come before any page has
                // loaded, are ignored.
                if (pickCarDataModel.getListPageInfo() == null
                        || pickCarDataModel.getListPageInfo().getDataList() == null
                        || position >= pickCarDataModel.getListPageInfo().getDataList().size()) {
                    return;
                }

                // A click within 1000 ms of the last accepted one is dropped, using the field t,
                // so a double tap opens the detail screen only once.
                long curr = System.currentTimeMillis();
                if (curr - t < 1000) {
                    return;
                }
                t = curr;
                Intent intent = new Intent(AuctionCarActivity.this, AuctionDetailsFragmentActivity.class);
                // The detail screen receives the tapped row's round id and auction id, plus a mark
                // of "1".
                intent.putExtra(getString(R.string.hall_list_extra_roundid), pickCarDataModel.getListPageInfo().getItem(position).getRoundId());
                intent.putExtra(getString(R.string.hall_list_extra_auctionid), pickCarDataModel.getListPageInfo().getItem(position).getAuctionId());
                intent.putExtra(AuctionCarActivity.this.getString(R.string.hall_list_extra_mark), "1");
                startActivity(intent);
            }
        });
        // The brand list is requested once here. Its reply is passed to FilterManager by
        // setBrandAfterResponsed.
        requestBrands();

        // The order below sets the status codes used in doRequest: mCbToPay 1, mCbToBring 2,
        // mCbToTransfer 3, mCbArbitration 4, mCbReturnCar 5, mCbTransfer 6.
        checkboxList.clear();
        checkboxList.add(mCbToPay);
        checkboxList.add(mCbToBring);
        checkboxList.add(mCbToTransfer);
        checkboxList.add(mCbArbitration);
        checkboxList.add(mCbReturnCar);
        checkboxList.add(mCbTransfer);
    }

    /**
     * Builds the popup that SelectTimeUtil uses for date picking. The transparent background,
     * together with the focusable and outside-touchable settings, lets it receive touches outside
     * itself. The interceptor closes it on ACTION_OUTSIDE and consumes that event. The popup spans
     * the screen width and wraps its content height.
     */
    private void initPop() {
        mPop = new PopupWindow(this);
        mPop.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
        mPop.setFocusable(true);
        mPop.setOutsideTouchable(true);
        mPop.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean flag = false;
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    mPop.dismiss();
                    flag = true;
                }
                return flag;
            }
        });
        mPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void initCouponPop(){
        // The coupon picker is a dialog anchored to the bottom of the screen. It is full width
        // because the decor padding is removed and the width is set to MATCH_PARENT, and its
        // content is 250 dp tall, converted to pixels.
        couponView =  LayoutInflater.from(this).inflate(R.layout.pop_coupon, null);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context,250));
        couponDialog = new Dialog(this, R.style.loading_dialog);
        Window window = couponDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0); //调整宽度
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        couponDialog.setContentView(couponView, params1);

        // initListener wires up these views, and setCouponNum fills in their text.
        btnCancel = (Button) couponView.findViewById(R.id.btnCancel);
        btnConfirm = (Button) couponView.findViewById(R.id.btnConfirm);
        tvPlus = (TextView) couponView.findViewById(R.id.tvPlus);
        tvLess = (TextView) couponView.findViewById(R.id.tvLess);
        tvCouponPrice = (TextView) couponView.findViewById(R.id.tvCouponPrice);
        tvCouponSumNum = (TextView) couponView.findViewById(R.id.tvCouponSumNum);
        tvCouPonNum = (TextView) couponView.findViewById(R.id.tvCouPonNum);
    }

    /**
     * Both drop-down panels are hidden first, so at most one is visible. CARFILTER_FIRST is status, CARFILTER_SECOND
     * is deal time and CARFILTER_THIRED is brand and series.
     */
    private void showView(int flag, boolean show) {
        mRgSelect.setVisibility(View.GONE);
        act_deal_time.setVisibility(View.GONE);
        switch (flag) {
            case FilterView.CARFILTER_FIRST:
                // The status and deal-time tabs also close the brand popup, so switching tabs
                // never leaves it open over the panel.
                FilterManager.getInstace(this).dismissBrandFilter();
                if (show) {
                    mRgSelect.setVisibility(View.VISIBLE);
                } else {
                    mRgSelect.setVisibility(View.GONE);
                }
                break;
            case FilterView.CARFILTER_SECOND:
                FilterManager.getInstace(this).dismissBrandFilter();
                if (show) {
                    act_deal_time.setVisibility(View.VISIBLE);
                } else {
                    act_deal_time.setVisibility(View.GONE);
                }
                break;
            case FilterView.CARFILTER_THIRED:
                if (show) {
                    // In the brand callback, the choice is stored for doRequest, the popups close,
                    // the tab is labelled, and the list reloads and scrolls to the first row.
                    FilterManager.getInstace(this).showBrandFilter(mFilterPickCar, new FilterBrandView.IFilterBrandHandler() {
                        @Override
                        public void callback(FilterSeriesModel filterSeriesModel) {
                            AuctionCarActivity.this.filterSeriesModel = filterSeriesModel;
                            FilterManager.getInstace(AuctionCarActivity.this).dismissPopupWindows();
                            mFilterPickCar.resetNomalTheme();
                            // Label rule: a non-empty series name is shown first. An empty series
                            // name together with a brand name shows the brand. Anything else shows
                            // the default "品牌车系". A null model leaves the label as it was, but the
                            // list still reloads.
                            if (filterSeriesModel != null) {
                                String serialName = filterSeriesModel.getSerialName(); // 车系的name
                                String brandName = filterSeriesModel.getBrandName(); // 品牌的name
                                filterSeriesModel.getBrandId();

                                if (!TextUtils.isEmpty(serialName)) { // 选择的车系
                                    mFilterPickCar.setFilterText(FilterView.CARFILTER_THIRED, serialName);

                                } else if (serialName != null && serialName.equals("") && !TextUtils.isEmpty(brandName)) { // 搜索品牌
                                    mFilterPickCar.setFilterText(FilterView.CARFILTER_THIRED, brandName);
                                } else { // 不限
                                    mFilterPickCar.setFilterText(FilterView.CARFILTER_THIRED, "品牌车系");
                                }
                            }
                            refresh4Filter();
                            mLvAuctionCar.getUltraPullToRefreshListView().clearFocus();
                            mLvAuctionCar.getUltraPullToRefreshListView().post(new Runnable() {
                                @Override
                                public void run() {
                                    mLvAuctionCar.getUltraPullToRefreshListView().setSelection(0);
                                }
                            });
                        }
                    });
                } else {
                    FilterManager.getInstace(this).dismissBrandFilter();
                }
                break;
            default:
                break;
        }

    }

    /**
     * 优惠券
     */
    private void setCouponNum() {
        // Handles the member's coupon reply. Only the first entry is used; it supplies the face
        // value shown and couponCount. availableNum becomes the car's coupon allowance in whole
        // coupons; for example, 1500 gives 3. The dialog opens only when the reply has at least
        // one entry. Parse errors are printed and nothing opens.
        try{
            if ((mCommonData != null)&&(mCommonData.getResult() == 0)) {
                List<Coupon> couponList = JSON.parseObject(mCommonData.getData(), new TypeReference<List<Coupon>>() {});
                if (couponList != null&&couponList.size()>0) {
                    int money = couponList.get(0).getMoney();
                    couponCount = couponList.get(0).getCount();

                    tvCouponPrice.setText("￥" + money);
                    tvCouponSumNum.setText("x" + couponCount + "张");
                    tvCouPonNum.setText(String.valueOf(couponNum));
                    btnConfirm.setText("确定(" + couponNum*couponAmount + "元)");

                    availableNum = availableCoupons/couponAmount; // 计算可用的优惠券数量

                    couponDialog.show();
                }

            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void getPayDetail(int position) {
        Map<String, String> params = new HashMap<>();
        params.put("sessionKey", mRespLogin.getSessionKey());
        RespAuctionCarModel item = (RespAuctionCarModel) auctionCarAdapter.getItem(position);
        // The server identifies the row by its auctionVehicleResultID.
        params.put("auctionVehicleResultID", "" + item.getAuctionVehicleResultID());
        mHttpWrapper.post(Config.Url.GET_PAY_DETAIL, params, mHandler, Config.Task.GET_PAY_DETAIL);
    }

    private void handleUseCoupon() {
        try{
            // The dialog closes whatever the reply says. Prices change only when the result is 0
            // and the "success" field is true.
            couponDialog.dismiss();
            if ((mCommonData != null)&&(mCommonData.getResult() == 0)) {
                JSONObject object = new JSONObject(mCommonData.getData());
                if (object.getBoolean("success")) {
                    // 使用优惠券后，于positon中需要改变的数据： 优惠券/已用优惠券/总实付/
                    int useCoupon = couponNum*couponAmount; // 使用的优惠券(元)
                    // Only the change in coupon value is applied to the price: the old couponPrice
                    // is added back before the new amount is taken off. Example: real price 10000,
                    // 500 already used, 3 coupons now chosen gives 10000 - 1500 + 500 = 9000.
                    carModel.setUsedCoupon(useCoupon);
                    carModel.setRealPrice(carModel.getRealPrice() - useCoupon + couponPrice);

                    auctionCarAdapter.notifyDataSetChanged();
                }

            }
        }catch (Exception e){

            e.printStackTrace();
        }

    }

    private void setBrandAfterResponsed() {
        try{
            // The brand list is parsed with fastjson. On any failure the error is printed and
            // FilterManager is not updated.
            List<FilterBrandResponseItem> filterBrandResponseItem = JSON.parseObject(mCommonData.getData(), new TypeReference<List<FilterBrandResponseItem>>() {});
            FilterManager.getInstace(AuctionCarActivity.this).responseBrand(filterBrandResponseItem);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mTvReload1:
                // The first link in the no-data view closes this screen with result code 32. The
                // second link opens PickCarActivity.
                setResult(32);
                finish();
                break;

            case R.id.mTvReload2:
                forward(this, PickCarActivity.class, false);
                break;

            case R.id.mCb:
                // mCb gates mBtnLeft. The button text turns black while mCb is ticked and uses
                // loginTextColor otherwise, and mBtnLeft submits only while mCb is ticked.
                if (mCb.isChecked()) {
                    mBtnLeft.setTextColor(ContextCompat.getColor(this, R.color.black));
                } else {
                    mBtnLeft.setTextColor(ContextCompat.getColor(this, R.color.loginTextColor));
                }
                break;
            case R.id.mBtnLeft:
                if (mCb.isChecked()) {
                    confirmCondition();
                }
                break;
            case R.id.mBtnRight:
                mLlDialog.setVisibility(View.GONE);
                break;
            case R.id.mTvTimeFrom:
                // isShow is a static flag on SelectTimeUtil. It is set before the picker opens and
                // cleared by the matching clear icon.
                SelectTimeUtil.isShow = true;
                SelectTimeUtil.selectTime(mTvTimeFrom, inflater, this, mPop, ll_root);
                break;
            case R.id.mIvClear1:
                mTvTimeFrom.setText("");
                SelectTimeUtil.isShow = false;
                break;

            case R.id.mTvTimeTo:
                SelectTimeUtil.isShow = true;
                SelectTimeUtil.selectTime(mTvTimeTo, inflater, this, mPop, ll_root);
                break;
            case R.id.mIvClear2:
                mTvTimeTo.setText("");
                SelectTimeUtil.isShow = false;
                break;

            case R.id.mBtTimeCancel:
                // Cancel clears the range so the next doRequest sends empty deal times. It does
                // not reload the list by itself.
                startTime = "";
                toTime = "";
                mTvTimeTo.setText("");
                mTvTimeFrom.setText("");
                mFilterPickCar.resetNomalTheme();
                act_deal_time.setVisibility(View.GONE);
                mFilterPickCar.setFilterText(FilterView.CARFILTER_SECOND, "成交时间");
                break;
            case R.id.mBtTimeOk:
                // OK accepts both dates or neither. Two dates are parsed as yyyy-MM-dd and
                // rejected if the start is after the end; the same day passes because after() is
                // strict. If parsing fails, the range is still applied. The tab then shows both
                // dates on two lines, or the default label when both are empty, and the list
                // reloads from the top.
                startTime = mTvTimeFrom.getText().toString();
                toTime = mTvTimeTo.getText().toString();

                if (!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(toTime)) {
                    PromptUtils.showToast("请选择截止时间");
                    return;
                }
                if (!TextUtils.isEmpty(toTime) && TextUtils.isEmpty(startTime)) {
                    PromptUtils.showToast("请选择起始时间");
                    return;
                }

                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(toTime)) {
                    boolean b1;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    try {
                        Date d1= sdf.parse(startTime);
                        Date d2= sdf.parse(toTime);
                        b1 = d1.after(d2); // 起始日期晚于截止日期时 b1为true

                        if (b1) {
                            PromptUtils.showToast("截止日期应大于或等于起始日期!");
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    mFilterPickCar.setFilterText(FilterView.CARFILTER_SECOND, startTime + "\n" + toTime);
                } else if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(toTime)) {
                    mFilterPickCar.setFilterText(FilterView.CARFILTER_SECOND, "成交时间");

                }
                mFilterPickCar.resetNomalTheme();
                act_deal_time.setVisibility(View.GONE);
                refresh4Filter();

                mLvAuctionCar.getUltraPullToRefreshListView().clearFocus();
                mLvAuctionCar.getUltraPullToRefreshListView().post(new Runnable() {
                    @Override
                    public void run() {
                        mLvAuctionCar.getUltraPullToRefreshListView().setSelection(0);
                    }
                });
                break;
        }
    }

    private void refresh4Filter() {
        // The refresh is posted to the list view, so it runs on the UI thread after the current
        // event has finished.
        mLvAuctionCar.post(new Runnable() {
            @Override
            public void run() {
                mLvAuctionCar.ultraRefresh();
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Keeps at most one status box ticked. Ticking a box unticks the other five and puts its
        // text on the status tab. Each of those setChecked(false) calls fires this method again
        // for that box. Its else branch then sees the newly ticked box, so the label goes back to
        // "状态查询" only when no box is left ticked. Every case then closes the panel and reloads
        // from the top.
        switch (buttonView.getId()) {
            case R.id.mCbToPay:
                if (isChecked) {
                    mCbReturnCar.setChecked(false);
                    mCbArbitration.setChecked(false);
                    mCbToTransfer.setChecked(false);
                    mCbTransfer.setChecked(false);
                    mCbToBring.setChecked(false);
                    mFilterPickCar.setFilterText(FilterView.CARFILTER_FIRST, mCbToPay.getText().toString());
                } else {
                    if (!(isChecked || mCbTransfer.isChecked() || mCbToBring.isChecked()
                            || mCbReturnCar.isChecked() || mCbToTransfer.isChecked() || mCbArbitration.isChecked())) {
                        mFilterPickCar.setFilterText(FilterView.CARFILTER_FIRST, "状态查询");
                    }
                }
                mRgSelect.setVisibility(View.GONE);
                mFilterPickCar.resetNomalTheme();
                refreshAndToTop();
                break;
            case R.id.mCbToBring:
                if (isChecked) {
                    mCbReturnCar.setChecked(false);
                    mCbArbitration.setChecked(false);
                    mCbToTransfer.setChecked(false);
                    mCbToPay.setChecked(false);
                    mCbTransfer.setChecked(false);
                    mFilterPickCar.setFilterText(FilterView.CARFILTER_FIRST, mCbToBring.getText().toString());
                } else {
                    if (!(isChecked || mCbToPay.isChecked() || mCbTransfer.isChecked()
                            || mCbReturnCar.isChecked() || mCbToTransfer.isChecked() || mCbArbitration.isChecked())) {
                        mFilterPickCar.setFilterText(FilterView.CARFILTER_FIRST, "状态查询");
                    }
                }
                mRgSelect.setVisibility(View.GONE);
                mFilterPickCar.resetNomalTheme();
                refreshAndToTop();
                break;
            case R.id.mCbToTransfer:
                if (isChecked) {
                    mCbReturnCar.setChecked(false);
                    mCbArbitration.setChecked(false);
                    mCbToPay.setChecked(false);
                    mCbTransfer.setChecked(false);
                    mCbToBring.setChecked(false);
                    mFilterPickCar.setFilterText(FilterView.CARFILTER_FIRST, mCbToTransfer.getText().toString());

                } else {
                    if (!(isChecked || mCbToPay.isChecked() || mCbTransfer.isChecked()
                            || mCbToBring.isChecked() || mCbReturnCar.isChecked() || mCbArbitration.isChecked())) {
                        mFilterPickCar.setFilterText(FilterView.CARFILTER_FIRST, "状态查询");
                    }
                }
                mRgSelect.setVisibility(View.GONE);
                mFilterPickCar.resetNomalTheme();
                refreshAndToTop();
                break;
            case R.id.mCbArbitration:
                if (isChecked) {
                    mCbReturnCar.setChecked(false);
                    mCbToTransfer.setChecked(false);
                    mCbToPay.setChecked(false);
                    mCbTransfer.setChecked(false);
                    mCbToBring.setChecked(false);
                    mFilterPickCar.setFilterText(FilterView.CARFILTER_FIRST, mCbArbitration.getText().toString());
                } else {
                    if (!(isChecked || mCbToPay.isChecked() || mCbTransfer.isChecked()
                            || mCbToBring.isChecked() || mCbReturnCar.isChecked() || mCbToTransfer.isChecked())) {
                        mFilterPickCar.setFilterText(FilterView.CARFILTER_FIRST, "状态查询");
                    }
                }
                mRgSelect.setVisibility(View.GONE);
                mFilterPickCar.resetNomalTheme();
                refreshAndToTop();
                break;
            case R.id.mCbReturnCar:
                if (isChecked) {
                    mCbArbitration.setChecked(false);
                    mCbToTransfer.setChecked(false);
                    mCbToPay.setChecked(false);
                    mCbTransfer.setChecked(false);
                    mCbToBring.setChecked(false);
                    mFilterPickCar.setFilterText(FilterView.CARFILTER_FIRST, mCbReturnCar.getText().toString());
                } else {
                    if (!(isChecked || mCbToPay.isChecked() || mCbTransfer.isChecked()
                            || mCbToBring.isChecked() || mCbToTransfer.isChecked() || mCbArbitration.isChecked())) {
                        mFilterPickCar.setFilterText(FilterView.CARFILTER_FIRST, "状态查询");
                    }
                }
                mRgSelect.setVisibility(View.GONE);
                mFilterPickCar.resetNomalTheme();
                refreshAndToTop();
                break;
            case R.id.mCbTransfer:
                if (isChecked) {
                    mCbReturnCar.setChecked(false);
                    mCbArbitration.setChecked(false);
                    mCbToTransfer.setChecked(false);
                    mCbToPay.setChecked(false);
                    mCbToBring.setChecked(false);
                    mFilterPickCar.setFilterText(FilterView.CARFILTER_FIRST, mCbTransfer.getText().toString());
                } else {
                    if (!(isChecked || mCbToPay.isChecked() ||
                            mCbToBring.isChecked() || mCbReturnCar.isChecked() || mCbToTransfer.isChecked() || mCbArbitration.isChecked())) {
                        mFilterPickCar.setFilterText(FilterView.CARFILTER_FIRST, "状态查询");
                    }
                }
                mRgSelect.setVisibility(View.GONE);
                mFilterPickCar.resetNomalTheme();
                refreshAndToTop();
                break;
        }
    }

    /**
     * Reloads the first page and returns to the first row. The scroll is posted to the list, so it
     * runs after the focus has been cleared.
     */
    private void refreshAndToTop() {
        refresh4Filter();
        mLvAuctionCar.getUltraPullToRefreshListView().clearFocus();
        mLvAuctionCar.getUltraPullToRefreshListView().post(new Runnable() {
            @Override
            public void run() {
                mLvAuctionCar.getUltraPullToRefreshListView().setSelection(0);
            }
        });
    }

    private void requestBrands() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionKey", mRespLogin.getSessionKey());
        params.put("type", "3");
        mHttpWrapper.post(Config.Url.GETPICKCARBRAND, params, mHandler, Config.Task.GETPICKCARBRAND);
    }

    private void requestCouponsNum() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionKey", mRespLogin.getSessionKey());
        mHttpWrapper.post(Config.Url.GET_MYCOUPONS, params, mHandler, Config.Task.GET_MYCOUPONS);
    }

    private void confirmCondition() {
        // Uses the psItem that onConfirmCarCondition stored. The reply is handled under
        // CONFIRMCARCONDITIONSUBMIT.
        RespAuctionCarModel item = (RespAuctionCarModel) auctionCarAdapter.getItem(psItem);
        Map<String, String> params = new HashMap<>();
        params.put("sessionKey", mRespLogin.getSessionKey());
        params.put("auctionId", "" + item.getAuctionId());
        params.put("roundId", "" + item.getRoundId());
        mHttpWrapper.post(Config.Url.CONFIRMCARCONDITIONSUBMIT, params, mHandler, Config.Task.CONFIRMCARCONDITIONSUBMIT);
    }

    /**
     * 使用优惠券的使用
     */
    private void useCoupons() {
        // Sends the chosen count as a single coupon entry of type 1 with face value couponAmount,
        // serialized to JSON under "coupons". A couponNum of 0 is sent unchanged.
        Map<String, String> params = new HashMap<>();
        params.put("sessionKey", mRespLogin.getSessionKey());
        params.put("roundId", String.valueOf(carModel.getRoundId()));
        params.put("auctionID", String.valueOf(carModel.getAuctionId()));
        // 优惠券
        List<Coupon> list = new ArrayList<>();
        Coupon coupon = new Coupon();
        coupon.setCount(couponNum);
        coupon.setCouponsType(1);
        coupon.setMoney(couponAmount);
        list.add(coupon);
        params.put("coupons", GsonUtils.toJson(list));
        mHttpWrapper.post(Config.Url.USE_COUPONS, params, mHandler, Config.Task.USE_COUPONS);
    }

    private void refresh() {
        // Reloads the first page after a 30 ms delay.
        mLvAuctionCar.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLvAuctionCar.ultraRefresh();
            }
        }, 30);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads the first page with the current filters.
        ultraRefresh();
    }

    @Override
    public void ultraRefresh() {
        // Resets paging and queries page one. PickCarDataModel.doQueryData builds and posts the
        // actual request.
        pickCarDataModel.queryFirstPage();
    }

    @Override
    public void ultraLoadMore() {
        // Asks the paged model for the next page. It uses the same filters, read again at request
        // time.
        pickCarDataModel.queryNextPage();
    }

    /**
     * Time in milliseconds of the last accepted list-row click. The starting value of 0 lets the
     * first click through.
     */
    long t = 0;

    /**
     * Paged data source for the list. queryFirstPage and queryNextPage reach doQueryData, which
     * posts the request, and setPickCarRequestResult completes the page once handleMessageImpl has
     * parsed the reply.
     */
    class PickCarDataModel extends PagedListDataModel<RespAuctionCarModel> {

        public PickCarDataModel(int numPerPAge) {
            mListPageInfo = new ListPageInfo<>(numPerPAge);
            setPageListDataHandler(new PagedListDataHandler() {
                @Override
                public void onPageDataLoaded(ListPageInfo<?> listPageInfo) {
                    // The adapter receives the page info's data list. Refresh and load-more are
                    // both ended, with load-more told whether the list is empty and whether more
                    // pages exist.
                    auctionCarAdapter.setList(mListPageInfo.getDataList());
                    mLvAuctionCar.ultraRefreshComplete();
                    mLvAuctionCar.ultraLoadMoreComplete(mListPageInfo.getDataList().isEmpty(), mListPageInfo.hasMore());

                }
            });
        }

        @Override
        protected void doQueryData() {
            doRequest(mListPageInfo.getPage(), mListPageInfo.getNumPerPage(), mListPageInfo.getStart());
        }

        public void setPickCarRequestResult(List<RespAuctionCarModel> respCarListModel) {
            // More pages are assumed only when a reply fills a whole page: with 30 per page, 30
            // rows mean more exist, while 29 rows or an empty list mean the end.
            setRequestResult(respCarListModel, respCarListModel.size() >= getListPageInfo().getNumPerPage());
        }

        private void doRequest(int currentPage, int pageSize, int start) {

            // These flags record which filters are unset. When all three are unset, the
            // REQUEST_AUCTION_PARAMS_EMPTY task is used, which shows the plain no-data view
            // instead of the filter-no-result view.
            boolean stateEmpty = false, timeEmpty = false, brandEmpty = false;
            Map<String, String> params = new HashMap<>();

            // Both dates must be present for either of them to be sent. A single date counts as no
            // time filter.
            if((startTime != null&&!startTime.equals(""))&&(toTime != null&&!toTime.equals(""))){
                params.put("DealStartTime", startTime);
                params.put("DealEndTime", toTime);
            } else {
                params.put("DealStartTime", "");
                params.put("DealEndTime", "");
                timeEmpty = true;
            }

            int j = 0;
            // status 取选中复选框在 checkboxList 中的序号(从1开始)
            for (int i = 0; i < checkboxList.size(); i++) {
                CheckBox cb = (CheckBox) checkboxList.get(i);
                if (cb.isChecked()) {
                    j++;
                    // If more than one box were ticked, the last one in list order would win;
                    // onCheckedChanged keeps it to one. Example: with mCbArbitration ticked,
                    // status is "4".
                    params.put("status", "" + (i + 1));
                }
            }
            if (j == 0) {
                params.put("status", "");
                stateEmpty = true;
            }

            // Null brand or series ids become empty strings, so the JSON always carries both
            // fields and the emptiness test below can call equals on them.
            BrandSerialTransfer brandSerialTransfer = new BrandSerialTransfer();
            if (filterSeriesModel != null) {
                String brandId = filterSeriesModel.getBrandId();
                String serialId = filterSeriesModel.getSerialId();

                if (serialId != null) {
                    brandSerialTransfer.setSearialId(serialId);
                } else {
                    brandSerialTransfer.setSearialId("");
                }
                if (brandId != null) {
                    brandSerialTransfer.setBrandId(brandId);
                } else {
                    brandSerialTransfer.setBrandId("");
                }
            } else {
                brandSerialTransfer.setSearialId("");
                brandSerialTransfer.setBrandId("");
            }

            if (brandSerialTransfer.getSearialId().equals("") && brandSerialTransfer.getBrandId().equals("")) {
                brandEmpty = true;
            }

            boolean noParams = stateEmpty && timeEmpty && brandEmpty;

            String json = new Gson().toJson(brandSerialTransfer);
            params.put("serialIds", json);
            params.put("sessionKey", mRespLogin.getSessionKey());
            // The page index from ListPageInfo is sent plus one, so index 0 goes out as page 1.
            params.put("currentPage", String.valueOf(currentPage + 1));
            params.put("pageSize", String.valueOf(pageSize));

            // Both branches post to the same URL. Only the task code differs, and that code
            // selects the empty view used in handleMessageImpl.
            if (noParams) {
                mHttpWrapper.post(Config.Url.REQUEST_AUCTION_CAR, params, mHandler, Config.Task.REQUEST_AUCTION_PARAMS_EMPTY);
            } else {
                mHttpWrapper.post(Config.Url.REQUEST_AUCTION_CAR, params, mHandler, Config.Task.REQUEST_AUCTION_CAR);
            }

        }
    }
}
