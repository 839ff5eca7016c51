/*
 * Session tokens of the backend replacement: compact JWTs signed with HMAC-SHA256 under a key made
 * at random when the server starts, so tokens die with the server. The app only parses them (its
 * ApiToken reads "exp" and "iat"); the server checks signature and expiry on each request.
 */
package com.zalronor.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Jwt {
    /** A day: far beyond the app's five-minute "soon invalid" margin. */
    static final long LIFETIME_SECONDS = 24 * 3600;

    private static final Base64.Encoder ENCODER = Base64.getUrlEncoder().withoutPadding();
    private static final Base64.Decoder DECODER = Base64.getUrlDecoder();

    private final byte[] key = new byte[32];

    Jwt(SecureRandom random) {
        random.nextBytes(key);
    }

    String issue(String userUuid, String email) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject header = new JsonObject();
        header.addProperty("alg", "HS256");
        header.addProperty("typ", "JWT");
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", userUuid);
        claims.addProperty("email", email);
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + LIFETIME_SECONDS);
        String signed = encode(header.toString()) + "." + encode(claims.toString());
        return signed + "." + ENCODER.encodeToString(sign(signed));
    }

    /** Returns the user UUID ("sub") of a well signed, unexpired token, else null. */
    String subject(String token) {
        if (token == null) {
            return null;
        }
        String[] parts = token.trim().split("\\.");
        if (parts.length != 3) {
            return null;
        }
        try {
            byte[] expected = sign(parts[0] + "." + parts[1]);
            if (!MessageDigest.isEqual(expected, DECODER.decode(parts[2]))) {
                return null;
            }
            JsonObject claims = JsonParser.parseString(
                    new String(DECODER.decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (claims.get("exp").getAsLong() <= System.currentTimeMillis() / 1000) {
                return null;
            }
            return claims.get("sub").getAsString();
        } catch (RuntimeException e) {
            // Malformed base64 or JSON: the token is simply not one of ours.
            return null;
        }
    }

    private static String encode(String json) {
        return ENCODER.encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    private byte[] sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.US_ASCII));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("HmacSHA256 is part of every JDK", e);
        }
    }
}
