package app.util;

/**
 * Told when an expandable menu opens and closes, with the duration of its animation in ms.
 */
public interface TimeRangeListener {
	void onExpand(long duration);
	
	void onCollapse(long duration);
}
