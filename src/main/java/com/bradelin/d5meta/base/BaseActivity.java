/*
 * Base for the app's screens: it inflates the subclass's view binding, forces portrait
 * orientation, registers the screen in ActivityStack and then runs the initView, initListener and
 * initData hooks in that order. It also provides a shared loading dialog, hides the keyboard on
 * taps outside a focused EditText, and runs a permission flow that ends in onLocPermissionGranted
 * or onLocPermissionDenied. Every request helper wraps the caller's listener so replies first pass
 * through handlerOnSucceed or handlerOnFailed, which close the loading dialog and screen out error
 * codes and clock skew. onDestroy undoes the ActivityStack and EventBus registrations.
 */
package com.bradelin.d5meta.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.common.lib.config.ServerConfig;
import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.http.bean.BaseResultBean;
import com.common.lib.util.DateTimeUtil;
import com.common.lib.util.LogUtil;
import com.common.lib.view.DialogLoad;
import com.bradelin.d5meta.D5Application;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.base.statusbar.CompatStatusBarActivity;
import com.bradelin.d5meta.utils.ActivityStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 继承基础类
 */
public abstract class BaseActivity<T extends ViewBinding> extends CompatStatusBarActivity {

    /**
     * Default request code used by the two-argument requestLocPermission;
     * onRequestPermissionsResult reacts only to this code and 999.
     */
    private static final int CODE_REQUEST_LOC_PERMISSION_1000 = 1000;
    public static final int CODE_REQUEST_LOC_PERMISSION_999 = 999;

    /**
     * Static, so a change here affects every screen that reads it.
     */
    protected static int PAGE_SIZE = 20;

    public T binding;
    protected DialogLoad dialogLoad;
    /**
     * Set by each requestLocPermission call and read later by onLocPermissionDenied, so the tip
     * shown is the one from the most recent request.
     */
    private String permissionDeniedTip = "";
    protected int pageNum = 1;
    /**
     * When false, handlerOnFailed skips the error toast but still forwards the failure to the
     * caller.
     */
    protected boolean isShowToast = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created before the init hooks run so subclasses can use it inside
        // initView; a null binding leaves the content view unset.
        binding = getViewBinding();
        if (null != binding) {
            setContentView(binding.getRoot());
        }
        // Portrait is forced on every version except API 26 (O), where the orientation is left as
        // declared.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        setViewColorStatusBar(true, R.color.white);
        // Added here and removed in onDestroy, so each activity stays in the stack from creation
        // until destruction.
        ActivityStack.addActivity(this);
        // The hooks run after setContentView and the stack registration, in view, listener, data
        // order; subclasses override whichever they need.
        initView();
        initListener();
        initData();
    }

    public void startActivity(Class cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * The bundle is nested under the "appBundle" extra rather than merged into the intent, so the
     * target activity must read that key to get it.
     */
    public void startActivity(Class cls, Bundle bundle) {
        Intent mIntent = new Intent(this, cls);
        mIntent.putExtra("appBundle", bundle);
        startActivity(mIntent);
    }

    public void showToast(String content) {
        Toast.makeText(this, content, Toast.LENGTH_LONG).show();
    }

    /**
     * The int is taken as a string resource id and shown briefly, while the String overload shows
     * a long toast.
     */
    public void showToast(int content) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    /**
     * The dialog is created once per activity and reused; a null or empty text falls back to the
     * default message, and a dialog already showing is left as is, so repeated calls do not stack
     * dialogs. Failures are only logged.
     */
    public void showLoadingDialog(String text) {
        try {
            if (null == dialogLoad) {
                dialogLoad = new DialogLoad(this);
            }
            if (!dialogLoad.isShowing()) {
                if (TextUtils.isEmpty(text))
                    dialogLoad.showDialog("请稍候...");
                else
                    dialogLoad.showDialog(text);
            }
        } catch (Exception e) {
            LogUtil.e("showLoadingDialog error.");
        }
    }

    /**
     * Does nothing when no dialog exists or it is already hidden; errors are only logged.
     */
    public void dismissLoadingDialog() {
        try {
            if (null != dialogLoad && dialogLoad.isShowing()) {
                dialogLoad.cancelDialog();
            }
        } catch (Exception e) {
            LogUtil.e("dismissLoadingDialog error.");
        }
    }


    /**
     * On each ACTION_DOWN, if an EditText holds focus and the touch lands outside its on-screen
     * rectangle, the keyboard is hidden and focus is cleared. Edges count as inside: with the
     * field at left 100 and width 200, a touch at rawX 300 keeps the keyboard while 301 hides it.
     * The event is passed on to super afterwards in every case.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus(); // 得到当前页面的焦点,ps:有输入框的页面焦点一般会被输入框占据
            try {
                if (v instanceof EditText) { // 判断得到的焦点控件是否包含EditText
                    int[] location = {0, 0};
                    v.getLocationOnScreen(location); //得到输入框在屏幕中上下左右的位置
                    int left = location[0], top = location[1], right = left + v.getWidth(), bootom = top + v.getHeight();
                    // 判断焦点位置坐标是否在输入框内，如果位置坐标不在输入框内则说明焦点不在输入框内，隐藏键盘
                    if (event.getRawX() < left || event.getRawX() > right || event.getRawY() < top || event.getRawY() > bootom) {
                        // 隐藏键盘
                        IBinder token = v.getWindowToken();
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager = Objects.requireNonNull(inputMethodManager);
                        inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                        v.clearFocus();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //必不可少，否则所有的组件都不会有TouchEven了
        return super.dispatchTouchEvent(event);
    }

    /**
     * Hides the keyboard for whatever view has focus; does nothing if no view has focus or the
     * focused view has no window token.
     */
    public void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != inputMethodManager) {
            View currentFocus = getCurrentFocus();
            if (null != currentFocus && null != currentFocus.getWindowToken()) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    }

    public void requestLocPermission(String permissionDeniedTip, String... permissions) {
        requestLocPermission(permissionDeniedTip, CODE_REQUEST_LOC_PERMISSION_1000, permissions);
    }

    /**
     * Each permission's check result is collected as a string, and the system request is made only
     * if at least one is denied; otherwise, or below API 23 where no check is made,
     * onLocPermissionGranted runs at once with the same code. An empty permission list therefore
     * counts as granted.
     */
    protected void requestLocPermission(String permissionDeniedTip, int code, String... permissions) {
        this.permissionDeniedTip = permissionDeniedTip;

        if (Build.VERSION.SDK_INT >= 23) {
            List<String> collect = new ArrayList<>();
            for (String permission : permissions) {
                collect.add(String.valueOf(ActivityCompat.checkSelfPermission(this, permission)));
            }
            if (collect.size() > 0 && collect.contains(String.valueOf(PackageManager.PERMISSION_DENIED))) {
                ActivityCompat.requestPermissions(this, permissions, code);
            } else {
                onLocPermissionGranted(code);
            }
        } else {
            onLocPermissionGranted(code);
        }
    }

    /**
     * Empty hook for subclasses; it receives the request code so one screen can tell several
     * permission requests apart.
     */
    protected void onLocPermissionGranted(int outRequestCode) {

    }

    protected void onLocPermissionDenied() {
        showToast(getString(R.string.permission_tip, permissionDeniedTip));
    }

    /**
     * Only codes 999 and 1000 are handled, and only the first grant result decides: if the first
     * permission is granted but a later one is denied, onLocPermissionGranted still runs. An empty
     * result array goes to onLocPermissionDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CODE_REQUEST_LOC_PERMISSION_999 || requestCode == CODE_REQUEST_LOC_PERMISSION_1000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onLocPermissionGranted(requestCode);
            } else {
                onLocPermissionDenied();
            }
        }
    }

    /**
     * 判断是否缺少权限
     */
    public boolean lacksPermission(String mPermission) {
        //检查指定的权限是否被授予
        return ContextCompat.checkSelfPermission(this, mPermission) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * Stops at the first missing permission and returns true; an empty array returns false.
     */
    public boolean lacksPermissions(String[] mPermissions) {
        for (String mPermission : mPermissions) {
            if (lacksPermission(mPermission)) {
                LogUtil.e("-------没有开启权限");
                return true;
            }
        }
        LogUtil.e("-------权限已开启");
        return false;
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    /**
     * The exit animation is applied right after super.finish so it replaces the default close
     * transition; subclasses change it by overriding exitAnim.
     */
    @Override
    public void finish() {
        super.finish();
        finishAnim();
    }

    protected int enterAnim() {
        return R.anim.act_slide_in;
    }

    protected int exitAnim() {
        return R.anim.act_slide_out;
    }

    protected void finishAnim() {
        overridePendingTransition(0, exitAnim());
    }

    /**
     * The isRegistered check lets this be called more than once without registering twice;
     * onDestroy undoes it.
     */
    protected void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 获取ViewBinding实体
     *
     * @return 实体
     */
    protected abstract T getViewBinding();


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.removeActivity(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public <T extends BaseResultBean> void doGet(String url, Map<String, Object> params, SimpleHttpListener<T> httpListener) {
        doGet(url, params, true, httpListener);
    }

    /**
     * The caller's listener is wrapped in a new one built with the same entityClass so the reply
     * is parsed into the same type, and both outcomes go through the shared handlers rather than
     * straight to the caller. The overloads without isShowLoading always show the dialog;
     * doDelete, doPut and doPost follow the same pattern.
     */
    public <T extends BaseResultBean> void doGet(String url, Map<String, Object> params, boolean isShowLoading, SimpleHttpListener<T> httpListener) {
        if (isShowLoading)
            showLoadingDialog();
        HttpClient.get(url, params, new SimpleHttpListener<T>(httpListener.entityClass) {
            @Override
            public void onSucceed(T result) {
                handlerOnSucceed(result, httpListener);
            }

            @Override
            public void onFailed(T result) {
                handlerOnFailed(result, httpListener);
            }
        });
    }

    public <T extends BaseResultBean> void doDelete(String url, Map<String, Object> params, SimpleHttpListener<T> httpListener) {
        doDelete(url, params, true, httpListener);
    }

    public <T extends BaseResultBean> void doDelete(String url, Map<String, Object> params, boolean isShowLoading, SimpleHttpListener<T> httpListener) {
        if (isShowLoading)
            showLoadingDialog();
        HttpClient.delete(url, params, new SimpleHttpListener<T>(httpListener.entityClass) {
            @Override
            public void onSucceed(T result) {
                handlerOnSucceed(result, httpListener);
            }

            @Override
            public void onFailed(T result) {
                handlerOnFailed(result, httpListener);
            }
        });
    }

    public <T extends BaseResultBean> void doPut(String url, Map<String, Object> params, SimpleHttpListener<T> httpListener) {
        doPut(url, params, true, httpListener);
    }

    public <T extends BaseResultBean> void doPut(String url, Map<String, Object> params, boolean isShowLoading, SimpleHttpListener<T> httpListener) {
        if (isShowLoading)
            showLoadingDialog();
        HttpClient.put(url, params, new SimpleHttpListener<T>(httpListener.entityClass) {
            @Override
            public void onSucceed(T result) {
                handlerOnSucceed(result, httpListener);
            }

            @Override
            public void onFailed(T result) {
                handlerOnFailed(result, httpListener);
            }
        });
    }


    public <T extends BaseResultBean> void doPost(String url, Map<String, Object> params, SimpleHttpListener<T> httpListener) {
        doPost(url, params, true, httpListener);
    }

    public <T extends BaseResultBean> void doPost(String url, Map<String, Object> params, boolean isShowLoading, SimpleHttpListener<T> httpListener) {
        if (isShowLoading)
            showLoadingDialog();
        HttpClient.post(url, params, new SimpleHttpListener<T>(httpListener.entityClass) {
            @Override
            public void onSucceed(T result) {
                handlerOnSucceed(result, httpListener);
            }

            @Override
            public void onFailed(T result) {
                handlerOnFailed(result, httpListener);
            }
        });
    }

    /**
     * Code 0 counts as success only if the server time is within 15 minutes (900,000 ms) of the
     * device clock; a gap of 1,000,000 ms triggers logout instead, and the caller's listener gets
     * neither callback. The four listed negative codes show a toast and log out, again without
     * notifying the caller. Any other code is treated as a failure.
     */
    private <T extends BaseResultBean> void handlerOnSucceed(T result, SimpleHttpListener<T> httpListener) {
        dismissLoadingDialog();
        if (result.getCode() == 0) {
            if(Math.abs(DateTimeUtil.getTimeInMillis()-result.getServerTime())>15*60*1000){
                D5Application.getInstance().logout();
            } else {
                httpListener.onSucceed(result);
            }
        } else if(result.getCode() == -90000||result.getCode() == -90001||result.getCode() == -90002||result.getCode() == -90003){
            showToast("登录失效，请重新登录");
            D5Application.getInstance().logout();
        } else {
            handlerOnFailed(result, httpListener);
        }
    }

    /**
     * Also reached from handlerOnSucceed for non-zero codes, so the caller's onFailed sees both
     * request failures and server error codes, with result.getDesc() as the toast text.
     */
    private <T extends BaseResultBean> void handlerOnFailed(T result, SimpleHttpListener<T> httpListener) {
        dismissLoadingDialog();
        if (isShowToast)
            showToast(result.getDesc());
        httpListener.onFailed(result);
    }

    /**
     * Always shows the loading dialog and sends the local file paths to the fixed upload address;
     * replies are handled like those of the other requests.
     */
    public <T extends BaseResultBean> void upLoadImage(List<String> localStrList, SimpleHttpListener<T> httpListener) {
        showLoadingDialog();
        HttpClient.upLoadFile(ServerConfig.UPLOAD_FILE_URL, localStrList, new SimpleHttpListener<T>(httpListener.entityClass) {
            @Override
            public void onSucceed(T result) {
                handlerOnSucceed(result, httpListener);
            }

            @Override
            public void onFailed(T result) {
                handlerOnFailed(result, httpListener);
            }
        });
    }


}
