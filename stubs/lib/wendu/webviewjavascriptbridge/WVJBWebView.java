/*
 * Stand-in for the WVJBWebView JavaScript bridge (wendu.webviewjavascriptbridge), written from this
 * app's caller (FeedBackActivity). A WebView with a two-way message bridge:
 * - Java side: the object "WVJBInterface" (addJavascriptInterface) receives JSON messages from the page;
 *   {"handlerName","data","callbackId"} calls the handler registered with registerHandler, whose
 *   response goes back to the page as {"responseId","responseData"}; {"responseId","responseData"}
 *   answers an earlier callHandler.
 * - Page side: when a page finishes loading, a script is injected that defines
 *   window.WebViewJavascriptBridge with registerHandler(name, fn(data, respond)) and
 *   callHandler(name, data, callback), then runs the functions the page queued in window.WVJBCallbacks.
 *   callHandler from Java evaluates WebViewJavascriptBridge._handleMessageFromJava(json) in the page
 *   (held back until the script is in place).
 * The WebViewClient set by the app is kept and called behind the one that injects the script.
 */
package wendu.webviewjavascriptbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WVJBWebView extends WebView {
    private static final String TAG = "WVJBWebView";

    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},uid=0;"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(name,fn){handlers[name]=fn;},"
            + "callHandler:function(name,data,cb){"
            + "if(typeof data=='function'){cb=data;data=null;}"
            + "var msg={handlerName:name,data:data};"
            + "if(cb){var id='js_cb_'+(++uid);callbacks[id]=cb;msg.callbackId=id;}"
            + "WVJBInterface.send(JSON.stringify(msg));},"
            + "_handleMessageFromJava:function(json){"
            + "var msg=JSON.parse(json);"
            + "if(msg.responseId){var cb=callbacks[msg.responseId];delete callbacks[msg.responseId];"
            + "if(cb)cb(msg.responseData);return;}"
            + "var h=handlers[msg.handlerName];if(!h)return;"
            + "h(msg.data,function(r){if(msg.callbackId)"
            + "WVJBInterface.send(JSON.stringify({responseId:msg.callbackId,responseData:r}));});}"
            + "};"
            + "var q=window.WVJBCallbacks;delete window.WVJBCallbacks;"
            + "if(q)for(var i=0;i<q.length;i++)q[i](window.WebViewJavascriptBridge);"
            + "})();";

    public interface WVJBResponseCallback {
        void onResult(Object data);
    }

    public interface WVJBHandler {
        void handler(Object data, WVJBResponseCallback callback);
    }

    private final Map<String, WVJBHandler> mHandlers = new HashMap<>();
    private final Map<String, WVJBResponseCallback> mCallbacks = new HashMap<>();
    private final List<String> mPending = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private boolean mBridgeReady;
    private long mUniqueId;
    private WebViewClient mClient;

    public WVJBWebView(Context context) {
        super(context);
        init();
    }

    public WVJBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsInterface(), "WVJBInterface");
        super.setWebViewClient(new BridgeClient());
    }

    public void registerHandler(String handlerName, WVJBHandler handler) {
        mHandlers.put(handlerName, handler);
    }

    public void callHandler(String handlerName, Object data, WVJBResponseCallback callback) {
        try {
            JSONObject msg = new JSONObject();
            msg.put("handlerName", handlerName);
            msg.put("data", JSONObject.wrap(data));
            if (callback != null) {
                String id = "java_cb_" + (++mUniqueId);
                mCallbacks.put(id, callback);
                msg.put("callbackId", id);
            }
            dispatchToPage(msg.toString());
        } catch (JSONException e) {
            Log.e(TAG, "callHandler " + handlerName, e);
        }
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        mClient = client;
    }

    private void dispatchToPage(String json) {
        if (!mBridgeReady) {
            mPending.add(json);
            return;
        }
        evaluateJavascript("WebViewJavascriptBridge._handleMessageFromJava(" + JSONObject.quote(json) + ");", null);
    }

    /**
     * A message from the page, on the main thread.
     */
    private void handlePageMessage(String json) {
        try {
            JSONObject msg = new JSONObject(json);
            if (msg.has("responseId")) {
                WVJBResponseCallback callback = mCallbacks.remove(msg.getString("responseId"));
                if (callback != null) {
                    callback.onResult(plain(msg.opt("responseData")));
                }
                return;
            }
            String name = msg.optString("handlerName");
            WVJBHandler handler = mHandlers.get(name);
            if (handler == null) {
                Log.w(TAG, "no handler registered for " + name);
                return;
            }
            final String callbackId = msg.has("callbackId") ? msg.getString("callbackId") : null;
            handler.handler(plain(msg.opt("data")), new WVJBResponseCallback() {
                @Override
                public void onResult(Object data) {
                    if (callbackId == null) {
                        return;
                    }
                    try {
                        JSONObject response = new JSONObject();
                        response.put("responseId", callbackId);
                        response.put("responseData", JSONObject.wrap(data));
                        dispatchToPage(response.toString());
                    } catch (JSONException e) {
                        Log.e(TAG, "response to " + callbackId, e);
                    }
                }
            });
        } catch (JSONException e) {
            Log.e(TAG, "bad message from page: " + json, e);
        }
    }

    private static Object plain(Object value) {
        return value == JSONObject.NULL ? null : value;
    }

    /**
     * The object the page reaches as window.WVJBInterface.
     */
    public class JsInterface {
        @JavascriptInterface
        public void send(final String json) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handlePageMessage(json);
                }
            });
        }
    }

    private class BridgeClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return mClient != null && mClient.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return mClient != null && mClient.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mBridgeReady = false;
            if (mClient != null) {
                mClient.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            evaluateJavascript(BRIDGE_JS, null);
            mBridgeReady = true;
            List<String> pending = new ArrayList<>(mPending);
            mPending.clear();
            for (String json : pending) {
                dispatchToPage(json);
            }
            if (mClient != null) {
                mClient.onPageFinished(view, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (mClient != null) {
                mClient.onReceivedError(view, errorCode, description, failingUrl);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (mClient != null) {
                mClient.onReceivedError(view, request, error);
            }
        }
    }
}
