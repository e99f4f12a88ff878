/*
 * Stand-in for iFlytek AIUI's AIUIAgent (the voice-understanding service), written from this app's
 * callers (SpeechModelImpl, SpeechActivity). There is no microphone or cloud behind it: what "the user
 * says" is set by the run with
 *     AIUIAgent.setNextResult("{\"text\":\"打开回家模式\",\"rc\":0,\"service\":\"...\",
 *                               \"semantic\":[{\"slots\":[{\"name\":\"scene\",\"value\":\"回家\"}]}]}")
 * i.e. the "intent" object of an NLP result. It is used once, by the next stop of a recording;
 * with none set, the result is not understood: {"text":"","rc":4}.
 *
 * Messages (msgType) handled, and the events (eventType) they give, delivered on the main thread:
 *   5 start       -> state 2 (ready), 13 connected to server
 *   6 stop        -> state 1 (idle)
 *   7 wakeup      -> state 3 (working), 4 wakeup
 *   4 reset       -> state 2
 *   8 reset wakeup-> 5 sleep, state 2 (when working)
 *   13 sync       -> 8 command return, arg1 13, arg2 0 (1 if there was no data),
 *                    data {sync_dtype: message arg1, sid}
 *   22 start record -> 11 start record
 *   23 stop record  -> 12 stop record, then 1 result: info
 *        {"data":[{"params":{"sub":"nlp"},"content":[{"dte":"utf8","dtf":"json","cnt_id":"0"}]}]}
 *        and data holding, under "0", the UTF-8 bytes of {"intent": <the result>}
 * A state change is event 3 with the new state in arg1. Other messages are ignored.
 */
package com.iflytek.aiui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

public class AIUIAgent {
    private static final int CMD_RESET = 4;
    private static final int CMD_START = 5;
    private static final int CMD_STOP = 6;
    private static final int CMD_WAKEUP = 7;
    private static final int CMD_RESET_WAKEUP = 8;
    private static final int CMD_SYNC = 13;
    private static final int CMD_START_RECORD = 22;
    private static final int CMD_STOP_RECORD = 23;

    private static final int EVENT_RESULT = 1;
    private static final int EVENT_STATE = 3;
    private static final int EVENT_WAKEUP = 4;
    private static final int EVENT_SLEEP = 5;
    private static final int EVENT_CMD_RETURN = 8;
    private static final int EVENT_START_RECORD = 11;
    private static final int EVENT_STOP_RECORD = 12;
    private static final int EVENT_CONNECTED_TO_SERVER = 13;

    private static final int STATE_IDLE = 1;
    private static final int STATE_READY = 2;
    private static final int STATE_WORKING = 3;

    private static final String NOT_UNDERSTOOD = "{\"text\":\"\",\"rc\":4}";
    private static final String CNT_ID = "0";

    private static String sNextResult;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private volatile AIUIListener mListener;
    private int mState = STATE_IDLE;
    private int mSyncCount;

    private AIUIAgent(AIUIListener listener) {
        mListener = listener;
    }

    /**
     * Sets the intent JSON that the next stopped recording gives (see the header).
     */
    public static synchronized void setNextResult(String intentJson) {
        if (intentJson != null) {
            try {
                new JSONObject(intentJson);
            } catch (JSONException e) {
                throw new IllegalArgumentException("not a JSON object: " + intentJson, e);
            }
        }
        sNextResult = intentJson;
    }

    private static synchronized String takeNextResult() {
        String result = sNextResult;
        sNextResult = null;
        return result == null ? NOT_UNDERSTOOD : result;
    }

    public static AIUIAgent createAgent(Context context, String params, AIUIListener listener) {
        return listener == null ? null : new AIUIAgent(listener);
    }

    public synchronized void sendMessage(AIUIMessage msg) {
        if (mListener == null || msg == null) {
            return;
        }
        switch (msg.msgType) {
            case CMD_START:
                setState(STATE_READY);
                post(EVENT_CONNECTED_TO_SERVER, 0, 0, "", new Bundle());
                break;
            case CMD_STOP:
                setState(STATE_IDLE);
                break;
            case CMD_WAKEUP:
                setState(STATE_WORKING);
                post(EVENT_WAKEUP, 0, 0, "", new Bundle());
                break;
            case CMD_RESET:
                setState(STATE_READY);
                break;
            case CMD_RESET_WAKEUP:
                if (mState == STATE_WORKING) {
                    post(EVENT_SLEEP, 0, 0, "", new Bundle());
                    setState(STATE_READY);
                }
                break;
            case CMD_SYNC: {
                Bundle data = new Bundle();
                data.putInt("sync_dtype", msg.arg1);
                data.putString("sid", "sync" + (++mSyncCount));
                post(EVENT_CMD_RETURN, CMD_SYNC, msg.data == null ? 1 : 0, "", data);
                break;
            }
            case CMD_START_RECORD:
                post(EVENT_START_RECORD, 0, 0, "", new Bundle());
                break;
            case CMD_STOP_RECORD:
                post(EVENT_STOP_RECORD, 0, 0, "", new Bundle());
                postResult(takeNextResult());
                break;
            default:
                break;
        }
    }

    public void destroy() {
        mListener = null;
        mMainHandler.removeCallbacksAndMessages(null);
    }

    private void setState(int state) {
        if (mState != state) {
            mState = state;
            post(EVENT_STATE, state, 0, "", new Bundle());
        }
    }

    private void postResult(String intentJson) {
        try {
            JSONObject content = new JSONObject();
            content.put("dte", "utf8");
            content.put("dtf", "json");
            content.put("cnt_id", CNT_ID);
            JSONObject params = new JSONObject();
            params.put("sub", "nlp");
            JSONObject entry = new JSONObject();
            entry.put("params", params);
            entry.put("content", new JSONArray().put(content));
            JSONObject info = new JSONObject();
            info.put("data", new JSONArray().put(entry));

            JSONObject result = new JSONObject();
            result.put("intent", new JSONObject(intentJson));
            Bundle data = new Bundle();
            data.putByteArray(CNT_ID, result.toString().getBytes(Charset.forName("UTF-8")));
            post(EVENT_RESULT, 0, 0, info.toString(), data);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void post(int eventType, int arg1, int arg2, String info, Bundle data) {
        final AIUIEvent event = new AIUIEvent(eventType, arg1, arg2, info, data);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                AIUIListener listener = mListener;
                if (listener != null) {
                    listener.onEvent(event);
                }
            }
        });
    }
}
