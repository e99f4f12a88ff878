/*
 * List entry pairing a display name, its pinyin string and a position with a Model, plus three int
 * search indices that callers set and read. The strings start empty and the ints at zero, so a
 * default-constructed item has no null strings but does have a null model. clone also clones the
 * Model, so changing the copy's model leaves the original's untouched.
 */
package com.renmeria.smartassistant.bean;

import com.renmeria.smartassistant.outsideremotelib.Model;

import java.io.Serializable;

public class AdapterPYinModelItem implements Serializable, Cloneable {
    private String mName = "";
    private String mPyin = "";
    private int mPos = 0;
    private Model model;

    /**
     * These search indices start at 0, and this class only stores them, never computes them.
     */
    private int pinyinSearchIndex = 0;
    private int nameSearchIndex = 0;
    private int nameSearchIndex22 = 0;

    public AdapterPYinModelItem() {
    }

    public AdapterPYinModelItem(String name, String pyin, int pos) {
        super();
        this.mName = name;
        this.mPyin = pyin;
        this.mPos = pos;

    }

    public AdapterPYinModelItem(String name, String pyin, int pos, Model model) {
        // Chains to the three-argument constructor, so name, pinyin and position are set the same
        // way in both constructors.
        this(name, pyin, pos);
        this.model = model;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getPyin() {
        return mPyin;
    }

    public void setPyin(String pyin) {
        this.mPyin = pyin;
    }

    public void setPos(int pos) {
        this.mPos = pos;
    }

    public int getPos() {
        return mPos;
    }

    public Model getModel() {
        return model;
    }

    public void setModel(Model model) {
        this.model = model;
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

    @Override
    public AdapterPYinModelItem clone() {
        // If super.clone itself fails, item stays null and null is returned.
        AdapterPYinModelItem item = null;
        try {
            item = (AdapterPYinModelItem) super.clone();
            // If Model.clone throws, including on a null model, the exception is printed. item is
            // then already a shallow copy and is returned still sharing the original model.
            item.model = model.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    @Override
    public String toString() {
        // toString leaves out nameSearchIndex and nameSearchIndex22.
        return "AdapterPYinModelItem{" +
                "mName='" + mName + '\'' +
                ", mPyin='" + mPyin + '\'' +
                ", mPos=" + mPos +
                ", model=" + model +
                ", pinyinSearchIndex=" + pinyinSearchIndex +
                '}';
    }
}
