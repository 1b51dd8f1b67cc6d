/*
 * Binds MyBankCardListFragment's two views. bind looks up the pull-to-refresh list and the
 * card-count label by id in the given source, casts each one and stores it in the target's field.
 * unbind sets both fields back to null so the target no longer holds the views.
 */
package com.belvavia.buyer.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvavia.buyer.R;

public class MyBankCardListFragment$$ViewBinder<T extends MyBankCardListFragment>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // 下拉刷新ListView
        View view1 = (View) finder.findRequiredView(source, R.id.mLvCard,
                "field 'mListView'");
        target.mListView = (PullToRefreshListView) finder.castView(view1,
                R.id.mLvCard, "field 'mListView'");

        // 显示总数
        View view2 = (View) finder.findRequiredView(source, R.id.mTvCardNum,
                "field 'mTvCardNum'");
        target.mTvCardNum = (TextView) finder.castView(view2, R.id.mTvCardNum,
                "field 'mTvCardNum'");
    }

    @Override
    public void unbind(T target) {
        target.mListView = null;
        target.mTvCardNum = null;
    }

}
