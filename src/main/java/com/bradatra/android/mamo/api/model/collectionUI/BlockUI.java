/*
 * Colours, opacities, alignment and per-screen-size styles for one promo block; every value is
 * read-only and null when absent.
 */
package com.bradatra.android.mamo.api.model.collectionUI;

/** Display settings of a designed promo block. */
public class BlockUI {
    private String blockLayoverColor;
    /**
     * Opacities are typed Number, which Gson reads as a lazily parsed number, so callers convert
     * with floatValue() or a similar call.
     */
    private Number blockLayoverOpacity;
    private String containerAlignment;
    private String metadataContainerColor;
    private Number metadataContainerOpacity;
    /**
     * Medium and small screens have separate styles; the class does not pick between them.
     */
    private ScreenStyle mediumScreenStyle;
    private ScreenStyle smallScreenStyle;

    public String getBlockLayoverColor() {
        return blockLayoverColor;
    }

    public Number getBlockLayoverOpacity() {
        return blockLayoverOpacity;
    }

    public String getContainerAlignment() {
        return containerAlignment;
    }

    public String getMetadataContainerColor() {
        return metadataContainerColor;
    }

    public Number getMetadataContainerOpacity() {
        return metadataContainerOpacity;
    }

    public ScreenStyle getMediumScreenStyle() {
        return mediumScreenStyle;
    }

    public ScreenStyle getSmallScreenStyle() {
        return smallScreenStyle;
    }
}
