/*
 * Binds deposit records to a RecyclerView, inflating every row from one layout and wrapping it in
 * a TypeOneHolder that fills the row itself. Rows read the shared list at bind time, so items the
 * owner appends show only once refreshList has run.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvavia.buyer.R;
import com.belvavia.buyer.adapter.holder.TypeAbstractViewHolder;
import com.belvavia.buyer.adapter.holder.TypeOneHolder;
import com.belvavia.buyer.model.MyDirectCashModel;

import java.util.List;

/**
 * 直拍押金记录列表
 * <p/>
 * The list is kept by reference. The owner appends to it and calls refreshList.
 */
public class DirectCashListAdapter extends RecyclerView.Adapter<TypeAbstractViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Held by reference and never copied; a null list gives zero rows through getItemCount.
     */
    private List<MyDirectCashModel.RecordsBean> mList;

    public DirectCashListAdapter(Context context, List<MyDirectCashModel.RecordsBean> list) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mList = list;
    }

    @Override
    public TypeAbstractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView adds the row itself, while the
        // parent still supplies the layout parameters.
        View view = mInflater.inflate(R.layout.item_direct_cash, parent, false);
        return new TypeOneHolder(mContext, view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(TypeAbstractViewHolder holder, int position) {
        // The holder gets the record along with its position and the count from getItemCount at
        // this moment.
        holder.bindHolder(mList.get(position), position, getItemCount());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Redraws every row after the list changed.
     */
    public void refreshList() {
        // Rebinds every visible row without item animations, since the adapter cannot tell which
        // entries the owner added.
        notifyDataSetChanged();
    }
}
