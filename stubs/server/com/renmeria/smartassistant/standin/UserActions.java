package com.renmeria.smartassistant.standin;

/** The cloud stand-in's "Me" tab (version, feedback, web pages) actions. */
final class UserActions {

    private UserActions() {
    }

    static void register(CloudServer s) {
    }
}
