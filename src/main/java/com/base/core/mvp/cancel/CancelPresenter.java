/*
 * Asks the server to cancel the signed-in account and maps the request's four callbacks onto
 * CancelView. Begin and end drive onBegin and onFinish, success calls onLogout, and failure passes
 * the message to onMessageShow.
 */
package com.base.core.mvp.cancel;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.yy.chat.network.NetWorkRequest;

/**
 * Cancels the signed-in account; success logs out, failure only shows the message.
 */
public class CancelPresenter {
    private final CancelView cancelView;

    public CancelPresenter(CancelView cancelView) {
        this.cancelView = cancelView;
    }

    public void cancelAccount() {
        NetWorkRequest.cancelAccount(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                cancelView.onBegin();
            }

            @Override
            public void onEnd() {
                // On a transport error NetWorkCallBack calls onFail before onEnd, so the message
                // shows before onFinish.
                cancelView.onFinish();
            }

            @Override
            public void onSuccess(NetWordResult result) {
                cancelView.onLogout();
            }

            @Override
            public void onFail(NetWordResult result, String msg) {
                cancelView.onMessageShow(msg);
            }
        }));
    }
}
