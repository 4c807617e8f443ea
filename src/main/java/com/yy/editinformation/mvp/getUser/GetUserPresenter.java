/*
 * Fetches details of targetId on behalf of uid and parses the response data into
 * UserDetailResponse for GetUserView. The network callback's begin and end stages drive the view's
 * onBegin and onFinish.
 */
package com.yy.editinformation.mvp.getUser;

import com.base.core.util.JsonUtil;
import com.base.core.util.LogUtil;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dasc.base_self_innovate.model.vo.UserDetailResponse;
import com.yy.editinformation.network.NetWorkRequest;

public class GetUserPresenter {


    public GetUserView getUserView;

    public GetUserPresenter(GetUserView getUserView) {
        this.getUserView = getUserView;
    }

    public void getUser(long targetId, long uid) {
        NetWorkRequest.getUserInfo(targetId, uid, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                getUserView.onBegin();

            }

            @Override
            public void onEnd() {
                getUserView.onFinish();
            }

            @Override
            public void onSuccess(NetWordResult result) {
                // A delivered result counts as success only with code 0 or 1000. For example, code
                // 1000 is parsed and passed on, while any other code goes to getUserFailed with
                // the server message.
                if (result.getCode() == 0 || result.getCode() == 1000) {
                    LogUtil.debug("getUser  success:" + JsonUtil.toJson(result));
                    // The data payload is turned into a UserDetailResponse by JsonUtil before it
                    // reaches the view.
                    UserDetailResponse userDetail = JsonUtil.fromJson(result.getData(), UserDetailResponse.class);
                    getUserView.getUserSuccess(userDetail);
                } else {
                    LogUtil.debug("getUser  fail:" + JsonUtil.toJson(result));
                    getUserView.getUserFailed(result.getMessage());
                }
            }

            @Override
            public void onFail(NetWordResult result, String msg) {
                LogUtil.debug("getUser  fail:" + JsonUtil.toJson(result));
                // A request failure passes the callback's msg argument, while the failing-code
                // branch above passes result.getMessage().
                getUserView.getUserFailed(msg);
            }
        }));

    }

    /**
     * Only toggles the view's loading state. getUser is what sends the request.
     */
    public void start() {
        getUserView.onBegin();
    }

    public void stop() {
        getUserView.onFinish();
    }

}
