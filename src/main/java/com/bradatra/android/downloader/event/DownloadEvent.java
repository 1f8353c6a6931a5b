package com.bradatra.android.downloader.event;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The protected constructor is the one subclasses call; the marker overload
 * exists for Kotlin sealed-class interop.
 */
public abstract class DownloadEvent {

    protected DownloadEvent() {
    }

    public DownloadEvent(DefaultConstructorMarker constructorMarker) {
        this();
    }
}
