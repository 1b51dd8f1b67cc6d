/*
 * Load-more container around a ListView that uses a WheelFooter as both its load-more view and its
 * UI handler. When a load finishes with hasMore false, the footer is taken off the list and
 * isFooterRemoved is set. refreshFooterWhenRefresh puts the footer back through setLoadMoreView,
 * so the next round of loading can show it again. Adding and removing the footer go through
 * mListView, which only retrieveAbsListView assigns, so that method must have run before either
 * one.
 */
package com.belvavia.buyer.custom.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

/**
 * 上拉加载更多的 ListView 容器视图
 *
 */

public class UltraLoadMoreView extends UltraLoadMoreContainerBase {
    WheelFooter footer;
    /**
     * 用以判断 footer 是否已被 removeFooterView 移除
     */
    boolean isFooterRemoved;

    private ListView mListView;

    /**
     * 没有更多数据时，提示的消息
     */
    private String noticeNoMoreMessage;


    public UltraLoadMoreView(Context context) {
        super(context);
    }

    public UltraLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFooter();
    }

    private void initFooter() {
        initWheelFooter();
    }

    /**
     * 是否自动加载更多
     * @param autoLoadMore
     */
    public void  setAuto(boolean autoLoadMore) {
        this.setAutoLoadMore(autoLoadMore);
    }

    private void initWheelFooter() {
        // The footer is created once and reused, so refreshFooterWhenRefresh re-attaches the same
        // instance.
        if (footer == null) {
            footer = new WheelFooter(getContext());
        }

        // 设置 footer
        setLoadMoreView(footer);

        // 设置，不显示
        footer.setVisibility(INVISIBLE);

        // The footer is also registered for the load-more UI callbacks, besides being the view
        // that is shown.
        setLoadMoreUIHandler(footer);
    }

    /**
     * 刷新的时候，若 footer 已被移除，则重新设置一次
     */
    public void refreshFooterWhenRefresh() {
        if (isFooterRemoved) {
            setLoadMoreView(footer);
            isFooterRemoved = false;
        }
    }

    /**
     * @param view footer
     */
    @Override
    protected void addFooterView(View view) {
        mListView.addFooterView(view);
    }

    @Override
    protected void removeFooterView(View view) {
        mListView.removeFooterView(view);
    }

    @Override
    protected AbsListView retrieveAbsListView() {
        // 第一个子 view 必须是 ListView
        mListView = (ListView) getChildAt(0);
        return mListView;
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        super.loadMoreFinish(emptyResult, hasMore);
        if (!hasMore) {
            // Removal comes after super.loadMoreFinish; the flag tells refreshFooterWhenRefresh
            // that the footer must be restored.
            removeFooterView(footer);
            isFooterRemoved = true;
        }
    }

    @Override
    protected void noticeNoMore(Context context) {
        // Three cases: null shows the built-in default text, an empty string shows no toast at
        // all, and any other string is shown as given.
        if (noticeNoMoreMessage!=null) {
            if (!noticeNoMoreMessage.equals("") && noticeNoMoreMessage.length()>0) {
                Toast.makeText(context, noticeNoMoreMessage, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "没有更多车辆", Toast.LENGTH_SHORT).show();
        }
    }

    public void setNoticeNoMoreMessage(String noticeNoMoreMessage) {
        this.noticeNoMoreMessage = noticeNoMoreMessage;
    }
}
