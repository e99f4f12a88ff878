/*
 * Fills a list with a fixed user menu of six entries, each an icon and a label. setData builds the
 * entries from two parallel arrays, and the holder binds each entry to the image and text in
 * xr_item_user.
 */
package com.renmeria.smartassistant.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmeria.smartassistant.R;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserAdapter  extends DefaultAdapter<UserAdapter.UserInfo>{
    /**
     * img and name are matched by index, so both arrays must keep the same order, and name needs
     * at least as many entries as img.
     */
    int[] img={R.drawable.user_btn_yizhan,R.drawable.user_btn_room_management,R.drawable.user_btn_login_set,R.drawable.user_btn_loudspeaker_box,R.drawable.user_btn_help,R.drawable.user_btn_about};
    String[] name={"慧驿站","房间管理","登录设置","音箱接入","帮助","关于"};
    public void setData(){
        List<UserInfo> list=new ArrayList<>();
        for (int i = 0; i <img.length ; i++) {
            UserInfo info=new UserInfo(name[i],img[i]);
            list.add(info);
        }
        // Replaces the list reference held by the adapter rather than adding to it.
        this.mInfos=list;
    }
    public class UserInfo{
        public UserInfo(String name, int img) {
            this.name = name;
            this.img = img;
        }
        public String name;
        public int img;
    }
    @Override
    public BaseHolder<UserInfo> getHolder(View view, int viewType) {
        return new BaseHolder<UserInfo>(view){
            @Override
            public void setData(UserInfo data, int position) {
                ImageView iv=itemView.findViewById(R.id.item_user_iv);
                TextView tv=itemView.findViewById(R.id.item_user_tv);
                tv.setText(data.name);
                iv.setImageResource(data.img);
            }
        };
    }
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.xr_item_user;
    }
}
