/*
 * Holds one page of emoticon package results: the page position, page size, totals and the
 * packages on that page. Each value is read and written through plain getters and setters, with no
 * checks and no derived values.
 */
package com.evvonex.imsdk.bean;

import java.util.List;

/**
 * 表情包分页查询结果
 */
public class PageQueryEmoticon {

    private int pageNum;// 页码
    private int pageSize;// 每页数量
    private int totalItems;// 总数
    private int totalPage;// 总页数
    /**
     * Stores the caller's list reference as set, so later changes to that list show through
     * getItems; it stays null until setItems is called.
     */
    private List<EmoticonPackage> items;// 表情包列表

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

    public int getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<EmoticonPackage> getItems() {
        return items;
    }

    public void setItems(List<EmoticonPackage> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        // Prints items through the list's own toString, or as "null" when unset.
        return "PageQueryEmoticon{" +
                "pageNum=" + pageNum +
                ", pageSize=" + pageSize +
                ", totalItems=" + totalItems +
                ", totalPage=" + totalPage +
                ", items=" + items +
                '}';
    }

    public PageQueryEmoticon() {
    }
}
