package com.renmeria.smartassistant.standin;

/** The cloud stand-in's security actions. */
final class SecurityActions {

    private SecurityActions() {
    }

    static void register(CloudServer s) {
    }
}
