/*
 * Hosts the main tabbed screen: a row of tab views switches fragments in one container by hiding
 * and showing them, and tracks the current tab in nowIcon and nowFrag. initMyView adds the scene,
 * user, security and home fragments once under string tags and shows home first. iconPressed later
 * looks fragments up by those tags, recolors the tab icons and swaps the visible fragment. The
 * speech tab instead opens another activity with the area names collected by setAllArea.
 * openCamera and onActivityResult run a permission-gated QR scan whose result starts device setup.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.di.component.DaggerMainComponent;
import com.renmeria.smartassistant.di.module.MainModule;
import com.renmeria.smartassistant.di.module.entity.AreaBean;
import com.renmeria.smartassistant.mvp.contract.MainContract;
import com.renmeria.smartassistant.mvp.presenter.MainPresenter;
import com.renmeria.smartassistant.mvp.ui.activity.adddevice.ConnectTipsActivity;
import com.renmeria.smartassistant.mvp.ui.fragment.HomeFragmentNew;
import com.renmeria.smartassistant.mvp.ui.fragment.RoomFragment;
import com.renmeria.smartassistant.mvp.ui.fragment.SceneFragment;
import com.renmeria.smartassistant.mvp.ui.fragment.SecurityFragment;
import com.renmeria.smartassistant.mvp.ui.fragment.UserFragment;
import com.renmeria.smartassistant.mvp.ui.scan.CaptureActivity;
import com.renmeria.smartassistant.utils.PermissionUtils;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View, View.OnClickListener {

    /**
     * Holds the runtime class name, used as the log tag for scan results.
     */
    private String TAG = getClass().getName();

    @BindView(R.id.ll_home_frag)
    public LinearLayout home;
    @BindView(R.id.ll_scene_frag)
    public LinearLayout scene;
    @BindView(R.id.ll_user_frag)
    public LinearLayout user;
    @BindView(R.id.iv_speech_frag)
    public ImageView speech;
    @BindView(R.id.ll_device_frag)
    public LinearLayout device;
    @BindView(R.id.ll_room_frag)
    public LinearLayout room;
    @BindView(R.id.main_root)
    public RelativeLayout root;
    /**
     * Set in initMyView; iconPressed relies on it to find fragments by tag.
     */
    private FragmentManager fm;
    /**
     * The fragment currently shown; iconPressed hides it before showing the next one.
     */
    private Fragment nowFrag;
    /**
     * The tab view that is currently highlighted; onClick compares against it to ignore repeat
     * taps on the active tab.
     */
    private View nowIcon;
    /**
     * Pairs the CaptureActivity launch in openCamera with its result in onActivityResult.
     */
    private static final int SCANNER_REQUEST_CODE = 123;

    private HomeFragmentNew homeFrag;
    private SceneFragment sceneFrag;
    private UserFragment userFrag;
    private SecurityFragment securityFrag;
    private RoomFragment roomFrag;
    private AreaBean mbean;
    /**
     * Holds only area names, not the AreaBean objects; it stays null until setAllArea is called,
     * so the speech screen may receive a null extra.
     */
    ArrayList<String> allAreaBean;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.xr_activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initMyView();
    }


    /**
     * Must run after view binding, since it dereferences the bound tab views, and before any tab
     * click, which needs fm and nowFrag.
     */
    private void initMyView() {
        //设置监听
        home.setOnClickListener(this);
        scene.setOnClickListener(this);
        speech.setOnClickListener(this);
        device.setOnClickListener(this);
        user.setOnClickListener(this);
        room.setOnClickListener(this);

        // roomFrag is created here but never added to the fragment manager, so no tag lookup can
        // reach it.
        homeFrag = new HomeFragmentNew();
        sceneFrag = SceneFragment.newInstance();
        userFrag = UserFragment.newInstance();
        roomFrag = RoomFragment.newInstance();
        securityFrag = SecurityFragment.newInstance();

        fm = getSupportFragmentManager();
        // All fragments go into one transaction and stay attached; later tab switches only hide
        // and show them, so each fragment keeps its state.
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.fl_frag_main, sceneFrag, "scene");
        ft.hide(sceneFrag);
        ft.add(R.id.fl_frag_main, userFrag, "user");
        ft.hide(userFrag);
        ft.add(R.id.fl_frag_main, securityFrag, "security");
        ft.hide(securityFrag);
        // Home is added last and is the only one shown, matching nowFrag and nowIcon set below.
        ft.add(R.id.fl_frag_main, homeFrag, "home");
        ft.show(homeFrag);
        ft.commit();

        nowIcon = home;
        nowFrag = homeFrag;

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Dispatches tab taps by view id; every tab except speech goes through iconPressed with its
     * highlighted drawable and the tag of the fragment to show.
     */
    @Override
    public void onClick(View v) {
        // Tapping the already active tab does nothing, which avoids re-running the fragment
        // transaction.
        if(nowIcon == v){
            return;
        }else {
            switch (v.getId()) {
                case R.id.ll_home_frag:
                    iconPressed(v, R.drawable.tab_device, "home");
                    break;
                case R.id.ll_scene_frag:
                    iconPressed(v, R.drawable.tab_scene, "scene");
                    break;
                // The speech button opens a separate screen and never becomes nowIcon, so it can
                // be tapped again at any time.
                case R.id.iv_speech_frag:
                    Intent intent =
                            new Intent(this, SpeechActivity_New.class)
                                    .putStringArrayListExtra("area", allAreaBean);
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    break;
                // The room tab shows the fragment tagged "security" and also lightens the root
                // background.
                case R.id.ll_room_frag:
                    iconPressed(v, R.drawable.tab_security2, "security");
                    root.setBackgroundColor(Color.parseColor("#fafafa"));
                    break;
                case R.id.ll_device_frag:
                    iconPressed(v, R.drawable.tab_device, "device");
                    break;
                case R.id.ll_user_frag:
                    iconPressed(v, R.drawable.tab_mine, "user");
                    root.setBackgroundResource(R.color.white_f5);
                    break;
            }
        }
    }


    public void setNormalArea(AreaBean bean){
        this.mbean = bean;
    }

    /**
     * Keeps only each area's name; for areas named A and B the list becomes ["A","B"]. A null
     * argument leaves the previous names untouched.
     */
    public void setAllArea(ArrayList<AreaBean> bean){
        if(allAreaBean == null){
            allAreaBean = new ArrayList<>();
        }
        // Clearing before refilling means repeated calls replace the names rather than append
        // duplicates.
        if(bean != null){
            allAreaBean.clear();
            for(AreaBean b : bean){
                allAreaBean.add(b.getAreaName());
            }
        }
    }

    /**
     * Switches tabs; the steps depend on nowIcon still pointing at the old tab until the end.
     */
    private void iconPressed(View v, int picId, String fragTag) {
        // Highlights the new tab first; iconUnPressed then greys out the previous tab, which is
        // still nowIcon at this point.
        iconHandle(v, picId, R.color.green);

        iconUnPressed();

        // Fragments are looked up by the tags given in initMyView; a tag with no fragment yields
        // null for show and nowFrag.
        FragmentTransaction ft = fm.beginTransaction();
        ft.hide(nowFrag);
        ft.show(fm.findFragmentByTag(fragTag));
        ft.commit();

        nowFrag = fm.findFragmentByTag(fragTag);

        // Updated last so that iconUnPressed above still saw the previous tab.
        nowIcon = v;
    }

    /**
     * Restores the gray drawable for the previously active tab; ids not listed keep the launcher
     * icon, and the text always turns gray.
     */
    private void iconUnPressed(){
        if(nowIcon != null){
            int picId = R.drawable.ic_launcher;
            int colorId = R.color.black_999;
            switch (nowIcon.getId()) {
                case R.id.ll_home_frag:
                    picId = R.drawable.tab_device_gray;
                    break;
                case R.id.ll_scene_frag:
                    picId = R.drawable.tab_scene_gray;
                    break;
                case R.id.iv_speech_frag:
                    picId = R.drawable.tab_voice;
                    break;
                case R.id.ll_room_frag:
                    picId = R.drawable.tab_security;
                    break;
                case R.id.ll_device_frag:
                    picId = R.drawable.tab_device_gray;
                    break;
                case R.id.ll_user_frag:
                    picId = R.drawable.tab_mine_gray;
                    break;
            }
            iconHandle(nowIcon, picId, colorId);
        }
    }

    /**
     * Applies the drawable to every ImageView child and the color to every TextView child of a
     * LinearLayout tab; a bare ImageView tab, like speech, only gets the drawable.
     */
    private void iconHandle(View v, int picId, int colorId){
        if(v instanceof LinearLayout){
            LinearLayout ll = (LinearLayout) v;
            for(int i = 0 ; i < ll.getChildCount() ; i ++){
                if(ll.getChildAt(i) instanceof ImageView){
                    ImageView iv = (ImageView) ll.getChildAt(i);
                    iv.setImageResource(picId);
                }else if(ll.getChildAt(i) instanceof TextView){
                    TextView tv = (TextView) ll.getChildAt(i);
                    tv.setTextColor(getResources().getColor(colorId));
                }
            }
        }else if(v instanceof ImageView){
            ImageView speechIV = (ImageView) v;
            speechIV.setImageResource(picId);
        }
    }



    /**
     * Asks for camera, storage and fine location permissions; only when all are granted does it
     * start the scanner for a result, with mPresenter's error handler receiving failures.
     */
    public void openCamera(){

        PermissionUtils.requestPermission(new PermissionUtils.PermissionCallback() {
                                              @Override
                                              public void onRequestPermissionSuccess() {
                                                  Intent intent = new Intent(MainActivity.this, CaptureActivity.class);
                                                  startActivityForResult(intent, SCANNER_REQUEST_CODE);
                                              }
                                          }, new PermissionUtils.Permission(this), mPresenter.mErrorHandler
                , Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Results without an Intent, such as a cancelled scan, are ignored before the request code is
     * checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(data == null){
            return;
        }

        if(requestCode == SCANNER_REQUEST_CODE){
            String scanRusult = data.getStringExtra("result");
            Log.e(TAG,scanRusult);
            // Empty scan text is dropped silently; the scanner's fixed failure text shows a
            // "device id not found" toast, and any other text is passed on as the device id to
            // ConnectTipsActivity.
            if (!TextUtils.isEmpty(scanRusult)) {
                if ("二维码解析失败".equals(scanRusult)) {
                    ToastUtill.showToast(this, "没有找到设备id");
                } else {
                    Intent intent = new Intent(this, ConnectTipsActivity.class);
                    intent.putExtra("device_id",scanRusult);
                    startActivity(intent);
                }
            }
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Both delegate to ArmsUtils after rejecting a null argument through Preconditions.
     */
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
     * Back does not finish this screen; it launches the home screen in a new task, leaving this
     * activity alive in the background.
     */
    @Override
    public void onBackPressed() {
        // ACTION_MAIN with CATEGORY_HOME targets the device launcher.
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i);
    }
}
