/*
 * Lets the user add or edit one scene control entry, made of a name and a delay of at most 120.
 * Once both are valid, it opens AddRemoteActivity to pick a remote command and returns the
 * assembled SceneCtrlBean to its caller. initData calls initBar first because initBar reads the
 * "modify" extra into mModify, and mModify then decides whether the existing bean from the "ctrl"
 * extra is loaded into the fields. A back press and a picker result flagged "doNothing" both end
 * without a new bean.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.bean.SceneCtrlBean;
import com.renmeria.smartassistant.di.component.DaggerAddSceneCtrlComponent;
import com.renmeria.smartassistant.di.module.AddSceneCtrlModule;
import com.renmeria.smartassistant.mvp.contract.AddSceneCtrlContract;
import com.renmeria.smartassistant.mvp.presenter.AddSceneCtrlPresenter;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class AddSceneCtrlActivity extends BaseActivity<AddSceneCtrlPresenter> implements AddSceneCtrlContract.View {

    @BindView(R.id.iv_frag_bar_left)
    public ImageView barLeft;
    @BindView(R.id.et_add_ctrl_name)
    public EditText ctrlName;
    @BindView(R.id.et_add_ctrl_delay)
    public EditText ctrlDelay;
    @BindView(R.id.tv_frag_bar_text)
    public TextView barText;

    /**
     * Bean being edited, read from the "ctrl" extra only in modify mode; its id and place name
     * carry over into the bean returned after editing.
     */
    private SceneCtrlBean sceneCtl;
    /**
     * True when the caller passed "modify"; set in initBar, then read in initData and
     * onActivityResult.
     */
    private boolean mModify=false;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and a module wrapping this view, then
        // injects this activity's presenter.
        DaggerAddSceneCtrlComponent
                .builder()
                .appComponent(appComponent)
                .addSceneCtrlModule(new AddSceneCtrlModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.xr_activity_add_scene_ctrl;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initBar();

        if(mModify){
            sceneCtl = (SceneCtrlBean) getIntent().getSerializableExtra("ctrl");
            ctrlName.setText(sceneCtl.getTitle());
            // Concatenating with an empty string turns the int delay into text, so a delay of 30
            // appears as "30".
            ctrlDelay.setText(sceneCtl.getDelay()+"");
        }
    }

    private void initBar() {
        barLeft.setVisibility(View.VISIBLE);
        barLeft.setImageResource(R.drawable.btn_return);

        // Must run before the modify check in initData; the extra defaults to false, which gives
        // the add title.
        mModify = getIntent().getBooleanExtra("modify",false);
        if(mModify){
            barText.setText("编辑控制");
        }else{
            barText.setText("添加控制");
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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

    @Override
    public void onBackPressed() {
        // Returns RESULT_OK rather than a cancel, with "doNothing" set so the caller can tell that
        // nothing changed; the toolbar back icon takes this same path.
        Intent intent = new Intent();
        intent.putExtra("doNothing", true);
        setResult(RESULT_OK,intent);
        finish();
    }


    /**
     * Request code for AddRemoteActivity, matched again in onActivityResult.
     */
    private static final int SKIP_TO_REMOTE = 0x1234;
    @OnClick({R.id.rl_add_ctrl_remote, R.id.iv_frag_bar_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_add_ctrl_remote:
                addRemote();
                break;

            case R.id.iv_frag_bar_left:
                onBackPressed();
                break;

        }
    }

    /**
     * Checks run in order: empty name, then empty delay, then delay above 120. Only when all pass
     * is the picker opened; "150" shows the range toast, while "120" proceeds.
     */
    private void addRemote() {
        String name = ctrlName.getText().toString().trim();
        String delay = ctrlDelay.getText().toString().trim();
        if(TextUtils.isEmpty(name)){
            ToastUtill.showToast(this, "场景事件不能为空");
        }else if(TextUtils.isEmpty(delay)){
            ToastUtill.showToast(this, "控制时间不能为空");
        }else if(Integer.parseInt(delay)>120){
            ToastUtill.showToast(this, "请输入120以下的非负数");
        }else {
            Intent intent = new Intent(this, AddRemoteActivity.class);
            startActivityForResult(intent, SKIP_TO_REMOTE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only this screen's picker request when it returns OK with data; other request
        // codes and cancels are ignored.
        if(requestCode==SKIP_TO_REMOTE&&RESULT_OK==resultCode&&data!=null){
            boolean doNothing = data.getBooleanExtra("doNothing",false);
            // The picker reports "nothing chosen" with the same flag this screen's back press
            // uses.
            if(doNothing){
                return;
            }
            String command = data.getStringExtra("command");
            String commandName = data.getStringExtra("commandName");
            String placeName = data.getStringExtra("PlaceName");
            String deviceName = data.getStringExtra("deviceName");
            String keyName = data.getStringExtra("keyName");
            // areaId falls back to -1 when the picker sends none.
            long areaId = data.getLongExtra("areaId", -1);
            String name = ctrlName.getText().toString().trim();
            // When the name still equals this fixed default string, the picked command's name
            // replaces it, both in the result and in the field.
            if("事件1".equals(name)){
                name = commandName;
                ctrlName.setText(commandName);
            }
            // The delay is read again from the field, not carried over from the earlier check.
            String delay = ctrlDelay.getText().toString().trim();
            int d = Integer.parseInt(delay);
            Intent intent = new Intent();
            SceneCtrlBean ctrl = new SceneCtrlBean(name,d,areaId,command);
            // In modify mode the result keeps the original id, place name and the caller's list
            // position (default -1); a new entry gets id 0.
            if(mModify){
                ctrl.setId(sceneCtl.getId());
                ctrl.setPlaceName(sceneCtl.getPlaceName());
                intent.putExtra("position",getIntent().getIntExtra("position",-1));
            }else{
                ctrl.setId(0L);
            }

            intent.putExtra("ctrl",ctrl);
            setResult(RESULT_OK,intent);
            finish();
        }
    }
}
