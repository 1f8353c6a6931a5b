/*
 * An AnalyticsProvider that declares no members or behaviour of its own.
 */
package app.partnerconfig;

import analytics.AnalyticsProvider;

public final class NullAnalytics implements AnalyticsProvider {
}
