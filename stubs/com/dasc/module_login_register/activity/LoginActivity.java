/*
 * Stand-in for the sign-in module's screen (a separate module of the maker, not available): signs
 * in at the API server (stand-in) with one button, saves the session and opens /app/main; while
 * a saved session is still held by LoginCache it goes on at once.
 */
package com.dasc.module_login_register.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.core.config.AppConfig;
import com.base.core.data.LoginCache;
import com.base.core.util.JsonUtil;
import com.base.core.util.UserStore;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.ConfigResponse;
import com.dasc.base_self_innovate.model.LoginResponse;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Opens /app/main at once, passing on the incoming extras and finishing itself, while LoginCache
 * holds a session and the stored login has a token. Otherwise its one button posts "req" as "{}"
 * to the login and config paths off the UI thread, then stores both answers and caches the session
 * on the UI thread. An IOException shows a toast instead.
 */
public class LoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (LoginCache.getInstance().get() != null && UserStore.getLoginResponse().getUserTokenVo() != null) {
            openMain();
            return;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("登录");
        Button login = new Button(this);
        login.setText("一键登录");
        login.setOnClickListener(v -> signIn());
        layout.addView(title);
        layout.addView(login);
        setContentView(layout);
    }

    private void signIn() {
        new Thread(() -> {
            try {
                LoginResponse response = JsonUtil.fromJson(post("/api/user/login").getData(), LoginResponse.class);
                ConfigResponse config = JsonUtil.fromJson(post("/api/config").getData(), ConfigResponse.class);
                runOnUiThread(() -> {
                    UserStore.saveLoginResponse(response);
                    UserStore.saveConfigResponse(config);
                    LoginCache.getInstance().set(response);
                    openMain();
                });
            } catch (IOException e) {
                runOnUiThread(() -> Toast.makeText(this, "登录失败: " + e.getMessage(), Toast.LENGTH_SHORT).show());
            }
        }).start();
    }

    private static NetWordResult post(String path) throws IOException {
        Request request = new Request.Builder().url(AppConfig.BASE_URL + path)
                .post(new FormBody.Builder().add("req", "{}").build()).build();
        return JsonUtil.fromJson(new OkHttpClient().newCall(request).execute().body().string(), NetWordResult.class);
    }

    private void openMain() {
        ARouter.getInstance().build("/app/main").with(getIntent().getExtras()).navigation(this);
        finish();
    }
}
