/*
 * Builds and holds one Retrofit service for the app's request API, using OkHttp with persistent
 * cookies, fixed timeouts and a signing and logging interceptor. getAPI builds the client lazily
 * on its first call, and resetBaseUrl rebuilds it. Every request passes through LogInterceptor,
 * which adds token and MD5 signature headers. The same interceptor logs the reply and broadcasts a
 * token-invalid intent when the reply's status field matches a fixed code. Replies are parsed by a
 * Gson instance with its own Date format and fallbacks. getJsonRB and getFormRB build request
 * bodies for callers.
 */
package com.renmeria.smartassistant.net;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.renmeria.netlib.retrofit.utils.MD5Util;
import com.renmeria.netlib.retrofit.utils.StechoUtil;
import com.renmeria.smartassistant.app.AppContext;
import com.renmeria.smartassistant.global.NetGlobal;
import com.renmeria.smartassistant.global.NetModuleInit;
import com.renmeria.smartassistant.utils.ETSave;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.lordario.SLog;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AWApi {
    private static final String TAG = "AWAPI";

    private static boolean debug = false;
    private static RxJavaRequestApi api;
    private static Retrofit retrofit;
    private static boolean isinit = false;
    private static Context ctx;

    /**
     * Each call makes a new client and service and replaces the static ones; cookies are kept in
     * SharedPreferences, so they outlive a rebuild.
     */
    public static void init() {
        ctx = AppContext.getContext();

        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(ctx));
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 调试库 Stetho
        if (StechoUtil.isNeedStetho(ctx)) {
            builder.addNetworkInterceptor(new StethoInterceptor());
        }
        // The interceptor added with addInterceptor runs before cookies are attached and before
        // any Stetho network interceptor.
        OkHttpClient client = builder
                .addInterceptor(new LogInterceptor())
                .cookieJar(cookieJar)
                .connectTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS).retryOnConnectionFailure(true)
                .build();


        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(NetGlobal.RX_BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(createMatchServerJsonParse()))
                .build();

        api = retrofit.create(RxJavaRequestApi.class);
    }

    /**
     * Only the first call runs init; after that the built service is returned.
     */
    public static RxJavaRequestApi getAPI() {
        if (!isinit) {
            init();
            isinit = true;
        }
        return api;
    }

    /**
     * Despite its name, this takes no URL: it rebuilds everything from NetGlobal.RX_BASE_URL as it
     * stands at the time of the call.
     */
    public static void resetBaseUrl() {
        init();
    }

    public static RequestBody getJsonRB(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * Each pair becomes one form field, in list order, with first as the name and second as the
     * value.
     */
    public static RequestBody getFormRB(ArrayList<Pair<String, String>> list) {
        FormBody.Builder formBody = new FormBody.Builder();
        for (Pair<String, String> p : list) {
            formBody.add(p.first, p.second);
        }
        return formBody.build();
    }


    private static class LogInterceptor implements Interceptor {

        private static final Charset UTF8 = Charset.forName("UTF-8");

        private String address;

        public LogInterceptor() {
            // The address tag only labels log lines; it is picked by searching a fixed string for
            // "test" or "192", and otherwise it is "yun".
            if ("http://www.appserver.example/".contains("test")) {
                address = "test";
            } else if ("http://www.appserver.example/".contains("192")) {
                address = "yf";
            } else {
                address = "yun";
            }
        }

        /**
         * Treats the body as text when none of its first 16 code points is a control character
         * other than whitespace. A multi-byte character cut off at the 16-byte prefix throws
         * EOFException and counts as binary.
         */
        private boolean isPlaintext(Buffer buffer) {
            try {
                Buffer prefix = new Buffer();
                long byteCount = buffer.size() < 16 ? buffer.size() : 16;
                buffer.copyTo(prefix, 0, byteCount);
                for (int i = 0; i < 16; i++) {
                    if (prefix.exhausted()) {
                        break;
                    }
                    int codePoint = prefix.readUtf8CodePoint();
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false;
                    }
                }
                return true;
            } catch (EOFException e) {
                return false; // Truncated UTF-8 sequence.
            }
        }

        @Override
        public Response intercept(Chain chain) throws IOException {

            Request request = chain.request();
            // A random id repeated in the request and response log lines so the two can be paired.
            int random = new Random().nextInt();
            //解析POST表单参数
            String oldParamsJson = "";
            // Only POST bodies go into the signature; other methods sign an empty string.
            if (request.method().equals("POST")) {
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                oldParamsJson = buffer.readUtf8();
            }

            long timestamp = System.currentTimeMillis();
            String token = ETSave.getInstance(AppContext.getContext()).get("token");
            // The signature is the MD5 of body, token and millisecond timestamp joined by "|". For
            // example body {"a":1}, token abc and time 1000 hash the text {"a":1}|abc|1000.
            String signure = MD5Util.md5(oldParamsJson + "|" + token + "|" + timestamp);
            Request rq = request.newBuilder()
                    .addHeader("signure_type", "md5")
                    .addHeader("timestamp", timestamp + "")
                    .addHeader("signure", signure).addHeader("token", token).build();

            long startNs = System.nanoTime();
            SLog.i("reqId: " + random + " url: " + address + " action:" + request.url().encodedPath() + " params: " + oldParamsJson);
            Response response = chain.proceed(rq);
            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

            String rspId = "rspId:";
            StringBuilder sb = new StringBuilder(rspId + " " + random + " ");
            ResponseBody responseBody = response.body();

            response.isSuccessful();
            long contentLength = responseBody.contentLength();
            String msg = response.message();
            sb.append("[" + response.code() + " , " + tookMs + "ms"
                    + (msg.isEmpty() ? "]" : " , " + msg + "]  "));

            BufferedSource source = responseBody.source();
            // Reads the whole reply into the source's buffer; the clone below reads a copy, so the
            // body is still there for Retrofit's converter.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();

            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }
            if (!isPlaintext(buffer)) {
                SLog.i(sb.toString());
            } else {
                // A length of -1 (unknown) still goes through parsing; only a length of exactly 0
                // skips it.
                if (contentLength != 0) {
                    String rsp = buffer.clone().readString(charset);
                    sb.append(rsp);
                    try {
                        JSONObject jo = new JSONObject(rsp);
                        // getInt throws when status is missing, and the outer catch then just
                        // prints it. On a match, the error code comes from data.tokenFail, or is 2
                        // when data or that field is missing.
                        if (jo.getInt("status") == -2003) {
                            JSONObject data = jo.optJSONObject("data");
                            int code;
                            if (data == null) {
                                code = 2;
                            } else {
                                try {
                                    code = data.getInt("tokenFail");
                                } catch (JSONException e) {
                                    code = 2;
                                }
                            }
                            ctx.sendBroadcast(new Intent(NetModuleInit.BRO_ACTION_TOKEN_INVALID)
                                    .putExtra(NetModuleInit.ERRORCODE, code));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                SLog.i(sb.toString());
            }
            return response;
        }
    }


    /**
     * Create and return an instance of Gson which will be used within Retrofit to deserialize
     * server responses.
     *
     * @return server response deserializer instance.
     */
    private static Gson createMatchServerJsonParse() {

        // The serializer and the first parse attempt use this pattern, for example "2020-01-02
        // 03:04:05" style text with no time zone.
        final String format = "yyyy-MM-dd HH:mm:ss";
        final SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        final JsonSerializer<Date> ser = (src, typeOfSrc, context) ->
                src == null ? null : new JsonPrimitive(sdf.format(src));

        final JsonDeserializer<Date> deser = (json, typeOfT, context) -> {
            Date date = null;
            // An empty string gives null. Otherwise the parser tries the default locale, then
            // Locale.US, then ISO 8601; if all three fail, the date stays null.
            if (json != null && json.getAsString().length() != 0) {
                try {
                    // a formatter per parse: replies are parsed on several threads at once
                    date = new SimpleDateFormat(format, Locale.getDefault()).parse(json.getAsString());
                } catch (ParseException e) {
                    try {
                        date = new SimpleDateFormat(format, Locale.US).parse(json.getAsString());
                    } catch (ParseException e1) {
                        try {
                            date = ISO8601Utils.parse(json.getAsString(), new ParsePosition(0));
                        } catch (ParseException e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            }
            return date;
        };

        // Both adapters are registered for Date, so Date fields are written with the same pattern
        // that is tried first when reading.
        return new GsonBuilder().registerTypeAdapter(Date.class, ser)
                .registerTypeAdapter(Date.class, deser).create();
    }
}
