/*
 * Hosts the four main tabs in an EasyNavigationBar, each with its fragment and title. Route extras
 * are injected first. If download is true, the activity then routes to the download screen and
 * passes on the image and download URLs. A receiver registered here for the life of the activity
 * sets the third tab's hint dot from a broadcast's "isShow" extra.
 */
package com.yy.tool.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.rewind.video.R;
import com.yy.chat.fragment.MessageFragment;
import com.yy.tool.databinding.ActivityHomeBinding;
import com.yy.tool.fragment.EncryptionFragment;
import com.yy.tool.fragment.MineFragment;
import com.yy.tool.fragment.ReverseFragment;

import java.util.Arrays;
import java.util.List;

/**
 * The main screen: one tab per part of the app. With download=true it opens the download screen.
 * While it lives, the message tab's unread broadcast shows or hides the red dot of the 消息 tab.
 */
@Route(path = "/app/main")
public class HomeActivity extends BaseActivity {

    @Autowired
    public boolean download;
    @Autowired
    public String image_url;
    @Autowired
    public String download_url;

    public ActivityHomeBinding binding;

    /**
     * Index 2 is the third tab, the MessageFragment slot; a broadcast without "isShow" hides the
     * dot.
     */
    private final BroadcastReceiver messageRedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            binding.easyNavigationBar.setHintPoint(2, intent.getBooleanExtra("isShow", false));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        // Runs before the download check below reads download, image_url and download_url.
        ARouter.getInstance().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        // The fragment order must match the title order, because both lists are indexed by tab
        // position.
        List<Fragment> fragments = Arrays.asList(new ReverseFragment(), new EncryptionFragment(),
                new MessageFragment(), new MineFragment());
        binding.easyNavigationBar
                .titleItems(new String[]{getString(R.string.tab_reverse), getString(R.string.tab_encryption),
                        getString(R.string.tab_message), getString(R.string.tab_mine)})
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .build();
        IntentFilter filter = new IntentFilter("com.tongda.tcrl.SHOW_MESSAGE_RED");
        // From API 33 the receiver is registered as not exported, so only broadcasts from this app
        // reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(messageRedReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(messageRedReceiver, filter);
        }
        // The download screen opens on top of home, and home stays underneath when it closes.
        if (download) {
            ARouter.getInstance().build("/app/download")
                    .withString("image_url", image_url)
                    .withString("download_url", download_url)
                    .navigation();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate. The receiver is removed before super.onDestroy,
        // so no broadcast reaches a destroyed binding.
        unregisterReceiver(messageRedReceiver);
        super.onDestroy();
    }
}
