/*
 * Holds one page of results of element type T together with int counters. total, pageSize, pageNum
 * and transferNum are stored as given, and nothing checks that pageList holds at most pageSize
 * items or that pageNum fits within total.
 */
package com.ixmebex.duoduolicai.bean;

import java.util.List;

public class TransferList<T> {
    private int total;
    private int pageSize;
    private List<T> pageList;
    private int pageNum;
    private int transferNum;

    public int getTotal() {
        return total;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Returns the list object itself, which is null until setPageList runs.
     */
    public List<T> getPageList() {
        return pageList;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageList(List<T> pageList) {
        this.pageList = pageList;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getTransferNum() {
        return transferNum;
    }

    public void setTransferNum(int transferNum) {
        this.transferNum = transferNum;
    }
}
