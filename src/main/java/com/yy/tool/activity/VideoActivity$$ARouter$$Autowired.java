/*
 * Copies the videoUrl, videoImg, title and userId extras of the launching intent into a
 * VideoActivity during ARouter injection. Each string field keeps its current value when the
 * intent has no extras or lacks the key, and those fields start as null.
 */
package com.yy.tool.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        VideoActivity substitute = (VideoActivity)target;
        substitute.videoUrl = substitute.getIntent().getExtras() == null ? substitute.videoUrl : substitute.getIntent().getExtras().getString("videoUrl", substitute.videoUrl);
        substitute.videoImg = substitute.getIntent().getExtras() == null ? substitute.videoImg : substitute.getIntent().getExtras().getString("videoImg", substitute.videoImg);
        substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
        // userId is read directly as a long extra and falls back to the field's current value,
        // which is 0 unless it was set earlier.
        substitute.userId = substitute.getIntent().getLongExtra("userId", substitute.userId);
    }
}
