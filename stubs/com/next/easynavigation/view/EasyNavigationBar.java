/*
 * Stand-in for EasyNavigationBar (com.next.easynavigation, not served): a bottom tab bar that
 * shows one fragment per tab above it, and a red hint point on a tab.
 */
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out a fragment area above a row of tabs. build makes one text tab per title and selects the
 * first. Each selection shows that tab's fragment, adding it on first use, and hides the others.
 * Unlike the library's bar, these tabs show only their titles, with no icons, and the selected and
 * normal colours are fixed.
 */
public class EasyNavigationBar extends LinearLayout {
    private String[] titles = new String[0];
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    private final FrameLayout content;
    private final LinearLayout tabs;
    private int selected = -1;

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        content.setId(View.generateViewId());
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EasyNavigationBar titleItems(String[] titles) {
        this.titles = titles;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragments) {
        this.fragments = fragments;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar build() {
        tabs.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            final int position = i;
            tab.setOnClickListener(v -> selectTab(position));
            tabs.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        selectTab(0);
        return this;
    }

    /** Shows or hides the red dot on the tab at position. */
    public void setHintPoint(int position, boolean isShow) {
        GradientDrawable dot = null;
        if (isShow) {
            dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.RED);
            int size = (int) (8 * getResources().getDisplayMetrics().density);
            dot.setSize(size, size);
        }
        ((TextView) tabs.getChildAt(position)).setCompoundDrawablesWithIntrinsicBounds(null, null, dot, null);
    }

    public void selectTab(int position) {
        if (position == selected) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == position) {
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    transaction.add(content.getId(), fragment);
                }
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
            ((TextView) tabs.getChildAt(i)).setTextColor(i == position ? Color.rgb(25, 121, 255) : Color.DKGRAY);
        }
        transaction.commitNowAllowingStateLoss();
        selected = position;
    }
}
