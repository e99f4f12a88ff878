package com.renmeria.smartassistant.standin;

/** The cloud stand-in's IR remote actions. */
final class RemoteActions {

    private RemoteActions() {
    }

    static void register(CloudServer s) {
    }
}
