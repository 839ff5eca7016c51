/*
 * Builds absolute request URL strings for the service and content servers from two base URLs fixed
 * at construction. Most routes parse a base with Android's Uri, append path segments, add query
 * parameters only for non-null optional arguments, and return the built string. appendPath
 * percent-encodes its argument, so ids, codes and emails holding slashes or spaces stay within one
 * segment. Instances come from init for the production hosts or from initForTest, which aims both
 * bases at one local server.
 */
package com.zalronor.android.common.api;

import android.net.Uri;

import com.zalronor.android.tools.DocumentCategory;
import com.zalronor.android.tools.Qlog;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.UUID;

public class ZalronorApiRoutes {

    /**
     * Service base URL; any path it already has is kept, and route segments are appended after it.
     */
    private final String zalronorServiceURL;
    /**
     * Content base URL, read only by the two getContent methods and getDefaultNewsFeed.
     */
    private final String zalronorContentURL;

    /**
     * Private, so instances come only from init and the initForTest methods.
     */
    private ZalronorApiRoutes(String zalronorServiceURL, String zalronorContentURL) {
        this.zalronorServiceURL = zalronorServiceURL;
        this.zalronorContentURL = zalronorContentURL;
    }

    public static ZalronorApiRoutes initForTest() {
        return initForTest("http://localhost:8082");
    }

    /**
     * Points both bases at one server, so service and content routes share the test host.
     */
    public static ZalronorApiRoutes initForTest(String localServerURL) {
        return new ZalronorApiRoutes(localServerURL, localServerURL);
    }

    public static ZalronorApiRoutes init() {
        return new ZalronorApiRoutes("https://api.zalronor.net",
                "https://zalronor.s3-eu-west-1.amazonaws.com");

    }

    public String getService() {
        return zalronorServiceURL;
    }

    // services : user
    public String userLogin(String userId) {
        return this.userLogin(userId, false);
    }

    /**
     * Example: userId abc with otpOnMail true gives the base plus /login/abc?otpchannel=email;
     * with false no query is added.
     */
    public String userLogin(String userId, boolean otpOnMail) {
        Uri.Builder uriBuilder = Uri.parse(zalronorServiceURL).buildUpon();
        uriBuilder.appendPath("login").appendPath(userId);
        if (otpOnMail) {
            uriBuilder.appendQueryParameter("otpchannel", "email");
        }
        return uriBuilder.build().toString();
    }

    public String otpLogin(String otpCode) {
        Uri.Builder uriBuilder = Uri.parse(zalronorServiceURL).buildUpon();
        uriBuilder.appendPath("otp").appendPath(otpCode);
        return uriBuilder.build().toString();
    }

    /**
     * Like otpLogin with a v2 segment first: the base plus /v2/otp/{password}, the password
     * encoded as one segment.
     */
    public String otpLoginV2(String oneTimePassword) {
        Uri.Builder uriBuilder = Uri.parse(zalronorServiceURL).buildUpon();
        uriBuilder.appendPath("v2").appendPath("otp").appendPath(oneTimePassword);
        return uriBuilder.build().toString();
    }

    public String userInfos(String userId) {
        Uri.Builder uriBuilder = Uri.parse(zalronorServiceURL).buildUpon();
        uriBuilder.appendPath("users").appendPath(userId);
        return uriBuilder.build().toString();
    }

    public String confirmationMail(String userId) {
        Uri.Builder uriBuilder = Uri.parse(zalronorServiceURL).buildUpon();
        uriBuilder.appendPath("users").appendPath(userId).appendPath("email").appendPath("confirmation");
        return uriBuilder.build().toString();
    }

    public String userRegister(String userId) {
        return userRegister(userId, false);
    }

    /**
     * Builds the same path as userInfos, /users/{userId}, differing only by the optional
     * otpchannel=email query.
     */
    public String userRegister(String userId, boolean otpOnMail) {
        Uri.Builder uriBuilder = Uri.parse(zalronorServiceURL).buildUpon();
        uriBuilder.appendPath("users").appendPath(userId);
        if (otpOnMail) {
            uriBuilder.appendQueryParameter("otpchannel", "email");
        }
        return uriBuilder.build().toString();
    }


    // services : measure data
    public String getMeasureData(String userId, UUID lastSyncUUID) {

        // A null lastSyncUUID drops sinceSyncUUID; otherwise UUID.toString gives the 36-character
        // hyphenated form as its value.
        Uri.Builder uriBuilder = Uri.parse(zalronorServiceURL).buildUpon();
        uriBuilder.appendPath("sync").appendPath("items").appendPath(userId);
        if (lastSyncUUID != null) {
            uriBuilder.appendQueryParameter("sinceSyncUUID", lastSyncUUID.toString());
        }
        return uriBuilder.build().toString();
    }

    public String postMeasureData(String userId, UUID syncUUID) {

        // Same path as getMeasureData, but the UUID goes in afterSyncUUID, which is again left out
        // when null.
        Uri.Builder uriBuilder = Uri.parse(zalronorServiceURL).buildUpon();
        uriBuilder.appendPath("sync").appendPath("items").appendPath(userId);
        if (syncUUID != null) {
            uriBuilder.appendQueryParameter("afterSyncUUID", syncUUID.toString());
        }
        return uriBuilder.build().toString();
    }

    //zalronor document service
    public String document() {
        Uri.Builder uriBuilder = Uri.parse(zalronorServiceURL).buildUpon();
        uriBuilder.appendPath("document");
        return uriBuilder.build().toString();
    }

    public String documentContent(String userId, String fileId) {
        Uri.Builder uriBuilder = Uri.parse(zalronorServiceURL).buildUpon();
        // Gives the same URL that getPostDocumentURL returns when filename, content type and
        // category are all null.
        uriBuilder.appendPath("document").appendPath(userId).appendPath(fileId).appendPath("content");
        return uriBuilder.build().toString();
    }

    // services : liaison nokia
    public String getNokiaHealthURL(String userId) {

        Uri.Builder uriBuilder = Uri.parse(zalronorServiceURL).buildUpon();
        uriBuilder.appendPath("link").appendPath("withings").appendPath(userId);
        return uriBuilder.build().toString();
    }

    public String getUpdateProvidersURL(String userId) {

        Uri.Builder uriBuilder = Uri.parse(zalronorServiceURL).buildUpon();
        uriBuilder.appendPath("users").appendPath(userId).appendPath("providers");
        return uriBuilder.build().toString();
    }

    // services : liaison fitbit
    public String getFitbitURL(String userId) {

        Uri.Builder uriBuilder = Uri.parse(zalronorServiceURL).buildUpon();
        uriBuilder.appendPath("link").appendPath("fitbit").appendPath(userId);
        return uriBuilder.build().toString();
    }

    // services : put document
    public String getPutDocumentURL(String userId, String documentId, DocumentCategory categoryOrNull) {
        // The category is sent as the enum constant's name(), so renaming a DocumentCategory
        // constant changes the query value sent.
        Uri.Builder uriBuilder = Uri.parse(zalronorServiceURL).buildUpon();
        uriBuilder.appendPath("document").appendPath(userId).appendPath(documentId);
        if (categoryOrNull != null) {
            uriBuilder.appendQueryParameter("category", categoryOrNull.name());
        }
        return uriBuilder.build().toString();
    }

    // services : post document
    public String getPostDocumentURL(String userId,
                                     String documentId,
                                     String filenameOrNull,
                                     String contentTypeOrNull,
                                     DocumentCategory categoryOrNull) {
        // Each non-null option adds one query parameter, in the order filename, contentType,
        // category; e.g. filename a b.pdf with the rest null gives
        // /document/{userId}/{documentId}/content?filename=a%20b.pdf.
        Uri.Builder uriBuilder = Uri.parse(zalronorServiceURL).buildUpon();
        uriBuilder.appendPath("document").appendPath(userId).appendPath(documentId).appendPath("content");
        if (filenameOrNull != null) {
            uriBuilder.appendQueryParameter("filename", filenameOrNull);
        }
        if (contentTypeOrNull != null) {
            uriBuilder.appendQueryParameter("contentType", contentTypeOrNull);
        }
        if (categoryOrNull != null) {
            uriBuilder.appendQueryParameter("category", categoryOrNull.name());
        }
        return uriBuilder.build().toString();
    }

    // services : password reset (demande reset)
    public String passwordRecovery(String email) {

        Uri.Builder uriBuilder = Uri.parse(zalronorServiceURL).buildUpon();
        uriBuilder.appendPath("password").appendPath("recovery").appendPath(email);
        return uriBuilder.build().toString();
    }

    // services : password reset (utilise reset)
    public String replacePassword(String userId) {

        // Differs from changePassword, which puts a credentials segment before password.
        Uri.Builder uriBuilder = Uri.parse(zalronorServiceURL).buildUpon();
        uriBuilder.appendPath("users").appendPath(userId).appendPath("password");
        return uriBuilder.build().toString();
    }

    public String changePassword(String userId) {

        Uri.Builder uriBuilder = Uri.parse(zalronorServiceURL).buildUpon();
        uriBuilder.appendPath("users").appendPath(userId).appendPath("credentials").appendPath("password");
        return uriBuilder.build().toString();
    }

    // services : premium activation
    public String activatePremiumWithActivationKey(String userId, String activationKey) {

        // The activation key is encoded as one path segment, so a slash in it becomes %2F rather
        // than starting a new segment.
        Uri.Builder uriBuilder = Uri.parse(zalronorServiceURL).buildUpon();
        uriBuilder.appendPath("users").appendPath(userId).appendPath("activation-key").appendPath(activationKey);
        return uriBuilder.build().toString();
    }

    // services : premium activation
    public String activatePremiumWithSubscriptionNumber(String userId) {

        Uri.Builder uriBuilder = Uri.parse(zalronorServiceURL).buildUpon();
        uriBuilder.appendPath("users").appendPath(userId).appendPath("activation");
        return uriBuilder.build().toString();
    }

    public String medicalHistory(String userId) {
        Uri.Builder uriBuilder = Uri.parse(zalronorServiceURL).buildUpon();
        uriBuilder.appendPath("users").appendPath(userId).appendPath("medical-history");
        return uriBuilder.build().toString();
    }

    // services : snapshot report
    public String snapshotReport(String userId) {

        Uri.Builder uriBuilder = Uri.parse(zalronorServiceURL).buildUpon();
        uriBuilder.appendPath("users").appendPath(userId).appendPath("snapshot-report");
        return uriBuilder.build().toString();
    }

    // services : hcp surgery info
    public String surgeryInformation(String userId) {

        Uri.Builder uriBuilder = Uri.parse(zalronorServiceURL).buildUpon();
        // Uses singular surgery here, while servicesSurgeryInformation uses surgeries under the
        // same /services/{userId} prefix.
        uriBuilder.appendPath("services").appendPath(userId).appendPath("surgery");
        return uriBuilder.build().toString();
    }

    // services : zalronor care info
    public String servicesInformation(String userId, List<String> serviceTypes) {

        Uri.Builder uriBuilder = Uri.parse(zalronorServiceURL).buildUpon();
        uriBuilder.appendPath("services").appendPath(userId);
        // Each type adds its own serviceType parameter: [a, b] gives
        // /services/u1?serviceType=a&serviceType=b; an empty list adds no query, and a null list
        // throws NullPointerException.
        for(String serviceType: serviceTypes) {
            uriBuilder.appendQueryParameter("serviceType", serviceType);
        }
        return uriBuilder.build().toString();
    }

    // services : zalronor care surgery info
    public String servicesSurgeryInformation(String userId) {

        Uri.Builder uriBuilder = Uri.parse(zalronorServiceURL).buildUpon();
        uriBuilder.appendPath("services").appendPath(userId).appendPath("surgeries");
        return uriBuilder.build().toString();
    }


    public String getContent() {
        return zalronorContentURL;
    }

    public String getContent(String folder, String filename) {
        Uri.Builder uriBuilder = Uri.parse(zalronorContentURL).buildUpon();
        // folder goes in unescaped through appendEncodedPath and may span several segments, while
        // filename is encoded as one: folder img/2 and file x y.png give /img/2/x%20y.png.
        uriBuilder.appendEncodedPath(folder).appendPath(filename);
        return uriBuilder.build().toString();
    }

    // Builds the news feed URL from the given host; returns "" if it cannot be parsed
    public String computeNewsFeedPath(String value) {
        // Unlike the other routes this joins strings instead of using Uri.Builder, so a value
        // ending in a slash yields a double slash. new URI only validates; its toString returns
        // the input text unchanged. A value such as h t fails parsing on the space, is logged, and
        // gives an empty string.
        String url = "";
        try {
            url = value + "/news/fr/news_v3.json";
            return new URI(url).toString();
        } catch (URISyntaxException e) {
            Qlog.e(this, "impossible to parse " + url, e);
        }
        return "";
    }

    public String getDefaultNewsFeed() {
        Uri.Builder uriBuilder = Uri.parse(zalronorContentURL).buildUpon();
        // Same file path as computeNewsFeedPath, but on the content base and built segment by
        // segment, so there is no parse-failure branch.
        uriBuilder.appendPath("news").appendPath("fr").appendPath("news_v3.json");
        return uriBuilder.build().toString();
    }

    public String recommendedMedicalTasks(String hospitalizationId) {
        Uri.Builder uriBuilder = Uri.parse(zalronorServiceURL).buildUpon();
        // Builds the same path that SurgeryApi declares for saving recommended tasks, here under
        // the service base.
        uriBuilder.appendPath("hospitalizations").appendPath(hospitalizationId).appendPath("recommended-tasks");
        return uriBuilder.build().toString();
    }
}
