/*
 * Binds each scene to a list row that shows its linked-device count, scheduled time, repeat days,
 * name, icon and an on/off button, and passes button taps to a listener registered through
 * setOnItemEditClickListener. The scene list comes from the caller, either through the parent
 * adapter or through setData, and delData removes single entries from that same list. Each row
 * reads the scene's flag to choose the button image, the text dimming and the payload sent to the
 * listener. A static helper also turns a list of English weekday names into a short display label.
 */
package com.renmeria.smartassistant.mvp.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWScenes;
import com.renmeria.smartassistant.utils.Constant.SceneIconRelate;
import com.renmeria.smartassistant.utils.serverdataconvert.HourMinute;
import com.renmeria.smartassistant.utils.serverdataconvert.WeekenToShow;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SceneListViewAdapter extends DefaultAdapter<AWScenes> {
    /**
     * Labels indexed 0 for Sunday through 6 for Saturday, matching the numbers getDayShowText
     * assigns. Each label ends in a space so they can be joined directly, and the final trailing
     * space is trimmed.
     */
    private static String[] daysStrs = {"周日 ", "周一 ", "周二 ", "周三 ", "周四 ", "周五 ", "周六 "};
    /**
     * Stays null until setOnItemEditClickListener is called; the row click handler checks for
     * null, so taps before registration do nothing.
     */
    private OnItemEditClickListener mOnItemEditClickListener = null;

    /**
     * Keeps the caller's list reference instead of copying it, so later changes the caller makes
     * to that list show up on the next redraw.
     */
    public void setData(List<AWScenes> datas) {
        mInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * Removes the first entry equal to the given scene and redraws the whole list.
     */
    public void delData(AWScenes scene) {
        mInfos.remove(scene);
        notifyDataSetChanged();
    }

    @Override
    public AWScenes getItem(int position) {
        return mInfos.get(position);
    }

    @Override
    public BaseHolder<AWScenes> getHolder(View v, int viewType) {
        return new BaseHolder<AWScenes>(v) {
            @Override
            public void setData(AWScenes data, int position) {
                ImageView sceneIcon = (ImageView) itemView.findViewById(R.id.iv_scene_item_icon);
                TextView sceneName = (TextView) itemView.findViewById(R.id.tv_scene_item_text);
                ImageView editBtn = (ImageView) itemView.findViewById(R.id.tv_scene_item_edit);
                TextView tvTime = (TextView) itemView.findViewById(R.id.tv_time);
                TextView repeatTime = (TextView) itemView.findViewById(R.id.tv_repeat);
                TextView countTv = (TextView) itemView.findViewById(R.id.tv_dev_count);
                //关联设备
                if (data.cmdCount < 1) {
                    // A scene with no linked commands gets the empty-device message. When commands
                    // exist but none are online it gets the offline message, and both cases use
                    // the same highlight color.
                    countTv.setText(R.string.empty_relate_device);
                    countTv.setTextColor(Color.parseColor("#e26969"));
                } else if (data.onlineCmdCount < 1) {
                    countTv.setText(R.string.offline_relate_device);
                    countTv.setTextColor(Color.parseColor("#e26969"));
                } else {
                    // Shows online over total, for example 3 online of 5 linked gives "3/5" after
                    // the label.
                    countTv.setText("关联设备 " + data.onlineCmdCount + "/" + data.cmdCount);
                    countTv.setTextColor(Color.parseColor("#666666"));
                }

                //显示时间
                tvTime.setText(HourMinute.convert(data.taskTime));
                //显示重复
                repeatTime.setText(WeekenToShow.singleWord(data.taskDay));
                //显示名称
                sceneName.setText(data.sceneName);
                // Stays -1 unless one of the three known flag values below picks an icon; a -1
                // leaves the icon view unchanged.
                int res = -1;
                // The button is hidden only when both the day list and the time are reported
                // empty, and it is shown in every other case. Each branch changes visibility only
                // when it differs, so both states are restored correctly on recycled rows.
                if (WeekenToShow.isEmptyDay(data.taskDay) && HourMinute.isEmptyHourMinute(data.taskTime)) {
                    //不显示编辑按钮
                    if (editBtn.getVisibility() == View.VISIBLE) {
                        editBtn.setVisibility(View.GONE);
                    }
                } else {
                    //显示编辑按钮
                    if (editBtn.getVisibility() == View.GONE) {
                        editBtn.setVisibility(View.VISIBLE);
                    }
                }
                //开启
                if (2 == data.flag) {
                    // Flag 2 is the on state, with a full-opacity time and repeat text. Flags 0
                    // and 1 both use the off image and half-opacity text.
                    editBtn.setImageResource(R.drawable.btn_on);
                    res = SceneIconRelate.getSceneIcon(data.img);
                    tvTime.setAlpha(1);
                    repeatTime.setAlpha(1);
                }
                //关闭
                else if (data.flag == 0) {
                    editBtn.setImageResource(R.drawable.btn_off);
                    res = SceneIconRelate.getSceneIcon(data.img);
                    tvTime.setAlpha(0.5f);
                    repeatTime.setAlpha(0.5f);
                }
                else if (1 == data.flag) {
                    editBtn.setImageResource(R.drawable.btn_off);
                    res = SceneIconRelate.getSceneIcon(data.img);
                    tvTime.setAlpha(0.5f);
                    repeatTime.setAlpha(0.5f);
                }
                //设置图片
                if (res != -1) {
                    sceneIcon.setImageResource(res);
                }
                //编辑按钮点击响应
                editBtn.setOnClickListener(v1 -> {
                    // Sends type 1 when the scene is currently on (flag 2) and type 2 otherwise,
                    // so the listener receives the opposite of the shown state.
                    if (mOnItemEditClickListener != null) {
                        if (2 == data.flag) {
                            mOnItemEditClickListener.onEditClick(data, 1);
                        } else {
                            mOnItemEditClickListener.onEditClick(data, 2);
                        }
                    }
                });
            }
        };
    }


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.xr_item_scene_2;
    }


    /**
     * 小场景的监听器回调
     */
    public interface OnItemEditClickListener {
        void onEditClick(AWScenes scene, int type);
    }

    /**
     * 设置小场景的监听器回调
     */
    public void setOnItemEditClickListener(OnItemEditClickListener listener) {
        mOnItemEditClickListener = listener;
    }

    /**
     * 获取场景循环所在的时间
     */
    public static String getDayShowText(List<String> dayOfWeek) {
        // Example: ["Friday", "Monday"] becomes indices [1, 5], and after sorting and joining this
        // gives the Monday and Friday labels separated by one space.
        String dayText;
        // A null or empty list gives the placeholder "--".
        if (dayOfWeek == null || dayOfWeek.size() == 0) {
            dayText = "--";
        } else if (dayOfWeek.size() == 7) {
            dayText = "每天";
        } else {
            //0:sun,1:mon... 6:sat
            StringBuilder df = new StringBuilder();
            int workDay = 0;
            int weekenDay = 0;
            List<Integer> sortDays = new ArrayList<>();
            // Names outside the seven English weekday names are skipped, so they affect neither
            // the counts nor the joined text.
            for (int i = 0; i < dayOfWeek.size(); i++) {
                switch (dayOfWeek.get(i)) {
                    case "Sunday":
                        sortDays.add(0);
                        weekenDay++;
                        break;
                    case "Monday":
                        sortDays.add(1);
                        workDay++;
                        break;
                    case "Tuesday":
                        sortDays.add(2);
                        workDay++;
                        break;
                    case "Wednesday":
                        sortDays.add(3);
                        workDay++;
                        break;
                    case "Thursday":
                        sortDays.add(4);
                        workDay++;
                        break;
                    case "Friday":
                        sortDays.add(5);
                        workDay++;
                        break;
                    case "Saturday":
                        sortDays.add(6);
                        weekenDay++;
                        break;
                }
            }
            // Exactly five weekday entries and no weekend entries give the workday label, and
            // exactly two weekend entries with no weekdays give the weekend label.
            if (workDay == 5 && weekenDay == 0) {
                dayText = "工作日";
            } else if (weekenDay == 2 && workDay == 0) {
                dayText = "周末";
            } else {
                // Sorting puts the days in Sunday-first order whatever the input order was.
                Collections.sort(sortDays);
                for (Integer sortDay : sortDays) {
                    df.append(daysStrs[sortDay]);
                }
                dayText = df.toString().trim();
            }
        }
        return dayText;
    }
}
