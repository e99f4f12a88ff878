/*
 * Lets the user build a custom infrared remote for one device, whose device and place ids come
 * from an AddRemoteBean in the intent. The add dialog records whether the next key shows text or
 * an image and asks the presenter to learn a code. learnSuccess appends the learned key to a
 * three-column grid, and tapping a grid key sends its code back to the device as a test. save asks
 * for a name, turns every learned key into an AddRemoteReqBean and hands it to the presenter.
 * saveSuccess then stores the drag container's button tags, posts an event and closes. A second
 * path adds draggable buttons to a RelativeLayout; a button dragged against an edge is removed.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renmeria.netlib.retrofit.MyRequestBody;
import com.renmeria.netlib.retrofit.utils.RxGenericHelper;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.bean.AddRemoteBean;
import com.renmeria.smartassistant.bean.AddRemoteReqBean;
import com.renmeria.smartassistant.di.component.DaggerDiyComponent;
import com.renmeria.smartassistant.di.module.DiyModule;
import com.renmeria.smartassistant.di.module.entity.RemoteKeyDetailResultBean;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.contract.DiyContract;
import com.renmeria.smartassistant.mvp.presenter.DiyPresenter;
import com.renmeria.smartassistant.mvp.ui.adapter.EasyDiyAdapter;
import com.renmeria.smartassistant.mvp.ui.widget.AddRemoteBtnDialog;
import com.renmeria.smartassistant.mvp.ui.widget.LearnFailTipDialog;
import com.renmeria.smartassistant.mvp.ui.widget.LearnKeyDialog;
import com.renmeria.smartassistant.mvp.ui.widget.LearnSuccessTipDialog;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.roomdb.AppDatabase;
import com.renmeria.smartassistant.roomdb.dao.DiyDao;
import com.renmeria.smartassistant.roomdb.entitys.DiyEntity;
import com.renmeria.smartassistant.utils.Constant.IconGlobal;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 虚拟遥控行为管理
 */
public class DiyActivity extends BaseActivity<DiyPresenter> implements DiyContract.View, View.OnClickListener, View.OnLongClickListener,View.OnTouchListener {

    @BindView(R.id.title_middle_tv)
    public TextView titleMiddleTv;
    @BindView(R.id.container)
    public RelativeLayout container;// 这是一个可拖动的控器
    @BindView(R.id.add_btn_tv)
    public TextView addBtnTv;
    @BindView(R.id.empty_root)
    public View emptyRoot;

    @BindView(R.id.recycleView)
    public RecyclerView recyclerView;

    @BindView(R.id.rootView)
    public LinearLayout rootView;

    /**
     * Set by onLongClick and cleared on ACTION_UP; a move drags the view only while this is true.
     */
    private boolean mIsLongPressed = false;
    /**
     * Set while a long-press drag has the view touching a container edge; on release, a true value
     * removes that view.
     */
    private boolean mIsDel;

    /**
     * Device and place info from the launching intent. Learning, testing and saving all call
     * getDeviceID on it, so the launcher must supply it.
     */
    AddRemoteBean fuckBean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter through a component whose module receives this activity as its view.
        DaggerDiyComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .diyModule(new DiyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The returned id is the layout that the base activity inflates for this screen.
        return R.layout.activity_diy;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        // Dark status-bar text, with the view with id toolbar fitted as the title bar.
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleMiddleTv.setText(R.string.diy_title);
        // The launcher must put an AddRemoteBean under this exact key; the cast yields null when
        // the extra is absent.
        fuckBean = (AddRemoteBean) getIntent().getSerializableExtra("add_remote_with_device_msg_list");

        initRecylcView();
    }

    @Override
    public void showLoading() {
        // 显示加载
        bsShowLoading();
    }

    @Override
    public void hideLoading() {
        // 隐藏加载
        bsHideLoading();
    }

    /**
     * The cancelable flag is not used; this overload always opens the learn-key dialog.
     */
    @Override
    public void showLoading(boolean isCancelable) {
        // 显示学习按键对话框
        showLeanKeyDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // 消息处理
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // 启动某个页面
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // 关闭自己
        finish();
    }
    /**
     * Learned keys in the order they were learned. The grid adapter and confirmNameClick both read
     * this same list, so anything added here shows in the grid and goes into the save request.
     */
    List<RemoteKeyDetailResultBean.KeyListBean> fuckdatas = new ArrayList<>();
    EasyDiyAdapter adapter;

    private void initRecylcView(){

        // Three keys per row.
        GridLayoutManager gl =  new GridLayoutManager(this,3);
        recyclerView.setLayoutManager(gl);


        adapter = new EasyDiyAdapter(fuckdatas);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<RemoteKeyDetailResultBean.KeyListBean>() {
            @Override
            public void onItemClick(View view, int viewType, RemoteKeyDetailResultBean.KeyListBean data, int position) {
                // Tapping a learned key sends its code to the intent's device at once as a test.
                testIrCode(fuckBean.getDeviceID(),data.getVal());
            }
        });
    }


    /**
     * Choice for the next learned key: the index of the chosen image, or -1 when a text label was
     * chosen instead. addBtnClick sets both this field and currentText before learning starts.
     */
    int currentImageIndex = -1;
    String currentText = null;

    /**
     * Adds a button that takes clicks, long presses and drags to the container's top-left corner,
     * with its size derived from the container width. Example: a 480-pixel container gives
     * (480-80)/5 = 80 wide and (480-80)/7 = 57 high after integer division.
     */
    public void addButtonByImage(int resID) {
        try {
            //找到父容器
            RelativeLayout content = rootView.findViewById(R.id.container);
            //定义按钮
            ImageView button_custom = new ImageView(this);
            button_custom.setOnClickListener(this);
            button_custom.setOnLongClickListener(this);
            button_custom.setOnTouchListener(this);
            RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams((container.getWidth()-80)/5, (container.getWidth()-80)/7);
            //设置控件距离容器左边5的距离。
            viewParams.leftMargin = 5;
            //设置控件距离容器顶边5的距离。
            viewParams.topMargin = 5;
            button_custom.setImageResource(resID);

            button_custom.setBackgroundResource(R.drawable.select_diy_btn_bg);

            // The tag marks the view as learnable for onClick, receives the learned code, and is
            // the record that saveSuccess inserts; it is built from the creation time in
            // milliseconds.
            button_custom.setTag(new DiyEntity(System.currentTimeMillis()));
            //加入到父容器上去
            content.addView(button_custom, viewParams);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Text form of addButtonByImage, with the same size, margins, listeners and tag; the label is
     * white and centred.
     */
    public void addButtonByText(String text) {
        try {
            //找到父容器
            RelativeLayout content = rootView.findViewById(R.id.container);
            //定义按钮
            TextView button_custom = new TextView(this);
            button_custom.setOnClickListener(this);
            button_custom.setOnLongClickListener(this);
            button_custom.setOnTouchListener(this);
            RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams((container.getWidth()-80)/5, (container.getWidth()-80)/7);
            //设置控件距离容器左边5的距离。
            viewParams.leftMargin = 5;
            //设置控件距离容器顶边5的距离。
            viewParams.topMargin = 5;
            button_custom.setText(text);

            button_custom.setBackgroundResource(R.drawable.select_diy_btn_bg);
            button_custom.setTextColor(Color.WHITE);
            button_custom.setGravity(Gravity.CENTER);

            button_custom.setTag(new DiyEntity(System.currentTimeMillis()));
            //加入到父容器上去
            content.addView(button_custom, viewParams);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The container button being learned; learnSuccess writes the code into its tag. It keeps
     * pointing at the last tapped button after learning ends.
     */
    View diyLearnView;

    @Override
    public void onClick(View v) {
        DiyEntity diyEntity = (DiyEntity) v.getTag();
        // Views without a DiyEntity tag do not start learning.
        if(diyEntity!=null){
            diyLearnView = v;
            mPresenter.diyLean(fuckBean.getDeviceID());
        }

    }
    @Override
    public boolean onLongClick(View v) {
        mIsLongPressed = true;
        // Returning true consumes the long press, so no click follows it, and flags the next moves
        // as a drag.
        return true;
    }

    /**
     * Last raw screen position of the finger, updated on every down and move event, so each move
     * applies only the change since the previous event.
     */
    private int lastX, lastY;
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:

                // Screen-space delta since the last event; raw coordinates stay steady while the
                // view itself moves.
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;

                // Shifts all four edges by the delta, then clamps them into the container while
                // keeping the view's size. Example: left 10 moved by dx = -30 gives -20, which is
                // clamped to left 0 with right set to 0 plus the width.
                int left = v.getLeft() + dx;
                int top = v.getTop() + dy;
                int right = v.getRight() + dx;
                int bottom = v.getBottom() + dy;
                if (left < 0) {
                    left = 0;
                    right = left + v.getWidth();
                }
                if (right > container.getWidth()) {
                    right = container.getWidth();
                    left = right - v.getWidth();
                }
                if (top < 0) {
                    top = 0;
                    bottom = top + v.getHeight();
                }
                if (bottom > container.getHeight()) {
                    bottom = container.getHeight();
                    top = bottom - v.getHeight();
                }
                // Updated before the long-press check, so moves made before a long press add no
                // jump to the drag.
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();

                if (mIsLongPressed) {
                    // 拖到容器边缘时标记为删除
                    if (top < 1 || left < 1 || bottom > container.getHeight()-1 || right > container.getWidth()-1) {
                        v.setBackgroundResource(R.drawable.btn_style_red);
                        mIsDel = true;
                    } else {
                        v.setBackgroundResource(R.drawable.btn_style_green);
                        mIsDel = false;
                    }
                    // layout moves the view now. The margins are updated too, so the next layout
                    // pass keeps the new position instead of snapping back.
                    v.layout(left, top, right, bottom);

                    RelativeLayout.LayoutParams viewParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                    viewParams.leftMargin = left;viewParams.topMargin = top;

                }
                break;

            case MotionEvent.ACTION_UP:
                // Every release ends the drag; the view is removed only when the last move left it
                // on an edge.
                mIsLongPressed = false;
                if (mIsDel) {
                    mIsDel = false;
                    container.removeView(v);
                    // Shows the empty placeholder again when no buttons remain.
                    showEmpty();
                }
                break;

            default:
                break;
        }
        // Returning false lets the view's own touch handling still fire the click and long-click
        // listeners.
        return false;
    }


    /**
     * Handles the back area, the save text and the add button.
     */
    @OnClick({R.id.title_left_ll, R.id.title_right_tv, R.id.add_btn_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.title_right_tv:
                save();
                break;
            case R.id.add_btn_tv:
                addBtnClick();
                break;
        }
    }

    //
    // mvp views
    //

    @Override
    public void learnSuccess(String code) {
        // diyLearnView is set only by onClick on a container button, and the code goes into that
        // button's tag.
        if(diyLearnView != null){
            DiyEntity tagBean = (DiyEntity) diyLearnView.getTag();
            tagBean.setCode(code);
        }

        // After any successful learn, the empty view and drag container are hidden and the grid is
        // shown.
        emptyRoot.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // The first value is the list size before adding, so keys are numbered 0, 1, 2 in learn
        // order. The other values are the code, the chosen label and the image index as text, for
        // example "-1" for a text key.
        fuckdatas.add(new RemoteKeyDetailResultBean.KeyListBean(String.valueOf(fuckdatas.size()),code,currentText,String.valueOf(currentImageIndex)));
        adapter.setInfos(fuckdatas);

        showLeanScuccesDialog();

    }

    @Override
    public void learnFail() {
        showLeanFailDialog();
    }

    @Override
    public void saveSuccess(int remoteId) {

        DiyDao diyDao = AppDatabase.getInstance().diyDao();
        for(int i=0;i<container.getChildCount();i++){
            View childAt = container.getChildAt(i);
            DiyEntity diyEntity = (DiyEntity) childAt.getTag();

            // The inserts are subscribed and not awaited, so finish can run while they are still
            // pending.
            Completable.fromAction(()->diyDao.insert(diyEntity))
                    .subscribeOn(Schedulers.single())
                    .subscribe();
        }


        EventBus.getDefault().post(1, "save_remote_successful");
        finish();
    }

    //
    // private views
    //
    private LearnSuccessTipDialog learnSuccessTipDialog;

    /**
     * Each tip dialog is created on first use and reused afterwards.
     */
    private void showLeanScuccesDialog() {
        if(learnSuccessTipDialog == null){
            learnSuccessTipDialog = new LearnSuccessTipDialog(this);
        }
        learnSuccessTipDialog.show();
    }

    private void hideLeanScuccesDialog() {
        if(learnSuccessTipDialog != null && learnSuccessTipDialog.isShowing()){
            learnSuccessTipDialog.dismiss();
        }
    }

    private LearnKeyDialog learnKeyDialog;

    @Override
    public void showLeanKeyDialog() {
        if(learnKeyDialog == null){
            learnKeyDialog = new LearnKeyDialog(this);
        }
        learnKeyDialog.show();
        // Dismissing the learn dialog, whether by the user or by hideLeanKeyDialog, makes the
        // presenter clear its learn subscription. The listener is set again on every show.
        learnKeyDialog.setOnDismissListener(dialog -> mPresenter.clearDiySubsribe());
    }

    @Override
    public void hideLeanKeyDialog() {
        if(learnKeyDialog != null && learnKeyDialog.isShowing()){
            learnKeyDialog.dismiss();
        }
    }


    private LearnFailTipDialog learnFailTipDialog;
    private void showLeanFailDialog() {
        if(learnFailTipDialog == null){
            learnFailTipDialog = new LearnFailTipDialog(this);
        }
        learnFailTipDialog.show();
        // Confirming on the failure dialog starts another learn for the same device, keeping the
        // current text or image choice.
        learnFailTipDialog.setListener(new LearnFailTipDialog.LearnFailTipDialogListener() {
            @Override
            public void onConfirmClick() {
                mPresenter.diyLean(fuckBean.getDeviceID());
            }
        });
    }

    private void hideLeanFailDialog() {
        if(learnFailTipDialog != null && learnFailTipDialog.isShowing()){
            learnFailTipDialog.dismiss();
        }
    }

    private void save() {

        // The input callback does nothing; the name is read when the positive button is pressed.
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .title("遥控器名字")
                .input(0, 0, (dialog, input) -> {
                })
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .show();

        // Replacing the positive button's listener stops the dialog from closing on its own, so an
        // empty name shows a toast and keeps the dialog open.
        materialDialog.getActionButton(DialogAction.POSITIVE).setOnClickListener(v -> {
            String input = materialDialog.getInputEditText().getText().toString();
            if(!TextUtils.isEmpty(input)){
                materialDialog.dismiss();
                confirmNameClick(input);
            }else{
                ToastUtill.showToast(this, R.string.input_can_not_empty);
            }

        });

    }

    /**
     * Builds the save request from the intent's device and place, an empty image, model 0 and the
     * first entry of DB_DEVICE_ID_TO_NAME_INT as type. It then copies the key, value, image and
     * title of each learned key, in learn order.
     */
    private void confirmNameClick(String name){
        AddRemoteReqBean.DataBean dataBean = new AddRemoteReqBean.DataBean();
        AddRemoteReqBean.DataBean.ItemBean itemBean = new AddRemoteReqBean.DataBean.ItemBean();
        itemBean.setDevice_id(fuckBean.getDeviceID());
        itemBean.setImg("");
        itemBean.setModel(0);
        // The place id is narrowed to int for the request.
        itemBean.setPlace_id((int) fuckBean.getPlaceID());
        itemBean.setTitle(name);
        itemBean.setType(IconGlobal.DB_DEVICE_ID_TO_NAME_INT[0]);
        List<AddRemoteReqBean.DataBean.ItemBean.KeyListBean> key_list = new ArrayList<>();
        for(RemoteKeyDetailResultBean.KeyListBean fuckdata : fuckdatas){
            AddRemoteReqBean.DataBean.ItemBean.KeyListBean keyListBean = new AddRemoteReqBean.DataBean.ItemBean.KeyListBean();
            keyListBean.setKey(fuckdata.getKey());
            keyListBean.setVal(fuckdata.getVal());
            keyListBean.setImg(fuckdata.getImg());
            keyListBean.setTitle(fuckdata.getTitle());
            key_list.add(keyListBean);
        }
        itemBean.setKey_list(key_list);
        dataBean.setItem(itemBean);
        mPresenter.save(dataBean);
    }

    /**
     * Each choice clears the other field, so a key shows either a label or an image, never both,
     * then starts learning on the intent's device.
     */
    private void addBtnClick(){
        AddRemoteBtnDialog dialog = new AddRemoteBtnDialog(this);
        dialog.show();
        dialog.setListener(new AddRemoteBtnDialog.AddRemoteBtnDialogListener() {
            @Override
            public void onTextSelect(String name) {
                currentImageIndex = -1;
                currentText = name;
                mPresenter.diyLean(fuckBean.getDeviceID());
            }

            @Override
            public void onImageSelect(int imageIndex) {
                currentImageIndex = imageIndex;
                currentText = null;
                mPresenter.diyLean(fuckBean.getDeviceID());
            }
        });
    }

    /**
     * Shows the drag container when it holds at least one button, and the empty placeholder
     * otherwise.
     */
    private void showEmpty(){
        if(container.getChildCount() > 0){
            emptyRoot.setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);
        }else{
            emptyRoot.setVisibility(View.VISIBLE);
            container.setVisibility(View.GONE);
        }
    }


    /**
     * Posts a body of action sendIrCode with data holding deviceId and code. The reply goes to
     * testRemoteResult and any error to onError.
     */
    private void testIrCode(String deviceid, String code){
        Map<String, Object> datas = new HashMap<>();
        datas.put("deviceId",deviceid);
        datas.put("code",code);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("action","sendIrCode");
        paramsMap.put("data",datas);

        AWApi.getAPI().sendIrDeviceCodeBase(MyRequestBody.create(paramsMap))
                .compose(RxGenericHelper.subIoObMain())
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(this::testRemoteResult, this::onError);
    }

    private void onError(Throwable t) {
        // Failures are printed and a toast tells the user the send failed.
        System.out.println(t.getMessage());
        ToastUtill.showToast(this,"发送指令失败");
    }

    /**
     * Status 1 counts as success; any other status shows the server's message.
     */
    private void testRemoteResult(WrapperRspEntity<Object> result) {
        if (1 == result.getStatus()) {
            ToastUtill.showToast(this,"发送指令成功");
        } else {
            ToastUtill.showToast(this,result.getMsg());
        }
    }

}
