/*
 * Shows the signed-in buyer's favorite-car conditions in a pull-to-refresh list and handles the
 * actions on each row. Every list load goes through getFavoriteCar, which posts page 1 with the
 * session key. The reply comes back to handleMessageImpl as a message whose what is the task
 * constant, and that method refills the shared mFavoriteCarModel list, swaps the empty view and
 * closes the loading dialog. Row callbacks from the adapter either post toggle or delete requests,
 * which reload the list on success, or open the edit, filter and auction detail screens.
 * initListener needs the adapter that initView creates.
 */
package com.belvavia.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.base.utils.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.adapter.FavoriteCarListAdapter;
import com.belvavia.buyer.custom.CustomDialog;
import com.belvavia.buyer.custom.FavoriteCarItemLayout;
import com.belvavia.buyer.custom.pulltorefresh.UltraPullToRefresh;
import com.belvavia.buyer.fragment.AuctionDetailsFragmentActivity;
import com.belvavia.buyer.model.FavoriteCarModel;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PromptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p> 喜欢的车,筛选车辆</p>
 */
public class FavoriteCarActivity extends BuyerActivity implements
        View.OnClickListener,
        UltraPullToRefresh.UltraPullToRefreshHandler,
        FavoriteCarItemLayout.OnAttentionClick,
        FavoriteCarListAdapter.OnItemButtonClick {


    /**
     * Filled by the generated binder's bind and set to null by its unbind, so it is usable only
     * between those calls.
     */
    @Bind(R.id.mLvFavoriteCar)
    public UltraPullToRefresh mLvFavoriteCar;       //listview
    @Bind(R.id.mBtAdd)
    public Button mBtAdd;                           //添加按钮

    private FavoriteCarListAdapter favoriteCarListAdapter;
    /**
     * Backing list handed to the adapter; list replies are copied into it in place.
     */
    private List<FavoriteCarModel> mFavoriteCarModel = new ArrayList<>();
    /**
     * Set as the list's empty view after a failed request.
     */
    private View noNetView;     //网络页面
    /**
     * Set as the empty view at start and again when a reply holds no items.
     */
    private View empView;       //空页面
    // 没有喜欢车辆
    private ImageView mIvNoData;
    private TextView mTvPoint;
    private TextView mTvReload1;
    private TextView mTvReload2;
    /**
     * Last parsed reply; its items are copied into mFavoriteCarModel, which is what the adapter
     * shows.
     */
    private List<FavoriteCarModel> favoriteCarModel = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.act_favorite_car;
    }

    @Override
    protected void initView() {
        super.initView();

        favoriteCarListAdapter = new FavoriteCarListAdapter(mFavoriteCarModel, FavoriteCarActivity.this);
        mLvFavoriteCar.setUltraAdapter(favoriteCarListAdapter);
        initUltra();

        mCommonTitle.setTitle("喜欢的车");
    }

    @Override
    protected void initData() {
        super.initData();
        getFavoriteCar(1);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBtAdd.setOnClickListener(this);
        favoriteCarListAdapter.setmOnAttentionClick(this);
        favoriteCarListAdapter.setOnItemButtonClick(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mBtAdd:
                // 新建
                Bundle bundle = new Bundle();
                // mark 0 with an empty carItemId goes with creating a condition, while
                // handleItemButton sends mark 1 with an id for editing.
                bundle.putInt("mark", 0);
                bundle.putString("carItemId", "");
                forward(FavoriteCarActivity.this, AddFavoriteCarActivity.class, false, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);

        switch (msg.what) {

            // On these codes the list is cleared and both refresh and load-more states are ended,
            // so the spinners stop and noNetView shows as the empty view.
            case 90000:
            case 90002:
            case 90004:
            case 90006:
            case 90007:
                // 网络请求失败，显示无网络页面
                mFavoriteCarModel.clear();
                favoriteCarListAdapter.notifyDataSetChanged();
                mLvFavoriteCar.ultraRefreshComplete();
                mLvFavoriteCar.ultraLoadMoreComplete(true, false);
                mLvFavoriteCar.setUltraEmptyView(noNetView);
                break;
            case Config.Task.REQUEST_CANCEL_OR_ATTENTION_LIKE:
            case Config.Task.DELFAVCONDITION:
                // 关注或取消关注，取消喜欢
                if (mCommonData.getResult() == 0) {
                    getFavoriteCar(1);
                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
            case Config.Task.DELETEISUPDATE:
                // 删除条件修改
                if (mCommonData.getResult() == 0) {
                }
                break;
            case Config.Task.GETMYFAVCARLIST:
                //获取喜欢车辆列表
                if (mCommonData.getResult() == 0) {

                    // The reply data is parsed as a JSON list of FavoriteCarModel.
                    favoriteCarModel = GsonUtils.toObject(mCommonData.getData(), new TypeToken<List<FavoriteCarModel>>() {
                    }.getType());
                    mFavoriteCarModel.clear();
                    mFavoriteCarModel.addAll(favoriteCarModel);
                    mLvFavoriteCar.ultraRefreshComplete();
                    // An empty reply ends load-more and puts empView back, replacing noNetView if
                    // an earlier failure had set it.
                    if (mFavoriteCarModel.size() < 1) {
                        mLvFavoriteCar.ultraLoadMoreComplete(false, false);
                        mLvFavoriteCar.setUltraEmptyView(empView);
                    }
                    favoriteCarListAdapter.notifyDataSetChanged();

                } else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
            default:
                break;
        }

        // Runs for every message, known or not, so the progress dialog a request opened is closed
        // when its reply arrives.
        closeLoadingDialog();

    }

    // 获取喜欢列表信息
    public void getFavoriteCar(int CurrentPage) {
        // The dialog opened here is closed by handleMessageImpl when the reply arrives.
        showCommonProgressDialog(true);
        Map<String, String> map = new HashMap<String, String>();
        map.put("sessionKey", mRespLogin.getSessionKey());
        map.put("CurrentPage", "" + CurrentPage);
        // Every caller passes 1 and the page size is fixed at 10, so at most the first ten
        // conditions are asked for.
        map.put("PageSize", "10");

        // The reply reaches mHandler with what set to GETMYFAVCARLIST and is handled in
        // handleMessageImpl.
        mHttpWrapper.post(Config.Url.GETMYFAVCARLIST, map, mHandler, Config.Task.GETMYFAVCARLIST);
    }

    public void getF() {

    }

    private void initUltra() {

        mLvFavoriteCar.setUltraPullToRefreshHandler(this);
        // An empty notice means no "no more data" text is shown under the list.
        mLvFavoriteCar.setNoticeNoMoreMessage("");
        // 初始化noNetView
        noNetView = getLayoutInflater().inflate(R.layout.layout_no_net, null);
        // Tapping the no-network page starts a refresh.
        noNetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        // 初始化empView
        empView = getLayoutInflater().inflate(R.layout.act_attention_car_no_data, null);
        mIvNoData = (ImageView) empView.findViewById(R.id.mIvNoData);
        mTvPoint = (TextView) empView.findViewById(R.id.mTvPoint);
        mTvReload1 = (TextView) empView.findViewById(R.id.mTvReload1);
        mTvReload2 = (TextView) empView.findViewById(R.id.mTvReload2);
        // The empty page hides the first reload link and shows its own message and image.
        mTvReload1.setVisibility(View.GONE);
        mTvPoint.setText("抱歉！暂无您喜欢的车辆");
        mIvNoData.setBackgroundResource(R.mipmap.no_like_car);
        mLvFavoriteCar.setUltraEmptyView(empView);
    }


    public void refresh() {
        // The view's refresh is posted 30 ms later on the list view's queue instead of being run
        // at once.
        mLvFavoriteCar.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLvFavoriteCar.ultraRefresh();
            }
        }, 30);
    }

    // 下拉刷新
    @Override
    public void ultraRefresh() {

        getFavoriteCar(1);
    }

    // 加载下一页
    @Override
    public void ultraLoadMore() {
        // Load-more ends at once with no new data, so no page after the first is fetched.
        mLvFavoriteCar.ultraLoadMoreComplete(false, false);
    }

    /**
     * Time in ms when the detail screen was last opened; it starts at 0, so the first tap always
     * gets through.
     */
    long t = 0;

    // 取消或者喜欢后的处理
    @Override
    public void handleAttention(int mark, int auctionId, int roundId, int isAttention) {

        switch (mark) {
            case 1:

                showCommonProgressDialog(true);
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("auctionId", "" + auctionId);
                params.put("roundId", "" + roundId);
                // The action sent is the opposite of the current state: a row with isAttention 1
                // sends "0", any other value sends "1".
                if (isAttention == 1) {
                    params.put("action", 0 + "");
                } else {
                    params.put("action", 1 + "");
                }
                params.put("sessionKey", mRespLogin.getSessionKey());

                mHttpWrapper.post(Config.Url.REQUEST_CANCEL_OR_ATTENTION_LIKE, params, mHandler,
                        Config.Task.REQUEST_CANCEL_OR_ATTENTION_LIKE);

                break;
            case 2:

                long now = System.currentTimeMillis();
                // Taps closer than one second apart are dropped: with t = 5000, a tap at 5600
                // gives 600 < 1000 and opens nothing.
                if (now - t >= 1000){
                    t = now;
                    Intent intent = new Intent(FavoriteCarActivity.this, AuctionDetailsFragmentActivity.class);
                    // Round id, auction id and the mark "0" as a string are passed under keys
                    // taken from string resources.
                    intent.putExtra(FavoriteCarActivity.this.getString(R.string.hall_list_extra_roundid), roundId);
                    intent.putExtra(getString(R.string.hall_list_extra_auctionid), auctionId);
                    intent.putExtra(getString(R.string.hall_list_extra_mark), "0");
                    FavoriteCarActivity.this.startActivity(intent);
                }
                break;
        }
    }

    //删除条件修改
    public void deleteUpdate(String carItemId) {
        // No progress dialog is shown here, and the DELETEISUPDATE reply changes nothing in the
        // list.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("carItemId", carItemId);
        params.put("sessionKey", mRespLogin.getSessionKey());
        mHttpWrapper.post(Config.Url.DELETEISUPDATE, params, mHandler,
                Config.Task.DELETEISUPDATE);
    }

    // 条件修改按钮，筛选，取消喜欢的条件
    @Override
    public void handleItemButton(int mark, final String carItemId, String isUpdate, String count) {

        switch (mark) {
            case 1:
                // 修改条件
                Bundle bundle = new Bundle();
                bundle.putString("carItemId", carItemId);
                bundle.putInt("mark", 1);
                forward(FavoriteCarActivity.this, AddFavoriteCarActivity.class, false, bundle);
                break;
            case 2:

                // 取消喜欢
                new CustomDialog(FavoriteCarActivity.this, "确定取消喜欢？", "取消", null, "确定",
                        new CustomDialog.BtnOnClickListener() {
                            @Override
                            public void onClick() {
                                // 确定
                                showCommonProgressDialog(true);
                                HashMap<String, String> params = new HashMap<String, String>();
                                params.put("carItemId", carItemId);
                                params.put("sessionKey", FavoriteCarActivity.mRespLogin.getSessionKey());
                                FavoriteCarActivity.this.mHttpWrapper.post(Config.Url.DELFAVCONDITION, params,
                                        FavoriteCarActivity.this.mHandler, Config.Task.DELFAVCONDITION);
                            }
                        }).show();
                break;
            case 3:
                //跳转到筛选列表
                if ("1".equals(isUpdate)
                        && StringUtils.toInteger(count) <= 3) {
                    deleteUpdate(carItemId);
                }
                Bundle bundleMore = new Bundle();
                bundleMore.putString("carItemId", carItemId);
                forward(FavoriteCarActivity.this, FavoriteCarMoreActivity.class, false, bundleMore);
                break;
            default:
                break;
        }
    }

    public static void getHUI() {
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The list is reloaded each time the activity resumes, such as on return from the add or
        // edit screen.
        getFavoriteCar(1);
    }
}
