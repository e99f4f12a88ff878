/*
 * Shows the security record list as a timeline grouped by day, loaded 10 records per page with the
 * FindSecurityRecordListV2 action. initImmersionBar asks for page 1, and the scroll listener from
 * initRec asks for the next page whenever scrolling stops with the last row visible. recordRes
 * records the loaded page and passes the days to convert2SecurityRecordPojo, which turns them into
 * header and child rows and appends them to the adapter. The loading and noMore flags gate each
 * new request, and every subscription goes into a CompositeDisposable that onDestroy clears.
 */
package com.renmeria.smartassistant.mvp.ui.activity.security;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.netlib.retrofit.utils.RxGenericHelper;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.di.module.pojo.SecurityRecordPojo;
import com.renmeria.smartassistant.di.module.response.SecurityRecordRes;
import com.renmeria.smartassistant.mvp.ui.adapter.SecurityRecordAdapter;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.net.RequestBuilder;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class SecurityRecordActivity extends BaseActivity {
    @BindView(R.id.title_left_ll)
    public View barLeft;
    @BindView(R.id.title_middle_tv)
    public TextView barText;
    @BindView(R.id.recycleView)
    public RecyclerView recycleView;

    private SecurityRecordAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Last page number loaded successfully. Page 1 is loaded from initImmersionBar, and each scroll
     * to the end asks for the next page.
     */
    int countFake = 0;
    /**
     * Page number of the latest request; it is copied into countFake only on a successful reply,
     * so after a failure the next stop at the end asks for the same page again.
     */
    private int requestedPage;
    /**
     * True from the moment a request is sent until recordRes or onError runs, so a second stop at
     * the end cannot send a duplicate request.
     */
    private boolean loading;
    /**
     * Set once a successful page comes back with no days and never cleared, so paging stops for
     * the life of this activity.
     */
    private boolean noMore;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_security_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initBar();
        initRec();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes pending requests, so no reply reaches the views after the activity is
        // destroyed.
        compositeDisposable.clear();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar)
                .init();

        loadDataByPage(1);
    }

    @OnClick(R.id.title_left_ll)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.title_left_ll:
                finish();
                break;
        }
    }

    private void loadDataByPage(int pageNumber) {
        loading = true;
        requestedPage = pageNumber;
        Map<String, Object> page = new HashMap<>();
        // The server gets the page size (max) and the 1-based page number inside a "page" object.
        page.put("max", 10);
        page.put("page_no", pageNumber);
        RequestBody requestBody = new RequestBuilder("FindSecurityRecordListV2")
                .putData("page", page).build();
        Disposable subscribe = AWApi.getAPI().getSecurityRecord(requestBody)
                .compose(RxGenericHelper.subIoObMain())
                .subscribe(this::recordRes, this::onError);
        compositeDisposable.add(subscribe);
    }

    private void recordRes(SecurityRecordRes res) {
        loading = false;
        // Status 1 means success; any other status shows the server message and leaves countFake
        // and noMore unchanged.
        if (res.getStatus() == 1) {
            countFake = requestedPage;
            List<SecurityRecordRes.DataBean.ListBeanX> resList = res.getData().getList();
            // An empty page marks the end, but conversion still runs so that the list visibility
            // is rechecked.
            if (resList == null || resList.isEmpty()) {
                noMore = true;
            }
            convert2SecurityRecordPojo(res);
        } else {
            ToastUtill.showToast(res.getMsg());
        }
    }

    private void onError(Throwable throwable) {
        // Clearing the flag lets the next scroll stop retry the same page.
        loading = false;
        ToastUtill.showToast(R.string.net_error);
    }

    private void initBar() {
        barLeft.setVisibility(View.VISIBLE);
        barLeft.setBackgroundResource(R.drawable.btn_return);
        barText.setText(R.string.security_record_title);
    }

    private void initRec() {
        linearLayoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(linearLayoutManager);
        adapter = new SecurityRecordAdapter(this);
        recycleView.setAdapter(adapter);

        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    // Fires when scrolling stops with the final item visible. The counter moves
                    // only after a page loads, so each such stop asks for the next unloaded page.
                    if (!loading && !noMore && lastVisibleItemPosition >= linearLayoutManager.getItemCount() - 1) {
                        loadDataByPage(countFake + 1);
                        //加载更多，或者上拉刷新
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * 转换为时间线的数据结构
     */
    private void convert2SecurityRecordPojo(SecurityRecordRes res) {
        // Flattens the days into rows: each day gets a header row (true, day date, group index)
        // followed by one child row per record that carries the same group index. A day that
        // continues the last day already shown is merged into that day's group instead of getting
        // a second header.
        List<SecurityRecordRes.DataBean.ListBeanX> list = res.getData().getList();
        if (list != null && list.size() > 0) {
            List<SecurityRecordPojo> srcDatasets = new ArrayList<>();

            List<SecurityRecordPojo> adapterSrcDatasets = adapter.getSrcDatasets();
            int startIndex = 0;
            if (adapterSrcDatasets != null && adapterSrcDatasets.size() > 0) {
                // When the adapter already has rows, numbering continues from the group index of
                // its last row.
                startIndex = adapterSrcDatasets.get(adapterSrcDatasets.size() - 1).parentIndex;

                // The adapter's last row and the first new day share a date, so that day spans two
                // pages. For example, if the last row has index 3 and date D and the page holds
                // days D and E, D's records join group 3, startIndex becomes 4, and E gets a
                // header with index 4.
                if (adapterSrcDatasets.get(adapterSrcDatasets.size() - 1).time.equals(list.get(0).getDayDate())) {
                    for (int j = 0; j < list.get(0).getList().size(); j++) {
                        SecurityRecordRes.DataBean.ListBeanX.ListBean subListBean = list.get(0).getList().get(j);
                        srcDatasets.add(new SecurityRecordPojo(false, startIndex, list.get(0).getDayDate(), subListBean.getType(), subListBean.getTitle(), subListBean.getPlaceName(), subListBean.getCrtTime(), subListBean.getText()));
                    }
                    startIndex++;
                    // Dropping the merged day from the response list keeps the loop below from
                    // giving it a header of its own.
                    list.remove(0);
                }
            }

            // i is the group index written into the rows, and i - startIndex is the position in
            // the response list, so for startIndex 4 the first remaining day is list item 0 with
            // index 4.
            for (int i = startIndex; i < list.size() + startIndex; i++) {
                String dayDate = list.get(i - startIndex).getDayDate();
                srcDatasets.add(new SecurityRecordPojo(true, dayDate, "", "", i));
                for (int j = 0; j < list.get(i - startIndex).getList().size(); j++) {
                    SecurityRecordRes.DataBean.ListBeanX.ListBean subListBean = list.get(i - startIndex).getList().get(j);
                    srcDatasets.add(new SecurityRecordPojo(false, i, dayDate, subListBean.getType(), subListBean.getTitle(), subListBean.getPlaceName(), subListBean.getCrtTime(), subListBean.getText()));
                }
            }
            adapter.addSrcData(srcDatasets);
        }

        // The list is shown only while the adapter holds rows, so an empty first page leaves it
        // hidden.
        if (adapter.getSrcDatasets() != null && adapter.getSrcDatasets().size() > 0) {
            if (recycleView.getVisibility() == View.GONE) {
                recycleView.setVisibility(View.VISIBLE);
            }
        } else {
            if (recycleView.getVisibility() == View.VISIBLE) {
                recycleView.setVisibility(View.GONE);
            }
        }
    }
}
