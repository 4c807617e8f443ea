/*
 * Uploads a user's photo list through NetWorkRequest.AddPhoto and relays each callback stage to
 * AddPhotoView. onBegin and onEnd become onBegin and onFinish. Success passes the whole result,
 * and failure passes the result's message.
 */
package com.yy.editinformation.mvp.addPhoto;

import com.base.core.util.JsonUtil;
import com.base.core.util.LogUtil;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.yy.editinformation.network.NetWorkRequest;

public class AddPhotoPresenter {
    private AddPhotoView addPhotoView;

    public AddPhotoPresenter(AddPhotoView addPhotoView) {
        this.addPhotoView = addPhotoView;
    }

    /**
     * photoList is sent as one string. Any result delivered to onSuccess is reported as success,
     * with no check of its code.
     */
    public void AddPhoto(Long userId, String photoList){
        NetWorkRequest.AddPhoto(userId, photoList, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                addPhotoView.onBegin();
            }

            @Override
            public void onEnd() {
                addPhotoView.onFinish();
            }

            @Override
            public void onSuccess(NetWordResult result) {
                LogUtil.debug("addPhoto  success:" + JsonUtil.toJson(result));
                addPhotoView.addPhotoSuccess(result);
            }

            @Override
            public void onFail(NetWordResult result, String msg) {
                LogUtil.debug("addPhoto  onfail:" + JsonUtil.toJson(result));
                // Uses the message stored in the result, not the msg argument.
                addPhotoView.addPhotoFailed(result.getMessage());
            }
        }));
    }

    /**
     * start and stop only drive the view's loading callbacks and send no request.
     */
    public void start() {
        addPhotoView.onBegin();
    }

    public void stop() {
        addPhotoView.onFinish();
    }
}
