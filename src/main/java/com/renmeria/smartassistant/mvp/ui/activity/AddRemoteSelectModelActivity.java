/*
 * Lists the remote-control models stored locally for one device type and saves the one the user
 * picks as a named remote. The list is read from the database on an io thread, sorted by pinyin
 * and kept whole in globoalItems. Each debounced search rebuilds remainItems from globoalItems and
 * hands it to the adapter. A tap opens a name dialog, and the confirmed name goes to
 * SaveRemoteBiz. On success the screen broadcasts an update and an EventBus message that
 * onSaveRemoteSuccessful receives to close it. initData must set data before loading, because the
 * database query uses its device id.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.renmeria.smartassistant.app.biz.SaveRemoteBiz;
import com.renmeria.smartassistant.awbean.AWEvent;
import com.renmeria.smartassistant.bean.AdapterPYinModelItem;
import com.renmeria.smartassistant.bean.AddRemoteBean;
import com.renmeria.smartassistant.bean.AddRemoteReqBean;
import com.renmeria.smartassistant.di.component.DaggerAddRemoteSelectModelComponent;
import com.renmeria.smartassistant.di.module.AddRemoteSelectModelModule;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.contract.AddRemoteSelectModelContract;
import com.renmeria.smartassistant.mvp.presenter.AddRemoteSelectModelPresenter;
import com.renmeria.smartassistant.mvp.ui.adapter.AdapterModelList;
import com.renmeria.smartassistant.mvp.ui.widget.InputDialog;
import com.renmeria.smartassistant.mvp.ui.widget.SideBar;
import com.renmeria.smartassistant.outsideremotelib.Model;
import com.renmeria.smartassistant.outsideremotelib.db.RemoteLocalDataSource;
import com.renmeria.smartassistant.rx.RxBus;
import com.renmeria.smartassistant.rx.RxSearchObservable;
import com.renmeria.smartassistant.utils.InputMethodUtils;
import com.renmeria.smartassistant.utils.PingYinUtil;
import com.renmeria.smartassistant.utils.SearchUtil;
import com.renmeria.smartassistant.utils.ToastUtill;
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
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AddRemoteSelectModelActivity extends BaseActivity<AddRemoteSelectModelPresenter> implements AddRemoteSelectModelContract.View {
    @BindView(R.id.text_az)
    public TextView dialogText;
    @BindView(R.id.empty_search)
    public TextView emptySearch;
    /**
     * 页面标题
     **/
    @BindView(R.id.title_middle_tv)
    public TextView titleMiddleTv;
    @BindView(R.id.sideBar)
    public SideBar mIndexBar;
    @BindView(android.R.id.list)
    public ListView mListView;
    @BindView(R.id.search_content)
    public EditText searchContentEt;
    @BindView(R.id.search_start)
    public ImageView search_start;


    /**
     * Shown while the model list loads and cancelled by loadComplete or loadError.
     */
    public ProgressDialog mProgressDialog = null;
    /**
     * Stays null until a non-empty list has loaded.
     */
    private AdapterModelList mAdapter = null;
    /**
     * The full sorted list, still null when loading failed or returned nothing; searchClick treats
     * null as "nothing to filter" and does nothing.
     */
    private ArrayList<AdapterPYinModelItem> globoalItems;
    /**
     * The filtered subset shown by the adapter; it is the same list instance on every search,
     * cleared and refilled each time.
     */
    private ArrayList<AdapterPYinModelItem> remainItems = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger graph with this activity as the contract view, which supplies the
        // presenter to the injector.
        DaggerAddRemoteSelectModelComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .addRemoteSelectModelModule(new AddRemoteSelectModelModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_remote_select_model;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        // Uses dark status-bar icons for a light header and lets ImmersionBar offset the toolbar
        // below the status bar.
        mImmersionBar.titleBar(com.jess.arms.R.id.toolbar).init();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleMiddleTv.setText(R.string.select_mode_title);
        // The intent must carry an AddRemoteBean under this key, because initDetailView
        // immediately loads models for its device id.
        data = (AddRemoteBean) (getIntent().getSerializableExtra("add_remote_with_device_msg_list"));
        initDetailView();
        // Text changes are debounced by 300 ms: typing "tv" quickly yields one search 300 ms after
        // the last key, not two. The lifecycle binding disposes the stream when the activity is
        // destroyed. An error is only printed, and after an error the stream stops, so later
        // typing no longer filters.
        RxSearchObservable.fromView(searchContentEt)
                .debounce(300, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .compose(RxGenericHelper.<String>subIoObMain())
                .subscribe(
                        this::searchEvent, e -> e.printStackTrace()
                );
    }

    AddRemoteBean data;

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
                // Hides the soft keyboard before finishing so it does not linger over the previous
                // screen.
                InputMethodUtils.showOrHideInputMethod(this, view, false);
                finish();
                break;
            case R.id.search_start:
                // The search button doubles as a clear button: it clears the text, restores the
                // magnifier icon and refilters at once to the full list without waiting for the
                // debounce.
                searchContentEt.setText("");
                search_start.setImageResource(R.drawable.remote_control_btn_search);
                searchClick();
                break;
            default:
                break;
        }

    }

    /**
     * Receives the value 1 posted by onSaveRemoteResult under this tag; the value is ignored and
     * the screen closes.
     */
    @Subscriber(tag = "save_remote_successful")
    private void onSaveRemoteSuccessful(int itenType){
        finish();
    }
    /**
     * 搜索框内容变化事件
     **/
    private void searchEvent(String searchContent) {
        // Reads the live field text rather than the emitted value, so the icon matches what is on
        // screen now: a delete icon while there is text, a search icon when it is empty.
        if (searchContentEt.getText().toString().length() == 0) {
            search_start.setImageResource(R.drawable.remote_control_btn_search);
        } else {
            search_start.setImageResource(R.drawable.remote_control_btn_del);
        }
        searchClick();
    }

    /**
     * 初始化控件,设置adapter
     */
    private void initDetailView() {

        mListView.setOnItemClickListener(this::onListItemClick);


        // Links the letter index bar to the list and to the overlay that shows the touched letter.
        mIndexBar.setListView(mListView);
        mIndexBar.setTextView(dialogText);

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getResources().getString(R.string.str_loading));
        mProgressDialog.setCanceledOnTouchOutside(false);


        loadLocalData();
    }

    private void loadLocalData() {
        // The database read runs on an io thread, because flatMap executes on the subscribeOn
        // thread, while the results are formatted on the main thread.
        mProgressDialog.show();
        //子线程读取数据库
        //主线程格式化展示数据
        Observable.just(data.getDb_device_id())
                .subscribeOn(Schedulers.io())
                .flatMap(this::flatMapToList)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(this::loadComplete, this::loadError);

    }

    private ObservableSource<ArrayList<AdapterPYinModelItem>> flatMapToList(Integer db_device_id) {
        ArrayList<AdapterPYinModelItem> items = new ArrayList<>();
        RemoteLocalDataSource remoteLocalDataSource = new RemoteLocalDataSource();
        List<Model> models = remoteLocalDataSource.getModelsByDeviceId(db_device_id);
        for (int i = 0; i < models.size(); i++) {
            String name = models.get(i).getM_label();
            if (TextUtils.isEmpty(name)) {
                // A model without a label is named by joining its search string and code, so a
                // search string "tv" with code 5 gives "tv5".
                name = models.get(i).getM_search_string() + models.get(i).getM_code();
            }
            try {
                // A model whose name fails pinyin conversion is skipped, so the list can be
                // shorter than models; i still records the model's position in the database
                // result.
                String pyin = PingYinUtil.getPingYin(name);
                items.add(new AdapterPYinModelItem(name, pyin, i, models.get(i)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!items.isEmpty()) {
            // Sorting on upper-cased pinyin makes the order case-insensitive: "Aodi" and "beijing"
            // compare as "AODI" and "BEIJING", so Aodi comes first.
            Collections.sort(items, (o1, o2) -> o1.getPyin().toUpperCase(Locale.getDefault()).compareTo(o2.getPyin().toUpperCase(Locale.getDefault())));
        }
        return Observable.just(items);
    }

    private void loadComplete(ArrayList<AdapterPYinModelItem> items) {
        mProgressDialog.cancel();
        // With an empty result no adapter is set and globoalItems stays null, so the list remains
        // blank and search does nothing.
        if (!items.isEmpty()) {
            globoalItems = items;
            // The adapter starts with the same list instance as globoalItems; the first search
            // replaces it with remainItems.
            mAdapter = new AdapterModelList(AddRemoteSelectModelActivity.this, items);
            mListView.setAdapter(mAdapter);

        }

    }

    private void loadError(Throwable t) {
        // A failed load only closes the dialog, and the list stays empty.
        mProgressDialog.cancel();
        t.printStackTrace();
    }

    /**
     * listview点击事件
     *
     * @param parent
     * @param v
     * @param position
     * @param id
     */
    public void onListItemClick(AdapterView<?> parent, View v,
                                int position, long id) {
        // The item is taken from the adapter, so position refers to the filtered list currently
        // shown, not to globoalItems.
        AdapterPYinModelItem adapterPYinItem = ((AdapterModelList) parent.getAdapter()).getItem(position);
        commitNameDialog(adapterPYinItem);
    }

    private void commitNameDialog(AdapterPYinModelItem adapterPYinItem) {
        final InputDialog inputDialog = new InputDialog(this);
        inputDialog.show();
        inputDialog.setTitle(R.string.remote_name);
        inputDialog.setEditContent(adapterPYinItem.getName());
        // Empty input keeps the dialog open and shows a toast; only a non-empty name closes it and
        // starts the save.
        inputDialog.setOnDialogBtnClickListener(input -> {
            if (!TextUtils.isEmpty(input)) {
                inputDialog.dismiss();
                confirmNameClick(input, adapterPYinItem);
            } else {
                ToastUtill.showToast(this, R.string.input_can_not_empty);
            }
        });
    }

    /**
     * Name确定按钮点击事件
     *
     * @param input
     */
    private void confirmNameClick(String input, AdapterPYinModelItem adapterPYinItem) {
        bsShowLoading();
        AddRemoteReqBean.DataBean dataBean = new AddRemoteReqBean.DataBean();
        AddRemoteReqBean.DataBean.ItemBean itemBean = new AddRemoteReqBean.DataBean.ItemBean();
        // The device type id is sent as the remote's type, and the model number is parsed from the
        // model's keyfile, which must be a decimal integer or parseInt throws.
        itemBean.setType(data.getDb_device_id());
        itemBean.setTitle(input);
        // The place id is narrowed to int for the request.
        itemBean.setPlace_id((int) data.getPlaceID());
        itemBean.setDevice_id(data.getDeviceID());
        itemBean.setModel(Integer.parseInt(adapterPYinItem.getModel().getM_keyfile()));
        dataBean.setItem(itemBean);
        SaveRemoteBiz.saveRemote(dataBean).compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))

                .subscribe(this::onSaveRemoteResult, this::onError);
    }

    private void onSaveRemoteResult(WrapperRspEntity<Object> result) {
        bsHideLoading();
        // Status 1 counts as success; any other status shows the message returned by the server
        // and leaves the screen open.
        if (1 == result.getStatus()) {
            // UpdateData tells RxBus listeners to refresh. The tagged EventBus post reaches every
            // subscriber of "save_remote_successful", including onSaveRemoteSuccessful here, which
            // finishes this screen.
            RxBus.get().send(new AWEvent.UpdateData());
            EventBus.getDefault().post(1, "save_remote_successful");
        } else {
            ToastUtill.showToast(this, result.getMsg());
        }
    }

    private void onError(Throwable t) {
        // Any failure of the save request, whatever its cause, is shown to the user as the generic
        // network error.
        bsHideLoading();
        System.out.println(t.getMessage());
        ToastUtill.showToast(this, R.string.net_error);
    }


    /**
     * 搜索框点击事件
     */
    private void searchClick() {
        String key = searchContentEt.getText().toString().trim();
        // Before a successful load there is nothing to filter, so the call does nothing.
        if (null != globoalItems && globoalItems.size() > 0) {
            remainItems.clear();
            if (TextUtils.isEmpty(key)) {
                // An empty or whitespace-only key restores the whole list.
                remainItems.addAll(globoalItems);
            } else {
                newMatching(key);
            }
            //刷新adapter里面的显示集合
            mAdapter.setDatas(remainItems);
            // The views are swapped only on a change between empty and non-empty. If "xx" matches
            // nothing, the list is hidden and the empty text is shown. A later key matching 3
            // items brings the list back.
            if (remainItems.size() == 0 && mListView.getVisibility() == View.VISIBLE) {
                emptySearch.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
            } else if (remainItems.size() > 0 && mListView.getVisibility() == View.GONE) {
                emptySearch.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
            }
        }
    }
    /**新搜索策略**/
    private void newMatching(String key){
        // Appends SearchUtil.match results; it relies on searchClick having cleared remainItems
        // first.
        remainItems.addAll(SearchUtil.match(key, globoalItems));
    }

    /**
     * 模糊搜索
     **/
    private void fuzzyMatching(String key) {
        // Appends SearchUtil.fuzzyMatching results to remainItems, which the caller must clear
        // first, as with newMatching.
        remainItems.addAll(SearchUtil.fuzzyMatching(key,globoalItems));
    }
}
