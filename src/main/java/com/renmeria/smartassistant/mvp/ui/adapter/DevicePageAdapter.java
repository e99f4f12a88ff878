/*
 * Supplies one page per area to a ViewPager, each page holding a two-column grid of that area's
 * remote controls. When the area has any remotes or devices, a synthesized entry marked online is
 * appended after them. setPages, delPage and setWeatherInfo change the backing list or stored
 * weather and then call notifyDataSetChanged. Because getItemPosition returns POSITION_NONE, that
 * call makes the pager rebuild the pages through instantiateItem. Taps and long presses on grid
 * items become EventBus posts carrying the item position under string tags.
 */
package com.renmeria.smartassistant.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.di.module.entity.AreaBean;
import com.renmeria.smartassistant.di.module.entity.RemoteControl;
import com.renmeria.smartassistant.di.module.entity.WeatherInfo;
import com.renmeria.smartassistant.mvp.ui.activity.MainActivity;
import com.renmeria.smartassistant.utils.ToastUtill;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class DevicePageAdapter extends PagerAdapter {
    /**
     * Owned by the adapter: setPages copies into it, so later changes to the caller's list do not
     * change the page count until setPages is called again.
     */
    private List<AreaBean> pageList = new ArrayList<>();
    /**
     * Only setPages assigns this, so setPages must run before any page is built; the welcome
     * button also casts it to MainActivity.
     */
    private Context context;
    private WeatherInfo info;

    public void setPages(List<AreaBean> pages, Context context) {
        this.context = context;
        pageList.clear();
        pageList.addAll(pages);
        notifyDataSetChanged();
    }

    /**
     * pos must be a valid index, otherwise List.remove throws IndexOutOfBoundsException.
     */
    public void delPage(int pos) {
        pageList.remove(pos);
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with no parent; the page is attached only at the end of the method by
        // container.addView.
        RelativeLayout v = (RelativeLayout) View.inflate(context, R.layout.xr_item_etdevice, null);
        final RecyclerView rv = v.findViewById(R.id.rv_item_etdevice);
        LinearLayout welcome_use_xe = v.findViewById(R.id.ll_home_welcome_use_xe);
        TextView add_xedevice = v.findViewById(R.id.tv_home_add_xedevice);
        final GridLayoutManager layoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
        // The first item spans the whole row
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With a span count of 2, item 0 fills a whole row and items 1 and 2 share the
                // next row.
                return position == 0 ? layoutManager.getSpanCount() : 1;
            }
        });

        List<RemoteControl> etds = new ArrayList<>();
        AreaBean areaBean = pageList.get(position);
        // A null remote list adds nothing here, but the area's device list can still trigger the
        // appended entry below.
        if (areaBean.getRemoteControl() != null) {
            etds.addAll(areaBean.getRemoteControl());
        }
        // Example: 0 remotes and 1 device gives etds with only the synthesized entry and the
        // welcome panel hidden; no remotes and no devices leaves etds empty and shows the panel.
        if((areaBean.getRemoteControl() != null && areaBean.getRemoteControl().size() >= 1) || (areaBean.getDevice() != null && areaBean.getDevice().size() >= 1)){
            welcome_use_xe.setVisibility(View.GONE);
            RemoteControl etd = new RemoteControl();
            etd.setTitle("添加遥控");
            // Marked ONLINE so that tapping it goes through the first branch of onItemClick and
            // posts its position like a real remote.
            etd.setDeviceStatus("ONLINE");
            etds.add(etd);
        }else{
            welcome_use_xe.setVisibility(View.VISIBLE);
        }
        add_xedevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity ma = (MainActivity)context;
                ma.openCamera();
            }
        });
        HomeRemoteAdapter adapter = new HomeRemoteAdapter(etds, areaBean.getDevice());
        adapter.setOnClickListener(new HomeRemoteAdapter.OnClickListener() {
            @Override
            public void onLongClick(RemoteControl m, final int pos) {
                // The trailing "add remote" item has no long-click action
                if (pos == etds.size() - 1) return;
                // Subscribers registered under this tag receive the adapter position as the event
                // object.
                EventBus.getDefault().post(pos, "etdevice_item_long");
            }

            @Override
            public void onItemClick(RemoteControl m, int position) {
                // Status decides the outcome: ONLINE posts the position, OFFLINE or INACTIVE shows
                // an offline toast, and any other value, including null, shows a different toast.
                if ("ONLINE".equals(m.getDeviceStatus())) {//小二在线
                    EventBus.getDefault().post(position, "etdevice_item");
                }else if("OFFLINE".equals(m.getDeviceStatus()) || "INACTIVE".equals(m.getDeviceStatus())){
                    ToastUtill.showToast(context, "小二设备不在线，请检查");
                }else {
                    ToastUtill.showToast(context, "该遥控未绑定场景控，请检查");
                }
            }


        });
        // Weather reaches only pages built after setWeatherInfo; that call notifies the pager, so
        // all pages are rebuilt with it.
        if(info != null){
            adapter.setWeatherInfo(info);
        }
        rv.setAdapter(adapter);
        rv.setLayoutManager(layoutManager);
        container.addView(v);
        return v;
    }

    @Override
    public int getCount() {
        return pageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reports every page as stale, so each notifyDataSetChanged destroys and recreates all
        // pages instead of keeping the existing views.
        return POSITION_NONE;
    }

    public void setWeatherInfo(WeatherInfo info) {
        this.info = info;
        notifyDataSetChanged();
    }
}
