/*
 * Lets the user step through the models of one brand, sending a test key to a device for each, and
 * then name and save the chosen model as a remote. initData reads the brand bean and model list
 * from the intent, shows the first model and sends its key at once. The up and down buttons move
 * currentIndex around the list with wrap-around and resend. The next button opens a key dialog
 * whose three buttons send more test keys, and confirming it opens a naming dialog that ends in
 * mPresenter.saveRemote. A "save_remote_successful" event finishes the screen.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.bean.AddRemoteByBrandBean;
import com.renmeria.smartassistant.bean.AddRemoteReqBean;
import com.renmeria.smartassistant.di.component.DaggerAddRemoteSelectBrandComponent;
import com.renmeria.smartassistant.di.module.AddRemoteSelectBrandModule;
import com.renmeria.smartassistant.mvp.contract.AddRemoteSelectBrandContract;
import com.renmeria.smartassistant.mvp.presenter.AddRemoteSelectBrandPresenter;
import com.renmeria.smartassistant.mvp.ui.widget.InputDialog;
import com.renmeria.smartassistant.mvp.ui.widget.RemoteMoreKeyAlertDialog;
import com.renmeria.smartassistant.outsideremotelib.datautils.LocalAirDataWrapper;
import com.renmeria.smartassistant.outsideremotelib.Model;
import com.renmeria.smartassistant.bean.PressKeySequence;
import com.renmeria.smartassistant.outsideremotelib.RemoteKeyTestUiConfig;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import org.simple.eventbus.Subscriber;

public class AddRemoteSelectBrandActivity extends BaseActivity<AddRemoteSelectBrandPresenter> implements AddRemoteSelectBrandContract.View {

    @BindView(R.id.title_middle_tv)
    public TextView titleMiddleTv;
    @BindView(R.id.brand_title)
    TextView brandTitle;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.current_and_total)
    TextView currentAndTotal;
    @BindView(R.id.specific_model)
    TextView specificModel;

    /**
     * Shared by sendPower, airClick and the dialog handlers; those handlers call modeChange,
     * temperatureAdd or powerChange before asking it for a key index, so the index sent depends on
     * earlier presses.
     */
    LocalAirDataWrapper localAirDataWrapper = new LocalAirDataWrapper();

    private AddRemoteByBrandBean data;
    /**
     * Number of models in modelByBrands, set once in initIntentData; it is the wrap bound for
     * currentIndex.
     */
    private int mTotal;
    /**
     * Position in modelByBrands of the model shown and tested; the wrap helpers keep it within
     * 0..mTotal-1.
     */
    private int currentIndex = 0;
    List<Model> modelByBrands;
    /**
     * Device type name from the AddRemoteBean, reused in the brand title, the tip text and the key
     * dialog.
     */
    private String typeName;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger graph with a module bound to this view and injects mPresenter, which
        // every test and save call below needs.
        DaggerAddRemoteSelectBrandComponent
                .builder()
                .appComponent(appComponent)
                .addRemoteSelectBrandModule(new AddRemoteSelectBrandModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_remote_select_brand;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleMiddleTv.setText(R.string.select_brand_pair_title);
        // Runs here because it already sends the first key, so both the bound views and the
        // injected presenter must exist.
        initIntentData();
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

    /**
     * Up and down change the index first, then refresh the label, then send, so the key sent
     * belongs to the model now on screen.
     */
    @OnClick({R.id.up, R.id.down, R.id.next, R.id.title_left_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.up:
                currentIndexReduce();
                showCurrentIndex();
                sendPower();
                break;
            case R.id.down:
                currentIndexAdd();
                showCurrentIndex();
                sendPower();
                break;
            case R.id.next:
                showDetailRemoteDialog();
                break;
            case R.id.title_left_ll:
                finish();
                break;
        }
    }


    private void currentIndexAdd() {
        // Wraps forward: with mTotal 3, index 2 becomes 3, which is not below 3, so it resets to
        // 0.
        if (++currentIndex >= mTotal) {
            currentIndex = 0;
        }
    }

    private void currentIndexReduce() {
        // Wraps backward: with mTotal 3, index 0 becomes -1 and is set to 2; with mTotal 0 it
        // stays 0.
        if (--currentIndex < 0) {
            currentIndex = mTotal == 0 ? 0 : mTotal - 1;
        }
    }


    /**
     * Contract callback with no body; closing after a save is done by the event subscriber below.
     */
    @Override
    public void onSaveRemoteSuccessful() {

    }

    @Subscriber(tag = "save_remote_successful")
    private void onSaveRemoteSuccessful(int Item) {
        finish();
    }


    private void initIntentData() {
        // Keys match those written by AddRemoteSelectListActivity.onListItemClick; without these
        // extras data or modelByBrands is null and the following lines throw NullPointerException.
        data = (AddRemoteByBrandBean) getIntent().getSerializableExtra("add_remote_with_device_msg_brand");
        typeName = data.getAddRemoteBean().getTypeName();
        modelByBrands = (List<Model>) getIntent().getSerializableExtra("add_remote_with_device_msg_brand_list");
        // The list screen only starts this activity with a non-empty list, so modelByBrands.get(0)
        // in showCurrentIndex has an element.
        mTotal = modelByBrands.size();
        // Name, pinyin and type name are joined with no separator.
        brandTitle.setText(data.getItem().getName() + data.getItem().getPyin() + typeName);
        tip.setText(getString(R.string.select_brand_pair_tip, typeName));
        showCurrentIndex();
        sendPower();
    }

    private void sendPower() {
        // When the brand's device_id is 1 the key index comes from localAirDataWrapper and the
        // model's key sequence; any other value sends the fixed index "1".
        if (data.getItem().getBrands().getDevice_id() == 1) {
            String kindex = localAirDataWrapper.getFIndexByRemoteKeySequence(modelByBrands.get(currentIndex).getM_key_squency());
            sendCmdByKindex(kindex);
        } else {
            String normalKindex = "1";
            sendCmdByKindex(normalKindex);
        }

    }

    private void sendCmd() {
        mPresenter.testPower(data.getAddRemoteBean().getDeviceID(), modelByBrands.get(currentIndex).getM_testdata());
    }

    /**
     * Sends a test key of the currently selected model to the device.
     *
     * @param kindex key index within the model's key file
     */
    private void sendCmdByKindex(String kindex) {
        Model model = modelByBrands.get(currentIndex);
        // The model's numeric device_id is turned into a String by concatenation with "".
        mPresenter.testRemoteKey(kindex, "" + model.getDevice_id(), model.getM_keyfile(), data.getAddRemoteBean().getDeviceID());
    }


    /**
     * Changes the wrapper's mode first, so the index looked up reflects the new mode.
     */
    private void airClick() {
        localAirDataWrapper.modeChange();
        Model model = modelByBrands.get(currentIndex);
        mPresenter.testRemoteKey(localAirDataWrapper.getFIndexByRemoteKeySequence(model.getM_key_squency()), "" + model.getDevice_id(), model.getM_keyfile(), data.getAddRemoteBean().getDeviceID());
    }

    private void showCurrentIndex() {
        // Shows a 1-based position, e.g. currentIndex 0 of 5 models gives "1/5".
        currentAndTotal.setText(currentIndex + 1 + "/" + mTotal);
        Model model = modelByBrands.get(currentIndex);

        // prefer the model label, otherwise search string plus code
        String label = TextUtils.isEmpty(model.getM_label()) ? (model.getM_search_string() + model.getM_code()) : model.getM_label();
        specificModel.setText(label);
    }

    /**
     * Kept as a field so the listener's cancel and confirm handlers can dismiss it; each next
     * click replaces it with a new dialog.
     */
    private RemoteMoreKeyAlertDialog dialog;

    private void showDetailRemoteDialog() {
        dialog = new RemoteMoreKeyAlertDialog(this);
        dialog.show();
        dialog.setTip(typeName);

        // Button label text is looked up in RemoteKeyTestUiConfig.map by the db device id.
        dialog.setTextName(RemoteKeyTestUiConfig.map.get(data.getAddRemoteBean().getDb_device_id()));
        dialog.setListener(new RemoteMoreKeyAlertDialog.RemoteMoreKeyAlertDialogListener() {
            @Override
            public void onLeftClick(TextView textView) {
                // Each button first updates the wrapper state, then sends, so the air-type path
                // uses the updated state.
                localAirDataWrapper.modeChange();
                sendCmdByViewClick(textView);
            }

            @Override
            public void onRightClick(TextView textView) {
                localAirDataWrapper.temperatureAdd();
                sendCmdByViewClick(textView);
            }

            @Override
            public void onCenterClick(TextView textView) {
                localAirDataWrapper.powerChange();
                sendCmdByViewClick(textView);
            }

            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }

            @Override
            public void onConfirmClick() {
                // Dismissed before the naming dialog opens, so only one dialog is on screen.
                dialog.dismiss();
                commitNameDialog();
            }
        });
    }

    private void sendCmdByViewClick(TextView textView) {
        // For db device id 1 the index comes from the wrapper; for other types the row is looked
        // up from the button text, and a negative row means no key was found, so only a toast is
        // shown and nothing is sent.
        if (data.getAddRemoteBean().getDb_device_id() == 1) {
            String kindex = localAirDataWrapper.getFIndexByRemoteKeySequence(modelByBrands.get(currentIndex).getM_key_squency());
            sendCmdByKindex(kindex);
        } else {
            int row = PressKeySequence.getRow(data.getAddRemoteBean().getDb_device_id(), textView.getText().toString());
            if (row < 0) {
                ToastUtill.showToast(this, "找不到码库遥控键值");
            } else {
                sendCmdByKindex(row + "");

            }
        }
    }


    private void commitNameDialog() {
        final InputDialog inputDialog = new InputDialog(this);
        inputDialog.show();
        inputDialog.setTitle(R.string.remote_name);
        // Prefills the name with the model label now displayed.
        inputDialog.setEditContent(specificModel.getText().toString());
        inputDialog.setOnDialogBtnClickListener(input -> {
            // Empty input keeps the dialog open and shows a toast; only a non-empty name is saved.
            if (!TextUtils.isEmpty(input)) {
                inputDialog.dismiss();
                confirmNameClick(input);
            } else {
                ToastUtill.showToast(this, R.string.input_can_not_empty);
            }
        });
    }


    /**
     * Builds the save request from the add-remote bean, the chosen name and the current model.
     */
    private void confirmNameClick(String name) {

        AddRemoteReqBean.DataBean dataBean = new AddRemoteReqBean.DataBean();
        AddRemoteReqBean.DataBean.ItemBean itemBean = new AddRemoteReqBean.DataBean.ItemBean();
        itemBean.setType(data.getAddRemoteBean().getDb_device_id());
        itemBean.setTitle(name);
        // getPlaceID is narrowed to int with a cast.
        itemBean.setPlace_id((int) data.getAddRemoteBean().getPlaceID());
        itemBean.setDevice_id(data.getAddRemoteBean().getDeviceID());
        // Integer.parseInt throws NumberFormatException if the key file string is not a decimal
        // integer.
        itemBean.setModel(Integer.parseInt(modelByBrands.get(currentIndex).getM_keyfile()));

        dataBean.setItem(itemBean);
        mPresenter.saveRemote(dataBean);
    }

}
