/*
 * Backs a list already sorted by pinyin, whose rows show a name and, on the first row of each
 * letter group, the group letter. Subclasses only say how to get an item's name and pinyin.
 * SideBar.sectionOf turns that pinyin into the group key used both for the headers and for the
 * SectionIndexer methods. The section list is rebuilt from the data on every call, in order of
 * first appearance, so groups are contiguous only if the data is sorted.
 */
package com.renmeria.smartassistant.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.mvp.ui.widget.SideBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 按拼音排好序的列表（品牌、型号）。每个字母分组的第一行显示分组字母；
 * 实现 SectionIndexer，供 SideBar 按字母定位。
 */
public abstract class PYinListAdapter<T> extends BaseAdapter implements SectionIndexer {
    private LayoutInflater inflater;
    /**
     * The constructor also keeps the caller's list itself rather than building a new one.
     */
    private List<T> mDatas;

    public PYinListAdapter(Context context, ArrayList<T> datas) {
        inflater = LayoutInflater.from(context);
        mDatas = datas;
    }

    /**
     * 保留传入的列表本身（搜索时调用方原地清空再填充它），然后刷新。
     */
    public void setDatas(ArrayList<T> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    /** 条目显示的名称 */
    protected abstract String nameOf(T item);

    /** 条目名称的拼音，用于分组 */
    protected abstract String pyinOf(T item);

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_pyin_list, parent, false);
        }
        TextView catalog = convertView.findViewById(R.id.tv_catalog);
        TextView name = convertView.findViewById(R.id.tv_name);

        T item = mDatas.get(position);
        // The row above is keyed the same way to find a group boundary; for example, sections A,
        // A, B show the letter on rows 0 and 2 and hide it on row 1.
        String section = SideBar.sectionOf(pyinOf(item));
        // 分组的第一行显示字母
        if (position == 0 || !section.equals(SideBar.sectionOf(pyinOf(mDatas.get(position - 1))))) {
            catalog.setText(section);
            catalog.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so a recycled row that showed a letter takes no space
            // for it.
            catalog.setVisibility(View.GONE);
        }
        name.setText(nameOf(item));
        return convertView;
    }

    @Override
    public Object[] getSections() {
        // Walks every item on each call. Sections keep the order of first appearance: items keyed
        // B, A, B give [B, A].
        List<String> sections = new ArrayList<>();
        for (T item : mDatas) {
            String section = SideBar.sectionOf(pyinOf(item));
            if (!sections.contains(section)) {
                sections.add(section);
            }
        }
        return sections.toArray();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        Object[] sections = getSections();
        // A section index outside the list maps to row 0.
        if (sectionIndex < 0 || sectionIndex >= sections.length) {
            return 0;
        }
        // Returns the first row with this section, which is the group's header row. A section with
        // no matching row also falls back to 0.
        for (int i = 0; i < mDatas.size(); i++) {
            if (sections[sectionIndex].equals(SideBar.sectionOf(pyinOf(mDatas.get(i))))) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        // A row index out of range maps to section 0, as does a row whose section is not found.
        if (position < 0 || position >= mDatas.size()) {
            return 0;
        }
        Object[] sections = getSections();
        String section = SideBar.sectionOf(pyinOf(mDatas.get(position)));
        for (int i = 0; i < sections.length; i++) {
            if (sections[i].equals(section)) {
                return i;
            }
        }
        return 0;
    }
}
