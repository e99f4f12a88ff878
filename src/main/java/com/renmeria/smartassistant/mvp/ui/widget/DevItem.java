/*
 * Row widget that pairs a ToggleButton with a label, inflated from item_dev into this
 * LinearLayout. The XML constructors read the toggle background and label text from the DevItem
 * styleable. setState maps DEFAULT, CHECKED and OFFLINE to enabled and checked states without
 * firing the check listener. performClick ignores clicks that come within interval milliseconds of
 * the last accepted one.
 */
package com.renmeria.smartassistant.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.renmeria.smartassistant.R;

public class DevItem extends LinearLayout {
    private static final String TAG = "DevItem";
    public static final int DEFAULT = 0;
    public static final int CHECKED = 1;
    /**
     * (1 << 8) - 1 is 255; any state other than 1 or 255 is handled as DEFAULT.
     */
    public static final int OFFLINE = (1 << 8) - 1;

    Context ctx;

    ToggleButton tb;
    TextView tv;
    /**
     * Last non-null listener, kept so setChecked can reattach it after a silent change.
     */
    private CompoundButton.OnCheckedChangeListener listener;
    private long lastTime;
    private long interval;

    public DevItem(Context context) {
        // 代码中创建，不读取XML属性
        super(context);
        init(context);
    }

    public DevItem(Context context, @Nullable AttributeSet attrs) {
        // 从XML定义中读取属性
        super(context, attrs);
        init(context);
        // Index 0 of the styleable supplies the toggle background and index 1 the label text; the
        // array is recycled once both are read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DevItem);
        Drawable draw = ta.getDrawable(0);
        tb.setBackground(draw);
        CharSequence text = ta.getText(1);
        tv.setText(text);
        ta.recycle();
    }

    public DevItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // 从XML定义中读取属性
        super(context, attrs, defStyleAttr);
        init(context);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DevItem);
        Drawable draw = ta.getDrawable(0);
        tb.setBackground(draw);
        CharSequence text = ta.getText(1);
        tv.setText(text);
        ta.recycle();
    }

    private void init(Context ctx) {
        // Inflating with this as root attaches item_dev's views here and returns this layout, so
        // tb and tv are found before the XML constructors use them.
        LinearLayout l = (LinearLayout) View.inflate(ctx, R.layout.item_dev, this);
        tb = l.findViewById(R.id.tb);
        tv = l.findViewById(R.id.tv);
        // Because lastTime starts at construction time, clicks within the first interval after
        // creation are ignored too.
        lastTime = System.currentTimeMillis();
        interval = 800;
    }

    public void setToggleButtonBackground(@DrawableRes int res) {
        tb.setBackgroundResource(res);
    }

    public void setText(String text) {
        tv.setText(text);
    }

    public void setText(@StringRes int res) {
        tv.setText(res);
    }

    public void setState(int state) {
        switch (state) {
            case CHECKED:
                tb.setEnabled(true);
                setChecked(true, false);
                tv.setEnabled(true);
                break;
            // Offline disables both views and clears the check silently, so the listener never
            // sees this change.
            case OFFLINE:
                tb.setEnabled(false);
                setChecked(false, false);
                tv.setEnabled(false);
                break;
            case DEFAULT:
            default:
                tb.setEnabled(true);
                setChecked(false, false);
                tv.setEnabled(true);
                break;
        }
    }

    public void setInterval(long val) {
        interval = val;
    }

    /*
     * 设置 Checked 状态，response 为 true 时会触发已设置的监听器，为 false 时只改变状态、不触发监听器。
     */
    public void setChecked(boolean checked, boolean response) {
        // With response false, the listener is detached around setChecked so no callback fires,
        // and then the stored listener is put back.
        if (response) {
            tb.setChecked(checked);
        } else {
            tb.setOnCheckedChangeListener(null);
            tb.setChecked(checked);
            tb.setOnCheckedChangeListener(listener);
        }
    }

    public void setOnCheckedChangeListener(@Nullable CompoundButton.OnCheckedChangeListener l) {
        if (l != null) {
            listener = l;
        }
        tb.setOnCheckedChangeListener(l);
    }

    @Override
    public void setOnLongClickListener(@Nullable OnLongClickListener l) {
        tb.setOnLongClickListener(l);
        tv.setOnLongClickListener(l);
    }

    @Override
    public boolean performClick() {
        long currentTime = System.currentTimeMillis();
        Log.d(TAG, "performClick " + currentTime);
        // With the default interval of 800, a click 500 ms after the last accepted one returns
        // false without running click handling. A click at 900 ms passes and resets lastTime.
        if (currentTime - lastTime > interval) {
            lastTime = currentTime;
            return super.performClick();
        }
        return false;
    }
}
