/*
 * Shows a RecyclerView whose first row is a weather header and whose remaining rows are remote
 * controls, shifted down by one position. onBindViewHolder sends position 0 to showWeather and
 * every other position to showNormalItem, using position-1 as the index into mInfos. Weather data
 * arrives later through setWeatherInfo, which refreshes the whole list. On each bind, the device
 * list is scanned to set an offline mask and copy the device status into the remote. Taps and long
 * presses go to an optional OnClickListener, while the switch icon posts the remote on the
 * EventBus under the tag etdevice_switch.
 */
package com.renmeria.smartassistant.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.di.module.entity.RemoteControl;
import com.renmeria.smartassistant.di.module.entity.WeatherInfo;
import com.renmeria.smartassistant.di.module.entity.XEDeviceBean;
import com.renmeria.smartassistant.utils.Constant.IconGlobal;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * description:  遥控器列表Adapter
 */


public class HomeRemoteAdapter extends RecyclerView.Adapter {

    public static final int HEAD_VIEW_TYPE =0;
    public static final int NORMAL_VIEW_TYPE =1;
    /**
     * Stays null until setWeatherInfo is called. While it is null, the header keeps its layout
     * defaults.
     */
    WeatherInfo info;
    List<RemoteControl> mInfos;
    /**
     * Remotes are matched against these devices by device ID. It must be non-null, because
     * showNormalItem iterates it on every bind.
     */
    List<XEDeviceBean> Devices;

    public   HomeRemoteAdapter(List<RemoteControl> infos,List<XEDeviceBean> devices){
        mInfos =infos;
        Devices=devices;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder ;
        if(viewType==HEAD_VIEW_TYPE){
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.xr_include_weather_view,parent,false);
            holder = new WeatherViewHolder(view);
        }else{
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.xr_item_home_device,parent,false);
            holder = new MyViewHolder(view);
        }
        return  holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 is always the header. For example, adapter position 3 shows mInfos.get(2).
        if(position==0){
            showWeather(holder);
        }else {
            showNormalItem(holder,position-1);
        }
    }

    @Override
    public int getItemCount() {

        // Adds one row for the header, so 4 remotes give 5 rows. With a null list, only the header
        // is counted.
        return mInfos==null?1:mInfos.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // This must agree with the position 0 check in onBindViewHolder, because each show method
        // casts the holder to the class created for its view type.
        return position==0?HEAD_VIEW_TYPE:NORMAL_VIEW_TYPE;
    }



    private OnClickListener onClickListener;
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener=onClickListener;
    }

    public interface OnClickListener{
        void onItemClick(RemoteControl remote,int position);
        void onLongClick(RemoteControl device,int position);
    }

    /**
     * notifyDataSetChanged rebinds every row, not only the header.
     */
    public void setWeatherInfo(WeatherInfo info){
        this.info=info;
        notifyDataSetChanged();
    }

    private void showWeather(RecyclerView.ViewHolder holder) {
        View itemView = ((WeatherViewHolder) holder).itemView;
        ImageView weatherIcon=(ImageView)itemView.findViewById(R.id.weather_icon);
        TextView weatherLocation=(TextView)itemView.findViewById(R.id.weather_location);
        TextView weatherT=(TextView)itemView.findViewById(R.id.weather_T);
        TextView weatherInfo=(TextView)itemView.findViewById(R.id.weather_info);
        TextView weatherAir=(TextView)itemView.findViewById(R.id.weather_air);
        if(info!=null){
            Picasso.with(itemView.getContext()).load(info.getImg()).into(weatherIcon);
            weatherLocation.setText(info.getCity());
            // The units are appended as literal suffixes to the raw values from WeatherInfo.
            weatherT.setText(info.getTemperature()+"℃");
            weatherAir.setText("空气湿度"+info.getHumidity()+"%");
            weatherInfo.setText(info.getWeather());
        }
    }

    private void showNormalItem(RecyclerView.ViewHolder holder,final int position) {
        // Here position is already the list index, not the adapter position.
        final RemoteControl data = mInfos.get(position);
        final View itemView = ((MyViewHolder) holder).itemView;
        View rootView=itemView.findViewById(R.id.item_root_view);
        // The listeners capture data and the list index at bind time. With no onClickListener set,
        // taps do nothing, and the long press still returns true so it is consumed.
        rootView.setOnClickListener(v->{

            if (onClickListener != null) {
                onClickListener.onItemClick(data,position);
            }
        });
        rootView.setOnLongClickListener(v->{
                if (onClickListener != null) {
                    onClickListener.onLongClick(data,position);
                }
                return true;
            });



        ImageView iv= (ImageView) itemView.findViewById(R.id.iv_home_device_icon);
        TextView tv= (TextView) itemView.findViewById(R.id.tv_home_device_name);
        TextView  mask= (TextView) itemView.findViewById(R.id.iv_home_device_mask);
        ImageView device_switch = (ImageView) itemView.findViewById(R.id.iv_home_device_switch);

        tv.setText(data.getTitle());

        // The last remote in the list is treated as the add entry: its switch is hidden and it
        // gets the add icon instead of an icon for its type.
        if(position+1==mInfos.size()) {
            device_switch.setVisibility(View.GONE);
            iv.setImageResource(R.drawable.btn_home_add_remote);

        }else{
            device_switch.setVisibility(View.VISIBLE);
            iv.setImageResource(IconGlobal.getRemoteTypeImageResDarkGray(data.getType()));
        }

        // Each bound row scans every device. Every device whose ID equals the remote's device_id
        // sets the mask and status, so when IDs repeat, the last match wins.
        for (int i = 0; i < Devices.size(); i++) {
            XEDeviceBean temp = Devices.get(i);
            if (temp.getDeviceID().equals(data.getDevice_id())) {
                if ("ONLINE".equals(temp.getStatus())) {
                    mask.setVisibility(View.GONE);
                } else {
                    mask.setVisibility(View.VISIBLE);
                }
                    // Binding writes the device status back into the RemoteControl held in mInfos,
                    // so the data is changed, not just displayed.
                    data.setDeviceStatus(temp.getStatus());
              }
            }
        // A remote with this fixed add title never shows the mask, whatever the device status.
        if("添加遥控".equals(data.getTitle())){
            mask.setVisibility(View.GONE);
        }

        device_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads mInfos at click time rather than the captured data. If the list has been
                // replaced or reordered since binding, the posted object may be a different
                // remote.
                EventBus.getDefault().post( mInfos.get(position),"etdevice_switch");
            }
        });





    }

    /**
     * Both holders keep only the root view, so every child lookup is repeated in the show methods
     * on each bind.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private View itemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

    }

    public static class WeatherViewHolder extends RecyclerView.ViewHolder {
        private View itemView;

        public WeatherViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

    }

}
