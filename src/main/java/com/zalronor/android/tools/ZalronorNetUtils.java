/*
 * Owns the process-wide network setup: API routes, one OkHttpClient with a disk cache and a fixed
 * User-Agent, a Picasso instance that downloads through that client, and two shared Gson
 * configurations. configureNetwork fills the fields once. The client must exist before initPicasso
 * reads it, and getOkHttpClient builds a client without a cache if nothing was configured yet.
 */
package com.zalronor.android.tools;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalronor.android.common.api.ZalronorApiRoutes;
import com.zalronor.android.healthmodule.symptom.Symptom;
import com.zalronor.android.tools.json.JodaDateTimeAdapter;
import com.zalronor.android.tools.json.JodaDateTimeUTCAdapter;
import com.zalronor.android.tools.json.JodaLocalDateAdapter;
import com.zalronor.android.tools.json.SymptomTypeAdapter;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ZalronorNetUtils {
    private final static String OKHTTP_SUBDIR = "okhttp";
    private final static long CACHE_SIZE = 1024 * 1024;     //cache size equals to 1MB
    private final static String USER_AGENT_TEMPLATE = "%s zalronor-android/%d/%s";

    /**
     * One builder is shared by every initOkHttpClient call, so what is set on it stays for later
     * builds.
     */
    private static final OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
    private static OkHttpClient okHttpClient;
    private static ZalronorApiRoutes apiRoutes;
    private static Picasso picassoInstance;

    /**
     * Prevents utility class instantiation
     */
    private ZalronorNetUtils() {
        // No-op
    }

    public static void configureNetwork(Context context) {
        // apiRoutes doubles as the done-once flag. A first call with a null context sets the
        // routes but creates no client or Picasso, and later calls skip both. getOkHttpClient then
        // builds a client without cache, and getPicasso stays null unless initPicasso is called
        // directly.
        if (apiRoutes == null) {
            // The zalronor.backend setting points the app at a local server, such as the backend
            // replacement in stubs/backend.
            final String localBackend = System.getProperty("zalronor.backend");
            apiRoutes = localBackend == null ? ZalronorApiRoutes.init() : ZalronorApiRoutes.initForTest(localBackend);

            if (context != null) {
                initOkHttpClient(context.getCacheDir());
                initPicasso(context);
            }
        }
    }

    public static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            initOkHttpClient(null);
        }
        return okHttpClient;
    }

    /**
     * Reads the okHttpClient field as it is now, so it must run after initOkHttpClient for images
     * to share the client and its cache.
     */
    public static void initPicasso(Context context) {
        picassoInstance = new Picasso.Builder(context)
            .downloader(new OkHttp3Downloader(okHttpClient))
            .build();
    }

    public static Picasso getPicasso() {
        return picassoInstance;
    }

    private static final Gson ZALRONOR_GSON = new GsonBuilder()
        .registerTypeAdapter(LocalDate.class, new JodaLocalDateAdapter())
        .registerTypeAdapter(DateTime.class, new JodaDateTimeAdapter())
        .registerTypeAdapter(Symptom.class, new SymptomTypeAdapter())
        .excludeFieldsWithoutExposeAnnotation()
        .setPrettyPrinting()
        .create();

    public static Gson getZalronorGson() {
        return ZALRONOR_GSON;
    }

    /**
     * This matches ZALRONOR_GSON, except that DateTime uses the UTC adapter, no Symptom adapter is
     * registered, and lenient parsing is enabled.
     */
    private static final Gson ZALRONOR_GSON_UTC = new GsonBuilder()
        .registerTypeAdapter(LocalDate.class, new JodaLocalDateAdapter())
        .registerTypeAdapter(DateTime.class, new JodaDateTimeUTCAdapter())
        .excludeFieldsWithoutExposeAnnotation()
        .setPrettyPrinting()
        .setLenient()
        .create();

    public static Gson getZalronorGsonUTC() {
        return ZALRONOR_GSON_UTC;
    }

    /**
     * With system agent X this gives "X zalronor-android/235/1.56.0", and a missing property is
     * written as "null". The field is public and mutable, and the interceptor reads it on each
     * request.
     */
    public static String userAgent = String.format(Locale.US, USER_AGENT_TEMPLATE, System.getProperty("http.agent"), 235, "1.56.0");

    private static void initOkHttpClient(File cacheDirectory) {

        OkHttpClient.Builder customBuilder = okHttpClientBuilder
            .readTimeout(15, TimeUnit.SECONDS)
            .connectTimeout(15, TimeUnit.SECONDS);

        // The disk cache is added only when the okhttp folder exists or can be made and has more
        // than 1 MB free. Otherwise the client runs without a cache and an error is logged.
        if (cacheDirectory != null) {
            File okhttpCacheDir = new File(cacheDirectory, OKHTTP_SUBDIR);
            if (!okhttpCacheDir.exists()) {
                okhttpCacheDir.mkdir();
            }
            if (okhttpCacheDir.exists() && okhttpCacheDir.getUsableSpace() > CACHE_SIZE) {
                customBuilder.cache(new Cache(okhttpCacheDir, CACHE_SIZE));
            } else {
                Qlog.e(ZalronorNetUtils.class, "unable to create permanent cache");
            }
        } else {
            Qlog.e(ZalronorNetUtils.class, "unable to create permanent cache");
        }

        // Define custom user agent for each OK HTTP request
        customBuilder.networkInterceptors().add(chain -> {
            Request requestBeforeTreatment = chain.request();

            String previousUserAgent = requestBeforeTreatment.header("User-Agent");

            // A request already carrying this exact agent passes unchanged. Any other value is
            // removed and replaced, so each request leaves with exactly one User-Agent header.
            if (Tools.areEqual(userAgent, previousUserAgent)) {
                return chain.proceed(chain.request());
            }

            Request requestAfterTreatment = chain.request()
                .newBuilder()
                .removeHeader("User-Agent")
                .addHeader("User-Agent", userAgent)
                .build();

            return chain.proceed(requestAfterTreatment);
        });

        // Each call replaces the shared client; code holding the previous instance keeps using it.
        okHttpClient = customBuilder.build();
    }

    public static ZalronorApiRoutes getApiRoutes() {
        return apiRoutes;
    }

    public static Observable<Boolean> hasInternetAccess() {
        // defer delays the probe until subscription, and subscribeOn moves it to an I/O thread, so
        // each subscriber gets a fresh check.
        return Observable.defer(() -> {
            try {
                int timeoutMs = 1500;
                Socket sock = new Socket();
                SocketAddress sockaddr = new InetSocketAddress("8.8.8.8", 53);

                // A TCP connect to port 53 of a public DNS address within 1.5 seconds counts as
                // internet access. Any IOException, including a timeout, emits false instead.
                sock.connect(sockaddr, timeoutMs);
                sock.close();

                return Observable.just(true);
            } catch (IOException e) {
                return Observable.just(false);
            }
        }).subscribeOn(Schedulers.io());
    }
}
