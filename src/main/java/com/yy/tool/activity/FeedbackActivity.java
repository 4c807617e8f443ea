/*
 * Sends user feedback. The bound presenter sends back taps to finish and submit taps to submit().
 * That method requires non-empty trimmed content, sends the content and the optional contact
 * through NetWorkRequest.feedback, and shows loading for the length of the request. Success closes
 * the screen; failure shows the error and keeps the input.
 */
package com.yy.tool.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.rewind.video.R;
import com.yy.chat.network.NetWorkRequest;
import com.yy.tool.databinding.ActivityFeedbackBinding;

/**
 * 意见反馈
 */
@Route(path = "/app/feed_back")
public class FeedbackActivity extends BaseActivity {

    public ActivityFeedbackBinding binding;

    /**
     * Set on the binding as the click target for the back and submit views, chosen by view id.
     */
    public class FeedbackPresenter {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.tv_submit:
                    submit();
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        binding.setFeedback(new FeedbackPresenter());
    }

    private void submit() {
        String content = binding.edtContent.getText().toString().trim();
        // Contact is not checked and may be sent as an empty string.
        String contact = binding.edtContact.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入反馈内容");
            return;
        }
        NetWorkRequest.feedback(content, contact, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                showLoading();
            }

            @Override
            public void onEnd() {
                // Hides the loading indicator that onBegin showed.
                hideLoading();
            }

            @Override
            public void onSuccess(NetWordResult result) {
                showToast("反馈成功");
                finish();
            }

            @Override
            public void onFail(NetWordResult result, String msg) {
                // Shows the message and leaves the screen open, so the user can retry without
                // retyping.
                showToast(msg);
            }
        }));
    }
}
