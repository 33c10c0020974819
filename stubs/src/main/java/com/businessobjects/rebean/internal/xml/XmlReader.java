// Stand-in for the SAP BusinessObjects SDK: pull reader over javax.xml.stream (interned local names,
// whitespace-only text, comments and processing instructions skipped, reading past the end throws).
package com.businessobjects.rebean.internal.xml;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class XmlReader {
    // one event ahead: positioned on the event that next() delivers
    private final XMLStreamReader in;
    private final Map<String, String> attributes = new HashMap<>();
    private XmlEventType type = XmlEventType.START_DOCUMENT;
    private String name;
    private String text;
    private int depth;
    private int open;

    public XmlReader(InputStream input) {
        try {
            XMLInputFactory factory = XMLInputFactory.newFactory();
            factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            factory.setProperty(XMLInputFactory.IS_COALESCING, true);
            in = factory.createXMLStreamReader(input);
        } catch (XMLStreamException e) {
            throw new XmlException(e.getMessage(), e);
        }
    }

    public IXmlNameTable getNameTable() {
        return String::intern;
    }

    public XmlEventType getEventType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public int getDepth() {
        return depth;
    }

    public String getAttributeValue(String localName) {
        return attributes.get(localName);
    }

    public boolean isEmptyElementTag() {
        return type == XmlEventType.START_ELEMENT && in.getEventType() == XMLStreamConstants.END_ELEMENT;
    }

    public boolean hasNext() {
        return type != XmlEventType.END_DOCUMENT;
    }

    public void next() {
        if (type == XmlEventType.END_DOCUMENT) {
            throw new XmlException("read past the end of the document", null);
        }
        try {
            for (;;) {
                switch (in.getEventType()) {
                    case XMLStreamConstants.START_ELEMENT:
                        set(XmlEventType.START_ELEMENT, open++, in.getLocalName().intern(), null);
                        for (int i = 0; i < in.getAttributeCount(); i++) {
                            attributes.put(in.getAttributeLocalName(i), in.getAttributeValue(i));
                        }
                        in.next();
                        return;
                    case XMLStreamConstants.END_ELEMENT:
                        set(XmlEventType.END_ELEMENT, --open, in.getLocalName().intern(), null);
                        in.next();
                        return;
                    case XMLStreamConstants.END_DOCUMENT:
                        set(XmlEventType.END_DOCUMENT, 0, null, null);
                        return;
                    case XMLStreamConstants.CHARACTERS:
                    case XMLStreamConstants.CDATA:
                    case XMLStreamConstants.SPACE:
                        String content = in.getText();
                        in.next();
                        if (!content.isBlank()) {
                            set(XmlEventType.TEXT, open, null, content);
                            return;
                        }
                        break;
                    default:
                        in.next();
                }
            }
        } catch (XMLStreamException e) {
            throw new XmlException(e.getMessage(), e);
        }
    }

    public boolean readToStartElement(String namespaceUri, String localName) {
        while (type != XmlEventType.START_ELEMENT || !localName.equals(name)) {
            if (type == XmlEventType.END_DOCUMENT) {
                return false;
            }
            next();
        }
        return true;
    }

    // from <localName>: its text content; stays on its end tag
    public String readTextElement(String namespaceUri, String localName) {
        if (type != XmlEventType.START_ELEMENT || !localName.equals(name)) {
            throw new XmlException("not on <" + localName + ">", null);
        }
        StringBuilder content = new StringBuilder();
        int level = depth;
        do {
            next();
            content.append(readText());
        } while (type != XmlEventType.END_ELEMENT || depth != level);
        return content.toString();
    }

    public String readText() {
        return type == XmlEventType.TEXT ? text : "";
    }

    private void set(XmlEventType type, int depth, String name, String text) {
        this.type = type;
        this.depth = depth;
        this.name = name;
        this.text = text;
        attributes.clear();
    }
}
