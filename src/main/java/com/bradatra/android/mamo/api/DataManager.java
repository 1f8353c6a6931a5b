/*
 * Gives callers one place to obtain every backend service: the partner gateway, the playback
 * service, and the config, entitlement, metadata, parental-control and user services. The
 * implementation decides whether each call returns a fixed object or one taken from the current
 * session.
 */
package com.bradatra.android.mamo.api;

import com.bradatra.android.mamo.api.data.PioneerService;
import com.bradatra.android.mamo.api.data.PlaybackService;
import com.bradatra.api.service.config.ConfigService;
import com.bradatra.api.service.entitlement.EntitlementService;
import com.bradatra.api.service.metadata.MetaDataService;
import com.bradatra.api.service.parentalcontrol.ParentalControlService;
import com.bradatra.api.service.user.UserService;

/** The app's entry to the backend's services. */
public interface DataManager {
    PioneerService getPioneerService();

    ConfigService getConfigService();

    PlaybackService getPlaybackService();

    EntitlementService getEntitlementService();

    MetaDataService getMetaDataService();

    ParentalControlService getParentalControlService();

    UserService getUserService();
}
