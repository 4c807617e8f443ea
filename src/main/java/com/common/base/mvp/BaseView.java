package com.common.base.mvp;

/**
 * What every presenter tells its view: a request began, finished, or has a message to show.
 */
public interface BaseView {
    void onBegin();

    void onFinish();

    void onMessageShow(String message);
}
