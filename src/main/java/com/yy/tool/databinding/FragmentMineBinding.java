/*
 * Declares typed references to the "mine" page's views and the MineClickHandler variable. The
 * concrete subclass resolves thirteen views from the layout, passes them to the constructor in the
 * order below, and implements setClickHandler to store the handler into mineHandler and request a
 * rebind. Only the subclass's binding pass attaches listeners; this class just holds the
 * references.
 */
package com.yy.tool.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.tool.fragment.MineFragment;

/**
 * Base binding for the "mine" page: the user and VIP views plus the rows wired to the click
 * handler variable.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {

    @NonNull
    public final TextView callUs;

    @NonNull
    public final LinearLayout editInfoLl;

    @NonNull
    public final TextView exitTv;

    /**
     * For ivAvatar, tvNick, tvVersion, tvVipStatus and vipEntrance, the binding neither sets
     * content nor attaches a click listener.
     */
    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView llFeedback;

    @NonNull
    public final TextView llPrivance;

    @NonNull
    public final TextView llUser;

    @NonNull
    public final TextView logoutTv;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView tvVipStatus;

    @NonNull
    public final LinearLayout vipCenter;

    @NonNull
    public final LinearLayout vipEntrance;

    /**
     * Shared by all eight clickable rows; the handler distinguishes them by the view passed to its
     * onClick.
     */
    @Bindable
    public MineFragment.MineClickHandler mineHandler;

    public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView callUs, LinearLayout editInfoLl, TextView exitTv, ImageView ivAvatar
        , TextView llFeedback, TextView llPrivance, TextView llUser, TextView logoutTv
        , TextView tvNick, TextView tvVersion, TextView tvVipStatus, LinearLayout vipCenter
        , LinearLayout vipEntrance
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callUs = callUs;
        this.editInfoLl = editInfoLl;
        this.exitTv = exitTv;
        this.ivAvatar = ivAvatar;
        this.llFeedback = llFeedback;
        this.llPrivance = llPrivance;
        this.llUser = llUser;
        this.logoutTv = logoutTv;
        this.tvNick = tvNick;
        this.tvVersion = tvVersion;
        this.tvVipStatus = tvVipStatus;
        this.vipCenter = vipCenter;
        this.vipEntrance = vipEntrance;
    }

    /**
     * The setter name differs from the variable name mineHandler; both refer to the same field.
     */
    public abstract void setClickHandler(@Nullable MineFragment.MineClickHandler mineHandler);
}
