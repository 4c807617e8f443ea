/*
 * View contract for loading a user. GetUserPresenter delivers either a parsed UserDetailResponse
 * or a failure message, inside onBegin and onFinish.
 */
package com.yy.editinformation.mvp.getUser;

import com.common.base.mvp.BaseView;

import com.dasc.base_self_innovate.model.vo.UserDetailResponse;

public interface GetUserView extends BaseView {
    void getUserSuccess(UserDetailResponse userModel);

    void getUserFailed(String message);

    @Override
    void onBegin();

    @Override
    void onFinish();

    @Override
    void onMessageShow(String message);
}
