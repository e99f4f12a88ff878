/*
 * Inflates a layout resource so that the layout_ attributes on its root are honoured even when the
 * caller has no parent view.
 */
package com.renmeria.smartassistant.utils;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class LayoutInflaterUtil {

    /**
     * 加载布局；root为空时放入一个自适应大小的RelativeLayout中，使布局参数生效
     */
    static public View inflateFillContainView(LayoutInflater layoutInflater, @Nullable ViewGroup root, @LayoutRes int resource) {

        View userView = null;

        if (root == null) {

            RelativeLayout containViewLayout = new RelativeLayout(layoutInflater.getContext());
            RelativeLayout.LayoutParams containViewLp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
            );

            containViewLayout.setLayoutParams(containViewLp);
            // With attachToRoot true, inflate returns the wrapper RelativeLayout, so the caller
            // gets the container holding the layout, not the layout's own root.
            userView = layoutInflater.inflate(resource, containViewLayout, true);
        } else {

            // Here the parent only supplies layout params; the returned view is the layout's root
            // and the caller still has to add it.
            userView = layoutInflater.inflate(resource, root, false);
        }

        return userView;
    }
}
