package app.misc;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.text.Charsets;

/**
 * Static helpers only; never instantiated.
 */
public abstract class HashUtils {
    // Hex SHA-512 of the text; empty for null or empty input or when the algorithm is missing
    public static final String hashSha512(String $this$hashSha512) {
        String string = "";
        if ($this$hashSha512 != null && $this$hashSha512.length() != 0) {
            MessageDigest digest;
            try {
                // If the algorithm is unavailable, the trace is printed and the method returns the
                // empty string.
                digest = MessageDigest.getInstance("SHA-512");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                digest = null;
            }
            if (digest != null) {
                byte[] bytes = $this$hashSha512.getBytes(Charsets.UTF_8);
                byte[] hashBytes = digest.digest(bytes);
                // Signum 1 keeps the value non-negative. toString drops leading zero digits, so
                // the result can be shorter than 128 hex characters.
                string = new BigInteger(1, hashBytes).toString(16);
                // Left-pads with zeros until the string is at least 128 characters long.
                for (; string.length() < 128; string = "0" + string) {}
            }
        }
        return string;
    }
}
