/*
 * Lays out a member's rights in a RecyclerView, each row showing an icon and name chosen by type
 * and the number of uses left. Clicks go to an optional OnItemClickListener set by the owner,
 * which is looked up at click time. Only types 1 and 2 have an icon and a name, and any other type
 * shows both blank.
 */
package com.belvavia.buyer.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.RespMemberRightsInfo;

import java.util.List;

/**
 * 会员拥有的权益，横向列表。type 1 车主体检，type 2 送车服务。
 */
public class MemberRightsAdapter extends RecyclerView.Adapter<MemberRightsAdapter.ViewHolder> {

    /**
     * Held by reference. A null list gives zero rows.
     */
    private List<RespMemberRightsInfo.MemberRights> mList;
    private OnItemClickListener mOnItemClickListener;

    public MemberRightsAdapter(List<RespMemberRightsInfo.MemberRights> list) {
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's context, so the adapter keeps no Context of its own.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_rights, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        RespMemberRightsInfo.MemberRights rights = mList.get(position);
        if (rights.getType() == 1) {
            holder.mIvRights.setImageResource(R.mipmap.member_rights_examination);
            holder.mTvRightsName.setText("车主体检");
        } else if (rights.getType() == 2) {
            holder.mIvRights.setImageResource(R.mipmap.member_rights_send_car);
            holder.mTvRightsName.setText("送车服务");
        } else {
            // Cleared so that a recycled row that showed type 1 or 2 does not keep its icon and
            // name.
            holder.mIvRights.setImageDrawable(null);
            holder.mTvRightsName.setText("");
        }
        // For example, a count of 3 shows "剩余3次".
        holder.mTvRightsCount.setText("剩余" + rights.getCount() + "次");
        // The position is read when the click happens, so it matches the row as now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row has
                    // been removed and layout has not yet caught up, and the listener receives
                    // that value unchanged.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Can be set or cleared at any time, since each click reads the field when it happens. Passing
     * null silences clicks.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Receives the clicked row view and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvRights;
        TextView mTvRightsName;
        TextView mTvRightsCount;

        ViewHolder(View itemView) {
            super(itemView);
            mIvRights = (ImageView) itemView.findViewById(R.id.mIvRights);
            mTvRightsName = (TextView) itemView.findViewById(R.id.mTvRightsName);
            mTvRightsCount = (TextView) itemView.findViewById(R.id.mTvRightsCount);
        }
    }
}
