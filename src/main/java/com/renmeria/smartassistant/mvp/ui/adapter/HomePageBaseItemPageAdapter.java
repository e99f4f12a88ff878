package com.renmeria.smartassistant.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 首页设备分组里 ViewPager 的基类：objects 是这一组的设备，ctx 用来 inflate 页面。
 * size is the page count. It starts as one page per object; the switch and socket adapters put
 * three objects on a page and set size themselves after calling this constructor.
 */
public abstract class HomePageBaseItemPageAdapter<T> extends PagerAdapter {
    protected List<T> objects;
    protected Context ctx;
    protected int size;

    public HomePageBaseItemPageAdapter(List<T> objects, Context ctx) {
        this.objects = objects;
        this.ctx = ctx;
        this.size = objects == null ? 0 : objects.size();
    }

    @Override
    public int getCount() {
        return size;
    }

    /**
     * Every subclass returns the page's root view from instantiateItem.
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
