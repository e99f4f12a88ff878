/*
 * Creates or edits a scene made of a name, one of six icons, a list of control items and an
 * optional timer, and then hands them to the presenter to add or update. initData runs initBar,
 * which reads the "modify" flag; initIntentData, which loads the passed scene or a blank one;
 * showIconView; and initCtrlRecyclerView, which in edit mode requests the scene detail that
 * arrives in showDetail. Control items arrive through the "add_scene_task" subscriber. Deleted or
 * replaced items are kept in deleteList with negated ids so that an update can send them together
 * with the current items. Timer state is isTimerTriggerFlag together with mScheduledTask, which
 * the timer dialog callback sets and the toggle switch clears.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWEvent;
import com.renmeria.smartassistant.awbean.AWScenes;
import com.renmeria.smartassistant.bean.SceneDetailBean;
import com.renmeria.smartassistant.bean.ScheduledTaskBean;
import com.renmeria.smartassistant.bean.eventbusbean.AddSceneItemBeanWrapper;
import com.renmeria.smartassistant.di.component.DaggerAddSceneComponent;
import com.renmeria.smartassistant.di.module.AddSceneModule;
import com.renmeria.smartassistant.mvp.contract.AddSceneContract;
import com.renmeria.smartassistant.mvp.presenter.AddScenePresenter;
import com.renmeria.smartassistant.mvp.ui.activity.scene.AddSceneSelectDeviceActivity;
import com.renmeria.smartassistant.mvp.ui.adapter.SceneCtrlAdapter;
import com.renmeria.smartassistant.mvp.ui.adapter.SceneListViewAdapter;
import com.renmeria.smartassistant.mvp.ui.widget.DefaultLimitEditTextView;
import com.renmeria.smartassistant.mvp.ui.widget.SceneTimerDialog;
import com.renmeria.smartassistant.rx.RxBus;
import com.renmeria.smartassistant.utils.Constant.SceneIconRelate;
import com.renmeria.smartassistant.utils.InputMethodUtils;
import com.renmeria.smartassistant.utils.StringUtils;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Implements OnTimerDialogListener so that SceneTimerDialog can report the chosen timer through
 * setTimerData.
 */
public class AddActivity extends BaseActivity<AddScenePresenter> implements AddSceneContract.View, SceneTimerDialog.OnTimerDialogListener {


    /**
     * List order matches positions 0 to 5, which selectedIconPosition indexes and which
     * SceneIconRelate looks up as the strings "0" to "5".
     */
    @BindViews({R.id.icon_1, R.id.icon_2, R.id.icon_3, R.id.icon_4, R.id.icon_5, R.id.icon_6})
    public List<ImageView> icons;
    @BindView(R.id.icon_timer_arrow)
    public ImageView iconTimerArrow;
    @BindView(R.id.rl_add_remote)
    public RelativeLayout addRemote;
    @BindView(R.id.ll_show_ctrl_list)
    public LinearLayout showCtrlList;
    @BindView(R.id.ll_root)
    public LinearLayout rootView;
    @BindView(R.id.timer_content)
    public TextView timerContent;
    @BindView(R.id.timer_root)
    public View vTimerRoot;
    @BindView(R.id.rv_scene_ctrl_list)
    public RecyclerView rvSceneCtrlList;
    @BindView(R.id.title_right_tv)
    public TextView barRight;
    @BindView(R.id.title_middle_tv)
    public TextView barText;
    @BindView(R.id.et_scene_name)
    public DefaultLimitEditTextView sceneName;

    private SceneCtrlAdapter mCtrlAdapter;
    private AWScenes mScene;
    /**
     * Set from the "modify" intent extra in initBar. initIntentData, initCtrlRecyclerView,
     * showDetail, saveScene and showTimerSelect all read it, so initBar must run first.
     */
    private boolean isModify;


    /**
     * Index 0 is the background for unselected icons and index 1 the background for the selected
     * one.
     */
    private int[] iconBg = {R.drawable.shape_stroke_ccc_r1, R.drawable.img_add_scene_icon};
    private int selectedIconPosition = 0;
    /**
     * Always holds the same digit as selectedIconPosition, as text. This key is what saveScene
     * sends as the icon.
     */
    private String selectedIconServerKey = "0";

    /**
     * Items removed from or replaced in the adapter, with their ids negated. Only updateScene
     * receives them; addScene ignores them.
     */
    private List<SceneDetailBean.DataBean.ItemsBean> deleteList = new ArrayList<>();
    private ScheduledTaskBean mScheduledTask = new ScheduledTaskBean();
    /**
     * Whether the timer is switched on. When false, saveScene replaces mScheduledTask with a task
     * whose time is null.
     */
    private boolean isTimerTriggerFlag = false;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAddSceneComponent.builder()
                .appComponent(appComponent)
                .addSceneModule(new AddSceneModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.xr_activity_add_scene;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);//通过修改状态栏字体颜色切换状态栏黑白模式
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must come first because it sets isModify, which the later init steps check.
        initBar();
        initIntentData();
        showIconView();
        initCtrlRecyclerView();


    }

    /**
     * Shows the loading indicator and asks for the detail of mScene.sid. The result comes back
     * through showDetail.
     */
    private void initCtrlData() {
        bsShowLoading();
        mPresenter.aquireSceneDetailMsg(mScene.sid);
    }

    @Override
    public void showDetail(SceneDetailBean.DataBean data) {

        // A null detail leaves the screen unchanged.
        if (data == null) {
            return;
        }


        if (data.items != null) {
            // Replaces the adapter contents with the server's items for this scene.
            mCtrlAdapter.setDatas(data.items);
            // In edit mode, the icon from the loaded detail overrides the icon taken from the
            // intent's scene.
            if (isModify) {
                convertSeverImgToShowIcon(data.img);
                showIconView();
            }
            if (mCtrlAdapter.getItemCount() != 0) {
                showCtrlList.setVisibility(View.VISIBLE);
            }


        }

        if (data.scheduledTask != null) {
            // Copies the server's time and day into a new bean. showTimerContent then switches the
            // toggle on if the time is non-empty.
            mScheduledTask = new ScheduledTaskBean(data.scheduledTask.time, data.scheduledTask.day);

            showTimerContent();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void initCtrlRecyclerView() {
        rvSceneCtrlList.setHasFixedSize(true);
        rvSceneCtrlList.setLayoutManager(new LinearLayoutManager(this));
        mCtrlAdapter = new SceneCtrlAdapter(new ArrayList<>(), sceneCtrlItemClick);
        rvSceneCtrlList.setAdapter(mCtrlAdapter);
        //修改
        if (isModify && mScene != null) {
            initCtrlData();
        }
        //不管修改和新建，恢复已有的dataitems
        if (mCtrlAdapter.getItemCount() > 0) {
            showCtrlList.setVisibility(View.VISIBLE);
        }

    }

    private void showIconView() {
        // Resets all six icons to their unselected look, then highlights only the selected one.
        for (int i = 0; i < icons.size(); i++) {
            icons.get(i).setBackgroundResource(iconBg[0]);
            icons.get(i).setImageResource(SceneIconRelate.getEditSceneIconUnselect(i + ""));
        }
        icons.get(selectedIconPosition).setBackgroundResource(iconBg[1]);
        icons.get(selectedIconPosition).setImageResource(SceneIconRelate.getEditSceneIconSelect(selectedIconPosition + ""));
    }

    private void initIntentData() {
        getIntent().getIntExtra("scene_position", 0);
        // Falls back to a blank scene when none was passed, so mScene is non-null from here on.
        mScene = (AWScenes) getIntent().getSerializableExtra("scene");
        if (mScene == null) {
            mScene = new AWScenes();
        }
        sceneName.setHideSoftListenerEnable(this);

        if (isModify) {
            // Reads the freshly constructed mScheduledTask. The scene's own timer is applied only
            // later, when showDetail receives it.
            showTimerContent();
            sceneName.setText(mScene.sceneName);
            convertSeverImgToShowIcon(mScene.img);
            showIconView();
        }
        //设置光标在文字后
        Selection.setSelection(sceneName.getText(), sceneName.getText().toString().length());

    }

    private void initBar() {
        barText.setText("添加场景");
        barText.setVisibility(View.VISIBLE);
        barText.setTextColor(Color.BLACK);
        barRight.setText("保存");
        barRight.setTextColor(Color.BLACK);
        barRight.setVisibility(View.VISIBLE);
        // Read here, before initIntentData and initCtrlRecyclerView, which both depend on it.
        isModify = getIntent().getBooleanExtra("modify", false);


        if (isModify) {
            barText.setText("编辑场景");
        } else {
            // Keeps the keyboard hidden when a new scene is opened.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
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
        finish();
    }

    /**
     * Returns RESULT_OK even when backing out, so the caller has to read the "success" extra
     * (false here) to tell a cancel apart.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("success", false);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Dialog callback: stores the chosen task and switches the timer toggle on, which is the only
     * way the flag becomes true apart from loading a scene that has a time.
     */
    @Override
    public void setTimerData(ScheduledTaskBean bean) {

        isTimerTriggerFlag = true;
        iconTimerArrow.setImageResource(R.drawable.btn_on);
        mScheduledTask = bean;
        showTimerContent();

    }


    @OnClick({R.id.title_left_ll, R.id.title_right_tv, R.id.rl_add_remote, R.id.icon_timer_arrow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                this.onBackPressed();
                break;
            case R.id.title_right_tv:
                // Hides the keyboard before validating and saving.
                InputMethodUtils.showOrHideInputMethod(this, barRight, false);
                saveScene();
                break;
            case R.id.rl_add_remote:
                startActivity(new Intent(this, AddSceneSelectDeviceActivity.class));

                break;
            case R.id.icon_timer_arrow:
                // When the timer is on, a tap turns it off and clears the text but keeps
                // mScheduledTask. saveScene then sends a null time in its place. When the timer is
                // off, the tap opens the dialog instead.
                if (isTimerTriggerFlag) {
                    isTimerTriggerFlag = false;
                    iconTimerArrow.setImageResource(R.drawable.btn_off);
                    timerContent.setText("");
                    return;
                }
                showTimerSelect();
                break;


        }

    }

    @OnClick({R.id.icon_1, R.id.icon_2, R.id.icon_3, R.id.icon_4, R.id.icon_5, R.id.icon_6})
    public void onIconClick(View view) {
        switch (view.getId()) {
            case R.id.icon_1:
                selectedIconPosition = 0;
                selectedIconServerKey = "0";
                break;
            case R.id.icon_2:
                selectedIconPosition = 1;
                selectedIconServerKey = "1";
                break;
            case R.id.icon_3:
                selectedIconPosition = 2;
                selectedIconServerKey = "2";
                break;
            case R.id.icon_4:
                selectedIconPosition = 3;
                selectedIconServerKey = "3";
                break;
            case R.id.icon_5:
                selectedIconPosition = 4;
                selectedIconServerKey = "4";
                break;
            case R.id.icon_6:
                selectedIconPosition = 5;
                selectedIconServerKey = "5";
                break;
        }
        showIconView();
    }

    @Subscriber(tag = "add_scene_task")
    public void addTaskResult(AddSceneItemBeanWrapper wrapper) {
        showCtrlList.setVisibility(View.VISIBLE);
        // An editPosition of -1 means new items are appended. Any other value replaces the row at
        // that index with the results.
        if (wrapper.editPosition == -1) {
            mCtrlAdapter.addAllData(wrapper.results);
        } else {
            // 被替换的旧项以负id记入删除列表
            SceneDetailBean.DataBean.ItemsBean oldItem = mCtrlAdapter.getItem(wrapper.editPosition);
            // For example, id 12 becomes -12. An item whose id is 0 stays 0 after negation.
            oldItem.id = oldItem.id * -1;
            deleteList.add(oldItem);

            mCtrlAdapter.addAllData(wrapper.results, wrapper.editPosition);
        }

        if (mCtrlAdapter.getItemCount() > 0) {
            // Scrolls to the last row so the newly added items are visible.
            rvSceneCtrlList.smoothScrollToPosition(mCtrlAdapter.getItemCount() - 1);
        }
    }

    private SceneCtrlAdapter.SceneCtrlItemClick sceneCtrlItemClick = new SceneCtrlAdapter.SceneCtrlItemClick() {
        @Override
        public void sceneCtrlDelete(View view, int position) {
            // The row is removed only if the positive button is pressed. Cancelling leaves the
            // list and deleteList untouched.
            new AlertDialog.Builder(AddActivity.this, R.style.RoundAlertDialog)
                    .setMessage(R.string.dialog_tip_delete_scene_task)
                    .setPositiveButton("确定", (dialog, which) -> {
                        SceneDetailBean.DataBean.ItemsBean old = mCtrlAdapter.delData(position);
                        // Uses the same negative-id marking as replaced items, so id 7 is sent as
                        // -7 on update.
                        old.id = old.id * -1;
                        deleteList.add(old);
                        if (mCtrlAdapter.getItemCount() == 0) {
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();


        }

        @Override
        public void sceneCtrlAction(View view, int position) {
          // Opens device selection with this row's index under intent_key_position.
          startActivity(new Intent(AddActivity.this, AddSceneSelectDeviceActivity.class).putExtra("intent_key_position", position));
        }
    };

    private void convertSeverImgToShowIcon(String serverImageKey) {
        selectedIconServerKey = SceneIconRelate.serverImgCompat(serverImageKey);
        // The key must be a decimal from 0 to 5. A non-numeric key throws NumberFormatException,
        // and a number outside that range breaks icons.get in showIconView.
        selectedIconPosition = Integer.parseInt(selectedIconServerKey);
    }


    private void saveScene() {
        String sName = sceneName.getText().toString().trim();
        // The name is trimmed first, so a name of only spaces is rejected.
        if (TextUtils.isEmpty(sName)) {
            ToastUtill.showToast(this, "场景名称不能为空");
            return;
        }
        // At least one control item is required before anything is sent.
        if (mCtrlAdapter.getItemCount() == 0) {
            ToastUtill.showToast(this, "至少要有一个控制");
            return;
        }

        String icon = selectedIconServerKey;

        // With the timer off, a task with a null time is sent instead of the last chosen one.
        if (!isTimerTriggerFlag) {
            ScheduledTaskBean timeTask = new ScheduledTaskBean();
            timeTask.setTime(null);
            mScheduledTask = timeTask;
        }

        // An update sends the current items plus deleteList with its negative ids. Adding a new
        // scene sends only the current items.
        if (isModify) { //保存旧的items和新的items

            List<SceneDetailBean.DataBean.ItemsBean> updateData = new ArrayList<>();
            updateData.addAll(mCtrlAdapter.getInfos());
            updateData.addAll(deleteList);
            mPresenter.updateScene(icon, sName, mScene.sid, updateData, mScheduledTask, mScene.flag);
        } else {
            mPresenter.addScene(icon, sName, mCtrlAdapter.getInfos(), mScheduledTask);
        }
        // Sent right after the presenter call returns here, without waiting for the presenter's
        // result.
        RxBus.get().send(new AWEvent.UpdateScene());

    }

    private void showTimerSelect() {
        // The dialog receives the current task and the edit flag so it can prefill its fields.
        SceneTimerDialog sceneTimerDialog = SceneTimerDialog.newInstance(mScheduledTask, isModify);
        sceneTimerDialog.show(getSupportFragmentManager(), "scene_dialog");
    }

    private void showTimerContent() {
        String time = mScheduledTask.getTime();
        // An 8-character time is cut to its first five characters, for example "07:30:00" becomes
        // "07:30".
        if (time != null && time.length() == 8) {
            time = time.substring(0, 5);
        }
        // A non-empty time also switches the toggle on, so loading a scene that has a timer
        // enables the timer.
        if (StringUtils.isEmpty(time)) {
            time = "";
        } else {
            isTimerTriggerFlag = true;
            iconTimerArrow.setImageResource(R.drawable.btn_on);
        }
        String day = SceneListViewAdapter.getDayShowText(mScheduledTask.getDay());


        // A "--" day text is shown as nothing, leaving only a leading space before the time.
        if (day != null && day.equals("--")) {
            day = "";
        }
        // If getDayShowText returns null, string concatenation puts "null" at the start of the
        // text.
        timerContent.setText(day + " " + time);


    }
}
