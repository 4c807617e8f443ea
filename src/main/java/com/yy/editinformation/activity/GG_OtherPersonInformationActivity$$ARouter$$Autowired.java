/*
 * Fills the @Autowired fields of GG_OtherPersonInformationActivity from its intent when
 * ARouter.inject runs: userVo comes from a Serializable extra, and isChat from a boolean extra
 * that keeps the field's current value when it is absent.
 */
package com.yy.editinformation.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.model.vo.UserVo;

public class GG_OtherPersonInformationActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        GG_OtherPersonInformationActivity substitute = (GG_OtherPersonInformationActivity)target;
        // Null when the key is missing; the cast fails if some other type was stored under userVo.
        substitute.userVo = (UserVo) substitute.getIntent().getSerializableExtra("userVo");
        substitute.isChat = substitute.getIntent().getBooleanExtra("isChat", substitute.isChat);
    }
}
