package standin.verification;

import org.json.JSONException;
import org.json.JSONObject;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

/**
 * The tokens the stand-in issues: JWTs (HS256) signed with a key made when the server starts, so
 * a token is good only for the server that issued it, until it expires.
 */
final class Tokens {

    private final byte[] key = new byte[32];
    private final long lifetimeSeconds;

    Tokens(long lifetimeSeconds) {
        new SecureRandom().nextBytes(key);
        this.lifetimeSeconds = lifetimeSeconds;
    }

    /**
     * The access token of [clientId] for [flowId] (which may be null).
     */
    String accessToken(String clientId, String flowId) throws JSONException {
        long now = System.currentTimeMillis() / 1000;
        JSONObject claims = new JSONObject()
            .put("sub", clientId)
            .put("iat", now)
            .put("exp", now + lifetimeSeconds)
            .put("jti", Ids.next("token"));
        if (flowId != null) claims.put("flowId", flowId);
        return sign(claims);
    }

    /**
     * The id token: the merchant the client belongs to.
     */
    String idToken(JSONObject merchant) throws JSONException {
        JSONObject claims = new JSONObject()
            .put("_id", merchant.optString("id"))
            .put("businessName", merchant.optString("businessName"))
            .put("tags", merchant.optJSONArray("tags") != null ? merchant.getJSONArray("tags") : new org.json.JSONArray());
        return sign(claims);
    }

    /**
     * The claims of [token] when this server signed it and it has not expired, else null.
     */
    JSONObject verify(String token) {
        if (token == null) return null;
        String[] parts = token.split("\\.");
        if (parts.length != 3) return null;
        byte[] expected = mac(parts[0] + "." + parts[1]);
        byte[] given;
        try {
            given = Base64.getUrlDecoder().decode(parts[2]);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (!MessageDigest.isEqual(expected, given)) return null;
        JSONObject claims;
        try {
            claims = new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
        } catch (JSONException | RuntimeException e) {
            return null;
        }
        if (claims.has("exp") && claims.optLong("exp") < System.currentTimeMillis() / 1000) return null;
        return claims;
    }

    private String sign(JSONObject claims) throws JSONException {
        String header = encode(new JSONObject().put("alg", "HS256").put("typ", "JWT").toString());
        String body = header + "." + encode(claims.toString());
        return body + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(mac(body));
    }

    private static String encode(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private byte[] mac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
