/*
 * Copies the "image_url" and "download_url" extras from the launching intent into the fields of a
 * DownloadActivity when ARouter injects it.
 */
package com.yy.tool.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DownloadActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        DownloadActivity substitute = (DownloadActivity)target;
        // If the intent has no extras, or lacks the key, the field keeps its current value, which
        // is null unless set earlier.
        substitute.image_url = substitute.getIntent().getExtras() == null ? substitute.image_url : substitute.getIntent().getExtras().getString("image_url", substitute.image_url);
        substitute.download_url = substitute.getIntent().getExtras() == null ? substitute.download_url : substitute.getIntent().getExtras().getString("download_url", substitute.download_url);
    }
}
