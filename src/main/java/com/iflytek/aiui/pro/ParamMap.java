package com.iflytek.aiui.pro;

import java.util.HashMap;

/**
 * Parameters parsed from a "key=value,key=value" string by JsonConfig.parseParams. Keys are
 * unique; putting a key again replaces its value.
 */
public class ParamMap extends HashMap<String, String> {
}
