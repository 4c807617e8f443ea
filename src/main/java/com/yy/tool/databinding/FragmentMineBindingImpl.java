/*
 * Hooks one MineClickHandler to the page's clickable rows. Views are located in two ways: eight
 * rows carry binding tags, and five display views are found by resource id through sViewsWithIds.
 * setClickHandler and invalidateAll mark dirty bits. executeBindings clears them under the lock
 * and, if any were set, assigns the same adapter, or null, to all eight rows.
 */
package com.yy.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rewind.video.R;
import com.yy.tool.fragment.MineFragment;

/**
 * Binding for the "mine" page; wires the eight clickable rows to the click handler.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * The page root is a ScrollView, held at slot 0 of the bindings array.
     */
    @NonNull
    public final ScrollView rootLayout;

    public MineClickListener clickListener;

    /**
     * 0x1 marks a handler change and 0x2 a full refresh; -1 keeps work pending until the
     * constructor's invalidateAll sets 0x2.
     */
    public long dirtyFlags = -1;

    static {
        sIncludes = null;

        // Maps layout ids to bindings-array slots 9 to 13, which follow the tagged slots 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vipEntrance, 9);
        sViewsWithIds.put(R.id.tv_vip_status, 10);
        sViewsWithIds.put(R.id.tv_version, 11);
        sViewsWithIds.put(R.id.iv_avatar, 12);
        sViewsWithIds.put(R.id.tv_nick, 13);
    }

    @Override
    public void setClickHandler(@Nullable MineFragment.MineClickHandler mineHandler) {
        this.mineHandler = mineHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Fourteen slots in total: the root, eight tagged rows and five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14 //numBindings
            , sIncludes, sViewsWithIds));
    }

    public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order; for example callUs
        // comes from slot 7, editInfoLl from 6 and vipCenter from 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            );

        // Only the eight tagged views get their tags cleared; the id-mapped views in slots 9 to 13
        // are left as they are.
        this.callUs.setTag(null);
        this.editInfoLl.setTag(null);
        this.exitTv.setTag(null);
        this.llFeedback.setTag(null);
        this.llPrivance.setTag(null);
        this.llUser.setTag(null);
        this.logoutTv.setTag(null);
        this.vipCenter.setTag(null);
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 matches the property id notified by setClickHandler; other ids return false.
        if (7 == variableId) {
            setClickHandler((MineFragment.MineClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so nothing here forces a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MineFragment.MineClickHandler mineHandler = this.mineHandler;
        MineClickListener mineHandlerOnClickListener = null;

        // Binding is skipped for a null handler, so the rows receive a null listener; a non-null
        // handler reuses clickListener if it already exists.
        if ((dirtyFlags & 0x3L) != 0) {

                if (mineHandler != null) {
                    if (clickListener == null) {
                        clickListener = new MineClickListener();
                    }
                    mineHandlerOnClickListener = clickListener.bind(mineHandler);
                }
        }
        // All eight rows share one adapter instance, so swapping the handler updates them together
        // in one pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.vipCenter.setOnClickListener(mineHandlerOnClickListener);
            this.llPrivance.setOnClickListener(mineHandlerOnClickListener);
            this.llUser.setOnClickListener(mineHandlerOnClickListener);
            this.logoutTv.setOnClickListener(mineHandlerOnClickListener);
            this.llFeedback.setOnClickListener(mineHandlerOnClickListener);
            this.editInfoLl.setOnClickListener(mineHandlerOnClickListener);
            this.callUs.setOnClickListener(mineHandlerOnClickListener);
            this.exitTv.setOnClickListener(mineHandlerOnClickListener);
        }
    }

    public static class MineClickListener implements View.OnClickListener{
        public MineFragment.MineClickHandler presenter;

        public MineClickListener bind(MineFragment.MineClickHandler presenter) {
            this.presenter = presenter;
            return this.presenter == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Calls through to the presenter with the tapped row; this relies on bind having
            // stored a non-null handler.
            this.presenter.onClick(view);
        }
    }

}
