/*
 * Lists the user's sub-devices or remote controls grouped by room. initData reads the device type
 * and title from the intent, and setStyle picks either the remote request or the typed sub-device
 * request. Each successful response is flattened into alternating room-name strings and per-room
 * device lists, which setAdapter turns into headers and nested lists. An AWEvent.UpdateData event
 * repeats the request, and pushed messages tagged "update_sub_dev" patch a sub-device's status in
 * place. All Rx subscriptions are registered with RxBus under this activity and dropped together
 * in onDestroy.
 */
package com.renmeria.smartassistant.mvp.ui.activity.subdevice;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWEvent;
import com.renmeria.smartassistant.awbean.AWPageWapper;
import com.renmeria.smartassistant.awbean.AWPushDevStatus;
import com.renmeria.smartassistant.awbean.AWSubDevListWapper;
import com.renmeria.smartassistant.awbean.AWSubDevType;
import com.renmeria.smartassistant.awbean.AWSubDevices;
import com.renmeria.smartassistant.bean.Page;
import com.renmeria.smartassistant.di.module.entity.RemoteControl;
import com.renmeria.smartassistant.mvp.ui.CantaiItemStyle;
import com.renmeria.smartassistant.mvp.ui.OnLongClickDialogStyle;
import com.renmeria.smartassistant.mvp.ui.RemoteItemStyle;
import com.renmeria.smartassistant.mvp.ui.SubDevItemStyle;
import com.renmeria.smartassistant.mvp.ui.widget.DevItem;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.net.RequestBuilder;
import com.renmeria.smartassistant.rx.RxBus;
import com.renmeria.smartassistant.utils.serverdataconvert.devicestate.DeviceStateCache;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SubdeviceActivity extends BaseActivity {
    @BindView(R.id.title_middle_tv)
    TextView tvTitle;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;

    /**
     * Both list requests share this object, and every reload sends it unchanged.
     */
    Page page = new Page(400, 1);
    /**
     * Raw type from the "type" extra, 0 if absent; it is kept so that reload events rebuild the
     * same kind of list.
     */
    int type;//设备类型
    Context ctx;
    /**
     * Set once a sub-device list was requested and never cleared; push updates are ignored while
     * it is false, as on the remote list.
     */
    private boolean isSubdev;
    private Disposable updateDataDisposable;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_subdevice;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ctx = this;
        type = getIntent().getIntExtra("type", 0);//设备类型
        String title = getIntent().getStringExtra("title");//标题
        tvTitle.setText(title);

        AWSubDevType subDevType = AWSubDevType.formType(type);
        setStyle(subDevType);
    }

    @OnClick(R.id.tv_left_name)
    public void back(View v) {
        this.onBackPressed();
    }


    public void setStyle(AWSubDevType type) {
        // Remotes use a different request and response shape, so they get their own loader, and
        // every other type goes through the typed sub-device request.
        if (type == AWSubDevType.AW_REMOTE) {//遥控器和其他子设备接口和后台定的不一致
            getRemoteList();
        } else {
            isSubdev = true;
            getSubDeviceListByType(type);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();


        // A new subscription is made only when there is no live one, so coming back through
        // onStart does not add a second listener. Each event refetches with the type read in
        // initData and rebuilds the adapter.
        if (updateDataDisposable == null || updateDataDisposable.isDisposed()) {
            updateDataDisposable = RxBus.get().toObservable(AWEvent.UpdateData.class)
                    .compose(RxBus.subOnMain())
                    .subscribe(event -> {
                        setStyle(AWSubDevType.formType(type));
                    });
            addDisposable(updateDataDisposable);
        }
    }

    /**
     * 根据设备类型获取设备
     */
    private void getSubDeviceListByType(AWSubDevType type) {
        RequestBody requestBody = new RequestBuilder("SubDevicePageV2")
                .putData("type", type.getType())
                .putData("pid", -1)
                .putData("deviceId", "")
                .putData("page", page)
                .build();

        // Two steps run in sequence: the list request, then the state-cache update for that
        // response, but only when the response is ok. The list is drawn only when the second
        // observable emits, and its result is not used, so rows come from the original response. A
        // non-ok response leaves the current list untouched.
        Disposable subscribe = AWApi.getAPI().getSubDevList(requestBody)
                .compose(RxBus.subOnMain())
                .subscribe(entity -> {
                    if (entity.isOk()) {
                        Disposable subscribe1 = DeviceStateCache.getInstance()
                                .getSubDevListHttpG1SubStateUpdate(entity)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(ret -> {
                                    AWPageWapper<AWSubDevListWapper<AWSubDevices>> data = entity.data;
                                    List<AWSubDevListWapper<AWSubDevices>> l = data.list;

                                    int size = l.size();

                                    // Rooms are flattened into alternating entries. For example,
                                    // rooms "Hall" with 3 devices and "Bed" with 1 give ["Hall",
                                    // list of 3, "Bed", list of 1], which the outer adapter shows
                                    // as header, list, header, list.
                                    List<Object> list = new ArrayList();
                                    for (int i = 0; i < size; i++) {
                                        String str = l.get(i).roomName;
                                        list.add(str);
                                        list.add(l.get(i).subList);

                                    }
                                    setAdapter(type, list);
                                });
                        addDisposable(subscribe1);
                    }
                });
        addDisposable(subscribe);
    }

    /**
     * Receives a pushed status for one sub-device, and only the first child of the push is
     * applied.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "update_sub_dev")
    public void recvSubDevUpdate(AWPushDevStatus push) {
        if (isSubdev) {
            // The outer adapter holds the flattened list built by the loaders, so the per-room
            // device lists are the entries that are Lists.
            MultiItemTypeAdapter adapter1 = (MultiItemTypeAdapter) recyclerView.getAdapter();
            // 列表尚未加载完成
            if (adapter1 == null) {
                // A push can arrive before the first response has set an adapter, and it is then
                // dropped.
                return;
            }
            List<Object> list = adapter1.getDatas();

            AWPushDevStatus.DataBean.ChildBean bean = push.data.Child.get(0);

            boolean isChange = false;
            for (Object obj : list) {
                if (obj instanceof List) {
                    List l = (List) obj;
                    for (Object o : l) {

                        if (o instanceof AWSubDevices) {
                            AWSubDevices sub = (AWSubDevices) o;

                            // Only sub-device types 0, 1 and 2 take their status from the push
                            // flag; other types are skipped even when the sid matches.
                            if (sub.subDevType == 0
                                    || sub.subDevType == 1
                                    || sub.subDevType == 2) {
                                if (sub.sid.equals(bean.sid)) {

                                    // An unchanged status causes no redraw, and a changed one is
                                    // written straight into the object the adapter displays.
                                    if (sub.subDevStatus != bean.flag) {
                                        isChange = true;
                                        sub.subDevStatus = bean.flag;
                                        break;
                                    }
                                }
                            }

                        }
                    }
                }
                // The inner break only leaves the current room's list, so this second check stops
                // the scan of the remaining rooms after the first change.
                if (isChange) break;
            }

            if (isChange) {
                // A full refresh rebinds every nested list, so the changed device tile is redrawn
                // with its new status.
                recyclerView.getAdapter().notifyDataSetChanged();
            }

        }


    }


    /**
     * 获取手机遥控列表
     */
    private void getRemoteList() {
        RequestBody requestBody = new RequestBuilder("RemotesPageV2")
                .putData("placeId", -1)
                .putData("page", page)
                .build();
        Disposable subscribe = AWApi.getAPI().getRemoteList(requestBody)
                .compose(RxBus.subOnMain())
                .subscribe(entity -> {
                    // Remotes skip the state-cache step but are grouped by room the same way as
                    // sub-devices.
                    if (entity.isOk()) {
                        AWPageWapper<AWSubDevListWapper<RemoteControl>> data = entity.data;
                        List<AWSubDevListWapper<RemoteControl>> l = data.list;

                        List<Object> list = new ArrayList();

                        int size = l.size();
                        for (int i = 0; i < size; i++) {
                            String str = l.get(i).roomName;
                            list.add(str);
                            list.add(l.get(i).subList);

                        }
                        setAdapter(AWSubDevType.AW_REMOTE, list);
                    }
                });
        addDisposable(subscribe);
    }

    /**
     * Subscriptions are keyed to this activity, so the single unSubscribe in onDestroy disposes
     * all of them at once.
     */
    public void addDisposable(Disposable subscription) {
        RxBus.get().addSubscription(this, subscription);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unSubscribe(this);
    }


    /**
     * 设置sub device样式
     */
    public void setAdapter(AWSubDevType devType, List<Object> objects) {
        // Each call replaces both the layout manager and the adapter, so every reload or update
        // event redraws the whole list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MultiItemTypeAdapter adapter = new MultiItemTypeAdapter(this, objects);

        adapter.addItemViewDelegate(new ItemViewDelegate<Object>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_subdevice_head;
            }

            @Override
            public boolean isForViewType(Object item, int position) {
                // A null entry gets an empty header row, and String entries get the same layout
                // filled with the room name.
                return item == null;
            }

            @Override
            public void convert(ViewHolder holder, Object o, int position) {

            }
        });

        adapter.addItemViewDelegate(new ItemViewDelegate<Object>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_subdevice_head;
            }

            @Override
            public boolean isForViewType(Object item, int position) {

                return item instanceof String;
            }

            @Override
            public void convert(ViewHolder holder, Object o, int position) {
                holder.setText(R.id.tv_title, ((String) o));
            }
        });

        adapter.addItemViewDelegate(new ItemViewDelegate<Object>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.single_recylerview;
            }

            @Override
            public boolean isForViewType(Object item, int position) {
                // Only ArrayList instances get the nested-list row, whose root view is itself the
                // inner RecyclerView.
                return item instanceof ArrayList;
            }


            @Override
            public void convert(ViewHolder holder, Object o, int position) {
                RecyclerView recyclerView = (RecyclerView) holder.getConvertView();
                List<Object> datas = (List<Object>) o;
                // The first item decides the inner layout: a curtain gives a single column and any
                // other sub-device a three-column grid. An empty list or a remote gives a single
                // column.
                Object obj = datas.isEmpty() ? null : datas.get(0);
                RecyclerView.LayoutManager mLayoutManager;
                if (obj instanceof AWSubDevices) {
                    if (((AWSubDevices) obj).subDevType == AWSubDevType.AW_CURTAINS.getType()) {
                        //  窗帘条目
                        mLayoutManager = new LinearLayoutManager(ctx);
                    } else {
                        //  其余设备条目
                        mLayoutManager = new GridLayoutManager(ctx, 3);

                    }
                } else {
                    //  遥控条目
                    mLayoutManager = new LinearLayoutManager(ctx);

                }

                recyclerView.setLayoutManager(mLayoutManager);
                // The inner adapter picks a layout per item: non-curtain sub-devices use the
                // device tile, curtains their own row and remotes the remote row. Each long-press
                // opens the dialog that matches its item.
                MultiItemTypeAdapter itemAdapter = new MultiItemTypeAdapter(ctx, datas);

                //开关 人体感应等子设备列表
                itemAdapter.addItemViewDelegate(new ItemViewDelegate<Object>() {
                    @Override
                    public int getItemViewLayoutId() {
                        return R.layout.single_subdevice_item;
                    }

                    @Override
                    public boolean isForViewType(Object item, int position) {

                        // Curtains are excluded here so that they fall to the curtain delegate
                        // below.
                        return item instanceof AWSubDevices && ((AWSubDevices) item).subDevType != (AWSubDevType.AW_CURTAINS.getType());
                    }

                    @Override
                    public void convert(ViewHolder holder, Object o, int position) {
                        AWSubDevices subDevices = (AWSubDevices) o;
                        DevItem item = holder.getView(R.id.devitem);
                        SubDevItemStyle.setStyle(subDevices, item, ctx);
                        // The listener captures this row's device and is set again on every bind,
                        // so a recycled view never keeps an old device.
                        item.setOnLongClickListener(v -> {
                            OnLongClickDialogStyle.setSubDevStyle(ctx, subDevices);
                            return true;
                        });
                    }
                });
                //窗帘
                itemAdapter.addItemViewDelegate(new ItemViewDelegate<Object>() {
                    @Override
                    public int getItemViewLayoutId() {
                        return R.layout.dev_type_item_curtain;
                    }

                    @Override
                    public boolean isForViewType(Object item, int position) {
                        return item instanceof AWSubDevices && ((AWSubDevices) item).subDevType == AWSubDevType.AW_CURTAINS.getType();
                    }

                    @Override
                    public void convert(ViewHolder holder, Object o, int position) {
                        AWSubDevices d = (AWSubDevices) o;
                        CantaiItemStyle.setStyle(d, holder.getConvertView(), ctx);
                        holder.getConvertView().setOnLongClickListener(v -> {
                            OnLongClickDialogStyle.setSubDevStyle(ctx, d);
                            return true;
                        });
                    }
                });
                //遥控设备
                itemAdapter.addItemViewDelegate(new ItemViewDelegate<Object>() {
                    @Override
                    public int getItemViewLayoutId() {
                        return R.layout.dev_type_item_remote;
                    }

                    @Override
                    public boolean isForViewType(Object item, int position) {
                        return item instanceof RemoteControl;
                    }

                    @Override
                    public void convert(ViewHolder holder, Object o, int position) {

                        RemoteControl d = (RemoteControl) o;
                        RemoteItemStyle.setStyle(d, holder.getConvertView(), ctx);
                        holder.getConvertView().setOnLongClickListener(v -> {
                            OnLongClickDialogStyle.setRemoteStyle(ctx, d);
                            return true;
                        });
                    }
                });
                recyclerView.setAdapter(itemAdapter);
            }
        });


        recyclerView.setAdapter(adapter);
    }
}
