/*
 * Draws the index letters evenly spaced down the view's padded height and maps each touch's y
 * position onto the same slots. The chosen slot lives in choose, where -1 means none. onTouchEvent
 * updates it and onDraw reads it to highlight that letter. A change of slot calls onLetterChanged.
 * That method shows the letter and, if the adapter has a section with exactly that name, scrolls
 * the list to it.
 */
package com.renmeria.smartassistant.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.Locale;

/**
 * A–Z 侧边索引条。手指按下或滑动到某个字母时，在 setTextView 给的 TextView 中放大显示该字母，
 * 并把 setListView 给的列表滚动到该字母分组的第一项（列表的 adapter 须实现 SectionIndexer，
 * 分组名即 sectionOf 给出的字母）；手指抬起后隐藏提示。
 */
public class SideBar extends View {
    /**
     * Array order fixes both the drawing order and the slot a touch maps to, with "#" in the last
     * of the 27 slots.
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int choose = -1;
    private ListView listView;
    private TextView textDialog;

    public SideBar(Context context) {
        super(context);
        init();
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setTextAlign(Paint.Align.CENTER);
        // The size is 12 scaled pixels, so it follows the user's font-size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * 拼音所属的索引分组：首字母 A–Z（不分大小写），其他开头的归入 "#"。
     */
    public static String sectionOf(String pyin) {
        if (pyin == null || pyin.isEmpty()) {
            return "#";
        }
        // Only the first character is tested: "beijing" gives "B" and "3m" gives "#".
        String first = pyin.substring(0, 1).toUpperCase(Locale.getDefault());
        char c = first.charAt(0);
        return (c >= 'A' && c <= 'Z') ? first : "#";
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before layout the height is zero, and drawing is skipped rather than dividing that
        // height into slots.
        if (height <= 0) {
            return;
        }
        float singleHeight = (float) height / LETTERS.length;
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#1FDDC6") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            // ascent is negative and descent is positive, so subtracting half their sum moves the
            // baseline down far enough to center the glyph in its slot.
            float y = getPaddingTop() + singleHeight * i + singleHeight / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // With 540 px of content height and no padding, a touch at y = 300 gives 300 / 540 * 27 =
        // 15, the letter P. A touch above or below the bar is clamped to A or #.
        int index = height <= 0 ? -1 : (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(Color.parseColor("#1A000000"));
                // Callbacks and redraws happen only when the slot changes, so sliding within one
                // letter does not scroll the list again.
                if (index != choose) {
                    choose = index;
                    onLetterChanged(LETTERS[index]);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                // Resetting to -1 makes the next press fire onLetterChanged even if it lands on
                // the same letter.
                choose = -1;
                if (textDialog != null) {
                    textDialog.setVisibility(View.GONE);
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void onLetterChanged(String letter) {
        if (textDialog != null) {
            textDialog.setText(letter);
            textDialog.setVisibility(View.VISIBLE);
        }
        if (listView == null) {
            return;
        }
        ListAdapter adapter = listView.getAdapter();
        if (!(adapter instanceof SectionIndexer)) {
            return;
        }
        // 只在列表中存在该字母的分组时滚动
        Object[] sections = ((SectionIndexer) adapter).getSections();
        for (int i = 0; i < sections.length; i++) {
            if (letter.equals(String.valueOf(sections[i]))) {
                listView.setSelection(((SectionIndexer) adapter).getPositionForSection(i));
                return;
            }
        }
    }
}
