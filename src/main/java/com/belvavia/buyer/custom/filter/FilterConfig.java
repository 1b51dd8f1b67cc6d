/*
 * Holds the app-wide filter state as pairs of selection sets: a working set that UI clicks edit
 * and a confirmed set committed on demand. Four fixed option tables cover price, car age, vehicle
 * type and source, keyed by the 1xx–4xx codes. put* methods add or remove only keys present in the
 * matching table, and confirmCondition clones every working set into its confirmed twin, including
 * the auction rounds. Auction rounds and areas use dynamic items: initAuctions restores the
 * working rounds from the confirmed copy, and putOriginalArea prunes confirmed areas to the
 * supplied location ids before seeding the working area set.
 */
package com.belvavia.buyer.custom.filter;

import android.util.SparseArray;

import com.belvavia.buyer.model.AuctionListItem;
import com.belvavia.buyer.model.FilterAreaListModel;
import com.belvavia.buyer.model.FilterLocationModel;
import com.belvavia.buyer.model.FilterSeriesModel;

import java.util.List;

/**
 * 刷选条件(品牌 车型 的缓存)<br/>
 */
public class FilterConfig {
    /**
     * When null, getFilterSeriesItem lazily replaces it with an empty FilterSeriesModel, so
     * callers never receive null.
     */
    private FilterSeriesModel filterSeriesModel;
    private static FilterConfig instance = null;

    /**
     * Lazily creates the single shared instance; the synchronized block with a second null check
     * keeps two threads from both constructing it on first use.
     */
    public static FilterConfig getInstance() {
        if (instance == null) {
            synchronized (FilterConfig.class) {
                if (instance == null) {
                    instance = new FilterConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Unlike setBrandItem(null), this leaves the field null until the next getFilterSeriesItem
     * call creates a fresh empty model.
     */
    public void resetBrandItem() {
        this.filterSeriesModel = null;
    }

    /**
     * @param filterSeriesModel filterSeriesModel=null 表示重置了 Series 用户看车源全部车型
     */
    public void setBrandItem(FilterSeriesModel filterSeriesModel) {
        // A null argument is stored as a new empty FilterSeriesModel rather than as null.
        if (filterSeriesModel == null) {
            this.filterSeriesModel = new FilterSeriesModel();
        } else {
            this.filterSeriesModel = filterSeriesModel;
        }
    }

    public FilterSeriesModel getFilterSeriesItem() {
        if (filterSeriesModel == null) {
            filterSeriesModel = new FilterSeriesModel();
        }
        return filterSeriesModel;
    }

    /**
     * 初始化筛选条件<br/>
     * 号码规则 <br/>
     * 1xx : 价格<br/>
     * 2xx : 车龄<br/>
     * 3xx : 车辆类型<br/>
     * 4xx : 车辆来源<br/>
     */
    public void resetConditionInfoSparseArray() {
        // Clears both the confirmed and the working set for all four condition groups. Auction and
        // area selections are left alone; they have their own reset methods.
        this.getConfirmedConditionInfoPriceSparseArraySelected().clear();
        this.getConditionInfoPriceSparseArraySelected().clear();
        this.getConfirmedConditionInfoAgeSparseArraySelected().clear();
        this.getConditionInfoAgeSparseArraySelected().clear();
        this.getConfirmedConditionInfoTypeSparseArraySelected().clear();
        this.getConditionInfoTypeSparseArraySelected().clear();
        this.getConfirmedConditionInfoFromSparseArraySelected().clear();
        this.getConditionInfoFromSparseArraySelected().clear();
    }

    /**
     * 确认筛选条件
     */
    public void confirmCondition() {
        // clone() gives the confirmed set its own key/value arrays, so later clicks on the working
        // set do not alter confirmed results. The ConditionInfo objects themselves are shared.
        this.confirmedConditionInfoPriceSparseArraySelected = getConditionInfoPriceSparseArraySelected().clone();
        this.confirmedConditionInfoAgeSparseArraySelected = getConditionInfoAgeSparseArraySelected().clone();
        this.confirmedConditionInfoTypeSparseArraySelected = getConditionInfoTypeSparseArraySelected().clone();
        this.confirmedConditionInfoFromSparseArraySelected = getConditionInfoFromSparseArraySelected().clone();
        // Auction rounds are committed here too, but areas are not; they need a separate
        // confirmArea call.
        this.confirmAuctions();
    }

    /**
     * 清除临时集合中的条件数据
     */
    public void clearCondition() {
        // Only the working sets are cleared; confirmed conditions survive, so a cancelled edit can
        // be rebuilt from them.
        this.getConditionInfoPriceSparseArraySelected().clear();
        this.getConditionInfoAgeSparseArraySelected().clear();
        this.getConditionInfoTypeSparseArraySelected().clear();
        this.getConditionInfoFromSparseArraySelected().clear();
    }

    /**
     * 价格条件
     */
    private SparseArray<ConditionInfo> conditionInfoPriceSparseArray;
    /**
     * Working selection for price, edited by putConditionInfoPrice.
     */
    private SparseArray<ConditionInfo> conditionInfoPriceSparseArraySelected;
    /**
     * Last committed price selection, replaced wholesale by a clone in confirmCondition.
     */
    private SparseArray<ConditionInfo> confirmedConditionInfoPriceSparseArraySelected;

    private SparseArray<ConditionInfo> getConditionInfoPriceSparseArray() {
        if (conditionInfoPriceSparseArray == null) {
            conditionInfoPriceSparseArray = new SparseArray<>();
            // Lookups and selections use the SparseArray key (101–104 here), not the first
            // ConditionInfo constructor argument; the two differ in this table.
            conditionInfoPriceSparseArray.append(101, new ConditionInfo(100, "0-2万"));
            conditionInfoPriceSparseArray.append(102, new ConditionInfo(101, "2-5万"));
            conditionInfoPriceSparseArray.append(103, new ConditionInfo(102, "5-10万"));
            conditionInfoPriceSparseArray.append(104, new ConditionInfo(103, "10万以上"));
        }
        return conditionInfoPriceSparseArray;
    }

    private SparseArray<ConditionInfo> getConditionInfoPriceSparseArraySelected() {
        if (conditionInfoPriceSparseArraySelected == null) {
            conditionInfoPriceSparseArraySelected = new SparseArray<>();
        }
        return conditionInfoPriceSparseArraySelected;
    }

    public SparseArray<ConditionInfo> getConfirmedConditionInfoPriceSparseArraySelected() {
        if (confirmedConditionInfoPriceSparseArraySelected == null) {
            confirmedConditionInfoPriceSparseArraySelected = new SparseArray<>();
        }
        return confirmedConditionInfoPriceSparseArraySelected;
    }

    /**
     * A key absent from the price table is ignored. Example: 102 with isAdd=true adds the "2-5万"
     * entry once, a repeat call is a no-op, and isAdd=false deletes it; key 201 does nothing here.
     */
    public void putConditionInfoPrice(int key, boolean isAdd) {
        if (getConditionInfoPriceSparseArray().indexOfKey(key) >= 0) {
            if (conditionInfoPriceSparseArraySelected == null) {
                conditionInfoPriceSparseArraySelected = new SparseArray<>();
            }
            if (isAdd) {
                if (conditionInfoPriceSparseArraySelected.indexOfKey(key) < 0) {
                    // append is used here while the other groups use put; both store the key, and
                    // the preceding duplicate check keeps one entry per key either way.
                    conditionInfoPriceSparseArraySelected.append(key, getConditionInfoPriceSparseArray().get(key));
                }
            } else {
                conditionInfoPriceSparseArraySelected.delete(key);
            }
        }
    }

    /**
     * 车龄条件
     */
    private SparseArray<ConditionInfo> conditionInfoAgeSparseArray;
    private SparseArray<ConditionInfo> conditionInfoAgeSparseArraySelected;
    private SparseArray<ConditionInfo> confirmedConditionInfoAgeSparseArraySelected;

    private SparseArray<ConditionInfo> getConditionInfoAgeSparseArray() {
        if (conditionInfoAgeSparseArray == null) {
            conditionInfoAgeSparseArray = new SparseArray<>();
            conditionInfoAgeSparseArray.append(201, new ConditionInfo(200, "1年以内"));
            conditionInfoAgeSparseArray.append(202, new ConditionInfo(201, "1-3年"));
            conditionInfoAgeSparseArray.append(203, new ConditionInfo(202, "3-6年"));
            conditionInfoAgeSparseArray.append(204, new ConditionInfo(203, "6年以上"));
        }
        return conditionInfoAgeSparseArray;
    }

    private SparseArray<ConditionInfo> getConditionInfoAgeSparseArraySelected() {
        if (conditionInfoAgeSparseArraySelected == null) {
            conditionInfoAgeSparseArraySelected = new SparseArray<>();
        }
        return conditionInfoAgeSparseArraySelected;
    }

    public SparseArray<ConditionInfo> getConfirmedConditionInfoAgeSparseArraySelected() {
        if (confirmedConditionInfoAgeSparseArraySelected == null) {
            confirmedConditionInfoAgeSparseArraySelected = new SparseArray<>();
        }
        return confirmedConditionInfoAgeSparseArraySelected;
    }

    /**
     * Same rules as putConditionInfoPrice, against the age table. Example: 202 adds "1-3年", and
     * 105 is ignored because it is not an age key.
     */
    public void putConditionInfoAge(int key, boolean isAdd) {
        if (getConditionInfoAgeSparseArray().indexOfKey(key) >= 0) {
            if (conditionInfoAgeSparseArraySelected == null) {
                conditionInfoAgeSparseArraySelected = new SparseArray<>();
            }
            if (isAdd) {
                if (conditionInfoAgeSparseArraySelected.indexOfKey(key) < 0) {
                    conditionInfoAgeSparseArraySelected.put(key, getConditionInfoAgeSparseArray().get(key));
                }
            } else {
                conditionInfoAgeSparseArraySelected.delete(key);
            }
        }
    }

    /**
     * 车辆类型条件
     */
    private SparseArray<ConditionInfo> conditionInfoTypeSparseArray;
    private SparseArray<ConditionInfo> conditionInfoTypeSparseArraySelected;
    private SparseArray<ConditionInfo> confirmedConditionInfoTypeSparseArraySelected;

    private SparseArray<ConditionInfo> getConditionInfoTypeSparseArray() {
        if (conditionInfoTypeSparseArray == null) {
            conditionInfoTypeSparseArray = new SparseArray<>();
            // Keys 301–306 map to ConditionInfo first arguments 300–305, while 307 and 308 map to
            // equal values.
            conditionInfoTypeSparseArray.append(301, new ConditionInfo(300, "事故车"));
            conditionInfoTypeSparseArray.append(302, new ConditionInfo(301, "二手车"));
            conditionInfoTypeSparseArray.append(303, new ConditionInfo(302, "零配件"));
            conditionInfoTypeSparseArray.append(304, new ConditionInfo(303, "水淹车"));
            conditionInfoTypeSparseArray.append(305, new ConditionInfo(304, "拆解车"));
            conditionInfoTypeSparseArray.append(306, new ConditionInfo(305, "新车"));
            conditionInfoTypeSparseArray.append(307,new ConditionInfo(307,"公务车"));
            conditionInfoTypeSparseArray.append(308,new ConditionInfo(308,"查勘车"));
        }
        return conditionInfoTypeSparseArray;
    }



    private SparseArray<ConditionInfo> getConditionInfoTypeSparseArraySelected() {
        if (conditionInfoTypeSparseArraySelected == null) {
            conditionInfoTypeSparseArraySelected = new SparseArray<>();
        }
        return conditionInfoTypeSparseArraySelected;
    }

    public SparseArray<ConditionInfo> getConfirmedConditionInfoTypeSparseArraySelected() {
        if (confirmedConditionInfoTypeSparseArraySelected == null) {
            confirmedConditionInfoTypeSparseArraySelected = new SparseArray<>();
        }
        return confirmedConditionInfoTypeSparseArraySelected;
    }

    /**
     * Accepts only keys 301–308 from the type table; repeated adds keep a single entry and
     * removing an unselected key changes nothing.
     */
    public void putConditionInfoType(int key, boolean isAdd) {
        if (getConditionInfoTypeSparseArray().indexOfKey(key) >= 0) {
            if (conditionInfoTypeSparseArraySelected == null) {
                conditionInfoTypeSparseArraySelected = new SparseArray<>();
            }
            if (isAdd) {
                if (conditionInfoTypeSparseArraySelected.indexOfKey(key) < 0) {
                    conditionInfoTypeSparseArraySelected.put(key, getConditionInfoTypeSparseArray().get(key));
                }
            } else {
                conditionInfoTypeSparseArraySelected.delete(key);
            }
        }
    }

    /***
     * 车辆来源条件
     */
    private SparseArray<ConditionInfo> conditionInfoFromSparseArray;
    private SparseArray<ConditionInfo> conditionInfoFromSparseArraySelected;
    private SparseArray<ConditionInfo> confirmedConditionInfoFromSparseArraySelected;

    private SparseArray<ConditionInfo> getConditionInfoFromSparseArray() {
        if (conditionInfoFromSparseArray == null) {
            conditionInfoFromSparseArray = new SparseArray<>();
            conditionInfoFromSparseArray.append(401, new ConditionInfo(400, "现场车辆"));
            conditionInfoFromSparseArray.append(402, new ConditionInfo(401, "在线车辆"));
        }
        return conditionInfoFromSparseArray;
    }

    private SparseArray<ConditionInfo> getConditionInfoFromSparseArraySelected() {
        if (conditionInfoFromSparseArraySelected == null) {
            conditionInfoFromSparseArraySelected = new SparseArray<>();
        }
        return conditionInfoFromSparseArraySelected;
    }

    public SparseArray<ConditionInfo> getConfirmedConditionInfoFromSparseArraySelected() {
        if (confirmedConditionInfoFromSparseArraySelected == null) {
            confirmedConditionInfoFromSparseArraySelected = new SparseArray<>();
        }
        return confirmedConditionInfoFromSparseArraySelected;
    }

    /**
     * Only the two source keys, 401 and 402, are accepted; any other key leaves the selection
     * untouched.
     */
    public void putConditionInfoFrom(int key, boolean isAdd) {
        if (getConditionInfoFromSparseArray().indexOfKey(key) >= 0) {
            if (conditionInfoFromSparseArraySelected == null) {
                conditionInfoFromSparseArraySelected = new SparseArray<>();
            }
            if (isAdd) {
                if (conditionInfoFromSparseArraySelected.indexOfKey(key) < 0) {
                    conditionInfoFromSparseArraySelected.put(key, getConditionInfoFromSparseArray().get(key));
                }
            } else {
                conditionInfoFromSparseArraySelected.delete(key);
            }
        }
    }
    /**
     * 场次
     */
    private SparseArray<AuctionListItem> autionsSparseArray;
    /**
     * Committed rounds, set by confirmAuctions and used by initAuctions to rebuild the working
     * set.
     */
    private SparseArray<AuctionListItem> confirmedAuctionsSparseArray;

    public void resetAuctionsSparseArray(){
        autionsSparseArray = null;
        confirmedAuctionsSparseArray = null;
    }

    /**
     * The first item creates the working set. Checking an already-selected round keeps the
     * existing item, and unchecking an absent round is a no-op.
     */
    public void putAuction(AuctionListItem item,boolean isCheck){
        if (autionsSparseArray==null){
            autionsSparseArray = new SparseArray<>();
        }
      if (isCheck){
          if (autionsSparseArray.indexOfKey(Integer.valueOf(item.getRoundId()))<0){
              autionsSparseArray.put(Integer.valueOf(item.getRoundId()),item);
          }
      }else{
          autionsSparseArray.remove(Integer.valueOf(item.getRoundId()));
      }
    }

    public void confirmAuctions(){
        // If nothing was ever put since the last reset, the previous confirmed rounds are kept
        // rather than cleared.
        if (autionsSparseArray!=null){
            confirmedAuctionsSparseArray=autionsSparseArray.clone();
        }
    }

    /**
     * Discards unconfirmed round clicks: the working set becomes a copy of the confirmed rounds,
     * or stays null until a getter or putAuction recreates it empty.
     */
    public void initAuctions(){
        autionsSparseArray = null;
        if (confirmedAuctionsSparseArray!=null){
            autionsSparseArray = confirmedAuctionsSparseArray.clone();
        }
    }

    public SparseArray<AuctionListItem> getConfirmedAuctionsSparseArraySelected() {
        if (confirmedAuctionsSparseArray == null) {
            confirmedAuctionsSparseArray = new SparseArray<>();
        }
        return confirmedAuctionsSparseArray;
    }

    public SparseArray<AuctionListItem> getAuctionSparseArraySelected() {
        if (autionsSparseArray == null) {
            autionsSparseArray = new SparseArray<>();
        }
        return autionsSparseArray;
    }
    /**
     * 场次 结束===========================
     */


    /**
     * 区域
     */
    private SparseArray<FilterLocationModel> originalSparseArray;//原始数据
    private SparseArray<FilterLocationModel> areaSparseArray;
    private SparseArray<FilterLocationModel> confirmedAreaSparseArray;

    public void resetAreaSparseArray(){
        originalSparseArray =null;
        areaSparseArray = null;
        confirmedAreaSparseArray = null;
    }

    /**
     * 保存原始区域数据,然后判断一下 confirmedAreaSparseArray中 是否有不是原有数据里面的数据
     * 如果有则删除
     */
    public void  putOriginalArea(List<FilterAreaListModel>  auctionAreaModels){
        // Replaced on each call, so ids from earlier area lists do not linger.
        originalSparseArray=new SparseArray<>();
        //将原始数据保存在 originalSparseArray
        if (auctionAreaModels!=null&&auctionAreaModels.size()>0){
            for (FilterAreaListModel a:auctionAreaModels) {
                if (a.getLocations()!=null&&a.getLocations().size()>0){
                    for (FilterLocationModel l:a.getLocations()) {
                        // Location ids are collected across all areas, and a duplicate id keeps
                        // the first FilterLocationModel seen. A null or empty list leaves this set
                        // empty.
                        if (originalSparseArray.indexOfKey(Integer.valueOf(l.getLocationId()))<0){
                            originalSparseArray.append(Integer.valueOf(l.getLocationId()),l);
                        }
                    }
                }
            }
        }
        checkOtherAreaArray();
    }

    private void checkOtherAreaArray(){
        // The working area set is always rebuilt here, either empty or as a copy of the pruned
        // confirmed set.
        areaSparseArray=new SparseArray<>();
        // With no original locations, every confirmed area is dropped.
        if (originalSparseArray.size()==0){
            confirmedAreaSparseArray = new SparseArray<>();
        }else{
            if (getConfirmedAreaSparseArraySelected().size()>0){
                // Walks backwards so deleting a key does not shift the entries still to be
                // visited. Example: confirmed ids {5, 9} with original ids {5, 7} leaves confirmed
                // {5}, and the working set becomes {5}.
                for (int i=confirmedAreaSparseArray.size()-1;i>=0;i--){
                    if (confirmedAreaSparseArray.valueAt(i)!=null&&originalSparseArray.indexOfKey(confirmedAreaSparseArray.keyAt(i))<0){
                        confirmedAreaSparseArray.delete(confirmedAreaSparseArray.keyAt(i));
                    }
                }
            }
            areaSparseArray=confirmedAreaSparseArray.clone();
        }
    }

    /**
     * Mirrors putAuction for locations keyed by location id: check adds once and uncheck removes
     * if present.
     */
    public void putArea(FilterLocationModel l,boolean isCheck){
        if (areaSparseArray==null){
            areaSparseArray = new SparseArray<>();
        }
        if (isCheck){
            if (areaSparseArray.indexOfKey(Integer.valueOf(l.getLocationId()))<0){
                areaSparseArray.put(Integer.valueOf(l.getLocationId()),l);
            }
        }else{
            areaSparseArray.remove(Integer.valueOf(l.getLocationId()));
        }
    }

    /**
     * Replaces the confirmed areas with an independent copy of the working set; unlike rounds, it
     * is not triggered by confirmCondition.
     */
    public void confirmArea(){
        confirmedAreaSparseArray=areaSparseArray.clone();
    }

    /**
     * Lazily creates an empty set, so callers and checkOtherAreaArray can read it without a null
     * check.
     */
    public SparseArray<FilterLocationModel> getConfirmedAreaSparseArraySelected() {
        if (confirmedAreaSparseArray == null) {
            confirmedAreaSparseArray = new SparseArray<>();
        }
        return confirmedAreaSparseArray;
    }

    public SparseArray<FilterLocationModel> getAreaSparseArraySelected() {
        if (areaSparseArray == null) {
            areaSparseArray = new SparseArray<>();
        }
        return areaSparseArray;
    }
}
