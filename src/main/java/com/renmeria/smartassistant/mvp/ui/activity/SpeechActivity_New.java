/*
 * Runs a press-and-hold voice screen. Pressing the speech button shows a listening animation and
 * starts recording through the presenter. Releasing it stops recording and shows a spinning
 * loading icon for a time based on how long the button was held. Recognized speech arrives in
 * voiceToText and server replies arrive in ctrlResult; both append to one list shown in a
 * ListView, which a ViewSwitcher swaps with a LinearLayout page. The isworking flag, set by
 * showLoading and cleared by hideLoading, blocks new touches while a request is in flight. All
 * delayed Rx work goes into one CompositeDisposable that is cleared on destroy.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.mvp.contract.SpeechContract;
import com.renmeria.smartassistant.mvp.presenter.SpeechPresenterImpl;
import com.renmeria.smartassistant.mvp.ui.adapter.SpeechListViewAdapter_New;
import com.renmeria.smartassistant.rx.RxBus;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.utils.ActivityCollector;
import com.lordario.SLog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class SpeechActivity_New extends AppCompatActivity implements SpeechContract.View {

    @BindView(R.id.iv_close)
    ImageView closeView;
    @BindView(R.id.iv_speech)
    ImageView speechView;
    @BindView(R.id.tv_listen)
    ImageView listenView;
    @BindView(R.id.listen_layout)
    LinearLayout linearLayout;//说话布局
    @BindView(R.id.ll_static_tip_layout)
    LinearLayout tipLayout;
    @BindView(R.id.lv_result)
    ListView listView;
    @BindView(R.id.tv_statetip)
    TextView tvStateTip;
    @BindView(R.id.center_vierswitcher)
    ViewSwitcher viewSwitcher;


    /**
     * Set asynchronously by checkPermission's callback. Until the user grants audio recording,
     * every touch on the speech button is consumed and requests the permission again.
     */
    private boolean hasPermission = false;

    SpeechPresenterImpl presenter;


    AnimationDrawable animationDrawable;
    Animation rotateAnimation;

    RxPermissions permissions;



    ArrayList<VoiceResultBean> list;
    SpeechListViewAdapter_New myadapter;

    ArrayList<String> allAreaBean;

    /**
     * Time of the last ACTION_DOWN, compared on release to choose a 100 ms or a 2000 ms loading
     * period.
     */
    long touchtime;

    /**
     * True from showLoading until hideLoading. touchSpeechView ignores all events while it is set,
     * so a new recording cannot start before the previous one has been handled.
     */
    boolean isworking = false;

    /**
     * Holds every subscription the activity starts, so onDestroy can cancel pending delayed hides
     * and result posts.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xr_activity_speech_new);
        ButterKnife.bind(this);
        ActivityCollector.pushActivity(this);
        ImmersionBar.with(this).init();
        presenter = new SpeechPresenterImpl(this);
        permissions = new RxPermissions(this);
        if (!hasPermission) {
            checkPermission();
        }
        // The listening indicator is the frame animation set as the background of listenView;
        // speeking fetches it again if this reference is null.
        animationDrawable = (AnimationDrawable) listenView.getBackground();
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.speech_loading);

        list = new ArrayList<>();

        // Null when the launching intent has no "area" extra.
        allAreaBean=getIntent().getStringArrayListExtra("area");
        myadapter = new SpeechListViewAdapter_New(this);
        myadapter.setData(list);
        listView.setAdapter(myadapter);
        // Always-scroll transcript mode keeps the newest speech or reply entry in view as items
        // are added.
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);

        StringBuilder sb = new StringBuilder();
        sb.append("“打开电视”").append("\n")
                .append("“打开客厅空调”").append("\n")
                .append("“把空调调到20度”").append("\n")
                .append("“把空调调到除湿模式”").append("\n")
                .append("“关闭卧室风扇”").append("\n")
                .append("“把电视音量调高一点”").append("\n")
                .append("“打开回家模式”");
        tvStateTip.setText(sb.toString());


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so the presenter is initialized again each time
        // the screen returns to the foreground.
        presenter.initAIUI();

    }

    @Override
    public void showLoading() {
        // Marks the screen busy and replaces the speech button image with a rotating loading
        // image; hideLoading reverses both.
        isworking = true;
        speechView.setImageDrawable(getResources().getDrawable(R.drawable.img_loading));
        speechView.startAnimation(rotateAnimation);


    }

    @Override
    public void hideLoading() {
        isworking = false;
        speechView.clearAnimation();
        speechView.setImageDrawable(getResources().getDrawable(R.drawable.btn_voice2));
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * Toggles the ViewSwitcher between its two children. Showing the LinearLayout page turns the
     * close button into a back button and hides tipLayout while no results exist. Showing the
     * ListView restores the close icon and shows tipLayout again while the list is empty.
     */
    @OnClick(R.id.iv_tip_voice)
    public void showTipDialog(View v) {
        viewSwitcher.showNext();
        if (viewSwitcher.getCurrentView() instanceof LinearLayout) {
            closeView.setImageDrawable(getResources().getDrawable(R.drawable.nav_btn_voice_back));
            if (list.size() == 0)
                tipLayout.setVisibility(View.GONE);
        } else if (viewSwitcher.getCurrentView() instanceof ListView) {
            closeView.setImageDrawable(getResources().getDrawable(R.drawable.nav_btn_close));
            if (list.size() == 0)
                tipLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Acts as back while the LinearLayout page is showing, returning to the ListView and restoring
     * the close icon; otherwise it closes the activity through the overridden finish.
     */
    @OnClick(R.id.iv_close)
    public void onClose(View view) {
        if (viewSwitcher.getCurrentView() instanceof LinearLayout) {
            closeView.setImageDrawable(getResources().getDrawable(R.drawable.nav_btn_close));
            viewSwitcher.showNext();
            if (list.size() == 0)
                tipLayout.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }


    /**
     * Returning true for every event keeps the touch stream on this view, so ACTION_UP and
     * ACTION_CANCEL arrive here after ACTION_DOWN.
     */
    @OnTouch(R.id.iv_speech)
    public boolean touchSpeechView(View v, MotionEvent event) {

        if (isworking) {
            return true;
        }
        if (!hasPermission) {
            checkPermission();
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            speeking();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (hasPermission) {
                linearLayout.setVisibility(View.INVISIBLE);
                if (animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                showLoading();
                // Picks the loading time from the press length. A 600 ms press gives 600 < 1000,
                // so loading hides after 100 ms. A 1500 ms press waits 2000 ms unless voiceToText
                // ends loading sooner.
                if (System.currentTimeMillis() - touchtime < 1000) {
                    delayHideLoading(100);
                } else {
                    delayHideLoading(2000);
                }

                // Recording stops after the loading state is set, so isworking already blocks new
                // presses while the result is pending.
                presenter.stopRecord();
            }
        }
        return true;
    }


    /**
     * Starts a recording: shows the listening layout, runs the frame animation, asks the presenter
     * to record and stamps touchtime for the release check.
     */
    private void speeking() {
        linearLayout.setVisibility(View.VISIBLE);
        if (animationDrawable == null) {
            animationDrawable = (AnimationDrawable) listenView.getBackground();
        }
        animationDrawable.start();
        presenter.startRecord();
        touchtime = System.currentTimeMillis();


    }


    /**
     * Requests RECORD_AUDIO through RxPermissions. A denial shows a toast and leaves hasPermission
     * false, so the next touch asks again.
     */
    private void checkPermission() {
        disposables.add(permissions.request(Manifest.permission.RECORD_AUDIO).subscribe(aBoolean -> {
            if (aBoolean) {
                hasPermission = true;
            } else {
                Toast.makeText(SpeechActivity_New.this, "请允许录音权限,否则会影响部分功能.", Toast.LENGTH_SHORT).show();
                hasPermission = false;
            }
        }));
    }

    /**
     * 延时隐藏
     */
    private void delayHideLoading(long millisecond) {
        // Emits once after the delay, composed with RxBus.subOnMain. The isworking check skips
        // hideLoading when the loading state has already ended, for example through voiceToText.
        disposables.add(Observable.just("")
                .delay(millisecond, TimeUnit.MILLISECONDS)
                .compose(RxBus.subOnMain())
                .subscribe(s -> {
                    if (isworking)
                        hideLoading();
                }));

    }


    private void showTip(final String data) {
        Toast.makeText(this, data, Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.popActivity(this);
        presenter.onDestroy();
        // Clearing disposes pending delayed emissions, so no hideLoading or list update runs after
        // the activity is destroyed.
        disposables.clear();
        ImmersionBar.with(this).destroy();
    }


    /**
     * Handles recognized speech. It hides the tip layout, switches to the result list if the
     * LinearLayout page is showing, appends the text in quotes as a true-flagged entry and ends
     * the loading state one second later.
     */
    public void voiceToText(String str) {

        if (tipLayout.getVisibility() == View.VISIBLE) {
            tipLayout.setVisibility(View.GONE);
        }

        if (viewSwitcher.getCurrentView() instanceof LinearLayout) {
            viewSwitcher.showNext();
        }

        SLog.i("科大讯飞解析到的语音: "+str);
        list.add(new VoiceResultBean(true, "“" + str + "”"));

        myadapter.notifyDataSetChanged();

        // Unlike delayHideLoading, this hide does not check isworking, and errors are logged
        // through SLog.
        disposables.add(Observable.just("").delay(1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(s -> hideLoading(), throwable -> SLog.e(throwable.toString())));

    }

    /**
     * Handles a server reply by appending it as a false-flagged entry; the list change and the
     * adapter notify run through RxBus.subOnMain.
     */
    public void ctrlResult(String str) {
        SLog.i("服务器返回的结果: "+str);
        disposables.add(Observable.just(str)
                .compose(RxBus.subOnMain())
                .subscribe(s -> {
                    list.add(new VoiceResultBean(false, s));
                    myadapter.notifyDataSetChanged();
                }));
    }


    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish, so every exit, including onClose, uses a fade instead of the
        // default transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * One entry in the result list: fromAIUI is true for speech added by voiceToText and false for
     * replies added by ctrlResult.
     */
    public static class VoiceResultBean {
        public boolean fromAIUI;
        public String text;

        public VoiceResultBean(boolean fromAIUI, String text) {
            this.fromAIUI = fromAIUI;
            this.text = text;
        }
    }


}
