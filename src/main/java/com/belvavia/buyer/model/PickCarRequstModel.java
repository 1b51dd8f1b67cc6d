/*
 * Holds the query for one page of a car listing: a round id, paging values, the id of the last
 * auction already fetched, and six lists of integer filter codes. Each value is stored and
 * returned as is; nothing here checks that page and size are positive or that the lists are
 * non-empty.
 */
package com.belvavia.buyer.model;

import java.util.List;

public class PickCarRequstModel {

    /**
     * roundId : string	场次id
     * locationSearch : [int]	地点筛选条件
     * serialSearch : [int] 系列筛选条件
     * moneySearch : [int] 价格筛选条件
     * yearSearch : [int] 年限筛选条件
     * typeSearch : [int] 车型筛选条件
     * sourceSearch : [int]来源筛选条件
     * currentPage : int	页号
     * pageSize : int	每页条数
     * lastAuctionId : string 上次获取到的最后数据的Id
     */

    private String roundId;
    /**
     * currentPage and pageSize default to 0 when unset; nothing here turns a page number into an
     * offset.
     */
    private int currentPage;
    private int pageSize;
    /**
     * Kept alongside currentPage, so a caller can give both a page number and the last id seen;
     * this class does not choose between them.
     */
    private String lastAuctionId;
    /**
     * Each filter list is null until set and is kept by reference, so changing a list after
     * passing it to a setter also changes this request.
     */
    private List<Integer> locationSearch;
    private List<Integer> serialSearch;
    private List<Integer> moneySearch;
    private List<Integer> yearSearch;
    private List<Integer> typeSearch;
    private List<Integer> sourceSearch;

    public String getRoundId() {
        return roundId;
    }

    public void setRoundId(String roundId) {
        this.roundId = roundId;
    }

    public List<Integer> getLocationSearch() {
        return locationSearch;
    }

    public void setLocationSearch(List<Integer> locationSearch) {
        this.locationSearch = locationSearch;
    }

    public List<Integer> getSerialSearch() {
        return serialSearch;
    }

    public void setSerialSearch(List<Integer> serialSearch) {
        this.serialSearch = serialSearch;
    }

    public List<Integer> getMoneySearch() {
        return moneySearch;
    }

    public void setMoneySearch(List<Integer> moneySearch) {
        this.moneySearch = moneySearch;
    }

    public List<Integer> getYearSearch() {
        return yearSearch;
    }

    public void setYearSearch(List<Integer> yearSearch) {
        this.yearSearch = yearSearch;
    }

    public List<Integer> getTypeSearch() {
        return typeSearch;
    }

    public void setTypeSearch(List<Integer> typeSearch) {
        this.typeSearch = typeSearch;
    }

    public List<Integer> getSourceSearch() {
        return sourceSearch;
    }

    public void setSourceSearch(List<Integer> sourceSearch) {
        this.sourceSearch = sourceSearch;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getLastAuctionId() {
        return lastAuctionId;
    }

    public void setLastAuctionId(String lastAuctionId) {
        this.lastAuctionId = lastAuctionId;
    }
}
