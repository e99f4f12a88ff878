/*
 * Shows a one-column list of two smart-socket add options and opens the matching setup screen when
 * one is tapped. initData reads the device passed in the intent, sets the title and calls
 * showList, which creates the adapter and fills it through getList. The tapped position alone
 * decides the next screen, so the order getList adds items in must match the click switch. The
 * back area in the title bar closes the screen.
 */
package com.renmeria.smartassistant.mvp.ui.activity.adddevice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWDevice;
import com.renmeria.smartassistant.mvp.ui.adapter.AddDeviceAdapter;
import com.renmeria.smartassistant.mvp.ui.decoration.RecycleViewDivider;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class SmartSocketActivity extends BaseActivity {
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    /**
     * Device handed over by the caller under "AWDevice". It may be null if that extra is absent,
     * and it is forwarded unchanged, but only by the first option.
     */
    private AWDevice deviceInfo;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Uses the same layout as SmartSwitchActivity, so that layout must contain the title text
        // and the rv_smart_switch list.
        return R.layout.activity_smart_switch;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        deviceInfo = (AWDevice) getIntent().getSerializableExtra("AWDevice");
        titleMiddleTv.setText("智能插座");
        showList();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.include).init();
    }

    @BindView(R.id.rv_smart_switch)
    RecyclerView rvSmartSwitch;



    private AddDeviceAdapter mAdapter;
    private void showList(){
        // Span count 1 with orientation 1 (RecyclerView's vertical) gives a single vertical
        // column, one option per row.
        GridLayoutManager llm_3 = new GridLayoutManager(this, 1,1,false);
        rvSmartSwitch.setLayoutManager(llm_3);
        RecycleViewDivider itemDivider = new RecycleViewDivider(this, 1);
        itemDivider.setDividerMode(0);
        rvSmartSwitch.addItemDecoration(itemDivider);
        // The adapter must exist before getList runs, because getList hands its items straight to
        // it.
        mAdapter = new AddDeviceAdapter();
        getList();
        rvSmartSwitch.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((view, viewType, data, position) -> {
            // Positions follow getList's order: 0 is the first (zigbee) entry and 1 is the second
            // (WiFi). Any other position does nothing.
            switch (position){
                case 0:
                    startActivity( new Intent(this,AddZigbeeSwitctOneActivity.class).putExtra("AWDevice",deviceInfo));
                    break;
                case 1:
                    // Unlike the first option, this one passes an add-type flag and does not
                    // forward the device.
                    startActivity( new Intent(this,ConnectTipsActivity.class)
                    .putExtra("add_device_type","5"));
                    break;
            }

        });
    }

    private List<AWDevice> datas;
    /**
     * Rebuilds the fixed two-item list on each call and replaces the adapter's data. Both entries
     * share one icon.
     */
    private void getList(){
        datas = new ArrayList<>();
        AWDevice remoteControlBean2 = new AWDevice();
        remoteControlBean2.setImg(R.drawable.add_icon_intelligent_socket);
        remoteControlBean2.deviceName = "zigbee智能插座";
        datas.add(remoteControlBean2);
        AWDevice remoteControlBean3 = new AWDevice();
        remoteControlBean3.setImg(R.drawable.add_icon_intelligent_socket);
        remoteControlBean3.deviceName = "WiFi智能插座";
        datas.add(remoteControlBean3);
        mAdapter.setDatas(datas);
    }

    @OnClick({R.id.title_left_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
        }
    }

}
