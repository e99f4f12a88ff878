package com.renmeria.smartassistant.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmeria.smartassistant.R;

/**
 * 图标 + 文字的选项菜单对话框（如 编辑 / 删除）。
 * Rows follow the order of the text array; the icon at the same index goes in front of each text.
 * A tap closes the dialog and hands the row's index to the listener.
 */
public class ItemDialog extends Dialog {

    private final LinearLayout itemLayout;
    private int[] itemsIcon;
    private String[] itemsTv;
    private OnDialogItemClickListener listener;

    public ItemDialog(Context context) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_item_list);
        itemLayout = findViewById(R.id.ll_dialog_items);
        setCanceledOnTouchOutside(true);
    }

    public void setItemsIcon(int[] itemsIcon) {
        this.itemsIcon = itemsIcon;
        buildItems();
    }

    public void setItemsTv(String[] itemsTv) {
        this.itemsTv = itemsTv;
        buildItems();
    }

    /**
     * The listener is read when a row is tapped, so it may be set after show().
     */
    public void setOnItemListener(OnDialogItemClickListener listener) {
        this.listener = listener;
    }

    private void buildItems() {
        itemLayout.removeAllViews();
        if (itemsTv == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < itemsTv.length; i++) {
            View row = inflater.inflate(R.layout.item_dialog_list, itemLayout, false);
            ImageView iv = row.findViewById(R.id.iv_dialog_item);
            TextView tv = row.findViewById(R.id.tv_dialog_item);
            if (itemsIcon != null && i < itemsIcon.length) {
                iv.setImageResource(itemsIcon[i]);
                iv.setVisibility(View.VISIBLE);
            } else {
                iv.setVisibility(View.GONE);
            }
            tv.setText(itemsTv[i]);
            final int position = i;
            row.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onDialogItemClick(position);
                }
            });
            itemLayout.addView(row);
        }
    }

    public interface OnDialogItemClickListener {
        void onDialogItemClick(int position);
    }
}
