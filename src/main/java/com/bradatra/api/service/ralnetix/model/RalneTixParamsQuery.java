/*
 * Immutable JSON body for RalneTixService.postClientSideReport. With Gson's default naming it is
 * written as {"adsParams":{...},"reportingMode":"client"}, with the map becoming a JSON object.
 */
package com.bradatra.api.service.ralnetix.model;

import com.bradatra.api.service.preflight.model.RalneTixParams;

/** The body that opens a tracking session: the ad parameters and the reporting mode. */
public class RalneTixParamsQuery {
    private final RalneTixParams adsParams;
    private final String reportingMode;

    /**
     * Takes any reporting mode as given; neither argument is checked.
     */
    public RalneTixParamsQuery(RalneTixParams adsParams, String reportingMode) {
        this.adsParams = adsParams;
        this.reportingMode = reportingMode;
    }

    /** Client-side reporting: the player sends the beacons itself. */
    public RalneTixParamsQuery(RalneTixParams adsParams) {
        this(adsParams, "client");
    }

    public RalneTixParams getAdsParams() {
        return adsParams;
    }

    public String getReportingMode() {
        return reportingMode;
    }
}
