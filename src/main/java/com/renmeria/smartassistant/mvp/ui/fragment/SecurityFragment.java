/*
 * Shows security sensors under three modes, one per tab (out, home, no), and keeps each mode's
 * items, page index and end-of-data flag in its own SecurityTitleBean. Loading starts in refresh,
 * which clears every mode and requests type -1; loadDataRsp then lets the reply's securityType
 * pick the current mode, highlights its tab and appends the items. A tab click reloads one mode
 * from page 1, and scrolling to the end of the list while idle fetches the next page. Item actions
 * (state change, long-press edit or delete) send a request and, on status 1, patch the adapter
 * item at the clicked position. Every request is bound to the fragment lifecycle and dropped at
 * DESTROY.
 */
package com.renmeria.smartassistant.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Selection;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.renmeria.netlib.retrofit.MyRequestBody;
import com.renmeria.netlib.retrofit.utils.RxGenericHelper;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWAreaForList;
import com.renmeria.smartassistant.awbean.AWEvent;
import com.renmeria.smartassistant.bean.JpushMessageBean;
import com.renmeria.smartassistant.bean.SecurityListBean;
import com.renmeria.smartassistant.bean.request.SecurityListRequestBean;
import com.renmeria.smartassistant.bean.ui.SecurityTitleBean;
import com.renmeria.smartassistant.di.component.DaggerSecurityComponent;
import com.renmeria.smartassistant.di.module.SecurityModule;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.contract.SecurityContract;
import com.renmeria.smartassistant.mvp.presenter.SecurityPresenter;
import com.renmeria.smartassistant.mvp.ui.activity.adddevice.AddDeviceActivity;
import com.renmeria.smartassistant.mvp.ui.activity.security.SecurityRecordActivity;
import com.renmeria.smartassistant.mvp.ui.activity.security.SecuritySettingActivity;
import com.renmeria.smartassistant.mvp.ui.activity.security.SenseTipActivity;
import com.renmeria.smartassistant.mvp.ui.adapter.SecurityAdapter;
import com.renmeria.smartassistant.mvp.ui.decoration.SceneItemDecoration;
import com.renmeria.smartassistant.mvp.ui.widget.MyDialog;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.net.RequestBuilder;
import com.renmeria.smartassistant.rx.RxBus;
import com.renmeria.smartassistant.utils.DisplayUtil;
import com.renmeria.smartassistant.utils.ETSave;
import com.renmeria.smartassistant.utils.EditTextLengthFilter;
import com.renmeria.smartassistant.utils.InputMethodUtils;
import com.renmeria.smartassistant.utils.RxGenericOnError;
import com.renmeria.smartassistant.utils.SPUtils;
import com.renmeria.smartassistant.utils.StringUtils;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.simple.eventbus.Subscriber;

public class SecurityFragment extends BaseFragment<SecurityPresenter> implements SecurityContract.View {
    @BindView(R.id.iv_frag_bar_right)
    public ImageView fragBarRight;
    @BindView(R.id.tv_frag_bar_text)
    public TextView fragBarText;
    @BindView(R.id.rootView)
    public ViewGroup rootView;
    /**
     * Bound in the order out, home, no, so index 0, 1 and 2 line up with the two drawable arrays
     * below and with the serverType of the three beans.
     */
    @BindViews({R.id.out_security, R.id.home_security, R.id.no_security})
    public List<TextView> titleViews;

    @BindView(R.id.empty_root)
    public View emptyRootView;
    @BindView(R.id.recycleView)
    public RecyclerView recycleView;
    @BindView(R.id.red_dot)
    public View redDotView;
    /**
     * Kept as a field because the scroll listener reads the last visible position and item count
     * from it.
     */
    LinearLayoutManager manager;

    /**
     * The room field of the open edit dialog; showCoupon anchors the popup to it and sizes it to
     * its width, and the popup's item click writes the chosen room name into it.
     */
    private TextView drop;
    /**
     * Created lazily by showCoupon and set back to null after a room is picked, so the next open
     * builds a new popup at the field's current width.
     */
    private PopupWindow roomPopupWindow;

    private SecurityAdapter adapter;

    /**
     * Selected-tab icons, indexed by serverType; titleBgSelectNor holds the unselected icons in
     * the same order.
     */
    int[] titleBgSelect = new int[]{R.drawable.security_btn_leave_sel,
            R.drawable.security_btn_at_home_sel,
            R.drawable.security_btn_removal_sel};
    int[] titleBgSelectNor = new int[]{R.drawable.security_btn_leave_nor,
            R.drawable.security_btn_at_home_nor,
            R.drawable.security_btn_removal_nor};

    private SecurityTitleBean outTitleBean = new SecurityTitleBean(0, 0);
    private SecurityTitleBean homeTitleBean = new SecurityTitleBean(1, 1);
    private SecurityTitleBean noTitleBean = new SecurityTitleBean(2, 2);
    /**
     * Starts on the no-security mode until the first list reply names the real mode through
     * securityType.
     */
    private SecurityTitleBean currentTitleBean = noTitleBean;
    /**
     * Room list last received in roomListRsp; the popup's item click looks up the picked room by
     * its row position here.
     */
    private List<AWAreaForList> areaList;
    /**
     * Null means the edit dialog keeps the item's current room; it is reset when the dialog opens
     * and when the room list is requested, and set only by a popup click.
     */
    private AWAreaForList selectArea;
    /**
     * Set before each list request and cleared on reply or error, so the scroll listener does not
     * start a second page load while one is running.
     */
    private boolean isLoading;

    public static SecurityFragment newInstance() {
        SecurityFragment fragment = new SecurityFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Dagger builds the security component from the app component and a module that wraps this
        // view, then injects the fragment's dependencies.
        DaggerSecurityComponent
                .builder()
                .appComponent(appComponent)
                .securityModule(new SecurityModule(this))
                .build()
                .inject(this);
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
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        // Closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_security, container, false);
        // Hands the layout's toolbar to the base class once the views are bound.
        initBySubAfterBindView(view.findViewById(R.id.toolbar));
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // init must run first: refresh calls notifyDataSetChanged on the adapter, which init
        // creates.
        init();
        initSp();
        refresh();
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Runs when the fragment is shown or hidden inside its host; each time it becomes visible
     * again, the list is reloaded from page 1.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    /**
     * Push handler for a new security record: shows the unread dot, opens the tip screen with the
     * push payload and reloads the list.
     */
    @Subscriber(tag = "jpush_msg_security_record")
    private void redDot(JpushMessageBean bean) {
        redDotView.setVisibility(View.VISIBLE);
        startActivity(new Intent(getActivity(), SenseTipActivity.class).putExtra("sense_tip_msg_key", bean));
        refresh();
    }

    /**
     * Any event posted with this tag reloads the list; the int payload is not used.
     */
    @Subscriber(tag = "refresh_security")
    private void refreshSecurity(int bean) {
        refresh();
    }

    /**
     * Sends the new state for one sensor. The type comes from the current mode and the state goes
     * as a string. Position is captured now and used by updateRes, so it refers to the item as it
     * stood when tapped.
     */
    public void onItemSubviewClick(View view, int changeSate, int position, String sid) {

        RequestBody requestBody = new RequestBuilder("UpdateSecurityTaskV2")
                .putData("type", currentTitleBean.serverType)
                .putData("sid", sid)
                .putData("status", changeSate + "")
                .build();
        AWApi.getAPI().updateSecurityListState(requestBody)
                .compose(RxGenericHelper.<WrapperRspEntity>subIoObMain())
                .compose(RxLifecycle.<WrapperRspEntity, FragmentEvent>bindUntilEvent(provideLifecycleSubject(), FragmentEvent.DESTROY))
                .subscribe(res -> updateRes(res, changeSate, position), RxGenericOnError::onError);
    }

    /**
     * One handler for the toolbar buttons, the three mode tabs and the add button on the empty
     * view.
     */
    @OnClick({R.id.iv_frag_bar_right, R.id.out_security, R.id.home_security, R.id.no_security, R.id.iv_frag_bar_right_2, R.id.add_btn_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_frag_bar_right_2:
                // Opening the record list clears the stored unread flag and hides the dot, so
                // initSp will not show it again on the next start.
                ETSave.getInstance(getActivity()).putBoolean("jpush_security_record_un_read", false);
                redDotView.setVisibility(View.GONE);
                startActivity(new Intent(getActivity(), SecurityRecordActivity.class));
                break;
            case R.id.iv_frag_bar_right:
                // With no items in any of the three modes, a tip offering to add a device is shown
                // instead of the settings screen.
                if (outTitleBean.datas.size() == 0 && homeTitleBean.datas.size() == 0 && noTitleBean.datas.size() == 0) {
                    addSafeDeviceTip();
                    return;
                }
                startActivity(new Intent(getActivity(), SecuritySettingActivity.class));
                break;
            case R.id.out_security:
                typeClick(outTitleBean);
                break;
            case R.id.home_security:
                typeClick(homeTitleBean);
                break;
            case R.id.no_security:
                typeClick(noTitleBean);
                break;
            case R.id.add_btn_tv:
                startActivity(new Intent(getActivity(), AddDeviceActivity.class));
                break;
        }
    }

    private void init() {
        recycleView.addItemDecoration(new SceneItemDecoration());
        manager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(manager);
        adapter = new SecurityAdapter();
        recycleView.setAdapter(adapter);
        // Item subviews report a state change through onItemSubviewClick; a long press opens the
        // edit or delete choice.
        adapter.setListener(this::onItemSubviewClick);
        adapter.setCurrentData(currentTitleBean.uiPosition);
        adapter.setOnItemLongClickListener((view, viewType, data, position) -> {
            longClickDialog(position);
        });
        recycleView.addOnScrollListener(onScrollListener);
        // Highlights the default tab before any data arrives.
        showTitleSelect();
    }

    private void initSp() {
        // Restores the unread dot from the stored flag; when the flag is false or missing, the dot
        // keeps its layout visibility.
        boolean isUnread = ETSave.getInstance(getActivity()).getBoolean("jpush_security_record_un_read", false);
        if (isUnread) {
            redDotView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears every mode's items and paging, then asks for type -1. The response's securityType
     * then selects which mode becomes current and receives the items.
     */
    private void refresh() {
        // Resets all three modes, not just the current one, because the reply may switch to any of
        // them.
        for (SecurityTitleBean b : new SecurityTitleBean[]{outTitleBean, homeTitleBean, noTitleBean}) {
            b.datas.clear();
            b.pageIndex = 1;
            b.isNoMoreData = false;
        }
        adapter.notifyDataSetChanged();
        // loadByType reads currentTitleBean.pageIndex, which was just set to 1, so the request is
        // for the first page.
        loadByType(-1);
    }

    /**
     * Sets every tab to its unselected icon, then gives the current mode's tab its selected icon;
     * serverType is used as the index into both titleViews and titleBgSelect.
     */
    private void showTitleSelect() {
        for (int i = 0; i < titleViews.size(); i++) {
            titleViews.get(i).setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getContext(), titleBgSelectNor[i]), null, null);
        }
        titleViews.get(currentTitleBean.serverType).setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getContext(), titleBgSelect[currentTitleBean.serverType]), null, null);
    }

    /**
     * Switches to the clicked mode and shows it from scratch: its page and end flag are reset and
     * its items cleared, the adapter is pointed at the empty list, and then page 1 of that mode is
     * requested.
     */
    private void typeClick(SecurityTitleBean bean) {
        currentTitleBean = bean;
        adapter.setCurrentData(currentTitleBean.uiPosition);
        currentTitleBean.pageIndex = 1;
        currentTitleBean.isNoMoreData = false;
        currentTitleBean.datas.clear();
        adapter.setmInfos(currentTitleBean.datas);
        adapter.notifyDataSetChanged();
        showTitleSelect();
        loadByType(currentTitleBean.serverType);
    }

    /**
     * Builds the list request for the given type and the current mode's page. The reply goes to
     * loadDataRsp on the main thread.
     */
    private void loadByType(int type) {
        SecurityListRequestBean bean = new SecurityListRequestBean();
        bean.data.type = type;
        bean.data.page.pageNo = currentTitleBean.pageIndex;
        isLoading = true;
        AWApi.getAPI().securityList(MyRequestBody.create(bean))
                .compose(RxGenericHelper.<SecurityListBean>subIoObMain())
                .compose(RxLifecycle.<SecurityListBean, FragmentEvent>bindUntilEvent(provideLifecycleSubject(), FragmentEvent.DESTROY))
                .subscribe(res -> loadDataRsp(res), throwable -> {
                    isLoading = false;
                    // A failed page load rolls the index back so the next scroll asks for the same
                    // page again; page 1 is never lowered to 0.
                    if (currentTitleBean.pageIndex > 1) currentTitleBean.pageIndex--;
                    RxGenericOnError.onError(throwable);
                });
    }

    /**
     * Dialog shown when there are no sensors at all; the positive button opens the add-device
     * screen.
     */
    private void addSafeDeviceTip() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.RoundAlertDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_add_safe_device_tip, null, false);
        builder.setView(view);
        builder.setPositiveButton(R.string.add_right_now, (dialog, which) -> {
            startActivity(new Intent(getActivity(), AddDeviceActivity.class));
        });
        builder.setNegativeButton(R.string.cancel, null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // The button text is styled after show(), because getButton returns the buttons only once
        // the dialog has been created and shown.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#1fddc6"));
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#1fddc6"));
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    }

    /**
     * Lets the user choose between edit and delete for the long-pressed item. Each choice closes
     * this dialog before opening its own.
     */
    private void longClickDialog(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.RoundAlertDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_security_item_long_click, null, false);
        builder.setView(view);
        AlertDialog alertDialog = builder.show();
        view.findViewById(R.id.edit).setOnClickListener(v -> {
            alertDialog.dismiss();
            showSetETDeviceDialog(position);
        });
        view.findViewById(R.id.delete).setOnClickListener(v -> {
            alertDialog.dismiss();
            showDelDialog(position);
        });
    }

    /**
     * Asks to confirm deleting the item at position; its device name goes into the title.
     */
    private void showDelDialog(int position) {
        MyDialog delDialog = new MyDialog(getActivity());
        delDialog.setTitle("确定删除“" + adapter.getInfos().get(position).deviceName + "”传感器？");
        delDialog.setMessage("");
        delDialog.setSureOnclickListener("确定", new MyDialog.onSureOnclickListener() {
            @Override
            public void onSureClick() {
                Map<String, Object> map = new HashMap<>();
                map.put("action", "DeleteSubDeviceV2");
                Map<String, Object> dataMap = new HashMap<>();
                // The request is keyed by the item's sid, read from the adapter at confirm time.
                dataMap.put("sids", adapter.getInfos().get(position).sid);
                map.put("data", dataMap);
                AWApi.getAPI().deleteSecurityItem(MyRequestBody.create(map))
                        .compose(RxGenericHelper.<WrapperRspEntity>subIoObMain())
                        .compose(RxLifecycle.<WrapperRspEntity, FragmentEvent>bindUntilEvent(provideLifecycleSubject(), FragmentEvent.DESTROY))
                        .subscribe(res -> deleteRes(res, position), RxGenericOnError::onError);
                // The dialog closes as soon as the request is sent; deleteRes removes the item
                // from the list only if the server returns status 1.
                delDialog.dismiss();
            }
        });
        delDialog.setCancelOnclickListener("取消", new MyDialog.onCancelOnclickListener() {
            @Override
            public void onCancelClick() {
                delDialog.dismiss();
            }
        });
        delDialog.show();
    }

    /**
     * Edit dialog for the item at position: the name is prefilled with the cursor at its end, and
     * the room field shows the item's current room name.
     */
    public void showSetETDeviceDialog(int position) {
        android.app.AlertDialog.Builder setDeBugDialog = new android.app.AlertDialog.Builder(getActivity(), R.style.MyDialog);
        // Cleared so a room picked in an earlier dialog does not carry over to this item.
        selectArea = null;
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_security_edit_device, null);
        setDeBugDialog.setView(dialogView);
        EditText input = dialogView.findViewById(R.id.dialog_home_input);
        ImageButton del = dialogView.findViewById(R.id.dialog_home_del);
        TextView cancel = dialogView.findViewById(R.id.dialog_home_cancel);
        TextView save = dialogView.findViewById(R.id.dialog_home_save);
        TextView view1 = dialogView.findViewById(R.id.dialog_home_title_drop);
        drop = dialogView.findViewById(R.id.dialog_home_drop);
        drop.setText(adapter.getInfos().get(position).placeName);
        String deviceName = adapter.getInfos().get(position).deviceName;
        // The name field is limited by a filter built with 20.
        InputFilter[] filters = {new EditTextLengthFilter(20)};
        input.setFilters(filters);
        input.setText(deviceName);
        // Moves the cursor to the end of the prefilled name.
        Selection.setSelection(input.getText(), input.getText().toString().length());
        setDeBugDialog.create();
        final android.app.AlertDialog customAlert = setDeBugDialog.show();
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customAlert.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customAlert.dismiss();
            }
        });

        save.setOnClickListener(view -> {
            Map<String, Object> map = new HashMap<>();
            map.put("action", "UpdateSubDeviceV2");
            Map<String, Object> dataMap = new HashMap<>();
            // The update is keyed by the item's id; the room id comes from the popup choice if one
            // was made, and from the item otherwise.
            dataMap.put("id", adapter.getInfos().get(position).id);

            String placeName;
            if (selectArea == null) {
                SecurityListBean.DataBean.ListBean listBean = adapter.getInfos().get(position);
                placeName = listBean.placeName;
                dataMap.put("pid", listBean.placeId);
            } else {
                placeName = selectArea.areaName;
                dataMap.put("pid", selectArea.id);
            }
            String name = input.getText().toString();
            // An empty name only shows a toast; the dialog stays open and nothing is sent.
            if (StringUtils.isEmpty(name)) {
                ToastUtill.showToast(R.string.input_can_not_empty);
            } else {
                dataMap.put("deviceName", name);
                map.put("data", dataMap);
                String s = placeName;
                AWApi.getAPI().modifySecurityItem(MyRequestBody.create(map))
                        .compose(RxGenericHelper.<WrapperRspEntity>subIoObMain())
                        .compose(RxLifecycle.<WrapperRspEntity, FragmentEvent>bindUntilEvent(provideLifecycleSubject(), FragmentEvent.DESTROY))
                        .subscribe(res -> {
                            // On any reply the keyboard is hidden and the dialog closed; saveRes
                            // updates the row only when the status is 1. On a network error the
                            // dialog stays open.
                            InputMethodUtils.showOrHideInputMethod(getActivity(), view, false);
                            customAlert.dismiss();
                            saveRes(res, name, s, position);
                        }, RxGenericOnError::onError);
            }
        });
        // Tapping the room field loads the room list, which then opens the room popup.
        drop.setOnClickListener(v -> {
            getRoomlist();
        });
    }

    /**
     * Gets the rooms for the popup. A list cached under the PlacePageV2 key is used when one
     * exists; otherwise it is fetched. Either way the loading indicator shown here is hidden in
     * roomListRsp or roomListOnError.
     */
    private void getRoomlist() {
        selectArea = null;
        bsShowLoading();

        WrapperRspEntity<ArrayList<AWAreaForList>> list = (WrapperRspEntity<ArrayList<AWAreaForList>>) SPUtils.getObj("PlacePageV2");
        if (list != null) {
            roomListRsp(list);
        } else
            AWApi.getAPI()
                    .getAreaList(new RequestBuilder("PlacePageV2").build())
                    .compose(RxBus.subOnMain())
                    .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                    .subscribe(this::roomListRsp, this::roomListOnError);
    }

    private void roomListRsp(WrapperRspEntity<ArrayList<AWAreaForList>> rsp) {
        bsHideLoading();
        // A failed reply shows the server message. An empty or null room list shows a toast and no
        // popup. Only a non-empty list is kept and shown.
        if (rsp.isOk()) {
            if (rsp.data == null || rsp.data.size() == 0) {
                ToastUtill.showToast(R.string.empty_room_list);
            } else {
                areaList = rsp.getData();
                showCoupon();
            }

        } else {
            ToastUtill.showToast(rsp.getMsg());
        }
    }

    private void roomListOnError(Throwable throwable) {
        bsHideLoading();
        ToastUtill.showToast(R.string.get_room_list_fail);
    }

    /**
     * Handles a list page. The mode named by securityType becomes current; other values leave the
     * current mode as it was. The page's items are then added to that mode.
     */
    private void loadDataRsp(SecurityListBean bean) {
        isLoading = false;
        if (bean.getStatus() == 1) {
            // On success an UpdateData event is sent on RxBus before the list is changed.
            RxBus.get().send(new AWEvent.UpdateData());
            switch (bean.getData().securityType) {
                case 0:
                    currentTitleBean = outTitleBean;
                    break;
                case 1:
                    currentTitleBean = homeTitleBean;
                    break;
                case 2:
                    currentTitleBean = noTitleBean;
                    break;
            }
            showTitleSelect();
            adapter.setCurrentData(currentTitleBean.uiPosition);
            List<SecurityListBean.DataBean.ListBean> list = bean.getData().getList();
            // A null item list is treated as empty, so the page is counted but nothing is added.
            if (list == null) {
                list = new ArrayList<>();
            }
            // The end of data is reached when total equals page_no; for example, total 3 and
            // page_no 3 stops paging, while page_no 2 lets another scroll load page 3.
            if (bean.getData().getPage().getTotal() == bean.getData().getPage().getPage_no()) {
                currentTitleBean.isNoMoreData = true;
            }
            // Items are added to what the mode already holds, which is how later pages extend the
            // list. refresh and typeClick clear it first for a new first page.
            currentTitleBean.datas.addAll(list);
            adapter.setmInfos(currentTitleBean.datas);
            adapter.notifyDataSetChanged();

            showOrHideEmptyView();
        } else {
            ToastUtill.showToast(bean.getMsg());
        }
    }

    /**
     * Swaps between the empty view and the list, and changes the views only when the list's
     * visibility must actually flip.
     */
    private void showOrHideEmptyView() {
        if (adapter.getInfos().size() == 0) {
            if (recycleView.getVisibility() == View.VISIBLE) {
                emptyRootView.setVisibility(View.VISIBLE);
                recycleView.setVisibility(View.GONE);
            }
        } else {
            if (recycleView.getVisibility() == View.GONE) {
                emptyRootView.setVisibility(View.GONE);
                recycleView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * On status 1 the tapped item takes the new state locally and an UpdateData event is sent;
     * otherwise the server message is shown and the row keeps its old state.
     */
    private void updateRes(WrapperRspEntity entity, int changeState, int position) {
        if (entity.getStatus() == 1) {
            RxBus.get().send(new AWEvent.UpdateData());
            adapter.getInfos().get(position).status = changeState;
            adapter.notifyDataSetChanged();
        } else {
            ToastUtill.showToast(entity.getMsg());
        }
    }

    private void deleteRes(WrapperRspEntity entity, int position) {
        if (entity.getStatus() == 1) {
            // The row is removed by the position captured when the dialog opened, then the empty
            // view is checked in case the last row went.
            adapter.getInfos().remove(position);
            adapter.notifyDataSetChanged();
            showOrHideEmptyView();
        } else {
            ToastUtill.showToast(entity.getMsg());
        }
    }

    /**
     * Writes the saved name and room name into the row, so it updates without reloading the list.
     */
    private void saveRes(WrapperRspEntity entity, String name, String placeName, int position) {
        if (entity.getStatus() == 1) {
            adapter.getInfos().get(position).deviceName = name;
            adapter.getInfos().get(position).placeName = placeName;
            adapter.notifyDataSetChanged();
        } else {
            ToastUtill.showToast(entity.getMsg());
        }
    }

    /**
     * Shows the room names in a drop-down under the room field. The name list is rebuilt on every
     * call, while the popup and its list view are reused until a room is picked.
     */
    public void showCoupon() {
        ArrayList<String> data = new ArrayList<>();
        for (int i = 0; i < areaList.size(); i++) {
            data.add(areaList.get(i).areaName);
        }
        if (roomPopupWindow == null) {
            ListView listView = new ListView(getActivity());
            listView.setBackgroundResource(R.drawable.shape_stroke_gray_r5);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The null check skips clicks once the popup has been released after a pick.
                    if (roomPopupWindow != null) {
                        selectArea = areaList.get(position);
                        drop.setText(selectArea.areaName);
                        roomPopupWindow.dismiss();
                        roomPopupWindow = null;
                    }
                }
            });
            // The width follows the room field and the height is fixed at 150 dp converted to
            // pixels.
            roomPopupWindow = new PopupWindow(listView, drop.getWidth(), DisplayUtil.dip2px(getActivity(), 150));
            roomPopupWindow.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
            roomPopupWindow.setFocusable(true);//获取焦点
            roomPopupWindow.setTouchable(true); // 设置PopupWindow可触摸
            // A background drawable is set so that, together with outside touch, a tap outside the
            // popup closes it.
            roomPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        // A new adapter is set each time, so a reused popup shows the latest room names.
        ListView listView = (ListView) ((roomPopupWindow).getContentView());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.popup_room_item, data);
        listView.setAdapter(adapter);
        roomPopupWindow.showAsDropDown(drop);
    }

    /**
     * Loads the next page when scrolling stops with the last item visible, as long as the current
     * mode has more data and no load is running.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int lastVisiblePosition = manager.findLastVisibleItemPosition();
                // The check uses >= itemCount - 1, so with 10 rows it fires once position 9 is
                // visible.
                if (lastVisiblePosition >= manager.getItemCount() - 1) {
                    if (!currentTitleBean.isNoMoreData && !isLoading) {
                        // The index is raised before the request; loadByType's error path lowers
                        // it again if the load fails.
                        currentTitleBean.pageIndex++;
                        loadByType(currentTitleBean.serverType);
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };
}
