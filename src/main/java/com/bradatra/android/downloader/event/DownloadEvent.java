package com.bradatra.android.downloader.event;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The private constructor keeps subclasses to this file's compilation unit; the marker overload
 * exists for Kotlin sealed-class interop.
 */
public abstract class DownloadEvent {

    private DownloadEvent() {
    }

    public DownloadEvent(DefaultConstructorMarker constructorMarker) {
        this();
    }
}
