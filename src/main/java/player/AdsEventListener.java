/*
 * Callbacks for ad start, completion, failure, loaded responses, clicks and skips.
 */
package player;

import com.bradatra.api.service.ads.model.AdsResponse;

public interface AdsEventListener {

	void onAdStarted();

	void onAdCompleted();

	void onAdFailed();

	void onAdsLoaded(final AdsResponse adsResponse);

	void onAdClicked();

	void onAdSkipped();

}
