/*
 * Fills PreviewActivity.dataUrl from the dataUrl extra of the launching intent during ARouter
 * injection. With no extras, or no such key, the field keeps its current value, which is null
 * because the field has no initializer.
 */
package com.yy.tool.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PreviewActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PreviewActivity substitute = (PreviewActivity)target;
        substitute.dataUrl = substitute.getIntent().getExtras() == null ? substitute.dataUrl : substitute.getIntent().getExtras().getString("dataUrl", substitute.dataUrl);
    }
}
