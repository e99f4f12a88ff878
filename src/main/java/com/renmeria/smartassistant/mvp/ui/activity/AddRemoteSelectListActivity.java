/*
 * Lists the brands stored locally for one device type, sorted by pinyin, with a side index bar and
 * a search box; tapping a brand loads its models and opens AddRemoteSelectBrandActivity. initData
 * reads the AddRemoteBean extra, then loadLocalData queries brands and converts names to pinyin on
 * an io thread, and loadComplete sorts them and sets the adapter on the main thread. Text changes,
 * debounced by 300 ms, and the clear button both run searchClick, which filters globoalItems into
 * remainItems and switches between the list and the empty-result view. A "save_remote_successful"
 * event finishes the screen.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.netlib.retrofit.utils.RxGenericHelper;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.bean.AdapterPYinItem;
import com.renmeria.smartassistant.bean.AddRemoteBean;
import com.renmeria.smartassistant.bean.AddRemoteByBrandBean;
import com.renmeria.smartassistant.di.component.DaggerAddRemoteSelectListComponent;
import com.renmeria.smartassistant.di.module.AddRemoteSelectListModule;
import com.renmeria.smartassistant.mvp.contract.AddRemoteSelectListContract;
import com.renmeria.smartassistant.mvp.presenter.AddRemoteSelectListPresenter;
import com.renmeria.smartassistant.mvp.ui.adapter.AdapterBrandList;
import com.renmeria.smartassistant.mvp.ui.widget.SideBar;
import com.renmeria.smartassistant.outsideremotelib.Brands;
import com.renmeria.smartassistant.outsideremotelib.Model;
import com.renmeria.smartassistant.outsideremotelib.PinyinComparator;
import com.renmeria.smartassistant.outsideremotelib.db.RemoteLocalDataSource;
import com.renmeria.smartassistant.rx.RxSearchObservable;
import com.renmeria.smartassistant.utils.InputMethodUtils;
import com.renmeria.smartassistant.utils.PingYinUtil;
import com.renmeria.smartassistant.utils.SearchUtil;
import com.renmeria.smartassistant.utils.StringUtils;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.Subscriber;

public class AddRemoteSelectListActivity extends BaseActivity<AddRemoteSelectListPresenter> implements AddRemoteSelectListContract.View {

    @BindView(R.id.title_middle_tv)
    public TextView titleMiddleTv;
    @BindView(R.id.text_az)
    public TextView dialogText;
    @BindView(R.id.sideBar)
    public SideBar mIndexBar;
    @BindView(android.R.id.list)
    public ListView mListView;
    @BindView(R.id.search_start)
    public ImageView search_start;
    @BindView(R.id.search_content)
    public EditText searchContentEt;
    @BindView(R.id.empty_search)
    public TextView emptySearch;


    /**
     * Shown while brands load and cancelled in both loadComplete and loadError.
     */
    public ProgressDialog mProgressDialog = null;
    // adapter
    private AdapterBrandList mAdapter = null;

    // 存储所有的品牌数据
    private ArrayList<AdapterPYinItem> globoalItems;
    // 存储搜索后剩余的品牌数据
    private ArrayList<AdapterPYinItem> remainItems = new ArrayList<AdapterPYinItem>();

    /**
     * Read from the intent in initData; its db device id selects the brands, and it is passed on
     * to the model screen.
     */
    AddRemoteBean data;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddRemoteSelectListComponent
                .builder()
                .appComponent(appComponent)
                .addRemoteSelectListModule(new AddRemoteSelectListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_remote_select_list;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleMiddleTv.setText(R.string.select_brand_title);
        // A missing extra leaves data null, and loadLocalData then throws on
        // data.getDb_device_id().
        data = (AddRemoteBean) getIntent().getSerializableExtra("add_remote_with_device_msg_list");

        initDetailView();

        // Debounce waits for a 300 ms pause in typing, so a burst of keystrokes gives one search;
        // the lifecycle binding ends the subscription with the activity, and errors are only
        // printed.
        RxSearchObservable.fromView(searchContentEt)
                .debounce(300, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .compose(RxGenericHelper.subIoObMain())
                .subscribe(this::searchEvent, e -> ThrowableExtension.printStackTrace(e));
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

    @OnClick({R.id.title_left_ll, R.id.search_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                // Hides the soft keyboard before closing.
                InputMethodUtils.showOrHideInputMethod(AddRemoteSelectListActivity.this, view, false);
                finish();
                break;
            case R.id.search_start:
                // Clears the query, resets the icon and reruns searchClick now; with empty content
                // the full brand list is restored.
                searchContentEt.setText("");
                search_start.setImageResource(R.drawable.remote_control_btn_search);
                searchClick();
                break;
            default:
                break;
        }
    }

    @Subscriber(tag = "save_remote_successful")
    private void onSaveRemoteSuccessful(int Item) {
        finish();
    }

    private void searchEvent(String content) {
        // Reads the EditText again instead of the emitted content: search icon when empty, delete
        // icon otherwise.
        if (searchContentEt.getText().toString().length() == 0) {
            search_start.setImageResource(R.drawable.remote_control_btn_search);
        } else {
            search_start.setImageResource(R.drawable.remote_control_btn_del);
        }
        searchClick();
    }

    private void initDetailView() {
        mListView.setOnItemClickListener(this::onListItemClick);
        // Links the side index bar to the list and to the overlay letter view.
        mIndexBar.setListView(mListView);
        mIndexBar.setTextView(dialogText);

        mProgressDialog = new ProgressDialog(AddRemoteSelectListActivity.this);
        mProgressDialog.setMessage(getResources().getString(R.string.str_loading));
        mProgressDialog.setCanceledOnTouchOutside(false);
        loadLocalData();
    }

    private void loadLocalData() {
        mProgressDialog.show();

        // subscribeOn(io) makes the database query and pinyin conversion in flatMapToList run off
        // the main thread; observeOn(main) lets loadComplete and loadError touch views.
        Observable.just(data.getDb_device_id())
                .subscribeOn(Schedulers.io())
                .flatMap(this::flatMapToList)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::loadComplete, this::loadError);

    }

    private ObservableSource<ArrayList<AdapterPYinItem>> flatMapToList(Integer db_device_id) {
        ArrayList<AdapterPYinItem> items = new ArrayList<>();

        List<Brands> brands = new RemoteLocalDataSource().getBrandsByDeviceId(db_device_id);
        // The index i stored in each item is the brand's position in the unsorted query result.
        for (int i = 0; i < brands.size(); i++) {

            String name = brands.get(i).getBrandname();
            // A brand whose pinyin conversion throws is left out; the loop goes on with the rest.
            try {
                String pyin = PingYinUtil.getPingYin(name);
                items.add(new AdapterPYinItem(name, pyin, i, brands.get(i)));
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }

        }
        return Observable.just(items);
    }

    private void loadComplete(ArrayList<AdapterPYinItem> items) {
        mProgressDialog.cancel();

        // An empty result leaves globoalItems and mAdapter null, so the list stays blank and
        // searchClick does nothing.
        if (!items.isEmpty()) {
            // Sorted before storing; the same list object is both globoalItems and the adapter's
            // first data.
            Collections.sort(items, new PinyinComparator());
            globoalItems = items;
            mAdapter = new AdapterBrandList(this, items);
            mListView.setAdapter(mAdapter);
        }
    }

    private void loadError(Throwable t) {
        mProgressDialog.cancel();
        ThrowableExtension.printStackTrace(t);
    }

    /**
     * 点击品牌后跳转到型号选择页面
     */
    public void onListItemClick(AdapterView<?> parent, View v, int position,
                                long id) {

        // The item comes from the adapter at the tapped position.
        AdapterPYinItem item = (AdapterPYinItem) parent.getItemAtPosition(position);

        // Copied into an ArrayList so it can travel as a Serializable intent extra.
        ArrayList<Model> modelByBrands = new ArrayList<>(new RemoteLocalDataSource().getModelByBrands(item.getBrands()));
        if (modelByBrands != null && modelByBrands.size() != 0) {
            Intent intent = new Intent(this, AddRemoteSelectBrandActivity.class);
            // These two keys are the ones AddRemoteSelectBrandActivity.initIntentData reads.
            intent.putExtra("add_remote_with_device_msg_brand", new AddRemoteByBrandBean(data, item));
            intent.putExtra("add_remote_with_device_msg_brand_list", modelByBrands);
            startActivity(intent);
        } else {
            // A brand with no models never opens the model screen, which needs a non-empty list.
            ToastUtill.showToast(this,"该品牌查询不到型号");
        }
    }

    private void searchClick() {
        String content = searchContentEt.getText().toString().trim();
        // Before loading completes globoalItems is null, so searches typed meanwhile change
        // nothing.
        if (globoalItems != null && globoalItems.size() > 0) {
            // remainItems is reused: cleared, refilled, then handed to the adapter.
            remainItems.clear();

            if (StringUtils.isEmpty(content)) {
                remainItems.addAll(globoalItems);
            } else {
                // Uses the trimmed content, so a query of only spaces shows every brand.
                remainItems.addAll(SearchUtil.match2(content, globoalItems));
            }

            mAdapter.setDatas(remainItems);

            // Visibility changes only on a transition: zero results while the list is shown swaps
            // to the empty view, and results returning while the list is hidden swap back.
            if (remainItems.size() == 0 && mListView.getVisibility() == View.VISIBLE) {
                // 搜索无结果，提示
                emptySearch.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);

            } else if (remainItems.size() > 0 && mListView.getVisibility() == View.GONE) {
                emptySearch.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
            }
        }
    }
}
