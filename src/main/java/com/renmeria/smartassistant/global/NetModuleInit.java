/*
 * Each call to init registers a receiver on the application context. The receiver turns the
 * token-invalid broadcast into a call to the given handler, passing the tokenFail code. The
 * handler is kept by the receiver for as long as the registration lasts.
 */
package com.renmeria.smartassistant.global;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * 网络模块初始化：接收 AWApi 在 token 失效（status -2003）时发出的广播，把 tokenFail 码交给回调。
 * tokenFail：0 账号在别处登录，2 登录失效。
 */
public class NetModuleInit {

    public static final String BRO_ACTION_TOKEN_INVALID = "com.renmeria.smartassistant.action.TOKEN_INVALID";
    /** 广播中携带 tokenFail 码的 extra */
    public static final String ERRORCODE = "tokenFail";

    public interface TokenInvalidHandler {
        void onTokenInvalid(int errorCode);
    }

    public static void init(Context context, final TokenInvalidHandler handler) {
        // Registering on the application context keeps the receiver from holding the caller's
        // activity.
        Context appContext = context.getApplicationContext();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                // A broadcast without the extra is treated as code 2, login expired.
                handler.onTokenInvalid(intent.getIntExtra(ERRORCODE, 2));
            }
        };
        IntentFilter filter = new IntentFilter(BRO_ACTION_TOKEN_INVALID);
        // From API 33 the export flag can be passed. RECEIVER_NOT_EXPORTED means only broadcasts
        // from this app reach the receiver, and older versions register without it.
        if (Build.VERSION.SDK_INT >= 33) {
            appContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            appContext.registerReceiver(receiver, filter);
        }
    }
}
