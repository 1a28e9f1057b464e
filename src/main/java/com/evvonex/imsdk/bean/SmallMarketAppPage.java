/*
 * Holds one page of app market results: page number and size, a total count, a page total and that
 * page's apps. All values are stored as set, with no checks.
 */
package com.evvonex.imsdk.bean;

import java.util.List;

/**
 * 应用市场分页结果
 */
public class SmallMarketAppPage {

    private int pageNum;// 页码
    private int pageSize;// 每页数量
    /**
     * This is the total across all pages, not the size of appList; nothing here ties it to
     * totalPage or pageSize.
     */
    private int count;// 总数
    private int totalPage;// 总页数
    /**
     * Stores the list reference as passed; it is null until setAppList runs.
     */
    private List<SmallMarketAppInfo> appList;// 应用列表

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<SmallMarketAppInfo> getAppList() {
        return appList;
    }

    public void setAppList(List<SmallMarketAppInfo> appList) {
        this.appList = appList;
    }

    @Override
    public String toString() {
        // appList prints through the list's own toString, or as "null" when unset.
        return "SmallMarketAppPage{" +
                "pageNum=" + pageNum +
                ", pageSize=" + pageSize +
                ", count=" + count +
                ", totalPage=" + totalPage +
                ", appList=" + appList +
                '}';
    }

    public SmallMarketAppPage() {
    }
}
