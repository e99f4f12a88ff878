/*
 * Stand-in for base-rvadapter's ItemViewDelegate (com.zhy.adapter.recyclerview.base), written from
 * this app's callers (HomePageAdapter, HomePageSceneAdapter, SubdeviceActivity, Add433SwitchTwoActivity).
 * One row type of a MultiItemTypeAdapter: its layout, which items it takes, and how it binds them.
 */
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
