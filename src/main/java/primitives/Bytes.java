/*
 * Converts between long or byte values and the unsigned 0 to 255 range.
 */
package primitives;

import com.google.common.base.Preconditions;

public abstract class Bytes {

    public static byte toByte(long n) {
        // Only 0 to 255 passes; 200 becomes byte -56.
        Preconditions.checkArgument((n >> Byte.SIZE) == 0, "out of range: %s", n);
        return (byte) n;
    }

    public static int toUnsignedInt(byte value) {
        return value & 0xFF;
    }
}
