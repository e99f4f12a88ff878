/*
 * Pairs a Page with one page of result items. Because of type erasure, Gson needs the full
 * parameterized type to build the list elements as T.
 */
package com.renmeria.smartassistant.awbean;

import com.renmeria.smartassistant.bean.Page;

import java.io.Serializable;
import java.util.List;

public class AWPageWapper<T> implements Serializable {
    /**
     * page : {"total":2,"start":0,"perPage":1}
     */

    public Page page;
    public List<T> list;

    @Override
    public String toString() {
        return "AWPageWapper{" +
                "page=" + page +
                ", list=" + list +
                '}';
    }
}
