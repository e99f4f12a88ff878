/*
 * Holds one page of scene summaries with its Page data as Gson reads it. Since scenes is declared
 * as an ArrayList, Gson builds that concrete type, and the field stays null when the key is
 * absent.
 */
package com.renmeria.smartassistant.awbean;

import com.renmeria.smartassistant.bean.Page;

import java.io.Serializable;
import java.util.ArrayList;

public class AWScenesList implements Serializable {

    /**
     * page : {"total":2,"start":0,"perPage":1}
     * scenes : [{"sid":15,"flag":1,"scene_name":"1","task_day":"1,2","task_time":"8:13","home_view":1,"img":"","cmd_count":1,"online_cmdCount":1}]
     */

    public Page page;
    public ArrayList<AWScenes> scenes;

    @Override
    public String toString() {
        return "AWScenesList{" +
                "scenes=" + scenes +
                ", page=" + page +
                '}';
    }
}
