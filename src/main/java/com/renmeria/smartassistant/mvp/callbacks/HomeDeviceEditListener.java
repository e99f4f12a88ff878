/*
 * Click hook that passes the clicked View together with an int position.
 */
package com.renmeria.smartassistant.mvp.callbacks;

import android.view.View;

public interface HomeDeviceEditListener {
    void onClick(View v, int position);
}
