/*
 * ARouter calls inject to fill AlbumActivity's index from the "index" int extra, keeping the
 * field's current value when the extra is absent.
 */
package com.yy.tool.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AlbumActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AlbumActivity substitute = (AlbumActivity)target;
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
  }
}
