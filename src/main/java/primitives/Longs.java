package primitives;

import com.google.common.base.Preconditions;

public abstract class Longs {

    /**
     * Returns a hash code for {@code value}; equal to the result of invoking {@code ((Long) value).hashCode()}.
     */
    public static int hash(long value) {
        // Folds the high word into the low one, so 1L << 32 hashes to 1 and not 0.
        return (int) (value ^ (value >>> 32));
    }

    public static long max(long... array) {
        // Throws on an empty array. For example, max(3, -7, 5) is 5.
        Preconditions.checkArgument(array.length > 0);
        long max = array[0];
        for (int i = 1; i < array.length; i++) {
            if (array[i] > max)
                max = array[i];
        }
        return max;
    }
}
