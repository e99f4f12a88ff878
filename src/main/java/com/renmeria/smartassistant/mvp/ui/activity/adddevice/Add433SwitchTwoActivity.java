/*
 * Second step of adding a multi-gang switch: it reads the sub-device list passed in the
 * "subdevices" extra, shows a switch name built from the list size, and shows one row per
 * sub-device. Each row's icon comes from the rsd table, picked by list size and row position.
 * initView fills that table before initData builds the list, so the adapter's lookups depend on
 * that order. Text typed into a row's name field is written back into that row's AWSubDevices
 * object. The confirm button also closes the two earlier activities, while the back button closes
 * only this one.
 */
package com.renmeria.smartassistant.mvp.ui.activity.adddevice;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWSubDevices;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ActivityCollector;
import com.lordario.SLog;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class Add433SwitchTwoActivity extends BaseActivity {

    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.ll_switch_one_area)
    LinearLayout llSwitchOneArea;
    @BindView(R.id.ll_switch_two_area)
    LinearLayout llSwitchTwoArea;
    @BindView(R.id.ll_switch_three_area)
    LinearLayout llSwitchThreeArea;
    @BindView(R.id.iv_switch_one)
    ImageView ivSwitchOne;
    @BindView(R.id.iv_switch_two)
    ImageView ivSwitchTwo;
    @BindView(R.id.iv_switch_three)
    ImageView ivSwitchThree;
    @BindView(R.id.tv_switch_name)
    TextView tvSwitchName;
    @BindView(R.id.rv_device)
    RecyclerView recyclerView;
    /**
     * Icon table indexed as [sub-device count - 1][row position]; only the lower triangle is
     * filled, so 2 sub-devices use rsd[1][0] and rsd[1][1], and entries above the diagonal stay 0.
     */
    int[][] rsd = new int[3][3];
    /**
     * Replaced in initData by the list from the intent, so the adapter and the name text see that
     * list, not this empty one.
     */
    ArrayList<AWSubDevices> list = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Rows exist for counts 1 to 3 only; row n holds n+1 icons, one per position.
        rsd[0][0] = R.drawable.icon_433switch_one_1;

        rsd[1][0] = R.drawable.icon_433switch_two_1;
        rsd[1][1] = R.drawable.icon_433switch_two_2;

        rsd[2][0] = R.drawable.icon_433switch_three_1;
        rsd[2][1] = R.drawable.icon_433switch_three_2;
        rsd[2][2] = R.drawable.icon_433switch_three_3;

        return R.layout.activity_add_433switch_two;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleMiddleTv.setText("添加设备2/2");
        // A missing extra gives null, which is handled below; an extra of another Serializable
        // type would fail this cast with ClassCastException.
        list = (ArrayList<AWSubDevices>) getIntent().getSerializableExtra("subdevices");
        // On null the title is already set, but no adapter is attached, so the list area stays
        // empty.
        if (list == null) {
            SLog.e("这是什么鬼？");
            return;
        }
        // The count is appended to the name, so 3 sub-devices give a name ending in "D3".
        tvSwitchName.setText("智能开关D"+list.size());
        initRecyclerView();
    }

    private void initRecyclerView() {

        // The adapter shares this list, so name edits below change the same elements this activity
        // holds.
        MultiItemTypeAdapter adapter = new MultiItemTypeAdapter<>(this, list);

        // A single delegate that accepts every item, so all rows use item_433_layout.
        adapter.addItemViewDelegate(new ItemViewDelegate() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_433_layout;
            }

            @Override
            public boolean isForViewType(Object item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, Object o, int position) {
                AWSubDevices d = (AWSubDevices) o;
                // The room row only shows a toast, and the room label is fixed text.
                holder.setOnClickListener(R.id.ll_tv, v -> {
                    ToastUtill.showToast("选择房间 ");
                });

                holder.setText(R.id.tv_name, "客厅");

                if (list.size()!=0) {
                    // Worked example: with 3 sub-devices, row 2 reads rsd[2][2]; positions run
                    // from 0 to size-1, which stays inside the filled triangle for sizes 1 to 3.
                    int id = rsd[list.size() - 1][position];
                    holder.setImageResource(R.id.iv_icon, id);

                    EditText editText = holder.getView(R.id.et_name);

                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // d is the item captured for this bind, so the trimmed text lands in
                            // that row's object on every keystroke.
                            d.subDevName = editText.getText().toString().trim();
                        }
                    });

                }
            }
        });

        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initImmersionBar() {
        // The base setup must run first so that mImmersionBar exists before it is styled.
        super.initImmersionBar();
        //设置共同沉浸式样式
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.include).init();
    }

    @OnClick({R.id.title_left_ll, R.id.btn_add_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_switch:
                // Closes the earlier steps of this flow as well, so the user does not land back on
                // them after confirming.
                ActivityCollector.finishActivity(Add433SwitchOneActivity.class);
                ActivityCollector.finishActivity(SmartSwitchActivity.class);
                finish();
                break;
            case R.id.title_left_ll:
                finish();
                break;
        }
    }
}
