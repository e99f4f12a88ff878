/*
 * Requests runtime permissions through PermissionUtil and, when some are denied, shows a dialog
 * naming them before passing the denial on to the caller's callback. Permission bundles the
 * RxPermissions instance with the Activity that hosts that dialog. PERMISSIONS, PERMISSION_LIST
 * and PERMISSION_NAME are index-aligned: a denied permission string is looked up in the list, and
 * its position picks the display name, so the arrays must be edited together.
 */
package com.renmeria.smartassistant.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class PermissionUtils {
    private static String TAG = PermissionUtils.class.getSimpleName();
    /**
     * Filled once from PERMISSIONS when the class loads so that indexOf can find a permission's
     * position.
     */
    private static ArrayList<String> PERMISSION_LIST = new ArrayList<>();
    public static String[] PERMISSIONS = {

            "android.permission.WRITE_CALENDAR", //日历
            "android.permission.READ_CALENDAR",
            "android.permission.CAMERA",//相机
            "android.permission.GET_ACCOUNTS",//联系人
            "android.permission.WRITE_CONTACTS",
            "android.permission.READ_CONTACTS",
            "android.permission.ACCESS_FINE_LOCATION",//位置
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.RECORD_AUDIO",//麦克风
            "android.permission.READ_CALL_LOG",//手机状态
            "android.permission.READ_PHONE_STATE",
            "android.permission.CALL_PHONE",
            "android.permission.WRITE_CALL_LOG",
            "android.permission.USE_SIP",
            "android.permission.PROCESS_OUTGOING_CALLS",
            "com.android.voicemail.permission.ADD_VOICEMAIL",
            "android.permission.BODY_SENSORS",//传感器
            "android.permission.READ_SMS",//短信
            "android.permission.RECEIVE_WAP_PUSH",
            "android.permission.RECEIVE_MMS",
            "android.permission.RECEIVE_SMS",
            "android.permission.SEND_SMS",
            "android.permission.READ_EXTERNAL_STORAGE",//存储
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    //与PERMISSIONS一一对应的权限名称，UI提示使用
    private static String[] PERMISSION_NAME = {"日程", "日程", "相机"
            , "联系人", "联系人", "联系人"
            , "位置", "位置", "麦克风"
            , "手机状态","手机状态","手机状态"
            ,"手机状态", "手机状态", "手机状态"
            ,"手机状态", "传感器","短信"
            ,"短信","短信","短信"
            ,"短信","存储","存储"};

    static {
        // Each entry keeps its PERMISSIONS index, which getAlertText uses to pick the name at the
        // same index of PERMISSION_NAME; both arrays hold 24 entries.
        for (String per : PERMISSIONS) {
            PERMISSION_LIST.add(per);
        }
    }

    /**
     * The wrapper captures the caller's callback and Permission; on a denial it first shows the
     * alert and only then forwards, with type 1 for an ordinary denial and 0 for a never-ask-again
     * denial.
     */
    public static void requestPermission(PermissionCallback callback, Permission permission, RxErrorHandler rxErrorHandler, String... permissions) {
        PermissionUtil.requestPermission(new PermissionCallback() {
            @Override
            public void onRequestPermissionSuccess() {
                Log.e("请求权限","成功");
                callback.onRequestPermissionSuccess();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                // Inside these overrides permissions is the denied list handed back, which shadows
                // the requested varargs of the outer method.
                Log.e("请求权限","失败");
                showAlert(permission.getActivity(), permissions, callback, 1);
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                Log.e("请求权限","被禁止");
                showAlert(permission.getActivity(), permissions, callback, 0);
            }
        }, permission.getPermissions(), rxErrorHandler, permissions);
    }

    private static void showAlert(final Activity activity, final List<String> permissions, final PermissionCallback callback, final int type) {
        // With nothing to name, no dialog is shown and the callback is told at once.
        if (permissions==null||permissions.size()==0){
            if (type == 1) {
                callback.onRequestPermissionFailure(permissions);
            } else {
                callback.onRequestPermissionFailureWithAskNeverAgain(permissions);
            }
        }else {
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setMessage(getAlertText(permissions))
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // The callback is reached only from this button's click, so a dialog
                            // closed in another way does not forward the denial.
                            if (type == 1) {
                                callback.onRequestPermissionFailure(permissions);
                            } else {
                                callback.onRequestPermissionFailureWithAskNeverAgain(permissions);
                            }
                        }
                    }).create();
            dialog.show();
        }

    }

    private static String getAlertText(List<String> permissions) {
        // The set merges permissions of one group, so READ_SMS and SEND_SMS yield a single name;
        // HashSet gives the names no fixed order.
        HashSet<String> col = new HashSet<>();
        for (String per : permissions) {
            int index = PERMISSION_LIST.indexOf(per);
            if (-1 == index) {
                Log.e(TAG, "该权限不存在于权限列表：" + per);
                continue;
            }
            col.add(PERMISSION_NAME[index]);
        }
        StringBuilder str = new StringBuilder();
        for (String c : col) {
            str.append(c + "、");
        }
        // Drops the trailing separator, so at least one permission in the list must be found in
        // PERMISSIONS.
        String perStr = str.toString().substring(0, str.toString().length() - 1);
        if(perStr.contains("、")){
            // Joins the last two names with 和: three names A、B、C become A、B和C, two become A和B, and
            // a single name has no separator and stays as it is.
            perStr=perStr.substring(0,perStr.lastIndexOf('、'))+"和"+perStr.substring(perStr.lastIndexOf('、')+1,perStr.length());
        }
        return perStr + "权限被关闭，请开启权限后重试";
    }

    /**
     * Supplies empty failure handlers so a subclass only has to implement
     * onRequestPermissionSuccess; showAlert forwards denials to these.
     */
    static public abstract class PermissionCallback implements PermissionUtil.RequestPermission {
        @Override
        public void onRequestPermissionFailure(List<String> permissions) {

        }

        @Override
        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

        }
    }

    /**
     * The Activity given here builds the RxPermissions instance and later hosts the denial dialog
     * in showAlert.
     */
    public static class Permission {
        private RxPermissions permissions;

        public Permission(Activity context) {
            this.permissions = new RxPermissions(context);
            mActivity = context;
        }

        public RxPermissions getPermissions() {
            return permissions;
        }

        private Activity mActivity;

        public Activity getActivity() {
            return mActivity;
        }
    }
}
