/*
 * Parsed clock answer; nowUnixtime is 0 if the JSON lacks it.
 */
package com.bradatra.api.service.time.model;

/** The server's clock: "now" as seconds since the epoch. */
public class Time {
    private long nowUnixtime;

    public long getNowUnixtime() {
        return nowUnixtime;
    }
}
