package com.bradatra.android.mamo.api.model;

/** Present when content can be downloaded for offline viewing. */
public class OfflineDownload {
}
