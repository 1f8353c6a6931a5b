package primitives;

import com.google.common.base.Preconditions;

public abstract class Chars {

    /**
     * Returns the {@code char} value that is equal to {@code value}; the argument check fails if
     * {@code value} is outside the range of the {@code char} type.
     *
     * @param value any value in the range of the {@code char} type
     * @return the {@code char} value that equals {@code value}
     */
    public static char toCharChecked(long value) {
        // The round trip catches any loss: 65536 casts to 0 and -1 casts to 65535, so both fail
        // the check.
        char result = (char) value;
        Preconditions.checkArgument(result == value, "Out of range: %s", value);
        return result;
    }

    public static boolean contains(char[] array, char target) {
        for (char value : array) {
            if (value == target) {
                return true;
            }
        }
        return false;
    }

    /**
     * b2 is masked so its sign bits do not spill into the high byte. For example, 0x12 and 0x34
     * give 0x1234.
     */
    public static char fromBytes(byte b1, byte b2) {
        return
                (char) ((b1 << Byte.SIZE) | (b2 & 0xff));
    }
}
