/*
 * Wraps a parsed VAST ad response and answers questions about it with XPath queries. It reports
 * whether the response is a wrapper or an inline ad, which Ad elements it holds, the tag URI, the
 * top-level error and the VAST version. Each query builds a fresh XPath object, so calls don't
 * depend on one another. The string and node constructors convert their input with XmlTools first.
 * Failures are printed or swallowed and come back as -1, an empty list or null.
 */
package vast

import xml.XmlTools
import org.w3c.dom.Document
import org.w3c.dom.Node
import org.w3c.dom.NodeList
import javax.xml.xpath.XPathConstants
import javax.xml.xpath.XPathExpressionException
import javax.xml.xpath.XPathFactory

class VastDocument(private val vastDocument: Document) {
    /**
     * Paths starting with // match at any depth, while errorPath only matches an Error directly
     * under the root VAST element.
     */
    private val adPath = "//Ad"
    private val errorPath = "/VAST/Error"
    private val inLinePath = "//InLine"
    private val wrapperPath = "//Wrapper"
    private val vastAdTagUriPath = "//VASTAdTagURI"

    private val originalDocument = vastDocument

    @Suppress("UNUSED")
    constructor(xmlDocument: String) : this(XmlTools.stringToDocument(xmlDocument))

    @Suppress("UNUSED")
    constructor(xmlNode: Node) : this(XmlTools.nodeToDocument(xmlNode))

    // 1 for a wrapper, 0 for an inline ad, -1 otherwise
    fun getAdType(): Int {
        // Wrapper is checked first, so a document holding both a Wrapper and an InLine element
        // reports 1.
        val xPath = XPathFactory.newInstance().newXPath()
        try {
            return when {
                xPath.evaluate(
                    wrapperPath,
                    vastDocument,
                    XPathConstants.NODE
                ) != null -> 1
                xPath.evaluate(
                    inLinePath,
                    vastDocument,
                    XPathConstants.NODE
                ) != null -> 0
                else -> -1
            }
        } catch (e: XPathExpressionException) {
            e.printStackTrace()
        }
        return -1
    }

    @Suppress("UNUSED")
    fun getAds(): List<Node> {
        val xPath = XPathFactory.newInstance().newXPath()
        val ads = mutableListOf<Node>()
        try {
            // Nodes are copied in document order; a failed query leaves the list empty.
            val nodeList = xPath.evaluate(adPath, vastDocument, XPathConstants.NODESET) as NodeList
            for (i in 0 until nodeList.length) {
                ads.add(nodeList.item(i))
            }
        } catch (e: XPathExpressionException) {
            e.printStackTrace()
        }
        return ads
    }

    fun getVastAdTagUri(): String? {
        val xPath = XPathFactory.newInstance().newXPath()
        return try {
            // The leading // searches from the root of the context node's document, so the first
            // VASTAdTagURI anywhere is returned and the first ad serves only as context. With no
            // ads, the index throws and the result is null.
            val adTag = xPath.evaluate(
                vastAdTagUriPath,
                getAds()[0],
                XPathConstants.NODE
            ) as Node?
            if (adTag != null) XmlTools.nodeToString(adTag) else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // 2 when the document holds more than one ad, else the ad type
    @Suppress("UNUSED")
    fun getAdStructure(): Int {
        return when {
            getAds().size > 1 -> 2
            else -> getAdType()
        }
    }

    @Suppress("UNUSED")
    fun getDocument(): Document {
        return originalDocument
    }

    fun getErrorText(): String? {
        val xPath = XPathFactory.newInstance().newXPath()
        return try {
            // With no Ad element, getAds()[0] throws and null is returned before the Error is
            // looked up.
            val error = xPath.evaluate(
                errorPath,
                getAds()[0],
                XPathConstants.NODE
            ) as Node?
            if (error != null) XmlTools.nodeToString(error) else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @Suppress("UNUSED")
    fun getSequence(node: Node): Int? {
        val sequenceNode = node.attributes.getNamedItem("sequence")
        return try {
            // A sequence value that is not a whole number gives null.
            sequenceNode.nodeValue.toInt()
        } catch (exception: NumberFormatException) {
            null
        }
    }

    @Suppress("UNUSED")
    fun getVastVersion(): String? {
        val xPath = XPathFactory.newInstance().newXPath()
        // Only the first VAST node is read; any failure reading its version attribute yields null.
        val node = xPath.evaluate("/VAST", vastDocument, XPathConstants.NODESET) as NodeList?
        return try {
            if (node != null) XmlTools.getAttributeValue(node.item(0), "version") else null
        } catch (exception: Exception) {
            null
        }
    }

    override fun toString(): String {
        return XmlTools.xmlDocumentToString(vastDocument)
    }
}
