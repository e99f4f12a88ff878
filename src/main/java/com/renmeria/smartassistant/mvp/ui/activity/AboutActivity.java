/*
 * Shows the about screen: a title, the installed version name with a "V" prefix, and a status line
 * that starts as "already the latest version". initData fills these texts and then asks the
 * presenter, injected in setupActivityComponent, to check the version. If the presenter calls
 * updataVersion, the new-version marker becomes visible and the status text changes. The update
 * row's click handler reads that marker's visibility to choose between a download prompt and a
 * toast, so the marker is the only state shared between the presenter callback and the click
 * handling.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.di.component.DaggerLoginComponent;
import com.renmeria.smartassistant.di.module.LoginModule;
import com.renmeria.smartassistant.mvp.contract.LoginContract;
import com.renmeria.smartassistant.mvp.presenter.LoginPresenter;
import com.renmeria.smartassistant.mvp.ui.activity.webview.FeedBackActivity;
import com.renmeria.smartassistant.utils.APKVersionCodeUtils;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.Subscriber;

public class AboutActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {


    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.version_tv)
    TextView versionTv;
    @BindView(R.id.new_version_iv)
    ImageView newVersionIv;
    @BindView(R.id.big_code_tv)
    TextView bigCodeTv;

    /**
     * Builds a login component with a LoginModule bound to this activity as its view, then injects
     * it. This fills mPresenter, which initData and onViewClicked both use.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {

        return R.layout.xr_activity_about;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);//通过修改状态栏字体颜色切换状态栏黑白模式
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {


        titleMiddleTv.setText("关于");
        // This default text stays unless the presenter calls updataVersion.
        versionTv.setText("已经是最新版本");

        Object code = APKVersionCodeUtils.getVerName(this);
        // Concatenating with "" turns a null version name into the text "null", so the label would
        // read "Vnull". A name such as "1.2.0" shows as "V1.2.0".
        String versionCode = code + "";
        bigCodeTv.setText("V" + versionCode);

        mPresenter.getVersion();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
     * Presenter callback for an available update. Making newVersionIv visible is what later
     * enables the download prompt in onViewClicked.
     */
    @Override
    public void updataVersion() {
        newVersionIv.setVisibility(View.VISIBLE);
        versionTv.setText("有新版本");
    }

    /**
     * Besides handling clicks, this method is registered as an EventBus subscriber for the tag
     * "updata", so a View posted with that tag runs the same switch.
     */
    @Subscriber(tag = "updata")
    @OnClick({R.id.rl_feed_back, R.id.rl_software_updata, R.id.rl_software_score, R.id.title_left_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll://返回按钮

                finish();
                break;

            case R.id.rl_feed_back:  //意见反馈
                startActivity(new Intent(this, FeedBackActivity.class));

                break;

            case R.id.rl_software_updata:

                // The marker's visibility is the only record of whether updataVersion was called,
                // so the download prompt appears only after the presenter reported an update.
                if (newVersionIv.getVisibility() ==  View.VISIBLE) {
                    mPresenter.showUpdata("检测到新版本,是否下载", "下载", this);
                } else {
                    ToastUtill.showToast(this, "暂无新版本");
                }
                break;
            case R.id.rl_software_score:
                ToastUtill.showToast(this, "暂未开放");
                break;

        }
    }
}
