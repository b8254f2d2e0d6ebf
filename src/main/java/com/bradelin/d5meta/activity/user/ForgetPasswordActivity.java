/*
 * Runs the password reset screen: the user requests an SMS code for a phone number, then submits
 * the code with a new password entered twice. getCode posts the SMS request and, on success,
 * starts smsSendTask, which counts down on mHandler once per second and keeps the code button
 * disabled until it finishes. doNextStep checks the fields in order and calls resetPassWord only
 * once every check passes, and a successful reset closes the screen. Two eye icons switch each
 * password field between masked and plain text, with the current state kept in the icon's view
 * tag.
 */
package com.bradelin.d5meta.activity.user;

import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.http.bean.BaseResultBean;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.databinding.ActivityForgetPasswordBinding;
import com.bradelin.d5meta.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordActivity extends BaseActivity<ActivityForgetPasswordBinding> {
    @Override
    protected ActivityForgetPasswordBinding getViewBinding() {
        return ActivityForgetPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCode();
            }
        });
        binding.tvNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doNextStep();
            }
        });
        binding.ivShowPs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the current state: "hit" means masked and "show" means plain. A
                // view with no tag yields the string "null" here, which takes the masking branch
                // and sets the tag to "hit".
                String tag = binding.ivShowPs.getTag() + "";
                if (TextUtils.equals(tag, "hit")) {
                    /** 显示密码 */
                    binding.etPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.ivShowPs.setTag("show");
                    binding.ivShowPs.setBackgroundResource(R.mipmap.icon_show_ps);
                } else {
                    /** 隐藏密码 */
                    binding.etPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.ivShowPs.setBackgroundResource(R.mipmap.icon_hit_ps);
                    binding.ivShowPs.setTag("hit");
                }
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the text; null text gives position 0.
                binding.etPasswordInput.setSelection(binding.etPasswordInput.getText() != null ? binding.etPasswordInput.getText().toString().length() : 0);
            }
        });
        binding.ivSureShowPs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as above, for the confirmation field and its own icon tag.
                String tag = binding.ivSureShowPs.getTag() + "";
                if (TextUtils.equals(tag, "hit")) {
                    /** 显示密码 */
                    binding.etSurePasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.ivSureShowPs.setTag("show");
                    binding.ivSureShowPs.setBackgroundResource(R.mipmap.icon_show_ps);
                } else {
                    /** 隐藏密码 */
                    binding.etSurePasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.ivSureShowPs.setBackgroundResource(R.mipmap.icon_hit_ps);
                    binding.ivSureShowPs.setTag("hit");
                }
                binding.etSurePasswordInput.setSelection(binding.etSurePasswordInput.getText() != null ? binding.etSurePasswordInput.getText().toString().length() : 0);
            }
        });

        binding.ivFinsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Both fields start masked, which matches the "hit" state the toggles treat as masked.
        binding.etPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        binding.etSurePasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    private void doNextStep() {
        // The checks run in order and stop at the first failure, so each tap shows at most one
        // toast.
        if (TextUtils.isEmpty(binding.etPhone.getText())) {
            ToastUtil.s("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(binding.etCode.getText())) {
            ToastUtil.s("请输验证码");
            return;
        }
        if (TextUtils.isEmpty(binding.etPasswordInput.getText())) {
            ToastUtil.s("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(binding.etSurePasswordInput.getText())) {
            ToastUtil.s("请确认密码");
            return;
        }
        // TextUtils.equals compares the two texts character by character; on a mismatch only the
        // confirmation is cleared, so the user retypes it against the first password.
        if (!TextUtils.equals(binding.etSurePasswordInput.getText(), binding.etPasswordInput.getText())) {
            ToastUtil.s("两次密码输入不一致");
            binding.etSurePasswordInput.setText("");
            return;
        }
        resetPassWord();
    }

    private void resetPassWord() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("verifyCode", binding.etCode.getText().toString());
        paramMap.put("account", binding.etPhone.getText().toString());
        // The new password travels under the "accessToken" key, with the phone number as the
        // account.
        paramMap.put("accessToken", binding.etPasswordInput.getText().toString());
        paramMap.put("loginType", 1);

        HttpClient.put(ApiUrl.RESET_PASSWORD, paramMap, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if (result.getCode() == 0) {
                    ToastUtil.s("密码重置成功");
                    finish();
                } else {
                    ToastUtil.s(result.getDesc());
                }
            }
        });

    }

    /**
     * Seconds left in the countdown; smsSendTask sets it back to 120 when the countdown ends so
     * the next code request starts a full run.
     */
    private int count = 120;
    private Handler mHandler = new Handler();
    /**
     * Each run shows the count, reschedules itself one second later and then decrements. Starting
     * from 120, the button shows 120 down to 1 over about two minutes. The run after the one
     * showing 1 finds 0, restores count, re-enables the button and resets its text.
     */
    private Runnable smsSendTask = new Runnable() {
        @Override
        public void run() {
            if (count > 0) {
                binding.tvGetCode.setEnabled(false);
                binding.tvGetCode.setText(getString(R.string.login_get_passcode_countdown, count));
                mHandler.postDelayed(this, 1000);
                count--;
            } else {
                count = 120;
                binding.tvGetCode.setEnabled(true);
                binding.tvGetCode.setText("验证码");
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Queued runs would otherwise fire after destruction and write to the views of a closed
        // screen.
        mHandler.removeCallbacks(smsSendTask);
        super.onDestroy();
    }

    private void getCode() {
        if (TextUtils.isEmpty(binding.etPhone.getText())) {
            ToastUtil.s("请输入手机号码");
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("messageType", 2);
        paramMap.put("account", binding.etPhone.getText().toString());
        paramMap.put("sendType", 1);
        HttpClient.post(ApiUrl.URL_SMS, paramMap, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                // Only a code-0 reply starts the countdown; any other reply leaves the button
                // enabled and shows the server's description.
                if (result.getCode() == 0) {
                    // Removing first keeps at most one countdown chain queued; posting alone would
                    // add a second chain, and the count would drop twice per second.
                    mHandler.removeCallbacks(smsSendTask);
                    mHandler.post(smsSendTask);
                } else {
                    ToastUtil.s(result.getDesc());
                }

            }
        });
    }
}
