/*
 * Offers two ways to update a profile, and both report through updateSuccess and updateFailed.
 * UpdateUser sends typed fields, logs the result and drives the view's loading callbacks. update
 * sends a free-form map and leaves the loading callbacks untouched.
 */
package com.yy.editinformation.mvp.updateUser;

import com.base.core.util.JsonUtil;
import com.base.core.util.LogUtil;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.yy.editinformation.network.NetWorkRequest;

import java.util.Map;

public class UpdateUserPresenter {
    private UpdateUserView updateUserView;

    public UpdateUserPresenter(UpdateUserView updateUserView) {
        this.updateUserView = updateUserView;
    }

    /**
     * The ten fields are passed by position to NetWorkRequest.updateUser, so their order here must
     * match that method's parameters.
     */
    public void UpdateUser(Long userId, String nickName, String face, Byte sex, Long birthday,
                           int province, int city, String occupation, int height, int weight){
        NetWorkRequest.updateUser(userId, nickName, face, sex, birthday, province,
                city, occupation, height, weight, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                updateUserView.onBegin();
            }

            @Override
            public void onEnd() {
                updateUserView.onFinish();
            }

            @Override
            public void onSuccess(NetWordResult result) {
                LogUtil.debug("updateUser  success:" + JsonUtil.toJson(result));
                updateUserView.updateSuccess(result);
            }

            @Override
            public void onFail(NetWordResult result, String msg) {
                LogUtil.debug("updateUser  fail:" + JsonUtil.toJson(result));
                // Failure uses result.getMessage(), whereas update passes the callback's msg
                // argument.
                updateUserView.updateFailed(result.getMessage());
            }
        }));
    }

    /**
     * start and stop let a caller show loading by hand, for example around update, which does not
     * call onBegin or onFinish itself.
     */
    public void start() {
        updateUserView.onBegin();
    }

    public void stop() {
        updateUserView.onFinish();
    }

    /**
     * Sends whatever keys requestMap holds. The empty onBegin and onEnd mean the view gets no
     * loading calls, and nothing is logged.
     */
    public void update(Map<String, String> requestMap) {
        NetWorkRequest.updateUser(requestMap, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onSuccess(NetWordResult result) {
                updateUserView.updateSuccess(result);
            }

            @Override
            public void onFail(NetWordResult result, String msg) {
                updateUserView.updateFailed(msg);
            }
        }));
    }
}
