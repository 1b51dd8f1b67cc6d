/*
 * Shows a full-width drop-down panel of filter checkboxes plus a grid of auction rounds, and keeps
 * the checkboxes in step with FilterManager. Each checkbox sits directly inside a LinearLayout
 * that is a direct child of mLlConditionFilter. Its tag is parsed as an integer condition key, and
 * every user click reports that key and the checked state to FilterManager.putConditionFilter. The
 * confirm button commits through FilterManager, notifies the registered IFilterConditionHandler
 * and dismisses; the reset button unchecks every box and clears the auction selection. initCheck
 * redraws the boxes from FilterManager's current selection, and setAuctionList rebinds the round
 * grid.
 */
package com.belvavia.buyer.custom.filter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.AuctionListItem;

import java.util.List;

public class FilterConditionPopupWindow extends PopupWindow {
    private View contentView;
    /**
     * Holds the constructor's Context cast to Activity, so passing any non-Activity context throws
     * ClassCastException at construction.
     */
    private Activity mContext;
    private LinearLayout mLlCarFromTitle,mLlCarFromContent;
    private IFilterConditionHandler mIFilterConditionHandler;
    private NonScrollableGridView mGvFilterAuctionList;
    private LinearLayout mLlAuctions;//场次
    public FilterConditionPopupWindow(Context context){
        this.mContext= (Activity)context;
        contentView=((LayoutInflater)context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.layout_condition_filter,null);
        // Width comes from the default display, so the panel spans the whole screen width; height
        // starts as MATCH_PARENT and is recomputed in showAsDropDown on API 24+.
        int screenHeight=mContext.getWindowManager().getDefaultDisplay().getHeight();
        int screenWidth=mContext.getWindowManager().getDefaultDisplay().getWidth();
        setContentView(contentView);
        setWidth(screenWidth);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        update();
        // A fully transparent ColorDrawable background lets the inflated layout supply all visible
        // styling.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        //初始化View
        initView();
    }

    /**
     * 设置车源的显示状态
     * @param visibility
     */
    public void setCarFromVisibility(int visibility){
        // Both the title row and its content row are toggled together; the fields are set by
        // initView, which the constructor always runs first.
        mLlCarFromTitle.setVisibility(visibility);
        mLlCarFromContent.setVisibility(visibility);
    }

    /**
     * 初始化View
     */
    private void initView(){
        mLlCarFromTitle=(LinearLayout)contentView.findViewById(R.id.mLlCarFromTitle);
        mLlCarFromContent=(LinearLayout)contentView.findViewById(R.id.mLlCarFromContent);
        Button reButtion=(Button)contentView.findViewById(R.id.mBtnReCondition);
        reButtion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                revertAllCheckBox();
            }
        });
        Button confirmButtion=(Button)contentView.findViewById(R.id.mBtnConfirmCondition);
        confirmButtion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: FilterManager commits first, so the handler callback sees the
                // confirmed conditions, and only then is the window dismissed.
                FilterManager.getInstace(mContext).confirmCondition();
                if (mIFilterConditionHandler!=null){
                    mIFilterConditionHandler.conditionsCallback();
                }
                dismiss();
            }
        });
        setCkeckBoxEvent();
        mGvFilterAuctionList=(NonScrollableGridView)contentView.findViewById(R.id.mGvFilterAuctionList);
        mLlAuctions=(LinearLayout)contentView.findViewById(R.id.mLlAuctions);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24+ the height is set explicitly so the panel fills only the space below the
        // anchor. Example: screen height 1920 px, anchor bottom at 300 px gives h = 1620. Older
        // versions keep the MATCH_PARENT height set in the constructor.
        if (Build.VERSION.SDK_INT >= 24) {//7.0以上
            //获得anchor的坐标值
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);

            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;//弹出框的高度
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * 条件同步到View中
     */
    public void initCheck(){
        // Call before showing so boxes reflect FilterManager's state, e.g. after the user ticked
        // boxes and closed the panel without confirming.
        ViewGroup viewGroup= (ViewGroup)contentView.findViewById(R.id.mLlConditionFilter);
        privateInitCheck(viewGroup);
    }

    private void privateInitCheck(ViewGroup viewGroup){
        // Scans only two levels: direct LinearLayout children of the container, then their direct
        // CheckBox children. Checkboxes nested deeper or with a null tag are ignored.
        for (int i=0,len=viewGroup.getChildCount();i<len;i++){
            //判断viewGroup.getChildAt(i)是否是LinearLayout
            if(viewGroup.getChildAt(i) instanceof LinearLayout){
                for (int k=0,linLen=((LinearLayout) viewGroup.getChildAt(i)).getChildCount();k<linLen;k++){
                    if (((LinearLayout) viewGroup.getChildAt(i)).getChildAt(k) instanceof CheckBox
                            && ((LinearLayout) viewGroup.getChildAt(i)).getChildAt(k).getTag()!=null){
                        // Only a mismatch changes a box. A checked box whose key FilterManager
                        // does not report as selected is unchecked, and an unchecked box whose key
                        // is selected is checked.
                        if (((CheckBox)(((LinearLayout) viewGroup.getChildAt(i)).getChildAt(k))).isChecked()){
                            if (!FilterManager.getInstace(mContext).
                                    isConditionSelected(Integer.valueOf(((LinearLayout) viewGroup.getChildAt(i)).getChildAt(k).getTag().toString())))
                            ((CheckBox)(((LinearLayout) viewGroup.getChildAt(i)).getChildAt(k))).setChecked(false);
                        }else{
                            if (FilterManager.getInstace(mContext).
                                    isConditionSelected(Integer.valueOf(((LinearLayout) viewGroup.getChildAt(i)).getChildAt(k).getTag().toString())))
                                ((CheckBox)(((LinearLayout) viewGroup.getChildAt(i)).getChildAt(k))).setChecked(true);
                        }
                    }
                }
            }
        }
    }

    public void setFilterConditionHandler(IFilterConditionHandler callbackHandler){
        mIFilterConditionHandler=callbackHandler;
    }

    /**
     * 设置CheckBox的点击事件
     */
    private void setCkeckBoxEvent(){
        ViewGroup viewGroup=(ViewGroup)contentView.findViewById(R.id.mLlConditionFilter);
        autoSetEvent(viewGroup);
    }

    /**
     * 循环设置 checkbox事件
     * @param viewGroup
     */
    private void autoSetEvent(ViewGroup viewGroup){
        // Uses the same two-level scan as privateInitCheck. The listener fires on user clicks,
        // reading the already-toggled isChecked value, and not on programmatic setChecked calls.
        for (int i=0,len=viewGroup.getChildCount();i<len;i++){
            //判断viewGroup.getChildAt(i)是否是LinearLayout
            if(viewGroup.getChildAt(i) instanceof LinearLayout){
                for (int k=0,linLen=((LinearLayout) viewGroup.getChildAt(i)).getChildCount();k<linLen;k++){
                    if (((LinearLayout) viewGroup.getChildAt(i)).getChildAt(k) instanceof CheckBox){
                        ((LinearLayout) viewGroup.getChildAt(i)).getChildAt(k).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (v instanceof CheckBox){
                                    // The tag's string form must be an integer condition key, or
                                    // Integer.valueOf throws NumberFormatException.
                                    FilterManager.getInstace(mContext).
                                            putConditionFilter(Integer.valueOf(v.getTag().toString()),((CheckBox)v).isChecked());

                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Clears the checkbox views, then the auction-round selection in FilterManager, then refreshes
     * the grid so round items redraw with the cleared state.
     */
    private void revertAllCheckBox(){
        ViewGroup viewGroup=(ViewGroup)contentView.findViewById(R.id.mLlConditionFilter);
        autoSetCheck(viewGroup);
        FilterManager.getInstace(mContext).clearAuctionsFilter();
        if (mAuctionListAdapter!=null){
            mAuctionListAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 循环将 checkbox置为未选择
     * @param viewGroup
     */
    private void autoSetCheck(ViewGroup viewGroup){
        for (int i=0,len=viewGroup.getChildCount();i<len;i++){
            //判断viewGroup.getChildAt(i)是否是LinearLayout
            if(viewGroup.getChildAt(i) instanceof LinearLayout){
                for (int k=0,linLen=((LinearLayout) viewGroup.getChildAt(i)).getChildCount();k<linLen;k++){
                    if (((LinearLayout) viewGroup.getChildAt(i)).getChildAt(k) instanceof CheckBox){
                        // setChecked does not trigger the click listeners from autoSetEvent, so
                        // this pass changes only the views.
                        if( ((CheckBox)(((LinearLayout) viewGroup.getChildAt(i)).getChildAt(k))).isChecked())
                            ((CheckBox)(((LinearLayout) viewGroup.getChildAt(i)).getChildAt(k))).setChecked(false);
                    }
                }
            }
        }
    }

    /**
     * Toggles the panel: a call while it is showing dismisses it instead of reopening it.
     */
    public void showPopupWindow(View anchorView){
        //显示窗口
        if (!this.isShowing()){
            this.showAsDropDown(anchorView);
        }else{
            this.dismiss();
        }
    }
    /**
     * Created on the first setAuctionList call and reused afterwards; it stays null until then,
     * which revertAllCheckBox checks for.
     */
    private AuctionListAdapter mAuctionListAdapter;
    /**
     * 绑定场次数据
     */
    public void setAuctionList(List<AuctionListItem> auctionListModels) {
        // Reloads FilterManager's working auction selection before binding, so the grid starts
        // from the last confirmed rounds rather than unconfirmed clicks.
        FilterManager.getInstace(mContext).initAuctions();//每次显示数据的时候初始化
        // The round section stays hidden until a list has been bound here.
        mLlAuctions.setVisibility(View.VISIBLE);
        // The first call creates and attaches the adapter; later calls only swap its list, so the
        // grid keeps the same adapter instance.
        if (mAuctionListAdapter==null){
            mAuctionListAdapter=new AuctionListAdapter(auctionListModels,mContext);
            mGvFilterAuctionList.setAdapter(mAuctionListAdapter);
        }else{
            mAuctionListAdapter.setList(auctionListModels);
        }
    }
}
