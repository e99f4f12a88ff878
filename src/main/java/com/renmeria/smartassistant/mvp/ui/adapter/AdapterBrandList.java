/*
 * Supplies each brand item's display name and pinyin to PYinListAdapter, which does the grouping,
 * the letter headers and the side bar lookup.
 */
package com.renmeria.smartassistant.mvp.ui.adapter;

import android.content.Context;

import com.renmeria.smartassistant.bean.AdapterPYinItem;

import java.util.ArrayList;

/**
 * 品牌列表（已按拼音排好序）。
 */
public class AdapterBrandList extends PYinListAdapter<AdapterPYinItem> {

    public AdapterBrandList(Context context, ArrayList<AdapterPYinItem> datas) {
        super(context, datas);
    }

    @Override
    protected String nameOf(AdapterPYinItem item) {
        return item.getName();
    }

    @Override
    protected String pyinOf(AdapterPYinItem item) {
        return item.getPyin();
    }
}
