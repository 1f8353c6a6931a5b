/*
 * Holds one process-wide offset shared by every caller. Set it from a server reading, then read
 * corrected time through getActualTimeMillis.
 */
package com.bradatra.api.utils;

/**
 * Keeps the difference between the server's clock and the device's, so that time checks use
 * server time.
 */
public final class TimeHelper {
    /**
     * volatile, so an offset stored on one thread is seen on others; 0 means plain device time.
     */
    private static volatile long timeDifferenceMillis = 0L;

    private TimeHelper() {
    }

    /** Stores how far the server's clock (in milliseconds) is ahead of the device's. */
    public static void calculateTimeDifference(long serverTimeMillis) {
        // The offset is fixed at call time: server 10000 and device 9000 give 1000. A device clock
        // ahead of the server gives a negative offset.
        timeDifferenceMillis = serverTimeMillis - System.currentTimeMillis();
    }

    public static void clearTimeDifference() {
        timeDifferenceMillis = 0L;
    }

    /** The current time in milliseconds, corrected by the server's clock. */
    public static long getActualTimeMillis() {
        // With an offset of 1000 and a device time of 9500, this returns 10500.
        return System.currentTimeMillis() + timeDifferenceMillis;
    }
}
