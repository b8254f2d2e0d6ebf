/*
 * Base activity that adds status-bar helpers on top of the swipe-back activity: making the bar
 * transparent with content laid out beneath it, reading the system status bar height, and
 * switching status bar text between dark and light. setStatusBarTextDark picks one device-specific
 * path, either a reflective flag on the window attributes, a reflective extra-flag method, or the
 * standard light-status-bar visibility flag. Reflected Field and Method handles live in static
 * fields shared by every instance, filled on first use and nulled when a reflective call throws so
 * the next call looks them up again.
 */
package com.bradelin.d5meta.base.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bradelin.d5meta.base.swipe.BaseSwipeBackActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class StatusBarBaseActivity extends BaseSwipeBackActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * On API 21+ the translucent flag must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added
     * for setStatusBarColor to take effect. On API 19–20 the translucent flag is the only option,
     * and below 19 nothing changes.
     */
    protected void setStatusBar() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //4.4以上
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Pixel height cached across all instances; 0 means not yet read, so if the dimen lookup fails
     * every call repeats it and returns 0.
     */
    private static int statusBarHeight = 0;
    /**
     * Reflection handles reused across calls; each is set lazily and reset to null when its
     * reflective path throws.
     */
    private static Method lowMiUiExtraFlagField;
    private static Class lowMiUiWindowlayoutParams;
    private static Field lowMiUiDartMode;
    private static Field meizuFlags;
    private static Field darkFlag;

    // 获取状态栏的高度
    protected int getStatusBarHeight(Context context) {
        if (statusBarHeight == 0) {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            }
        }
        return statusBarHeight;
    }

    // 适配高版本MIUI状态栏文字颜色
    private static void compatHighMIUI(Activity activity, boolean darkmode) {
        Window window = activity.getWindow();
        // 在Android6.0后直接设置
        View decorView = window.getDecorView();
        // Dark mode overwrites the whole visibility with fullscreen layout plus light status bar,
        // dropping other flags such as LAYOUT_STABLE; light mode clears only the light-status-bar
        // bit and keeps everything else.
        if (darkmode) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            int oldVis = decorView.getSystemUiVisibility();
            int newVis = oldVis & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(newVis);
        }
    }

    // 适配低版本MIUI状态栏文字颜色，android SDK 低于6.0的都使用这个方式适配
    private static void compatLowMIUI(Activity activity, boolean fontDark) {
        Window window = activity.getWindow();
        final Class<? extends Window> clazz = window.getClass();
        try {
            int darkModeFlag = 0;
            if (lowMiUiWindowlayoutParams == null) {
                lowMiUiWindowlayoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            }
            if (lowMiUiDartMode == null) {
                lowMiUiDartMode = lowMiUiWindowlayoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            }
            // For a static field Field.getInt ignores its argument, so passing the class here
            // reads the constant.
            darkModeFlag = lowMiUiDartMode.getInt(lowMiUiWindowlayoutParams);
            if (lowMiUiExtraFlagField == null) {
                lowMiUiExtraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);//设置状态栏字体颜色
            }
            if (fontDark) {
                lowMiUiExtraFlagField.invoke(activity.getWindow(), darkModeFlag, darkModeFlag);//黑色字体
            } else {
                lowMiUiExtraFlagField.invoke(activity.getWindow(), 0, darkModeFlag);//清除黑色字体
            }
        } catch (Exception e) {
            e.printStackTrace();
            // All three handles are cleared together so a later call redoes the whole lookup chain
            // instead of mixing cached and missing parts.
            lowMiUiExtraFlagField = null;
            lowMiUiWindowlayoutParams = null;
            lowMiUiDartMode = null;
        }
    }

    private static void processMIUI(Activity activity, boolean darkmode) {
        // API 23 introduced the standard light-status-bar flag, so newer versions avoid reflection
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            compatHighMIUI(activity, darkmode);
        } else {
            compatLowMIUI(activity, darkmode);
        }
    }

    /**
     * 设置 flyme 状态栏字体深色与浅色
     */
    private static void processFlyme(Activity activity, boolean fontDark) {
        Window win = activity.getWindow();
        if (win != null) {
            try {
                WindowManager.LayoutParams winParams = win.getAttributes();
                if (darkFlag == null) {
                    darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                }
                if (meizuFlags == null) {
                    meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                }
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag constant is read as a static field, hence null, while meizuFlags is an
                // instance field read from this window's attributes.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(winParams);
                if (fontDark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(winParams, value);
                // The edited LayoutParams are written back with setAttributes so the window
                // applies the changed flags.
                win.setAttributes(winParams);
            } catch (Exception e) {
                darkFlag = null;
                meizuFlags = null;
                Log.w("StatusBarUtils", "setStatusBarDarkIcon: failed");
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static void setOPPOStatusTextColor(Activity activity, boolean fontDark) {
        Window window = activity.getWindow();
        // 需要设置这个 flag 才能调整状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Starts from the current visibility so only one bit changes. On API 23+ that bit is
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, on API 21–22 it is bit 0x10, and below 21 vis is
        // written back unchanged.
        int vis = window.getDecorView().getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (fontDark) {
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            if (fontDark) {
                vis |= 0x00000010;
            } else {
                vis &= ~0x00000010;
            }
        }
        window.getDecorView().setSystemUiVisibility(vis);
    }

    private static final int SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT = 0x00000010;

    private static void setOtherStatusTextColor(Activity activity, boolean fontDark) {
        // Unlike the other paths these branches replace the whole visibility rather than editing
        // one bit. A dark request below API 23 does nothing, and a light request resets layout to
        // fullscreen-stable, or to SYSTEM_UI_FLAG_VISIBLE below API 16.
        if (fontDark) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 16) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    /**
     * Checks run in fixed order, so a device matching more than one test takes the first path; the
     * manufacturer comparison ignores case, and anything unmatched falls through to the generic
     * flag handling.
     */
    public void setStatusBarTextDark(Activity activity, boolean fontDark) {
        if ((OsUtil.isFlyme1())) {
            processFlyme(activity, fontDark);
        } else if (OsUtil.isMIUI()) {
            processMIUI(activity, fontDark);
        } else if (android.os.Build.MANUFACTURER.equalsIgnoreCase("OPPO")) {
            setOPPOStatusTextColor(activity, fontDark);
        } else {
            setOtherStatusTextColor(activity, fontDark);
        }
    }
}
