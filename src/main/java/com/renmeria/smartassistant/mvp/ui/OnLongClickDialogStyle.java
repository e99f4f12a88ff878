/*
 * Long-press menus for sub-devices and remotes. setSubDevStyle and setRemoteStyle each show an
 * edit/delete dialog, and the chosen action opens a second dialog that either edits the name and
 * parent or confirms deletion. Edit choices are built from lists cached through SPUtils, and the
 * name the user picks is mapped back to an id through a local HashMap. Every server call is
 * observed on the main thread, and the reply posts an AWEvent.UpdateData on RxBus (after an isOk
 * check on all paths but remote deletion). Each second dialog is dismissed as soon as its request
 * is sent, before the reply arrives.
 */
package com.renmeria.smartassistant.mvp.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWArea;
import com.renmeria.smartassistant.awbean.AWAreaForList;
import com.renmeria.smartassistant.awbean.AWDevice;
import com.renmeria.smartassistant.awbean.AWEvent;
import com.renmeria.smartassistant.awbean.AWSubDevType;
import com.renmeria.smartassistant.awbean.AWSubDevices;
import com.renmeria.smartassistant.di.module.entity.RemoteControl;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.ui.widget.CustomDialog;
import com.renmeria.smartassistant.mvp.ui.widget.EditSubDevDialog;
import com.renmeria.smartassistant.mvp.ui.widget.MyDialog;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.net.RequestBuilder;
import com.renmeria.smartassistant.rx.RxBus;
import com.renmeria.smartassistant.utils.RxGenericOnError;
import com.renmeria.smartassistant.utils.SPUtils;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.renmeria.smartassistant.utils.UIUtils;
import com.lordario.SLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Dialog 根据子设备类型样式
 * 编辑 删除的功能
 */
public class OnLongClickDialogStyle {

    /**
     * Curtain-type sub-devices go straight to the delete confirmation. Any other type first asks
     * the server which sub-devices share its fsid, so the confirmation can list them and delete
     * them together.
     */
    public static void setSubDevStyle(Context context, AWSubDevices dev) {
        CustomDialog dialog = new CustomDialog(context,R.layout.dialog_edit_del);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnClickListener(R.id.tv_edit,v -> {
            dialog.dismiss();
            showEditDialog(context,dev);
        });
        dialog.setOnClickListener(R.id.tv_del, v -> {
            int type = dev.subDevType;
            if (AWSubDevType.formType(type) == AWSubDevType.AW_CURTAINS) {
                deldialog(context, dev, null);
                dialog.dismiss();
            } else {
                //检查这个子设备下 是否有其他子设备
                AWApi.getAPI().getSubDevByFsid(new RequestBuilder("GetSubDeviceByFsidV2").putData("fsid", dev.fsid).build())
                        .compose(RxBus.subOnMain())
                        .subscribe(subDevicesWrapperRspEntity -> {
                            dialog.dismiss();
                            // A failed reply, a null data list or a network error all fall back to
                            // a confirmation that deletes only this sub-device. The menu dialog is
                            // dismissed in every branch.
                            if (subDevicesWrapperRspEntity.isOk() && subDevicesWrapperRspEntity.data != null) {
                                deldialog(context, dev, (ArrayList<AWSubDevices>) subDevicesWrapperRspEntity.data);
                            } else {
                                deldialog(context, dev, null);
                            }
                        }, throwable -> {
                            deldialog(context, dev, null);
                            dialog.dismiss();
                        });
            }
        });
        dialog.show();
    }

    /**
     * Lets the user rename the sub-device and move it to another area. The area list comes from
     * the cached PlacePageV2 response; if nothing is cached, the picker is given no data.
     */
    private static void showEditDialog(Context context, AWSubDevices dev) {
        //新建一个 改名编辑文本
        EditSubDevDialog editDialog = new EditSubDevDialog(context);
        String devType = AWSubDevType.formType(dev.subDevType).getStringType(context);
        ArrayList<String> areas = new ArrayList<>();
        editDialog.setDialogTitle(context.getString(R.string.edit_subdev_title, devType));
        //获取区域
        WrapperRspEntity<ArrayList<AWAreaForList>> area = (WrapperRspEntity<ArrayList<AWAreaForList>>) SPUtils.getObj("PlacePageV2");
        // Maps area name to area id so the picked name can be turned back into the pid sent to the
        // server. If two areas share a name, the later id wins.
        HashMap<String, Integer> map = new HashMap<>();
        if (area != null && area.data != null) {
            for (int i = 0; i < area.data.size(); i++) {
                AWAreaForList areaForList = area.data.get(i);
                map.put(areaForList.areaName, areaForList.id);
                areas.add(areaForList.areaName);
                // Preselects the area whose id equals the device's current pid, so the picker
                // starts at the device's current area.
                if (areaForList.id == dev.pid) {
                    editDialog.setSelect(areaForList.areaName);
                }
            }
            editDialog.setData(areas);
        }
        editDialog.setEditTextValue(dev.subDevName);
        editDialog.setListener(view -> editDialog.dismiss(),
                v -> {
            String select = editDialog.getSelect();
            String edit = editDialog.getEditTextValue();
            // An empty name only shows a toast and leaves the dialog open for another try.
            if (TextUtils.isEmpty(edit)) {
                ToastUtill.showToast("请输入设备名称");
            } else {
                UIUtils.hideKeybroad(context,editDialog.getCurrentFocus());
                //提交服务器修改
                AWApi.getAPI().modifySubDev(new RequestBuilder("UpdateSubDeviceV2")
                        .putData("id", dev.id)
                        .putData("deviceName", edit)
                        .putData("pid", map.get(select)).build())
                        .compose(RxBus.subOnMain())
                        .subscribe(rsp -> {
                            if (rsp.isOk()) {
                                RxBus.get().send(new AWEvent.UpdateData());
                            }
                        }, RxGenericOnError::onError);
                // The dialog closes right after the request is sent. The list refresh comes later,
                // and only when the reply is ok.
                editDialog.dismiss();
            }
        });
        editDialog.show();
    }

    /**
     * Same flow as showEditDialog, but for a remote. The choices are the devices in the cached
     * home data for the remote's placeId, and the pick is mapped to a deviceId sent as device_id.
     * Here the keyboard is hidden before the name is checked.
     */
    private static void showRemoteEditDialog(Context context, RemoteControl dev) {
        //新建一个 改名编辑文本
        EditSubDevDialog editDialog = new EditSubDevDialog(context);
        ArrayList<String> areas = new ArrayList<>();
        editDialog.setDialogTitle(context.getString(R.string.edit_subdev_title, "遥控器"));
        WrapperRspEntity<AWArea> awAreas = (WrapperRspEntity<AWArea>) SPUtils.getObj("AppHomeData" + dev.placeId);
        // Device name to deviceId; a repeated name keeps the last id.
        HashMap<String, String> map = new HashMap<>();
        if (awAreas != null && awAreas.data != null) {
            List<AWDevice> devices = awAreas.data.devices;
            //设备列表
            for (AWDevice device : devices) {
                map.put(device.deviceName, device.deviceId);
                if (device.deviceId.equals(dev.deviceId)) {
                    editDialog.setSelect(device.deviceName);
                }
                areas.add(device.deviceName);
            }
        }
        editDialog.setTip("选择红外控制设备");
        editDialog.setData(areas);
        editDialog.setEditTextValue(dev.remoteName);
        editDialog.setListener(view -> editDialog.dismiss(),
                v -> {
                    UIUtils.hideKeybroad(context,editDialog.getCurrentFocus());
                    String select = editDialog.getSelect();
                    String edit = editDialog.getEditTextValue();
                    if (TextUtils.isEmpty(edit)) {
                        ToastUtill.showToast("请输入设备名称");
                    } else {
                        //提交服务器修改
                        AWApi.getAPI().modifyRemotes(new RequestBuilder("UpdateRemoteControlV2")
                                .putData("id", dev.remoteId)
                                .putData("title", edit)
                                .putData("device_id", map.get(select)).build())
                                .compose(RxBus.subOnMain())
                                .subscribe(rsp -> {
                                    if (rsp.isOk()) {
                                        RxBus.get().send(new AWEvent.UpdateData());
                                    }
                                }, RxGenericOnError::onError);
                        editDialog.dismiss();
                    }
                });
        editDialog.show();
    }

    /**
     * Shows the delete confirmation. subDevices is the fsid query result, or null when none was
     * fetched.
     */
    private static void deldialog(Context context, AWSubDevices dev, ArrayList<AWSubDevices> subDevices) {

        MyDialog delDialog = new MyDialog(context,false);
        String devname = AWSubDevType.formType(dev.subDevType).getStringType(context);
        delDialog.setTitle("确定删除“" + dev.subDevName + "”" + devname + "?");
        // The message is set only when the list holds at least one entry whose sid differs from
        // dev's. For example, a list containing just dev itself leaves the dialog with its title
        // alone.
        if (subDevices != null && subDevices.size() != 0) {
            //，如果有内部设备，获取内部设备
            StringBuilder builder = new StringBuilder(context.getString(R.string.if_del_subdev, devname));
            builder.append("\n");
            boolean isAppend = false;
            for (int i = 0; i < subDevices.size(); i++) {
                if (!subDevices.get(i).sid.equals(dev.sid)) {
                    builder.append("“").append(subDevices.get(i).subDevName).append("”").append("\n");
                    isAppend = true;
                }
            }
            if (isAppend) {
                // if_del_subdev is formatted with devname as its argument before the names are
                // appended to it.
                delDialog.setMessage(builder.toString());
            }
        }
        delDialog.setSureOnclickListener(context.getString(R.string.confirm), () -> {
            //确认删除，提交服务器
            StringBuilder builder = new StringBuilder();
            // With a non-empty list, the sids of every entry are joined by commas, so sids a and b
            // give "a,b" once the last comma is removed. Without a list, only dev.sid is sent.
            if (subDevices != null && !subDevices.isEmpty()) {
                //获得模块 通过特殊符 拼接在一起，, 作为分隔符
                for (AWSubDevices subDevice : subDevices) {
                    builder.append(subDevice.sid).append(",");
                }
                builder.deleteCharAt(builder.lastIndexOf(","));
            } else {
                builder.append(dev.sid);
            }
            AWApi.getAPI().delSubDevice(new RequestBuilder("DeleteSubDeviceV2").putData("sids", builder.toString()).build())
                    .compose(RxBus.subOnMain())
                    .subscribe(rspEntity -> {
                        if (rspEntity.isOk()) {
                            RxBus.get().send(new AWEvent.UpdateData());
                        }
                    }, RxGenericOnError::onError);
            delDialog.dismiss();
        });
        delDialog.setCancelOnclickListener(context.getString(R.string.cancel), delDialog::dismiss);
        delDialog.show();
        delDialog.setMessageTextViewGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Long-press menu for a remote control. Edit opens showRemoteEditDialog, while delete builds
     * its own confirmation inline.
     */
    public static void setRemoteStyle(Context context, RemoteControl dev) {
        CustomDialog dialog = new CustomDialog(context,R.layout.dialog_edit_del);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnClickListener(R.id.tv_edit,v -> {
            showRemoteEditDialog(context,dev);
            dialog.dismiss();
        });
        dialog.setOnClickListener(R.id.tv_del,v -> {
            MyDialog delDialog = new MyDialog(context,false);
            delDialog.setTitle("确定删除“" + dev.remoteName + "”遥控器?");
            delDialog.setCancelOnclickListener(context.getString(R.string.cancel), delDialog::dismiss);
            // The remote id is sent as a string under ids. UpdateData is posted for any reply that
            // arrives, with no isOk check, and errors go to RxGenericOnError.
            delDialog.setSureOnclickListener(context.getString(R.string.confirm), () -> {
                //请求删除遥控器
                        AWApi.getAPI().delRemotes(new RequestBuilder("DeleteRemoteControlV2").putData("ids", dev.remoteId + "").build())
                                .compose(RxBus.subOnMain())
                                .subscribe(rspEntity -> {
                                    SLog.i(rspEntity.toString());
                                    RxBus.get().send(new AWEvent.UpdateData());
                                }, RxGenericOnError::onError);
                        delDialog.dismiss();
                    });
            delDialog.show();
            // The menu is dismissed once the confirmation has been shown, so only the confirmation
            // stays on screen.
            dialog.dismiss();
        });
        dialog.show();
    }
}
