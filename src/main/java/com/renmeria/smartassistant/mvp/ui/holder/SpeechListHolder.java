/*
 * Holds the one TextView of a row; the getter returns whatever the setter last stored, or null
 * before any set.
 */
package com.renmeria.smartassistant.mvp.ui.holder;

import android.widget.TextView;

/**
 * 语音对话列表（xr_speech_list_item）一行的控件缓存，存放在行 View 的 tag 里。
 */
public class SpeechListHolder {
    private TextView tv;

    public TextView getTv() {
        return tv;
    }

    public void setTv(TextView tv) {
        this.tv = tv;
    }
}
