/*
 * Shows a sectioned list of ItemAddSceneG1Bean rows. An item whose sub is null renders as a title
 * header, and any other item renders as a sub-device row with on and off toggle images. The
 * toggles change the row's selectStatus in place and then redraw the whole list, so the caller
 * reads the choices back from the same list it passed to setDatas. Online rows whose
 * currentSubDeviceType is -1 hide the toggles and forward taps to AddG1Listener. Offline rows are
 * dimmed and only show a toast.
 */
package com.renmeria.smartassistant.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.bean.ItemAddSceneG1Bean;
import com.renmeria.smartassistant.utils.Constant.IconGlobal;
import com.renmeria.smartassistant.utils.ToastUtill;

import java.util.List;

public class AddG1Adapter extends RecyclerView.Adapter{
    private Context context;
    /**
     * These view type values are returned by getItemViewType and matched in onCreateViewHolder;
     * only 0 picks the title layout, and any other value gets the sub-device layout.
     */
    private int view_type_title = 0;
    private int view_type_sub = 1;
    /**
     * Set only through setDatas, which does not call notifyDataSetChanged, so callers refresh
     * after replacing it.
     */
    private List<ItemAddSceneG1Bean> datas;
    private AddG1Listener listener;

    public AddG1Adapter(Context context,AddG1Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder ;
        if (viewType == view_type_title){
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_add_scene_select_sub_dev_title, parent, false);
            holder = new TitleViewHolder(inflate);
        }else {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_add_scene_select_sub_dev_device, parent, false);
            holder = new SubViewHolder(inflate);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the RecyclerView can be attached before setDatas is
        // called.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        ItemAddSceneG1Bean item = datas.get(position);
        // Example: an item with title set and sub null yields 0, so it is inflated with the title
        // layout and bound as a TitleViewHolder.
        return item.sub == null ? view_type_title : view_type_sub;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class that onCreateViewHolder created for this position's view
        // type.
        if (holder instanceof TitleViewHolder){
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            titleViewHolder.textView.setText(datas.get(position).title);
        }else {
            bindSubViewHolder(holder,position);
        }
    }

    public void setDatas(List<ItemAddSceneG1Bean> datas) {
        this.datas = datas;
    }

    private void bindSubViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubViewHolder subViewHolder = (SubViewHolder) holder;
        // sub is non-null here because a SubViewHolder is only created for items whose sub was
        // non-null.
        ItemAddSceneG1Bean.Sub sub = datas.get(position).sub;
        subViewHolder.name.setText(sub.name);
        // A value of -1 gives the row the remote-type icon and no on/off toggles; any other value
        // uses the sub-device icon for that type and shows both toggles.
        if (sub.currentSubDeviceType == -1){
            subViewHolder.icon.setImageResource(IconGlobal.getRemoteTypeImageRes(sub.type));
            subViewHolder.on.setVisibility(View.GONE);
            subViewHolder.off.setVisibility(View.GONE);
        }else {
            subViewHolder.icon.setImageResource(IconGlobal.addSceneSubDeviceIcon(sub.currentSubDeviceType));
            subViewHolder.on.setVisibility(View.VISIBLE);
            subViewHolder.off.setVisibility(View.VISIBLE);
        }
        // Alpha, enabled state and listeners are set explicitly in both branches because a
        // recycled holder may still carry the settings of another row.
        if (sub.isOnline){
            //在线
            subViewHolder.rootView.setAlpha(1f);
            subViewHolder.on.setEnabled(true);
            subViewHolder.off.setEnabled(true);
            //判断是否选中
            if (sub.selectStatus == 1){
                subViewHolder.on.setImageResource(R.drawable.switch_btn_on_checked);
                subViewHolder.off.setImageResource(R.drawable.switch_btn_off_disabled);
            }else if (sub.selectStatus == 2){
                subViewHolder.on.setImageResource(R.drawable.switch_btn_on_disabled);
                subViewHolder.off.setImageResource(R.drawable.switch_btn_off_checked);
            }else{
                subViewHolder.on.setImageResource(R.drawable.switch_btn_on_disabled);
                subViewHolder.off.setImageResource(R.drawable.switch_btn_off_disabled);
            }

            // Tapping on toggles between 1 and 0, and tapping it while off is selected switches
            // straight to 1. The full redraw rebinds the images of every row.
            subViewHolder.on.setOnClickListener(v -> {
                if (sub.selectStatus == 1){
                    sub.selectStatus = 0;
                }else {
                    sub.selectStatus = 1;
                }
                notifyDataSetChanged();
            });
            // Mirror of the on toggle for the value 2.
            subViewHolder.off.setOnClickListener(v -> {
                if (sub.selectStatus == 2){
                    sub.selectStatus = 0;
                }else {
                    sub.selectStatus = 2;
                }
                notifyDataSetChanged();
            });

            if (sub.currentSubDeviceType == -1){
                // Only remote rows report taps to the listener, and typed rows clear the root
                // listener so a recycled holder does not keep one. The lambda looks up the item by
                // the position captured at bind time.
                subViewHolder.rootView.setOnClickListener(v -> listener.onItemClick(datas.get(position)));
            }else {
                subViewHolder.rootView.setOnClickListener(null);
            }

        }else {
            //离线
            subViewHolder.rootView.setOnClickListener(v -> {
                ToastUtill.showToast(R.string.device_offline);
            });

            subViewHolder.on.setImageResource(R.drawable.switch_btn_on_disabled);
            subViewHolder.off.setImageResource(R.drawable.switch_btn_off_disabled);
            // Alpha 0.3 dims the whole row to mark it offline.
            subViewHolder.rootView.setAlpha(0.3f);
            subViewHolder.on.setEnabled(false);
            subViewHolder.off.setEnabled(false);
        }

    }



    private class TitleViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        public TitleViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.text);
        }
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        ImageView icon,on,off;
        View rootView;
        public SubViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.item_root_view);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            on = (ImageView) itemView.findViewById(R.id.on);
            off = (ImageView) itemView.findViewById(R.id.off);
            name = (TextView) itemView.findViewById(R.id.name);
        }
    }

    /**
     * Receives the whole list item when an online row with currentSubDeviceType -1 is tapped.
     */
    public interface AddG1Listener{
        void onItemClick(ItemAddSceneG1Bean itemAddSceneG1Bean);
    }
}
