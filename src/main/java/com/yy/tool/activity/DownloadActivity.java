/*
 * Shows a recommended image and a button that opens a download address. Both values come from
 * route extras that ARouter injects. The button passes the address to the system through an
 * ACTION_VIEW intent, and the system picks the app that handles it.
 */
package com.yy.tool.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.rewind.video.R;

/**
 * 下载推荐：展示图片，按钮把下载地址交给系统打开
 */
@Route(path = "/app/download")
public class DownloadActivity extends BaseActivity {

    @Autowired
    public String image_url;

    @Autowired
    public String download_url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        // Must run before the fields are read below; otherwise image_url and download_url are
        // still null.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_download);
        ImageView imageView = findViewById(R.id.iv_download_image);
        Glide.with(this).load(image_url).into(imageView);
        findViewById(R.id.btn_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parsed at click time, so the current download_url value is used.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(download_url)));
            }
        });
    }
}
