package primitives;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import com.google.common.base.Preconditions;

/**
 * Static helpers for int arrays. The range methods take start inclusive and end exclusive and do
 * no bounds checks of their own.
 */
public abstract class Ints extends IntsBase {

    public static int indexOf(int[] array, int target, int start, int end) {
        return indexOfRange(array, target, start, end);
    }

    public static int lastIndexOf(int[] array, int target, int start, int end) {
        return lastIndexOfRange(array, target, start, end);
    }

    /**
     * The result is a fixed-size view that writes through to the array. An empty array yields the
     * shared immutable empty list instead, so no IntArrayAsList is ever empty.
     */
    public static List<Integer> asList(int... backingArray) {
        return backingArray.length == 0
                ? Collections.<Integer>emptyList()
                : new IntArrayAsList(backingArray);
    }

    public static int checkedCast(long value) {
        // For example, 2147483648L casts to Integer.MIN_VALUE, which no longer equals the input,
        // so the check throws.
        int result = (int) value;
        Preconditions.checkArgument(result == value, "Out of range: %s", value);
        return result;
    }

    public static int compare(int a, int b) {
        return a < b ? -1 : a > b ? 1 : 0;
    }

    /**
     * Returns a hash code for {@code value}; equal to the result of invoking {@code ((Integer)
     * value).hashCode()}.
     */
    public static int hashInt(int value) {
        return value;
    }

    /**
     * Returns the index of the first occurrence of {@code target} in {@code array} between {@code start}
     * (inclusive) and {@code end} (exclusive), or {@code -1} if it is not present there.
     */
    public static int indexOfRange(int[] array, int target, int start, int end) {
        for (int i = start; i < end; i++) {
            if (array[i] == target) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the index of the last occurrence of {@code target} in {@code array} between {@code start}
     * (inclusive) and {@code end} (exclusive), or {@code -1} if it is not present there.
     */
    public static int lastIndexOfRange(int[] array, int target, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            if (array[i] == target) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the {@code int} nearest in value to {@code value}.
     *
     * @param value any {@code long} value
     * @return the same value cast to {@code int} if it is in the range of the {@code int} type, {@link Integer#MAX_VALUE}
     * if it is too large, or {@link Integer#MIN_VALUE} if it is too small
     */
    public static int saturatedCast(long value) {
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

    /**
     * Returns an array containing each value of {@code collection}, converted to a {@code int} value in
     * the manner of {@link Number#intValue}.
     */
    public static int[] toIntArray(Collection<? extends Number> from) {
        // The fast path copies only the view's own range.
        if (from instanceof IntArrayAsList) {
            return ((IntArrayAsList) from).copyArray();
        }
        // Takes a snapshot first so the loop does not depend on the collection's iterator. A null
        // element fails checkNotNull. Doubles are truncated by intValue, so 3.9 becomes 3.
        Object[] boxedArray = from.toArray();
        int len = boxedArray.length;
        int[] array = new int[len];
        for (int i = 0; i < len; i++) {
            array[i] = ((Number) Preconditions.checkNotNull(boxedArray[i])).intValue();
        }
        return array;
    }

    /**
     * A view over array[start, end). Every view and sublist shares one array, so a set through any
     * of them is visible to all.
     */
    public static class IntArrayAsList extends AbstractList<Integer>
            implements RandomAccess, Serializable {

        public final int[] array;
        public final int start;
        public final int end;

        public IntArrayAsList(int[] array) {
            this(array, 0, array.length);
        }

        public IntArrayAsList(int[] array, int start, int end) {
            this.array = array;
            this.start = start;
            this.end = end;
        }

        @Override
        public int size() {
            return end - start;
        }

        @Override
        public boolean isEmpty() {
            // Always false. asList and subList never build an empty instance; they return
            // emptyList for empty ranges.
            return false;
        }

        @Override
        public Integer get(int index) {
            Preconditions.checkElementIndex(index, size());
            return array[start + index];
        }

        @Override
        public boolean contains(Object target) {
            // Overridden to prevent a ton of boxing
            return (target instanceof Integer) && Ints.indexOf(array, (Integer) target, start, end) != -1;
        }

        @Override
        public int indexOf(Object target) {
            // Overridden to prevent a ton of boxing
            if (target instanceof Integer) {
                int i = Ints.indexOf(array, (Integer) target, start, end);
                if (i >= 0) {
                    // The array index is turned into a list index. With start 2, a match at
                    // array[5] returns 3.
                    return i - start;
                }
            }
            return -1;
        }

        @Override
        public int lastIndexOf(Object target) {
            // Overridden to prevent a ton of boxing
            if (target instanceof Integer) {
                int i = Ints.lastIndexOf(array, (Integer) target, start, end);
                if (i >= 0) {
                    return i - start;
                }
            }
            return -1;
        }

        @Override
        public Integer set(int index, Integer element) {
            Preconditions.checkElementIndex(index, size());
            int oldValue = array[start + index];
            // Null is rejected because it cannot be stored in an int slot.
            array[start + index] = (Integer) Preconditions.checkNotNull(element);
            return oldValue;
        }

        @Override
        public List<Integer> subList(int fromIndex, int toIndex) {
            int size = size();
            Preconditions.checkPositionIndexes(fromIndex, toIndex, size);
            if (fromIndex == toIndex) {
                return Collections.emptyList();
            }
            // Offsets add up. A sublist (1, 3) of a view starting at 2 covers array[3, 5).
            return new IntArrayAsList(array, start + fromIndex, start + toIndex);
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            // Compares raw ints directly; other list types fall back to element-wise AbstractList
            // equality.
            if (object instanceof IntArrayAsList) {
                IntArrayAsList that = (IntArrayAsList) object;
                int size = size();
                if (that.size() != size) {
                    return false;
                }
                for (int i = 0; i < size; i++) {
                    if (array[start + i] != that.array[that.start + i]) {
                        return false;
                    }
                }
                return true;
            }
            return super.equals(object);
        }

        @Override
        public int hashCode() {
            int result = 1;
            for (int i = start; i < end; i++) {
                // Matches the List.hashCode contract, because hashInt equals Integer.hashCode. An
                // ArrayList with the same values therefore hashes the same.
                result = 31 * result + Ints.hashInt(array[i]);
            }
            return result;
        }

        @Override
        public String toString() {
            // Reserves about five characters per element. Reading array[start] without a check
            // relies on the view never being empty.
            StringBuilder builder = new StringBuilder(size() * 5);
            builder.append('[').append(array[start]);
            for (int i = start + 1; i < end; i++) {
                builder.append(", ").append(array[i]);
            }
            return builder.append(']').toString();
        }

        public int[] copyArray() {
            return Arrays.copyOfRange(array, start, end);
        }
    }
}
