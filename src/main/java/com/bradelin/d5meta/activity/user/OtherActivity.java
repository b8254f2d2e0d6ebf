/*
 * Settings-style screen whose buttons are bound through data binding to OtherClickProxy. One
 * button shows the built-in version text and asks the server for the latest release, two buttons
 * open the user agreement and privacy policy pages in D5H5Activity, and one shows a contact
 * notice.
 */
package com.bradelin.d5meta.activity.user;

import android.text.TextUtils;

import com.common.lib.http.SimpleHttpListener;
import com.common.lib.util.StringUtil;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.bean.AppVersionResult;
import com.bradelin.d5meta.databinding.ActivityOtherBinding;
import com.bradelin.d5meta.h5.D5H5Activity;
import com.bradelin.d5meta.utils.ToastUtil;
import com.bradelin.d5meta.version.VersionUtil;

/**
 * 其他
 */
public class OtherActivity extends BaseActivity<ActivityOtherBinding> {
    @Override
    protected ActivityOtherBinding getViewBinding() {
        return ActivityOtherBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // The layout calls the OtherClickProxy methods by name, so renaming them means editing the
        // layout too.
        binding.setClick(new OtherClickProxy());
        binding.titleBar.setTitle("其他");
        binding.titleBar.setOnBackFinish(this);
    }

    private void checkAppVersion() {
        // The server result is passed on unchecked, and updateAppVersion does nothing when it is
        // null or has an empty version.
        doGet(ApiUrl.URL_LATEST_VERSION, null, false, new SimpleHttpListener<AppVersionResult>() {
            @Override
            public void onSucceed(AppVersionResult data) {
                updateAppVersion(data.getResult());
            }
        });
    }

    private void updateAppVersion(AppVersionResult.AppVersion appVersion) {
        if (appVersion != null && !TextUtils.isEmpty(appVersion.getVersion())) {
            // The server version is compared with the version string written into this class. Only
            // when StringUtil.checkVersion accepts the pair is VersionUtil handed the record, with
            // null as its third argument.
            if (StringUtil.checkVersion(appVersion.getVersion(), "1.1.2")) {
                VersionUtil versionUtil = new VersionUtil();
                versionUtil.checkVersion(this, appVersion,null);
            }
        }
    }

    public class OtherClickProxy {
        public void onIntegralClick() {
            ToastUtil.s("当前版本：1.1.2");
            checkAppVersion();
        }
        public void onPrivateLetterClick() {
        }
        public void onMineFocusClick() {
            ToastUtil.s("请联系官方D5工作人员");
        }
        //用户协议
        public void onMinePublishlClick() {
            D5H5Activity.actionStart(OtherActivity.this, "https://www.portal.example/files/user_protocol.html", "用户协议");
        }
        public void onMineColletClick() {
            D5H5Activity.actionStart(OtherActivity.this, "https://www.portal.example/files/privacy_policy.html", "隐私政策");
        }
    }

}
