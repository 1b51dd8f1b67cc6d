/*
 * Lists the signed-in user's saved price queries, reopens a query's result when its row is tapped,
 * and offers an edit mode for deleting several queries at once. initData loads the rows from
 * AssessmentDao and picks the empty state, and the title's settings button switches edit mode
 * through btnSettingsOnClick. In edit mode, row taps and the select-all checkbox keep each
 * Assessment's select flag and the selected key list in step, and tvDelete deletes those keys and
 * reloads the list. The ischeck flag keeps the checkbox listener quiet while a row tap sets the
 * box from code.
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
import com.belvavia.buyer.adapter.AssessmentHistoryAdapter;
import com.belvavia.buyer.dao.Assessment;
import com.belvavia.buyer.dao.AssessmentDao;
import com.belvavia.buyer.utils.DensityUtil;
import com.belvavia.buyer.utils.ListViewEmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class AssessmentHistoryActivity extends BuyerActivity {

    @Bind(R.id.lvAssessmentHistory)
    public ListView lvAssessmentHistory;

    private AssessmentHistoryAdapter assessmentHistoryAdapter;
    /**
     * This list is replaced whole by the DAO result in initData and after a delete. Each change
     * reaches the adapter through updateData(list), because the adapter only holds the reference
     * it was last given.
     */
    private List<Assessment> list = new ArrayList<>();

    @Bind(R.id.tvDelete)
    public TextView tvDelete;

    @Bind(R.id.rlBottom)
    public RelativeLayout rlBottom;
    @Bind(R.id.cbChose)
    public CheckBox checkBox;

    /**
     * True while the bottom delete bar and the row check marks are shown. Only btnSettingsOnClick
     * flips it, and the delete handler resets it to false.
     */
    private boolean isEditer;

    private ListViewEmptyUtils listViewEmptyUtils;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_assessment_history;
    }

    @Override
    protected void initData() {
        super.initData();

        // The empty-view helper must exist before the empty check below uses it.
        listViewEmptyUtils = new ListViewEmptyUtils(context, lvAssessmentHistory);

        mCommonTitle.cancelSettingsDrawable();
        mCommonTitle.setTextSettings("编辑");
        mCommonTitle.setTitle("查询历史");

        list = AssessmentDao.getInstance(context).getAssessmentList(mRespLogin.getUserId());
        assessmentHistoryAdapter = new AssessmentHistoryAdapter(context, list);
        lvAssessmentHistory.setAdapter(assessmentHistoryAdapter);

        // The edit button is hidden when there is nothing to edit. The empty view is pushed 120dp
        // down from the top.
        if (list != null && list.size() <= 0) {
            listViewEmptyUtils.setEmptyTextAndImage("暂无查询历史记录", R.mipmap.icon_nohistory);
            listViewEmptyUtils.getEmptyView().setPadding(0, DensityUtil.dip2px(context, 120), 0, 0);
            mCommonTitle.setVisibilitySettings(false);
        } else {
            mCommonTitle.setVisibilitySettings(true);
        }

    }

    @Override
    protected void initListener() {
        super.initListener();

        lvAssessmentHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes the adapter's current data, which is the same list the handlers
                // change.
                Assessment assessment = assessmentHistoryAdapter.getItem(position);

                // In edit mode a tap toggles the row's select flag and adds or removes its key in
                // selected, so the flags and the keys stay paired.
                if (isEditer) {
                    if (assessment.isSelect()) {
                        assessment.setIsSelect(false);
                        removeSeletected(assessment.getKey());
                    } else {
                        addSeletected(assessment.getKey());
                        assessment.setIsSelect(true);
                    }

                    // The label shows the key count. For example, three selected rows give
                    // "确认删除(3)".
                    tvDelete.setText("确认删除(" + selected.size() + ")");

                    assessmentHistoryAdapter.updateData(list);

                    // ischeck is cleared so that setChecked does not run the listener's select-all
                    // or clear-all path, which would rewrite every row. For example, with 3 rows
                    // all tapped, 3 == 3 checks the box quietly; untapping one gives 2 != 3 and
                    // unchecks it without clearing the other two.
                    ischeck = false;
                    if (selected.size() == list.size()) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    ischeck = true;

                } else {
                    // Outside edit mode the stored query fields are passed on with history true,
                    // so the result screen queries again without saving a second copy.
                    Bundle bundle = new Bundle();
                    bundle.putString("carname", assessment.getCarName());
                    bundle.putString("mileage", assessment.getMileage());
                    bundle.putString("cityname", assessment.getCityName());
                    bundle.putString("buycardate", assessment.getBuyCarDate());
                    bundle.putString("cityid", assessment.getCityId());
                    bundle.putString("cartrimid", assessment.getCarTrimId());
                    bundle.putBoolean("history", true);
                    forward(context, AssessmentResultActivity.class, bundle);
                }

            }
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Only changes the user makes act; changes made from code inside the row tap
                // handler are skipped.
                if (ischeck) {
                    if (isChecked) {
                        //全选
                        addAllSeletected();
                    } else {
                        //全反选
                        removeAllSeletected();
                    }

                    assessmentHistoryAdapter.updateData(list);

                    tvDelete.setText("确认删除(" + selected.size() + ")");
                }

            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete runs first, then the selection is cleared, then the list is reloaded.
                // The reloaded rows get their check marks hidden and the screen leaves edit mode.
                AssessmentDao.getInstance(context).deleteAssessment(selected, mRespLogin.getUserId());
                selected.clear();
                list = AssessmentDao.getInstance(context).getAssessmentList(mRespLogin.getUserId());
                for (Assessment assessment : list) {
                    assessment.setIsShowSelect(false);
                }
                rlBottom.setVisibility(View.GONE);
                mCommonTitle.setTextSettings("编辑");
                isEditer = false;
                assessmentHistoryAdapter.updateData(list);

                // This repeats initData's empty check, because the delete may have removed the
                // last row.
                if (list != null && list.size() <= 0) {
                    listViewEmptyUtils.setEmptyTextAndImage("暂无查询历史记录", R.mipmap.icon_nohistory);
                    listViewEmptyUtils.getEmptyView().setPadding(0, DensityUtil.dip2px(context, 120), 0, 0);
                    mCommonTitle.setVisibilitySettings(false);
                } else {
                    mCommonTitle.setVisibilitySettings(true);
                }
            }
        });

    }

    /**
     * Toggles edit mode when the title's settings button is tapped. Entering shows the bottom bar
     * and the check marks; leaving hides them. Neither branch clears selected or the row flags, so
     * going back into edit mode shows the same count.
     */
    @Override
    public void btnSettingsOnClick() {
        if (isEditer) {
            for (Assessment assessment : list) {
                assessment.setIsShowSelect(false);
            }
            assessmentHistoryAdapter.updateData(list);
            rlBottom.setVisibility(View.GONE);
            mCommonTitle.setTextSettings("编辑");

        } else {
            rlBottom.setVisibility(View.VISIBLE);
            for (Assessment assessment : list) {
                assessment.setIsShowSelect(true);
            }
            assessmentHistoryAdapter.updateData(list);
            mCommonTitle.setTextSettings("取消");
        }

        tvDelete.setText("确认删除(" + selected.size() + ")");

        // The flag is flipped last so that both branches above read the old mode.
        isEditer = !isEditer;
    }


    /**
     * Gate for the checkbox listener. It is true except while the row tap handler calls
     * setChecked.
     */
    private boolean ischeck = true;
    /**
     * Keys of the rows marked for deletion, passed as-is to deleteAssessment.
     */
    private List<String> selected = new ArrayList<>();

    /**
     * Removes only the first matching key. The break stops the for-each right after remove, which
     * avoids a ConcurrentModificationException on the next step. Null or empty keys are ignored.
     */
    private void removeSeletected(String key) {
        if (!StringUtils.isNullOrEmpty(key)) {
            for (String temp : selected) {
                if (key.equals(temp)) {
                    selected.remove(temp);
                    break;
                }
            }
        }

    }

    /**
     * No duplicate check here. Null or empty keys are skipped, so such a row can be flagged
     * without being counted.
     */
    private void addSeletected(String key) {
        if (!StringUtils.isNullOrEmpty(key)) {
            selected.add(key);
        }
    }

    /**
     * Clearing first stops keys from being added twice. For example, with 2 of 5 rows selected,
     * the list drops to 0 keys and then all 5 are added.
     */
    private void addAllSeletected() {
        removeAllSeletected();

        for (Assessment assessment : list) {
            if (!assessment.isSelect()) {
                assessment.setIsSelect(true);
                addSeletected(assessment.getKey());
            }
        }

    }

    /**
     * Unflags each selected row. The final clear also drops keys whose rows were not flagged.
     */
    private void removeAllSeletected() {
        for (Assessment assessment : list) {
            if (assessment.isSelect()) {
                assessment.setIsSelect(false);
                removeSeletected(assessment.getKey());
            }
        }
        selected.clear();
    }


}
