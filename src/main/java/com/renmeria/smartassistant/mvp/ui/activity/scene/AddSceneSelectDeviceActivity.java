/*
 * First step of adding a scene action: it loads the device categories, drops the empty ones and
 * lists the rest. Tapping a category opens AddSceneG1Activity with that category's type and the
 * editPosition received here. When AddSceneG1Activity posts its result under "add_scene_task",
 * addTaskResult closes this screen too. initData runs init, initIntent and getData in that order.
 */
package com.renmeria.smartassistant.mvp.ui.activity.scene;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.netlib.retrofit.utils.RxGenericHelper;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.bean.SelectElectricAppliances;
import com.renmeria.smartassistant.bean.SelectElectricAppliancesList;
import com.renmeria.smartassistant.bean.eventbusbean.AddSceneItemBeanWrapper;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.ui.adapter.AddSceneAdapter;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.net.RequestBuilder;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class AddSceneSelectDeviceActivity<AddSceneSelectDevicePresenter> extends BaseActivity {
    /**
     * Extra key for the position being edited; it is read here and forwarded under the same key to
     * AddSceneG1Activity, which puts it into the posted wrapper.
     */
    public static final String INTENT_KEY_POSITION = "intent_key_position";
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    private AddSceneAdapter adapter;
    private int editPosition;
    @BindView(R.id.title_middle_tv)
    public TextView barText;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_scene_select_device;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        init();
        initIntent();
        getData();
    }

    @OnClick(value = {R.id.title_left_ll})
    public void onClick(View v) {
        onBackPressed();
    }

    /**
     * The payload is ignored; the event only signals that items were produced, so this
     * intermediate screen also closes.
     */
    @Subscriber(tag = "add_scene_task")
    public void addTaskResult(AddSceneItemBeanWrapper results) {
        //选完之后点击添加回到了这个界面
        finish();
    }

    private void init() {
        barText.setText(R.string.add_scene_select_title);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddSceneAdapter();
        recyclerView.setAdapter(adapter);
        int dividerHeight = getResources().getColor(R.color.transparent);
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(dividerHeight, 1, 10);
        recyclerView.addItemDecoration(itemDecoration);
        // editPosition is read when a row is clicked, not when the listener is set, so the value
        // assigned later by initIntent is the one forwarded.
        adapter.setOnItemClickListener((view, viewType, data, position) -> {
             startActivity(new Intent(this, AddSceneG1Activity.class).putExtra("add_scene_device_type", data.type).putExtra(INTENT_KEY_POSITION, editPosition));
        });
    }

    private void initIntent() {
        editPosition = getIntent().getIntExtra(INTENT_KEY_POSITION, -1);
    }

    private void getData() {
        bsShowLoading();
        AWApi.getAPI().addSceneSelectDevice(new RequestBuilder("SelectSubDeviceV2").build())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .compose(RxGenericHelper.subIoObMain())
                .subscribe(this::response, this::getDataError);
    }

    private void response(WrapperRspEntity<SelectElectricAppliancesList> rsp){
        bsHideLoading();
        if (rsp.getStatus() == 1) {
            List<SelectElectricAppliances> list = rsp.data.list;
            // Removing through the iterator lets categories with a totalCount of 0 be dropped
            // while the list is being walked. Example: counts 3, 0 and 2 leave two categories to
            // show.
            for (Iterator<SelectElectricAppliances> iterator = list.iterator(); iterator.hasNext();) {
                SelectElectricAppliances elec = iterator.next();
                if (elec.totalCount == 0) {
                    iterator.remove();
                }
            }
            // The filtered list replaces the adapter data in one step, followed by a full refresh.
            adapter.setmInfos(list);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtill.showToast(rsp.getMsg());
        }
    }

    /**
     * Hides the loader and shows the network error toast; the list stays empty.
     */
    private void getDataError(Throwable t) {
        bsHideLoading();
        ToastUtill.showToast(R.string.net_error);
    }
}
