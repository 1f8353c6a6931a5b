package analytics;

/**
 * Marks a class as an analytics provider the partner config can attach.
 */
public interface AnalyticsProvider {
}
