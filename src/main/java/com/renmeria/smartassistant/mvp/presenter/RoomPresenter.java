/*
 * Drives the room management dialogs: a two-item action sheet for an existing room, a create or
 * edit form with a three-column icon picker, and a delete confirmation. editRoom opens the action
 * sheet and routes to addRoom in edit mode or to showDelDialog, refusing both for the room with id
 * 0; addRoom also serves creation directly. Create and delete call the remote API themselves and,
 * on success, broadcast AWEvent.UpdateArea over RxBus and ask the view to refreshRoom; edit goes
 * through AreaBiz and only refreshes the view. selectIcon is the only state shared between a
 * form's icon clicks and its save button.
 */
package com.renmeria.smartassistant.mvp.presenter;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renmeria.netlib.retrofit.RxJavaObserver;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.app.biz.AreaBiz;
import com.renmeria.smartassistant.awbean.AWAreaForList;
import com.renmeria.smartassistant.awbean.AWEvent;
import com.renmeria.smartassistant.di.module.entity.AreaBean;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.contract.RoomContract;
import com.renmeria.smartassistant.mvp.ui.adapter.AddRoomAdapter;
import com.renmeria.smartassistant.mvp.ui.widget.ItemDialog;
import com.renmeria.smartassistant.mvp.ui.widget.MyDialog;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.net.RequestBuilder;
import com.renmeria.smartassistant.rx.RxBus;
import com.renmeria.smartassistant.utils.EditTextLengthFilter;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.renmeria.smartassistant.utils.UIUtils;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.RequestBody;

/**
 * 房间的 Presenter 层,继承 {@link BasePresenter}
 */
@ActivityScope
public class RoomPresenter extends BasePresenter<RoomContract.Model, RoomContract.View> {
    /**
     * Mode strings for addRoom: only an exact TYPE_ADD match means create, so any other value,
     * null included, takes the edit path and needs a non-null area.
     */
    public static final String TYPE_ADD = "add";
    public static final String TYPE_EDIT = "edit";
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * Icon id sent on save: the room's own icon when a dialog opens, then the clicked one.
     */
    private String selectIcon = "0";

    @Inject
    public RoomPresenter(RoomContract.Model model, RoomContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops injected references after the base teardown; the dialog callbacks read mRootView
        // and check it for null rather than using these fields.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Builds and shows the room form. In add mode the field starts empty and icon "0" is
     * preselected; otherwise the name and icon come from area, e.g. a room with img "3" opens with
     * "3" highlighted, and clicking an icon whose img is "5" makes save send "5". area is read
     * only on the edit path, so it may be null with TYPE_ADD.
     */
    public void addRoom(String type, Context context, AWAreaForList area) {
        AlertDialog.Builder setDeBugDialog = new AlertDialog.Builder(context, R.style.MyDialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_room_add, null);
        setDeBugDialog.setView(dialogView);
        EditText input = dialogView.findViewById(R.id.dialog_home_input);
        TextView cancel = dialogView.findViewById(R.id.dialog_home_cancel);
        TextView save = dialogView.findViewById(R.id.dialog_home_save);
        TextView title = dialogView.findViewById(R.id.add_room_title);
        RecyclerView roomIcon = dialogView.findViewById(R.id.rv_add_room);
        InputFilter[] filters = {new EditTextLengthFilter(12)};
        // setFilters replaces any filters the layout gave the field, leaving only this length
        // filter.
        input.setFilters(filters);
        String iconId;
        // iconId marks the initially selected icon in the adapter and is what save sends unless
        // another icon is clicked.
        if (TYPE_ADD.equals(type)) {
            title.setText("创建房间");
            iconId = "0";
        } else {
            title.setText("编辑房间");
            input.setText(area.areaName);
            iconId = area.img;
        }
        // Reset for every dialog so an icon picked in an earlier dialog is not sent by this one's
        // save.
        selectIcon = iconId;
        GridLayoutManager llm_3 = new GridLayoutManager(context, 3, // 列数
                GridLayoutManager.VERTICAL, // 正常的从上到下
                false);
        roomIcon.setLayoutManager(llm_3);
        // The adapter gets the same starting id, so its highlight matches what save would send
        // before any click.
        AddRoomAdapter adapter = new AddRoomAdapter(iconId);
        roomIcon.setAdapter(adapter);
        setDeBugDialog.create();

        // The shown dialog is kept so both button listeners can dismiss it.
        final AlertDialog customAlert = setDeBugDialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard for the input and closes; nothing is sent.
                UIUtils.hideKeybroad(context, input);
                customAlert.dismiss();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                UIUtils.hideKeybroad(context, input);
                String name = input.getText().toString().trim();
                // A blank or all-space name shows a toast and leaves the dialog open, so the user
                // can correct it in place.
                if (TextUtils.isEmpty(name)) {
                    ToastUtill.showToast(context, "房间名称不能为空");
                } else {
                    if (TYPE_ADD.equals(type)) {
                        title.setText("创建房间");
                        // Create request carrying the trimmed name and the icon id selected at the
                        // moment save is pressed.
                        RequestBody body = new RequestBuilder("AddPlaceV2")
                                .putData("title", name)
                                .putData("img", selectIcon)
                                .build();
                        // addDispose registers the subscription with the presenter so it can be
                        // disposed along with it.
                        addDispose(AWApi.getAPI().addPlace(body)
                                .compose(RxBus.subOnMain())
                                .subscribe(entity -> {
                                    // The reply can arrive after the view is gone, so nothing
                                    // touches it when mRootView is null; a non-ok reply shows the
                                    // server message instead of refreshing.
                                    if (mRootView != null) {
                                        if (entity.isOk()) {
                                            RxBus.get().send(new AWEvent.UpdateArea());
                                            mRootView.refreshRoom();
                                        } else {
                                            ToastUtill.showToast(entity.getMsg());
                                        }
                                    }
                                }, throwable -> {
                                    ToastUtill.showToast("创建房间失败");
                                }));
                    } else {
                        title.setText("编辑房间");
                        // Edit goes through AreaBiz with the room id; unlike create it sends no
                        // UpdateArea event and only refreshes the view in onNext.
                        AreaBiz.editPlace(context, name, area.id, selectIcon, new RxJavaObserver<WrapperRspEntity>(){

                            @Override
                            public void onNext(WrapperRspEntity totalBeanWrapperRspEntity) {
                                if (mRootView != null) {
                                    mRootView.refreshRoom();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The failure toast appears only while a view is attached.
                                if (mRootView != null) {
                                    ToastUtill.showToast(context, "编辑房间失败");
                                }
                            }
                        });
                    }
                    // Dismissed as soon as the request is issued, not on its result; outcomes
                    // surface only as a refresh or a toast.
                    customAlert.dismiss();
                }
            }
        });
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<AreaBean>() {
            @Override
            public void onItemClick(View view, int viewType, AreaBean data, int position) {
                // clickItem moves the adapter's highlight; selectIcon then holds the clicked
                // icon's img for the next save.
                adapter.clickItem(position);
                selectIcon = data.getImg();
            }
        });
    }

    /**
     * Shows an action sheet for one room; position 0 is edit and 1 is delete, matching the order
     * of the icon and label arrays.
     */
    public void editRoom(Context context, AWAreaForList area) {
        ItemDialog itemDialog = new ItemDialog(context);
        itemDialog.setItemsIcon(new int[]{R.drawable.icon_dialog_edit, R.drawable.icon_dialog_del});
        itemDialog.setItemsTv(new String[]{"编辑", "删除"});
        itemDialog.show();
        itemDialog.setOnItemListener(new ItemDialog.OnDialogItemClickListener() {
            @Override
            public void onDialogItemClick(int position) {
                switch (position) {
                    case 0:
                        // Id 0 marks the default room, which can be neither edited nor deleted.
                        if (area.id == 0) {
                            ToastUtill.showToast(context, "默认房间不可以编辑");
                        } else {
                            addRoom(TYPE_EDIT, context, area);
                        }
                        break;
                    case 1:
                        if (area.id == 0) {
                            ToastUtill.showToast(context, "默认房间不可以删除");
                        } else {
                            showDelDialog(context, area);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Asks for confirmation, then deletes by id; the ids field carries the single id as a string,
     * so room 7 sends "7".
     */
    private void showDelDialog(Context context, AWAreaForList area) {
        MyDialog delDialog = new MyDialog(context);
        delDialog.setTitle("确定删除“" + area.areaName + "”房间吗");
        delDialog.setMessage("");
        delDialog.setSureOnclickListener("确定", () -> {
            AWApi.getAPI().delPlace(new RequestBuilder("DeletePlaceV2")
                    .putData("ids", area.id + "")
                    .build())
                    .compose(RxBus.subOnMain())
                    .subscribe(entity -> {
                        // A non-ok reply changes nothing and shows no message; only a thrown error
                        // shows a toast.
                        if (entity.isOk()) {
                            RxBus.get().send(new AWEvent.UpdateArea());
                            if (mRootView != null) {
                                mRootView.refreshRoom();
                            }
                        }
                    }, throwable -> {
                        ToastUtill.showToast("删除失败");
                    });
            // The confirmation closes right after the request is sent, before any reply.
            delDialog.dismiss();
        });
        // Cancel only closes the dialog; no request is made.
        delDialog.setCancelOnclickListener("取消", () -> {
            delDialog.dismiss();
        });
        delDialog.show();
    }
}
