package app.network;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import io.reactivex.FlowableEmitter;

/**
 * Holds the emitter it is given; no listener callback is defined here.
 */
public final class ComponentHolder implements AnalyticsConnector.AnalyticsConnectorListener {

    public final FlowableEmitter component;

    public ComponentHolder(FlowableEmitter component) {
        this.component = component;
    }
}
