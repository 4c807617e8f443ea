/*
 * Shows a profile passed through ARouter: onCreate injects the route's extras into the fields,
 * then loads the face round with Glide and writes the nick and sign into their views.
 */
package com.yy.editinformation.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.yy.editinformation.R;

/**
 * Another user's profile: face, nick and sign of the given userVo.
 */
@Route(path = "/editinformation/otherPersonInfo")
public class GG_OtherPersonInformationActivity extends BaseActivity {

    @Autowired
    public UserVo userVo;
    @Autowired
    public boolean isChat;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gg_other_person_information);
        // Must run before userVo is read below; until then the field is null, and it stays null
        // when the launcher sent no userVo extra.
        ARouter.getInstance().inject(this);

        findViewById(R.id.back).setOnClickListener(v -> finish());
        Glide.with(this).load(userVo.getFace()).circleCrop().into((ImageView) findViewById(R.id.head_photo));
        ((TextView) findViewById(R.id.nick)).setText(userVo.getNick());
        ((TextView) findViewById(R.id.sign)).setText(userVo.getSign() == null ? "" : userVo.getSign());
    }
}
