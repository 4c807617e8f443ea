package com.dasc.base_self_innovate.base_network;

import rx.Subscriber;

/**
 * Turns a request's subscription into the four callbacks: a code of 0 or 1000 is a success, any
 * other code and a failed transport are failures (the latter with code -1 and the error text).
 */
public class NetWorkCallBack {
    private final BaseCallBack callBack;

    public NetWorkCallBack(BaseCallBack callBack) {
        this.callBack = callBack;
    }

    public Subscriber<NetWordResult> getNetWorkSubscriber() {
        return new Subscriber<NetWordResult>() {
            @Override
            public void onStart() {
                callBack.onBegin();
            }

            @Override
            public void onCompleted() {
                callBack.onEnd();
            }

            @Override
            public void onError(Throwable e) {
                NetWordResult result = new NetWordResult();
                result.setCode(-1);
                result.setMessage(String.valueOf(e.getMessage()));
                callBack.onFail(result, result.getMessage());
                callBack.onEnd();
            }

            @Override
            public void onNext(NetWordResult result) {
                if (result.getCode() == 0 || result.getCode() == 1000) {
                    callBack.onSuccess(result);
                } else {
                    callBack.onFail(result, result.getMessage());
                }
            }
        };
    }

    public interface BaseCallBack {
        void onBegin();

        void onEnd();

        void onSuccess(NetWordResult result);

        void onFail(NetWordResult result, String msg);
    }
}
