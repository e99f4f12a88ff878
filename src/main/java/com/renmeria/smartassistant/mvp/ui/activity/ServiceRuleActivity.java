/*
 * Shows the service rules and reports whether the user agreed. It extends AppCompatActivity
 * directly rather than BaseActivity, so it sets its own layout, binds its views with ButterKnife,
 * and registers with ActivityCollector in onCreate, unregistering again in onDestroy.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmeria.smartassistant.R;
import com.jess.arms.utils.ActivityCollector;

public class ServiceRuleActivity extends AppCompatActivity {
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xr_activity_service_rule);
        // Registered with ActivityCollector; the matching popActivity call is in onDestroy.
        ActivityCollector.pushActivity(this);
        // Binding has to follow setContentView because ButterKnife looks views up in the inflated
        // layout; titleMiddleTv is null before this call.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        initBar();
    }

    private void initBar() {
        titleMiddleTv.setText("服务条例");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.popActivity(this);
    }

    /**
     * Returns RESULT_OK with agree=true. The back click only calls finish(), which leaves the
     * caller with the default canceled result and no extra.
     */
    public void agreeRules() {
        //返回已同意条例的结果
        Intent i = new Intent();
        i.putExtra("agree", true);
        setResult(RESULT_OK, i);
        finish();
    }


    /**
     * The agree button sets the OK result before finishing; the back area finishes without setting
     * any result.
     */
    @OnClick({R.id.title_left_ll, R.id.tv_agree_rules})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.tv_agree_rules:
                agreeRules();
                break;
        }
    }
}
