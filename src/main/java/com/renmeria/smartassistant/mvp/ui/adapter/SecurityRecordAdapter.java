/*
 * Shows security records as an expandable list of time headers, each with message rows beneath it.
 * srcDatasets keeps the full record list and the expand flags, while adapterDatasets is the
 * flattened list actually shown. Tapping a header toggles its expand flag in the source list and
 * rebuilds the shown list from it. The two holder types share the SetData interface so binding
 * does not need to know the row kind.
 */
package com.renmeria.smartassistant.mvp.ui.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWSubDevType;
import com.renmeria.smartassistant.di.module.pojo.SecurityRecordPojo;

import java.util.ArrayList;
import java.util.List;

public class SecurityRecordAdapter extends RecyclerView.Adapter {
    /**
     * View type codes: headers (isParent) use 0 and message rows use 1.
     */
    int viewTypeParent = 0;
    int viewTypeChild = 1;
    Context context;

    /**
     * The full list in arrival order. Children are tied to their header through a matching
     * parentIndex and must follow that header, because the rebuild pairs each child with the most
     * recent header.
     */
    List<SecurityRecordPojo> srcDatasets = new ArrayList<>();
    List<SecurityRecordPojo> adapterDatasets = new ArrayList<>();

    public SecurityRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Decides the row kind from the isParent flag of the shown item.
        return adapterDatasets.get(position).isParent ? viewTypeParent : viewTypeChild;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == viewTypeParent) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_security_record_time, parent, false);
            holder = new TimeViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_security_record_msg, parent, false);
            holder = new MsgViewHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only header rows react to taps; message rows are just bound.
        if (holder instanceof TimeViewHolder) {
            ((TimeViewHolder) holder).root.setOnClickListener(v -> {
                refactorData(position);
            });
        }
        ((SetData) holder).setData(adapterDatasets.get(position));
    }

    @Override
    public int getItemCount() {
        return adapterDatasets.size();
    }

    public void addSrcData(List<SecurityRecordPojo> comingData) {
        // Incoming items go into the source list as they are, and clones go into the shown list.
        // Every incoming item is displayed, whatever its header's expand flag, until the next
        // toggle rebuilds the shown list.
        srcDatasets.addAll(comingData);
        for (SecurityRecordPojo srcDataset : comingData) {
            adapterDatasets.add(srcDataset.clone());
        }
        notifyDataSetChanged();
    }

    public List<SecurityRecordPojo> getSrcDatasets() {
        return srcDatasets;
    }

    /**
     * Rebuilds the visible list after a header tap, and logs how long the rebuild took in thread
     * time.
     */
    void refactorData(int position) {
        long start = SystemClock.currentThreadTimeMillis();
        // The tapped item may be a clone from addSrcData, so the source entry is found with equals
        // rather than by identity, and only the first match is toggled.
        SecurityRecordPojo itemRecyclerPojo = adapterDatasets.get(position);
        for (SecurityRecordPojo recyclerPojo : srcDatasets) {
            if (recyclerPojo.equals(itemRecyclerPojo)) {
                recyclerPojo.expand = !recyclerPojo.expand;
                System.out.println("===== index:" + recyclerPojo.parentIndex);
                break;
            }
        }
        // After this rebuild the shown list holds the source objects themselves instead of clones.
        adapterDatasets.clear();
        int parentIndex = -1;
        boolean isSpand = true;
        // Example: header 0 expanded with two children, then header 1 collapsed with one child,
        // gives header 0, its two children, and header 1. Headers are always shown. A child is
        // shown only when its parentIndex equals the last header's and that header is expanded.
        for (SecurityRecordPojo srcDataset : srcDatasets) {
            if (srcDataset.isParent) {
                parentIndex = srcDataset.parentIndex;
                isSpand = srcDataset.expand;
                adapterDatasets.add(srcDataset);
            } else {
                if (parentIndex == srcDataset.parentIndex) {
                    if (isSpand) {
                        adapterDatasets.add(srcDataset);
                    }
                }
            }
        }
        notifyDataSetChanged();
        System.out.println("===== refactor data spend time:" + (SystemClock.currentThreadTimeMillis() - start));
    }

    /**
     * Lets onBindViewHolder fill either holder type through one call.
     */
    interface SetData {
        void setData(SecurityRecordPojo recyclerPojo);
    }

    static class TimeViewHolder extends RecyclerView.ViewHolder implements SetData {
        View root;
        TextView time;
        ImageView expandIv;

        public TimeViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            time = (TextView) itemView.findViewById(R.id.time);
            expandIv = (ImageView) itemView.findViewById(R.id.expandIv);

        }

        @Override
        public void setData(SecurityRecordPojo recyclerPojo) {
            time.setText(recyclerPojo.time);
            // Expanded headers show the collapse image, and collapsed headers show the drop-down
            // image.
            if (recyclerPojo.expand) {
                expandIv.setImageResource(R.drawable.btn_shut);
            } else {
                expandIv.setImageResource(R.drawable.btn_drop_down);
            }
        }
    }

    static class MsgViewHolder extends RecyclerView.ViewHolder implements SetData {
        TextView msg;
        TextView time;
        TextView stateText;
        ImageView icon;
        ImageView lineUp;
        ImageView lineDown;

        public MsgViewHolder(View itemView) {
            super(itemView);
            msg = (TextView) itemView.findViewById(R.id.device);
            time = (TextView) itemView.findViewById(R.id.time);
            stateText = (TextView) itemView.findViewById(R.id.stateText);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            lineUp = (ImageView) itemView.findViewById(R.id.line_up);
            lineDown = (ImageView) itemView.findViewById(R.id.line_down);
        }

        @Override
        public void setData(SecurityRecordPojo recyclerPojo) {
            // Displayed as the place name and device name joined by a hyphen, with the hour time
            // and state text below.
            msg.setText(recyclerPojo.placeName + "-" + recyclerPojo.device);
            time.setText(recyclerPojo.hourTime);
            stateText.setText(recyclerPojo.stateText);
            if (AWSubDevType.formType(recyclerPojo.type) == AWSubDevType.AW_AR) {
                icon.setImageResource(R.drawable.icon_infrared_sensor_normal);
            } else {
                icon.setImageResource(R.drawable.icon_window_sensor_normal);
            }
        }
    }
}
