/*
 * Checks that phone and password are non-empty, then sends them through HttpUtil with the request
 * made on an io thread and the answer handled on the main thread. A loading dialog covers the wait
 * from subscription to result; a refused login toasts the server's message and a failed request
 * asks the user to retry. The subscription is handed to BaseActivity so closing the screen
 * disposes it.
 */
package com.selvizo.yibei.view.activity;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import com.selvizo.yibei.R;
import com.selvizo.yibei.bean.LoginBean;
import com.selvizo.yibei.http.HttpUtil;
import com.selvizo.yibei.http.RxUtils;
import com.selvizo.yibei.util.DebugUtil;
import com.selvizo.yibei.util.IntentUtil;
import com.selvizo.yibei.util.LoginUtil;
import com.selvizo.yibei.util.MainEvent;
import com.selvizo.yibei.view.dialog.LoadingDialog;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Phone and password against the account server. Success keeps the number, posts MainEvent 0 and
 * closes the screen.
 */
public class LoginActivity extends BaseActivity<ViewBinding> {

    private LoadingDialog loadingDialog;
    private EditText etNum;
    private EditText etPwd;

    @Override
    protected ViewBinding viewBinding() {
        return inflateLayout(R.layout.activity_login);
    }

    @Override
    public void init() {
        setTitleStr("登录");
        // Created once here so the same dialog is shown and dismissed on each attempt.
        loadingDialog = new LoadingDialog(this, ViewGroup.LayoutParams.MATCH_PARENT, "加载中...");
    }

    @Override
    public void initView() {
        etNum = findViewById(R.id.et_num);
        etPwd = findViewById(R.id.et_pwd);
        findViewById(R.id.tv_login).setOnClickListener(view -> login());
        findViewById(R.id.tv_register).setOnClickListener(view ->
                IntentUtil.startActivity(this, RegisterActivity.class));
    }

    @Override
    public void initData() {
    }

    private void login() {
        // Read at click time, so the values sent are what the fields held when the button was
        // pressed; phone is also the value saved on success.
        String phone = etNum.getText().toString();
        String pwd = etPwd.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            DebugUtil.toast(this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            DebugUtil.toast(this, "请输入密码！");
            return;
        }
        HttpUtil.getInstance()
                .doLogin(phone, pwd)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<LoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposal when the screen is destroyed stops the callbacks below from
                        // reaching a finished activity's dialog.
                        addDisposable(d);
                        loadingDialog.show();
                    }

                    @Override
                    public void onSuccess(LoginBean bean) {
                        loadingDialog.dismiss();
                        if (LoginUtil.isOk(bean)) {
                            // The number is saved before the event is posted, so listeners reading
                            // LoginUtil see the new login.
                            LoginUtil.saveUserNum(phone);
                            EventBus.getDefault().post(new MainEvent(0));
                            finish();
                        } else {
                            DebugUtil.toast(LoginActivity.this, bean.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast(LoginActivity.this, "请重试!");
                    }
                });
    }
}
