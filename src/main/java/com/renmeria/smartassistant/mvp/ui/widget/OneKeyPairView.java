/*
 * Draws a round button with two thin outline rings, a teal progress arc starting at twelve
 * o'clock, and centered text. setProgress and setContent store their value and invalidate. onDraw
 * then repaints the layers in a fixed order, so the text lands on top of the arc. While pressed,
 * the view dims to half opacity. On release it calls the listener saved by the overridden
 * setOnClickListener, rather than going through View's own click handling.
 */
package com.renmeria.smartassistant.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.renmeria.smartassistant.utils.DisplayUtil;

public class OneKeyPairView extends View {

    private String content = "开始";
    private Paint paint;

    /**
     * Ring thickness in pixels, converted once from 10dp in init. The inner circle and the
     * progress arc insets are both derived from it.
     */
    private int strokeWidth;
    /**
     * One rectangle is reused for every arc so onDraw allocates nothing. Each draw method rewrites
     * all four edges before drawing.
     */
    RectF oval = new RectF();

    private OnClickListener myClickListener;

    public OneKeyPairView(Context context) {
        super(context);
        init();
    }

    public OneKeyPairView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OneKeyPairView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        strokeWidth = DisplayUtil.dip2px(getContext(), 10);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for ACTION_DOWN is what makes the view receive the later ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //按下
            setAlpha(0.5f);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            setAlpha(1.0f);
            if (myClickListener != null) {
                myClickListener.onClick(OneKeyPairView.this);
            }
        } else {
            // Cancel restores full opacity so the view does not stay dimmed. Moves and other
            // actions fall through to the default handling.
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                setAlpha(1.0f);
            }
            return super.onTouchEvent(event);
        }
        return true;
    }

    /**
     * Sweep angle in degrees, not a percentage: 90 draws a quarter ring and 360 a full one.
     */
    private int progress = 0;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawInCircle(canvas);
        drawOutCircle(canvas);
        drawProgress(canvas);
        drawText(canvas);
    }


    /**
     * 设置进度
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // The listener is kept here and called from onTouchEvent on release, instead of being
        // handed to View.
        myClickListener = l;
    }

    /**
     * 设置文字内容
     */
    public void setContent(String msg) {
        this.content = msg;
        invalidate();
    }

    public String getContent() {
        return content;
    }

    private float length;

    //中心圆
    private void drawInCircle(Canvas canvas) {
        paint.setColor(Color.parseColor("#999999"));
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.STROKE);
        oval.left = 0 + (strokeWidth - 3);
        oval.top = 0 + (strokeWidth - 3);
        oval.right = getWidth() - (strokeWidth - 3);
        oval.bottom = getHeight() - (strokeWidth - 3);
        canvas.drawArc(oval, 0, 360, false, paint);
    }

    //外边框
    private void drawOutCircle(Canvas canvas) {
        paint.setColor(Color.parseColor("#444444"));
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.STROKE);
        oval.left = 1;
        oval.top = 1;
        oval.right = getWidth() - 1;
        oval.bottom = getHeight() - 1;
        canvas.drawArc(oval, 0, 360, false, paint);
    }

    //进度圆环
    private void drawProgress(Canvas canvas) {
        paint.setColor(Color.parseColor("#27cdaf"));
        paint.setStrokeWidth(strokeWidth - 2);
        paint.setStyle(Paint.Style.STROKE);
        // The arc is inset by half its stroke so the thick stroke stays inside the view. With
        // strokeWidth 30px, the stroke is 28px and the inset is 14px.
        oval.left = (strokeWidth - 2) / 2 + 0;
        oval.top = (strokeWidth - 2) / 2 + 0;
        oval.right = getWidth() - (strokeWidth - 2) / 2;
        oval.bottom = getHeight() - (strokeWidth - 2) / 2;
        canvas.drawArc(oval, -90, progress, false, paint);
    }

    private void drawText(Canvas canvas) {
        paint.setColor(Color.parseColor("#333333"));
        paint.setStyle(Paint.Style.FILL);
        int sp = DisplayUtil.sp2px(getContext(), 16);
        paint.setTextSize(sp);
        length = paint.measureText(content);
        // The x position centres the measured text width. The baseline sits a fixed 9px below the
        // vertical middle.
        canvas.drawText(content, (getWidth() - length) / 2, getHeight() / 2 + 9, paint);
    }

}
