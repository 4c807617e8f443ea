/*
 * View contract for adding photos. AddPhotoPresenter calls onBegin and onFinish around the
 * request, and between them either addPhotoSuccess with the raw result or addPhotoFailed with a
 * message.
 */
package com.yy.editinformation.mvp.addPhoto;

import com.common.base.mvp.BaseView;

import com.dasc.base_self_innovate.base_network.NetWordResult;

public interface AddPhotoView extends BaseView {

    void addPhotoFailed(String msg);

    void addPhotoSuccess(NetWordResult addPhotoRequest);

    @Override
    void onBegin();

    @Override
    void onFinish();

    @Override
    void onMessageShow(String message);
}
