/*
 * Pairs an AddRemoteBean with an AdapterPYinItem so both can be passed as one Serializable object.
 * The constructor sets both, and the setters can replace either reference.
 */
package com.renmeria.smartassistant.bean;

import java.io.Serializable;

public class AddRemoteByBrandBean  implements Serializable {
    private AddRemoteBean addRemoteBean;
    private AdapterPYinItem item;

    public AddRemoteByBrandBean(AddRemoteBean addRemoteBean, AdapterPYinItem item) {
        // Both references are stored as given, not copied.
        this.addRemoteBean = addRemoteBean;
        this.item = item;
    }

    public AddRemoteBean getAddRemoteBean() {
        return addRemoteBean;
    }

    public void setAddRemoteBean(AddRemoteBean addRemoteBean) {
        this.addRemoteBean = addRemoteBean;
    }

    public AdapterPYinItem getItem() {
        return item;
    }

    public void setItem(AdapterPYinItem item) {
        this.item = item;
    }
}
