/*
 * Pairs a list of scene items with an edit position in one serializable object, so both travel
 * together as a single value.
 */
package com.renmeria.smartassistant.bean.eventbusbean;

import com.renmeria.smartassistant.bean.SceneDetailBean;

import java.io.Serializable;
import java.util.ArrayList;

public class AddSceneItemBeanWrapper implements Serializable {

    /**
     * The default of -1 never survives construction, because the only constructor always assigns
     * the caller's value.
     */
    public int editPosition = -1;

    public ArrayList<SceneDetailBean.DataBean.ItemsBean> results;

    public AddSceneItemBeanWrapper(int editPosition, ArrayList<SceneDetailBean.DataBean.ItemsBean> results) {
        this.editPosition = editPosition;
        this.results = results;
    }
}
