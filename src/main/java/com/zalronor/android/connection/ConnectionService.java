/*
 * Wraps each account call to the Zalronor REST API in a static method that builds a fresh
 * RestClient for a route from ZalronorNetUtils.getApiRoutes(), sends or fetches JSON, and turns
 * the HTTP status and body into a result object. No state is shared between calls. Login, profile,
 * registration, medical-history and password methods catch NetworkException and store it in their
 * result, while the two service-list fetches let it propagate. Most methods pass a failing body
 * through getErrorResult and copy its code onto the result. The secure token travels in the
 * X-Zalronor-secure-token header: OTP logins read it from the response, other authenticated calls
 * send the caller's.
 */
package com.zalronor.android.connection;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zalronor.android.access.ZalronorService;
import com.zalronor.android.common.api.UserPayload;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.connection.authentication.LogInResult;
import com.zalronor.android.connection.recovery.RequestNewPasswordResult;
import com.zalronor.android.connection.registration.CreateUserResult;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.healthprofile.medicalhistory.model.SnomedItem;
import com.zalronor.android.zalronor_user.UserCreationData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserDataPayloads;
import com.zalronor.android.zalronor_user.UserDataResult;
import com.zalronor.android.tools.ZalronorNetUtils;
import com.zalronor.android.tools.Qlog;
import com.zalronor.android.tools.rest.NetworkException;
import com.zalronor.android.tools.rest.ZalronorErrorResult;
import com.zalronor.android.tools.rest.RestClient;

import java.lang.reflect.Type;
import java.util.List;

import org.joda.time.DateTime;

public class ConnectionService {

    /**
     * Only static methods are offered, so no instances are created.
     */
    private ConnectionService() {
    }

    /**
     * Password login posts the password and both push-token values to the userLogin route for the
     * uuid. The result carries only the HTTP status and, on a non-200 reply whose body parses as
     * ZalronorErrorResult, its code; it never holds a user payload.
     */
    public static LogInResult logUser(final String uuid, final String password, final String previousPushId, final String currentPushTokens) {
        LogInResult loginResult;

        ZalronorErrorResult errorResult = null;

        RestClient restClient = new RestClient(ZalronorNetUtils.getApiRoutes().userLogin(uuid));

        final UserDataPayloads.LoginPayload userLoginPayload = new UserDataPayloads.LoginPayload(password, previousPushId, currentPushTokens);

        try {
            restClient.postDataToZalronorServer(userLoginPayload, UserDataPayloads.LoginPayload.class, true);

            Qlog.d(ConnectionService.class, restClient.getResponseString());

            // A 200 reply is never parsed as an error, so success leaves the error code unset. A
            // failing body that does not parse yields null and also leaves it unset.
            if (restClient.getHttpStatus() != 200) {
                errorResult = getErrorResult(restClient.getResponseString());
            }

            loginResult = new LogInResult();

            loginResult.setResponseCode(restClient.getHttpStatus());

            if (errorResult != null) {
                loginResult.setErrorCode(errorResult.code);
            }
        } catch (NetworkException e) {
            Qlog.e(ConnectionService.class, "unable to log the user: " + e.getMessage(), e);
            // Network failures are folded into the result instead of being thrown, so callers
            // inspect the returned object in every case.
            loginResult = new LogInResult(e);
        }

        return loginResult;
    }

    /**
     * Same flow as logUser, but the route is built from the email with the second argument true,
     * and the payload carries only the OTP code.
     */
    public static LogInResult logUserByEmailOtp(final String email, final String otpCode) {
        LogInResult loginResult;

        ZalronorErrorResult errorResult = null;

        RestClient restClient = new RestClient(ZalronorNetUtils.getApiRoutes().userLogin(email, true));

        final UserDataPayloads.LoginPayload loginPayload = new UserDataPayloads.LoginPayload(otpCode);

        try {
            restClient.postDataToZalronorServer(loginPayload, UserDataPayloads.LoginPayload.class, true);

            Qlog.d(ConnectionService.class, restClient.getResponseString());

            if (restClient.getHttpStatus() != 200) {
                errorResult = getErrorResult(restClient.getResponseString());
            }

            loginResult = new LogInResult();

            loginResult.setResponseCode(restClient.getHttpStatus());

            if (errorResult != null) {
                loginResult.setErrorCode(errorResult.code);
            }
        } catch (NetworkException e) {
            Qlog.e(ConnectionService.class, "unable to log the user: " + e.getMessage(), e);
            loginResult = new LogInResult(e);
        }

        return loginResult;
    }

    /**
     * Fetches the profile with the caller's token in the request header. On 200 the body becomes a
     * UserPayload and that same token is attached to it, because this reply supplies none. A body
     * that fails to parse leaves the payload null while the status still reads 200.
     */
    public static UserDataResult getUserDataFromApi(final String userUuid, final String secureToken) {
        UserDataResult result;
        UserPayload userRequestPayload = null;
        ZalronorErrorResult errorResult = null;

        RestClient restClient = new RestClient(ZalronorNetUtils.getApiRoutes().userInfos(userUuid));
        restClient.addHeader("X-Zalronor-secure-token", secureToken);
        try {
            restClient.getDataFromZalronorServer(true);

            if (restClient.getHttpStatus() == 200) {
                Qlog.d(ConnectionService.class + ":getUserDataFromApi", restClient.getResponseString());

                userRequestPayload = parseUserRequestPayload(restClient.getResponseString());
                if(userRequestPayload != null) {
                    userRequestPayload.setSecureToken(secureToken);
                }
            } else {
                errorResult = getErrorResult(restClient.getResponseString());
            }

            result = new UserDataResult(userRequestPayload, null);

            result.setResponseCode(restClient.getHttpStatus());

            if (errorResult != null) {
                result.setErrorCode(errorResult.code);
            }
        } catch (NetworkException e) {
            Qlog.e(ConnectionService.class, "unable to log the user: " + e.getMessage(), e);
            result = new UserDataResult(e);
        }

        return result;
    }

    /**
     * OTP login against the otpLogin route. Unlike getUserDataFromApi, the token stored on the
     * payload is read from the X-Zalronor-secure-token response header, so it comes from the
     * server reply rather than the caller.
     */
    public static LogInResult otpLogUser(final String uuid, final String otpCode) {
        LogInResult loginResult;

        UserPayload userPayload = null;
        ZalronorErrorResult errorResult = null;

        RestClient restClient = new RestClient(ZalronorNetUtils.getApiRoutes().otpLogin(uuid));

        final UserDataPayloads.OtpLoginPayload loginPayload = new UserDataPayloads.OtpLoginPayload(otpCode);

        try {
            restClient.postDataToZalronorServer(loginPayload, UserDataPayloads.OtpLoginPayload.class, true);

            Qlog.d(ConnectionService.class, restClient.getResponseString());

            if (restClient.getHttpStatus() == 200) {
                userPayload = parseUserRequestPayload(restClient.getResponseString());
                if(userPayload != null) {
                    userPayload.setSecureToken(restClient.getResponseHeader("X-Zalronor-secure-token"));
                }
            } else {
                errorResult = getErrorResult(restClient.getResponseString());
            }

            loginResult = new LogInResult(userPayload);

            loginResult.setResponseCode(restClient.getHttpStatus());

            if (errorResult != null) {
                loginResult.setErrorCode(errorResult.code);
            }
        } catch (NetworkException e) {
            Qlog.e(ConnectionService.class, "unable to log the user: " + e.getMessage(), e);
            loginResult = new LogInResult(e);
        }

        return loginResult;
    }

    /**
     * Version 2 OTP login. The 200 body has the nested account, profile, medicalHistory,
     * connectedAccounts and services layout of LoginV2Payload, which toUser flattens into the
     * UserData that the UserPayload wraps together with the header token.
     */
    public static LogInResult otpV2LogUser(final String uuid, final String otpCode) {
        LogInResult loginResult;

        UserPayload userPayload = null;

        ZalronorErrorResult errorResult = null;

        RestClient restClient = new RestClient(ZalronorNetUtils.getApiRoutes().otpLoginV2(uuid));

        final UserDataPayloads.OtpLoginPayload loginPayload = new UserDataPayloads.OtpLoginPayload(otpCode);

        try {
            restClient.postDataToZalronorServer(loginPayload, UserDataPayloads.OtpLoginPayload.class, true);

            Qlog.d(ConnectionService.class, restClient.getResponseString());

            if (restClient.getHttpStatus() == 200) {
                LoginV2Payload loginV2Payload = parseLoginV2Payload(restClient.getResponseString());
                if(loginV2Payload != null) {
                    loginV2Payload.setSecureToken(restClient.getResponseHeader("X-Zalronor-secure-token"));
                    // Only NetworkException is caught below, so a runtime exception raised inside
                    // toUser reaches the caller instead of being stored in the result.
                    userPayload = new UserPayload(loginV2Payload.toUser(), loginV2Payload.getSecureToken());
                }
            } else {
                errorResult = getErrorResult(restClient.getResponseString());
            }

            loginResult = new LogInResult(userPayload);

            loginResult.setResponseCode(restClient.getHttpStatus());

            if (errorResult != null) {
                loginResult.setErrorCode(errorResult.code);
            }
        } catch (NetworkException e) {
            Qlog.e(ConnectionService.class, "unable to log the user: " + e.getMessage(), e);
            loginResult = new LogInResult(e);
        }

        return loginResult;
    }

    /**
     * Creates an account when isUserCreation is true and otherwise updates the existing one. user
     * must be non-null, because its uuid builds the route before the try block.
     */
    public static CreateUserResult createUserAccount(final UserData user, final boolean isUserCreation, String activationKey,
                                                     final String secureToken, String previousPushToken, String currentPushToken,
                                                     boolean isOtpHeaderNeeded, final ZalronorApiHttpStatusTool zalronorApiHttpStatusTool) {

        CreateUserResult createUserResult = new CreateUserResult();

        RestClient restClient = new RestClient(ZalronorNetUtils.getApiRoutes().userRegister(user.getUuid(), isOtpHeaderNeeded));

        try {
            if (isUserCreation) {
                UserCreationData userCreationData = new UserCreationData(user);
                // The activation key and a DeviceId holding both push tokens are attached only
                // when at least one token is non-null. With both tokens null, activationKey is not
                // sent at all.
                if (previousPushToken != null || currentPushToken != null) {
                    userCreationData.setDeviceId(new UserDataPayloads.DeviceId());
                    userCreationData.setActivationKey(activationKey);
                    userCreationData.getDeviceId().currentPushToken = currentPushToken;
                    userCreationData.getDeviceId().previousPushToken = previousPushToken;
                }
                restClient.postDataToZalronorServer(userCreationData, UserCreationData.class, true);
            } else {
                // Updates are authenticated with the caller's token and send the whole UserData
                // with PUT. Creation sends no token header.
                restClient.addHeader("X-Zalronor-secure-token", secureToken);
                restClient.putDataToZalronorServer(user, UserData.class, true);
            }

            Qlog.d(ConnectionService.class, restClient.getResponseString());

            createUserResult.setResponseCode(restClient.getHttpStatus());

            // The error body is parsed only when the result, after receiving the status, does not
            // report success.
            if (!createUserResult.isSuccess()) {
                ZalronorErrorResult errorResult = getErrorResult(restClient.getResponseString());
                if (errorResult != null) {
                    createUserResult.setErrorCode(errorResult.code);
                }
            }

            // Only updates broadcast the status, so zalronorApiHttpStatusTool is not used on the
            // creation path.
            if(!isUserCreation){
                zalronorApiHttpStatusTool.broadcastHttpStatus(restClient.getHttpStatus());
            }

        } catch (NetworkException e) {
            Qlog.e(ConnectionService.class, "unable to register the user: " + e.getMessage(), e);
            // On a network failure no status is set and no broadcast happens; the exception goes
            // onto the same result object.
            createUserResult.setException(e);
        }

        return createUserResult;
    }

    /**
     * Sends the medical-history entries, progress strings and last summary date in one PUT to the
     * medicalHistory route for userId, authenticated by the caller's token.
     */
    public static CreateUserResult updateUserMedicalHistory(final String userId, final List<SnomedItem> medicalHistory,
                                                            final List<String> medicalHistoryProgress,
                                                            final DateTime lastEmCaSummDate, String secureToken, final ZalronorApiHttpStatusTool zalronorApiHttpStatusTool) {

        UserDataPayloads.MedicalHistoryPayload medicalHistoryPayload = new UserDataPayloads.MedicalHistoryPayload(medicalHistory, medicalHistoryProgress, lastEmCaSummDate);


        CreateUserResult createUserResult = new CreateUserResult();

        RestClient restClient = new RestClient(ZalronorNetUtils.getApiRoutes().medicalHistory(userId));

        try {
            restClient.addHeader("X-Zalronor-secure-token", secureToken);
            restClient.putDataToZalronorServer(medicalHistoryPayload, UserDataPayloads.MedicalHistoryPayload.class, true);

            createUserResult.setResponseCode(restClient.getHttpStatus());

            // The body is parsed as an error even on success; a success body that maps onto
            // ZalronorErrorResult can therefore set an error code.
            ZalronorErrorResult errorResult = getErrorResult(restClient.getResponseString());
            if (errorResult != null) {
                createUserResult.setErrorCode(errorResult.code);
            }

            // The status is broadcast after every completed request, whatever its value, but not
            // when a NetworkException ends the call.
            zalronorApiHttpStatusTool.broadcastHttpStatus(restClient.getHttpStatus());

        } catch (NetworkException e) {
            Qlog.e(ConnectionService.class, "unable to save medicalHistory" + e.getMessage(), e);
            createUserResult.setException(e);
        }

        return createUserResult;
    }

    /**
     * Returns the surgery list on 200 and null on any other status. NetworkException is not caught
     * here, so it propagates to the caller.
     */
    public static List<SurgeryInfo> getSurgeriesInfo(String userId, String secureToken) {

        RestClient restClient = new RestClient(ZalronorNetUtils.getApiRoutes().servicesSurgeryInformation(userId));
        restClient.addHeader("X-Zalronor-secure-token", secureToken);

        List<SurgeryInfo> surgeryInfos = null;

        restClient.getDataFromZalronorServer(true);

        if (restClient.getHttpStatus() == 200) {
            Qlog.d(ConnectionService.class + ":surgery", restClient.getResponseString());

            String stringResponse = restClient.getResponseString();
            // The anonymous TypeToken subclass keeps the generic element type, which a plain
            // List.class would lose, so Gson builds SurgeryInfo objects rather than maps.
            Type listType = new TypeToken<List<SurgeryInfo>>() {
            }.getType();
            surgeryInfos = ZalronorNetUtils.getZalronorGson().fromJson(stringResponse, listType);
        }

        return surgeryInfos;
    }

    /**
     * Same shape as getSurgeriesInfo, for the services route, which also receives serviceTypeTags.
     * It returns null on a non-200 status and does not catch exceptions.
     */
    public static List<ZalronorService> getServicesConf(String userId, String secureToken, List<String> serviceTypeTags) {

        RestClient restClient = new RestClient(ZalronorNetUtils.getApiRoutes().servicesInformation(userId, serviceTypeTags));
        restClient.addHeader("X-Zalronor-secure-token", secureToken);

        List<ZalronorService> servicesConf = null;

        restClient.getDataFromZalronorServer(true);

        if (restClient.getHttpStatus() == 200) {
            Qlog.d(ConnectionService.class + ":surgery", restClient.getResponseString());

            String stringResponse = restClient.getResponseString();
            Type listType = new TypeToken<List<ZalronorService>>() {
            }.getType();

            servicesConf = ZalronorNetUtils.getZalronorGson().fromJson(stringResponse, listType);
        }

        return servicesConf;
    }

    /**
     * Starts password recovery by PUTting an empty JSON object to the passwordRecovery route for
     * the email. The raw HTTP status is stored as the message code, and no error body is parsed.
     */
    public static RequestNewPasswordResult requestNewPassword(final String email) {
        RequestNewPasswordResult requestNewPasswordResult = new RequestNewPasswordResult();

        RestClient restClient = new RestClient(ZalronorNetUtils.getApiRoutes().passwordRecovery(email));

        try {
            restClient.putDataToZalronorServer(new JsonObject(), true);

            Qlog.d(ConnectionService.class, restClient.getResponseString());

            requestNewPasswordResult.setMessageCode(restClient.getHttpStatus());
        } catch (NetworkException e) {
            Qlog.e(ConnectionService.class, "requestNewPassword failed : " + e.getMessage(), e);
            requestNewPasswordResult.setException(e);
        }

        return requestNewPasswordResult;
    }

    /**
     * Posts a body of the form {"current": password, "requested": newPassword} to the
     * changePassword route, authenticated by the header token. Only the HTTP status is recorded:
     * the reply is logged but not parsed for an error code.
     */
    public static CreateUserResult changeUserPassword(final UserData user,
                                                      final String password,
                                                      final String newPassword,
                                                      String secureToken) {
        CreateUserResult createUserResult = new CreateUserResult();

        RestClient restClient = new RestClient(ZalronorNetUtils.getApiRoutes().changePassword(user.getUuid()));
        restClient.addHeader("X-Zalronor-secure-token", secureToken);

        JsonObject passwordChange = new JsonObject();
        passwordChange.addProperty("current", password);
        passwordChange.addProperty("requested", newPassword);

        try {
            restClient.postDataToZalronorServer(passwordChange, JsonObject.class, true);

            String responseString = restClient.getResponseString();
            Qlog.d(ConnectionService.class, "changeUserPassword : REP. : " + responseString);

            int httpStatus = restClient.getHttpStatus();
            Qlog.d(ConnectionService.class, "changeUserPassword : CODE : " + httpStatus);

            createUserResult.setResponseCode(restClient.getHttpStatus());

        } catch (NetworkException e) {
            Qlog.e(ConnectionService.class, "unable to change password: " + e.getMessage(), e);
            createUserResult.setException(e);
        }

        return createUserResult;
    }

    /**
     * Returns null instead of throwing when Gson rejects the body, which is why callers check for
     * null before attaching a token.
     */
    private static UserPayload parseUserRequestPayload(final String inputString) {
        UserPayload userPayload = null;

        try {
            userPayload = fromJson(inputString);
        } catch (JsonParseException e) {
        }

        return userPayload;
    }

    private static UserPayload fromJson(String inputString) {
        return ZalronorNetUtils.getZalronorGson().fromJson(inputString, UserPayload.class);
    }

    /**
     * Same null-on-parse-failure rule as parseUserRequestPayload, applied to the version 2 login
     * body.
     */
    private static LoginV2Payload parseLoginV2Payload(final String inputString) {
        LoginV2Payload payload = null;

        try {
            payload = ZalronorNetUtils.getZalronorGson().fromJson(inputString, LoginV2Payload.class);
        } catch (JsonParseException e) {
        }

        return payload;
    }

    /**
     * Unlike the other parsers this one is public. It returns null when the text cannot be read as
     * ZalronorErrorResult, and every caller in this class checks for null before reading code.
     */
    public static ZalronorErrorResult getErrorResult(String inputString) {
        ZalronorErrorResult qr = null;

        try {
            qr = ZalronorNetUtils.getZalronorGson().fromJson(inputString, ZalronorErrorResult.class);
        } catch (JsonParseException e) {
        }

        return qr;
    }
}
