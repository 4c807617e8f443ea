/*
 * Builds and sends user-profile requests to the chat API. Each request method puts its fields into
 * the map from CommonParams.commonParam() and turns it into JSON. It wraps that JSON with
 * NetWorkStringUtil.requestString into a "req" field and adds the sender's identity fields beside
 * it. It then passes the API observable and the callback's subscriber to addObservable. That
 * helper runs the call on the io scheduler, delivers the result on the Android main thread and
 * registers the subscription with RxUtils. Three methods read the token from UserStore's login
 * response, so they need a completed login before they are called.
 */
package com.yy.editinformation.network;

import com.base.core.util.JsonUtil;
import com.base.core.util.UserStore;

import com.dasc.base_self_innovate.base_network.CommonParams;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dasc.base_self_innovate.base_network.NetWorkStringUtil;
import com.dasc.base_self_innovate.base_network.RxUtils;
import com.yy.chat.network.NetWork;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetWorkRequest {
    /**
     * userId is sent twice: once inside the serialized req body and once as a plain top-level
     * field next to the token; photoList goes into the body unchanged.
     */
    public static void AddPhoto(Long userId,String photoList,NetWorkCallBack netWorkCallBack){
        Map<String, String> commonParams = CommonParams.commonParam();
        commonParams.put("userId",""+userId);
        commonParams.put("photoList",photoList);
        String entity = JsonUtil.toJson(commonParams);
        String req = NetWorkStringUtil.requestString(entity);
        Map<String,String> requestParams=new HashMap<>();
        requestParams.put("req",req);
        requestParams.put("userId",""+userId);
        requestParams.put("token",UserStore.getLoginResponse().getUserTokenVo().getToken());
        addObservable(NetWork.getApi().addPhoto(requestParams),netWorkCallBack.getNetWorkSubscriber());
    }

    /**
     * M ties the API observable to a subscriber of the same response type; subscribeOn moves the
     * network work off the caller's thread, and observeOn makes the callback run on the main
     * thread, where it can touch views.
     */
    private static <M> void addObservable(Observable<M> observable, Subscriber<M> netWorkSubscriber) {
        RxUtils.getInstance().addSubscription(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netWorkSubscriber));
    }
    /**
     * Both ids go into the serialized body, but only userId is repeated at the top level with the
     * token.
     */
    public static void getUserInfo(Long userId,Long toUserId,NetWorkCallBack netWorkCallBack){
        Map<String, String> commonParams = CommonParams.commonParam();
        commonParams.put("userId",""+userId);
        commonParams.put("toUserId",""+toUserId);
        String entity = JsonUtil.toJson(commonParams);
        String req = NetWorkStringUtil.requestString(entity);
        Map<String,String> requestParams=new HashMap<>();
        requestParams.put("req",req);
        requestParams.put("userId",""+userId);
        requestParams.put("token",UserStore.getLoginResponse().getUserTokenVo().getToken());
        addObservable(NetWork.getApi().getUser(requestParams),netWorkCallBack.getNetWorkSubscriber());

    }
    /**
     * Caller entries are added after the common parameters, so a key present in both ends up with
     * the caller's value; the top-level userId is always the logged-in user's, not anything in
     * map.
     */
    public static void updateUser(Map<String,String>map, NetWorkCallBack netWorkCallBack){
        Map<String, String> commonParams = CommonParams.commonParam();
        commonParams.putAll(map);
        String entity = JsonUtil.toJson(commonParams);
        String req = NetWorkStringUtil.requestString(entity);
        Map<String,String> requestParams=new HashMap<>();
        requestParams.put("req",req);
        requestParams.put("userId",UserStore.getLoginResponse().getUserVo().getUserId()+"");
        requestParams.put("token",UserStore.getLoginResponse().getUserTokenVo().getToken());
        addObservable(NetWork.getApi().updateUser(requestParams),netWorkCallBack.getNetWorkSubscriber());

    }
    /**
     * Numbers are turned into decimal strings with string concatenation, so height 170 is sent as
     * "170" and proCode 11 as "11".
     */
    public static void updateUser(Long userId,String username,String face, Byte sex,Long birthTime,int proCode,int cityCode,String occupation,
                                  int height,int weight,NetWorkCallBack netWorkCallBack){
        Map<String, String> commonParams = CommonParams.commonParam();
        commonParams.put("userId",""+userId);
        commonParams.put("userName",username);
        commonParams.put("face",face);
        commonParams.put("sex",""+sex);
        commonParams.put("birthTime",""+birthTime);
        commonParams.put("proCode",""+proCode);
        commonParams.put("cityCode",""+cityCode);
        commonParams.put("occupation",occupation);
        commonParams.put("height",""+height);
        commonParams.put("weight",""+weight);
        String entity = JsonUtil.toJson(commonParams);
        String req = NetWorkStringUtil.requestString(entity);
        Map<String,String> requestParams=new HashMap<>();
        requestParams.put("req",req);
        // Unlike the other methods, the top-level identity fields here come from
        // CommonParams.userInfo() instead of being read from UserStore in this class.
        requestParams.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().updateUser(requestParams),netWorkCallBack.getNetWorkSubscriber());

    }
}
