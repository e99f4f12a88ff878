/*
 * Runs the home screen: a ViewPager with one page per area loaded from the server, a title showing
 * the current area's name, and an error panel shown when loading fails. initData wires the
 * presenter, requests weather, creates the adapter and page listener, then initDeviceShow fetches
 * the areas into realAreaList. setViewpagerData pushes that list to the adapter and to the hosting
 * MainActivity. Event-bus subscribers keyed by string tags handle remote taps, long presses, power
 * toggles and refresh requests, each reading the area at the pager's current index. The host
 * activity must be a MainActivity, since it is cast in initData and on clicks.
 */
package com.renmeria.smartassistant.mvp.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renmeria.netlib.retrofit.RxJavaObserver;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.app.biz.AreaBiz;
import com.renmeria.smartassistant.app.biz.RemoteControlBiz;
import com.renmeria.smartassistant.di.component.DaggerHomeComponent;
import com.renmeria.smartassistant.di.module.HomeModule;
import com.renmeria.smartassistant.di.module.entity.AreaBean;
import com.renmeria.smartassistant.di.module.entity.RemoteControl;
import com.renmeria.smartassistant.di.module.entity.WeatherInfo;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.di.module.entity.XEDeviceBean;
import com.renmeria.smartassistant.global.NetGlobal;
import com.renmeria.smartassistant.mvp.callbacks.BaseAreaCallback;
import com.renmeria.smartassistant.mvp.contract.HomeContract;
import com.renmeria.smartassistant.mvp.presenter.HomePresenter;
import com.renmeria.smartassistant.mvp.ui.activity.AddRemoteSelectTypeActivity;
import com.renmeria.smartassistant.mvp.ui.activity.ConvertRoomActivity;
import com.renmeria.smartassistant.mvp.ui.activity.MainActivity;
import com.renmeria.smartassistant.mvp.ui.adapter.DevicePageAdapter;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.outsideremotelib.datautils.LocalAirDataWrapper;
import com.renmeria.smartassistant.outsideremotelib.db.RemoteLocalDataSource;
import com.renmeria.smartassistant.utils.PermissionUtils;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {

    /**
     * getClass().getName() gives the fully qualified class name, used as the log tag in delArea's
     * error path.
     */
    private String TAG = getClass().getName();
    /**
     * Created in initData and handed out through getPermissions; null before initData runs.
     */
    PermissionUtils.Permission mPermissions;
    @BindView(R.id.home_title_eare)
    TextView homeTitleEare;

    @BindView(R.id.home_title_add)
    ImageView homeTitleAdd;

    @BindView(R.id.home_title_test)
    TextView homeTitleTest;
    @BindView(R.id.vp_home_device_list)
    public ViewPager deviceContain;
    @BindView(R.id.ll_home_welcome_use_xe)
    public LinearLayout welcomeUseXE;
    @BindView(R.id.tv_home_add_xedevice)
    public TextView addXEDevice;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are only usable
     * between those two calls.
     */
    Unbinder unbinder;
    private DevicePageAdapter mDevicePageAdapter;
    /**
     * Cached host activity that receives the full area list and the currently selected area.
     */
    private MainActivity main;
    private boolean needHiddenInit = false;//是否需要onHiddenChanged中刷新

    /**
     * Keeps the local air conditioner power state between switch events, so each toggle flips it
     * before a key index is computed.
     */
    private LocalAirDataWrapper localAirDataWrapper;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Dagger injects mPresenter here; HomeModule receives this fragment as the view the
        // presenter calls back into.
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.xr_fragment_home, container, false);
        initBySubAfterBindView(root.findViewById(R.id.toolbar));
        return root;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        main = (MainActivity) getActivity();
        mPermissions = new PermissionUtils.Permission(getActivity());
        // The activity is handed to the presenter before getWeather, whose result comes back
        // through showWeather.
        mPresenter.getContext(getActivity());
        mPresenter.getWeather();
        localAirDataWrapper = new LocalAirDataWrapper();

        // initDevicesView must run before initDeviceShow, because setViewpagerData and showWeather
        // both use mDevicePageAdapter.
        initFragBar();
        initDevicesView();
        initListener();
        initDeviceShow();

    }

    /**
     * 展示测试数据，改接口地址
     * 测试地址
     */
    private void showTestUrlDialog(View v) {
        final String[] itemstr = {"http://203.0.113.10/", "http://test.vendor.example/", "http://www.vendor.example/"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Choosing an item replaces the global base URL, rebuilds the API through
        // AWApi.resetBaseUrl and reloads the areas from the newly chosen server.
        builder.setItems(itemstr, (dialog, which) -> {
            NetGlobal.RX_BASE_URL = itemstr[which];
            homeTitleTest.setText("测试" + itemstr[which]);
            AWApi.resetBaseUrl();
            initDeviceShow();
        });

        builder.show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The first call only arms the flag: if it reports hidden=false with the flag still false,
        // the else branch sets it, so reloads start from the next time the fragment is shown.
        if (!hidden && needHiddenInit) {
            refreshData(false);
        } else {
            needHiddenInit = true;
        }

    }

    /**
     * The refresh events, the error panel and onHiddenChanged all end here, and each one reloads
     * every area from the server.
     */
    private void refreshData(boolean needLoading) {
        initDeviceShow();
    }

    private void initDeviceShow() {
        bsShowLoading();
        AreaBiz.loadHomeData(getActivity(), new RxJavaObserver<WrapperRspEntity<ArrayList<AreaBean>>>() {
            @Override
            public void onNext(WrapperRspEntity<ArrayList<AreaBean>> arrayListWrapperRspEntity) {
                // A response that arrives when mPresenter is null is dropped, so no view is
                // touched.
                if (null != mPresenter) {
                    bsHideLoading();
                    llError.setVisibility(View.GONE);
                    realAreaList = arrayListWrapperRspEntity.getData();

                    setViewpagerData();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (null != mPresenter) {
                    bsHideLoading();
                    String message = e.getMessage();
                    // Failures whose message contains that exception text only hide the spinner;
                    // any other failure, including one with a null message, shows the retry panel.
                    if (message == null || !message.contains("java.lang.IllegalStateException")) {
                        llError.setVisibility(View.VISIBLE);
                    }

                }
            }
        });
    }

    private void setViewpagerData() {
        // Keeps the user's page across reloads. For example, on page 3 with a reload returning 2
        // areas, item is clamped from 3 to 1.
        int item = deviceContain.getCurrentItem();
        // With no areas, the adapter and host get the empty list, but the title keeps its old text
        // and the selected area is not updated.
        if (realAreaList.isEmpty()) {
            main.setAllArea(realAreaList);
            mDevicePageAdapter.setPages(realAreaList, getActivity());
            return;
        }
        if (item > realAreaList.size() - 1) {
            item = realAreaList.size() - 1;
        }

        main.setNormalArea(realAreaList.get(item));
        main.setAllArea(realAreaList);
        homeTitleEare.setText(realAreaList.get(item).getAreaName());


        // Pages are replaced before setCurrentItem, so the clamped index exists in the adapter.
        mDevicePageAdapter.setPages(realAreaList, getActivity());
        deviceContain.setCurrentItem(item);
    }


    private void initFragBar() {

    }

    private void initDevicesView() {
        mDevicePageAdapter = new DevicePageAdapter();
        deviceContain.setAdapter(mDevicePageAdapter);
    }

    private void initListener() {
        deviceContain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page changes can fire before the first load fills the list; the guard avoids
                // indexing an empty list.
                if (null == realAreaList || realAreaList.size() == 0) {
                    return;
                }
                homeTitleEare.setText(realAreaList.get(position).getAreaName());
                main.setNormalArea(realAreaList.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * On success only the pager page at position is destroyed; realAreaList is left as it was
     * until the next reload.
     */
    private void delArea(AreaBean bean, int position) {
        bsShowLoading();
        AreaBiz.deleteArea(getActivity(), bean, new BaseAreaCallback() {
            @Override
            public void onSuccess() {
                if (null == mPresenter) return;
                mDevicePageAdapter.destroyItem(deviceContain, position, null);
                bsHideLoading();
            }

            @Override
            public void onError(Throwable e) {
                if (null == mPresenter) return;
                Log.i(TAG, e.getMessage());
                bsHideLoading();
            }
        });
    }


    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {
        bsShowLoading();
    }

    @Override
    public void hideLoading() {
        bsHideLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before the snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public PermissionUtils.Permission getPermissions() {
        return mPermissions;
    }

    @Override
    public void showWeather(WeatherInfo info) {
        // Weather is only forwarded to the adapter, which presents it on its pages.
        mDevicePageAdapter.setWeatherInfo(info);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Subscriber(tag = "home_refresh_data")
    private void refreshData(int data) {
        refreshData(false);
    }

    /**
     * Index i matches pager page i; the list is replaced wholesale by each successful load.
     */
    private ArrayList<AreaBean> realAreaList = new ArrayList<>();

    @Subscriber(tag = "room_item")
    private void convertRoom(int roomItem) {
        // setCurrentItem triggers onPageSelected when the page actually changes, which also
        // updates the host's selected area.
        homeTitleEare.setText(realAreaList.get(roomItem).getAreaName());
        deviceContain.setCurrentItem(roomItem);
    }

    @Subscriber(tag = "etdevice_item")
    private void chlick_item(int Item) {
        // Item indexes the current area's remotes, and the index equal to the list size is the
        // trailing add tile. With 3 remotes, Item 3 starts the add flow and 0 to 2 open a remote.
        List<RemoteControl> etds = realAreaList.get(deviceContain.getCurrentItem()).getRemoteControl();
        //判断点击的是不是ADD
        if (Item == etds.size()) {
                List<XEDeviceBean> devices = realAreaList.get(deviceContain.getCurrentItem()).getDevice();
                // With several devices the presenter shows a picker, with exactly one the add
                // screen opens for that device, and with none or a null list the add-device flow
                // starts.
                if (devices != null && devices.size() > 1) {
                    //选择设备
                    mPresenter.showSelectControlDevice(devices);
                } else if (devices != null && devices.size() == 1) {
                    Intent intent = new Intent(getActivity(), AddRemoteSelectTypeActivity.class);
                    intent.putExtra("add_remote_with_device_msg_type", devices.get(0));
                    getActivity().startActivity(intent);
                } else {
                    MainActivity activity = (MainActivity) getActivity();

                    mPresenter.showAddDevice(activity);
                }
        } else {
            RemoteControl device = etds.get(Item);
            mPresenter.enterRemoteControl(device);
        }
    }

    @Subscriber(tag = "etdevice_item_long")
    private void chlick_item_long(int Item) {
        List<RemoteControl> etds = realAreaList.get(deviceContain.getCurrentItem()).getRemoteControl();
        List<XEDeviceBean> devices = realAreaList.get(deviceContain.getCurrentItem()).getDevice();
        // The long-press dialog receives the pressed remote together with the area's devices, so
        // it can offer a choice among them.
        RemoteControl etd = etds.get(Item);
        ((HomePresenter) (mPresenter)).showSetETDeviceDialog(etd, devices);
    }

    @Subscriber(tag = "etdevice_switch")
    private void chlick_item_switch(RemoteControl remoteControl) {
        ToastUtill.shake(getActivity());
        String remoteControlId = remoteControl.getId()+"";
        // air conditioner remotes toggle the local power state before sending
        if (1 == remoteControl.getType()) {
            // The remote's type and model map to a local key sequence, which is turned into a key
            // index only after the power state is flipped, so the order of these calls matters.
            int m_key_squency = new RemoteLocalDataSource().getDbSequenceByServerRemoteKey(remoteControl.getType(), remoteControl.getModel());
            localAirDataWrapper.powerChange();
            RemoteControlBiz.sendOrder(getActivity(), remoteControlId, localAirDataWrapper.getFIndexByRemoteKeySequence(m_key_squency), this);
        } else {
            // Remotes of other types always send key "1" as their switch command.
            RemoteControlBiz.sendOrder(getActivity(), remoteControlId, "1", this);
        }
    }

    @Subscriber(tag = "save_remote_successful")
    private void onSaveRemoteSuccessful(int Item) {
        // A saved remote changes the area data, so the whole list is reloaded.
        refreshData(false);
    }


    @Override
    public void refreshErrNet(View view) {
        refreshData(false);
    }


    @OnClick({R.id.ll_home_title_eare,R.id.home_title_add,R.id.ll_error,R.id.tv_home_add_xedevice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home_title_eare:
                startActivity(new Intent(getActivity(), ConvertRoomActivity.class));
                break;
            case R.id.home_title_add:
            // The add icon and the welcome link both start the host activity's camera flow.
            case R.id.tv_home_add_xedevice:
                MainActivity ma=(MainActivity)getActivity();
                ma.openCamera();
                break;

            case R.id.ll_error:
                refreshData(false);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the root created by the base class; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }
}
