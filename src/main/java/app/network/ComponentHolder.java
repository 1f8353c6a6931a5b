package app.network;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import android.os.Bundle;
import io.reactivex.FlowableEmitter;

/**
 * Holds the emitter it is given; the listener callback does nothing here.
 */
public final class ComponentHolder implements AnalyticsConnector.AnalyticsConnectorListener {

    public final FlowableEmitter component;

    public ComponentHolder(FlowableEmitter component) {
        this.component = component;
    }

    @Override
    public void onMessageTriggered(int id, Bundle extras) {
    }
}
