/*
 * Computes an HMAC-SHA256 of a string under a string key and returns it as Base64 without line
 * breaks; the class has only static use.
 */
package app.hashing;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * RFC 2104 keyed hash of the sign-in checksum header (app.network.headers.RequestHeaderProvider).
 */
public final class HmacCalculator {

    private static final String ALGORITHM = "HmacSHA256";

    private HmacCalculator() {
    }

    /**
     * HMAC-SHA256 of data under key, Base64 without line breaks.
     */
    public static String calculateRFC2104HMAC(String data, String key) {
        try {
            Mac mac = Mac.getInstance(ALGORITHM);
            // Key and data are both encoded as UTF-8, so the same text gives the same digest on
            // every device.
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), ALGORITHM));
            byte[] hmac = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(hmac, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // A missing algorithm or a key rejected by init surfaces as an unchecked
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
