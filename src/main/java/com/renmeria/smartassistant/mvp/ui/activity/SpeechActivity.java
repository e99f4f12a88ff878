/*
 * Push-to-talk voice screen: holding speechRl records audio through a lazily created AIUI agent,
 * and the agent's listener turns recognition results into chat lines and actions. initData reads
 * the area passed in the intent, sets up the chat list, fetches the scene list from the server and
 * then installs the touch listener. A press starts recording once runtime permissions are granted,
 * and a release stops it 300 ms later. Result events hand the parsed intent, mSceneList and the
 * area to SpeechProcess.intentProcess, whose returned text or callback outcome becomes an answer
 * line. mHandler drives the volume icon, and onDestroy tears the agent down.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.netlib.retrofit.MyRequestBody;
import com.renmeria.netlib.retrofit.RxJavaObserver;
import com.renmeria.netlib.retrofit.utils.NetworkUtils;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.bean.Page;
import com.renmeria.smartassistant.bean.SceneBean;
import com.renmeria.smartassistant.bean.SceneListBean;
import com.renmeria.smartassistant.bean.SceneRspBean;
import com.renmeria.smartassistant.di.component.DaggerSpeechComponent;
import com.renmeria.smartassistant.di.module.SpeechModule;
import com.renmeria.smartassistant.di.module.entity.AreaBean;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.callbacks.BaseAreaCallback;
import com.renmeria.smartassistant.mvp.contract.SpeechContract;
import com.renmeria.smartassistant.mvp.presenter.SpeechPresenter;
import com.renmeria.smartassistant.mvp.ui.adapter.SpeechListViewAdapter;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.outsideremotelib.speech.PopupWindowFactory;
import com.renmeria.smartassistant.outsideremotelib.speech.SpeechProcess;
import com.renmeria.smartassistant.utils.FileUtil;
import com.renmeria.smartassistant.utils.PermissionUtils;
import com.renmeria.smartassistant.utils.SPUtils;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.iflytek.aiui.AIUIAgent;
import com.iflytek.aiui.AIUIEvent;
import com.iflytek.aiui.AIUIListener;
import com.iflytek.aiui.AIUIMessage;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechUtility;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lordario.SLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SpeechActivity extends BaseActivity<SpeechPresenter> implements SpeechContract.View {


    @BindView(R.id.speech_rl)
    RelativeLayout speechRl;

    @BindView(R.id.lv_speech_list)
    public ListView speechList;

    @BindView(R.id.iv_tip_voice)
    ImageView ivTipVoice;


    /**
     * Created on the first start or stop by checkAIUIAgent, then destroyed and set back to null in
     * onDestroy; null means no agent exists yet.
     */
    private AIUIAgent mAIUIAgent = null;

    /**
     * Last state reported by a state event through arg1; per the listener's own notes 1 is idle, 2
     * ready and 3 working. startVoiceNlp sends its wake-up message only while this is not 3.
     */
    private int mAIUIState = 1;


    // 语音pop
    private ImageView VolumeView;

    /**
     * Popup that holds VolumeView; it is shown on event type 11 and dismissed on type 12.
     */
    PopupWindowFactory mVoicePop;
    private SpeechListViewAdapter mAdapter;
    /**
     * One toast reused by showTip, so a new tip replaces the text instead of queueing another
     * toast.
     */
    private Toast mToast;

    @BindView(R.id.speech_pb)
    public ProgressBar progressBar;

    @BindView(R.id.speech_root_fl)
    FrameLayout speechRootFl;

    @BindView(R.id.speech_stop_rl)
    RelativeLayout speechStopRl;

    @BindView(R.id.speech_start_iv)
    ImageView speechStartIv;


    /**
     * Filled only when the ScenePage request succeeds. Until then, or when offline, intentProcess
     * receives it empty.
     */
    private ArrayList<SceneBean> mSceneList = new ArrayList<>();
    /**
     * Area chosen on the previous screen, read from the "voice_area" extra and passed to every
     * intentProcess call.
     */
    private AreaBean bean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the speech component from the app component and a SpeechModule wrapping
        // this view, and then injects mPresenter.
        DaggerSpeechComponent
                .builder()
                .appComponent(appComponent)
                .speechModule(new SpeechModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.xr_activity_speech;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter is created before the touch listener is installed, so mAdapter already
        // exists when any result event can arrive.
        init();
        initSpeechList();
        getSceneList();
        initListener();
    }

    private void init() {
        //appid变化时删除msc目录
        if (!SPUtils.getString("aiui_id").equals(getString(R.string.aiui_id))) {
            FileUtil.delFile(new File(Environment.getExternalStorageDirectory(), "msc"));
            Log.i(TAG, "init: 删除msc目录");
            SPUtils.putString("aiui_id", getString(R.string.aiui_id));
        }

        // 应用ID
        SpeechUtility.createUtility(this,
                SpeechConstant.APPID + "=" + getString(R.string.aiui_id));
        // Created with empty text; showTip sets the text before each show.
        mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);

        // The volume view is inflated once with no parent and wrapped in the popup, so VolumeView
        // keeps pointing at the image that the popup displays.
        View view = View.inflate(this, R.layout.xr_voice_icon, null);
        VolumeView = view.findViewById(R.id.iv_recording_icon);
        mVoicePop = new PopupWindowFactory(this, view);
        bean = (AreaBean) getIntent().getSerializableExtra("voice_area");
        // Names the chosen area between curly quotes, for example a bean named Kitchen gives
        // 选择了“Kitchen”.
        ToastUtill.showToast(this,
                "选择了" + "\u201C" + bean.getAreaName() + "\u201D");
        Log.e(TAG, bean.toString());

        // Five volume frames with indexes 0 to 4, the same range that mHandler clamps its message
        // codes to.
        micImages[0] = getResources().getDrawable(R.drawable.an_voice_1);
        micImages[1] = getResources().getDrawable(R.drawable.an_voice_2);
        micImages[2] = getResources().getDrawable(R.drawable.an_voice_3);
        micImages[3] = getResources().getDrawable(R.drawable.an_voice_4);
        micImages[4] = getResources().getDrawable(R.drawable.an_voice_5);
    }

    /**
     * 获取场景列表
     */
    private void getSceneList() {
        // Without a network the scene list stays empty; the screen still works, but intentProcess
        // sees no scenes.
        if (!NetworkUtils.isNetworkConnected(this)) {
            Toast.makeText(this, "没有网络，获取场景列表失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Request body: action "ScenePage", with data holding a Page built from 200 and 1.
        Map<String, Object> data = new HashMap<>();
        data.put("page", new Page(200, 1));
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("action", "ScenePage");
        paramsMap.put("data", data);
        AWApi.getAPI()
                .ScenePage(MyRequestBody.create(paramsMap))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxJavaObserver<WrapperRspEntity<SceneListBean>>() {
                    @Override
                    public void onNext(WrapperRspEntity<SceneListBean> response) {
                        // Only status 1 counts as success; any other status just logs the server
                        // message and leaves mSceneList unchanged.
                        if (1 == response.getStatus()) {
                            ArrayList<SceneBean> list = new ArrayList<>();
                            ArrayList<SceneRspBean> rspList = response.getData().getList();
                            Log.i(TAG, "场景列表：" + String.valueOf(response.getData()));
                            if (rspList != null) {
                                // Each response entry becomes a SceneBean carrying its id and, as
                                // its title, the scene name.
                                for (SceneRspBean srb : rspList) {
                                    SceneBean sb = new SceneBean();
                                    sb.setId(srb.getId());
                                    sb.setTitle(srb.getSceneName());
                                    list.add(sb);
                                }
                                // Entries are appended rather than replacing the list, which is
                                // filled once because getSceneList runs only from initData.
                                mSceneList.addAll(list);
                            }
                        } else {
                            Log.i(TAG, "获取场景列表失败: ERR: " + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i(TAG, "获取场景列表失败" + e.getMessage());
                    }
                });
    }

    /**
     * True between a press and its release. It lets a late permission result tell whether the
     * finger is still down.
     */
    private boolean mTouching = false;

    private void initListener() {
        speechRl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press raises the flag first and then asks for storage, phone-state and
                // microphone permissions; errors go to the presenter's mErrorHandler.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mTouching = true;
                    PermissionUtils.requestPermission(new PermissionUtils.PermissionCallback() {
                                @Override
                                public void onRequestPermissionSuccess() {
                                    // If permission is granted after the finger was already
                                    // lifted, recording does not start.
                                    if (mTouching) {
                                        startVoice();
                                    }
                                }


                            }
                            , new PermissionUtils.Permission(SpeechActivity.this)
                            , ((SpeechPresenter) mPresenter).mErrorHandler,

                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO);
                } else if (MotionEvent.ACTION_UP == event.getAction()
                        || MotionEvent.ACTION_CANCEL == event.getAction()) {
                    mTouching = false;
                    mHandler.postDelayed(new Runnable() {
                        public void run() {
                            stopVoice();
                        }
                    }, 300);
                }
                // Consuming every event, including the press, is what makes Android deliver the
                // matching release and cancel to this listener.
                return true;
            }
        });
    }

    /**
     * Both wrappers go through checkAIUIAgent, so even a stop can create the agent, and nothing is
     * sent if creation fails.
     */
    private void stopVoice() {
        if (checkAIUIAgent()) {
            stopVoiceNlp();
        }
    }

    private void startVoice() {
        if (checkAIUIAgent()) {
            startVoiceNlp();
        }
    }

    private Drawable[] micImages = new Drawable[5];

    /**
     * Runs on the main thread and maps msg.what to a volume frame. For example, what 3 shows
     * micImages[3], and what 6 is clamped to 4.
     */
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (what > 4)
                what = 4;

            VolumeView.setImageDrawable(micImages[what]);
        }
    };

    private AIUIListener mAIUIListener = new AIUIListener() {

        // All UI work here is synchronous, and tips go through runOnUiThread. Event types are
        // matched by their raw numbers.
        @Override
        public void onEvent(AIUIEvent event) {
            SLog.i("aiuilistener: event type " + event.eventType);
            switch (event.eventType) {
                case 1: {    // 结果事件
                    Log.i(TAG, "on event: " + event.eventType);
                    Log.e(TAG, "节点0");
                    try {
                        // Result path: event.info holds JSON whose data[0] supplies "params" and
                        // content[0]. The actual payload is a byte array stored in event.data
                        // under the cnt_id key.
                        JSONObject bizParamJson = new JSONObject(event.info);
                        JSONArray data = bizParamJson.getJSONArray("data");
                        JSONObject data0 = data.getJSONObject(0);
                        JSONObject params = data0.getJSONObject("params");
                        JSONArray content = data0.getJSONArray("content");
                        JSONObject contentItem = content.getJSONObject(0);
                        if (contentItem.has("cnt_id")) {
                            String cnt_id = contentItem.getString("cnt_id");
                            // The bytes are decoded as UTF-8 JSON. Entries without cnt_id are
                            // skipped silently.
                            JSONObject cntJson = new JSONObject(new String(event.data.getByteArray(cnt_id), "utf-8"));
                            String sub = params.optString("sub");
                            // Only results whose params.sub is "nlp" are handled; any other sub
                            // value is ignored.
                            if ("nlp".equals(sub)) {
                                String resultStr = cntJson.optString("intent");
                                // The recognized text is shown as the user's line, and an empty
                                // text adds nothing.
                                String userText = cntJson.optJSONObject("intent").optString("text");
                                if (!TextUtils.isEmpty(userText)) {
                                    mAdapter.addUserSpeech(userText);
                                    // Selecting the position equal to the item count scrolls the
                                    // list to its newest line.
                                    speechList.setSelection(mAdapter.getCount());
                                }
                                SLog.w(resultStr);
                                Log.i(TAG + " intent", resultStr);
                                // The intent object, the progress bar, mSceneList and the area go
                                // to SpeechProcess. The callback reports a later outcome, and the
                                // return value is an immediate answer.
                                String result = SpeechProcess.intentProcess(progressBar, SpeechActivity.this, cntJson.optJSONObject("intent"), mSceneList, bean, new BaseAreaCallback() {
                                    @Override
                                    public void onSuccess() {
                                        // Both callbacks do nothing once mPresenter is null.
                                        // Otherwise they hide the progress bar and add 执行成功 or
                                        // 执行失败 as the answer.
                                        if (null == mPresenter) return;
                                        if (null != progressBar)
                                            progressBar.setVisibility(View.GONE);
                                        mAdapter.addAnswer("执行成功");
                                        speechList.setSelection(mAdapter.getCount());
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        if (null == mPresenter) return;
                                        if (null != progressBar)
                                            progressBar.setVisibility(View.GONE);
                                        mAdapter.addAnswer("执行失败");
                                        speechList.setSelection(mAdapter.getCount());
                                    }
                                });
                                // Only a non-empty returned string is added as an answer line.
                                if (null != result && 0 < result.length()) {
                                    mAdapter.addAnswer(result);
                                    speechList.setSelection(mAdapter.getCount());
                                }
                            }
                        }
                        Log.e(TAG, "节点1");
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                break;
                case 2:
                    Log.i(TAG, "on event: " + event.eventType);
                    break;
                case 3: {    // 状态事件
                    // Stores the new state; the branches below only document the values and take
                    // no action.
                    mAIUIState = event.arg1;
                    if (1 == mAIUIState) {
                        // 闲置状态，AIUI未开启
                    } else if (2 == mAIUIState) {
                        // AIUI已就绪，可以唤醒
                    } else if (3 == mAIUIState) {
                        // AIUI工作中，可以进行交互
                    }
                }
                break;
                case 4:
                    // Shows 进入识别状态 through the reused toast.
                    showTip("进入识别状态");
                    break;
                case 6: {    // 音量
                    if (1 == event.arg1) {
                        // For arg1 1, arg2 is divided by 5 to choose a frame: arg2 12 gives 2, and
                        // arg2 30 gives 6, which the handler clamps to 4.
                        mHandler.sendEmptyMessage(event.arg2 / 5);
                        Log.e(TAG, "onEvent:" + event.arg2);
                    }
                }
                break;
                case 11:
                    Log.i(TAG, "on event: " + event.eventType);
                    // Anchors the volume popup to the bottom of the root layout.
                    mVoicePop.showAtLocation(speechRootFl, Gravity.BOTTOM, 0, 0);
                    break;
                case 12: {
                    mVoicePop.dismiss();
                }
                break;
                case 13: {
                    // For arg1 13, arg2 is the return code: 0 logs a successful schema sync and
                    // anything else logs the error, both with the sid from event.data. Other
                    // sync_dtype values are ignored.
                    if (13 == event.arg1) {
                        int dtype = event.data.getInt("sync_dtype", -1);
                        int retCode = event.arg2;
                        switch (dtype) {
                            case 3:
                                if (retCode == 0) {
                                    Log.i(TAG, "schema数据同步成功，sid=" + event.data.getString("sid"));
                                } else {
                                    Log.i(TAG, "schema数据同步出错" + event.arg2 + "，sid=" + event.data.getString("sid"));
                                }
                                break;
                            default:
                                break;
                        }
                    } else if (24 == event.arg1) {
                        int syncType = event.data.getInt("sync_dtype", -1);
                        if (4 == syncType) { // 查询
                            event.data.getString("result");
                        }
                    }
                }
                break;

                default:
                    break;
            }
        }
    };

    private void initSpeechList() {
        // The adapter holds the chat lines; the listener appends user and answer lines to it.
        mAdapter = new SpeechListViewAdapter(this);
        speechList.setAdapter(mAdapter);
    }

    @OnClick({R.id.tv_back, R.id.iv_tip_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_tip_voice:
                // Shows the tip_voice help text in a plain dialog.
                new AlertDialog.Builder(this)
                        .setMessage(R.string.tip_voice)
                        .create()
                        .show();
                break;
        }
    }

    /**
     * Reads the whole cfg/aiui_phone.cfg asset into a string used as the agent's configuration; on
     * an IOException it returns "" instead.
     */
    private String getAIUIParams() {
        String params = "";

        AssetManager assetManager = getResources().getAssets();
        try {
            InputStream ins = assetManager.open("cfg/aiui_phone.cfg");
            byte[] buffer = new byte[ins.available()];

            ins.read(buffer);
            ins.close();

            params = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 检查当前是否获取到了 AIUI Agent, 如果没有 就重新创建一个
     *
     * @return AIUI Agent 是否创建成功
     * true:成功,false:失败
     */
    private boolean checkAIUIAgent() {
        if (null == mAIUIAgent) {
            Log.i(TAG, "create aiui agent");
            try {
                // The agent is created with the asset config and mAIUIListener, then message 5,
                // the start-service message, is sent. An exception from either call leaves the
                // field null.
                mAIUIAgent = AIUIAgent.createAgent(this, getAIUIParams(), mAIUIListener);
                //启动语音服务
                AIUIMessage startMsg = new AIUIMessage(5, 0, 0, null, null);
                mAIUIAgent.sendMessage(startMsg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (null == mAIUIAgent) {
            final String strErrorTip = "创建 AIUI Agent 失败！";
            Log.i(TAG, strErrorTip);
        }
        // False only when the agent is still null after the attempt; callers then send nothing.
        return null != mAIUIAgent;
    }

    /**
     * 选择了语义,开始录音
     */
    private void startVoiceNlp() {
        // Message 0 resets the volume icon to its first frame before recording begins.
        mHandler.sendEmptyMessage(0);
        // While the agent is not in the working state 3, the wake-up message is sent before
        // recording.
        if (3 != this.mAIUIState) {
            AIUIMessage wakeupMsg = new AIUIMessage(7, 0, 0, "", null);
            SLog.w("start voice nlp ");
            mAIUIAgent.sendMessage(wakeupMsg);
        }

        // 打开AIUI内部录音机，开始录音
        String params = "sample_rate=16000,data_type=audio";

        AIUIMessage writeMsg = new AIUIMessage(22, 0, 0,
                params, null);
        mAIUIAgent.sendMessage(writeMsg);
    }

    /**
     * 停止录音
     */
    private void stopVoiceNlp() {
        Log.i(TAG, "stop voice nlp");
        // 发送录音结束消息
        String params = "sample_rate=16000,data_type=audio";
        AIUIMessage stopWriteMsg = new AIUIMessage(23, 0, 0,
                params, null);

        mAIUIAgent.sendMessage(stopWriteMsg);
    }

    /**
     * Runs the toast on the UI thread, whichever thread calls it.
     */
    private void showTip(final String str) {
        SpeechActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SpeechActivity.this.mToast.setText(str);
                SpeechActivity.this.mToast.show();
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Both methods throw on null before touching ArmsUtils.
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
    public void finish() {
        // Every exit goes through here, including back and killMyself, so each one uses the fade
        // animations.
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending runnables are removed before the agent is nulled. Otherwise a stopVoice still
        // queued within its 300 ms would find no agent and create a new one.
        mHandler.removeCallbacksAndMessages(null);
        if (mAIUIAgent != null) {
            // 销毁AIUIAgent
            AIUIMessage stopMsg = new AIUIMessage(6, 0, 0, null, null);
            // Sends message 6, the stop message, and then destroys the agent.
            mAIUIAgent.sendMessage(stopMsg);

            mAIUIAgent.destroy();
            mAIUIAgent = null;
        }
    }

}
