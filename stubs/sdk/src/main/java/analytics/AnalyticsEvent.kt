// Stand-in for the player-monitoring SDK, which no registry serves: the data a monitored playback is described by (the media, the player app, the stream), kept as given.
package analytics

class AnalyticsEvent {
    var media: AnalyticsMedia? = null
    var app: AnalyticsApp? = null
    var stream: AnalyticsStream? = null
}

class AnalyticsMedia {
    var contentId: String? = null
    var title: String? = null
    var live: Boolean = false
    var type: String? = null
    var startTimeBucket: String? = null
    var streamUrl: String? = null
    var cdnName: String? = null
}

class AnalyticsApp {
    var id: String? = null
    var version: String? = null
    var isInternal: Boolean = false
    var channel: String? = null
}

class AnalyticsStream {
    var nielsenChannelName: String? = null
    var drm: String? = null
}
