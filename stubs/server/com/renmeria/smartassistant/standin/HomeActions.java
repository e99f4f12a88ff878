package com.renmeria.smartassistant.standin;

/** The cloud stand-in's home (rooms, hosts, sub-devices, remotes, home data, weather, messages) actions. */
final class HomeActions {

    private HomeActions() {
    }

    static void register(CloudServer s) {
    }
}
