/*
 * Renders the user's bank cards in one of two modes chosen at construction. Row actions are
 * reported through two listener interfaces, and the adapter changes no data itself. Checkbox state
 * lives outside the views in isSelectedMap, which setList resets. getView rebinds the icon, name,
 * card type, last four digits and the mode-specific control on every call, so recycled rows show
 * the current card. The owner edits the map through getIsSelected and then calls
 * notifyDataSetChanged to redraw.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.RespMyBankCard;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 银行卡列表适配器
 * <p/>
 * isMyCard true: 我的银行卡, each row has a delete button. false: 选择支付的银行卡, each row has a
 * checkbox whose state is kept in isSelectedMap, keyed by row position 0..n-1.
 */
public class BankCardListAdapter extends BaseAdapter {

    private List<RespMyBankCard> list;
    private Context context;
    private boolean isMyCard;
    /**
     * Key i holds row i's checked state. setList fills keys 0 to size-1 with false, so a 3-card
     * list starts as {0=false, 1=false, 2=false}.
     */
    private HashMap<Integer, Boolean> isSelectedMap = new HashMap<Integer, Boolean>();
    /**
     * If this is null, a checkbox click only toggles the box on screen and isSelectedMap stays
     * unchanged.
     */
    private OnCheckBoxClicked changed;
    private OnDelCardClickedListener delListener;

    public BankCardListAdapter(List<RespMyBankCard> list, Context context, boolean isMyCard) {
        this.context = context;
        this.isMyCard = isMyCard;
        setList(list);
    }

    /**
     * Replaces the list, with null becoming an empty one. The selection is rebuilt with every row
     * unchecked.
     */
    public void setList(List<RespMyBankCard> list) {
        if (list != null) {
            this.list = list;
        } else {
            this.list = new ArrayList<RespMyBankCard>();
        }
        // Cleared before refilling so entries beyond the new size go away. For example, 5 cards
        // followed by 2 leaves only keys 0 and 1.
        isSelectedMap.clear();
        for (int i = 0; i < this.list.size(); i++) {
            isSelectedMap.put(i, false);
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.lv_bank_card, null);
            holder = new ViewHolder();
            holder.mIvBankIcon = (ImageView) convertView.findViewById(R.id.mIvBankIcon);
            holder.mTvBankName = (TextView) convertView.findViewById(R.id.mTvBankName);
            holder.mTvCardType = (TextView) convertView.findViewById(R.id.mTvCardType);
            holder.mTvCardNo = (TextView) convertView.findViewById(R.id.mTvCardNo);
            holder.mCbCheck = (CheckBox) convertView.findViewById(R.id.mCbCheck);
            holder.mTvDel = (TextView) convertView.findViewById(R.id.mTvDel);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RespMyBankCard card = list.get(position);
        // Uses the singleton configured in BaseApp, so bank icons come from its memory and disk
        // cache when present.
        ImageLoader.getInstance().displayImage(card.getIconUrl(), holder.mIvBankIcon);
        holder.mTvBankName.setText(card.getBankName());
        // The constant is compared first, so a null pay type falls to the blank case instead of
        // throwing.
        if ("CREDITCARD".equals(card.getPayType())) {
            holder.mTvCardType.setText("信用卡");
        } else if ("DEBITCARD".equals(card.getPayType())) {
            holder.mTvCardType.setText("储蓄卡");
        } else {
            holder.mTvCardType.setText("");
        }
        holder.mTvCardNo.setText("尾号" + card.getLastFourCardId());

        // Both branches set visibility and a listener on every bind, because a recycled row keeps
        // whatever its previous bind left.
        if (isMyCard) {
            holder.mCbCheck.setVisibility(View.GONE);
            holder.mTvDel.setVisibility(View.VISIBLE);
            // The listener captures this call's final position, so a recycled row reports the card
            // it shows now.
            holder.mTvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (delListener != null) {
                        delListener.onDelCardClicked(view, position);
                    }
                }
            });
        } else {
            holder.mTvDel.setVisibility(View.GONE);
            holder.mCbCheck.setVisibility(View.VISIBLE);
            // A position missing from the map, for instance after the list grew without setList,
            // reads as unchecked.
            Boolean checked = isSelectedMap.get(position);
            holder.mCbCheck.setChecked(checked != null && checked);
            // The click only reports the position. The listener owner updates isSelectedMap and
            // refreshes the list.
            holder.mCbCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (changed != null) {
                        changed.onDiscountCheckedClicked(view, position);
                    }
                }
            });
        }
        return convertView;
    }

    private static class ViewHolder {
        private ImageView mIvBankIcon;
        private TextView mTvBankName;
        private TextView mTvCardType;
        private TextView mTvCardNo;
        private CheckBox mCbCheck;
        private TextView mTvDel;
    }

    /**
     * Returns the live map, not a copy, so the caller's changes are what getView shows on the next
     * redraw.
     */
    public HashMap<Integer, Boolean> getIsSelected() {
        return isSelectedMap;
    }

    public void setOnDiscountCheckedClicked(OnCheckBoxClicked change) {
        this.changed = change;
    }

    public void setOnDelCardClickedListener(OnDelCardClickedListener listener) {
        this.delListener = listener;
    }

    /**
     * The position passed is the row index, which is the same key isSelectedMap uses.
     */
    public interface OnCheckBoxClicked {
        void onDiscountCheckedClicked(View view, int position);
    }

    /**
     * 删除银行卡按钮点击事件的回调接口
     */
    public interface OnDelCardClickedListener {
        void onDelCardClicked(View view, int position);
    }
}
