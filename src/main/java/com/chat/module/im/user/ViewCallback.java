package com.chat.module.im.user;

import com.common.base.mvp.BaseView;
import com.dasc.base_self_innovate.model.vo.UserDetailResponse;

/**
 * What UserPresenter tells its view about the loaded user.
 */
public interface ViewCallback extends BaseView {
    void onUserFreezeCheck(UserDetailResponse response);

    void getUserFailed(String msg);

    void getUserSuccess(UserDetailResponse response);

    void onDataLoaded();
}
