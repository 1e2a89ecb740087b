/*
 * DOM helpers that parse an XML string and read the first element with a given tag name. Each
 * helper reparses the whole string through findNode, which wraps parser errors in
 * XmlParseException and returns the first match or null. parseAttributes maps each child element's
 * key attribute to its text, getAttribute2 reads one attribute, and getNodeText reads the first
 * child's value. The exception messages and the key attribute name come from the strings array
 * that the static block fills.
 */
package ch.datatrans.payment;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

class XmlUtils {
    /**
     * Four fixed strings: indices 0 to 2 are exception messages, and index 3 is the attribute name
     * used as the map key.
     */
    private static final String[] strings;

    static Map<String, String> parseAttributes(String tag, String xml) {
        int mode = PaymentMethodType.mode;
        Map<String, String> attributes = new HashMap<>();
        // A missing tag gives an empty map rather than an error, because findNode is asked to
        // allow a missing tag.
        Node parent = findNode(xml, tag, true);
        if (parent != null) {
            int i = 0;
            do {
                if (i < parent.getChildNodes().getLength()) {
                    Node currentNode = parent.getChildNodes().item(i);
                    // Only element children count, so text and whitespace nodes between them are
                    // skipped. A later child with the same key overwrites an earlier one, and a
                    // child without the attribute is keyed by an empty string, which getAttribute
                    // returns for an absent attribute.
                    if (currentNode instanceof Element) {
                        attributes.put(((Element) currentNode).getAttribute(strings[3]), currentNode.getTextContent());
                    }
                    i++;
                } else {
                    break;
                }
            } while (mode == 0);
        }
        return attributes;
    }

    private static NodeList parseNodeList(String xml, String tag) throws ParserConfigurationException, SAXException, IOException {
        // A new factory and builder are made on each call; nothing is cached between calls.
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            // With this feature set, any document containing a DOCTYPE declaration fails to parse
            // and reaches the SAXException branch in findNode.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
            // the platform parser does not support this feature
        }
        DocumentBuilder documentBuilder = factory.newDocumentBuilder();
        InputSource is = new InputSource();
        is.setCharacterStream(new StringReader(xml));
        // getElementsByTagName searches the whole document in document order, so item(0) is the
        // first match at any depth.
        return documentBuilder.parse(is).getElementsByTagName(tag);
    }

    private static Node findNode(String xml, String tag, boolean allowMissing) {
        NodeList nodes;
        try {
            nodes = parseNodeList(xml, tag);
        } catch (SAXException e) {
            throw new XmlParseException(strings[0], e);
        } catch (Exception e) {
            throw new XmlParseException(strings[1], e);
        }
        // When allowMissing is false and the tag is absent, item(0) on the empty list returns
        // null, so callers still get null rather than an exception.
        if (nodes.getLength() == 0 && allowMissing) {
            return null;
        }
        return nodes.item(0);
    }

    static String getAttribute2(String xml, String tag, String attribute) throws XmlParseException {
        Node node = findNode(xml, tag, true);
        if (node != null) {
            // getAttributes is non-null here because getElementsByTagName returns only elements.
            Node item = node.getAttributes().getNamedItem(attribute);
            if (item != null) {
                return item.getNodeValue();
            }
        }
        return null;
    }

    static String getNodeText(String xml, String tag, boolean allowMissing) throws IllegalArgumentException, XmlParseException {
        Node node = findNode(xml, tag, allowMissing);
        if (node == null) {
            return null;
        }
        // For an element holding only text, the first child is that text node, whose value is the
        // text. If the first child is an element instead, its node value is null.
        Node item = node.getFirstChild();
        // An empty element has no first child; with allowMissing false this throws message 2, and
        // otherwise null may be returned below.
        if (item == null) {
            try {
                if (!allowMissing || PaymentMethodType.mode != 0) {
                    throw new XmlParseException(strings[2]);
                }
            } catch (IllegalArgumentException e) {
                throw e;
            }
        }
        if (item == null) {
            return null;
        }
        return item.getNodeValue();
    }

    static {
        // decodes the obfuscated string constants
        String[] decoded = new String[4];
        // Each pass XORs the current string with one of five values chosen by position modulo 5,
        // stores it, and moves on. Trace of step and slot: step -1 fills slot 0, step 0 fills slot
        // 1, step 1 fills slot 2, and step 2 fills slot 3 and ends the loop.
        String encoded = "";
        int step = -1;
        int slot = 0;
        decode:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length;
            int count = length = chars.length;
            int index = 0;
            int xorPending;
            if (count <= 1) {
                xorPending = 1;
            } else {
                xorPending = 0;
            }
            while (true) {
                if (xorPending != 0) {
                    int position = index;
                    while (true) {
                        char ch = chars[index];
                        int keyIndex = position % 5;
                        chars[index] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 96 : 107 : 46 : 79 : 31));
                        position++;
                        if (length != 0) {
                            break;
                        }
                        index = length;
                    }
                    index = position;
                    xorPending = 0;
                    continue;
                }
                // Once every character has been processed, the string is stored in the current
                // slot.
                if (length <= index) {
                    String value = new String(chars).intern();
                    if (step != 0) {
                        if (step != 1) {
                            if (step == 2) {
                                decoded[slot] = value;
                                // strings is assigned only after all four slots are filled.
                                strings = decoded;
                                break decode;
                            }
                            decoded[slot] = value;
                            encoded = "";
                            step = 0;
                            slot = 1;
                        } else {
                            decoded[slot] = value;
                            encoded = "";
                            step = 2;
                            slot = 3;
                        }
                    } else {
                        decoded[slot] = value;
                        encoded = "";
                        step = 1;
                        slot = 2;
                    }
                    break;
                }
                xorPending = 1;
            }
        }
    }
}
