package com.bradatra.android.mamo.api.model;

/** Present when thumbnails are shown without the channel logo. */
public class HideThumbnailChannelLogo {
}
