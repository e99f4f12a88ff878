package com.renmeria.smartassistant.standin;

/** The cloud stand-in's rooms and the hosts in them actions. */
final class RoomActions {

    private RoomActions() {
    }

    static void register(CloudServer s) {
    }
}
