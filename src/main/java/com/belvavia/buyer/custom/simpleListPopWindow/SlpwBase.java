/*
 * Bottom-anchored popup window holding a list whose rows come from subclass hooks, with defaults
 * used when the hooks return null. The constructor inflates the content and then runs initView and
 * initData, so the subclass overrides run before the subclass's own field initialisers. The window
 * serves as its own item callback and closes when a non-null item is picked.
 */
package com.belvavia.buyer.custom.simpleListPopWindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.belvavia.buyer.R;

import java.util.ArrayList;
import java.util.List;

public abstract class SlpwBase extends PopupWindow implements ISlpwCallback {
    private Context context;
    View contentView;
    ListView listView;
    List<? extends SlpwBaseModel> list;
    SlpwBaseAdapter adapter;

    public SlpwBase(Context mContext) {
        context = mContext;
        // With a null context nothing is inflated, and contentView, listView, list and adapter all
        // stay null.
        if (context != null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.layout_slpw, null);
            setContentView(contentView);
            initView();
            initData();
        }
    }

    protected void initView() {
        listView = (ListView) contentView.findViewById(R.id.LvSlpw);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // A translucent black background drawable is set under the full-width, wrap-height
        // content.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.view_animation);
    }

    protected void initData() {
        list = getListForAdapter();
        // getListForAdapter is called a second time for this check. A null result falls back to
        // the five-item default list.
        if (getListForAdapter() == null) {
            list = getDefaltList();
        }
        adapter = getAdapter();
        if (getAdapter() == null) {
            // When the subclass supplies no adapter, this anonymous adapter asks the subclass's
            // getCusView and getViewHolder for row views and holders, and uses this window as its
            // click callback.
            adapter = new SlpwBaseAdapter(list, context, this, listView) {
                @Override
                protected View getCustomView() {
                    return SlpwBase.this.getCusView();
                }

                @Override
                protected SlpwViewHolderBase getCustomViewHolder() {
                    return SlpwBase.this.getViewHolder();
                }
            };
        }
    }

    protected abstract List<? extends SlpwBaseModel> getListForAdapter();

    protected abstract View getCusView();

    protected abstract SlpwViewHolderBase getViewHolder();

    protected abstract SlpwBaseAdapter getAdapter();

    /**
     * 显示PopupWindow
     *
     * @param parent
     */
    public void showPopupWindow(View parent) {
        // Repeated calls toggle: a call while the window is showing dismisses it instead.
        if (!this.isShowing()) {
            this.showAtLocation(parent,
                    Gravity.BOTTOM, 0, 0);
        } else {
            this.dismiss();
        }
    }

    @Override
    public void callback(SlpwBaseModel t) {
        // A null item leaves the window open.
        if (t != null) {
            this.dismiss();
        }
    }

    protected List<SlpwBaseModel> getDefaltList(){
        // Five models with ids "1" to "5", each with a matching "item num" value.
        List<SlpwBaseModel> fLiat=new ArrayList<>();
        fLiat.add(new SlpwBaseModel("1","item num:1"));
        fLiat.add(new SlpwBaseModel("2","item num:2"));
        fLiat.add(new SlpwBaseModel("3","item num:3"));
        fLiat.add(new SlpwBaseModel("4","item num:4"));
        fLiat.add(new SlpwBaseModel("5","item num:5"));
        return fLiat;
    }

}
