/*
 * Lists the current user's saved violation queries, lets the user switch into an edit mode to pick
 * and delete entries, and otherwise reopens a query for a tapped entry. Rows come from
 * ViolationDao by user id, and the adapter is refreshed through updateData after every change to
 * them. Selection is tracked twice: the select flag on each Violation drives the row display, and
 * the selected key list is what the DAO deletes. The title's settings button toggles edit mode,
 * while item taps and the select-all checkbox both change the selection, with ischeck keeping
 * code-driven checkbox changes from re-running select-all.
 */
package com.belvavia.buyer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.base.utils.StringUtils;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.adapter.CheckViolationHistoryAdapter;
import com.belvavia.buyer.dao.Violation;
import com.belvavia.buyer.dao.ViolationDao;
import com.belvavia.buyer.model.RespCarListModel;
import com.belvavia.buyer.utils.DensityUtil;
import com.belvavia.buyer.utils.ListViewEmptyUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CheckViolationHistoryActivity extends BuyerActivity {

    @Bind(R.id.lvViolationHistory)
    public ListView lvViolationHistory;
    @Bind(R.id.tvDelete)
    public TextView tvDelete; //删除
    @Bind(R.id.rlBottom)
    public RelativeLayout rlBottom;
    @Bind(R.id.cbChose)
    public CheckBox checkBox; // 全选、反选
    /**
     * Rows shown by the adapter; replaced by a fresh DAO read after each delete, so flags set on
     * the old objects are lost.
     */
    private List<Violation> list = new ArrayList<>();
    private CheckViolationHistoryAdapter checkViolationHistoryAdapter;
    /**
     * Guard for the checkbox listener: while false, check changes are ignored; item taps clear it
     * briefly while syncing the checkbox.
     */
    private boolean ischeck = true;
    /**
     * Keys of the rows currently selected, passed as-is to deleteViolation and emptied after a
     * delete.
     */
    private List<String> selected = new ArrayList<>();
    private ListViewEmptyUtils listViewEmptyUtils; //empty view
    /**
     * Starts false; flipped at the end of btnSettingsOnClick and reset directly after a delete.
     */
    private boolean isEditer; //是否编辑


    @Override
    protected int getLayoutResId() {
        return R.layout.act_checkviolation_history;
    }

    @Override
    protected void initData() {
        super.initData();
        listViewEmptyUtils = new ListViewEmptyUtils(context, lvViolationHistory);
        mCommonTitle.cancelSettingsDrawable();
        mCommonTitle.setTextSettings("编辑");
        mCommonTitle.setTitle("查询历史");
        // The list must be loaded before the adapter is built, because the adapter receives this
        // list.
        list = ViolationDao.getInstance(context).getViolationList(mRespLogin.getUserId());
        checkViolationHistoryAdapter = new CheckViolationHistoryAdapter(context, list);
        lvViolationHistory.setAdapter(checkViolationHistoryAdapter);
        // With zero records, the empty view shows a message and image pushed 120dp down, and the
        // edit button is hidden since there is nothing to edit.
        if (list != null && list.size() <= 0) {
            listViewEmptyUtils.setEmptyTextAndImage("暂无查询历史记录", R.mipmap.icon_nohistory);
            listViewEmptyUtils.getEmptyView().setPadding(0, DensityUtil.dip2px(context, 120), 0, 0);
            mCommonTitle.setVisibilitySettings(false);
        }else{
            mCommonTitle.setVisibilitySettings(true);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();

        lvViolationHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Violation violation = checkViolationHistoryAdapter.getItem(position);

                // In edit mode a tap toggles that row's selection; for example, with 3 rows,
                // selecting a second one shows a count of 2 and leaves the checkbox unchecked, and
                // selecting the third makes 3 equal 3 and checks it.
                if (isEditer) {
                    if (violation.isSelect()) { //之前是选中 ， 现在就不选中了
                        violation.setIsSelect(false);
                        removeSeletected(violation.getKey());
                    } else {  //之前是没被选中的 现在变成被选中的
                        addSeletected(violation.getKey());
                        violation.setIsSelect(true);
                    }
                    tvDelete.setText("确认删除(" + selected.size() + ")");
                    checkViolationHistoryAdapter.updateData(list);

                    // Without clearing ischeck, setChecked below would fire the select-all
                    // listener and select or clear every row instead of just mirroring the count.
                    ischeck = false;
                    if (selected.size() == list.size()) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    ischeck = true;
                } else {
                    // Outside edit mode the stored car details are forwarded with history set to
                    // true, so the result screen updates this record instead of adding a new one.
                    Bundle bundle = new Bundle();
                    bundle.putString("carNo", violation.getCarLicenseNumber());
                    bundle.putString("cityName", violation.getCarCityName());
                    bundle.putString("cityCode", violation.getCarCityCode());
                    bundle.putString("carEngine", violation.getCarEngine());
                    bundle.putString("carVin", violation.getCarVin());

                    RespCarListModel car = new RespCarListModel();
                    String auctionId = violation.getAuctionId();
                    String roundId = violation.getRoundId();

                    // Empty ids become "-1" because Integer.valueOf cannot parse an empty string;
                    // the result screen turns -1 back into an empty string. Non-numeric ids would
                    // still throw.
                    if(StringUtils.isNullOrEmpty(auctionId)){
                        auctionId = "-1";
                    }
                    if(StringUtils.isNullOrEmpty(roundId)){
                        roundId = "-1";
                    }
                    car.setAuctionId(Integer.valueOf(auctionId));
                    car.setRoundId(Integer.valueOf(roundId));
                    bundle.putSerializable("car", car);
                    bundle.putBoolean("history", true);
                    forward(context, CheckViolationResultActivity.class, bundle);
                }
            }
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only user-driven changes reach this body; the item-tap sync runs with ischeck
                // false.
                if (ischeck) {
                    if (isChecked) { // 全选
                        addAllSeletected();
                    } else { //反选
                        removeAllSeletected();
                    }
                    checkViolationHistoryAdapter.updateData(list);  //data 更新
                    tvDelete.setText("确认删除(" + selected.size() + ")");
                }
            }
        });

        // Deletes the selected keys for this user, then reloads from the DAO and leaves edit mode
        // in one step.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViolationDao.getInstance(context).deleteViolation(selected, mRespLogin.getUserId());

                selected.clear();  //清空 选中的

                list = ViolationDao.getInstance(context).getViolationList(mRespLogin.getUserId());

                // Freshly read rows are marked to hide their checkboxes so the list renders in
                // normal mode.
                for (Violation violation : list) {
                    violation.setIsShowSelect(false);
                }

                rlBottom.setVisibility(View.GONE);
                mCommonTitle.setTextSettings("编辑");
                // Set directly rather than through btnSettingsOnClick, which would flip the flag
                // and redo the row updates.
                isEditer = false;
                checkViolationHistoryAdapter.updateData(list);

                // Same empty-state handling as initData, so deleting the last record hides the
                // edit button.
                if (list != null && list.size() <= 0) {
                    listViewEmptyUtils.setEmptyTextAndImage("暂无查询历史记录", R.mipmap.icon_nohistory);
                    listViewEmptyUtils.getEmptyView().setPadding(0, DensityUtil.dip2px(context, 120), 0, 0);
                    mCommonTitle.setVisibilitySettings(false);
                }else{
                    mCommonTitle.setVisibilitySettings(true);
                }
            }
        });

    }

    /**
     * Toggles edit mode; isEditer is flipped only at the end, so each branch tests the mode being
     * left. Leaving edit mode hides the checkboxes but keeps the selected keys and select flags,
     * so re-entering shows the earlier selection and count.
     */
    @Override
    public void btnSettingsOnClick() {
        if (isEditer) { //编辑状态下点击取消
            for (Violation v : list) {
                v.setIsShowSelect(false);
            }
            checkViolationHistoryAdapter.updateData(list);
            rlBottom.setVisibility(View.GONE);
            mCommonTitle.setTextSettings("编辑");
        } else { //预置状态下点击编辑
            rlBottom.setVisibility(View.VISIBLE);
            for (Violation v : list) {
                v.setIsShowSelect(true);
            }
            checkViolationHistoryAdapter.updateData(list);
            mCommonTitle.setTextSettings("取消");
        }

        tvDelete.setText("确认删除(" + selected.size() + ")");
        isEditer = !isEditer;
    }

    /**
     * Removes only the first matching key, then returns at once; continuing the iteration after
     * removing from the list would throw ConcurrentModificationException. Null or empty keys are
     * ignored.
     */
    private void removeSeletected(String key) {
        if (!StringUtils.isNullOrEmpty(key)) {
            Iterator<String> iterator = selected.iterator();
            while (iterator.hasNext()) {
                String selectedKey = iterator.next();
                if (key.equals(selectedKey)) {
                    selected.remove(selectedKey);
                    return;
                }
            }
        }
    }

    /**
     * Appends without checking for duplicates, and skips null or empty keys, so such rows can be
     * flagged as selected without appearing in selected.
     */
    private void addSeletected(String key) {
        if (!StringUtils.isNullOrEmpty(key)) {
            selected.add(key);
        }
    }

    /**
     * Clearing first prevents duplicate keys; since that unflags every row, each row then passes
     * the check. For example, 3 rows with 1 already selected end with 3 keys, not 4.
     */
    private void addAllSeletected() {
        removeAllSeletected();
        for (Violation v : list) {
            if (!v.isSelect()) {
                v.setIsSelect(true);
                addSeletected(v.getKey());
            }
        }
    }

    /**
     * Unflags each selected row; the final clear also drops keys that no longer match any row.
     */
    private void removeAllSeletected() {
        for (Violation v : list) {
            if (v.isSelect()) {
                v.setIsSelect(false);
                removeSeletected(v.getKey());
            }
        }
        selected.clear();
    }
}
