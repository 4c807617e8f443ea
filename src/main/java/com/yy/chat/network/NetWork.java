/*
 * Builds the Retrofit client behind NetWorkApi on OkHttp, with 10-second timeouts, Gson conversion
 * and an RxJava call adapter. getApi keeps the result in a static field and rebuilds it when the
 * field is null, or on every call while AppConfig.DEBUG is set. destroyRetrofit clears the field
 * so the next getApi builds a new one. LogInterceptor logs each request, then passes the response
 * body through NetWorkStringUtil.responseString, and the converter receives that transformed text.
 */
package com.yy.chat.network;

import com.base.core.config.AppConfig;
import com.base.core.util.LogUtil;
import com.google.gson.Gson;

import com.dasc.base_self_innovate.base_network.NetWorkStringUtil;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求类
 */
public class NetWork {

    private static NetWorkApi api;
    private static final Converter.Factory gsonConverterFactory = GsonConverterFactory.create(new Gson());
    private static final CallAdapter.Factory rxJavaCallAdapterFactory = RxJavaCallAdapterFactory.create();
    /**
     * Applied in seconds to the connect, read and write timeouts alike.
     */
    private static final int DEFAULT_TIMEOUT = 10;

    /**
     * 获取全局接口
     */
    public static NetWorkApi getApi() {
        if (null == api || AppConfig.DEBUG) {
            Retrofit retrofit = getRetrofit(AppConfig.BASE_URL);
            api = retrofit.create(NetWorkApi.class);
        }
        return api;
    }

    private static Retrofit getRetrofit(String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        // Added as an application interceptor, so it sees each call once and can replace the body
        // before Gson parses it.
        builder.addInterceptor(new LogInterceptor());

        OkHttpClient client = builder.build();

        Retrofit.Builder retrofit = new Retrofit.Builder();
        retrofit.client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory);
        return retrofit.build();
    }


    public static void destroyRetrofit() {
        api = null;
    }

    public static class LogInterceptor implements Interceptor {
        /**
         * Private, so only NetWork itself can create this interceptor.
         */
        private LogInterceptor() {
        }

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            LogUtil.trace("request:" + chain.request().toString());
            Response response = chain.proceed(chain.request());
            MediaType mediaType = response.body().contentType();

            // string() consumes the body stream, so a new body is built from the transformed text
            // while keeping the original content type.
            String content = response.body().string();

            content = NetWorkStringUtil.responseString(content);

            LogUtil.info("response:" + content);

            if (response.body() != null) {
                ResponseBody body = ResponseBody.create(mediaType, content);
                return response.newBuilder().body(body).build();
            }

            return response;
        }
    }
}
