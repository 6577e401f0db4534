/*
 * Retrofit endpoint declarations for token and login requests, the current user, device
 * registration, account registration, and paged lists of applications, messages, repairs and
 * feedback. Each method takes a Kotlin Continuation as its last parameter, so Kotlin callers see
 * it as a suspend function returning the typed response, and Object is the Java view of that
 * result. Protected calls take the full Authorization header value from the caller on every
 * request, and the relative paths resolve against the Retrofit instance's base URL.
 */
package com.obnevel.youqiplatform.app.network;

import com.obnevel.youqiplatform.data.model.bean.ApiBaseResponse;
import com.obnevel.youqiplatform.data.model.bean.ApiPagerResponse;
import com.obnevel.youqiplatform.data.model.bean.ApiResponse;
import com.obnevel.youqiplatform.data.model.bean.FeedBackEntity;
import com.obnevel.youqiplatform.data.model.bean.LoginInfoEntity;
import com.obnevel.youqiplatform.data.model.bean.MessageInfoEntity;
import com.obnevel.youqiplatform.data.model.bean.MyApplyEntity;
import com.obnevel.youqiplatform.data.model.bean.MyRepairInfoEntity;
import com.obnevel.youqiplatform.data.model.bean.UserInfo;

import java.util.ArrayList;
import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ApiService {
    /**
     * Sends the credentials and a grant_type field as a form-encoded body to the token endpoint.
     * The reply is parsed straight into LoginInfoEntity, not into the ApiResponse wrapper.
     */
    @FormUrlEncoded
    @POST("token")
    Object requestToken(@Header("Authorization") String authorization, @Field("username") String username, @Field("password") String password, @Field("grant_type") String grantType, Continuation<? super LoginInfoEntity> continuation);

    @FormUrlEncoded
    @POST("user/login")
    Object login(@Field("username") String userName, @Field("password") String password, Continuation<? super ApiResponse<UserInfo>>continuation);

    @GET("api/user/me")
    Object getCurrentUser(@Header("Authorization") String authorization, Continuation<? super ApiResponse<UserInfo>> continuation);

    /**
     * PATCH with a form body that carries only registrationID; the reply payload is left untyped
     * as Object.
     */
    @FormUrlEncoded
    @PATCH("api/user/SetUserRegistrationID")
    Object setRegistrationId(@Header("Authorization") String authorization, @Field("registrationID") String registrationId, Continuation<? super ApiResponse<Object>> continuation);


    /**
     * The paged lookups share one shape: options become URL query parameters, params become form
     * fields of the POST body, and the result wraps a page of entity lists.
     */
    @FormUrlEncoded
    @POST("api/ApplyTry/GetPage")
    Object getMyApplyPage(@Header("Authorization") String authorization, @QueryMap Map<String,String> options, @FieldMap Map<String, String> params,Continuation<? super ApiResponse<ApiPagerResponse<ArrayList<MyApplyEntity>>>>continuation);

    @FormUrlEncoded
    @POST("api/SysMsgRecord/GetPage")
    Object getMessagePage(@Header("Authorization") String authorization, @QueryMap Map<String,String> options, @FieldMap Map<String, String> params,Continuation<? super ApiResponse<ApiPagerResponse<ArrayList<MessageInfoEntity>>>>continuation);

    @FormUrlEncoded
    @POST("api/Repair/GetPage")
    Object getRepairPage(@Header("Authorization") String authorization, @QueryMap Map<String,String> options, @FieldMap Map<String, String> params,Continuation<? super ApiResponse<ApiPagerResponse<ArrayList<MyRepairInfoEntity>>>>continuation);

    /**
     * The id is placed into the path segment, and this reply uses ApiBaseResponse rather than
     * ApiResponse.
     */
    @GET("api/Repair/GetByID/{id}")
    Object getRepairById(@Header("Authorization") String authorization, @Path("id")String id,Continuation<? super ApiBaseResponse<MyRepairInfoEntity>>continuation);

    @FormUrlEncoded
    @POST("api/Feedback/GetPage")
    Object getFeedbackPage(@Header("Authorization") String authorization, @QueryMap Map<String,String> options, @FieldMap Map<String, String> params,Continuation<? super ApiResponse<ApiPagerResponse<ArrayList<FeedBackEntity>>>>continuation);
    @FormUrlEncoded
    @POST("user/register")
    Object register(@Field("username") String username,  @Field("password") String password,@Field("repassword") String repassword, Continuation<? super ApiResponse<Object>> continuation);

}
