/*
 * Passes data, context, the isShow flag and source straight to BaseCarListAdapter, and only
 * chooses the standard item layout that getLayoutResId returns.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.RespCarListModel;

import java.util.List;

/**
 * 拍卖大厅的listview适配器
 */
public class CarListAdapter extends BaseCarListAdapter {

    public CarListAdapter(List<RespCarListModel> data, Context context, boolean isShow, int source) {
        super(data, context, isShow, source);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_auction_hall_list_item;
    }

}
