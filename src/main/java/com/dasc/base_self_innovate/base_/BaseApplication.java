/*
 * Application entry that records its instance for static access and then registers route groups
 * with ARouter. The "arouter" group goes directly through LogisticsCenter before init, and the
 * seven others go through ARouter after init.
 */
package com.dasc.base_self_innovate.base_;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$app;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$chat;
import com.alibaba.android.arouter.routes.ARouter$$Group$$editinformation;
import com.alibaba.android.arouter.routes.ARouter$$Group$$login_register;
import com.alibaba.android.arouter.routes.ARouter$$Group$$module_login_register;
import com.alibaba.android.arouter.routes.ARouter$$Group$$vip;
import com.alibaba.android.arouter.routes.ARouter$$Group$$yy_edit_video;

/**
 * The application: keeps its instance and registers every route group with ARouter.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other setup, so getInstance() works for code run from here on; it is null
        // before onCreate.
        instance = this;
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
        } catch (ReflectiveOperationException e) {
            // A reflection failure while registering is rethrown unchecked, which stops the app
            // from starting.
            throw new IllegalStateException(e);
        }
        ARouter.init(this);
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$app());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$editinformation());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$module_login_register());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$yy_edit_video());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$vip());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$login_register());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$chat());
    }
}
