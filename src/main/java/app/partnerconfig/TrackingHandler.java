package app.partnerconfig;

/**
 * The handler applyPartnerConfig registers with the event tracker on every call.
 */
public final class TrackingHandler {
}
