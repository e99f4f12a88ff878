/*
 * Builds the swipe menu for a scene row and fills only the right-side menu. It holds a 10dp
 * transparent spacer, a 50dp edit button, another spacer and a 50dp red delete button, 120dp in
 * all. The order of the addMenuItem calls fixes the positions the menu reports: 0 spacer, 1 edit,
 * 2 spacer, 3 delete.
 */
package com.renmeria.smartassistant.mvp.ui.menucreate;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.utils.DisplayUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

/**
 * 场景的左右滑动菜单
 */

public class SceneMenuCreate implements SwipeMenuCreator {
    @Override
    public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
        Context context = swipeRightMenu.getContext();
        // Widths are given in dp and converted to pixels by DisplayUtil, so the buttons and gaps
        // scale with the screen.
        int width = DisplayUtil.dip2pxByWidth(context,50);//一个按键宽50dp
        int widthBloak = DisplayUtil.dip2pxByWidth(context,10);//按键间隔10dp
        // MATCH_PARENT makes every item as tall as the swiped row.
        int height = ViewGroup.LayoutParams.MATCH_PARENT;//设置为填充，补充dp高度

        float mScreenWidth = context.getResources().getDisplayMetrics().scaledDensity;//字体缩放密度
        int mTextSize = 20;
        //隔空SwipeMenuItem布局控件的宽一样
        SwipeMenuItem blockItem1 = new SwipeMenuItem(context)
                .setBackground(R.color.transparent)
                .setTextSize(mTextSize)
                .setTextColor(Color.BLACK)
                .setWidth(widthBloak)
                .setHeight(height);
        // Spacer items have no text and a transparent background, so they only add a gap beside
        // the buttons.
        swipeRightMenu.addMenuItem(blockItem1);

        SwipeMenuItem editItem = new SwipeMenuItem(context)
                .setBackground(R.drawable.shape_item_list_ex)
                .setText("编辑")
                .setTextSize(mTextSize)
                .setTextColor(Color.parseColor("#444444"))
                .setWidth(width)
                .setHeight(height);
        swipeRightMenu.addMenuItem(editItem);

        SwipeMenuItem blockItem = new SwipeMenuItem(context)
                .setBackground(R.color.transparent)
                .setTextSize(mTextSize)
                .setTextColor(Color.BLACK)
                .setWidth(widthBloak)
                .setHeight(height);
        swipeRightMenu.addMenuItem(blockItem);

        SwipeMenuItem deleteItem = new SwipeMenuItem(context)
                .setBackground(R.drawable.shape_item_list_ex)
                .setText("删除")
                .setTextSize(mTextSize)
                .setTextColor(Color.RED)
                .setWidth(width)
                .setHeight(height);
        swipeRightMenu.addMenuItem(deleteItem);
    }
}
