/*
 * Offers a grid of room icons, one per entry of IconGlobal.mRoomIcon, with a single highlighted
 * choice. Each entry carries only its icon index as text in img, which getRoomIcon maps back to a
 * drawable. selectItem holds the highlighted position, set first from the constructor's icon name
 * and later moved by clickItem.
 */
package com.renmeria.smartassistant.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.di.module.entity.AreaBean;
import com.renmeria.smartassistant.utils.Constant.IconGlobal;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.ArrayList;

public class AddRoomAdapter extends DefaultAdapter<AreaBean> {
    /**
     * Stays at 0 when iconName matches no index, so the first icon is highlighted by default.
     */
    private int selectItem = 0;

    /**
     * Icon names are compared as index strings, so a match needs a value such as "3"; a null name
     * matches nothing and keeps the default.
     */
    public AddRoomAdapter(String iconName) {
        super(new ArrayList<>());
        setData(iconName);
    }

    /**
     * Adds one entry per room icon, with img set to its index as text, e.g. "0", "1", "2", and
     * highlights the one named iconName. It appends to the current list rather than replacing it.
     */
    public void setData(String iconName){
        for (int i = 0;i<IconGlobal.mRoomIcon.size();i++){
            AreaBean ab = new AreaBean();
            ab.setImg(i+"");
            mInfos.add(ab);
            if (ab.getImg().equals(iconName)) selectItem = i;
        }
    }

    /**
     * item is an adapter position; every row is redrawn so that the old choice loses its selected
     * frame.
     */
    public void clickItem(int item){
        selectItem = item;
        notifyDataSetChanged();
    }

    @Override
    public BaseHolder<AreaBean> getHolder(View v, int viewType) {
        return new BaseHolder<AreaBean>(v) {
            @Override
            public void setData(AreaBean data, int position) {
                ImageView iv = (ImageView) itemView.findViewById(R.id.convert_room_iv);
                LinearLayout ll = (LinearLayout) itemView.findViewById(R.id.add_room_item_ll);
                // Example: with selectItem 2, only the row at position 2 gets the selected frame.
                // Every other row is reset to the normal frame, which recycled rows need.
                if (selectItem == position){
                    ll.setBackgroundResource(R.drawable.bg_frame_edit_room_sel);
                }else {
                    ll.setBackgroundResource(R.drawable.bg_frame_edit_room_nor);
                }
                iv.setImageResource(IconGlobal.getRoomIcon(data.getImg()));
            }
        };
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.xr_item_add_room;
    }
}
