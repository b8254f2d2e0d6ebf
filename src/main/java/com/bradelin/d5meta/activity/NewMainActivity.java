package com.bradelin.d5meta.activity;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import com.common.lib.http.SimpleHttpListener;
import com.common.lib.util.DelayedClickUtil;
import com.common.lib.util.StringUtil;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.BuildConfig;
import com.bradelin.d5meta.D5Application;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.column.SpecialColumnHomeActivity;
import com.bradelin.d5meta.activity.d5group.D5GroupActivity;
import com.bradelin.d5meta.activity.find.FindPeopleActivity;
import com.bradelin.d5meta.activity.resource.ResourceActivity;
import com.bradelin.d5meta.activity.user.MineActivity;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.bean.AppVersionResult;
import com.bradelin.d5meta.bean.MsgResult;
import com.bradelin.d5meta.databinding.ActivityNewMainBinding;
import com.bradelin.d5meta.game.Game2048ChooseActivity;
import com.bradelin.d5meta.version.VersionUtil;

/**
 * 首页: the hub after login. Six entries (找人, 资源, D5游戏 in the centre, D⁵圈, 大神专栏, 我的).
 * Each time it shows it reloads the user (the other screens read it from D5Application) and the
 * message state (unread badge on 我的, score shop tip); once per start it checks for a newer app
 * version. Back twice leaves the app.
 */
public class NewMainActivity extends BaseActivity<ActivityNewMainBinding> {

    @Override
    protected ActivityNewMainBinding getViewBinding() {
        return ActivityNewMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setViewColorStatusBar(false, R.color.color_000000);
        binding.setClick(new MianClickProxy());
    }

    @Override
    public void initData() {
        checkAppVersion();
    }

    @Override
    protected void onResume() {
        super.onResume();
        D5Application.getInstance().getUserInfoViweModel().getUserInfoForNet();
        getMsgState();
    }

    private void getMsgState() {
        doGet(ApiUrl.GET_MSG_STATE, null, false, new SimpleHttpListener<MsgResult>() {
            @Override
            public void onSucceed(MsgResult result) {
                MsgResult.ResultDTO msgModel = result.getResult();
                if (msgModel == null) {
                    return;
                }
                D5Application.getInstance().setMsgModel(msgModel);
                showUnreadMsg(msgModel.getUnreadMsgTotal());
                showShopTips(msgModel.isScoreShopOpen());
            }
        });
    }

    private void showUnreadMsg(int unreadMsgTotal) {
        if (unreadMsgTotal > 0) {
            binding.unreadMsg.setText(String.valueOf(unreadMsgTotal));
            binding.unreadMsg.setVisibility(View.VISIBLE);
        } else {
            binding.unreadMsg.setVisibility(View.GONE);
        }
    }

    /**
     * Same tip as on MineActivity: gradient text blinking while the score shop is open. The
     * animation is started only when the tip turns visible, so repeated refreshes do not restart it.
     */
    private void showShopTips(boolean scoreShopOpen) {
        if (!scoreShopOpen) {
            binding.shopTips.clearAnimation();
            binding.shopTips.setVisibility(View.GONE);
        } else if (binding.shopTips.getVisibility() != View.VISIBLE) {
            binding.shopTips.setVisibility(View.VISIBLE);
            LinearGradient linearGradient = new LinearGradient(0, 0, 0, binding.shopTips.getPaint().getTextSize(), Color.parseColor("#F44336"), Color.parseColor("#673AB7"), Shader.TileMode.CLAMP);
            binding.shopTips.getPaint().setShader(linearGradient);
            binding.shopTips.invalidate();
            Animation animation = new AlphaAnimation(1, 0);
            animation.setDuration(300);
            animation.setInterpolator(new LinearInterpolator());
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.REVERSE);
            binding.shopTips.startAnimation(animation);
        }
    }

    private void checkAppVersion() {
        doGet(ApiUrl.URL_LATEST_VERSION, null, false, new SimpleHttpListener<AppVersionResult>() {
            @Override
            public void onSucceed(AppVersionResult data) {
                updateAppVersion(data.getResult());
            }
        });
    }

    private void updateAppVersion(AppVersionResult.AppVersion appVersion) {
        // A null result or an empty version string means there is nothing to offer.
        if (appVersion != null && !TextUtils.isEmpty(appVersion.getVersion())) {
            if (StringUtil.checkVersion(appVersion.getVersion(), BuildConfig.VERSION_NAME)) {
                VersionUtil versionUtil = new VersionUtil();
                versionUtil.checkVersion(this, appVersion, null);
            }
        }
    }

    //监听android的返回键的代码
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (DelayedClickUtil.isFastClick()) {
                showToast(R.string.exit_app);
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Targets of the six entries; the names are the ones activity_new_main binds.
     */
    public class MianClickProxy {

        public void onActivityClick() {
            startActivity(Game2048ChooseActivity.class);
        }

        public void onFindClick() {
            startActivity(FindPeopleActivity.class);
        }

        public void onResourceClick() {
            startActivity(ResourceActivity.class);
        }

        public void onMineClick() {
            startActivity(MineActivity.class);
        }

        public void onColumnClick() {
            startActivity(SpecialColumnHomeActivity.class);
        }

        public void onD5GroupClick() {
            startActivity(D5GroupActivity.class);
        }
    }
}
