/*
 * Login screen in one of two modes, chosen by the "type" argument: 1 shows a phone field with an
 * SMS code field, and 2 shows an account field with a password field. Text watchers copy each edit
 * into a LoginModel shared through the host activity's ViewModel store, so whatever submits the
 * login reads the values there rather than from these views. initData prefills fields from saved
 * values and needs initView to have created loginModel and attached the watchers first. Requesting
 * a code posts to the SMS endpoint; on success a Handler-driven countdown disables the code
 * button, and it is cancelled when the view is destroyed.
 */
package com.bradelin.d5meta.activity.user.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.http.bean.BaseResultBean;
import com.common.lib.http.util.MMKVUtil;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.user.viewmodel.LoginModel;
import com.bradelin.d5meta.base.BaseFragment;
import com.bradelin.d5meta.databinding.FragmentLoginBinding;
import com.bradelin.d5meta.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 描述：登录页面
 */
public class LoginFragment extends BaseFragment<FragmentLoginBinding> {

    /**
     * Taken from the activity scope in initView, so other fragments of the same activity get this
     * same instance.
     */
    private LoginModel loginModel;

    /**
     * Seconds left in the code countdown; set back to 120 when it runs out.
     */
    private int count = 120;

    /**
     * 1 for phone plus SMS code, 2 for account plus password; read from the arguments in initView.
     */
    private int mType = 2;

    /**
     * Created on the thread that constructs the fragment, so ticks run on the main thread and may
     * touch views.
     */
    private Handler mHandler = new Handler();

    /**
     * One countdown tick shows count, decrements it and reschedules itself one second later. For
     * example, the first run shows 120 and leaves 119, and the run that shows 1 leaves 0. The next
     * run, about 120 seconds after the start, restores 120 and re-enables the button.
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

    /**
     * The mode is stored as an argument so initView can read it again when the fragment is
     * recreated.
     */
    public static LoginFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        LoginFragment loginFragment = new LoginFragment();
        bundle.putInt("type", type);
        loginFragment.setArguments(bundle);
        return loginFragment;
    }

    @Override
    protected FragmentLoginBinding getViewBinding() {
        return FragmentLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Using the activity as owner makes the provider return the activity-wide instance;
        // requireNonNull throws if the fragment has no activity.
        loginModel = new ViewModelProvider(((ViewModelStoreOwner) Objects.requireNonNull(getActivity()))).get(LoginModel.class);
        // Falls back to the account and password mode when no type was stored.
        mType = getArguments().getInt("type", 2);
        String account = MMKVUtil.getString("LOGIN_ACCOUNT");
        // Defaults to 1, so a saved account with no stored login type is still offered in phone
        // mode.
        int loginType = MMKVUtil.getInt("login_type", 1);

        if (mType == 1) { //手机号登陆
            binding.etPhone.setVisibility(View.VISIBLE);
            binding.etCount.setVisibility(View.GONE);
            binding.lyMessageCode.setVisibility(View.VISIBLE);
            binding.etPasswordInputLayout.setVisibility(View.GONE);
            binding.etPhone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    loginModel.phone.setValue(binding.etPhone.getText().toString());
                }
            });
            // The watcher is attached before this setText, so the prefilled number also reaches
            // loginModel.phone.
            if (!TextUtils.isEmpty(account) && loginType==1) {
                binding.etPhone.setText(account);
                binding.etPhone.setSelection(account.length());
            }
            binding.etCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    loginModel.code.setValue(binding.etCode.getText().toString());
                }
            });
        } else if (mType == 2) {    //账号密码登录
            binding.etCount.setVisibility(View.VISIBLE);
            binding.etPasswordInputLayout.setVisibility(View.VISIBLE);
            binding.etPhone.setVisibility(View.GONE);
            binding.lyMessageCode.setVisibility(View.GONE);

            binding.etCount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    loginModel.account.setValue(binding.etCount.getText().toString());
                }
            });

            binding.etPasswordInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    loginModel.password.setValue(binding.etPasswordInput.getText().toString());
                }
            });
        }
    }

    @Override
    public void initData() {
        // Any mode other than 2 falls through to the phone branch.
        if (mType == 2) {   //账号
            String showAccount = MMKVUtil.getString("SHOW_ACCOUNT", "");
            binding.etCount.setText(showAccount);
            String showPassword = MMKVUtil.getString("SHOW_PASSWORD", "");
            binding.etPasswordInput.setText(showPassword);
            // Masks the prefilled password; the toggle in initListener switches between this and
            // plain text.
            binding.etPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            // Copies the prefilled values into the model so it holds them before the user edits
            // either field.
            loginModel.password.setValue(binding.etPasswordInput.getText().toString());
            loginModel.account.setValue(binding.etCount.getText().toString());
        } else {
            String showPhone = MMKVUtil.getString("SHOW_PHONE", "");
            binding.etPhone.setText(showPhone);
            loginModel.phone.setValue(binding.etPhone.getText().toString());
        }
    }

    @Override
    public void initListener() {
        binding.tvGetCode.setOnClickListener(view -> getCode());
        binding.ivShowPs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout tags the icon "hit" while the password starts masked, so the first
                // tap shows the password, setting the tag to "show". Later taps alternate between
                // shown and hidden.
                if (TextUtils.equals((String) binding.ivShowPs.getTag(), "hit")) {
                    binding.etPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.ivShowPs.setTag("show");
                    binding.ivShowPs.setBackgroundResource(R.mipmap.icon_show_ps);
                } else {
                    binding.etPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.ivShowPs.setBackgroundResource(R.mipmap.icon_hit_ps);
                    binding.ivShowPs.setTag("hit");
                }
                // Puts the cursor back at the end of the text after the transformation change; a
                // null text gives position 0.
                binding.etPasswordInput.setSelection(binding.etPasswordInput.getText()!=null?binding.etPasswordInput.getText().toString().length():0);
            }
        });
    }

    /**
     * Requires a non-empty phone number, then asks the server to send a code. The countdown starts
     * only when the response code is 0; otherwise the server's description is shown.
     */
    private void getCode() {
        if (TextUtils.isEmpty(binding.etPhone.getText())) {
            ToastUtil.s("请输入手机号码");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("messageType", 1);
        params.put("account", binding.etPhone.getText().toString());
        params.put("sendType", 1);
        HttpClient.post(ApiUrl.URL_SMS, params, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean pictureListModel) {
                // The response can arrive after the view is gone, when the binding-based countdown
                // must not start.
                if (getView() == null) {
                    return;
                }
                if (pictureListModel.getCode() == 0) {
                    // Removing any pending tick first keeps a single chain running; two chains
                    // would decrement twice per second.
                    mHandler.removeCallbacks(smsSendTask);
                    mHandler.post(smsSendTask);
                } else {
                    ToastUtil.s(pictureListModel.getDesc());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown so no tick touches the destroyed view's binding.
        mHandler.removeCallbacks(smsSendTask);
    }
}
