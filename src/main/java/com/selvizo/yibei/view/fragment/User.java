/*
 * Builds the account tab: it shows the stored user number or a login/register prompt, and sends
 * each row to an activity. Rows that need an account send signed-out users to the login screen
 * instead. init registers the fragment with the default EventBus and onDestroy unregisters it.
 * Between the two, MainEvent posts of type 0, 1 or 2 refresh the shown name on the main thread.
 */
package com.selvizo.yibei.view.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.selvizo.yibei.databinding.UserBinding;
import com.selvizo.yibei.util.IntentUtil;
import com.selvizo.yibei.util.LoginUtil;
import com.selvizo.yibei.util.MainEvent;
import com.selvizo.yibei.view.activity.AboutUsActivity;
import com.selvizo.yibei.view.activity.LoginActivity;
import com.selvizo.yibei.view.activity.PrivacyActivity;
import com.selvizo.yibei.view.activity.SettingActivity;
import com.selvizo.yibei.view.policy.FankuiActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class User extends BaseFragment<UserBinding> {
    @Override
    public UserBinding viewBinding() {
        return UserBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        mViewBinding.titleWhite.flBack.setVisibility(View.GONE);
        mViewBinding.titleWhite.tvTitle.setText("我的");
        showInfo();
        // Only signed-out users are taken to login; while signed in, a tap here does nothing.
        mViewBinding.llTop.setOnClickListener(view -> {
            if (!LoginUtil.isLogin()) {
                IntentUtil.startActivity(getActivity(), LoginActivity.class);
            }
        });
        mViewBinding.tvSetting.setOnClickListener(view -> {
            if (LoginUtil.isLogin()) {
                IntentUtil.startActivity(getActivity(), SettingActivity.class);
            } else {
                IntentUtil.startActivity(getActivity(), LoginActivity.class);
            }
        });
        mViewBinding.tvAbout.setOnClickListener(view -> {
            IntentUtil.startActivity(getActivity(), AboutUsActivity.class);
        });
        mViewBinding.tvHz.setOnClickListener(view -> {
            if (LoginUtil.isLogin()) {
                // Signed in, this only shows a success toast; nothing else is done here.
                Toast.makeText(getContext(), "申请成功", Toast.LENGTH_SHORT).show();
            } else {
                IntentUtil.startActivity(getActivity(), LoginActivity.class);
            }
        });
        mViewBinding.tvFeedback.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), FankuiActivity.class);
            startActivity(intent);
        });
        mViewBinding.tvAgreement.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), PrivacyActivity.class);
            // PrivacyActivity serves both rows: false here for the agreement row, true below for
            // the privacy row.
            intent.putExtra("privateRule", false);
            startActivity(intent);
        });
        mViewBinding.tvPrivacy.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), PrivacyActivity.class);
            intent.putExtra("privateRule", true);
            startActivity(intent);
        });
    }

    private void showInfo() {
        String userNum = LoginUtil.getUserNum();
        // TextUtils.isEmpty is true for null as well as an empty string, so a missing number shows
        // the login/register prompt.
        mViewBinding.tvName.setText(TextUtils.isEmpty(userNum) ? "登录/注册" : userNum);
    }

    /**
     * MAIN thread mode is needed because showInfo writes to a view; event types other than 0, 1
     * and 2 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBusEvent(MainEvent event) {
        if (event.type == 0 || 1 == event.type || 2 == event.type)
            showInfo();
    }

    @Override
    public void initData() {

    }

    @Override
    public void init() {
        // Paired with the unregister in onDestroy; EventBus throws if the same object registers
        // twice, so init must run once per instance.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
