/*
 * Copies the videoPath extra from the launching intent into a PlayVideoActivity when ARouter
 * injects it. If the intent has no extras, or the key is absent, the field keeps its current
 * value, which is the empty-string default.
 */
package com.yy.tool.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PlayVideoActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PlayVideoActivity substitute = (PlayVideoActivity)target;
        substitute.videoPath = substitute.getIntent().getExtras() == null ? substitute.videoPath : substitute.getIntent().getExtras().getString("videoPath", substitute.videoPath);
    }
}
