/*
 * Renders the home screen as a RecyclerView of device groups, one row per ShowInHomePageDevBean,
 * through MultiItemTypeAdapter's delegates. addItem registers five delegates, each claiming rows
 * whose devType equals one value: curtains, switch, socket, remote or light switch. All five
 * inflate item_group_dev. Each delegate's convert fills the header with setGroup, gives the row's
 * ViewPager a type-specific page adapter over the group's devs, and then calls setIndicator.
 * setIndicator builds a toggle indicator sized from that pager adapter's count. setDatas clears
 * the rows, calls addItem, and appends the new groups before notifying.
 */
package com.renmeria.smartassistant.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.DrawableRes;
import android.support.v4.view.ViewPager;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWSubDevType;
import com.renmeria.smartassistant.awbean.ShowInHomePageDevBean;
import com.renmeria.smartassistant.mvp.ui.activity.subdevice.SubdeviceActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class HomePageAdapter extends MultiItemTypeAdapter<ShowInHomePageDevBean> {
    /**
     * Used to inflate indicators, load header drawables and start SubdeviceActivity.
     */
    Context ctx;

    public void setDatas(List<ShowInHomePageDevBean> homePageDevs) {
        mDatas.clear();
        addItem();
        mDatas.addAll(homePageDevs);
        this.notifyDataSetChanged();
    }

    public HomePageAdapter(Context context, List<ShowInHomePageDevBean> datas) {
        super(context, datas);
        ctx = context;
        // Delegates must exist before the first bind, because the base adapter picks each row's
        // view type by asking every delegate's isForViewType.
        addItem();
    }

    private void addItem() {
        addCurtainItem();
        addSwitchItem();
        addSocketItem();
        addRemoteItem();
        addLightItem();
    }

    private void addLightItem() {
        addItemViewDelegate(new ItemViewDelegate<ShowInHomePageDevBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_group_dev;
            }

            @Override
            public boolean isForViewType(ShowInHomePageDevBean item, int position) {
                // Light-switch groups reuse the switch page adapter; the header text differs, but
                // the more button passes the AW_SWITCH type and the plain switch title.
                return item.devType == AWSubDevType.AW_LIGHT_SWITCH;
            }

            @Override
            public void convert(ViewHolder holder, ShowInHomePageDevBean datas, int position) {
                setGroup(holder, "调光开关", R.drawable.homepage_icon_switch, AWSubDevType.AW_SWITCH, "开关");
                ViewPager vp = holder.getView(R.id.vp);
                vp.setAdapter(new HomePageItemSwitchAdapterHomePage(datas.devs, ctx));
                setIndicator(holder, vp);
            }
        });
    }

    private void addRemoteItem() {
        addItemViewDelegate(new ItemViewDelegate<ShowInHomePageDevBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_group_dev;
            }

            @Override
            public boolean isForViewType(ShowInHomePageDevBean item, int position) {
                return item.devType == AWSubDevType.AW_REMOTE;
            }

            @Override
            @SuppressLint("ResourceType")
            public void convert(ViewHolder holder, ShowInHomePageDevBean datas, int position) {
                setGroup(holder, "遥控器", R.drawable.homepage_icon_telecontroller, AWSubDevType.AW_REMOTE, "遥控器");
                ViewPager vp = holder.getView(R.id.vp);
                // Only the remote group passes placeId; its page adapter needs it to find this
                // place's cached host devices.
                vp.setAdapter(new HomePageItemRemoteAdapterHomePage(datas.devs, ctx, datas.placeId));
                setIndicator(holder, vp);
            }

        });
    }

    private void addSocketItem() {
        addItemViewDelegate(new ItemViewDelegate<ShowInHomePageDevBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_group_dev;
            }

            @Override
            public boolean isForViewType(ShowInHomePageDevBean item, int position) {
                return item.devType == AWSubDevType.AW_SOCKET;
            }

            @Override
            public void convert(ViewHolder holder, ShowInHomePageDevBean datas, int position) {
                setGroup(holder, "智能插座", R.drawable.homepage_icon_socket, AWSubDevType.AW_SOCKET, "智能插座");
                ViewPager vp = holder.getView(R.id.vp);
                vp.setAdapter(new HomePageItemSocketAdapterHomePage(datas.devs, ctx));
                setIndicator(holder, vp);
            }
        });
    }

    private void addSwitchItem() {
        addItemViewDelegate(new ItemViewDelegate<ShowInHomePageDevBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_group_dev;
            }

            @Override
            public boolean isForViewType(ShowInHomePageDevBean item, int position) {
                return item.devType == AWSubDevType.AW_SWITCH;
            }

            @Override
            public void convert(ViewHolder holder, ShowInHomePageDevBean datas, int position) {
                setGroup(holder, "智能开关", R.drawable.homepage_icon_switch, AWSubDevType.AW_SWITCH, "智能开关");
                ViewPager vp = holder.getView(R.id.vp);
                vp.setAdapter(new HomePageItemSwitchAdapterHomePage(datas.devs, ctx));
                setIndicator(holder, vp);
            }
        });
    }

    private void addCurtainItem() {
        addItemViewDelegate(new ItemViewDelegate<ShowInHomePageDevBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_group_dev;
            }

            @Override
            public boolean isForViewType(ShowInHomePageDevBean item, int position) {
                return item.devType == AWSubDevType.AW_CURTAINS;
            }

            @Override
            public void convert(ViewHolder holder, ShowInHomePageDevBean datas, int position) {
                setGroup(holder, "窗帘", R.drawable.homepage_icon__curtain, AWSubDevType.AW_CURTAINS, "窗帘");
                ViewPager vp = holder.getView(R.id.vp);
                vp.setAdapter(new HomePageItemCantaiAdapterHomePage(datas.devs, ctx));
                setIndicator(holder, vp);
            }
        });
    }

    private void setIndicator(ViewHolder holder, ViewPager vp) {
        MagicIndicator indicator = holder.getView(R.id.magicindicator);
        // Reads the count from the adapter that convert has just set, so setIndicator has to run
        // after vp.setAdapter.
        int count = vp.getAdapter().getCount();
        CommonNavigator commonNavigator = new CommonNavigator(ctx);
        commonNavigator.setAdapter(new IndicatorsAdapter(count));
        indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the toggles follow
        // swipes.
        ViewPagerHelper.bind(indicator, vp);
    }

    /**
     * title is the header text, while type.getType() and title1 become the "type" and "title"
     * extras for SubdeviceActivity when iv_more is tapped.
     */
    private void setGroup(ViewHolder holder, String title, @DrawableRes int id, AWSubDevType type, String title1) {
        TextView tv = holder.getView(R.id.tv_group_name);
        tv.setText(title);

        // Places the group icon at the start of the header text, sized to the drawable's own
        // bounds.
        tv.setCompoundDrawablesWithIntrinsicBounds(ctx.getResources().getDrawable(id), null, null, null);
        holder.setOnClickListener(R.id.iv_more, v ->
                ctx.startActivity(new Intent(ctx, SubdeviceActivity.class).putExtra("type", type.getType()).putExtra("title", title1))
        );
    }


    /**
     * Builds one toggle per pager page; getIndicator returns null, so only the title views are
     * drawn.
     */
    public static class IndicatorsAdapter extends CommonNavigatorAdapter {
        private int count;

        public IndicatorsAdapter(int count) {
            this.count = count;
        }

        @Override
        public float getTitleWeight(Context context, int index) {
            return super.getTitleWeight(context, index);
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
            commonPagerTitleView.setContentView(R.layout.indicator_layout);
            // Each title view has its own toggle, and its checked state follows selection only:
            // onSelected checks it, onDeselected unchecks it, and the scroll-progress callbacks
            // leave it unchanged.
            ToggleButton tb = commonPagerTitleView.findViewById(R.id.tb_indicator);

            commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                @Override
                public void onSelected(int index, int totalCount) {
                    tb.setChecked(true);
                }

                @Override
                public void onDeselected(int index, int totalCount) {
                    tb.setChecked(false);
                }

                @Override
                public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                }

                @Override
                public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                }
            });
            return commonPagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            return null;
        }
    }
}
