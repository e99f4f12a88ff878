/*
 * Supplies each model item's display name and pinyin to PYinListAdapter, which handles the letter
 * grouping, the headers and the side bar section lookup.
 */
package com.renmeria.smartassistant.mvp.ui.adapter;

import android.content.Context;

import com.renmeria.smartassistant.bean.AdapterPYinModelItem;

import java.util.ArrayList;

/**
 * 型号列表（已按拼音排好序）。
 */
public class AdapterModelList extends PYinListAdapter<AdapterPYinModelItem> {

    public AdapterModelList(Context context, ArrayList<AdapterPYinModelItem> datas) {
        super(context, datas);
    }

    @Override
    protected String nameOf(AdapterPYinModelItem item) {
        return item.getName();
    }

    @Override
    protected String pyinOf(AdapterPYinModelItem item) {
        return item.getPyin();
    }
}
