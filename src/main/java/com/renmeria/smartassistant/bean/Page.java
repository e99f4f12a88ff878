/*
 * Holds paging values: max, page_no, total and page_total, each with a getter and setter. The
 * two-argument constructor sets only max and page_no, leaving total and page_total at zero until
 * set. createDefult builds the standard first page.
 */
package com.renmeria.smartassistant.bean;

import java.io.Serializable;

public class Page implements Serializable {
    private static final int MAX_COUNT = 200;

    private int max;
    private int page_no;
    private int total;
    private int page_total;

    public Page() {
    }

    public Page(int max, int page_no) {
        this.max = max;
        this.page_no = page_no;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getPage_no() {
        return page_no;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPage_total() {
        return page_total;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }

    /**
     * Returns page 1 with max set to MAX_COUNT, 200, and builds a new Page on each call.
     */
    public static Page createDefult() {
        return new Page(MAX_COUNT, 1);
    }

    @Override
    public String toString() {
        return "Page{" +
                "max=" + max +
                ", page_no=" + page_no +
                ", total=" + total +
                ", page_total=" + page_total +
                '}';
    }
}
