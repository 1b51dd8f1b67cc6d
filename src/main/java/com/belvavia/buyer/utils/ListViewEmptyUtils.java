/*
 * Builds an image-plus-text placeholder in code and inserts it, hidden, into the list's parent
 * right after the list. setEmptyTextAndImage fills the placeholder and registers it as the list's
 * empty view. From then on the ListView itself switches visibility between the list and the
 * placeholder as its adapter's data changes.
 */
package com.belvavia.buyer.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 列表的空页面：一张图片加一行文字，放在列表所在的布局里，列表没有数据时代替列表显示。
 */
public class ListViewEmptyUtils {
    private final ListView listView;
    private final LinearLayout emptyView;
    private final ImageView ivEmpty;
    private final TextView tvEmpty;

    public ListViewEmptyUtils(Context context, ListView listView) {
        this.listView = listView;
        emptyView = new LinearLayout(context);
        emptyView.setOrientation(LinearLayout.VERTICAL);
        emptyView.setGravity(Gravity.CENTER_HORIZONTAL);
        // Starts GONE so that nothing shows until setEmptyTextAndImage registers it.
        emptyView.setVisibility(View.GONE);

        ivEmpty = new ImageView(context);
        emptyView.addView(ivEmpty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        tvEmpty = new TextView(context);
        tvEmpty.setGravity(Gravity.CENTER);
        tvEmpty.setTextColor(Color.GRAY);
        // 12dp is converted to pixels; for example, at density 2.75 this gives 12 × 2.75 + 0.5 =
        // 33.5, which becomes 33.
        int pad = DensityUtil.dip2px(context, 12);
        tvEmpty.setPadding(pad, pad, pad, pad);
        emptyView.addView(tvEmpty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // If the list isn't inside a ViewGroup yet, the placeholder is never added to any layout,
        // and setEmptyView will then toggle a view that isn't displayed.
        if (listView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) listView.getParent();
            // Index plus one places the placeholder right after the list in the parent's child
            // order.
            parent.addView(emptyView, parent.indexOfChild(listView) + 1,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * 空页面本身，可设置点击重新加载、内边距等。
     */
    public View getEmptyView() {
        return emptyView;
    }

    /**
     * 设置空页面的文字和图片；此后列表没有数据时显示空页面。
     */
    public void setEmptyTextAndImage(String text, int imageResId) {
        tvEmpty.setText(text);
        ivEmpty.setImageResource(imageResId);
        // Can be called again to change the text and image; registering the same empty view again
        // has no further effect.
        listView.setEmptyView(emptyView);
    }
}
