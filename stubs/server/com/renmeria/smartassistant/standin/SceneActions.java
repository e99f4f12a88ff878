package com.renmeria.smartassistant.standin;

/** The cloud stand-in's scene actions. */
final class SceneActions {

    private SceneActions() {
    }

    static void register(CloudServer s) {
    }
}
