/*
 * Discovers a wired G1 host over UDP. A UDPClient stream feeds each packet's bytes into
 * DataAnalysisImpl, which reports parsed messages to onDataAnalysisComplete, and a 30-second timer
 * switches the screen to a failure state if no device id arrives in time. A found id stops
 * listening, opens BandRoomActivity as type "2" and closes the earlier add-device screens. The
 * packet subscription in disposable also serves as the flag shared by these paths: the timer acts
 * only while it is still active, and retry restarts both the listener and the timer.
 */
package com.renmeria.smartassistant.mvp.ui.activity.adddevice;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.apmatchnet.dataanaly.IDataAnalysis;
import com.renmeria.smartassistant.apmatchnet.dataanaly.impl.DataAnalysisImpl;
import com.renmeria.smartassistant.net.UDPClient;
import com.renmeria.smartassistant.rx.RxBus;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jess.arms.utils.ActivityCollector;
import com.lordario.SLog;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ScanG1DeviceActivity extends AppCompatActivity implements IDataAnalysis.AnalysisCompleteBackCall {

    @BindView(R.id.iv_dev)
    ImageView devIcon;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_retry)
    TextView reTry;
    @BindView(R.id.lottie_scan)
    LottieAnimationView lottieView;

    Flowable<UDPClient.UDPPacket> flowable;
    UDPClient udpClient;

    /**
     * disposable holds the packet subscription and disposable30s the timeout; retry replaces both.
     */
    Disposable disposable;
    Disposable disposable30s;

    DataAnalysisImpl dataAnalysis;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_host_dev);
        ButterKnife.bind(this);
        // This activity is passed in as the analysis callback, so parsed messages arrive in
        // onDataAnalysisComplete.
        dataAnalysis = new DataAnalysisImpl(this);
        udpClient = new UDPClient(this, "0.0.0.0", 10240, 1024);
        startListener();
        listener30s(30);
    }

    private void startListener() {
        flowable = udpClient.startListener();
        // Packets are handled on the io scheduler; stream errors are only logged.
        disposable = flowable.observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(udpPacket -> {
                    SLog.i(udpPacket.address);
                    dataAnalysis.addDataToBuff(udpPacket.data);
                }, throwable -> {
                    ThrowableExtension.printStackTrace(throwable);
                    SLog.e(throwable.getMessage());
                });
    }

    private void listener30s(int time) {
        // Emits once after time seconds, composed with RxBus.subOnMain. If the packet subscription
        // is still active, no device was found, so listening stops and the failure image, text and
        // retry button are shown; after a successful find the subscription is already disposed and
        // this does nothing.
        disposable30s = Observable.just("")
                .delay(time, TimeUnit.SECONDS)
                .compose(RxBus.subOnMain())
                .subscribe(s -> {
                    if (!disposable.isDisposed()) {
                        disposable.dispose();
                        udpClient.stopListener();
                        lottieView.pauseAnimation();
                        devIcon.setImageResource(R.drawable.img_a1_2_add_failure);
                        tvTip.setText(R.string.scan_dev_failure);
                        reTry.setVisibility(View.VISIBLE);
                    }
                });
    }

    @OnClick(R.id.tv_cancel)
    public void cancel(View view) {
        // Stops the socket and the subscription before leaving, so no packet is parsed after
        // cancel.
        udpClient.stopListener();
        disposable.dispose();
        onBackPressed();
    }

    @OnClick(R.id.tv_retry)
    public void retry(View view) {
        // Restores the scanning UI that the timeout changed, then starts a new listener and a new
        // 30-second window.
        tvTip.setText(R.string.scan_dev_ing);
        reTry.setVisibility(View.GONE);
        lottieView.playAnimation();
        devIcon.setImageResource(R.drawable.img_g1_add_in);
        startListener();
        listener30s(30);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // disposable is set in onCreate, so it is non-null here; the UDP client is stopped even if
        // a find or a timeout already stopped it.
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
        udpClient.stopListener();
    }

    @Override
    public void onDataAnalysisComplete(short cmd, byte[] datas) {
        // The device fields are read from the analyser in this order. Only device_id decides what
        // happens next, and an empty id leaves the listener running for later packets.
        byte device_type = dataAnalysis.getByteParam();
        String device_id = dataAnalysis.getStringParam();
        short version = dataAnalysis.getShortParam();
        int rand = dataAnalysis.getIntParam();
        SLog.i("device_type:" + device_type + " device_id:" + device_id + " version:" + version);
        if (!TextUtils.isEmpty(device_id)) {
            disposable.dispose();
            udpClient.stopListener();
            // Listening stops before navigation. UI work is posted to the main thread because
            // packet handling runs on the io scheduler.
            runOnUiThread(() -> {
                lottieView.pauseAnimation();
                devIcon.setImageResource(R.drawable.img__a1_2_add_success2);
                Intent intent = new Intent(ScanG1DeviceActivity.this, BandRoomActivity.class);
                intent.putExtra("device_id", device_id);
                intent.putExtra("add_device_type", "2");
                startActivity(intent);
                // Finishing the host chooser and the connect-tips screen means going back from
                // BandRoomActivity skips those add-device steps.
                ActivityCollector.finishActivity(NetworkConfigGuideHostActivity.class);
                ActivityCollector.finishActivity(ConnectTipsActivity.class);
                finish();
            });
        }
    }
}
