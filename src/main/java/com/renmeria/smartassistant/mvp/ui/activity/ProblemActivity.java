/*
 * Lists common questions from the string array problem_head, numbered from 1, and opens
 * ProblemWebViewActivity when a row is tapped. initData calls init, which loads the string arrays
 * and sets the adapter, and then initListener, which attaches the row click handler. The inner
 * adapter reads problem_head straight from the activity rather than holding its own copy.
 * showInfoDialog builds a centred, cancelable dialog that shows one text in a custom layout.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.mvp.ui.activity.webview.ProblemWebViewActivity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class ProblemActivity extends BaseActivity {
    @BindView(R.id.problem_listView)
    ListView problemListView;
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    /**
     * Question headings, one per list row. The field is null until init() runs, and getCount
     * handles that case by returning 0.
     */
    private String[] problem_head;
    private String[] problem_content;


    /**
     * 注入依赖
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * 返回布局
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.xr_activity_problem;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    /**
     * 初始化界面
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        init();

        initListener();
    }

    /**
     * The arrays are loaded before the adapter is set, so the list's first getCount already sees
     * them.
     */
    private void init() {
        titleMiddleTv.setText("常见问题");
        problem_head = getResources().getStringArray(R.array.problem_head);
        problem_content = getResources().getStringArray(R.array.problem_content);

        problemListView.setAdapter(new MyAdapter());
    }

    private void initListener() {
        problemListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The extra is the 1-based position as a string. Example: the third row (position
                // 2) sends "3", matching the number shown in front of its heading.
                startActivity(new Intent(ProblemActivity.this, ProblemWebViewActivity.class).putExtra("problem_item", "" + (position + 1) + ""));
            }
        });
    }

    /**
     * The dialog is shown first and its window restyled afterwards: 20/25/20/30 px padding around
     * the decor view, a rounded white background, wrap-content size and centre gravity. The title
     * is blanked. Tapping the dialog's layout, tapping outside it, or pressing back cancels it.
     */
    public void showInfoDialog(String text) {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        Window win = alertDialog.getWindow();
        win.getDecorView().setPadding(20, 25, 20, 30);

        win.getDecorView().setBackgroundResource(R.drawable.shape_solid_white_r10);

        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT; // 设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 设置高度

        win.setGravity(Gravity.CENTER);
        win.setAttributes(lp);
        win.setContentView(R.layout.xr_dialog_info);

        TextView tv_text = (TextView) win.findViewById(R.id.tv_text);
        TextView tv_title = (TextView) win.findViewById(R.id.tv_title);

        LinearLayout ll_dialog = (LinearLayout) win.findViewById(R.id.ll_dialog);

        tv_text.setText(text);
        tv_title.setText("");
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        ll_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
    }


    /**
     * Only the back area is bound, and it closes the screen.
     */
    @OnClick(R.id.title_left_ll)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
        }
    }


    /**
     * Backed directly by problem_head. getItemId returns 0 for every row, so the item click
     * handler relies on position rather than id.
     */
    public class MyAdapter extends BaseAdapter {


        @Override
        public int getCount() {

            return problem_head != null ? problem_head.length : 0;
        }

        @Override
        public Object getItem(int position) {
            return problem_head[position];
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            // A new row is inflated on every call; convertView is not reused.
            view = View.inflate(ProblemActivity.this, R.layout.xr_item_problem_list, null);
            TextView head_tv = (TextView) view.findViewById(R.id.tv_problem_item);
            // Example: position 0 with heading "X" displays "1、X".
            head_tv.setText((position + 1) + "、" + problem_head[position]);
            return view;
        }
    }


}
