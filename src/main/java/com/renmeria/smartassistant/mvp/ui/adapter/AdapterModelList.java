package com.renmeria.smartassistant.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.bean.AdapterPYinModelItem;
import com.renmeria.smartassistant.mvp.ui.widget.SideBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 型号列表（已按拼音排好序）。每个字母分组的第一行显示分组字母；
 * 实现 SectionIndexer，供 SideBar 按字母定位。
 */
public class AdapterModelList extends BaseAdapter implements SectionIndexer {
    private LayoutInflater inflater;
    private List<AdapterPYinModelItem> mDatas;

    public AdapterModelList(Context context, ArrayList<AdapterPYinModelItem> datas) {
        inflater = LayoutInflater.from(context);
        mDatas = datas;
    }

    /**
     * 保留传入的列表本身（搜索时调用方原地清空再填充它），然后刷新。
     */
    public void setDatas(ArrayList<AdapterPYinModelItem> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public AdapterPYinModelItem getItem(int position) {
        return mDatas.get(position);
    }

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

        AdapterPYinModelItem item = mDatas.get(position);
        String section = SideBar.sectionOf(item.getPyin());
        // 分组的第一行显示字母
        if (position == 0 || !section.equals(SideBar.sectionOf(mDatas.get(position - 1).getPyin()))) {
            catalog.setText(section);
            catalog.setVisibility(View.VISIBLE);
        } else {
            catalog.setVisibility(View.GONE);
        }
        name.setText(item.getName());
        return convertView;
    }

    @Override
    public Object[] getSections() {
        List<String> sections = new ArrayList<>();
        for (AdapterPYinModelItem item : mDatas) {
            String section = SideBar.sectionOf(item.getPyin());
            if (!sections.contains(section)) {
                sections.add(section);
            }
        }
        return sections.toArray();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        Object[] sections = getSections();
        if (sectionIndex < 0 || sectionIndex >= sections.length) {
            return 0;
        }
        for (int i = 0; i < mDatas.size(); i++) {
            if (sections[sectionIndex].equals(SideBar.sectionOf(mDatas.get(i).getPyin()))) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= mDatas.size()) {
            return 0;
        }
        Object[] sections = getSections();
        String section = SideBar.sectionOf(mDatas.get(position).getPyin());
        for (int i = 0; i < sections.length; i++) {
            if (sections[i].equals(section)) {
                return i;
            }
        }
        return 0;
    }
}
