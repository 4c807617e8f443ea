/*
 * View contract for profile updates. UpdateUserPresenter calls updateSuccess with the raw result
 * or updateFailed with a message. Only UpdateUser also calls onBegin and onFinish.
 */
package com.yy.editinformation.mvp.updateUser;

import com.common.base.mvp.BaseView;

import com.dasc.base_self_innovate.base_network.NetWordResult;

public interface UpdateUserView extends BaseView {
    @Override
    void onBegin();

    @Override
    void onFinish();

    @Override
    void onMessageShow(String message);

    void updateSuccess(NetWordResult netWordResult);

    void updateFailed(String message);
}
