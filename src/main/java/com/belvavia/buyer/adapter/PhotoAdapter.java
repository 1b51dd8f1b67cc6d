/*
 * Lists the reasons an uploaded photo was rejected in a RecyclerView, one numbered line per
 * string, with the list kept by reference.
 */
package com.belvavia.buyer.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvavia.buyer.R;

import java.util.List;

/**
 * 认证图片被驳回的原因列表，每行一条原因。
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {

    private List<String> mList;

    public PhotoAdapter(List<String> list) {
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's context and attachToRoot false, leaving it to the
        // RecyclerView to add the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_reason, parent, false);
        return new ViewHolder(view);
    }

    /**
     * For example, position 2 holding the text "blurry" shows "3.blurry".
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reasons are numbered from 1.
        holder.tvReason.setText((position + 1) + "." + mList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvReason;

        ViewHolder(View itemView) {
            super(itemView);
            tvReason = (TextView) itemView.findViewById(R.id.tv_reason);
        }
    }
}
