/*
 * Registration screen that takes a phone number, an SMS code and a password typed twice, asks the
 * server for a code, then submits the registration. Tapping the code card runs getCode, which
 * disables the card until the request fails or a 60-second countdown ends. Tapping the register
 * text checks the agreement box, and then register validates the fields and calls doRegister. A
 * success closes the screen. Both requests share one loading dialog, shown from subscription until
 * the result arrives, and each hands its Disposable to addDisposable.
 */
package com.selvizo.yibei.view.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.selvizo.yibei.R;
import com.selvizo.yibei.bean.APP_THEME;
import com.selvizo.yibei.bean.LoginBean;
import com.selvizo.yibei.databinding.RegisterActivityBinding;
import com.selvizo.yibei.http.HttpUtil;
import com.selvizo.yibei.http.RxUtils;
import com.selvizo.yibei.util.DebugUtil;
import com.selvizo.yibei.util.KeyBoardUtil;
import com.selvizo.yibei.util.LoginUtil;
import com.selvizo.yibei.util.TxtWatchListener;
import com.selvizo.yibei.view.dialog.LoadingDialog;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseActivity<RegisterActivityBinding> implements View.OnClickListener {

    /**
     * Created in init, so showLoading and closeLoading rely on init having run before any request
     * is sent.
     */
    private LoadingDialog loadingDialog;
    /**
     * Stays null until the first successful code request. Each later success replaces it with a
     * new countdown, and onDestroy cancels only the most recent one.
     */
    private CountDownTimer timer;

    @Override
    protected RegisterActivityBinding viewBinding() {
        return RegisterActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected APP_THEME getActivityTheme() {
        return APP_THEME.THEME_WHITE;
    }

    @Override
    public void init() {
        setTitleStr("注册");
        loadingDialog = new LoadingDialog(this, ViewGroup.LayoutParams.MATCH_PARENT, "加载中...");

    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        mViewBinding.llRoot.setOnClickListener(this);
        mViewBinding.cardCode.setOnClickListener(this);
        mViewBinding.tvRegister.setOnClickListener(this);
        // Only the button's selected look follows the checkbox. The click handler checks isChecked
        // itself, so an unchecked box still lets the click through to that check.
        mViewBinding.checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> mViewBinding.tvRegister.setSelected(isChecked));
        mViewBinding.tvProtocol.setOnClickListener(view -> {
            Intent intent = new Intent(RegisterActivity.this, PrivacyActivity.class);
            intent.putExtra("privateRule", false);
            startActivity(intent);
        });

        // The phone, password and repeat-password fields share one pattern. The clear icon shows
        // while the field has text, hides when focus leaves, and comes back on refocus if text
        // remains.
        mViewBinding.etNum.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String txt) {
                mViewBinding.ivDeletePwd1.setVisibility(!TextUtils.isEmpty(txt)
                        ? View.VISIBLE : View.INVISIBLE);
            }
        });
        // Without this listener, an icon set visible by the watcher would stay on screen after the
        // user moves to another field.
        mViewBinding.etNum.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                if (mViewBinding.ivDeletePwd1.getVisibility() != View.INVISIBLE) {
                    mViewBinding.ivDeletePwd1.setVisibility(View.INVISIBLE);
                }
            } else {
                if (!TextUtils.isEmpty(getTxt(mViewBinding.etNum)) && (mViewBinding.ivDeletePwd1.getVisibility() != View.VISIBLE)) {
                    mViewBinding.ivDeletePwd1.setVisibility(View.VISIBLE);
                }
            }
        });
        mViewBinding.ivDeletePwd1.setOnClickListener(view -> mViewBinding.etNum.setText(""));

        // Same clear-icon pattern for the password field.
        mViewBinding.etPwd.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String txt) {
                mViewBinding.ivDeletePwd2.setVisibility(!TextUtils.isEmpty(txt)
                        ? View.VISIBLE : View.INVISIBLE);
            }
        });
        mViewBinding.etPwd.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                if (mViewBinding.ivDeletePwd2.getVisibility() != View.INVISIBLE) {
                    mViewBinding.ivDeletePwd2.setVisibility(View.INVISIBLE);
                }
            } else {
                if (!TextUtils.isEmpty(getTxt(mViewBinding.etPwd)) && (mViewBinding.ivDeletePwd2.getVisibility() != View.VISIBLE)) {
                    mViewBinding.ivDeletePwd2.setVisibility(View.VISIBLE);
                }
            }
        });
        mViewBinding.ivDeletePwd2.setOnClickListener(view -> mViewBinding.etPwd.setText(""));

        // Same clear-icon pattern for the repeat-password field.
        mViewBinding.etPwdAgain.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String txt) {
                mViewBinding.ivDeletePwd3.setVisibility(!TextUtils.isEmpty(txt)
                        ? View.VISIBLE : View.INVISIBLE);
            }
        });
        mViewBinding.etPwdAgain.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                if (mViewBinding.ivDeletePwd3.getVisibility() != View.INVISIBLE) {
                    mViewBinding.ivDeletePwd3.setVisibility(View.INVISIBLE);
                }
            } else {
                if (!TextUtils.isEmpty(getTxt(mViewBinding.etPwdAgain)) && (mViewBinding.ivDeletePwd3.getVisibility() != View.VISIBLE)) {
                    mViewBinding.ivDeletePwd3.setVisibility(View.VISIBLE);
                }
            }
        });
        mViewBinding.ivDeletePwd3.setOnClickListener(view -> mViewBinding.etPwdAgain.setText(""));
    }

    /**
     * Returns the field's live Editable rather than a String, which TextUtils.isEmpty accepts as a
     * CharSequence.
     */
    private CharSequence getTxt(EditText et) {
        return et.getText();
    }

    /**
     * Only checks that the phone is non-empty, unlike register, which also requires 11 characters.
     * A 5-digit number is therefore still sent here.
     */
    private void getCode() {
        String phone = mViewBinding.etNum.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            DebugUtil.toast(this, "请输入手机号");
            return;
        }
        // Disabled before the request so repeated taps cannot send duplicate requests. It is
        // re-enabled on a failed reply, on an error, or when the countdown finishes.
        mViewBinding.cardCode.setEnabled(false);
        HttpUtil.getInstance()
                .getCode(phone, "1")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<LoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        showLoading();
                    }

                    @Override
                    public void onSuccess(LoginBean bean) {
                        closeLoading();
                        // On success the card stays disabled and startTimer takes over re-enabling
                        // it.
                        if (LoginUtil.isOk(bean)) {
                            startTimer();
                            DebugUtil.toast(RegisterActivity.this, "已发送！");
                        } else {
                            // A non-empty server message is shown in preference to the generic
                            // fallback toast.
                            if (!TextUtils.isEmpty(bean.msg)) {
                                DebugUtil.toast(RegisterActivity.this, bean.msg);
                            } else {
                                DebugUtil.toast(RegisterActivity.this, "请检查手机号后重试！");
                            }
                            mViewBinding.cardCode.setEnabled(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeLoading();
                        mViewBinding.cardCode.setEnabled(true);
                        DebugUtil.toast(RegisterActivity.this, "请检查手机号后重试！");
                    }
                });
    }

    private void closeLoading() {
        loadingDialog.dismiss();
    }

    private void showLoading() {
        loadingDialog.show();
    }

    private void startTimer() {
        // Runs 60 s with 1 s ticks. Integer division truncates, so 59,400 ms left shows 59, and
        // the label can start below 60.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mViewBinding.tvCode.setText("剩余" + (millisUntilFinished / 1000) + "秒");
            }

            @Override
            public void onFinish() {
                // Restores the card and its label so another code can be requested.
                mViewBinding.cardCode.setEnabled(true);
                mViewBinding.tvCode.setText("获取验证码");
            }
        };
        timer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (timer != null) {
                timer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Tapping the root layout dismisses the soft keyboard.
        if (v.getId() == R.id.ll_root) {
            KeyBoardUtil.dismissSoftKeyboard(this);
        } else if (v.getId() == R.id.card_code) {
            getCode();
        } else if (v.getId() == R.id.tv_register) {
            // The agreement check runs before any field validation, so empty fields are not
            // reported until the box is ticked.
            if (!mViewBinding.checkBox.isChecked()) {
                DebugUtil.toast(this, "请同意用户协议！");
                return;
            }
            register();
        }
    }

    private void register() {
        String phone = mViewBinding.etNum.getText().toString();
        String code = mViewBinding.etCode.getText().toString();
        String pwd = mViewBinding.etPwd.getText().toString();
        String pwd2 = mViewBinding.etPwdAgain.getText().toString();
        // Checks length only: exactly 11 characters are required, and the characters are not
        // checked for digits. For example, 10 digits are rejected here.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            DebugUtil.toast(this, "请输入正确的手机号！");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            DebugUtil.toast(this, "请输入验证码！");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            DebugUtil.toast(this, "请输入密码！");
            return;
        }
        // The empty repeat-password field gets the same message as the first password field.
        if (TextUtils.isEmpty(pwd2)) {
            DebugUtil.toast(this, "请输入密码！");
            return;
        }
        // Exact, case-sensitive comparison with no trimming, so a trailing space makes the
        // passwords differ.
        if (!pwd.equals(pwd2)) {
            DebugUtil.toast(this, "密码不一致！！");
            return;
        }

        // Only the first password is sent, since it has already been checked equal to the second.
        HttpUtil.getInstance()
                .doRegister(phone, code, pwd)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<LoginBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        showLoading();
                    }

                    @Override
                    public void onSuccess(LoginBean bean) {
                        closeLoading();
                        // On success the screen finishes. On failure the fields are kept for a
                        // retry, and unlike getCode the server message is not shown.
                        if (LoginUtil.isOk(bean)) {
                            DebugUtil.toast(RegisterActivity.this, "注册成功，请重新登录!");
                            RegisterActivity.this.finish();
                        } else {
                            DebugUtil.toast(RegisterActivity.this, "请重试!");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeLoading();
                        DebugUtil.toast(RegisterActivity.this, "请重试!");
                    }
                });

    }


}
