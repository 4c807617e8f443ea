/*
 * Declares the home screen's binding, which holds only the bottom navigation bar that HomeActivity
 * builds with its tabs and fragments.
 */
package com.yy.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.next.easynavigation.view.EasyNavigationBar;

/**
 * Base binding for the home screen: only the bottom navigation bar.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {

    @NonNull
    public final EasyNavigationBar easyNavigationBar;

    /**
     * The concrete binding passes in the bar found in the inflated layout.
     */
    public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EasyNavigationBar easyNavigationBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.easyNavigationBar = easyNavigationBar;
    }
}
