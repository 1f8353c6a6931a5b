/*
 * Each getter runs an XPath query over the whole document. node takes the first match in document
 * order and nodes takes all of them; text and texts trim the results and drop empty ones. The
 * attribute getters turn the empty string that DOM returns for a missing attribute into null.
 * Because every path starts with //, a document holding several ads yields the first ad's
 * single-valued fields and list items from all of them.
 */
package vast

import ads.AdSystem
import ads.MediaFile
import ads.TrackingEvent
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.w3c.dom.NodeList
import javax.xml.xpath.XPathConstants
import javax.xml.xpath.XPathFactory

/**
 * Reads the fields of one VAST ad (inline or wrapper) from its document.
 */
class VastDocumentParser(private val document: Document) {

    private fun nodes(path: String): NodeList =
        XPathFactory.newInstance().newXPath().evaluate(path, document, XPathConstants.NODESET) as NodeList

    private fun node(path: String): Node? =
        XPathFactory.newInstance().newXPath().evaluate(path, document, XPathConstants.NODE) as Node?

    private fun text(path: String): String? = node(path)?.textContent?.trim()?.takeIf { it.isNotEmpty() }

    private fun texts(path: String): MutableList<String> {
        val list = nodes(path)
        return (0 until list.length).mapNotNull { list.item(it).textContent?.trim()?.takeIf { t -> t.isNotEmpty() } }
            .toMutableList()
    }

    fun getAdId(): String? = (node("//Ad") as Element?)?.getAttribute("id")?.takeIf { it.isNotEmpty() }

    fun getAdTitle(): String? = text("//AdTitle")

    fun getAdSystem(): AdSystem =
        AdSystem(text("//AdSystem"), (node("//AdSystem") as Element?)?.getAttribute("version")?.takeIf { it.isNotEmpty() })

    fun getImpressions(): MutableList<String> = texts("//Impression")

    /**
     * //Ad//Error matches Error elements at any depth under an Ad, not only its direct children.
     */
    fun getErrorUrls(): MutableList<String> = texts("//Ad//Error")

    fun isLinear(): Boolean = node("//Creative/Linear") != null

    fun getDuration(): String? = text("//Linear/Duration")

    /**
     * The value is read from the first Linear element, in the form VastUtils.parseSkipOffset
     * takes.
     */
    fun getSkipOffset(): String? = (node("//Linear") as Element?)?.getAttribute("skipoffset")?.takeIf { it.isNotEmpty() }

    fun getMediaFiles(): MutableList<MediaFile> {
        val list = nodes("//Linear/MediaFiles/MediaFile")
        return (0 until list.length).map {
            val element = list.item(it) as Element
            // The URL is the element's trimmed text. A missing or non-numeric width, height or
            // bitrate becomes 0, and a missing type becomes an empty string, which AdDataValidator
            // never picks.
            MediaFile(
                element.textContent?.trim(),
                element.getAttribute("type"),
                element.getAttribute("width").toIntOrNull() ?: 0,
                element.getAttribute("height").toIntOrNull() ?: 0,
                element.getAttribute("bitrate").toIntOrNull() ?: 0
            )
        }.toMutableList()
    }

    fun getClickThroughUrl(): String? = text("//Linear/VideoClicks/ClickThrough")

    fun getClickTrackingUrls(): MutableList<String> = texts("//Linear/VideoClicks/ClickTracking")

    fun getTrackingEvents(): MutableList<TrackingEvent> {
        val list = nodes("//Linear/TrackingEvents/Tracking")
        return (0 until list.length).map {
            val element = list.item(it) as Element
            // A missing event attribute gives an empty event name, not null.
            TrackingEvent(element.getAttribute("event"), element.textContent?.trim())
        }.toMutableList()
    }
}
