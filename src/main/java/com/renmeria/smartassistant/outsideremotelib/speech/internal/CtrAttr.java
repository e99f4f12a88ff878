/*
 * Mutable holder for one parsed control command; every field starts null.
 */
package com.renmeria.smartassistant.outsideremotelib.speech.internal;

public class CtrAttr {
    public String attr;
    public String type;
    public String valueDirect;
    public String value;
}
