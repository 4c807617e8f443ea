/*
 * Fills routing extras into a DubbingActivity: inject casts the target and copies the "videoPath"
 * string extra of its launching Intent onto the videoPath field, replacing the field's default.
 */
package com.yy.yy_edit_video.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DubbingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DubbingActivity substitute = (DubbingActivity)target;
    substitute.videoPath = substitute.getIntent().getStringExtra("videoPath");
  }
}
