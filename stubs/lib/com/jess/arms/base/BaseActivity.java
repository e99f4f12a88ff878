/*
 * Stand-in for the customised MVPArms framework's BaseActivity, written from this app's callers.
 * onCreate: setupActivityComponent (Dagger sets mPresenter), EventBus registration, the layout from
 * initView with ButterKnife bound to it, the immersion bar, then initData. It also publishes
 * rxlifecycle2 ActivityEvents, keeps itself in ActivityCollector, shows a loading dialog and gives
 * the IView members defaults (loading dialog, Snackbar, start, finish).
 */
package com.jess.arms.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.base.delegate.IActivity;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ActivityCollector;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.widget.LongTimeLoadingDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import org.simple.eventbus.EventBus;

/**
 * Lifecycle events reach the BehaviorSubject after the super call on create, start and resume, and
 * before it on pause, stop and destroy. A layout id of 0 from initView skips both setContentView
 * and ButterKnife. The loading dialog is created once and reused, and showing it is skipped while
 * the activity is finishing. onDestroy undoes the setup: it hides the dialog, unbinds, drops the
 * immersion bar, unregisters EventBus when useEventBus() says so, destroys and clears the
 * presenter, and leaves ActivityCollector.
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity
        implements IActivity, Lifecycleable<ActivityEvent> {
    protected final String TAG = this.getClass().getSimpleName();
    private final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();
    private Unbinder mUnbinder;
    private LongTimeLoadingDialog mLoadingDialog;

    @Inject
    @Nullable
    protected P mPresenter;

    protected ImmersionBar mImmersionBar;

    @Override
    public Subject<ActivityEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycleSubject.onNext(ActivityEvent.CREATE);
        ActivityCollector.pushActivity(this);
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(this));
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        int layoutResID = initView(savedInstanceState);
        if (layoutResID != 0) {
            setContentView(layoutResID);
            mUnbinder = ButterKnife.bind(this);
        }
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        initData(savedInstanceState);
    }

    /** Whether onCreate calls initImmersionBar. */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /** Makes mImmersionBar and applies it; subclasses add their settings and init() again. */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    public void bsShowLoading() {
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LongTimeLoadingDialog(this);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void bsHideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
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
        ArmsUtils.snackbarText(Preconditions.checkNotNull(message));
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(Preconditions.checkNotNull(intent));
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mLifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        mLifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        mLifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mLifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
        bsHideLoading();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
        ActivityCollector.popActivity(this);
    }
}
