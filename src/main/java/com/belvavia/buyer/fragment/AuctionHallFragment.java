/*
 * Shows a paged, filterable list of auction cars and handles follow toggles, opening car details
 * and a daily sign-in prompt. getList and the other request methods post through mHttpWrapper with
 * a task id, and handleMessageImpl dispatches each response by that id: list pages go to
 * handCommonData, follow results to responseAttention, and sign-in data to the dialog or
 * fgListener. When the session key is "tempuser", a follow or a row tap stores its arguments in
 * fields and opens LoginActivity, and onActivityResult replays it. State is shared with
 * AuctionHallActivity, whose roundId is read and whose refreshed, currentPosition and
 * attentionPosition are written.
 */
package com.belvavia.buyer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.base.utils.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.AuctionHallActivity;
import com.belvavia.buyer.activity.LoginActivity;
import com.belvavia.buyer.adapter.BaseCarListAdapter;
import com.belvavia.buyer.adapter.CarBigListAdapter;
import com.belvavia.buyer.adapter.CarListAdapter;
import com.belvavia.buyer.custom.filter.FilterManager;
import com.belvavia.buyer.model.AttentionResponseModel;
import com.belvavia.buyer.model.RespCarListModel;
import com.belvavia.buyer.model.RespLogin;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PromptUtils;
import com.belvavia.buyer.utils.SharedPreferencesUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AuctionHallFragment extends BuyerListFragment<RespCarListModel> {

    @Bind(R.id.mLvBidCar)
    PullToRefreshListView mListView;


    @Override
    protected int getLayoutResId() {
        return R.layout.fgm_bid_list;
    }



    private AuctionHallActivity mActivity;
    private BaseCarListAdapter mAdapter;
    /**
     * continuityDays, signIntegral and isSign hold the latest sign-in response; showSignInDialog
     * copies them into the dialog's arguments.
     */
    private int continuityDays;
    private int signIntegral;
    private boolean isSign;
    /**
     * Created lazily on the first unsigned response and then reused; the isAdded check keeps it
     * from being shown twice.
     */
    private DialogSignInFragment signInFragment;
    /**
     * Implemented by the host to refresh its sign-in display; the second argument receives
     * signIntegral.
     */
    public interface FgListener{
        void refreshUi(int continuityDays,int isIntegral, boolean isSign);
    }
    private FgListener fgListener;
    @Override
    public void onResume() {
        super.onResume();
        // The hall counts as not refreshed only when the first loaded car has state 0; an empty or
        // unloaded list sets refreshed to true.
        if (mList != null && mList.size() > 0 && mList.get(0).getState() == 0) {
            mActivity.refreshed = false;
        } else {
            mActivity.refreshed = true;
        }
        // Guest sessions, marked by the key "tempuser", skip the sign-in query; because this runs
        // on every resume, an unsigned user can see the prompt again after returning.
        if (!mRespLogin.getSessionKey().equals("tempuser")) {
            getSignInData();
        }
    }

    @Override
    public void getList() {
        isRefresh = false;
        showCommonProgressDialog(true);
        Map<String, String> map = new HashMap<>();
        map.put("sessionKey",mRespLogin.getSessionKey());
        map.put("roundId", mActivity.roundId + "");
        // Each filter comes from the FilterManager singleton as a ready-made string; brand and
        // area have their own getters, and the rest use getConditionSearch by filter type.
        map.put("serialSearch", FilterManager.getInstace(getActivity()).getBrandParamString());
        map.put("locationSearch", FilterManager.getInstace(getActivity()).getAreaSearchArrayString());
        map.put("moneySearch", FilterManager.getInstace(getActivity()).getConditionSearch(FilterManager.FILTER_PRICE));
        map.put("yearSearch", FilterManager.getInstace(getActivity()).getConditionSearch(FilterManager.FILTER_AGE));
        map.put("typeSearch", FilterManager.getInstace(getActivity()).getConditionSearch(FilterManager.FILTER_TYPE));
        map.put("sourceSearch", FilterManager.getInstace(getActivity()).getConditionSearch(FilterManager.FILTER_FROM));
        // Paging is keyed on the last loaded auction: page 0 sends lastAuctionId 0, and later
        // pages send the auctionId of mList's last item (for example 57 if the list ends with
        // auction 57). The key is omitted when the list is empty.
        if (currentPage == 0){
            map.put("lastAuctionId", 0+"");
        }else {
            if (mList != null && mList.size() > 0){
                map.put("lastAuctionId", mList.get(mList.size() - 1).getAuctionId()+"");
            }

        }
        map.put("pageSize", pageSize+""); // pageSize 每次加载的记录数
        map.put("currentPage", currentPage+"");  //currentPage  页数
        mHttpWrapper.post(Config.Url.REQUEST_PICK_CAR_LIST, map, mHandler, Config.Task.GETAUCTIONHALLLIST);

    }
    @Override
    protected List getParsedList() {
        // Parses the data string of the latest response with Gson as a JSON array of
        // RespCarListModel.
        List<RespCarListModel> auctionCarModelList = GsonUtils.toList(mCommonData.getData(), new TypeToken<List<RespCarListModel>>() {
        }.getType());
        return auctionCarModelList;
    }

    @Override
    protected void initListAdapter() {
        // The arguments must be set, or this throws; if isBig is missing, the boolean defaults to
        // false and the small-row adapter is used.
        isBig = getArguments().getBoolean("isBig");
        // The adapter is created only once; repeated calls reuse it, set it on the list view again
        // and replace its attention listener.
        if (!isBig) {
            if (mAdapter == null)
                mAdapter = new CarListAdapter(mList, getActivity(), true, 32);
        } else {
            if (mAdapter == null)
                mAdapter = new CarBigListAdapter(mList, getActivity(), true, 32);
        }
        mListView.setAdapter(mAdapter);
        mAdapter.setIAttention(new BaseCarListAdapter.IAttention() {
            @Override
            public void attention(int auctionId, int roundId, int action, int position) {
                // Guests are sent to login with code 18, and the pending follow is kept in fields
                // for onActivityResult to replay.
                if (mRespLogin != null && "tempuser".equals(mRespLogin.getSessionKey())) {
                    AuctionHallFragment.this.mAuctionId = auctionId;
                    AuctionHallFragment.this.mRoundId = roundId;
                    AuctionHallFragment.this.mAction = action;
                    AuctionHallFragment.this.pos = position;
                    Bundle bundle= new Bundle();
                    bundle.putInt("Code",18);
                    forward(getContext(), LoginActivity.class, false,bundle,true,0);
                }else {
                    toAttention(auctionId,roundId,action,position);
                }

            }
        });
    }

    /**
     * Posts a follow or unfollow request; the tapped row index is stored in the activity's
     * attentionPosition so responseAttention can find that row when the reply arrives.
     */
    private void toAttention(int auctionId,int roundId,int action,int position) {

        Map<String, String> pa = new HashMap<>();
        pa.put("sessionKey", mRespLogin.getSessionKey());
        pa.put("auctionId", String.valueOf(auctionId));
        pa.put("roundId", String.valueOf(roundId));
        pa.put("action", String.valueOf(action));
        mActivity.attentionPosition = position;
        mHttpWrapper.post(Config.Url.REQUEST_CANCEL_OR_ATTENTION_LIKE, pa, mHandler, Config.Task.REQUEST_CANCEL_OR_ATTENTION_LIKE);
    }

    @Override
    protected PullToRefreshListView getListView() {
        return mListView;
    }

    @Override
    public void updateListAdapter() {
        mAdapter.notifyDataSetChanged();
    }

    private boolean isBig;
    @Override
    protected void initView() {
        super.initView();
        // Throws ClassCastException if the host is not AuctionHallActivity; onResume, getList and
        // the response handlers all dereference mActivity.
        mActivity = (AuctionHallActivity) getActivity();
        if (mActivity == null) {
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        setReload1Listener(new BuyerListFragment.OnClickReloadListener() {
            @Override
            public void onBtnClick(View v) {
                // The empty-state button returns result code 32 to the caller and closes the
                // activity.
                getActivity().setResult(32);
                getActivity().finish();
            }

            @Override
            public void onNetWorkError(View v) {
                // 网络异常 点击重试
                currentPage = 1;
                mList.clear();
                hasMore = true;
                getList();
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Guests go to login with code 19, and the raw row position is saved in detailPos.
                if (mRespLogin != null && "tempuser".equals(mRespLogin.getSessionKey())) {
                    detailPos=i;
                    Bundle bundle= new Bundle();
                    bundle.putInt("Code",19);
                    forward(getContext(), LoginActivity.class, false,bundle,true,0);
                }else {
                    toDetailAct(i);
                }

            }
        });

    }
    /**
     * Time of the last accepted detail open, used to drop taps that come less than 1000 ms apart.
     */
    long lastClickTime = 0;
    private void toDetailAct(int i){
        long currentTime = System.currentTimeMillis();
        // Only accepted taps update lastClickTime, so a tap 600 ms after an accepted one is
        // dropped and the window still counts from the accepted tap.
        if (currentTime - lastClickTime < 1000) {
            return;
        } else {
            lastClickTime = currentTime;
        }
        // The list view position is reduced by one to index mList, so position 1 opens
        // mList.get(0); that index is also stored in the activity's currentPosition.
        mActivity.currentPosition = i - 1;
        Intent intent = new Intent(getActivity(), AuctionDetailsFragmentActivity.class);
        intent.putExtra(getString(R.string.hall_list_extra_roundid), mList.get(i - 1).getRoundId());
        intent.putExtra(getString(R.string.hall_list_extra_auctionid), mList.get(i - 1).getAuctionId());
        intent.putExtra(getString(R.string.hall_list_extra_mark), "2");
        // Request code 17 reaches onActivityResult, which acts only on result codes 18 and 19.
        startActivityForResult(intent, 17);
    }


    @Override
    public void handleEmpty() {
        // Replaces the base empty-state texts and image after the base handling has run.
        super.handleEmpty();
        setReload1Text("去拍卖会看看");
        setText("您还没有对任何车出过价");
        setImage(R.mipmap.no_auction_car);
    }

    @Override
    public void handleMessageImpl(Message msg) {
        // The loading dialog is closed for every response, before the base class processes it.
        closeLoadingDialog();
        super.handleMessageImpl(msg);
        switch (msg.what) {
            case Config.Task.GETAUCTIONHALLLIST:
                handCommonData();
                mAdapter.notifyDataSetChanged();
                // Recomputes the activity's refreshed flag with the same rule as onResume, now
                // against the fresh list.
                if (mList != null && mList.size() > 0 && mList.get(0).getState() == 0) {
                    mActivity.refreshed = false;
                } else {
                    mActivity.refreshed = true;
                }
                Log.e("tag",String.valueOf(mCommonData.getData()));
                break;
            case Config.Task.REQUEST_CANCEL_OR_ATTENTION_LIKE:
                responseAttention();
                break;
            case Config.Task.GET_SINGNINDATA:
                // Only result 0 with a non-empty data string is parsed. A missing JSON key throws
                // JSONException, which is printed, and the fields not yet assigned keep their old
                // values.
                if (mCommonData != null && mCommonData.getResult() == 0){
                    try {
                        String dataSource = mCommonData.getData();
                        if (!StringUtils.isNullOrEmpty(dataSource)){
                            JSONObject jsonObject = new JSONObject(dataSource);
                            isSign = jsonObject.getBoolean("isSign");
                            continuityDays = jsonObject.getInt("continuityDays");
                            signIntegral = jsonObject.getInt("signIntegral");
                            if (!isSign){
                                if (signInFragment == null){
                                    signInFragment = new DialogSignInFragment();
                                }
                                String date = SharedPreferencesUtil.getInstance(getActivity()).getString(mRespLogin.getUserId() + "levelDate", "");
                                // The prompt appears when no date is stored for this user under
                                // userId + "levelDate", or when compareDate finds that the stored
                                // date is behind today.
                                if (StringUtils.isNullOrEmpty(date)){
                                    //未登录过
                                    showSignInDialog();
                                }else if (!StringUtils.isNullOrEmpty(date) && compareDate(date)) {
                                    //不是同一天登录
                                    showSignInDialog();
                                }
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
            case Config.Task.SEND_SIGNIN:
                // A successful sign-in removes this user's stored levelDate entry before the new
                // state is parsed.
                if (mCommonData != null && mCommonData.getResult() == 0){
                    //删除
                    String date = SharedPreferencesUtil.getInstance(mActivity).getString(mRespLogin.getUserId() + "levelDate", "");
                    if (!StringUtils.isNullOrEmpty(date)){
                        SharedPreferencesUtil.getInstance(mActivity).delete(mRespLogin.getUserId() + "levelDate");
                    }
                    try {
                        String dataSource = mCommonData.getData();
                        if (!StringUtils.isNullOrEmpty(dataSource)){
                            JSONObject jsonObject = new JSONObject(dataSource);
                            isSign = jsonObject.getBoolean("isSign");
                            continuityDays = jsonObject.getInt("continuityDays");
                            signIntegral = jsonObject.getInt("signIntegral");
                            // The host is told only when the server reports the user as signed and
                            // a listener has been set.
                            if (isSign&&fgListener!=null){
                                fgListener.refreshUi(continuityDays,signIntegral,isSign);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
        }
    }

    private void responseAttention() {
        if (mCommonData != null && mCommonData.getResult() == 0) {
            AttentionResponseModel attentionResponseModel = JSON.parseObject(mCommonData.getData(), new TypeReference<AttentionResponseModel>() {
            });
            if (attentionResponseModel != null) {
                // The reply is applied only when attentionPosition is a valid index into mList.
                if (mActivity.attentionPosition > -1 && mList != null && mActivity.attentionPosition < mList.size()) {
                    // If the remembered row still holds the same round and auction, its follow
                    // state is set to the returned action.
                    if (mList.get(mActivity.attentionPosition).getRoundId() == attentionResponseModel.getRoundId()
                            && mList.get(mActivity.attentionPosition).getAuctionId() == attentionResponseModel.getAuctionId()) {
                        mList.get(mActivity.attentionPosition).setIsAttention(attentionResponseModel.getAction());
                        mAdapter.setList(mList);
                    } else {
                        // Otherwise every row with that round and auction is set to the inverse of
                        // the returned action: action 0 gives 1, and any other value gives 0.
                        int size = mList.size();
                        for (int i = 0; i < size; i++) {
                            if (mList.get(i).getRoundId() == attentionResponseModel.getRoundId()
                                    && mList.get(i).getAuctionId() == attentionResponseModel.getAuctionId()) {
                                mList.get(i).setIsAttention(attentionResponseModel.getAction() == 0 ? 1 : 0);
                                mAdapter.setList(mList);
                            }
                        }
                    }
                }

            }

        }
    }

    /**
     * Pending arguments saved before a guest is sent to login, then replayed by onActivityResult.
     */
    private int mAuctionId, mRoundId, pos, mAction,detailPos;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Login has just stored the new user; the replays below must not send the guest key.
        mRespLogin = RespLogin.getLogin(getContext());
        // Result 18 replays the saved follow and result 19 the saved detail tap; other codes do
        // nothing here.
        if (resultCode == 18) {
            toAttention(mAuctionId,mRoundId,mAction,pos);
            Log.e("tag", "----关注的车-----RESULT_CODE2");
        }else if (resultCode == 19) {
            toDetailAct(detailPos);
            Log.e("tag", "----详情页-----RESULT_CODE1");
        }
    }

    /**
     * Requests the user's sign-in status; the reply is handled under GET_SINGNINDATA.
     */
    private void getSignInData() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionKey", mRespLogin.getSessionKey());
        mHttpWrapper.get(Config.Url.GET_SINGNINDATA, params, mHandler, Config.Task.GET_SINGNINDATA);
    }

    public void setFgListener(FgListener fgListener) {
        this.fgListener = fgListener;
    }
    /**
     * Sends the sign-in itself, triggered from the dialog; the reply is handled under SEND_SIGNIN.
     */
    private void sendSignIn(){
        Map<String, String> params = new HashMap<>();
        params.put("sessionKey", mRespLogin.getSessionKey());
        mHttpWrapper.get(Config.Url.SEND_SIGNIN,params,mHandler,Config.Task.SEND_SIGNIN);
    }


    /**
     * Splits the stored value on "-" into year, month and day, and returns true if the current
     * year, month or day is greater than its stored counterpart. Each field is compared on its
     * own: a stored month 3 against a current month 4 gives true, and a stored day 20 against a
     * current day 5 in the same year and month gives false. A value without three numeric parts
     * throws.
     */
    private boolean compareDate(String date) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, so one is added to give 1 for January.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        String[] split = date.split("-");
        if (year > Integer.parseInt(split[0]) || month > Integer.parseInt(split[1]) || day > Integer.parseInt(split[2])) {
            return true;
        }
        return false;
    }
    private void showSignInDialog(){
        // Skipped when the dialog is already added, so repeated responses do not stack a second
        // copy.
        if (signInFragment != null && !signInFragment.isAdded()) {
            //签到提示
            Bundle bundle = new Bundle();
            bundle.putInt("continuityDays",continuityDays);
            bundle.putInt("signIntegral",signIntegral);
            bundle.putBoolean("isSign",isSign);
            signInFragment.setArguments(bundle);
            // Back presses and taps outside the dialog do not dismiss it.
            signInFragment.setCancelable(false);
            signInFragment.setDialogListener(new DialogSignInFragment.DialogListener() {
                @Override
                public void sendSignMsg() {
                    sendSignIn();
                }
            });
            signInFragment.show(getChildFragmentManager(), "sign");
        }
    }
}
