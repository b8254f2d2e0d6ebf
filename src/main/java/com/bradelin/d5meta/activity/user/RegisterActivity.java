/*
 * Runs a two-step sign-up screen on one layout: the account, nickname and optional phone fields
 * are checked first, then setPassWordView swaps in the two password fields and a later press of
 * the same button submits. No field records the step; the next button's text decides which branch
 * a click takes, so relabeling the button is what moves the flow forward. On submit the typed
 * values go to the login model's registry call, and the screen closes once its isRegistry value
 * reports true. Two eye icons toggle masking on the password fields, keeping their state in the
 * icons' view tags.
 */
package com.bradelin.d5meta.activity.user;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.lifecycle.Observer;

import com.common.lib.view.DialogUtils;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.user.viewmodel.LoginModel;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.databinding.ActivityRegisterBinding;
import com.bradelin.d5meta.utils.ToastUtil;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> {

    /**
     * Created in initView and used only by register(), which both observes its isRegistry result
     * and starts the registry request.
     */
    private LoginModel loginModel;

    @Override
    protected ActivityRegisterBinding getViewBinding() {
        return ActivityRegisterBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Keeps an existing instance if initView runs again.
        if (loginModel == null) {
            loginModel = new LoginModel();
        }
    }


    // Switches from the account step to the password step
    private void setPassWordView() {
        binding.tvCountTip.setVisibility(View.GONE);
        binding.etCountInput.setVisibility(View.GONE);
        binding.tvNicknameTip.setVisibility(View.GONE);
        binding.etNickNameInput.setVisibility(View.GONE);
        binding.tvPhoneTip.setVisibility(View.GONE);
        binding.etNickPhoneInput.setVisibility(View.GONE);
        binding.tvPasswordTip.setVisibility(View.VISIBLE);
        binding.etPasswordInputLayout.setVisibility(View.VISIBLE);
        binding.tvSurePasswordTip.setVisibility(View.VISIBLE);
        binding.etSurePasswordInputLayout.setVisibility(View.VISIBLE);
        binding.tvNextButton.setText("注册");
    }

    @Override
    public void initData() {
        // Both password fields start masked.
        binding.etPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        binding.etSurePasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public void initListener() {
        binding.ivFinsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.tvNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label doubles as the step marker: while it reads "下一步" the account fields
                // are validated; once setPassWordView relabels it, every click goes to register().
                // Changing either string without the other breaks the flow.
                if (TextUtils.equals("下一步", binding.tvNextButton.getText().toString())) {
                    if (TextUtils.isEmpty(binding.etCountInput.getText())) {
                        ToastUtil.s("请输入账号");
                        return;
                    }
                    if (TextUtils.isEmpty(binding.etNickNameInput.getText())) {
                        ToastUtil.s("请输入昵称");
                        return;
                    }
                    // Phone is optional, so an empty one opens a prompt instead of blocking.
                    // Returning here leaves the step unchanged until the dialog answers: its
                    // confirm callback advances to the password step and its cancel callback puts
                    // focus back on the phone field.
                    if (TextUtils.isEmpty(binding.etNickPhoneInput.getText())) {
                        DialogUtils.getInstance().showDialog(RegisterActivity.this, "温馨提示", "尊敬的用户，如果不填写手机号码将无法自行找回密码，建议您补充手机号码", "填写号码", "跳过", new DialogUtils.OnDialogClickListener() {
                            @Override
                            public void onConfirmClick() {
                                setPassWordView();
                            }

                            @Override
                            public void onCancelClick() {
                                binding.etNickPhoneInput.requestFocus();
                            }
                        });
                        return;
                    }
                    setPassWordView();
                } else {
                    register();

                }
            }
        });

        binding.ivShowPs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag holds the toggle state: "hit" means masked, so this branch reveals the
                // text and sets "show"; any other tag, including none, masks the text and sets
                // "hit".
                if (TextUtils.equals((String) binding.ivShowPs.getTag(), "hit")) {
                    binding.etPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.ivShowPs.setTag("show");
                    binding.ivShowPs.setBackgroundResource(R.mipmap.icon_show_ps);
                } else {
                    binding.etPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.ivShowPs.setBackgroundResource(R.mipmap.icon_hit_ps);
                    binding.ivShowPs.setTag("hit");
                }
                // Places the cursor after the last character once the transformation is swapped; a
                // null Editable falls back to position 0.
                binding.etPasswordInput.setSelection(binding.etPasswordInput.getText() != null ? binding.etPasswordInput.getText().toString().length() : 0);
            }
        });

        // Same tag-driven toggle for the confirmation field, with its own icon and tag, so the two
        // fields switch independently.
        binding.ivSureShowPs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.equals((String) binding.ivSureShowPs.getTag(), "hit")) {
                    binding.etSurePasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.ivSureShowPs.setTag("show");
                    binding.ivSureShowPs.setBackgroundResource(R.mipmap.icon_show_ps);
                } else {
                    binding.etSurePasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.ivSureShowPs.setBackgroundResource(R.mipmap.icon_hit_ps);
                    binding.ivSureShowPs.setTag("hit");
                }
                binding.etSurePasswordInput.setSelection(binding.etSurePasswordInput.getText() != null ? binding.etSurePasswordInput.getText().toString().length() : 0);
            }
        });

    }


    /**
     * Checks run in order and stop at the first failure: empty password, empty confirmation, then
     * mismatch.
     */
    private void register() {
        if (TextUtils.isEmpty(binding.etPasswordInput.getText())) {
            ToastUtil.s("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(binding.etSurePasswordInput.getText())) {
            ToastUtil.s("请确认密码");
            return;
        }
        // TextUtils.equals compares the characters, so two separate Editables both holding "abc"
        // count as equal. On a mismatch only the confirmation is cleared, leaving the first
        // password to keep.
        if (!TextUtils.equals(binding.etSurePasswordInput.getText(), binding.etPasswordInput.getText())) {
            ToastUtil.s("两次密码输入不一致");
            binding.etSurePasswordInput.setText("");
            return;
        }
        // Dropping earlier observers stops repeated submits from stacking listeners, each of which
        // would toast and finish on success.
        loginModel.isRegistry.removeObservers(this);
        loginModel.isRegistry.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isOK) {
                // A false result leaves the screen open with the fields as typed.
                if (isOK) {
                    ToastUtil.s("注册成功");
                    finish();
                }
            }
        });
        // The phone falls back to an empty string when its Editable is null, so a skipped phone
        // still sends a value.
        loginModel.registry(binding.etCountInput.getText().toString(), binding.etPasswordInput.getText().toString(), binding.etNickNameInput.getText().toString(), binding.etNickPhoneInput.getText() != null ? binding.etNickPhoneInput.getText().toString() : "");
    }
}
