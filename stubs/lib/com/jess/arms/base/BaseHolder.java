/*
 * Stand-in for the MVPArms framework's BaseHolder, written from this app's callers (the
 * DefaultAdapter subclasses). Binds ButterKnife on the item view and reports item clicks and long
 * clicks to its adapter.
 */
package com.jess.arms.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    protected final String TAG = this.getClass().getSimpleName();
    protected OnViewClickListener mOnViewClickListener;
    protected OnViewLongClickListener mOnViewLongClickListener;

    public BaseHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        ButterKnife.bind(this, itemView);
    }

    public abstract void setData(T data, int position);

    /** Called when the adapter recycles this holder; releases what setData loaded. */
    protected void onRelease() {
    }

    @Override
    public void onClick(View view) {
        if (mOnViewClickListener != null) {
            mOnViewClickListener.onViewClick(view, getAdapterPosition());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        return mOnViewLongClickListener != null
                && mOnViewLongClickListener.onViewLongClick(view, getAdapterPosition());
    }

    public void setOnItemClickListener(OnViewClickListener listener) {
        this.mOnViewClickListener = listener;
    }

    public void setOnItemLongClickListener(OnViewLongClickListener listener) {
        this.mOnViewLongClickListener = listener;
    }

    public interface OnViewClickListener {
        void onViewClick(View view, int position);
    }

    /** Returns whether the long click was handled. */
    public interface OnViewLongClickListener {
        boolean onViewLongClick(View view, int position);
    }
}
