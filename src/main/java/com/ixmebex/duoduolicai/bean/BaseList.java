/*
 * Generic page holder reused by the list calls and extended by MoneyTypeList, which adds a sum.
 */
package com.ixmebex.duoduolicai.bean;

import java.util.List;

/**
 * A page of items: {pageList, total, pageNum, pageSize}.
 */
public class BaseList<T> {
    private List<T> pageList;
    private int total;
    private int pageNum;
    private int pageSize;

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this page; it is
     * null if never set.
     */
    public List<T> getPageList() {
        return pageList;
    }

    public void setPageList(List<T> pageList) {
        this.pageList = pageList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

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
}
