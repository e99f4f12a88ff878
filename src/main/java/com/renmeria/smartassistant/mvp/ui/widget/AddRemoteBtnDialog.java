/*
 * Dialog for adding a custom remote button as either an icon or a text label. A radio group
 * switches between the icon picker and the name field. Tapping the icon area opens a popup list of
 * ETGlobal.mAddButtonImages and records the chosen index. On confirm the dialog reports that index
 * or the typed text to the listener set through setListener and then dismisses; cancel only
 * dismisses.
 */
package com.renmeria.smartassistant.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.mvp.ui.adapter.AddRemoteBtnDialogAdapter;
import com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig.ETGlobal;

public class AddRemoteBtnDialog extends Dialog {
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.icon_select)
    ImageView ivIconSelect;
    @BindView(R.id.icon_select_director)
    ImageView ivIconSelectDirector;
    @BindView(R.id.icon_root)
    View vIconRoot;
    @BindView(R.id.radio_image)
    RadioButton radioImage;
    @BindView(R.id.radio_text)
    RadioButton radioText;
    @BindView(R.id.rg)
    RadioGroup rgRoot;

    // 当前选中的图片索引
    int currentImageIndex = 0;

    public AddRemoteBtnDialog(@NonNull Context context) {
        super(context);
    }

    public AddRemoteBtnDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected AddRemoteBtnDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_diy_add_button);
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);

        // Shows image 0 to match the initial currentImageIndex, so confirming without opening the
        // picker reports index 0.
        ivIconSelect.setImageResource(ETGlobal.mAddButtonImages[0]);

        initListener();
    }

    @OnClick({R.id.confirm, R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Falls through into the cancel case, so confirm also dismisses; with no listener set,
            // confirm only closes the dialog.
            case R.id.confirm:
                if (listener != null) {
                    if (rgRoot.getCheckedRadioButtonId() == R.id.radio_image) {
                        listener.onImageSelect(currentImageIndex);
                    } else {
                        listener.onTextSelect(editName.getText().toString());
                    }
                }
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    private void initListener(){
        rgRoot.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Only one of the name field and the icon area is visible at a time; other ids
                // leave visibility as it was.
                if(i == R.id.radio_image){
                    editName.setVisibility(View.GONE);
                    vIconRoot.setVisibility(View.VISIBLE);
                }else if(i == R.id.radio_text){
                    editName.setVisibility(View.VISIBLE);
                    vIconRoot.setVisibility(View.GONE);
                }
            }
        });

        vIconRoot.setOnClickListener(v -> {
            ListPopupWindow listPopupWindow = new ListPopupWindow(getContext());
            // The adapter gets the same array the preview reads, so a list position is directly an
            // index into mAddButtonImages.
            AddRemoteBtnDialogAdapter adapter = new AddRemoteBtnDialogAdapter(getContext(), ETGlobal.mAddButtonImages);
            listPopupWindow.setAdapter(adapter);
            listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            listPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            listPopupWindow.setAnchorView(vIconRoot);
            listPopupWindow.setOnItemClickListener((parent, view1, position, id) -> {
                // Stores the position for confirm and updates the preview before closing the
                // popup.
                currentImageIndex = position;
                ivIconSelect.setImageResource(ETGlobal.mAddButtonImages[position]);
                listPopupWindow.dismiss();
            });
            listPopupWindow.show();
        });
    }

    /**
     * Each confirm calls exactly one of these two methods.
     */
    public interface AddRemoteBtnDialogListener {
        void onImageSelect(int imageIndex);

        void onTextSelect(String text);
    }

    /**
     * Null until setListener is called; confirm checks for null before calling it.
     */
    AddRemoteBtnDialogListener listener;

    public void setListener(AddRemoteBtnDialogListener listener) {
        this.listener = listener;
    }
}
