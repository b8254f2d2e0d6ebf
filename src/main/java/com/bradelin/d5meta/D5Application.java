/*
 * Sets up app-wide state at process start. A static block sets the refresh-layout defaults;
 * onCreate then stores the singleton and, only in the main process, starts storage, HTTP, toasts,
 * image loading, resources, WxHelper, notification channels and Bugly crash reporting. The class
 * also acts as a ViewModelStoreOwner with its own store and lazily builds a UserInfoViewModel.
 * logout clears the stored token and user id, opens LoginActivity, finishes the activity stack and
 * drops that view model.
 */
package com.bradelin.d5meta;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.common.lib.config.ServerConfig;
import com.common.lib.http.HttpClient;
import com.common.lib.http.util.MMKVUtil;
import com.common.lib.util.MyAppLication;
import com.common.lib.util.OsUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.bradelin.d5meta.activity.user.LoginActivity;
import com.bradelin.d5meta.activity.user.viewmodel.UserInfoViewModel;
import com.bradelin.d5meta.base.interceptor.D5Interceptor;
import com.bradelin.d5meta.bean.MsgResult;
import com.bradelin.d5meta.utils.ActivityStack;
import com.bradelin.d5meta.utils.GlideUtils;
import com.bradelin.d5meta.utils.ResourceUtils;
import com.bradelin.d5meta.utils.ToastUtil;
import com.bradelin.d5meta.utils.WxHelper;
import com.bradelin.d5meta.view.VoiceImage;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.Executors;

/**
 * Application
 */
public class D5Application extends MyAppLication implements ViewModelStoreOwner {

    static {
        // Runs once when the class loads, before any SmartRefreshLayout is built, so every layout
        // that sets no header of its own gets a ClassicsHeader colored transparent and black.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.transparent, android.R.color.black);//全局设置主题颜色
            return new ClassicsHeader(context);//指定为经典Header，默认是 贝塞尔雷达Header
        });
        // Default footer for layouts that set none, with its drawable size set to 20.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context).setDrawableSize(20));//指定为经典Footer，默认是 BallPulseFooter
    }

    public MsgResult.ResultDTO getMsgModel() {
        return msgModel;
    }

    public void setMsgModel(MsgResult.ResultDTO msgModel) {
        this.msgModel = msgModel;
    }

    /**
     * Public as well as behind the getter and setter, so all three reach the same value; it stays
     * null until something sets it.
     */
    public MsgResult.ResultDTO msgModel;

    /**
     * logout ignores any call that comes within this many milliseconds of the last call it
     * accepted.
     */
    private static final int FAST_CLICK_DELAY_TIME = 1000;  // 快速点击间隔
    private long lastClickTime = 0;
    /**
     * 语音播放组件
     */
    public static VoiceImage player;
    ViewModelStore viewModelStore = new ViewModelStore();
    private static D5Application mInstance;

    /**
     * Returns the instance stored in onCreate; if mInstance is still null, the process is killed
     * rather than null being returned.
     */
    public static D5Application getInstance() {
        if(mInstance == null){
            Process.killProcess(Process.myPid());
            System.exit(0);
        }
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before init, so anything init starts can already call getInstance without killing
        // the process.
        mInstance = this;
        putApplication(this);
        init();
    }

    /**
     * 全局初始化
     */
    private void init(){
        String processName = OsUtils.getProcessName(this, Process.myPid());
        // Other processes of the app also run onCreate; they stop here, as they do when the name
        // cannot be read, and skip all setup below, though mInstance is already set for them.
        if (processName == null || !processName.equals(getPackageName())){
            return;
        }
        //mmkv初始化
        MMKV.initialize(this);
        //http初始化
        HttpClient.init(this, new D5Interceptor());
        //吐司初始化
        ToastUtil.init(this);

        //图片加载初始化
        GlideUtils.init(this);

        //资源初始化
        ResourceUtils.init(this);

        //微信初始化
        WxHelper.getInstance().init(this);

        //通道初始化
        setNotificationChannelInfo();
        intOther();
        //bugly初始化
        initBugly();
    }

    /**
     * 初始化其他
     */
    private void intOther(){
        Executors.newSingleThreadExecutor()
                .submit(() -> {
                });
    }

    /**
     * 初始化bugly
     */
    private void initBugly() {
        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());

        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Crash reports upload from this process when its name matches the package or cannot be
        // read, because a null name counts as the main process.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", ServerConfig.isDebug, strategy);
    }

    /**
     * android 8.0以上设置通道信息
     */
    public void setNotificationChannelInfo() {
        // Notification channels exist only from API 26, so on older devices this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creates three channels with the ids noticeMessage, updateMessage and other; only the
            // first gets high importance.
            createNotificationChannel("noticeMessage", "\u901a\u77e5\u6d88\u606f", NotificationManager.IMPORTANCE_HIGH);
            createNotificationChannel("updateMessage", "\u7248\u672c\u66f4\u65b0", NotificationManager.IMPORTANCE_DEFAULT);
            createNotificationChannel("other", "\u5176\u4ed6\u6d88\u606f", NotificationManager.IMPORTANCE_DEFAULT);
        }
    }

    /**
     * 创建通道
     * importance： 默认：IMPORTANCE_DEFAULT ，高：IMPORTANCE_HIGH  （高：相当于响铃并横幅，默认：只在通知栏显示）
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String channelId, String channelNme, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelNme, importance);
        channel.setShowBadge(true);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // A repeat call with an existing id does not create a second channel, so running this on
        // every start leaves one channel per id.
        manager.createNotificationChannel(channel);
    }

    /**
     * 全局用户信息
     */
    private UserInfoViewModel userInfoViewModel;

    public UserInfoViewModel getUserInfoViweModel() {
        // Built through the AndroidViewModelFactory, not through this class's ViewModelStore, so
        // the only reference is this field; logout nulls it, and the next call builds a fresh one.
        if (userInfoViewModel == null) {
            userInfoViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(D5Application.this).create(UserInfoViewModel.class);
        }
        return userInfoViewModel;
    }

    /**
     * 退出登录
     */
    public synchronized void logout() {
        // Example: with lastClickTime at 0, a call at 5000 ms passes; one at 5600 ms is dropped
        // because 600 < 1000; one at 6000 ms passes. Only calls that pass update lastClickTime.
        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = System.currentTimeMillis();

        // If the login screen is already first on the stack, nothing is cleared, but the call
        // still counts for the debounce.
        if (ActivityStack.getFirstActivity() instanceof LoginActivity) {
            return;
        }
        MMKVUtil.remove("token");
        MMKVUtil.remove("userID");
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK is needed because the start comes from the application context, not an
        // activity; EXCLUDE_FROM_RECENTS keeps this task out of the recents list.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(intent);
        ActivityStack.finishAll();
        userInfoViewModel = null;
    }

    /*获取当前进程名*/
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // cmdline holds the process name followed by NUL bytes; trim removes them, because
            // String.trim strips every character at or below the space.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        // The store is created when the field is set up; the else branch rebuilds it only if the
        // field has become null.
        if (viewModelStore != null)
            return viewModelStore;
        else
            viewModelStore = new ViewModelStore();
        return viewModelStore;
    }
}
