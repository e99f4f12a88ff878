package com.renmeria.smartassistant.awbean;

import java.io.Serializable;

/**
 * Holds an unread count together with its record type, both set directly through public fields.
 */
public class AWUnRead implements Serializable {
    public int count;
    public int recordType;

    @Override
    public String toString() {
        return "AWUnRead{" +
                "count=" + count +
                ", recordType=" + recordType +
                '}';
    }
}
