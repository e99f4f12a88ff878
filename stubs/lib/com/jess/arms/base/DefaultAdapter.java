/*
 * Stand-in for the MVPArms framework's DefaultAdapter, written from this app's callers (the
 * adapters in mvp/ui/adapter). A RecyclerView adapter over mInfos: subclasses give the item layout
 * and the holder; item clicks and long clicks go to the listeners.
 */
package com.jess.arms.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class DefaultAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {
    protected List<T> mInfos;
    protected OnRecyclerViewItemClickListener<? super T> mOnItemClickListener;
    protected OnRecyclerViewItemLongClickListener<? super T> mOnItemLongClickListener;

    public DefaultAdapter() {
        this(new ArrayList<T>());
    }

    public DefaultAdapter(List<T> infos) {
        this.mInfos = infos;
    }

    @Override
    public BaseHolder<T> onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        BaseHolder<T> holder = getHolder(view, viewType);
        holder.setOnItemClickListener((v, position) -> {
            // Drops any click whose position is outside mInfos, such as RecyclerView.NO_POSITION
            // (-1) after the item is removed; MVPArms only checks that mInfos is not empty.
            if (mOnItemClickListener != null && position >= 0 && position < mInfos.size()) {
                mOnItemClickListener.onItemClick(v, viewType, mInfos.get(position), position);
            }
        });
        holder.setOnItemLongClickListener((v, position) -> {
            if (mOnItemLongClickListener == null || position < 0 || position >= mInfos.size()) {
                return false;
            }
            mOnItemLongClickListener.onItemLongClick(v, viewType, mInfos.get(position), position);
            return true;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder<T> holder, int position) {
        holder.setData(mInfos.get(position), position);
    }

    @Override
    public void onViewRecycled(BaseHolder<T> holder) {
        super.onViewRecycled(holder);
        // Releases each holder as RecyclerView recycles it. MVPArms has no such hook and releases
        // holders only when its static releaseAllHolder is called.
        holder.onRelease();
    }

    @Override
    public int getItemCount() {
        return mInfos == null ? 0 : mInfos.size();
    }

    public List<T> getInfos() {
        return mInfos;
    }

    /** Replaces the list (the caller's own list is kept); the caller notifies. */
    public void setmInfos(List<T> infos) {
        this.mInfos = infos;
    }

    public T getItem(int position) {
        return mInfos == null ? null : mInfos.get(position);
    }

    public abstract BaseHolder<T> getHolder(View v, int viewType);

    public abstract int getLayoutId(int viewType);

    public void setOnItemClickListener(OnRecyclerViewItemClickListener<? super T> listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnRecyclerViewItemLongClickListener<? super T> listener) {
        this.mOnItemLongClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener<T> {
        void onItemClick(View view, int viewType, T data, int position);
    }

    public interface OnRecyclerViewItemLongClickListener<T> {
        void onItemLongClick(View view, int viewType, T data, int position);
    }
}
