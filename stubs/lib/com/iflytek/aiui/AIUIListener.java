/*
 * Stand-in for iFlytek AIUI's AIUIListener, written from this app's callers (SpeechModelImpl,
 * SpeechActivity). Receives the agent's events, on the main thread.
 */
package com.iflytek.aiui;

public interface AIUIListener {

    void onEvent(AIUIEvent event);
}
