/*
 * A titled entry with one Sub describing a selectable device by id, name, type, online flag,
 * model, place and current sub-device type.
 */
package com.renmeria.smartassistant.bean;

public class ItemAddSceneG1Bean {
    public String title;
    public Sub sub;

    public static class Sub {
        public static final int SELECT_STATUS_NONE = 0;
        public static final int SELECT_STATUS_ON = 1;
        public static final int SELECT_STATUS_OFF = 2;

        /**
         * Takes one of the three SELECT_STATUS values, and a new Sub starts at SELECT_STATUS_NONE.
         */
        public int selectStatus = SELECT_STATUS_NONE;

        public int id;
        public String name;
        public int type;

        public boolean isOnline = false;

        public int model;
        public int placeId;
        public String placeName;

        public int currentSubDeviceType;
    }
}
