/*
 * Shows a sub-device edit dialog with a name field, a title, a tip line, and a list whose tapped
 * entry is copied into a selection label. The constructor inflates the layout and binds the views,
 * so every setter works as soon as the object exists, before show(). Callers fill the list with
 * setData, read results back through getEditTextValue and getSelect, and attach cancel and save
 * handlers with setListener. Nothing here dismisses the dialog on those buttons.
 */
package com.renmeria.smartassistant.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.IdRes;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class EditSubDevDialog extends Dialog{

    @BindView(R.id.lv_select)
    ListView listView;
    @BindView(R.id.tv_save)
    TextView   tvSave;
    @BindView(R.id.tv_cancel)
    TextView    tvCancel;
    @BindView(R.id.tv_show_select)
    TextView   tvSelect;
    @BindView(R.id.tv_title)
    TextView   tvTitle;
    @BindView(R.id.et_title)
    EditText    editText;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    ArrayAdapter<String> adapter;
    /**
     * Backing list shared with the adapter. setData changes it in place rather than replacing it,
     * so the adapter always reads the current items.
     */
    ArrayList<String> list ;

    public EditSubDevDialog(Context context) {
        super(context, R.style.MyDialog);
        final View view = View.inflate(context, R.layout.dialog_edit_subdev, null);
        Window window = getWindow();
        window.setContentView(view);
        ButterKnife.bind(this,view);
        list = new ArrayList<>();
        adapter = new ArrayAdapter<String>(getContext(), R.layout.popup_room_item, list);
        listView.setAdapter(adapter);
        // Tapping a row copies its text into the selection label, which getSelect later reads
        // back.
        listView.setOnItemClickListener((parent, view1, position, id) -> {
            String s = list.get(position);
            tvSelect.setText(s);
        });
        setCanceledOnTouchOutside(false);
    }

    public void setOnClickListener(@IdRes int ids,View.OnClickListener l)
    {
        // findViewById returns null for an id that is not in the inflated layout, so such an id
        // throws NullPointerException here.
        findViewById(ids).setOnClickListener(l);
    }





    public void setData(List<String> data)
    {
        list.clear();
        list.addAll(data);
        // The cast requires the list's parent in the layout to be a LinearLayout; otherwise a
        // ClassCastException is thrown.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) listView.getLayoutParams();
        // More than three items fixes the list at 150dp so it scrolls. For example, 4 items get a
        // fixed 150dp, while 3 items wrap to their own height.
        if(data.size()>3)
        {
            layoutParams.height = DisplayUtil.dip2px(getContext(),150);
        }else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        listView.setLayoutParams(layoutParams);

        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void setEditTextValue(CharSequence chars){
        editText.setText(chars);
    }

    public String getEditTextValue(){
        // Trims surrounding whitespace, so an input of only spaces comes back empty.
        return editText.getText().toString().trim();
    }

    public void setDialogTitle(CharSequence chars){
        tvTitle.setText(chars);
    }


    public void setTip(CharSequence chars){
        tvTip.setText(chars);
    }


    public void setSelect(CharSequence chars){
        tvSelect.setText(chars);
    }

    public String getTitle()
    {
        return tvTitle.getText().toString();
    }

    public String getSelect()
    {
        return tvSelect.getText().toString();
    }

    @OnClick(R.id.iv_clear_title)
    public void clearTitle(View view){
        clearTitle();
    }

    @OnCheckedChanged(R.id.iv_switch)
    public void onChange(CompoundButton buttonView, boolean isChecked){
        // The switch only shows or hides the list; the current selection label is left as it is.
        if(isChecked)
        {
            listView.setVisibility(View.VISIBLE);
        }else {
            listView.setVisibility(View.GONE);
        }
    }

    public void clearTitle(){
        editText.setText("");
    }

    public void setListener(View.OnClickListener cancelListener, View.OnClickListener sureListener){
        tvCancel.setOnClickListener(cancelListener);
        tvSave.setOnClickListener(sureListener);
    }
}
