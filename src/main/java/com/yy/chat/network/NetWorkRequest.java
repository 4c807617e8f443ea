/*
 * Static helpers that wrap every call in one envelope: business parameters are added to
 * CommonParams.commonParam(), serialized to JSON, passed through NetWorkStringUtil.requestString
 * and sent as the single "req" field, with the user id and token in plain fields. addObservable
 * subscribes on the IO scheduler, delivers results on the main thread and registers the
 * subscription with RxUtils, and results reach the caller through the subscriber from
 * NetWorkCallBack. Most helpers read the token from UserStore, so they need a stored login;
 * cancelAccount and feedback take the user fields from CommonParams.userInfo() instead.
 */
package com.yy.chat.network;

import com.base.core.util.UserStore;
import com.base.core.util.JsonUtil;

import com.dasc.base_self_innovate.base_network.CommonParams;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dasc.base_self_innovate.base_network.NetWorkStringUtil;
import com.dasc.base_self_innovate.base_network.RxUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 网络请求封装内部封装，如需需要直接调用
 */
public class NetWorkRequest {
	/**
	 * Numbers become strings by concatenation, for example 42 becomes "42". The outer userId comes
	 * from the argument, while the token is read from the stored login.
	 */
	public static void sendMessage(long userId, long toUserId, int chatType, String content, NetWorkCallBack netWorkCallBack) {
		Map<String, String> mapPram = CommonParams.commonParam();
		mapPram.put("toUserId", toUserId + "");
		mapPram.put("chatType", chatType + "");
		mapPram.put("content", content);
		String req = NetWorkStringUtil.requestString(JsonUtil.toJson(mapPram));
		Map<String, String> mapParam = new HashMap<>();
		mapParam.put("req", req);
		mapParam.put("userId", userId + "");
		mapParam.put("token", UserStore.getLoginResponse().getUserTokenVo().getToken());
		addObservable(NetWork.getApi().sendMessage(mapParam),
				netWorkCallBack.getNetWorkSubscriber());
	}

	/**
	 * The outer userId here comes from the stored login, not from an argument.
	 */
	public static void report(long toUserId, int type, String content, NetWorkCallBack netWorkCallBack) {
		Map<String, String> mapPram = CommonParams.commonParam();
		mapPram.put("toUserId", toUserId + "");
		mapPram.put("type", type + "");
		mapPram.put("content", content);
		String req = NetWorkStringUtil.requestString(JsonUtil.toJson(mapPram));
		Map<String, String> mapParam = new HashMap<>();
		mapParam.put("req", req);
		mapParam.put("userId", UserStore.getLoginResponse().getUserVo().getUserId() + "");
		mapParam.put("token", UserStore.getLoginResponse().getUserTokenVo().getToken());
		addObservable(NetWork.getApi().reportUser(mapParam),
				netWorkCallBack.getNetWorkSubscriber());
	}

	/**
	 * userId and toUserId are boxed, so a null id is sent as the text "null" instead of failing.
	 */
	public static void getUserInfo(Long userId, Long toUserId, NetWorkCallBack netWorkCallBack) {
		Map<String, String> mapPram = CommonParams.commonParam();
		mapPram.put("userId", userId + "");
		mapPram.put("toUserId", toUserId + "");
		String req = NetWorkStringUtil.requestString(JsonUtil.toJson(mapPram));
		Map<String, String> mapParam = new HashMap<>();
		mapParam.put("req", req);
		mapParam.put("userId", userId + "");
		mapParam.put("token", UserStore.getLoginResponse().getUserTokenVo().getToken());
		addObservable(NetWork.getApi().getUser(mapParam),
				netWorkCallBack.getNetWorkSubscriber());
	}

	/**
	 * The target user is sent as relationId and the room as extendId.
	 */
	public static void addBehavior(long userId, int type, long targetUserId, long roomId, String content, NetWorkCallBack netWorkCallBack) {
		Map<String, String> mapPram = CommonParams.commonParam();
		mapPram.put("userId", userId + "");
		mapPram.put("behaviorType", type + "");
		mapPram.put("relationId", targetUserId + "");
		mapPram.put("extendId", roomId + "");
		mapPram.put("content", content);
		String req = NetWorkStringUtil.requestString(JsonUtil.toJson(mapPram));
		Map<String, String> mapParam = new HashMap<>();
		mapParam.put("req", req);
		mapParam.put("userId", userId + "");
		mapParam.put("token", UserStore.getLoginResponse().getUserTokenVo().getToken());
		addObservable(NetWork.getApi().addBehavior(mapParam),
				netWorkCallBack.getNetWorkSubscriber());
	}

	/**
	 * Sends only the common parameters in "req", with no extra business fields.
	 */
	public static void cancelAccount(NetWorkCallBack netWorkCallBack) {
		Map<String, String> mapParam = new HashMap<>();
		mapParam.put("req", NetWorkStringUtil.requestString(JsonUtil.toJson(CommonParams.commonParam())));
		mapParam.putAll(CommonParams.userInfo());
		addObservable(NetWork.getApi().cancelAccount(mapParam),
				netWorkCallBack.getNetWorkSubscriber());
	}

	public static void feedback(String content, String contact, NetWorkCallBack netWorkCallBack) {
		Map<String, String> mapPram = CommonParams.commonParam();
		mapPram.put("content", content);
		mapPram.put("contact", contact);
		Map<String, String> mapParam = new HashMap<>();
		mapParam.put("req", NetWorkStringUtil.requestString(JsonUtil.toJson(mapPram)));
		mapParam.putAll(CommonParams.userInfo());
		addObservable(NetWork.getApi().feedback(mapParam),
				netWorkCallBack.getNetWorkSubscriber());
	}

	/**
	 * Keeps the subscription in RxUtils so it can be managed with the others; the subscriber's
	 * callbacks run on the Android main thread.
	 */
	private static <M> void addObservable(Observable<M> observable, Subscriber<M> subscriber) {
		RxUtils.getInstance().addSubscription(observable.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber));
	}
}
