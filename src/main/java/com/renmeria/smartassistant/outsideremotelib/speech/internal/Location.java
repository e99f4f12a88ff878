/*
 * Mutable holder of four location strings, each null until set.
 */
package com.renmeria.smartassistant.outsideremotelib.speech.internal;

public class Location {
    public String type;
    public String region;
    public String zone;
    public String room;
}
