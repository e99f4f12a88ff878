/*
 * Item-click hook that delivers the clicked View and an int index i.
 */
package com.renmeria.smartassistant.mvp.callbacks;

import android.view.View;

public interface SceneAdapterListener {
    void onItemClick(View v, int i);
}
