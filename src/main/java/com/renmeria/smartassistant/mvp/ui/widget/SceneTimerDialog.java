/*
 * Shows a dialog for picking the hour, minute and weekdays of a ScheduledTaskBean, then hands the
 * edited bean back to the hosting context. onCreate reads the arguments set by newInstance.
 * onCreateView then binds the views, fills the wheels and highlights the saved days, and only
 * after that attaches the wheel listeners. Wheel moves and day taps all write into the one
 * scheduledTask instance. Confirm turns its hour, minute and second into a time string before
 * passing it to the listener. The host must implement OnTimerDialogListener, or onAttach throws.
 */
package com.renmeria.smartassistant.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aigestudio.wheelpicker.WheelPicker;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.bean.ScheduledTaskBean;
import com.renmeria.smartassistant.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class SceneTimerDialog extends DialogFragment {

    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_TIMER_BEAN = "arg_timer_bean";
    private static final String ARG_IS_MODIFY = "arg_is_modify";

    @BindView(R.id.picker_hour)
    WheelPicker pickerHour;
    @BindView(R.id.picker_minute)
    WheelPicker pickerMinute;
    @BindViews({R.id.weekend_0, R.id.weekend_1, R.id.weekend_2, R.id.weekend_3, R.id.weekend_4, R.id.weekend_5, R.id.weekend_6})
    List<TextView> weekends;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time_root)
    LinearLayout timeRoot;
    Unbinder unbinder;
    private ScheduledTaskBean scheduledTask;
    private OnTimerDialogListener onTimerDialogListener;
    /**
     * When true the wheels start at the bean's stored time; when false they start at the current
     * clock time.
     */
    private boolean isModify;
    Context context;

    public interface OnTimerDialogListener {
        void setTimerData(ScheduledTaskBean timerBean);
    }

    /**
     * Passes the values through fragment arguments rather than fields, so onCreate reads them the
     * same way whenever the fragment is created.
     */
    public static SceneTimerDialog newInstance(ScheduledTaskBean scheduledTask, boolean isModify) {
        SceneTimerDialog fragment = new SceneTimerDialog();
        Bundle args = new Bundle();
        args.putSerializable(ARG_TIMER_BEAN, scheduledTask);
        args.putBoolean(ARG_IS_MODIFY, isModify);
        fragment.setArguments(args);
        return fragment;
    }

    public SceneTimerDialog() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast when the host cannot receive the result, because saveData calls the listener
        // without a null check.
        if (!(context instanceof OnTimerDialogListener)) {
            throw new RuntimeException(context.toString() + " must implement OnTimerDialogListener");
        }
        onTimerDialogListener = (OnTimerDialogListener) context;
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            scheduledTask = (ScheduledTaskBean) getArguments().getSerializable(ARG_TIMER_BEAN);
            isModify = getArguments().getBoolean(ARG_IS_MODIFY);
        }
        // A missing or null bean becomes an empty ScheduledTaskBean, so the later getTime, getDay
        // and setter calls have an object to work on.
        if (scheduledTask == null) {
            scheduledTask = new ScheduledTaskBean();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_scene_select, container, false);
        // Binding has to come before initViewWithData and initListener, since both use the
        // injected picker and weekday views.
        unbinder = ButterKnife.bind(this, view);
        initViewWithData();
        initListener();
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // No title bar and a transparent window background, so only the inflated layout's own
        // drawing is visible.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; a new binding is made if the view is created
        // again.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @OnClick({R.id.confirm, R.id.cancel, R.id.weekend_0, R.id.weekend_1, R.id.weekend_2, R.id.weekend_3, R.id.weekend_4, R.id.weekend_5, R.id.weekend_6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // saveData runs before dismiss so the listener gets the final hour and minute
                // while the fragment is still attached.
                saveData();
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
            // Each weekday view maps to the index of its view in the weekends list and in
            // ScheduledTaskBean.daySpar, from 0 to 6.
            case R.id.weekend_0:
                onDayClick(0);
                break;
            case R.id.weekend_1:
                onDayClick(1);
                break;
            case R.id.weekend_2:
                onDayClick(2);
                break;
            case R.id.weekend_3:
                onDayClick(3);
                break;
            case R.id.weekend_4:
                onDayClick(4);
                break;
            case R.id.weekend_5:
                onDayClick(5);
                break;
            case R.id.weekend_6:
                onDayClick(6);
                break;
            default:
                break;
        }
    }

    private void initViewWithData() {
        List<String> hourStr = new ArrayList<>();
        // Entries are "00" to "23" and "00" to "59", so a wheel position equals the hour or minute
        // it shows, and positions can be passed straight to the bean.
        for (int i = 0; i < 24; i++) {
            hourStr.add(String.format(Locale.getDefault(), "%02d", i));
        }
        List<String> minuteStr = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            minuteStr.add(String.format(Locale.getDefault(), "%02d", i));
        }
        pickerHour.setData(hourStr);
        pickerMinute.setData(minuteStr);

        try {
            int hour;
            int minute;
            String time = scheduledTask.getTime();
            if (isModify) {
                String[] timeDetail;
                // An empty stored time falls back to 00:00. Otherwise "07:30:00" splits into
                // ["07", "30", "00"], and only the first two parts become hour 7 and minute 30.
                if (StringUtils.isEmpty(time)) {
                    timeDetail = new String[]{"0", "0"};
                } else {
                    timeDetail = time.split(":");
                }
                hour = Integer.parseInt(timeDetail[0]);
                minute = Integer.parseInt(timeDetail[1]);
            } else {
                Calendar calendar = Calendar.getInstance();
                hour = calendar.get(Calendar.HOUR_OF_DAY);
                minute = calendar.get(Calendar.MINUTE);
            }

            // The starting values go into the bean as well as the wheels, so confirming without
            // scrolling still saves the time shown.
            scheduledTask.setHour(hour);
            scheduledTask.setMinute(minute);
            pickerHour.setSelectedItemPosition(hour);
            pickerMinute.setSelectedItemPosition(minute);

            // Each stored day string is looked up in daySpar to find which weekday view to
            // highlight.
            List<String> containDays = scheduledTask.getDay();
            for (String containDay : containDays) {
                int selectDay = ScheduledTaskBean.daySpar.indexOf(containDay);
                weekends.get(selectDay).setTextColor(ContextCompat.getColor(context, R.color.weekend_select));
                weekends.get(selectDay).setBackgroundResource(R.drawable.shape_weekend_select);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListener() {
        pickerHour.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Keeps the bean in step with the wheel while it is scrolled; the time string
                // itself is only built in saveData.
                scheduledTask.setHour(position);
            }
        });

        pickerHour.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int offset) {

            }

            @Override
            public void onWheelSelected(int position) {

            }

            @Override
            public void onWheelScrollStateChanged(int state) {

            }
        });

        pickerMinute.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                scheduledTask.setMinute(position);
            }
        });
    }

    /**
     * Toggles one weekday: a day already in the list returned by getDay() is removed and its view
     * drawn unselected, otherwise it is added and drawn selected.
     */
    private void onDayClick(int position) {
        List<String> containDays = scheduledTask.getDay();
        String clickDay = ScheduledTaskBean.daySpar.get(position);
        TextView clickTv = weekends.get(position);

        if (containDays.contains(clickDay)) {
            containDays.remove(clickDay);
            clickTv.setTextColor(ContextCompat.getColor(context, R.color.weekend_select_nor));
            clickTv.setBackgroundResource(R.drawable.shape_weekend_select_nor);
        } else {
            containDays.add(clickDay);
            clickTv.setTextColor(ContextCompat.getColor(context, R.color.weekend_select));
            clickTv.setBackgroundResource(R.drawable.shape_weekend_select);
        }
    }

    private void saveData() {
        // Builds an "HH:mm:ss" string from the bean's fields, for example hour 7, minute 5 and
        // second 0 give "07:05:00".
        scheduledTask.setTime(String.format(Locale.getDefault(), "%02d:%02d:%02d",
                scheduledTask.getHour(), scheduledTask.getMinute(), scheduledTask.getSecond()));

        onTimerDialogListener.setTimerData(scheduledTask);
    }
}
