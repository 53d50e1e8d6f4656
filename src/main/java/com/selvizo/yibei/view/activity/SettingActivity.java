/*
 * Settings screen with two exits: logging out locally, or asking the account server to delete the
 * account and logging out only once it reports success. Both paths end in leave, which clears the
 * login, tells other screens through EventBus which kind of exit happened, and closes the screen.
 */
package com.selvizo.yibei.view.activity;

import androidx.viewbinding.ViewBinding;

import com.selvizo.yibei.R;
import com.selvizo.yibei.bean.LoginBean;
import com.selvizo.yibei.http.HttpUtil;
import com.selvizo.yibei.http.RxUtils;
import com.selvizo.yibei.util.DebugUtil;
import com.selvizo.yibei.util.LoginUtil;
import com.selvizo.yibei.util.MainEvent;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Log out (MainEvent 1), or delete the account on the account server (MainEvent 2).
 */
public class SettingActivity extends BaseActivity<ViewBinding> {

    @Override
    protected ViewBinding viewBinding() {
        return inflateLayout(R.layout.activity_setting);
    }

    @Override
    public void init() {
        setTitleStr("设置");
    }

    @Override
    public void initView() {
        findViewById(R.id.tv_logout).setOnClickListener(view -> leave(1));
        findViewById(R.id.tv_delete).setOnClickListener(view -> deleteAccount());
    }

    @Override
    public void initData() {
    }

    /**
     * The login is cleared before the event is posted, so subscribers that react to it already see
     * the logged-out state.
     */
    private void leave(int eventType) {
        LoginUtil.logout();
        EventBus.getDefault().post(new MainEvent(eventType));
        finish();
    }

    private void deleteAccount() {
        // The account is picked by the stored user number, and the subscription's disposable is
        // handed to addDisposable on the base activity.
        HttpUtil.getInstance()
                .deleteAccount(LoginUtil.getUserNum())
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<LoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(LoginBean bean) {
                        if (LoginUtil.isOk(bean)) {
                            DebugUtil.toast(SettingActivity.this, "账户已注销");
                            leave(2);
                        } else {
                            // On a refusal the server's message is shown, and the screen stays
                            // open, still logged in.
                            DebugUtil.toast(SettingActivity.this, bean.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request leaves the login and the screen as they were, so the
                        // user can try again.
                        DebugUtil.toast(SettingActivity.this, "请重试!");
                    }
                });
    }
}
