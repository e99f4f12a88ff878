/*
 * Shows the user's system messages in an expandable list and lets the user clear all of them.
 * initData gives the adapter a list the activity keeps. It then requests one page of records and,
 * on an ok reply, refills that list and refreshes the adapter. The clear text in the title bar
 * opens a bottom sheet whose confirm button asks the server to delete every message; on success
 * the same list is emptied. Both paths show the empty state through showNotMsgLayout. Load
 * subscriptions are filed with RxBus under this activity and dropped in onDestroy.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWSysMessage;
import com.renmeria.smartassistant.bean.Page;
import com.renmeria.smartassistant.mvp.ui.adapter.SysMessageAdapter;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.net.RequestBuilder;
import com.renmeria.smartassistant.rx.RxBus;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.lordario.SLog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import okhttp3.RequestBody;

public class SysMsgActivity extends BaseActivity {


    @BindView(R.id.ex_listview)
    ExpandableListView listView;
    @BindView(R.id.title_middle_tv)
    TextView tvTitle;
    @BindView(R.id.title_right_tv)
    TextView tvRight;

    /**
     * The list is handed to the adapter when the adapter is created. Later updates change its
     * contents in place and then call notifyDataSetChanged rather than building a new list.
     */
    SysMessageAdapter adapter;
    ArrayList<AWSysMessage.RecordsBean> list;
    /**
     * Starts as the request page and is then replaced by the page object from the reply, whose
     * total decides whether the empty view appears.
     */
    Page page;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_sys_msg;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("系统消息");
        tvRight.setText("清空 ");
        list = new ArrayList<>();
        adapter = new SysMessageAdapter(list);
        listView.setAdapter(adapter);

        page = new Page(400, 1);

        RequestBody body = new RequestBuilder("RecordPageV2")
                .putData("direction", null)
                .putData("page",page)
                .putData("id", 0)
                .build();

        // Registered through addDisposable so onDestroy can cancel it if the screen closes before
        // the reply arrives.
        addDisposable(AWApi.getAPI().getSystemMsg(body)
                .compose(RxBus.subOnMain())
                .subscribe(entity -> {

                    // A reply that is not ok changes nothing on screen.
                    if (entity.isOk()) {

                        page = entity.data.page;

                        // Clear then addAll replaces earlier records instead of appending, so
                        // loading again would not duplicate entries.
                        list.clear();
                        list.addAll(entity.data.records);

                        adapter.notifyDataSetChanged();

                        // The empty view depends on the server's total, not on the size of
                        // records; a total of 0 shows it and hides the clear button.
                        if (page.getTotal() == 0) showNotMsgLayout();

                    }
                }));

    }

    /**
     * Shows the empty-state root and removes the clear button, so after this the screen offers no
     * way to ask for another clear.
     */
    private void showNotMsgLayout() {
        findViewById(R.id.empty_root).setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
    }

    @OnClick(R.id.title_left_ll)
    public void back(View v) {
        onBackPressed();
    }

    @OnClick(R.id.title_right_tv)
    public void clearMsg(View v) {
        showDialog();
    }

    /**
     * Builds a full-width dialog pinned to the bottom with no decor padding. Width MATCH_PARENT
     * and height WRAP_CONTENT go through the window attributes before the content is set. Outside
     * taps do not close it, so only cancel or confirm dismiss it.
     */
    private void showDialog() {

        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        final View layout = LayoutInflater.from(this).inflate(R.layout.dialog_clear_sysmsg, null);
        layout.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        layout.findViewById(R.id.tv_clera).setOnClickListener(v -> {

            RequestBody body = new RequestBuilder("DeleteRecordV2")
                    .putData("isAll",true)
                    .build();

            // Sends a delete of every message at once. The list empties and the empty layout shows
            // only if the server reports success.
            AWApi.getAPI().delSysMsg(body)
                    .compose(RxBus.subOnMain())
                    .subscribe(entity -> {
                        if (entity.isOk()){
                            SLog.i(entity.toString());
                            list.clear();
                            adapter.notifyDataSetChanged();
                            showNotMsgLayout();
                        }
                    });

            // The dialog closes as soon as the request is sent, before any reply; the list only
            // changes later, and only if the reply is ok.
            dialog.dismiss();
        });
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    /**
     * Every subscription is filed under this activity in RxBus, and unSubscribe(this) in onDestroy
     * releases them together.
     */
    public void addDisposable(Disposable subscription) {
        RxBus.get().addSubscription(this, subscription);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unSubscribe(this);
    }
}
