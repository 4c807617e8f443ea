/*
 * Declares the server's form-encoded POST endpoints as Retrofit methods. Each method sends the
 * caller's map as form fields and returns an RxJava 1 Observable of NetWordResult. The paths are
 * kept in Api and resolved against the base URL that NetWork gives Retrofit.
 */
package com.yy.chat.network;

import com.base.core.config.AppConfig;

import com.dasc.base_self_innovate.base_network.NetWordResult;

import java.util.Map;

import rx.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 服务器请求api接口
 *
 */
public interface NetWorkApi {
	/**
	 * Paths are compile-time constants, as Retrofit annotation values must be.
	 */
	class Api {
		public static final String BASE_API = AppConfig.BASE_URL;

		/**
		 * A leading slash makes Retrofit resolve each path from the host root, so any path segment
		 * in the base URL is replaced, not appended to.
		 */
		public static final String SEND_MESSAGE = "/api/chat/private";

		/**
		 * Unlike the other paths, this one has a versioned prefix.
		 */
		public static final String REPORT_USER = "/api/v1/svc/report/add";
		public static final String ADD_BEHAVIOR = "/api/behavior/add";
		public static final String GET_USER_INFO = "/api/user/get";
		public static final String ADD_PHOTO = "/api/user/photo";
		public static final String UPDATE_USER = "/api/user/update";
		public static final String CANCEL_ACCOUNT = "/api/user/cancel";
		public static final String FEEDBACK = "/api/feedback/add";
	}

	/**
	 * 发送消息
	 *
	 * @param stringMap 参数
	 * @return 返回被观察者对象
	 */
	@FormUrlEncoded
	@POST(Api.SEND_MESSAGE)
	Observable<NetWordResult> sendMessage(@FieldMap Map<String, String> stringMap);

	/**
	 * 举报用户
	 *
	 * @param stringMap 参数
	 * @return 返回被观察者对象
	 */
	@FormUrlEncoded
	@POST(Api.REPORT_USER)
	Observable<NetWordResult> reportUser(@FieldMap Map<String, String> stringMap);

	/**
	 * 添加用户行为
	 *
	 * @param stringMap 参数
	 * @return 返回被观察者对象
	 */
	@FormUrlEncoded
	@POST(Api.ADD_BEHAVIOR)
	Observable<NetWordResult> addBehavior(@FieldMap Map<String, String> stringMap);

	/**
	 * 获取用户信息
	 *
	 * @param stringMap 参数
	 * @return 返回被观察者对象
	 */
	@FormUrlEncoded
	@POST(Api.GET_USER_INFO)
	Observable<NetWordResult> getUser(@FieldMap Map<String, String> stringMap);

	/**
	 * Follows the same pattern as the methods above: the map entries become form fields and the
	 * server reply is parsed into NetWordResult.
	 */
	@FormUrlEncoded
	@POST(Api.ADD_PHOTO)
	Observable<NetWordResult> addPhoto(@FieldMap Map<String, String> stringMap);

	@FormUrlEncoded
	@POST(Api.UPDATE_USER)
	Observable<NetWordResult> updateUser(@FieldMap Map<String, String> stringMap);

	@FormUrlEncoded
	@POST(Api.CANCEL_ACCOUNT)
	Observable<NetWordResult> cancelAccount(@FieldMap Map<String, String> stringMap);

	@FormUrlEncoded
	@POST(Api.FEEDBACK)
	Observable<NetWordResult> feedback(@FieldMap Map<String, String> stringMap);

}
