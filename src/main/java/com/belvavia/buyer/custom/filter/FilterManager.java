/*
 * Singleton front for the vehicle filter UI. It owns three popup windows (brand/series, vehicle
 * conditions and area), feeds them data and handlers, and reads and writes the selections held by
 * the FilterConfig singleton. For conditions, areas and auctions, one set of getters returns an
 * unconfirmed set, which the is...Checked methods consult. Another set returns a confirmed set,
 * which the query-string builders, counts and hasFilters read. confirmCondition and confirmArea
 * hand the confirm step to FilterConfig. getInstace keeps the latest Context in a static field,
 * and passing a different Context wipes all selections and rebuilds the popups.
 */
package com.belvavia.buyer.custom.filter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.base.utils.StringUtils;
import com.belvavia.buyer.activity.AuctionHallActivity;
import com.belvavia.buyer.model.AuctionListItem;
import com.belvavia.buyer.model.FilterAreaListModel;
import com.belvavia.buyer.model.FilterBrandItem;
import com.belvavia.buyer.model.FilterBrandResponseItem;
import com.belvavia.buyer.model.FilterLocationModel;
import com.belvavia.buyer.model.FilterSeriesModel;

import java.util.ArrayList;
import java.util.List;

public class FilterManager {
    /**
     * Category keys accepted by getConditionFilterSelected and getConditionSearch; any other value
     * makes getConditionFilterSelected return null.
     */
    public static final int FILTER_AGE = 100200;
    public static final int FILTER_FROM = 100400;
    public static final int FILTER_PRICE = 100100;
    public static final int FILTER_TYPE = 100300;

    /**
     * Context the popups are built with. It is static, so every caller of getInstace shares it,
     * and it is replaced whenever a different Context is passed in.
     */
    private static Context mContext;

    private static FilterManager instance;
    /**
     * The first call only stores the Context. A later call with a different Context stores it and
     * runs resetAll, which clears all selections and recreates the three popups for the new
     * Context; the nested getInstace call sees a matching Context and does not reset again. The
     * instance is created once, under a class lock with a double null check. Example: calls from
     * screen A and then screen B reset state on the B call, while repeated calls from B change
     * nothing.
     */
    public static FilterManager getInstace(Context context) {
        if(mContext == null) {
            mContext = context;
        }
        if(mContext != null && mContext != context) {
            mContext = context;
            getInstace(mContext).resetAll();
        }
        if (instance == null) {
            synchronized (FilterManager.class) {
                if (instance == null) {
                    instance = new FilterManager();
                }
            }
        }
        return instance;
    }

    private FilterManager() {
    }

    FilterBrandPopupWindow mFilterBrandPopupWindow;

    /**
     * Indexed brand list and hot-brand list built by responseBrand. Both are null until then and
     * again after resetAll, and are handed to the brand popup as they are on each show.
     */
    List<FilterBrandItem> filterBrandItemList;
    List<FilterBrandItem> filterHotBrandItemList;
    FilterConditionPopupWindow mFilterConditionPopupWindow;
    private FilterAreaPopupWindow mFilterAreaPopupWindow;

    /*
     * 重置所有参数
     */
    public void resetAll(){
        // Clears the brand/series choice and the condition, area and auction selections in
        // FilterConfig, then drops the confirmed-condition snapshot and both brand lists.
        FilterConfig.getInstance().resetBrandItem();
        FilterConfig.getInstance().resetConditionInfoSparseArray();
        FilterConfig.getInstance().resetAreaSparseArray();
        FilterConfig.getInstance().resetAuctionsSparseArray();
        confirmedConditionIntArray = null;

        filterBrandItemList = null;
        filterHotBrandItemList = null;

        // New popup objects replace the old ones, so lists and refresh handlers set on the
        // previous popups are not carried over and must be set again.
        mFilterBrandPopupWindow = new FilterBrandPopupWindow(mContext);
        mFilterConditionPopupWindow = new FilterConditionPopupWindow(mContext);
        mFilterAreaPopupWindow = new FilterAreaPopupWindow(mContext);
    }
    /*
   * ****************************************************************************************
   * 品牌
   * ****************************************************************************************
   */
    public void responseBrand(List<FilterBrandResponseItem> filterBrandResponseItem) {
        // Both lists are replaced on every call, so a null or empty response leaves them empty
        // rather than null. A group is used only if it has a non-empty index and at least one
        // brand. Groups indexed exactly "Hot" feed the hot list unchanged. Every other group has
        // its index copied onto its first brand and is then appended. Example: group "A" with two
        // brands and group "Hot" with three give a main list of two brands, the first marked "A",
        // and a hot list of three.
        filterBrandItemList = new ArrayList<FilterBrandItem>();
        filterHotBrandItemList = new ArrayList<FilterBrandItem>();

        if(filterBrandResponseItem != null && filterBrandResponseItem.size() > 0) {
            int count = filterBrandResponseItem.size();
            for(int i=0;i<count;i++) {
                if(filterBrandResponseItem.get(i).getBrandArray() != null && filterBrandResponseItem.get(i).getBrandArray().size() > 0 && !StringUtils.isNullOrEmpty(filterBrandResponseItem.get(i).getIndex())) {
                    if(!filterBrandResponseItem.get(i).getIndex().equals("Hot")) {
                        filterBrandResponseItem.get(i).getBrandArray().get(0).setIndex(filterBrandResponseItem.get(i).getIndex());
                        filterBrandItemList.addAll(filterBrandResponseItem.get(i).getBrandArray());
                    }else {
                        filterHotBrandItemList.addAll(filterBrandResponseItem.get(i).getBrandArray());
                    }
                }
            }
        }
        // Pushes the new lists into the brand popup if one exists; otherwise showBrandFilter
        // passes them in on the next show.
        updateBrandFilter(filterBrandItemList);
        setHotBrands(filterHotBrandItemList);
    }

    //品牌车系
    public void setFilterBrandSeries(FilterSeriesModel filterSeriesModel){
        // Stores the chosen brand/series in FilterConfig; getBrandParamString and hasFilters read
        // it back through getFilterBrandSeries.
        FilterConfig.getInstance().setBrandItem(filterSeriesModel);
    }

    public FilterSeriesModel getFilterBrandSeries() {
        return FilterConfig.getInstance().getFilterSeriesItem();
    }
    /**
     * 品牌车系选择框
     */
    public void showBrandFilter(View view, FilterBrandView.IFilterBrandHandler callback) {
        // The popup is created lazily at full-screen size only when none exists. The lists and
        // callback are set on every show, so the latest responseBrand data and handler apply.
        // initSelect runs after showAsDropDown.
        if(mFilterBrandPopupWindow == null) {
            mFilterBrandPopupWindow = new FilterBrandPopupWindow(mContext);
            mFilterBrandPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mFilterBrandPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }

        mFilterBrandPopupWindow.setList(filterBrandItemList);
        mFilterBrandPopupWindow.setHotBrands(filterHotBrandItemList);
        mFilterBrandPopupWindow.setCallback(callback);
        mFilterBrandPopupWindow.showAsDropDown(view);
        mFilterBrandPopupWindow.initSelect();
    }
    // Brand Refresh handler;
    public void setBrandRefreshHandler(FilterBrandPopupWindow.IFilterBrandRefreshHandler iFilterBrandRefreshHandler) {
        // Has no effect while no brand popup exists, so call it after showBrandFilter or resetAll
        // has created one.
        if (mFilterBrandPopupWindow != null) {
            mFilterBrandPopupWindow.setIFilterBrandRefreshHandler(iFilterBrandRefreshHandler);
        }
    }
    /**
     * 品牌车系选择框 hide
     */
    public void dismissBrandFilter() {
        if (mFilterBrandPopupWindow != null && mFilterBrandPopupWindow.isShowing()) {
            mFilterBrandPopupWindow.dismiss();
        }
    }
    public void updateBrandFilter(List<FilterBrandItem> filterBrandItemArrayList){
        if(mFilterBrandPopupWindow != null) {
            mFilterBrandPopupWindow.setList(filterBrandItemArrayList);
        }
    }
    public void setHotBrands(List<FilterBrandItem> filterBrandItemArrayList){
        if(mFilterBrandPopupWindow != null) {
            mFilterBrandPopupWindow.setHotBrands(filterBrandItemArrayList);
        }
    }
    private boolean isFilterBrandShowing() {
        return mFilterBrandPopupWindow != null && mFilterBrandPopupWindow.isShowing();
    }


    /*
     * ***************************************************************
     * 条件筛选
     * ***************************************************************
     */
    ArrayList<Integer> confirmedConditionIntArray;
    //车辆筛选
    public boolean isConditionSelected(int tag) {
        // Answers from the snapshot taken by confirmCondition, not from FilterConfig, so it
        // reflects only the state at the last confirm. A null snapshot (before any confirm or
        // after resetAll) gives false.
        if(confirmedConditionIntArray == null || confirmedConditionIntArray.size() == 0) {
            return false;
        }else if(confirmedConditionIntArray.contains(tag)) {
            return true;
        }
        return false;
    }

    public int getFilterConditionCount(){
        // Adds the sizes of the four confirmed condition sets and the confirmed auction set; the
        // size checks do not change the sum. Example: two prices, one age and three auctions give
        // 6. Area and brand choices are not counted.
        int i = 0;
        if(getConditionFilterSelected(FILTER_PRICE).size()>0){
            i+=getConditionFilterSelected(FILTER_PRICE).size();
        }
        if(getConditionFilterSelected(FILTER_AGE).size()>0){
            i+=getConditionFilterSelected(FILTER_AGE).size();
        }
        if(getConditionFilterSelected(FILTER_TYPE).size()>0){
            i+=getConditionFilterSelected(FILTER_TYPE).size();
        }
        if(getConditionFilterSelected(FILTER_FROM).size()>0){
            i+=getConditionFilterSelected(FILTER_FROM).size();
        }
        if(getAuctionsFilter().size()>0){
            i+=getAuctionsFilter().size();
        }
        return i;
    }


    private boolean isFilterConditionPopupWindowShowing() {
        return mFilterConditionPopupWindow != null && mFilterConditionPopupWindow.isShowing();
    }
    /**
     * 车辆条件筛选 close
     */
    public void dismissFilterConditionPopupWindow() {
        if (isFilterConditionPopupWindowShowing()) {
            mFilterConditionPopupWindow.dismiss();
        }
    }
    public void setAuctionList(List<AuctionListItem> auctionList) {
        // Ignored while the condition popup has not been created.
        if (mFilterConditionPopupWindow != null) {
            mFilterConditionPopupWindow.setAuctionList(auctionList);
        }
    }

    /**
     * 记录车辆条件选中状态
     */
    public void putConditionFilter(int tag, boolean isChecked) {
        // The same tag and state are handed to all four category setters (price, age, type and
        // from) in turn.
        FilterConfig.getInstance().putConditionInfoPrice(tag, isChecked);
        FilterConfig.getInstance().putConditionInfoAge(tag, isChecked);
        FilterConfig.getInstance().putConditionInfoType(tag, isChecked);
        FilterConfig.getInstance().putConditionInfoFrom(tag, isChecked);
    }
    public void showConditionFilter(View view, IFilterConditionHandler iFilterConditionHandler) {
        // The car-from section is hidden with INVISIBLE, which keeps its space, only when the
        // stored Context's class is exactly AuctionHallActivity; subclasses and other screens show
        // it.
        if(mFilterConditionPopupWindow == null) {
            mFilterConditionPopupWindow = new FilterConditionPopupWindow(mContext);
            mFilterConditionPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mFilterConditionPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if(mContext.getClass() == AuctionHallActivity.class) {
            mFilterConditionPopupWindow.setCarFromVisibility(View.INVISIBLE);
        }else {
            mFilterConditionPopupWindow.setCarFromVisibility(View.VISIBLE);
        }

        // The handler is set and initCheck runs before showPopupWindow, so check states are
        // applied before the popup appears.
        mFilterConditionPopupWindow.setFilterConditionHandler(iFilterConditionHandler);
        mFilterConditionPopupWindow.initCheck();

        mFilterConditionPopupWindow.showPopupWindow(view);
    }

    //下面为筛选相关 - 地区
    public void confirmArea(){
        FilterConfig.getInstance().confirmArea();
    }
    public void putOriginalArea(List<FilterAreaListModel> filterAreaListModelList){
        FilterConfig.getInstance().putOriginalArea(filterAreaListModelList);
    }
    /**
     * Looks up the location id as a key in the unconfirmed area set. indexOfKey returns a negative
     * value when the key is absent, and a null or empty set gives false.
     */
    public boolean isAreaChecked(int locationId) {
        if(getUnconfirmedFilter() == null || getUnconfirmedFilter().size() == 0) {
            return false;
        }else {
            return getUnconfirmedFilter().indexOfKey(locationId)>-1;
        }
    }
    /**
     * Every show stores the given list as the original area list in FilterConfig and loads it into
     * the popup before showing it.
     */
    public void showAreaFilter(View view, List<FilterAreaListModel> filterAreaListModelList,FilterAreaView.IFilterAreaHandler iFilterAreaHandler) {
        if(mFilterAreaPopupWindow == null) {
            mFilterAreaPopupWindow = new FilterAreaPopupWindow(mContext);
            mFilterAreaPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mFilterAreaPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        mFilterAreaPopupWindow.setIFilterAreaHandler(iFilterAreaHandler);

        updateAreaFilterList(filterAreaListModelList);

        mFilterAreaPopupWindow.showAsDropDown(view);
    }
    private void updateAreaFilterList(List<FilterAreaListModel> filterAreaListModelList) {
        putOriginalArea(filterAreaListModelList);
        // A null list is replaced by an empty one for the popup, while FilterConfig still receives
        // the null.
        if(filterAreaListModelList == null) {
            if(mFilterAreaPopupWindow != null) {
                mFilterAreaPopupWindow.setAreaList(new ArrayList<FilterAreaListModel>());
            }
        }else if(mFilterAreaPopupWindow != null) {
            mFilterAreaPopupWindow.setAreaList(filterAreaListModelList);
        }
    }

    public SparseArray<FilterLocationModel> getAreaFilter() {
        return FilterConfig.getInstance().getConfirmedAreaSparseArraySelected();
    }
    public SparseArray<FilterLocationModel> getUnconfirmedFilter(){
        return FilterConfig.getInstance().getAreaSparseArraySelected();
    }
    public void putAreaFilter(FilterLocationModel filterLocationModel, boolean isChecked){
        // Unchecking any location first calls uncheckAll on the area popup, even for a null model.
        // The FilterConfig update happens only for a non-null model.
        if(!isChecked && mFilterAreaPopupWindow != null){
            mFilterAreaPopupWindow.uncheckAll();
        }
        if(filterLocationModel!=null){
            FilterConfig.getInstance().putArea(filterLocationModel,isChecked);
        }
    }
    public void putAllAreaFilter(List<FilterAreaListModel> filterAreaListModel){
        // Checks every location of every group through putAreaFilter, skipping null input and
        // groups without locations. Because isChecked is true, uncheckAll never runs here.
        if(filterAreaListModel !=null ){
            for(FilterAreaListModel filterAreaListModel1 : filterAreaListModel){
                if(filterAreaListModel1 .getLocations()!=null && filterAreaListModel1 .getLocations().size()>0 ){
                    for(FilterLocationModel filterLocationModel:filterAreaListModel1 .getLocations()){
                        putAreaFilter(filterLocationModel ,true);
                    }
                }
            }
        }
    }
    public void clearAllAreaFilter(){
        // Empties the set that isAreaChecked reads. getAreaFilter reads through a different
        // getter, which this does not clear.
        FilterConfig.getInstance().getAreaSparseArraySelected().clear();
    }
    // Area Refresh handler;
    public void setAreaRefreshHandler(FilterAreaPopupWindow.IFilterAreaRefreshHandler iFilterBrandRefreshHandler) {
        if (mFilterAreaPopupWindow != null) {
            mFilterAreaPopupWindow.setIFilterAreaRefreshHandler(iFilterBrandRefreshHandler);
        }
    }

    private boolean isFilterAreaPopupWindowShowing() {
        return mFilterAreaPopupWindow != null && mFilterAreaPopupWindow.isShowing();
    }
    /**
     * 地区选择 close
     */
    public void dismissFilterAreaPopupWindow() {
        if (isFilterAreaPopupWindowShowing()) {
            mFilterAreaPopupWindow.dismiss();
        }
    }

    ///------ hall -----------
    public void putAuctionFilter(AuctionListItem auctionListItem, boolean isChecked) {
        // Null items are ignored.
        if(auctionListItem!=null){
            FilterConfig.getInstance().putAuction(auctionListItem ,isChecked);
        }
    }

    /**
     * Same lookup as isAreaChecked, keyed by auction id in the unconfirmed auction set.
     */
    public boolean isAuctionChecked(int auctionId) {
        if(getUnconfirmedAuctionsFilter() == null || getUnconfirmedAuctionsFilter().size() == 0) {
            return false;
        }else {
            return getUnconfirmedAuctionsFilter().indexOfKey(auctionId)>-1;
        }
    }
    public SparseArray<AuctionListItem> getAuctionsFilter() {
        return FilterConfig.getInstance().getConfirmedAuctionsSparseArraySelected();
    }
    public SparseArray<AuctionListItem> getUnconfirmedAuctionsFilter(){
        return FilterConfig.getInstance().getAuctionSparseArraySelected();
    }
    public void initAuctions(){
        FilterConfig.getInstance().initAuctions();
    }
    /**
     * Maps a FILTER_ key to its confirmed condition set. Callers here call size() on the result,
     * so only the four FILTER_ constants may be passed.
     */
    public SparseArray<ConditionInfo> getConditionFilterSelected(int filterType){
        if(filterType == FILTER_PRICE) {
            return FilterConfig.getInstance().getConfirmedConditionInfoPriceSparseArraySelected();
        }else if(filterType == FILTER_AGE) {
            return FilterConfig.getInstance().getConfirmedConditionInfoAgeSparseArraySelected();
        }else if(filterType == FILTER_TYPE) {
            return FilterConfig.getInstance().getConfirmedConditionInfoTypeSparseArraySelected();
        }else if(filterType == FILTER_FROM) {
            return FilterConfig.getInstance().getConfirmedConditionInfoFromSparseArraySelected();
        }
        return null;
    }
    public void clearAuctionsFilter(){
        // Clears the condition selections in FilterConfig and the unconfirmed auction set.
        FilterConfig.getInstance().clearCondition();
        FilterConfig.getInstance().getAuctionSparseArraySelected().clear();
    }
    public void confirmCondition(){
        // FilterConfig confirms first, so the snapshot below copies the newly confirmed sets. The
        // list is reused and cleared rather than replaced. Keys are appended in the order price,
        // age, type, from, each in ascending key order because SparseArray keeps its keys sorted.
        FilterConfig.getInstance().confirmCondition();
        //备份筛选条件
        if(confirmedConditionIntArray==null){
            confirmedConditionIntArray=new ArrayList<>();
        }else{
            confirmedConditionIntArray.clear();
        }
        //加入已筛选
        for(int i=0;i<getConditionFilterSelected(FILTER_PRICE).size();i++){
            confirmedConditionIntArray.add(getConditionFilterSelected(FILTER_PRICE).keyAt(i));
        }
        for(int i=0;i<getConditionFilterSelected(FILTER_AGE).size();i++){
            confirmedConditionIntArray.add(getConditionFilterSelected(FILTER_AGE).keyAt(i));
        }
        for(int i=0;i<getConditionFilterSelected(FILTER_TYPE).size();i++){
            confirmedConditionIntArray.add(getConditionFilterSelected(FILTER_TYPE).keyAt(i));
        }
        for(int i=0;i<getConditionFilterSelected(FILTER_FROM).size();i++){
            confirmedConditionIntArray.add(getConditionFilterSelected(FILTER_FROM).keyAt(i));
        }
    }

    //隐藏所有PopupWindow
    public void dismissPopupWindows() {
        dismissFilterConditionPopupWindow();
        dismissBrandFilter();
        dismissFilterAreaPopupWindow();
    }
    /**
     * True if any of the three popups is on screen.
     */
    public boolean isPopupWindowShowing() {
        return isFilterConditionPopupWindowShowing() || isFilterBrandShowing() || isFilterAreaPopupWindowShowing();
    }



    public String getBrandParamString(){

        // With brand id 7 and serial id 9 this returns {"brandId":"7","searialId":"9"}. A null or
        // empty brand id gives both fields empty, which is the exact string hasFilters compares
        // against. getFilterBrandSeries must not return null.
        String brandParam = "";
        if(!StringUtils.isNullOrEmpty(getFilterBrandSeries().getBrandId())){
            brandParam = "{\"brandId\":\"" + getFilterBrandSeries().getBrandId() + "\",\"searialId\":\"" + getFilterBrandSeries().getSerialId()+ "\"}";

        }else {
            brandParam = "{\"brandId\":\"\",\"searialId\":\"\"}";
        }
        return  brandParam;
    }

    public String getAreaSearchArrayString() {
        // Joins the confirmed area ids inside parentheses in ascending order: ids 5 and 12 give
        // (5,12). With no areas it returns {}.
        String areaJsonStr = "{}";
        SparseArray<FilterLocationModel> selectedAreaArray = getAreaFilter();
        if(selectedAreaArray.size() > 0){
            StringBuilder builder = new StringBuilder();
            builder.append("(");
            int size = selectedAreaArray.size();
            for(int i=0; i<size; i++){
                if(i>0){
                    builder.append(",");
                }
                builder.append(selectedAreaArray.keyAt(i));
            }
            builder.append(")");
            areaJsonStr = builder.toString();
        }

        return areaJsonStr;
    }

    /**
     * 已选地区列表的JSON字符串
     * @return
     */
    public String getAreaSearchKeyAndValueArrayString() {
        // Serializes the confirmed location models with fastjson as a JSON array in ascending id
        // order, or returns [] when none are selected.
        String areaJsonStr = "[]";
        SparseArray<FilterLocationModel> selectedAreaArray = getAreaFilter();
        if(selectedAreaArray.size() > 0){
            List<FilterLocationModel> filterLocationModelList = new ArrayList<>();
            int size = selectedAreaArray.size();
            for(int i=0; i<size; i++){
                filterLocationModelList.add(selectedAreaArray.get(selectedAreaArray.keyAt(i)));
            }
            areaJsonStr = JSON.toJSONString(filterLocationModelList);
        }

        return areaJsonStr;
    }
    public String getAreaFilterToPramString(){
        // Quotes each confirmed area id as a string inside a JSON array: ids 5 and 12 give
        // ["5","12"]. With none selected it returns [], the empty form hasFilters checks for.
        String areaJsonStr = "[]";
        SparseArray<FilterLocationModel> selectedAreaArray = getAreaFilter();
        if(selectedAreaArray.size() > 0){
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            int size = selectedAreaArray.size();
            for(int i=0; i<size; i++){
                if(i>0){
                    builder.append(",");
                }
                builder.append("\"");
                builder.append(selectedAreaArray.keyAt(i));
                builder.append("\"");
            }
            builder.append("]");
            areaJsonStr = builder.toString();
        }

        return areaJsonStr;
    }

    /**
     * 获取选中的车辆条件Array
     * @param type
     * @return
     */
    public String getConditionSearch(int type) {
        // Each confirmed key is cut to its last two digits with %100, and the results are joined
        // inside parentheses: keys 100203 and 100205 give (3,5). With nothing selected it returns
        // {}. type must be one of the four FILTER_ constants.
        String conditionJsonStr = "{}";
        SparseArray<ConditionInfo> selectedConditionArray = getConditionFilterSelected(type);
        if(selectedConditionArray.size() > 0){
            StringBuilder jsonBuilder = new StringBuilder();
            jsonBuilder.append("(");
            int size = selectedConditionArray.size();
            for(int i=0; i<size; i++){
                if(i>0){
                    jsonBuilder.append(",");
                }
                jsonBuilder.append(selectedConditionArray.keyAt(i)%100);

            }
            jsonBuilder.append(")");
            conditionJsonStr = jsonBuilder.toString();
        }

        return conditionJsonStr;
    }
    /**
     * 获取选中的auction的字符串
     * @return
     */
    public String getAuctionString() {
        // Joins the round ids of the confirmed auctions with commas and no brackets, ordered by
        // ascending auction id key. Returns an empty string when none are selected.
        String auctionJsonStr = "";
        SparseArray<AuctionListItem> selectAuctionArray = getAuctionsFilter();
        if(selectAuctionArray.size() > 0){
            StringBuilder jsonBuilder = new StringBuilder();
            int size = selectAuctionArray.size();
            for(int i=0; i<size; i++){
                if(i>0){
                    jsonBuilder.append(",");
                }
                jsonBuilder.append(selectAuctionArray.get(selectAuctionArray.keyAt(i)).getRoundId());

            }
            auctionJsonStr = jsonBuilder.toString();
        }

        return auctionJsonStr;
    }


    /**
     * Compares each query string with its empty form: the brand, the four condition categories and
     * the quoted area list. Any difference means a filter is active. Confirmed auctions are not
     * part of this test, although getFilterConditionCount includes them.
     */
    public boolean hasFilters(){
        //筛选条件列表
        if(!StringUtils.getString(getBrandParamString()).equals("{\"brandId\":\"\",\"searialId\":\"\"}")
                || !StringUtils.getString(getConditionSearch(FILTER_PRICE)).equals("{}")
                || !StringUtils.getString(getConditionSearch(FILTER_AGE)).equals("{}")
                || !StringUtils.getString(getConditionSearch(FILTER_TYPE)).equals("{}")
                || !StringUtils.getString(getConditionSearch(FILTER_FROM)).equals("{}")
                || !StringUtils.getString(getAreaFilterToPramString()).equals("[]")) {
            return true;
        }else{
            return false;
        }
    }
}
