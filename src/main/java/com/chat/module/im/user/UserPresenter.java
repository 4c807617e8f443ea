/*
 * Fetches one user's details from the server on behalf of the signed-in user and reports to a
 * ViewCallback. On success it parses the data, then calls the freeze check, then the success
 * callback, then onDataLoaded. On failure only the message is passed on.
 */
package com.chat.module.im.user;

import com.base.core.util.JsonUtil;
import com.base.core.util.UserStore;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dasc.base_self_innovate.model.vo.UserDetailResponse;
import com.yy.chat.network.NetWorkRequest;

/**
 * Loads a user from the server for the message screen: freeze check, then the user.
 */
public class UserPresenter {
    private final ViewCallback view;

    public UserPresenter(ViewCallback view) {
        this.view = view;
    }

    public void start() {
        // Loads the signed-in user's own details, so the same id is both the sender and the
        // target.
        getUserInfo(UserStore.getLoginResponse().getUserVo().getUserId());
    }

    public void getUserInfo(long toUserId) {
        // Needs a saved session with a user part; the empty fallback response has a null
        // getUserVo().
        long myId = UserStore.getLoginResponse().getUserVo().getUserId();
        NetWorkRequest.getUserInfo(myId, toUserId, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                view.onBegin();
            }

            @Override
            public void onEnd() {
                view.onFinish();
            }

            @Override
            public void onSuccess(NetWordResult result) {
                // Null or empty data parses to null, and that null reaches both view calls that
                // take the response.
                UserDetailResponse response = JsonUtil.fromJson(result.getData(), UserDetailResponse.class);
                view.onUserFreezeCheck(response);
                view.getUserSuccess(response);
                view.onDataLoaded();
            }

            @Override
            public void onFail(NetWordResult result, String msg) {
                view.getUserFailed(msg);
            }
        }));
    }
}
