package com.renmeria.smartassistant.bean;

import com.renmeria.smartassistant.outsideremotelib.Brands;

import java.io.Serializable;

/**
 * Brand list item: the brand name, its pinyin, its position in the brand list and the brand
 * itself, plus the cursors SearchUtil.match2 moves while matching a query. Serializable because it
 * travels inside AddRemoteByBrandBean as an Intent extra, which needs Brands to be Serializable
 * too.
 */
public class AdapterPYinItem implements Serializable, Cloneable {
    private String mName = "";
    private String mPyin = "";
    private int mPos = 0;
    private Brands brands;

    private int pinyinSearchIndex = 0;
    private int nameSearchIndex = 0;
    private int nameSearchIndex22 = 0;

    public AdapterPYinItem(String name, String pyin, int pos, Brands brands) {
        this.mName = name;
        this.mPyin = pyin;
        this.mPos = pos;
        this.brands = brands;
    }

    public String getName() {
        return mName;
    }

    public String getPyin() {
        return mPyin;
    }

    public Brands getBrands() {
        return brands;
    }

    public int getPinyinSearchIndex() {
        return pinyinSearchIndex;
    }

    public void setPinyinSearchIndex(int pinyinSearchIndex) {
        this.pinyinSearchIndex = pinyinSearchIndex;
    }

    public int getNameSearchIndex() {
        return nameSearchIndex;
    }

    public void setNameSearchIndex(int nameSearchIndex) {
        this.nameSearchIndex = nameSearchIndex;
    }

    public int getNameSearchIndex22() {
        return nameSearchIndex22;
    }

    public void setNameSearchIndex22(int nameSearchIndex22) {
        this.nameSearchIndex22 = nameSearchIndex22;
    }

    /**
     * Copies the item so a search can move its cursors without touching the original. The brand
     * is shared, since searching never changes it. The exception is printed, not thrown, and the
     * result is then null.
     */
    @Override
    public AdapterPYinItem clone() {
        AdapterPYinItem item = null;
        try {
            item = (AdapterPYinItem) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return item;
    }

    @Override
    public String toString() {
        return "AdapterPYinItem{" +
                "mName='" + mName + '\'' +
                ", mPyin='" + mPyin + '\'' +
                ", mPos=" + mPos +
                ", brands=" + brands +
                '}';
    }
}
