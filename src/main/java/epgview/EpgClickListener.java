/*
 * Two tap callbacks, one per kind of grid element, each given the row index and the tapped model
 * object.
 */
package epgview;

import com.bradatra.android.mamo.api.model.Broadcast;
import com.bradatra.android.mamo.api.model.ViewableInterface;

/** Taps on the EPG grid: a channel's name, or one of its broadcasts; the position is the channel's row. */
public interface EpgClickListener {
    void onChannelClicked(int channelPosition, ViewableInterface.Channel viewable);

    void onBroadcastClicked(int channelPosition, Broadcast broadcast);
}
