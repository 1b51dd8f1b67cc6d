/*
 * Shows the signed-in user's saved emission query history and lets the user delete entries in an
 * edit mode. initData loads the user's rows from EmissionDao into list and gives them to
 * EmissionHistoryAdapter. The settings button in the title bar turns edit mode on and off; edit
 * mode shows the selection markers and the bottom bar. In edit mode, a tap toggles a row's
 * isSelect flag and keeps the car names in selected; the select-all check box marks or clears
 * every row; tvDelete deletes the selected names through the DAO and reloads the list. Outside
 * edit mode, a tap reopens the result page for that car name.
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
import com.belvavia.buyer.adapter.EmissionHistoryAdapter;
import com.belvavia.buyer.dao.Emission;
import com.belvavia.buyer.dao.EmissionDao;
import com.belvavia.buyer.utils.DensityUtil;
import com.belvavia.buyer.utils.ListViewEmptyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询历史页面
 * <p/>
 */
public class CheckEmissionHistoryActivity extends BuyerActivity {

    @Bind(R.id.lvEmissionHistory)
    public ListView lvEmissionHistory;
    @Bind(R.id.rlBottom)
    public RelativeLayout rlBottom;
    @Bind(R.id.tvDelete)
    public TextView tvDelete;
    @Bind(R.id.cbChose)
    public CheckBox checkBox;

    private EmissionHistoryAdapter emissionHistoryAdapter;
    private List<Emission> list = new ArrayList<Emission>();
    /**
     * True while edit mode is on. It is flipped at the end of btnSettingsOnClick and reset after a
     * delete.
     */
    private boolean isEditer;
    /**
     * Guard for the select-all listener. It is set false while the code itself changes the check
     * box, so that change does not run select-all or clear-all.
     */
    private boolean ischeck = true;
    /**
     * Car names of the rows picked for deletion, in the order they were picked. Its size is the
     * count shown on the delete label and is compared with the list size to set the check box.
     */
    private List<String> selected = new ArrayList<String>();

    private ListViewEmptyUtils listViewEmptyUtils;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_checkemission_history;
    }

    @Override
    protected void initData() {
        super.initData();
        listViewEmptyUtils = new ListViewEmptyUtils(context, lvEmissionHistory);
        mCommonTitle.cancelSettingsDrawable();
        mCommonTitle.setTextSettings("编辑");
        mCommonTitle.setTitle("查询历史");
        list = EmissionDao.getInstance(context).getEmissionList(mRespLogin.getUserId());
        emissionHistoryAdapter = new EmissionHistoryAdapter(context, list);
        lvEmissionHistory.setAdapter(emissionHistoryAdapter);
        // An empty history shows the empty view with a 120 dp top offset and hides the edit
        // button, because there is nothing to select.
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
        lvEmissionHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Emission item = emissionHistoryAdapter.getItem(position);
                // In edit mode a tap only toggles selection, and the name is added or removed so
                // that selected stays in step with the isSelect flags.
                if (isEditer) {
                    if (item.isSelect()) {
                        item.setIsSelect(false);
                        removeSeletected(item.getCarName());
                    } else {
                        addSeletected(item.getCarName());
                        item.setIsSelect(true);
                    }
                    tvDelete.setText("确认删除(" + selected.size() + ")");
                    emissionHistoryAdapter.updateData(list);
                    // ischeck is lowered around setChecked so the listener ignores this change.
                    // For example, picking the last of 3 rows makes selected 3 equal list 3, which
                    // ticks the box without running addAllSeletected again.
                    ischeck = false;
                    if (selected.size() == list.size()) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    ischeck = true;
                } else {
                    Bundle bundle = new Bundle();
                    // histroy=true tells the result page not to insert this search into history
                    // again.
                    bundle.putBoolean("histroy", true);
                    bundle.putString("key", item.getCarName());
                    forward(context, CheckEmissionResultActivity.class, bundle);
                }

            }
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Runs only for user taps. Checking rebuilds selected from every row; unchecking
                // empties it.
                if (ischeck) {
                    if (isChecked) {
                        addAllSeletected();
                    } else {
                        removeAllSeletected();
                    }
                    emissionHistoryAdapter.updateData(list);
                    tvDelete.setText("确认删除(" + selected.size() + ")");
                }
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes by car name for this user, then reads the rows again from the DAO
                // instead of pruning list. It then clears the markers and edit state the same way
                // that cancelling edit mode does.
                EmissionDao.getInstance(context).deleteEmission(selected, mRespLogin.getUserId());
                selected.clear();
                list = EmissionDao.getInstance(context).getEmissionList(mRespLogin.getUserId());
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setIsShowSelect(false);
                }
                rlBottom.setVisibility(View.GONE);
                mCommonTitle.setTextSettings("编辑");
                isEditer = false;
                emissionHistoryAdapter.updateData(list);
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

    @Override
    public void btnSettingsOnClick() {
        super.btnSettingsOnClick();
        // isEditer still holds the old mode here and is flipped only at the end. Leaving edit mode
        // keeps selected and each isSelect flag, so entering edit mode again shows the earlier
        // count.
        if (isEditer) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setIsShowSelect(false);
            }
            emissionHistoryAdapter.updateData(list);
            rlBottom.setVisibility(View.GONE);
            mCommonTitle.setTextSettings("编辑");
        } else {
            rlBottom.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setIsShowSelect(true);
            }
            emissionHistoryAdapter.updateData(list);
            mCommonTitle.setTextSettings("取消");

        }
        tvDelete.setText("确认删除(" + selected.size() + ")");
        isEditer = !isEditer;
    }

    /**
     * Removes only the first entry equal to the name, so if two rows share a name, one tap removes
     * one copy. Null or empty names are ignored.
     */
    private void removeSeletected(String item) {
        if (!StringUtils.isNullOrEmpty(item)) {
            for (int i = 0; i < selected.size(); i++) {
                if (item.equals(selected.get(i))) {
                    selected.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Null or empty names are skipped. A row without a name can therefore be marked selected while
     * selected stays shorter than list, and then row taps never tick the check box.
     */
    private void addSeletected(String item) {
        if (!StringUtils.isNullOrEmpty(item)) {
            selected.add(item);
        }
    }

    private void addAllSeletected() {
        // Clearing first resets every isSelect flag, so the loop then selects every row and
        // selected ends with one name per named row.
        removeAllSeletected();
        for (int i = 0; i < list.size(); i++) {
            Emission item = list.get(i);
            if (!item.isSelect()) {
                item.setIsSelect(true);
                addSeletected(item.getCarName());
            }
        }
    }

    private void removeAllSeletected() {
        for (int i = 0; i < list.size(); i++) {
            Emission item = list.get(i);
            if (item.isSelect()) {
                item.setIsSelect(false);
                removeSeletected(item.getCarName());
            }
        }
        // The final clear drops any names left over that matched no selected row.
        selected.clear();
    }
}
