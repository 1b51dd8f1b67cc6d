/*
 * Connects a RecommendListFragment_HuoBanPai instance to its inflated layout. bind looks up eight
 * views by id and stores each in the matching fragment field. It gives six of them, the five
 * filter labels and their container, a click listener that forwards to onViewClicked. unbind
 * clears the same eight fields, so bind must run before any of them is read.
 */
package com.belvavia.buyer.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvavia.buyer.R;

public class RecommendListFragment_HuoBanPai$$ViewBinder<T extends com.belvavia.buyer.fragment.RecommendListFragment_HuoBanPai>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each setOnClickListener call attaches to the
        // view found just before it.
        View view;
        view = finder.findRequiredView(source, R.id.lv_recommend, "field 'lvRecommend'");
        target.lvRecommend = (PullToRefreshListView) finder.castView(view, R.id.lv_recommend, "field 'lvRecommend'");
        view = finder.findRequiredView(source, R.id.tv_shai_xuan_01, "field 'tvShaiXuan01' and method 'onViewClicked'");
        target.tvShaiXuan01 = (TextView) finder.castView(view, R.id.tv_shai_xuan_01, "field 'tvShaiXuan01'");
        // ButterKnife's debouncing listener passes the tap on to doClick, holding back rapid
        // repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same method, so the fragment tells the options apart
                // only by view.getId().
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_shai_xuan_02, "field 'tvShaiXuan02' and method 'onViewClicked'");
        target.tvShaiXuan02 = (TextView) finder.castView(view, R.id.tv_shai_xuan_02, "field 'tvShaiXuan02'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_shai_xuan_03, "field 'tvShaiXuan03' and method 'onViewClicked'");
        target.tvShaiXuan03 = (TextView) finder.castView(view, R.id.tv_shai_xuan_03, "field 'tvShaiXuan03'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_shai_xuan_04, "field 'tvShaiXuan04' and method 'onViewClicked'");
        target.tvShaiXuan04 = (TextView) finder.castView(view, R.id.tv_shai_xuan_04, "field 'tvShaiXuan04'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_shai_xuan_05, "field 'tv_shai_xuan_05' and method 'onViewClicked'");
        target.tv_shai_xuan_05 = (TextView) finder.castView(view, R.id.tv_shai_xuan_05, "field 'tv_shai_xuan_05'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The container gets its own listener, so a tap on its area outside the option labels also
        // reaches onViewClicked and closes the panel there.
        view = finder.findRequiredView(source, R.id.rl_shai_xuan_parent, "field 'rlShaiXuanParent' and method 'onViewClicked'");
        target.rlShaiXuanParent = (RelativeLayout) finder.castView(view, R.id.rl_shai_xuan_parent, "field 'rlShaiXuanParent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llMenu is only looked up and stored; no listener is attached.
        view = finder.findRequiredView(source, R.id.ll_menu, "field 'llMenu'");
        target.llMenu = (LinearLayout) finder.castView(view, R.id.ll_menu, "field 'llMenu'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields leaves the fragment with no references to the destroyed view tree.
        target.lvRecommend = null;
        target.tvShaiXuan01 = null;
        target.tvShaiXuan02 = null;
        target.tvShaiXuan03 = null;
        target.tvShaiXuan04 = null;
        target.tv_shai_xuan_05 = null;
        target.rlShaiXuanParent = null;
        target.llMenu = null;
    }
}
