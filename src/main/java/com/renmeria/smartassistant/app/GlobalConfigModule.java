/*
 * Plugs app-wide setup into the framework's ConfigModule hooks. The native libraries load when the
 * class is loaded, and the application lifecycle hook calls initGlobalContext from onCreate. That
 * setup runs only in the main process: it starts push, crash reporting, preferences, sound and
 * logging, and it gives the network module a callback for authentication error codes. Each such
 * code is moved onto the main thread and routed by startLogin. startLogin either resets the
 * session through exitLogin or shows one forced-logout dialog, held in the alertDialog field.
 * Re-login from that dialog goes through login, which stores the returned token.
 */
package com.renmeria.smartassistant.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.renmeria.netlib.retrofit.RxJavaObserver;
import com.renmeria.netlib.retrofit.utils.RxGenericHelper;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWEvent;
import com.renmeria.smartassistant.di.module.entity.UserInfoBean;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.global.NetModuleInit;
import com.renmeria.smartassistant.mvp.callbacks.LoginCallback;
import com.renmeria.smartassistant.mvp.ui.activity.LoginActivity;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.net.RequestBuilder;
import com.renmeria.smartassistant.rx.RxBus;
import com.renmeria.smartassistant.utils.ETSave;
import com.renmeria.smartassistant.utils.SPUtils;
import com.renmeria.smartassistant.utils.ShowThrowable;
import com.renmeria.smartassistant.utils.SoundPlayUtils;
import com.facebook.stetho.common.ProcessUtil;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.utils.ActivityCollector;
import com.lordario.SLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.RequestBody;

public class GlobalConfigModule implements ConfigModule {

    static {
        // The block runs once, when the class is loaded and before any hook runs. Because
        // UnsatisfiedLinkError is caught and only printed, class loading still succeeds if either
        // native library is missing.
        try {
            System.loadLibrary("aiui");
            System.loadLibrary("msc");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }


    @Override
    public void applyOptions(final Context context, com.jess.arms.di.module.GlobalConfigModule.Builder builder) {
        //使用builder可以为框架配置一些配置信息
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // The only AppLifecycles added here acts in onCreate alone; attachBaseContext and
        // onTerminate are left empty.
        AppLifecycles appLifecycles = new AppLifecycles() {
            @Override
            public void attachBaseContext(Context base) {

            }

            @Override
            public void onCreate(Application application) {
                //这里可以获取到App的Context
                initGlobalContext(application);
            }

            @Override
            public void onTerminate(Application application) {

            }
        };
        lifecycles.add(appLifecycles);

    }

    @Override
    public void injectActivityLifecycle(Context context, final List<Application.ActivityLifecycleCallbacks> lifecycles) {
        // Every method of this activity callback is empty, so registering it adds no per-activity
        // behaviour.
        lifecycles.add(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }

    private void initHttpConfig(Context applicationContext) {

        /* 网络请求初始化 */
        NetModuleInit.init(applicationContext, errorCode -> {
            Log.e("startLogin = ", " " + errorCode);
            Observable.just(applicationContext)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxJavaObserver<Object>() {
                        @Override
                        public void onNext(Object object) {
                            startLogin(errorCode, applicationContext);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // startLoginError only prints the Throwable it is given, and here that
                            // is a freshly created one.
                            startLoginError(new Throwable());
                        }
                    });
        });

    }

    /**
     * Holds the most recent forced-logout dialog. Repeated code-0 events while it is showing
     * therefore do not stack a second dialog; once it is dismissed, the next event builds a new
     * one.
     */
    private AlertDialog alertDialog;

    /**
     * Routes an error code from the network module. Code 2 shows a toast, broadcasts Login(false)
     * on RxBus and resets to the login screen. Code 0 broadcasts Login(false) and shows a dialog
     * that cannot be cancelled. Code 1 and any other value do nothing.
     */
    private void startLogin(int errorCode, Context applicationContext) {
        Activity activity = ActivityCollector.getTopActivity();
        // This brace-less if governs the whole chain below, so no code is handled when no activity
        // is on top or when the top activity's simple class name is LoginActivity's.
        if (activity != null && !LoginActivity.class.getSimpleName().equals(activity.getClass().getSimpleName()))
            if (1 == errorCode) {
            } else if (2 == errorCode) {// 登陆失效
                Toast.makeText(applicationContext, "登录失效", Toast.LENGTH_SHORT).show();
                RxBus.get().send(new AWEvent.Login(false));
                exitLogin(applicationContext);
            } else if (0 == errorCode) {// 不是本人登陆（下线）
                // The time shown in the dialog is the moment this event is handled. It is
                // formatted with Chinese year, month, day, hour and minute markers, using a new
                // SimpleDateFormat on each call.
                SimpleDateFormat dataformat = new SimpleDateFormat("yyyy年MM月dd日HH点mm分");
                Date currentTime = new Date(System.currentTimeMillis());
                String Str = dataformat.format(currentTime);

                RxBus.get().send(new AWEvent.Login(false));
                if (alertDialog == null || !alertDialog.isShowing()) {
                    alertDialog = new AlertDialog.Builder(activity, R.style.RoundAlertDialog)
                            .setMessage("检测到您的账户于" + Str + "在另一地点登录，您被迫下线。\n\n如果这不是您本人的操作，那么您的密码很可能已经泄漏，请及时修改密码。")
                            .setTitle("下线提示").setCancelable(false)
                            .setNeutralButton("重新登录", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Re-login reads the phone number and password saved in ETSave
                                    // under "xr_userPhone" and "password", plus the current JPush
                                    // registration ID. On success only the stored token is
                                    // replaced and the user stays on the current screen. On
                                    // failure the session is reset through exitLogin.
                                    String userPhone = ETSave.getInstance(applicationContext).get("xr_userPhone");
                                    String password = ETSave.getInstance(applicationContext).get("password");
                                    login(userPhone, password, JPushInterface.getRegistrationID(applicationContext), new LoginCallback() {
                                        @Override
                                        public void onSuccess(UserInfoBean info) {
                                            ETSave.getInstance(applicationContext).put("token", info.getKeyCode());
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            exitLogin(applicationContext);
                                        }
                                    });
                                }
                            }).setNegativeButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    exitLogin(applicationContext);
                                }
                            }).create();
                    alertDialog.show();
                }
            }
    }

    /**
     * NEW_TASK is required because the activity is started from an application context rather than
     * from an activity. CLEAR_TASK makes LoginActivity the root of a fresh task.
     */
    private void exitLogin(Context applicationContext) {
        ActivityCollector.appExit();
        Intent intent = new Intent(applicationContext, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        applicationContext.startActivity(intent);
    }

    private void startLoginError(Throwable throwable) {
        System.out.println(throwable.toString());
    }

    /**
     * Status 1 counts as success. The username is saved to SPUtils and its cache is initialised
     * before callback.onSuccess runs, and Login(true) is broadcast only after that callback. Any
     * other status reaches callback.onError wrapped in a ShowThrowable built from the response.
     */
    private void login(final String username, final String password, final String jgid, final LoginCallback callback) {

        // The body carries the credentials and the push registration ID under the keys userName,
        // passWord and jgid, plus whatever putSource and putFlavor add.
        RequestBody body = new RequestBuilder("Login")
                .putData("userName", username)
                .putData("passWord", password)
                .putData("jgid", jgid)
                .putSource()
                .putFlavor()
                .build();

        AWApi.getAPI().login(body)
                .compose(RxGenericHelper.subIoObMain())
                .subscribe(new RxJavaObserver<WrapperRspEntity<UserInfoBean>>() {
                    @Override
                    public void onNext(WrapperRspEntity<UserInfoBean> response) {
                        if (1 == response.getStatus()) {
                            SPUtils.putString("username", username);
                            // 初始化数据
                            SPUtils.initCache(username);

                            callback.onSuccess(response.getData());

                            SLog.i("-----Login------");
                            RxBus.get().send(new AWEvent.Login(true));
                        } else {
                            callback.onError(new ShowThrowable(response));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJavaObserver's own error handling runs first, and then the caller's
                        // callback is told of the failure.
                        super.onError(e);
                        callback.onError(e);
                    }
                });
    }


    private void initGlobalContext(Application application) {

        /* 只在主进程中初始化 */
        if (application.getPackageName().equals(ProcessUtil.getProcessName())) {
            // Every component below receives the application context, not an activity, so none of
            // them keeps an activity alive.
            Context applicationContext = application.getApplicationContext();

            /* 极光 */
            JPushInterface.init(applicationContext);
            // Push debug mode is switched on unconditionally, in every build.
            JPushInterface.setDebugMode(true);

            /* 设置全局状态提醒服务 */
            application.startService(new Intent(application, AWService.class));

            /* SharedPreferences的初始化与使用 */
            SPUtils.initShardPreferences(application);

            /* 扫描二维码 */
            ZXingLibrary.initDisplayOpinion(applicationContext);

            /* Bugly */
            CrashReport.initCrashReport(applicationContext, "BUGLY_APP_ID", false);

            // AppContext is set before SoundPlayUtils and the network module are initialised, so
            // both run after the shared context is available.
            AppContext.setContext(applicationContext);

            SoundPlayUtils.init(applicationContext);

            /* 网络请求配置 */
            initHttpConfig(applicationContext);

            //初始化配置
            SLog.init("aiyun")// 设置日志标签，string
                    .setLogDir(Environment.getExternalStorageDirectory().getAbsolutePath() + "/aiyun/log/")// 设置日志保存路径,String
                    .setSaveDay(2)// 持续保存日志天数,int
                    .useCrashHandler(applicationContext, true)// 关闭/开启异常捕获,Context,boolean
                    .setWriteToFile(true)// 是否写到文件,boolean
                    .setDebug(false);// 是否为调试模式

            /* RxJava错误处理 */
            RxJavaPlugins.setErrorHandler(throwable -> {
                SLog.w(throwable.toString());
                throwable.printStackTrace();
            });
        }
    }

}
