/*
 * Gson model for a paged system-message response. page carries the paging values, and records
 * groups messages by a date string, each group holding a list of ContentBean entries. Each level's
 * toString includes the toString of the level below, so printing the top object prints the whole
 * tree.
 */
package com.renmeria.smartassistant.awbean;

import com.renmeria.smartassistant.bean.Page;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class AWSysMessage {
    @SerializedName("page")
    public Page page;

    @SerializedName("records")
    public List<RecordsBean> records;

    @Override
    public String toString() {
        return "AWSysMessage{" +
                "page=" + page +
                ", records=" + records +
                '}';
    }

    /**
     * One date group: date is kept as the raw JSON string, while content holds the messages under
     * it.
     */
    public static class RecordsBean {
        @SerializedName("date")
        public String date;

        @SerializedName("content")
        public List<ContentBean> content;

        @Override
        public String toString() {
            return "RecordsBean{" +
                    "date='" + date + '\'' +
                    ", content=" + content +
                    '}';
        }

        public static class ContentBean {
            @SerializedName("id")
            public int id;

            @SerializedName("title")
            public String title;

            @SerializedName("img")
            public String img;

            @SerializedName("memo")
            public String memo;

            @SerializedName("uid")
            public int uid;

            /**
             * Unlike date, crtTime is parsed into a Date, though toString still wraps it in quotes
             * like a string.
             */
            @SerializedName("crtTime")
            public Date crtTime;

            @SerializedName("date")
            public String date;

            @Override
            public String toString() {
                return "ContentBean{" +
                        "id=" + id +
                        ", title='" + title + '\'' +
                        ", img='" + img + '\'' +
                        ", memo='" + memo + '\'' +
                        ", uid=" + uid +
                        ", crtTime='" + crtTime + '\'' +
                        ", date='" + date + '\'' +
                        '}';
            }
        }
    }
}
