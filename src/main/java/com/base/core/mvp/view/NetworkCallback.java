package com.base.core.mvp.view;

import com.dasc.base_self_innovate.base_network.NetWordResult;

/**
 * Outcomes of a request as a view sees them.
 */
public interface NetworkCallback {
    void onResult(NetWordResult result);

    void onError(String msg);

    void onWarning(String msg);

    void onEmpty();
}
