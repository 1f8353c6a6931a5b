package xml;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Conversions between XML text, DOM nodes and documents, as the VAST parsing needs them.
 */
public final class XmlTools {

    private XmlTools() {
    }

    /** Parses XML text into a namespace-aware document. */
    public static Document stringToDocument(String xml) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            // External entities and DTDs read as empty: nothing outside the text is fetched.
            builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            return builder.parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            throw new IllegalArgumentException("Not an XML document", e);
        }
    }

    /** A new document whose root is a deep copy of the node. */
    public static Document nodeToDocument(Node node) {
        try {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            document.appendChild(document.importNode(node, true));
            return document;
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot copy the node", e);
        }
    }

    /** The node as XML text, without the XML declaration. */
    public static String nodeToString(Node node) {
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter writer = new StringWriter();
            transformer.transform(new DOMSource(node), new StreamResult(writer));
            return writer.toString();
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot write the node", e);
        }
    }

    /** The whole document as XML text. */
    public static String xmlDocumentToString(Document document) {
        return nodeToString(document);
    }

    /** The value of the node's attribute, or null when the node or the attribute is missing. */
    public static String getAttributeValue(Node node, String name) {
        if (node == null) {
            return null;
        }
        NamedNodeMap attributes = node.getAttributes();
        Node attribute = attributes != null ? attributes.getNamedItem(name) : null;
        return attribute != null ? attribute.getNodeValue() : null;
    }
}
