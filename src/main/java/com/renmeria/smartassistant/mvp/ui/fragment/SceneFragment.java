/*
 * Shows the user's scenes in a swipe-menu RecyclerView and passes taps, long presses, swipe-menu
 * and bar clicks either to the injected ScenePresenter or to AddActivity. The list is fetched with
 * mPresenter.getSceneList(1) on resume, when the fragment is shown again, after a successful add
 * or edit, and after a task-status update. The presenter hands rows back through showDatas, which
 * fills mAdapter and switches between the list and the empty-state image. initData has to run
 * after the views are bound, because it configures those views and creates mAdapter, which every
 * list handler reads.
 */
package com.renmeria.smartassistant.mvp.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.netlib.retrofit.RxJavaObserver;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.app.biz.SceneBiz;
import com.renmeria.smartassistant.awbean.AWScenes;
import com.renmeria.smartassistant.bean.JpushMessageBean;
import com.renmeria.smartassistant.di.component.DaggerSceneComponent;
import com.renmeria.smartassistant.di.module.SceneModule;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.contract.SceneContract;
import com.renmeria.smartassistant.mvp.presenter.ScenePresenter;
import com.renmeria.smartassistant.mvp.ui.activity.AddActivity;
import com.renmeria.smartassistant.mvp.ui.activity.security.SceneRunErrorTipActivity;
import com.renmeria.smartassistant.mvp.ui.adapter.SceneListViewAdapter;
import com.renmeria.smartassistant.mvp.ui.decoration.SceneItemDecoration;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeItemLongClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

/**
 * Implements SceneContract.View so the presenter can push data, loading state and messages back
 * into this fragment.
 */
public class SceneFragment extends BaseFragment<ScenePresenter> implements SceneContract.View {


    @BindView(R.id.iv_frag_bar_right)
    public ImageView fragBarRight;
    @BindView(R.id.tv_frag_bar_text)
    public TextView fragBarText;
    @BindView(R.id.lv_scene_list)
    public SwipeMenuRecyclerView sceneList;
    @BindView(R.id.rl_frag_action_bar)
    public RelativeLayout action_bar;
    @BindView(R.id.tv_frag_bar_cancel)
    public TextView cancelDelete;
    /**
     * Image shown in place of the list when the adapter holds no rows; accordingListShowEmptyView
     * toggles the two.
     */
    @BindView(R.id.iv_no_scan)
    ImageView ivNoScan;

    public static SceneFragment newInstance() {
        SceneFragment fragment = new SceneFragment();
        return fragment;
    }

    /**
     * onActivityResult treats both request codes the same way: it reloads when the result is OK
     * and the returned intent has success set to true.
     */
    private static final int ADD_SCENE_REQUEST_CODE = 287 + 4;
    private static final int EDIT_SCENE_REQUEST_CODE = 288 + 4;
    private SceneListViewAdapter mAdapter;
    /**
     * Swipe-menu bridge of the row whose delete item was last tapped, kept so the delete dialog's
     * confirm button can close that row's menu. Only the swipe-menu path sets it, and it stays set
     * afterwards.
     */
    private SwipeMenuBridge deleteMenuBridge;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as SceneModule's view and injects this
        // fragment's fields, including mPresenter through SceneFragment_MembersInjector.
        DaggerSceneComponent
                .builder()
                .appComponent(appComponent)
                .sceneModule(new SceneModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xr_fragment_scene, container, false);
        initBySubAfterBindView(view.findViewById(R.id.toolbar));
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initFragBar();
        initListView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is fresh again after returning from any started
        // activity, including SceneRunErrorTipActivity.
        mPresenter.getSceneList(1);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not call onResume, so the list is reloaded here when it
        // becomes visible again.
        if (!hidden) {
            mPresenter.getSceneList(1);
        }
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void showDatas(ArrayList<AWScenes> data) {
        //展示数据
        mAdapter.setData(data);

        accordingListShowEmptyView();
    }

    /**
     * Event-bus subscriber for the "jpush_msg" tag: a non-null message opens
     * SceneRunErrorTipActivity with the bean under "scene_run_error_key", and a null one is
     * ignored.
     */
    @Subscriber(tag = "jpush_msg")
    public void recvJpushMsg(JpushMessageBean bean) {
        if (bean != null) {
            startActivity(new Intent(getActivity(), SceneRunErrorTipActivity.class).putExtra("scene_run_error_key", bean));
        }
    }

    private void initListView() {
        mAdapter = new SceneListViewAdapter();
        sceneList.setLayoutManager(new LinearLayoutManager(getActivity()));
        SceneItemDecoration sceneItemDecoration = new SceneItemDecoration();
        sceneList.addItemDecoration(sceneItemDecoration);
        // A plain tap runs the scene by sending its sid to ctrScene, with no local state change.
        sceneList.setSwipeItemClickListener(new SwipeItemClickListener() {//item的点击事件
            @Override
            public void onItemClick(View itemView, int position) {
                AWScenes item = mAdapter.getItem(position);
                mPresenter.ctrScene(item.sid);
            }
        });
        sceneList.setSwipeItemLongClickListener(new SwipeItemLongClickListener() {
            @Override
            public void onItemLongClick(View itemView, int adapterPosition) {
                longClickDialog(adapterPosition);
            }
        });
        // The adapter's edit button does not open the editor; it calls updataScene with the row
        // position.
        mAdapter.setOnItemEditClickListener(new SceneListViewAdapter.OnItemEditClickListener() {//编辑按钮的点击事件
            @Override
            public void onEditClick(AWScenes s, int position) {
                updataScene(s, position);
            }
        });
        sceneList.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                int adapterPosition = menuBridge.getAdapterPosition();// RecyclerView的Item的position。
                int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
                // Menu item 1 closes the menu and opens the editor. Item 3 leaves the menu open
                // until the delete dialog's confirm button closes it. Any other item is ignored.
                // Example: tapping item 3 on row 2 stores the bridge and asks to delete
                // mAdapter.getItem(2).
                if (menuPosition == 1) {
                    menuBridge.closeMenu();
                    editScene(adapterPosition);
                } else if (menuPosition == 3) {
                    deleteMenuBridge = menuBridge;
                    delDialog(mAdapter.getItem(adapterPosition));
                }
            }
        });
        // The adapter is attached only after every listener is in place.
        sceneList.setAdapter(mAdapter);
    }

    /**
     * Writes the row position into s.flag and sends sid and position, both as strings, to
     * SceneBiz.UpdateSceneTaskStatus. On success the list is reloaded unless mPresenter is null,
     * and on error the exception message is toasted.
     */
    private void updataScene(AWScenes s, int position) {
        s.flag = position;
        SceneBiz.UpdateSceneTaskStatus(getActivity(), s.sid + "", position + "", new RxJavaObserver<WrapperRspEntity<Object>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtill.showToast(e.getMessage());
            }

            @Override
            public void onNext(WrapperRspEntity<Object> objectWrapperRspEntity) {
                if (mPresenter != null)
                    mPresenter.getSceneList(1);
            }
        });
    }

    /**
     * The message quotes scene.sceneName. Confirm closes the stored swipe menu, if any, and asks
     * the presenter to delete the scene; cancel only dismisses the dialog.
     */
    private void delDialog(final AWScenes scene) {
        new AlertDialog.Builder(getActivity(), R.style.RoundAlertDialog).setMessage("确定删除“" + scene.sceneName + "”场景？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (deleteMenuBridge != null) {
                            deleteMenuBridge.closeMenu();//关闭menu
                        }
                        mPresenter.delScene(scene);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }


    /**
     * Example: after showDatas with an empty list getItemCount is 0, so the list is hidden and
     * ivNoScan shown; any nonzero count reverses that.
     */
    private void accordingListShowEmptyView() {
        if (mAdapter.getItemCount() == 0) {
            sceneList.setVisibility(View.GONE);
            ivNoScan.setVisibility(View.VISIBLE);
        } else {
            sceneList.setVisibility(View.VISIBLE);
            ivNoScan.setVisibility(View.GONE);

        }
    }

    private void initFragBar() {
        fragBarRight.setImageResource(R.drawable.btn_add);
        fragBarText.setText("场景");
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
        // Throws on a null message before anything is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent before anything is started.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * Acts only on RESULT_OK. For the add or edit codes it reloads when the returned intent
     * carries success true. notifyDataSetChanged and the empty check then run for any OK result,
     * using the adapter's current rows.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("devtag", "SceneActivity: onActivityResult");
        Log.i("devtag", "SceneActivity: onActivityResult: resultCode:" + requestCode);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ADD_SCENE_REQUEST_CODE:
                case EDIT_SCENE_REQUEST_CODE:
                    boolean success = data.getBooleanExtra("success", false);
                    if (success) {
                        mPresenter.getSceneList(1);
                    }
                    break;
            }
            mAdapter.notifyDataSetChanged();
            accordingListShowEmptyView();
        }
    }


    @OnClick(R.id.iv_frag_bar_right)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_frag_bar_right:
                Intent intent = new Intent(getActivity(), AddActivity.class);
                // The current row count travels with the intent as scene_position; with 5 rows, 5
                // is sent.
                intent.putExtra("scene_position", mAdapter.getItemCount());
                startActivityForResult(intent, ADD_SCENE_REQUEST_CODE);
                break;
        }
    }

    /**
     * Builds a dialog with home_show, edit and delete actions for the row at spisition; home_show
     * shows the cancel text when homeView is 1. Tapping it flips homeView between 1 and 0 on the
     * adapter's own item before the presenter is told, so the row object changes before the call.
     */
    private void longClickDialog(int spisition) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity(), R.style.RoundAlertDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_scene_item_long_click, null, false);
        builder.setView(view);
        // show() both creates and displays the dialog; the returned instance is what every click
        // handler below dismisses.
        android.support.v7.app.AlertDialog alertDialog = builder.show();
        TextView home_show = view.findViewById(R.id.home_show);
        final AWScenes item = mAdapter.getItem(spisition);
        if (item.homeView == 1) {
            home_show.setText(R.string.scene_canel_home_show);
        }
        home_show.setOnClickListener(v -> {
            alertDialog.dismiss();
            if (item.homeView == 1) {
                item.homeView = 0;
            } else {
                item.homeView = 1;
            }
            mPresenter.homeShow(item.homeView, item.sid);
        });
        view.findViewById(R.id.edit).setOnClickListener(v -> {
            alertDialog.dismiss();
            editScene(spisition);
        });
        view.findViewById(R.id.delete).setOnClickListener(v -> {
            alertDialog.dismiss();
            delDialog(item);
        });
    }

    /**
     * Opens AddActivity in edit mode with "modify" true and the row's AWScenes under "scene".
     */
    private void editScene(int position) {
        Intent intent = new Intent(getActivity(), AddActivity.class);
        intent.putExtra("modify", true);
        intent.putExtra("scene", mAdapter.getItem(position));
        startActivityForResult(intent, EDIT_SCENE_REQUEST_CODE);
    }
}
