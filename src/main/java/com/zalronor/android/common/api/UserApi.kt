/*
 * Retrofit interface for user account, login, OTP, password and situation-report calls, each
 * returning an RxJava 1 Observable. ApiModule creates it from the "Legacy" Retrofit. Because every
 * path starts with "/", it resolves against the host root and ignores any path in the base URL.
 */
package com.zalronor.android.common.api

import com.zalronor.android.connection.LoginV2Payload
import com.zalronor.android.zalronor_user.UserCreationData
import com.zalronor.android.zalronor_user.UserData
import com.zalronor.android.zalronor_user.UserDataPayloads

import kotlin.Unit

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import rx.Observable

interface UserApi {
    @Headers("Content-type: application/json; charset=UTF-8")
    @GET("/users/{userUUID}")
    fun get(
            @Header("X-Zalronor-secure-token") secureToken: String?,
            @Path("userUUID") userUUID: String?): Observable<UserPayload>

    /**
     * ResponseBody returns the raw PDF bytes without Gson. A null Timezone-Offset makes Retrofit
     * omit that header, and the Boolean is sent as "true" or "false".
     */
    @GET("/users/{userUUID}/appointments/{apptUUID}/situation-report")
    @Headers("Content-type: application/pdf")
    fun downloadSituationReport(
            @Header("X-Zalronor-secure-token") secureToken: String?,
            @Header("Timezone-Offset") timezoneOffset: Long?,
            @Path("userUUID") userUUID: String?,
            @Path("apptUUID") apptUUID: String?,
            @Query("withMedicalHistory") withMedicalHistory: Boolean): Observable<ResponseBody>

    /**
     * With the Response wrapper, the Observable emits for non-2xx statuses as well and errors only
     * on I/O failure. Callers must therefore check the status code themselves.
     */
    @POST("/users/{uuid}") fun createUserAccount(
            @Path("uuid") uuid: String,
            @Body userPayload: UserCreationData,
            @Query("otpchannel") optChannel: String): Observable<Response<Unit>>

    @PUT("/users/{uuid}") fun updateUserAccount(
            @Path("uuid") uuid: String,
            @Header("X-Zalronor-secure-token") secureToken: String?,
            @Body userPayload: UserData): Observable<Response<Unit>>

    @PUT("/users/{uuid}/providers/{provider}")
    fun updateUserProvider(
            @Path("uuid") userUUID: String,
            @Path("provider") provider: String,
            @Header("X-Zalronor-secure-token") secureToken: String?): Observable<Response<UserPayload>>

    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("/login/{email}") fun login(
            @Path("email") email: String,
            @Body loginPayload: UserDataPayloads.LoginPayload,
            @Query("otpchannel") optChannel: String?): Observable<Response<Unit>>

    @Headers("Content-type: application/json; charset=UTF-8")
    @POST("/v2/otp/{email}") fun otpV2Login(
            @Path("email") email: String,
            @Body otpPayload: UserDataPayloads.OtpLoginPayload): Observable<Response<LoginV2Payload>>

    /**
     * The only call that sends neither a token nor a body.
     */
    @PUT("/password/recovery/{email}") fun requestNewPassword(@Path("email") email: String): Observable<Response<Unit>>

    /**
     * The token is non-null here, unlike the optional token on the other calls.
     */
    @PUT("/users/{uuid}/password") fun replacePassword(
            @Path("uuid") uuid: String,
            @Header("X-Zalronor-secure-token") secureToken: String,
            @Body loginPayload: UserDataPayloads.LoginPayload): Observable<Response<Unit>>
}
