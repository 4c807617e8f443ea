/*
 * Lets the user change their nickname. The field starts with the nick from the stored login
 * response. Save trims the text, rejects it when empty, and sends it as "userName" through
 * UpdateUserPresenter, which reports back through the UpdateUserView callbacks. On success the
 * same nick is written into the stored login response and the screen closes. A failure only shows
 * the message.
 */
package com.yy.tool.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.util.UserStore;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.LoginResponse;
import com.rewind.video.R;
import com.yy.editinformation.mvp.updateUser.UpdateUserPresenter;
import com.yy.editinformation.mvp.updateUser.UpdateUserView;
import com.yy.tool.databinding.GgEditUserInfoBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * 编辑资料：昵称
 */
@Route(path = "/app/userinfo")
public class EditUserInfoActivity extends BaseActivity implements UpdateUserView {

    public GgEditUserInfoBinding binding;
    /**
     * Kept as a field so updateSuccess stores exactly the value that was sent, even if the text
     * box changed in between.
     */
    private String nick;

    /**
     * Set on the binding as the click handler; it dispatches by view id, and any other id does
     * nothing.
     */
    public class EditHandler {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.tv_save:
                    save();
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        binding = DataBindingUtil.setContentView(this, R.layout.gg_edit_user_info);
        binding.setEditHandler(new EditHandler());
        // Reads the cached login; the user's current nick fills the box.
        binding.etNickname.setText(UserStore.getLoginResponse().getUserVo().getNick());
    }

    private void save() {
        nick = binding.etNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nick)) {
            showToast("请输入昵称");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userName", nick);
        // A new presenter per save; the result arrives later through updateSuccess or
        // updateFailed.
        new UpdateUserPresenter(this).update(map);
    }

    @Override
    public void updateSuccess(NetWordResult netWordResult) {
        LoginResponse loginResponse = UserStore.getLoginResponse();
        // Updates the cached user object and saves it, so other screens reading UserStore see the
        // new nick.
        loginResponse.getUserVo().setNick(nick);
        UserStore.saveLoginResponse(loginResponse);
        showToast("修改成功");
        finish();
    }

    @Override
    public void updateFailed(String message) {
        showToast(message);
    }

    @Override
    public void onBegin() {
        // onBegin and onFinish wrap the request, showing and hiding the loading indicator.
        showLoading();
    }

    @Override
    public void onFinish() {
        hideLoading();
    }

    @Override
    public void onMessageShow(String message) {
        showToast(message);
    }
}
