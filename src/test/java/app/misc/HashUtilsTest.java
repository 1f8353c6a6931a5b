/*
 * Checks that HashUtils.hashSha512 returns the lowercase hex SHA-512 digest of a string, and an
 * empty string for empty or null input.
 */
package app.misc;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HashUtilsTest {
    @Test
    public void hashesToLowerHexSha512AndNothingForNoInput() {
        assertEquals("ddaf35a193617abacc417349ae20413112e6fa4e89a97ea20a9eeee64b55d39a"
                + "2192992a274fc1a836ba3c23a3feebbd454d4423643ce80e2a9ac94fa54ca49f", HashUtils.hashSha512("abc"));
        assertEquals("", HashUtils.hashSha512(""));
        assertEquals("", HashUtils.hashSha512(null));
    }
}
