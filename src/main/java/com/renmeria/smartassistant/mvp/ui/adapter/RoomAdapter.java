/*
 * Lists areas in a RecyclerView through DefaultAdapter, showing each area's name, an icon from its
 * img key and its device count. The list starts empty and is replaced as a whole through setData.
 * The type string given at construction decides whether the count is shown.
 */
package com.renmeria.smartassistant.mvp.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWAreaForList;
import com.renmeria.smartassistant.utils.Constant.IconGlobal;
import com.renmeria.smartassistant.utils.DisplayUtil;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.ArrayList;
import java.util.List;


public class RoomAdapter extends DefaultAdapter<AWAreaForList> {

    private Activity context;
    /**
     * Compared against a fixed class name string. Only the value ConvertRoomActivity hides the
     * device count.
     */
    private String type;

    public RoomAdapter(Activity context, String type) {
        super(new ArrayList<>());
        this.context = context;
        this.type = type;
    }

    /**
     * Stores the caller's list reference instead of a copy, so later edits the caller makes to
     * that list appear on the next refresh.
     */
    public void setData(List<AWAreaForList> list) {
        this.mInfos = list;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.xr_item_convert_room;
    }

    @Override
    public BaseHolder<AWAreaForList> getHolder(View v, int viewType) {
        return new BaseHolder<AWAreaForList>(v) {
            @Override
            public void setData(AWAreaForList data, int position) {

                ImageView iv = (ImageView) itemView.findViewById(R.id.convert_room_iv);
                TextView tv = (TextView) itemView.findViewById(R.id.convert_room_tv);
                TextView tv_num = (TextView) itemView.findViewById(R.id.convert_room_device_num);
                // The count view is only ever hidden here, never made visible again. Since type is
                // fixed for the adapter's lifetime, every row gets the same choice.
                if ("ConvertRoomActivity".equals(type)) {
                    tv_num.setVisibility(View.GONE);
                }
                tv.setText(data.areaName);
                tv_num.setText(data.deviceCnt+ " devices ");
                iv.setImageResource(IconGlobal.getRoomIcon(data.img));
                // Positions 0 and 1 get 10dp of top padding. All other rows are explicitly reset
                // to zero, because a recycled view may still carry padding from an earlier bind.
                if (position == 0 || position == 1) {
                    itemView.setPadding(0, DisplayUtil.dip2px(context,10), 0, 0);
                } else {
                    itemView.setPadding(0, 0, 0, 0);
                }
            }
        };
    }

}
