package com.base.core.mvp.cancel;

import com.common.base.mvp.BaseView;

/**
 * Told when the account has been cancelled on the server.
 */
public interface CancelView extends BaseView {
    void onLogout();
}
