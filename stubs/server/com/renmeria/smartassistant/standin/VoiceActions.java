package com.renmeria.smartassistant.standin;

/** The cloud stand-in's voice control actions. */
final class VoiceActions {

    private VoiceActions() {
    }

    static void register(CloudServer s) {
    }
}
