package app.util;

/**
 * Receives the start and end of a chosen range as long values.
 */
public interface TimeRangeListener {
	void onStartTime(long avails);
	
	void onEndTime(long avails);
}
