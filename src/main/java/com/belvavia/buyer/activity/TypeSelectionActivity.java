/*
 * Shows the card types passed in under Config.CARD_TYPE as a list and returns the one the user
 * taps to the calling activity. initData loads the list into the adapter, and the click listener
 * indexes that same list by position, so the two stay aligned.
 */
package com.belvavia.buyer.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.adapter.CardTypeAdapter;
import com.belvavia.buyer.model.RespBankInfo;

import java.util.ArrayList;

/**
 * 卡类型选择界面
 */
public class TypeSelectionActivity extends BuyerActivity {
    ArrayList<RespBankInfo> list;
    @Bind(R.id.mLvType)
    ListView mLvType;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_type_selection;
    }

    @Override
    protected void initView() {
        super.initView();
        mCommonTitle.setTitle("卡类型选择");
    }

    @Override
    protected void initData() {
        super.initData();
        // The extras must carry a serializable ArrayList under Config.CARD_TYPE; the unchecked
        // cast relies on that type.
        list = (ArrayList<RespBankInfo>) getIntent().getExtras().getSerializable(Config.CARD_TYPE);
        mLvType.setAdapter(new CardTypeAdapter(this,list));
    }

    @Override
    protected void initListener() {
        super.initListener();

        mLvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                RespBankInfo info= list.get(position);
                // The chosen item is added under "car_info" to this activity's own launch intent,
                // which is then handed back with result code 0.
                TypeSelectionActivity.this.getIntent().putExtra("car_info",info);
                TypeSelectionActivity.this.setResult(0,TypeSelectionActivity.this.getIntent());
                TypeSelectionActivity.this.finish();
            }
        });
    }


}
