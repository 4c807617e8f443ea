/*
 * Fills routing extras into a ReverseActivity: it casts the target and sets its videoPath field
 * from the "videoPath" string extra of the launching Intent.
 */
package com.yy.yy_edit_video.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReverseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReverseActivity substitute = (ReverseActivity)target;
    substitute.videoPath = substitute.getIntent().getStringExtra("videoPath");
  }
}
