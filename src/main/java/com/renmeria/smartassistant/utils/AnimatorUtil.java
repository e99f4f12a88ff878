/*
 * Slides a view vertically with 300 ms translationY animations; visibility is never changed, so a
 * view slid down still takes up its layout space.
 */
package com.renmeria.smartassistant.utils;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 遥控器面板的上滑/下滑动画，只改 translationY，不改 visibility。
 */
public class AnimatorUtil {

    private static final long DURATION = 300;

    /**
     * 从自身高度的位置滑上来
     */
    public static void slideUp(View view) {
        // getHeight is 0 before the first layout pass, and then the animation does not move the
        // view.
        ObjectAnimator.ofFloat(view, "translationY", view.getHeight(), 0f)
                .setDuration(DURATION)
                .start();
    }

    /**
     * 从当前位置滑下去，移出自身高度
     */
    public static void slideDown(View view) {
        // With a single value the animation starts from the current translationY, so a
        // half-finished slide continues from where it is.
        ObjectAnimator.ofFloat(view, "translationY", view.getHeight())
                .setDuration(DURATION)
                .start();
    }
}
