/*
 * Wraps a drop-down menu layout in a focusable PopupWindow sized to its content. The constructor
 * inflates the layout and configures the window. show attaches a ScenePopupAdapter on its first
 * call, then anchors the popup with a large rightward offset. Item taps go to the listener set
 * through setOnItemClickListener. A touch released below the menu box, or to its left or right,
 * dismisses the popup.
 */
package com.renmeria.smartassistant.mvp.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.mvp.ui.adapter.ScenePopupAdapter;
import com.renmeria.smartassistant.utils.DisplayUtil;

import java.util.ArrayList;

public class ScenePopupWindow extends PopupWindow {
    private ListView myLv;
    @SuppressWarnings("unused")
    private ArrayList<String> myItems;
    /**
     * True until the first show, which creates the adapter once and then clears this flag.
     */
    private boolean myIsDirty = true;
    private ScenePopupAdapter adapter;
    private LayoutInflater inflater = null;
    private Context myContext;
    private View myMenuView;
    private LinearLayout popupLL;
    public ScenePopupWindow(Context context) {
        myContext = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        myMenuView = inflater.inflate(R.layout.xr_scene_popup, null);
        initWidget();
        setPopup();
    }

    private void initWidget() {
        myLv = myMenuView.findViewById(R.id.lv_scene_popup);
        popupLL = myMenuView.findViewById(R.id.popup_layout);
    }

    /**
     * 设置ListView点击事件
     *
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        myLv.setOnItemClickListener(listener);
    }

    /**
     * 设置弹窗属性
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setPopup() {
        /* 设置弹出窗口特征 */
        setContentView(myMenuView); // 设置视图
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT); // 设置弹出窗口的宽度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT); // 设置弹出窗口的高度
        setFocusable(true); // 设置窗口可获得焦点
        setAnimationStyle(R.anim.scene_popup);
        // Returning true consumes every touch that reaches the root view. On release, a point
        // below the box's bottom edge or outside its left and right edges dismisses the popup.
        myMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = popupLL.getBottom(); // 获取菜单选框底部的Y坐标
                int left = popupLL.getLeft(); // 获取菜单选框左边的X坐标
                int right = popupLL.getRight(); // 获取菜单选框右边的X坐标

                int y = (int) event.getY(); // 获取触摸屏幕的Y坐标
                int x = (int) event.getX(); // 获取触摸屏幕的X坐标


                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // 通过比较来判断用户点击位置
                    if (y > height || x < left || x > right) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    /**
     * 显示弹窗
     */
    public void show(View view) {
        if (myIsDirty) {
            myIsDirty = false; // 只在首次显示时创建适配器
            adapter = new ScenePopupAdapter(myContext);
            myLv.setAdapter(adapter);
        }

        // The x offset is the screen width minus 89dp, measured from the anchor's left edge. For
        // example, on a 1080px-wide screen where the conversion gives 267px, the popup shifts
        // 813px right.
        showAsDropDown(view,myContext.getResources().getDisplayMetrics().widthPixels-DisplayUtil.dip2pxByWidth(myContext,89),0);
    }
}
