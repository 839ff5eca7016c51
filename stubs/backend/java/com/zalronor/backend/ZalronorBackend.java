/*
 * Backend replacement for the app's own server, for local runs and tests: a JDK HTTP server on
 * the loopback interface that keeps accounts, one-time passwords, tokens, synced items, documents,
 * medical history and care services in memory and answers the service routes the app calls, and
 * serves the content side (news feed, articles, thumbnails, surgery documentation) as files from
 * its content folder. Premium activation is always refused.
 *
 * Run: java -cp target/test-classes:<gson jar> com.zalronor.backend.ZalronorBackend [port] [content dir]
 */
package com.zalronor.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ZalronorBackend {
    /** System property holding the base URL of the running replacement, for the app to read. */
    public static final String URL_PROPERTY = "zalronor.backend";
    public static final int DEFAULT_PORT = 8082;
    public static final Path DEFAULT_CONTENT = Paths.get("stubs", "backend", "content");

    static final String TOKEN_HEADER = "X-Zalronor-secure-token";
    private static final Duration OTP_LIFETIME = Duration.ofMinutes(10);
    /** Source given to items the app posts without one (its toJson leaves source out). */
    private static final String DEFAULT_SOURCE = "ZALRONOR";
    private static final String JSON = "application/json; charset=utf-8";
    private static final String HTML = "text/html; charset=utf-8";

    private static ZalronorBackend shared;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Jwt jwt = new Jwt(random);
    private final Path contentDir;
    private final List<Route> routes = new ArrayList<>();

    // All state below is guarded by "this": requests are answered one at a time.
    private final Map<String, Account> accountsByUuid = new LinkedHashMap<>();
    private final Map<String, OneTimePassword> oneTimePasswords = new HashMap<>();
    private final Map<String, String> emailConfirmations = new HashMap<>();
    /** Pending provider links: state parameter of the link URL -> {user UUID, provider}. */
    private final Map<String, String[]> providerLinks = new HashMap<>();

    private HttpServer server;
    private ExecutorService executor;

    private static final class OneTimePassword {
        final String code;
        final Instant expiresAt;

        OneTimePassword(String code, Instant expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    public ZalronorBackend() {
        this(DEFAULT_CONTENT);
    }

    public ZalronorBackend(Path contentDir) {
        this.contentDir = contentDir.toAbsolutePath().normalize();
        declareRoutes();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path content = args.length > 1 ? Paths.get(args[1]) : DEFAULT_CONTENT;
        String url = new ZalronorBackend(content).start(port);
        System.out.println("Zalronor backend replacement listening on " + url + " (content: " + content.toAbsolutePath() + ")");
    }

    /** Binds the loopback interface (port 0: any free port) and returns the base URL. */
    public synchronized String start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind port " + port, e);
        }
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return baseUrl();
    }

    public synchronized String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public synchronized void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * One server per class loader for tests: started on a free port on first use, its URL put in
     * the {@link #URL_PROPERTY} system property before the app reads it.
     */
    public static synchronized ZalronorBackend shared() {
        if (shared == null) {
            shared = new ZalronorBackend();
            System.setProperty(URL_PROPERTY, shared.start(0));
        }
        return shared;
    }

    /** The one-time password last sent to this e-mail (also written to the log), or null. */
    public synchronized String oneTimePassword(String email) {
        OneTimePassword otp = oneTimePasswords.get(normalize(email));
        return otp == null ? null : otp.code;
    }

    /** Enrols a user in a care service, as the care team does (JSON in the app's ZalronorService shape). */
    public synchronized void addCareService(String email, String serviceJson) {
        accountByEmail(email).services.add(JsonParser.parseString(serviceJson));
    }

    /** Records a surgery for a user, as the care team does (JSON in the app's SurgeryInfo shape). */
    public synchronized void addSurgery(String email, String surgeryJson) {
        accountByEmail(email).surgeries.add(JsonParser.parseString(surgeryJson));
    }

    /** The recommended tasks last uploaded for a user's hospitalization, or null (as the care team sees them). */
    public synchronized JsonArray recommendedTasks(String email, String hospitalizationId) {
        return accountByEmail(email).recommendedTasks.get(hospitalizationId);
    }

    private void log(String message) {
        System.out.println("[zalronor-backend " + LocalTime.now().withNano(0) + "] " + message);
    }

    // ---------------------------------------------------------------------------------------
    // HTTP plumbing

    private static final class Request {
        final String method;
        final String[] path;
        final Map<String, List<String>> query = new HashMap<>();
        final HttpExchange exchange;
        final byte[] body;
        final Map<String, String> params = new HashMap<>();

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            String rawPath = exchange.getRequestURI().getRawPath();
            this.path = Arrays.stream(rawPath.split("/")).filter(s -> !s.isEmpty()).map(ZalronorBackend::decode).toArray(String[]::new);
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                    query.computeIfAbsent(key, k -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            this.body = exchange.getRequestBody().readAllBytes();
        }

        String query(String name) {
            List<String> values = query.get(name);
            return values == null ? null : values.get(0);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        JsonElement json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) {
                return JsonNull.INSTANCE;
            }
            try {
                return JsonParser.parseString(text);
            } catch (JsonParseException e) {
                throw new Failure(400, 0, "malformed JSON");
            }
        }

        JsonObject jsonObject() {
            JsonElement json = json();
            if (!json.isJsonObject()) {
                throw new Failure(400, 0, "a JSON object is expected");
            }
            return json.getAsJsonObject();
        }

        String baseUrl() {
            return "http://" + header("Host");
        }
    }

    private static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** An error answer, in the app's ZalronorErrorResult shape {code, message}. */
    private static final class Failure extends RuntimeException {
        final int status;
        final int code;

        Failure(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private interface Handler {
        Reply handle(Request request) throws IOException;
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern.substring(1).split("/");
            this.handler = handler;
        }

        boolean matches(Request request) {
            if (!method.equals(request.method) || pattern.length != request.path.length) {
                return false;
            }
            for (int i = 0; i < pattern.length; i++) {
                if (!pattern[i].startsWith("{") && !pattern[i].equals(request.path[i])) {
                    return false;
                }
            }
            for (int i = 0; i < pattern.length; i++) {
                if (pattern[i].startsWith("{")) {
                    request.params.put(pattern[i].substring(1, pattern[i].length() - 1), request.path[i]);
                }
            }
            return true;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            reply = dispatch(request);
            log(request.method + " " + exchange.getRequestURI() + " -> " + reply.status);
        } catch (Failure failure) {
            JsonObject error = new JsonObject();
            error.addProperty("code", failure.code);
            error.addProperty("message", failure.getMessage());
            reply = new Reply(failure.status, JSON, Reports.utf8(error.toString()));
            log(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + failure.status + " " + failure.getMessage());
        } catch (RuntimeException e) {
            reply = new Reply(500, JSON, Reports.utf8("{\"code\":0,\"message\":\"internal error\"}"));
            log(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> 500 " + e);
        }
        reply.headers.forEach((name, value) -> exchange.getResponseHeaders().add(name, value));
        if (reply.contentType != null) {
            exchange.getResponseHeaders().add("Content-Type", reply.contentType);
        }
        // -1: no body at all, as 204 and 304 require.
        boolean noBody = reply.body.length == 0 || reply.status == 204 || reply.status == 304;
        exchange.sendResponseHeaders(reply.status, noBody ? -1 : reply.body.length);
        if (!noBody) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    private synchronized Reply dispatch(Request request) throws IOException {
        for (Route route : routes) {
            if (route.matches(request)) {
                return route.handler.handle(request);
            }
        }
        if (request.method.equals("GET")) {
            return content(request);
        }
        throw new Failure(404, 0, "no such route");
    }

    private static String decode(String segment) {
        // A literal "+" is a plus here (Android's Uri encodes spaces as %20).
        return URLDecoder.decode(segment.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static String normalize(String email) {
        return email == null ? null : email.trim().toLowerCase(Locale.ROOT);
    }

    private Reply json(int status, JsonElement body) {
        return new Reply(status, JSON, Reports.utf8(gson.toJson(body)));
    }

    private static Reply empty(int status) {
        return new Reply(status, null, new byte[0]);
    }

    private static Reply html(String html) {
        return new Reply(200, HTML, Reports.utf8(html));
    }

    // ---------------------------------------------------------------------------------------
    // Accounts, passwords and tokens

    private Account accountByEmail(String email) {
        String wanted = normalize(email);
        for (Account account : accountsByUuid.values()) {
            if (account.email.equals(wanted)) {
                return account;
            }
        }
        return null;
    }

    /** The account of the path's user, when the request's token is valid and belongs to it. */
    private Account authorized(Request request, String uuid) {
        Account account = tokenOwner(request);
        if (!account.uuid.equals(uuid)) {
            throw new Failure(403, 0, "token of another user");
        }
        return account;
    }

    private Account tokenOwner(Request request) {
        String subject = jwt.subject(request.header(TOKEN_HEADER));
        Account account = subject == null ? null : accountsByUuid.get(subject);
        if (account == null) {
            throw new Failure(401, 0, "missing, invalid or expired token");
        }
        return account;
    }

    private String randomDigits(int count) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < count; i++) {
            digits.append(random.nextInt(10));
        }
        return digits.toString();
    }

    private String randomToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /**
     * Makes a one-time password and "sends" it on the channel: push needs a push token of the
     * device, the e-mail channel needs nothing more. Either way it is written to the log.
     */
    private void sendOneTimePassword(Account account, String channel, String currentPushToken) {
        if (currentPushToken != null) {
            account.pushToken = currentPushToken;
        }
        // Without a channel the server picks: push when it knows the device, else e-mail.
        String effective = channel != null ? channel : account.pushToken != null ? "push" : "email";
        if (effective.equals("push") && account.pushToken == null) {
            throw new Failure(401, 2, "no push token for this device");
        }
        OneTimePassword otp = new OneTimePassword(randomDigits(6), Instant.now().plus(OTP_LIFETIME));
        oneTimePasswords.put(account.email, otp);
        log("one-time password for " + account.email + " (" + effective + "): " + otp.code);
    }

    /** Consumes a valid one-time password and answers with a fresh token in the header. */
    private Account checkOneTimePassword(Account account, Request request) {
        JsonElement otp = request.jsonObject().get("otp");
        OneTimePassword expected = account == null ? null : oneTimePasswords.get(account.email);
        if (expected == null || expected.expiresAt.isBefore(Instant.now())
                || otp == null || !otp.isJsonPrimitive() || !expected.code.equals(otp.getAsString().trim())) {
            throw new Failure(401, 1, "wrong or expired one-time password");
        }
        oneTimePasswords.remove(account.email);
        return account;
    }

    private static String currentPushToken(JsonObject payload) {
        JsonElement deviceId = payload.get("deviceId");
        if (deviceId == null || !deviceId.isJsonObject()) {
            return null;
        }
        JsonElement token = deviceId.getAsJsonObject().get("currentPushToken");
        return token == null || !token.isJsonPrimitive() ? null : token.getAsString();
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    // ---------------------------------------------------------------------------------------
    // Routes

    private void declareRoutes() {
        // E1: password check, then a one-time password on the asked channel.
        routes.add(new Route("POST", "/login/{email}", r -> {
            JsonObject payload = r.jsonObject();
            Account account = accountByEmail(r.params.get("email"));
            String password = string(payload, "password");
            if (account == null || password == null || !password.equals(account.password)) {
                throw new Failure(401, 1, "wrong e-mail or password");
            }
            sendOneTimePassword(account, r.query("otpchannel"), currentPushToken(payload));
            return empty(200);
        }));
        // E2
        routes.add(new Route("POST", "/v2/otp/{email}", r -> {
            Account account = checkOneTimePassword(accountByEmail(r.params.get("email")), r);
            return json(200, account.loginV2Payload()).header(TOKEN_HEADER, jwt.issue(account.uuid, account.email));
        }));
        // E3 (legacy): same check by user UUID, answered as a UserPayload.
        routes.add(new Route("POST", "/otp/{uuid}", r -> {
            Account account = checkOneTimePassword(accountsByUuid.get(r.params.get("uuid")), r);
            return json(200, account.userPayload()).header(TOKEN_HEADER, jwt.issue(account.uuid, account.email));
        }));
        // E4
        routes.add(new Route("GET", "/users/{uuid}", r -> json(200, authorized(r, r.params.get("uuid")).userPayload())));
        // E5
        routes.add(new Route("POST", "/users/{uuid}", this::createAccount));
        // E6
        routes.add(new Route("PUT", "/users/{uuid}", r -> {
            Account account = authorized(r, r.params.get("uuid"));
            JsonObject user = r.jsonObject();
            String email = normalize(string(user, "email"));
            if (email != null && !email.equals(account.email)) {
                if (accountByEmail(email) != null) {
                    throw new Failure(409, 0, "e-mail already used");
                }
                oneTimePasswords.remove(account.email);
                account.email = email;
                account.confirmedEmail = false;
            }
            // A password in the body is left alone: it changes only through E9 and E10.
            account.updateProfile(user);
            return empty(200);
        }));
        // E7: the confirmation link points at this server and is written to the log.
        routes.add(new Route("POST", "/users/{uuid}/email/confirmation", r -> {
            Account account = authorized(r, r.params.get("uuid"));
            String token = randomToken();
            emailConfirmations.put(token, account.uuid);
            log("e-mail confirmation link for " + account.email + ": " + r.baseUrl() + "/confirm/" + token);
            return empty(200);
        }));
        routes.add(new Route("GET", "/confirm/{token}", r -> {
            Account account = accountsByUuid.get(emailConfirmations.remove(r.params.get("token")));
            if (account == null) {
                throw new Failure(404, 0, "unknown or used confirmation link");
            }
            account.confirmedEmail = true;
            return html("<!DOCTYPE html><html lang=\"fr\"><meta charset=\"utf-8\"><p>Adresse e-mail confirmée.</p></html>");
        }));
        // E8: a temporary password, written to the log; the next sign-in reports "recovery".
        routes.add(new Route("PUT", "/password/recovery/{email}", r -> {
            Account account = accountByEmail(r.params.get("email"));
            if (account == null) {
                throw new Failure(401, 1, "unknown e-mail");
            }
            account.password = randomToken().substring(0, 10);
            account.recovery = true;
            log("temporary password for " + account.email + ": " + account.password);
            return empty(200);
        }));
        // E9
        routes.add(new Route("PUT", "/users/{uuid}/password", r -> {
            Account account = authorized(r, r.params.get("uuid"));
            String password = string(r.jsonObject(), "password");
            if (password == null || password.isEmpty()) {
                throw new Failure(400, 0, "password missing");
            }
            account.password = password;
            account.recovery = false;
            return empty(200);
        }));
        // E10: a wrong current password is 403, so the valid session is not taken for expired.
        routes.add(new Route("POST", "/users/{uuid}/credentials/password", r -> {
            Account account = authorized(r, r.params.get("uuid"));
            JsonObject change = r.jsonObject();
            String requested = string(change, "requested");
            if (!account.password.equals(string(change, "current"))) {
                throw new Failure(403, 1, "wrong current password");
            }
            if (requested == null || requested.isEmpty()) {
                throw new Failure(400, 0, "new password missing");
            }
            account.password = requested;
            account.recovery = false;
            return empty(200);
        }));
        // E11, E12: premium activation is always refused (403: code not valid).
        routes.add(new Route("PUT", "/users/{uuid}/activation-key/{key}", r -> refuseActivation(r)));
        routes.add(new Route("POST", "/users/{uuid}/activation", r -> refuseActivation(r)));
        // E13
        routes.add(new Route("PUT", "/users/{uuid}/medical-history", r -> {
            Account account = authorized(r, r.params.get("uuid"));
            JsonObject payload = r.jsonObject();
            // The app's MedicalHistoryPayload names the list "entries".
            JsonElement entries = payload.has("entries") ? payload.get("entries") : payload.get("items");
            account.medicalHistory = entries != null && entries.isJsonArray() ? entries.getAsJsonArray() : new JsonArray();
            JsonElement progress = payload.get("progress");
            account.medicalHistoryProgress = progress != null && progress.isJsonArray() ? progress.getAsJsonArray() : new JsonArray();
            if (payload.has("lastEmCaSummDate")) {
                account.lastEmCaSummDate = payload.get("lastEmCaSummDate");
            }
            return empty(200);
        }));
        // E14
        routes.add(new Route("GET", "/users/{uuid}/snapshot-report",
                r -> html(Reports.html(Reports.snapshot(authorized(r, r.params.get("uuid")))))));
        // E15
        routes.add(new Route("PUT", "/users/{uuid}/providers/{provider}", r -> {
            Account account = authorized(r, r.params.get("uuid"));
            account.connectedAccounts.add(r.params.get("provider").toUpperCase(Locale.ROOT));
            return json(200, account.userPayload());
        }));
        // E16
        routes.add(new Route("GET", "/users/{uuid}/appointments/{appointment}/situation-report", this::situationReport));
        // E17
        routes.add(new Route("GET", "/services/{uuid}/surgeries", r -> json(200, authorized(r, r.params.get("uuid")).surgeries.deepCopy())));
        // E18
        routes.add(new Route("GET", "/services/{uuid}", r -> {
            Account account = authorized(r, r.params.get("uuid"));
            List<String> types = r.query.get("serviceType");
            JsonArray services = new JsonArray();
            for (JsonElement service : account.services) {
                if (types == null || types.contains(string(service.getAsJsonObject(), "serviceType"))) {
                    services.add(service.deepCopy());
                }
            }
            return json(200, services);
        }));
        // E19
        routes.add(new Route("GET", "/sync/items/{uuid}", r -> {
            Account account = authorized(r, r.params.get("uuid"));
            JsonArray items = new JsonArray();
            // An unknown or missing sync UUID gets everything.
            account.itemsAfter(account.batchIndex(r.query("sinceSyncUUID"))).forEach(items::add);
            JsonObject data = new JsonObject();
            data.addProperty("syncUUID", account.lastSyncUuid());
            data.add("logItems", items);
            JsonObject body = new JsonObject();
            body.add("data", data);
            return json(200, body);
        }));
        // E20
        routes.add(new Route("POST", "/sync/items/{uuid}", this::postItems));
        // E21, E22, E23
        routes.add(new Route("POST", "/document/{uuid}/{fileId}/content", r -> {
            Account account = authorized(r, r.params.get("uuid"));
            String fileId = r.params.get("fileId");
            if (account.documents.containsKey(fileId)) {
                return empty(304);
            }
            if (r.body.length == 0) {
                throw new Failure(400, 0, "empty document");
            }
            String contentType = r.query("contentType") != null ? r.query("contentType") : r.header("Content-Type");
            account.documents.put(fileId, new Account.Document(r.body, r.query("filename"), contentType, r.query("category")));
            return empty(201);
        }));
        routes.add(new Route("GET", "/document/{uuid}/{fileId}/content", r -> {
            Account.Document document = authorized(r, r.params.get("uuid")).documents.get(r.params.get("fileId"));
            if (document == null) {
                throw new Failure(404, 0, "no such document");
            }
            return new Reply(200, document.contentType != null ? document.contentType : "application/octet-stream", document.content);
        }));
        routes.add(new Route("DELETE", "/document/{uuid}/{fileId}", r -> {
            Account account = authorized(r, r.params.get("uuid"));
            if (account.documents.remove(r.params.get("fileId")) == null) {
                throw new Failure(404, 0, "no such document");
            }
            return empty(204);
        }));
        // E24, E25: the link URL leads to this server's own authorization page.
        routes.add(new Route("POST", "/link/{provider}/{uuid}", r -> {
            Account account = authorized(r, r.params.get("uuid"));
            String provider = r.params.get("provider");
            if (!provider.equals("withings") && !provider.equals("fitbit")) {
                throw new Failure(404, 0, "unknown provider");
            }
            String state = randomToken();
            providerLinks.put(state, new String[]{account.uuid, provider.toUpperCase(Locale.ROOT)});
            return new Reply(200, "text/plain; charset=utf-8",
                    Reports.utf8(r.baseUrl() + "/link/" + provider + "/" + account.uuid + "/authorize?state=" + state));
        }));
        routes.add(new Route("GET", "/link/{provider}/{uuid}/authorize", r -> {
            String[] link = providerLinks.remove(r.query("state") == null ? "" : r.query("state"));
            if (link == null || !link[0].equals(r.params.get("uuid"))) {
                throw new Failure(404, 0, "unknown or used link");
            }
            accountsByUuid.get(link[0]).connectedAccounts.add(link[1]);
            return html("<!DOCTYPE html><html lang=\"fr\"><meta charset=\"utf-8\"><p>Compte " + link[1] + " lié.</p></html>");
        }));
        // E26
        routes.add(new Route("PUT", "/hospitalizations/{hospitalizationId}/recommended-tasks", r -> {
            Account account = tokenOwner(r);
            String hospitalizationId = r.params.get("hospitalizationId");
            boolean known = false;
            for (JsonElement surgery : account.surgeries) {
                known |= hospitalizationId.equals(string(surgery.getAsJsonObject(), "hospitalizationId"));
            }
            JsonElement tasks = r.json();
            if (!known) {
                throw new Failure(404, 0, "no such hospitalization");
            }
            if (!tasks.isJsonArray()) {
                throw new Failure(400, 0, "a task list is expected");
            }
            account.recommendedTasks.put(hospitalizationId, tasks.getAsJsonArray());
            return empty(204);
        }));
        // E27, E28
        routes.add(new Route("GET", "/statistics/weight/distribution", r -> json(200, weightDistribution())));
        routes.add(new Route("GET", "/statistics/weight/usage", r -> json(200, weightUsage())));
    }

    private Reply createAccount(Request r) {
        JsonObject user = r.jsonObject();
        String uuid = r.params.get("uuid");
        String email = normalize(string(user, "email"));
        String password = string(user, "password");
        if (email == null || !email.contains("@") || password == null || password.isEmpty()) {
            throw new Failure(400, 0, "e-mail and password are required");
        }
        if (accountsByUuid.containsKey(uuid) || accountByEmail(email) != null) {
            throw new Failure(409, 0, "account already exists");
        }
        String pushToken = currentPushToken(user);
        // Checked before anything is kept, so a refused sign-up leaves no account behind.
        if ("push".equals(r.query("otpchannel")) && pushToken == null) {
            throw new Failure(401, 2, "no push token for this device");
        }
        Account account = new Account(uuid, email, password);
        account.updateProfile(user);
        accountsByUuid.put(uuid, account);
        sendOneTimePassword(account, r.query("otpchannel"), pushToken);
        if (string(user, "activationKey") != null) {
            log("activation key sent at sign-up for " + email + " ignored: premium activation is refused");
        }
        log("account created: " + email + " (" + uuid + ")");
        return empty(201);
    }

    private Reply refuseActivation(Request r) {
        Account account = authorized(r, r.params.get("uuid"));
        log("premium activation refused for " + account.email);
        throw new Failure(403, 0, "premium activation is not available");
    }

    private Reply postItems(Request r) {
        Account account = authorized(r, r.params.get("uuid"));
        JsonElement body = r.json();
        if (!body.isJsonArray()) {
            throw new Failure(400, 0, "a JSON array of sync items is expected");
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : body.getAsJsonArray()) {
            JsonObject item = element.isJsonObject() ? element.getAsJsonObject() : null;
            if (item == null || string(item, "uuid") == null || string(item, "type") == null
                    || !("U".equals(string(item, "action")) || "D".equals(string(item, "action")))) {
                throw new Failure(400, 0, "each item needs uuid, type and action U or D");
            }
            if (string(item, "source") == null) {
                item.addProperty("source", DEFAULT_SOURCE);
            }
            if (!(item.get("data") instanceof JsonObject)) {
                item.add("data", new JsonObject());
            }
            items.add(item);
        }
        String seen = r.query("afterSyncUUID");
        boolean upToDate = account.itemsAfter(account.batchIndex(seen)).isEmpty();
        account.batches.add(new Account.Batch(items));
        // A client behind the server gets back the point it had reached, so that its next diff
        // still brings what it has not seen (its own items come back too, and update in place).
        String answer = upToDate ? account.lastSyncUuid()
                : account.batchIndex(seen) >= 0 ? seen : account.batches.get(0).syncUuid;
        JsonObject result = new JsonObject();
        result.addProperty("status", "OK");
        result.addProperty("syncUUID", answer);
        return json(200, result);
    }

    private Reply situationReport(Request r) {
        Account account = authorized(r, r.params.get("uuid"));
        JsonObject appointment = null;
        for (JsonObject item : account.currentItems()) {
            if (item.get("type").getAsString().equals("APPOINTMENT_REPORT")
                    && item.get("uuid").getAsString().equals(r.params.get("appointment"))) {
                appointment = item;
            }
        }
        if (appointment == null) {
            throw new Failure(404, 0, "no such appointment");
        }
        long offset = 0;
        try {
            offset = r.header("Timezone-Offset") == null ? 0 : Long.parseLong(r.header("Timezone-Offset").trim());
        } catch (NumberFormatException e) {
            throw new Failure(400, 0, "bad Timezone-Offset");
        }
        boolean withMedicalHistory = Boolean.parseBoolean(r.query("withMedicalHistory"));
        return new Reply(200, "application/pdf", Reports.pdf(Reports.situation(account, appointment, withMedicalHistory, offset)));
    }

    // ---------------------------------------------------------------------------------------
    // Weight community statistics, from the weights ("W" items) the users hold

    /** Latest weight item of each user that has one. */
    private Map<Account, JsonObject> latestWeights() {
        Map<Account, JsonObject> latest = new LinkedHashMap<>();
        for (Account account : accountsByUuid.values()) {
            for (JsonObject item : account.currentItems()) {
                if (item.get("type").getAsString().equals("W")) {
                    JsonObject known = latest.get(account);
                    if (known == null || eventTime(item).compareTo(eventTime(known)) > 0) {
                        latest.put(account, item);
                    }
                }
            }
        }
        return latest;
    }

    private static String eventTime(JsonObject item) {
        return string(item, "eventDateTime") == null ? "" : string(item, "eventDateTime");
    }

    /** Share of users (percent) in each body-mass-index class of their latest weight. */
    private JsonObject weightDistribution() {
        String[] classes = {"thin", "normal", "overweight", "obesity", "severeobesity"};
        double[] upperBounds = {18.5, 25, 30, 35, Double.MAX_VALUE};
        int[] counts = new int[classes.length];
        int total = 0;
        for (Map.Entry<Account, JsonObject> entry : latestWeights().entrySet()) {
            double bmi = bmi(entry.getKey(), entry.getValue().getAsJsonObject("data"));
            if (bmi > 0) {
                int c = 0;
                while (bmi >= upperBounds[c]) {
                    c++;
                }
                counts[c]++;
                total++;
            }
        }
        JsonObject result = new JsonObject();
        for (int c = 0; c < classes.length; c++) {
            result.addProperty(classes[c], total == 0 ? 0f : 100f * counts[c] / total);
        }
        return result;
    }

    /** The BMI the app computed ("imc"), else weight over the squared height in metres; 0 if unknown. */
    private static double bmi(Account account, JsonObject weight) {
        JsonElement imc = weight.get("imc");
        if (imc != null && imc.isJsonPrimitive() && imc.getAsDouble() > 0) {
            return imc.getAsDouble();
        }
        JsonElement kilos = weight.get("weight");
        JsonElement height = account.profile.get("height");
        if (kilos == null || !kilos.isJsonPrimitive() || height == null || !height.isJsonPrimitive() || height.getAsDouble() <= 0) {
            return 0;
        }
        return kilos.getAsDouble() / (height.getAsDouble() * height.getAsDouble());
    }

    /** Users holding a weight who sent one in the last 24 hours, and all users holding a weight. */
    private JsonObject weightUsage() {
        Instant dayAgo = Instant.now().minus(Duration.ofHours(24));
        Map<Account, JsonObject> latest = latestWeights();
        int recent = 0;
        for (Account account : latest.keySet()) {
            boolean sent = false;
            for (Account.Batch batch : account.batches) {
                for (JsonObject item : batch.items) {
                    sent |= batch.receivedAt.isAfter(dayAgo) && item.get("type").getAsString().equals("W")
                            && "U".equals(string(item, "action"));
                }
            }
            recent += sent ? 1 : 0;
        }
        JsonObject result = new JsonObject();
        result.addProperty("last24h", recent);
        result.addProperty("total", latest.size());
        return result;
    }

    // ---------------------------------------------------------------------------------------
    // Content side: files of the content folder, served as they are

    private Reply content(Request request) throws IOException {
        Path file = contentDir.resolve(String.join("/", request.path)).normalize();
        if (!file.startsWith(contentDir) || !Files.isRegularFile(file)) {
            throw new Failure(404, 0, "no such content");
        }
        String name = file.getFileName().toString();
        String type = name.endsWith(".json") ? JSON
                : name.endsWith(".html") ? HTML
                : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg"
                : name.endsWith(".png") ? "image/png"
                : "application/octet-stream";
        return new Reply(200, type, Files.readAllBytes(file));
    }
}
