/*
 * Item-click hook that carries a whichCode selector alongside the clicked position.
 */
package com.renmeria.smartassistant.mvp.callbacks;

public interface SelectRemoteCallback {
    void onClickItem(int whichCode, int position);
}
