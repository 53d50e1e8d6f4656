/*
 * Feedback screen: submit reads the text field, refuses empty input with a toast, and otherwise
 * saves a LeanCloud object of class Feedback with the text under "content". The screen closes only
 * after the save reports success; on failure it stays open with the text kept, so the user can
 * submit again.
 */
package com.selvizo.yibei.view.policy;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import cn.leancloud.AVObject;

import com.selvizo.yibei.R;
import com.selvizo.yibei.util.DebugUtil;
import com.selvizo.yibei.view.activity.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Feedback, saved as a LeanCloud "Feedback" object.
 */
public class FankuiActivity extends BaseActivity<ViewBinding> {

    private EditText etContent;

    @Override
    protected ViewBinding viewBinding() {
        return inflateLayout(R.layout.activity_fankui);
    }

    @Override
    public void init() {
        setTitleStr("意见反馈");
    }

    @Override
    public void initView() {
        // submit reads this field, so it is bound here, in the same step that registers the submit
        // button.
        etContent = findViewById(R.id.et_content);
        findViewById(R.id.tv_submit).setOnClickListener(view -> submit());
    }

    @Override
    public void initData() {
    }

    private void submit() {
        String content = etContent.getText().toString();
        // Catches null and empty text only; text of spaces alone passes and is sent.
        if (TextUtils.isEmpty(content)) {
            DebugUtil.toast(this, "请输入反馈内容");
            return;
        }
        // Each submit creates a new object, so submitting again after a failure saves one more
        // Feedback rather than updating an earlier one.
        AVObject feedback = new AVObject("Feedback");
        feedback.put("content", content);
        feedback.saveInBackground().subscribe(new Observer<AVObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(AVObject avObject) {
                DebugUtil.toast(FankuiActivity.this, "提交成功，感谢您的反馈！");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                DebugUtil.toast(FankuiActivity.this, "提交失败，请重试");
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
