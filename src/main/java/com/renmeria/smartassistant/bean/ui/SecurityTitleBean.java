/*
 * Holds the paging state for one tab of a security list: its UI position, the server type filter,
 * the current page number, an end-of-data flag and the rows loaded so far.
 */
package com.renmeria.smartassistant.bean.ui;

import com.renmeria.smartassistant.bean.SecurityListBean;

import java.util.ArrayList;
import java.util.List;

public class SecurityTitleBean {

    public int uiPosition = 0;
    public int pageIndex = 1;// 页码，从1开始
    public int serverType = 0;// 存储接口type
    public boolean isNoMoreData = false; // 是否没有更多数据了
    /**
     * Created up front, so rows from each new page can be appended without a null check.
     */
    public List<SecurityListBean.DataBean.ListBean> datas = new ArrayList<>(); // 列表数据

    public SecurityTitleBean(int uiPosition, int serverType) {
        this.uiPosition = uiPosition;
        this.serverType = serverType;
    }
}
