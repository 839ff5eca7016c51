/*
 * Performs blocking HTTP calls to one URL with OkHttp and keeps the outcome on the instance. A
 * caller builds it with a URL and optional headers, may add more headers, runs one of the get,
 * post, put or delete methods, then reads the status, message, response string, body or headers of
 * the last call. JSON calls go through the shared client from ZalronorNetUtils. Document upload
 * and download use a separate client with its own timeouts and User-Agent rewriting. Each call
 * overwrites the state left by the previous one, so one instance serves one request at a time.
 */
package com.zalronor.android.tools.rest;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalronor.android.tools.ZalronorNetUtils;
import com.zalronor.android.tools.Qlog;
import com.zalronor.android.tools.Tools;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

@Deprecated
public class RestClient {

    /**
     * Client used only for document transfers. The 15 second call timeout spans the whole call, so
     * it ends a transfer before the 30 second read or write timeouts can. The interceptor puts
     * ZalronorNetUtils.userAgent on every request this client sends.
     */
    private static OkHttpClient fileTransferClient = new okhttp3.OkHttpClient.Builder()
            .callTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(chain -> {
                //Replace the User-Agent header unless it already matches
                if (Tools.areEqual(ZalronorNetUtils.userAgent, chain.request().header("User-Agent")))
                    return chain.proceed(chain.request());
                // Removing first makes sure exactly one User-Agent value is sent; addHeader alone
                // would append a second one.
                Request request = chain.request().newBuilder()
                        .removeHeader("User-Agent")
                        .addHeader("User-Agent", ZalronorNetUtils.userAgent).build();
                return chain.proceed(request);
            })
            .build();

    private static final RequestBody EMPTY_REQUEST_BODY = RequestBody.create(MediaType.parse("text/plain"), "");
    /**
     * Kept so body and headers can be read after the call returns; when readData was true its body
     * is already consumed into responseString and cannot be read again.
     */
    private Response response;
    /**
     * Null unless the last completed call ran with readData set.
     */
    private String responseString;
    /**
     * Zero before any call and after a caught failure in the document post or delete.
     */
    private int httpStatus;
    private String message;
    private String url;
    /**
     * May be null; the map passed to the constructor is stored as given, so addHeader writes into
     * it.
     */
    private Map<String,String> headerMap;

    public RestClient(String url)
    {
        this(url, null);
    }

    public RestClient(String url, Map<String,String> headerMap)
    {
        this.url = url;
        this.headerMap = headerMap;
    }

    public String getResponseString()
    {
        return responseString;
    }

    public ResponseBody getResponseBody()
    {
        return (response != null) ? response.body() : null;
    }

    public String getResponseHeader(String name)
    {
        return (response == null) ? null : response.header(name);
    }

    public String getErrorMessage()
    {
        return message;
    }

    public int getHttpStatus()
    {
        return httpStatus;
    }

    /**
     * Null names or values are ignored. The map is created on first use as a LinkedHashMap, so
     * headers are sent in insertion order, and a repeated name replaces the earlier value.
     */
    public void addHeader(String name, String value) {
        if(name != null && value != null) {
            if(headerMap == null) {
                headerMap = new LinkedHashMap<>();
            }

            headerMap.put(name, value);
        }
    }

    /**
     * Entries with null values are skipped. addHeader appends, so a name that the caller also adds
     * later, such as Accept, is sent twice. Returns the builder for chaining.
     */
    private static Request.Builder addAllHeaders(Request.Builder builder, Map<String,String> headerMap) {
        if(headerMap != null) {
            for(Map.Entry<String,String> entry : headerMap.entrySet()) {
                if(entry.getValue() != null) {
                    builder.addHeader(entry.getKey(), entry.getValue());
                }
            }
        }

        return builder;
    }

    /**
     * Sends a GET, the Request.Builder default, with the JSON headers; readData decides whether
     * the body is read into responseString.
     */
    public void getDataFromZalronorServer(boolean readData)
    {
        executeRequest(getRequestBuilder().build(), readData);
    }

    /**
     * Custom headers go first and the fixed ones after them. Accept-Language carries only the
     * language code of the default locale, for example fr for French.
     */
    private Request.Builder getRequestBuilder() {
        Request.Builder builder = new Request.Builder();
        addAllHeaders(builder, headerMap);
        builder.url(url);
        builder.addHeader("Accept", "application/json");
        builder.addHeader("Content-type", "application/json; charset=utf-8");
        builder.addHeader("Accept-Language", Locale.getDefault().getLanguage());
        builder.addHeader("User-Agent", "Mozilla/5.0 (Linux; U; Android 1.0; en-us; generic) AppleWebKit/525.10+ (KHTML, like Gecko) Version/3.0.4 Mobile Safari/523.12.2");
        return builder;
    }

    /**
     * Failures, including network errors, are logged and recorded, never thrown, so callers must
     * check getHttpStatus; it is set to 0 when nothing was received.
     */
    public void postDocumentToZalronorServer(File file, String user_uuid, String file_uuid) {
        try {
            // The body is labelled image/jpeg whatever the file holds, and it is read from the
            // file when the request is sent.
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
            Request.Builder builder = new Request.Builder();
            addAllHeaders(builder, headerMap)
                    .url(url)
                    .post(fileBody);
            executeDocumentRequest(builder.build(), true);
        } catch (Exception e) {
            // Also reached by NetworkException, which is a RuntimeException, so no failure escapes
            // this method.
            httpStatus = 0;
            message = e.getLocalizedMessage();
            Qlog.e(this, e.getLocalizedMessage(), e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Not wrapped in a catch, so a NetworkException reaches the caller. readData is false, leaving
     * the body unread for the caller to stream through getResponseBody.
     */
    public void getDocumentFromZalronorServer() {
        Request.Builder builder = new Request.Builder();
        addAllHeaders(builder, headerMap);
        builder.url(url);
        Qlog.d(this, "GET from zalronor_api : URL = " + url);
        executeDocumentRequest(builder.build(), false);
    }

    /**
     * Runs on the shared client rather than fileTransferClient; failures are caught and recorded
     * as in the document post.
     */
    public void deleteDocumentFromZalronorServer() {
        try {
            Request.Builder builder = new Request.Builder();
            addAllHeaders(builder, headerMap);
            builder.url(url);
            builder.delete();
            executeRequest(builder.build(), true);
        } catch (Exception e) {
            httpStatus = 0;
            message = e.getLocalizedMessage();
            Qlog.e(this, e.getLocalizedMessage(), e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * json must not be null, since getClass is called on it to get the Gson type.
     */
    public void postDataToZalronorServer(JsonArray json,boolean readData) {
        postDataToZalronorServer(json, json.getClass(),readData);
    }

    /**
     * When src or typeOfSrc is null an empty body is still posted. Unlike getRequestBuilder, this
     * method sets no User-Agent.
     */
    public void postDataToZalronorServer(Object src, Type typeOfSrc, boolean readData)
    {
        Request.Builder builder = new Request.Builder();
        addAllHeaders(builder, headerMap);
        builder.url(url);
        builder.addHeader("Accept", "application/json");
        builder.addHeader("Content-type", "application/json; charset=utf-8");
        builder.addHeader("Accept-Language", Locale.getDefault().getLanguage());

        String jsonContent = "";
        if(src != null && typeOfSrc != null)
            jsonContent = ZalronorNetUtils.getZalronorGson().toJson(src, typeOfSrc);

        // The charset in the media type makes OkHttp encode the string as UTF-8.
        builder.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonContent));
        Qlog.d(this, "POST to zalronor_api : URL = " + url);
        executeRequest(builder.build(), readData);
    }

    public void putDataToZalronorServer(JsonObject json, boolean readData) {
        putDataToZalronorServer(json, json.getClass(),readData);
    }

    /**
     * Same as the POST variant but uses PUT; a null src or type sends an empty body.
     */
    public void putDataToZalronorServer(Object src, Type typeOfSrc, boolean readData)
    {
        Request.Builder builder = new Request.Builder();
        addAllHeaders(builder, headerMap);
        builder.url(url);
        builder.addHeader("Accept", "application/json");
        builder.addHeader("Content-type", "application/json; charset=utf-8");
        builder.addHeader("Accept-Language", Locale.getDefault().getLanguage());

        String jsonContent = "";
        if(src != null && typeOfSrc != null)
            jsonContent = ZalronorNetUtils.getZalronorGson().toJson(src, typeOfSrc);

        builder.put(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonContent));
        Qlog.d(this, "PUT to zalronor_api : URL = " + url);
        executeRequest(builder.build(), readData);
    }

    /**
     * Blocks the calling thread until the response arrives. Only an IOException, from the call or
     * from reading the body, becomes a NetworkException. An error status such as 404 returns
     * normally with httpStatus set. Status, message and response are stored before the body is
     * read, so they stay set if reading fails.
     */
    private void executeRequest(Request request, boolean readData) {
        Call call = ZalronorNetUtils.getOkHttpClient().newCall(request);
        try {
            Response response = call.execute();
            httpStatus = response.code();
            message = response.message();
            this.response = response;
            if(readData)
                responseString = response.body().string();
        } catch (IOException e) {
            Qlog.e(this, request.url().toString() + " failed: " + e.getMessage(), e);
            throw new NetworkException("Request failed : " + request.url().toString(), e);
        }

    }

    /**
     * Same flow as executeRequest but on fileTransferClient, so its timeouts and User-Agent
     * interceptor apply.
     */
    private void executeDocumentRequest(Request request, boolean readData) {
        Call call = fileTransferClient.newCall(request);
        try {
            Response response = call.execute();
            httpStatus = response.code();
            message = response.message();
            this.response = response;
            if (readData)
                responseString = response.body().string();
        } catch (IOException e) {
            Qlog.e(this, request.url().toString() + " failed: " + e.getMessage(), e);
            throw new NetworkException("Request failed : " + request.url().toString(), e);
        }
    }
}
