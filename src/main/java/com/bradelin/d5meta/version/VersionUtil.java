package com.bradelin.d5meta.version;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.bradelin.d5meta.bean.AppVersionResult;
import com.bradelin.d5meta.databinding.DialogLayoutVersionUpdateBinding;
import com.bradelin.d5meta.utils.ToastUtil;

/**
 * Update prompt for a newer app version: the version as title, the release notes (scrollable)
 * and an update button that opens the download address in the browser.
 */
public class VersionUtil {

    /**
     * @param dismissListener told when the prompt closes; may be null
     */
    public void checkVersion(Activity activity, AppVersionResult.AppVersion appVersion, DialogInterface.OnDismissListener dismissListener) {
        // The check answers asynchronously; a closing screen can no longer show a dialog.
        if (activity.isFinishing()) {
            return;
        }
        DialogLayoutVersionUpdateBinding binding = DialogLayoutVersionUpdateBinding.inflate(activity.getLayoutInflater());
        binding.tvTitle.setText(String.format("发现新版本 V%s", appVersion.getVersion()));
        binding.tvContent.setText(appVersion.getContent());

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(binding.getRoot())
                .create();
        dialog.setOnDismissListener(dismissListener);
        binding.tvUpdate.setOnClickListener(v -> {
            String url = appVersion.getUrl();
            if (TextUtils.isEmpty(url)) {
                ToastUtil.s("下载地址无效");
                return;
            }
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                dialog.dismiss();
            } catch (ActivityNotFoundException e) {
                ToastUtil.s("没有可以打开下载地址的应用");
            }
        });
        dialog.show();
    }
}
