/*
 * Login screen with two LoginFragment pages in a ViewPager, kept in step with a two-button radio
 * group whose selection sets loginType. doLogin first checks the privacy-agreement checkbox, then
 * checks and reads either the account/password or the phone/code values of the activity-scoped
 * LoginModel, calls its login method, and stores the remembered values in MMKV. Success is
 * detected by observing the model's user info; once a non-empty token appears, the activity opens
 * the main screen and finishes. A remember-password flag in MMKV drives both the check icon and
 * whether the password is saved.
 */
package com.bradelin.d5meta.activity.user;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.common.lib.config.ServerConfig;
import com.common.lib.http.util.MMKVUtil;
import com.common.lib.util.DelayedClickUtil;
import com.common.lib.util.TextViewLinkUtil;
import com.bradelin.d5meta.ConfigureActivity;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.NewMainActivity;
import com.bradelin.d5meta.activity.user.adapter.CommonFragmentPagerAdapter;
import com.bradelin.d5meta.activity.user.fragment.LoginFragment;
import com.bradelin.d5meta.activity.user.viewmodel.LoginModel;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.bean.UserInfoModel;
import com.bradelin.d5meta.databinding.ActivityLoginBinding;
import com.bradelin.d5meta.h5.D5H5Activity;
import com.bradelin.d5meta.utils.ToastUtil;

import java.util.ArrayList;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> implements RadioGroup.OnCheckedChangeListener {

    /**
     * The default 2 matches the initial rb_phone selection; after that only onCheckedChanged
     * changes it.
     */
    private int loginType = 2;// 1-手机号验证码登录;2-账号密码登录
    public LoginModel loginModel;
    private ArrayList<Fragment> mFragments;
    private boolean isAgreePrivate;

    @Override
    protected ActivityLoginBinding getViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Owned by this activity, so the same LoginModel instance is returned for the activity's
        // lifetime.
        loginModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(LoginModel.class);
        initCheckedButton();
        mFragments = new ArrayList<>();
        // Page 0 is created with 2 and page 1 with 1, which are the loginType values
        // onCheckedChanged assigns for rb_phone and rb_mail.
        mFragments.add(LoginFragment.newInstance(2));
        mFragments.add(LoginFragment.newInstance(1));
        // Checked before the listener is attached further down, so this does not call
        // onCheckedChanged; loginType keeps its default of 2.
        binding.rgGroup.check(R.id.rb_phone);
        // Keeps both pages alive so switching tabs does not rebuild either fragment.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
        binding.viewPager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), mFragments));
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swiping selects the matching radio button, which calls onCheckedChanged and sets
                // loginType and the background to match the page.
                switch (position) {
                    case 0:
                        binding.rgGroup.check(R.id.rb_phone);
                        break;
                    case 1:
                        binding.rgGroup.check(R.id.rb_mail);
                        break;
                }
            }
        });
        binding.rgGroup.setOnCheckedChangeListener(this);
        // Waits for layout because the button has no height before it. Both backgrounds are set to
        // 60% of that height (a 50px button gives 30px), and the listener then removes itself so
        // this runs once.
        binding.rbPhone.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) binding.viewBg1.getLayoutParams();
                lp1.height = (int) (binding.rbPhone.getHeight() * 0.6);
                RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) binding.viewBg2.getLayoutParams();
                lp2.height = (int) (binding.rbPhone.getHeight() * 0.6);
                binding.rbPhone.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void initListener() {
        //监听登录是否成功
        loginModel.getUserInfo().observe(this, new Observer<UserInfoModel>() {
            @Override
            public void onChanged(UserInfoModel userInfoModel) {
                // Only a non-empty token counts as a successful login; an empty one leaves the
                // user on this screen.
                if (!TextUtils.isEmpty(userInfoModel.getResult().getToken())) {
                    startActivity(NewMainActivity.class);
                    finish();
                }
            }
        });
        binding.ivCheckButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the remember-password flag and redraws the icon from the new value.
                if (MMKVUtil.getBoolean("IS_SHOW_CHECK_ACCOUNT", false)) {
                    MMKVUtil.putBoolean("IS_SHOW_CHECK_ACCOUNT", false);
                } else {
                    MMKVUtil.putBoolean("IS_SHOW_CHECK_ACCOUNT", true);
                }
                initCheckedButton();
            }
        });
        binding.tvLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doLogin();
            }
        });
        binding.tvRegisterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(RegisterActivity.class);
            }
        });

        binding.rlMain.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press opens the configuration screen only when ServerConfig.isDebug is
                // set. Returning false leaves the event unconsumed.
                if (ServerConfig.isDebug) {
                    startActivity(ConfigureActivity.class);
                }

                return false;
            }
        });

        binding.rlCount.setOnClickListener((view) -> {
            binding.rgGroup.check(R.id.rb_phone);
        });

        binding.rlMail.setOnClickListener((view) -> {
            binding.rgGroup.check(R.id.rb_mail);
        });

        binding.cbPrivate.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // This is the only place the flag changes; it starts false each time the activity is
            // created.
            isAgreePrivate = isChecked;
        });

        // The four numbers mark where the two link spans sit in the checkbox text, so editing that
        // string means updating them.
        TextViewLinkUtil.getInstance().setTextviewTwoLink(this, binding.cbPrivate, binding.cbPrivate.getText().toString(), 10, 16, 17, 23, new TextViewLinkUtil.LinkCallback() {
            //用户协议
            @Override
            public void onFirstLinkCallback() {
                D5H5Activity.actionStart(LoginActivity.this, "https://www.company.example/files/user_protocol.html", "用户协议");
            }

            //隐私政策
            @Override
            public void onSecondLinkCallback() {
                D5H5Activity.actionStart(LoginActivity.this, "https://www.company.example/files/privacy_policy.html", "隐私政策");
            }
        });

        binding.tvForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ForgetPasswordActivity.class);
            }
        });
    }

    private void doLogin() {

        // The agreement check comes before any field check, so an unchecked box blocks login even
        // when fields are empty.
        if (!isAgreePrivate) {
            showToast(getResources().getString(R.string.please_agree_private));
            return;
        }

        String keyWords = "";
        String credentials = "";
        // TextUtils.isEmpty rejects both null and empty LiveData values, so a field that was never
        // typed into also fails.
        if (loginType == 2) {
            keyWords = loginModel.account.getValue();
            credentials = loginModel.password.getValue();
            if (TextUtils.isEmpty(keyWords)) {
                ToastUtil.s("请输入账号");
                return;
            }
            if (TextUtils.isEmpty(credentials)) {
                ToastUtil.s("请输入密码");
                return;
            }
        } else {
            keyWords = loginModel.phone.getValue();
            credentials = loginModel.code.getValue();
            if (TextUtils.isEmpty(keyWords)) {
                ToastUtil.s("请输入手机号");
                return;
            }
            if (TextUtils.isEmpty(credentials)) {
                ToastUtil.s("请输入验证码");
                return;
            }
        }
        if (loginType == 2) {
            // Password login passes 10 and code login passes 1. The values are saved right after
            // the call, whatever the login result.
            loginModel.login(keyWords, credentials, 10);
            //记住账号密码
            MMKVUtil.putString("SHOW_ACCOUNT", keyWords);
            // With the remember flag off, the saved password is overwritten with an empty string
            // so an older remembered password does not stay.
            if (MMKVUtil.getBoolean("IS_SHOW_CHECK_ACCOUNT", false)) {
                MMKVUtil.putString("SHOW_PASSWORD", credentials);
            } else {
                MMKVUtil.putString("SHOW_PASSWORD", "");
            }
        } else {
            loginModel.login(keyWords, credentials, 1);
            //记住手机号码
            MMKVUtil.putString("SHOW_PHONE", keyWords);
        }
    }

    @Override
    public void initData() {

    }

    private void initCheckedButton() {
        if (MMKVUtil.getBoolean("IS_SHOW_CHECK_ACCOUNT", false)) {
            binding.ivCheckButton.setBackgroundResource(R.mipmap.icon_checked);
        } else {
            binding.ivCheckButton.setBackgroundResource(R.mipmap.icon_default_unchecked);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // rb_phone means page 0 with loginType 2, and rb_mail means page 1 with loginType 1; each
        // also shows only its own background view.
        switch (checkedId) {
            case R.id.rb_phone:
                binding.viewPager.setCurrentItem(0, true);
                binding.viewBg1.setVisibility(View.VISIBLE);
                binding.viewBg2.setVisibility(View.GONE);
                loginType = 2;
                break;
            case R.id.rb_mail:
                binding.viewPager.setCurrentItem(1, true);
                binding.viewBg1.setVisibility(View.GONE);
                binding.viewBg2.setVisibility(View.VISIBLE);
                loginType = 1;
                break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, when isFastClick reports true the key is used up and the exit toast
        // shows; otherwise the activity finishes and the event still goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (DelayedClickUtil.isFastClick()) {
                showToast(R.string.exit_app);
                return true;
            }else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
