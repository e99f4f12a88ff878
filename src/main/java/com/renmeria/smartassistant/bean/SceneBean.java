/*
 * Serializable scene with a flag, id, title, icon string, scheduled task, a list of SceneCtrlBean
 * items and a list of command type strings. The constructor creates an empty task and empty lists,
 * so the getters do not start out null. setItem and setScheduledTask replace the references, while
 * setCmdType copies into the list the bean already owns.
 */
package com.renmeria.smartassistant.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SceneBean implements Serializable {

    private int flag;
    private long id;
    private String title;
    private String img;
    private ScheduledTaskBean ScheduledTask;
    private List<SceneCtrlBean> item;
    private List<String> CmdType;


    public SceneBean() {
        ScheduledTask = new ScheduledTaskBean();
        item = new ArrayList<>();
        CmdType = new ArrayList<>();
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * getIcon and setIcon read and write the img field, and there is no separate icon field.
     */
    public String getIcon() {
        return img;
    }

    public void setIcon(String icon) {
        this.img = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SceneCtrlBean> getItem() {
        return item;
    }

    public void setItem(List<SceneCtrlBean> item) {
        // The given list is kept as is, so null can be stored and the caller shares the list.
        this.item = item;
    }

    public ScheduledTaskBean getScheduledTask() {
        return ScheduledTask;
    }

    public void setScheduledTask(ScheduledTaskBean scheduledTask) {
        ScheduledTask = scheduledTask;
    }

    public List<String> getCmdType() {
        return CmdType;
    }

    public void setCmdType(List<String> cmdType) {
        // A null argument is ignored, leaving the existing entries in place. Otherwise the owned
        // list is refilled, so anyone holding the list from getCmdType sees the new contents.
        if(cmdType != null){
            CmdType.clear();
            CmdType.addAll(cmdType);
        }
    }

    @Override
    public String toString() {
        // toString shows only id, title and item.
        return "SceneBean{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", item=" + item +
                '}';
    }
}
