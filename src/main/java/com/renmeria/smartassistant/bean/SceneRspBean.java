/*
 * Serializable scene summary with public fields and matching getters and setters; TaskDay and
 * CmdType are lists of strings. homeView has no getter or setter and is left out of toString, so
 * it is reached only through the public field.
 */
package com.renmeria.smartassistant.bean;

import java.io.Serializable;
import java.util.List;

public class SceneRspBean implements Serializable {

    public String img;
    public int flag;
    public String SceneName;
    public String TaskTime;
    /**
     * An int here, while SceneCtrlBean ids are long.
     */
    public int id;
    public int homeView;
    public List<String> TaskDay;
    public List<String> CmdType;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getSceneName() {
        return SceneName;
    }

    public void setSceneName(String SceneName) {
        this.SceneName = SceneName;
    }

    public String getTaskTime() {
        return TaskTime;
    }

    public void setTaskTime(String TaskTime) {
        this.TaskTime = TaskTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<String> getTaskDay() {
        return TaskDay;
    }

    public void setTaskDay(List<String> TaskDay) {
        this.TaskDay = TaskDay;
    }

    public List<String> getCmdType() {
        return CmdType;
    }

    public void setCmdType(List<String> CmdType) {
        this.CmdType = CmdType;
    }

    /**
     * Lists print through List.toString. For example, TaskDay holding "1" and "3" prints as
     * TaskDay=[1, 3], and a null list prints as null.
     */
    @Override
    public String toString() {
        return "SceneRspBean{" +
                "img='" + img + '\'' +
                ", flag=" + flag +
                ", SceneName='" + SceneName + '\'' +
                ", TaskTime='" + TaskTime + '\'' +
                ", id=" + id +
                ", TaskDay=" + TaskDay +
                ", CmdType=" + CmdType +
                '}';
    }
}
