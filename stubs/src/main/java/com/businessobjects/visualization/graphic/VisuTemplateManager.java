// Stand-in for the SAP BusinessObjects SDK (CVOM): chart templates read from a templates file: <templates><template id="..."><property id="..." value="..."/>...</template>...</templates>.
package com.businessobjects.visualization.graphic;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class VisuTemplateManager {
    /** Each template's property values by property id, templates in the order read. */
    public final Map<String, Map<String, String>> templates = new LinkedHashMap<>();

    public VisuTemplateManager(double fontFactor) {}

    public void read(InputStream in) {
        try {
            XMLStreamReader xml = XMLInputFactory.newFactory().createXMLStreamReader(in);
            Map<String, String> template = null;
            while (xml.hasNext()) {
                if (xml.next() != XMLStreamConstants.START_ELEMENT) {
                    continue;
                }
                if (xml.getLocalName().equals("template")) {
                    templates.put(xml.getAttributeValue(null, "id"), template = new LinkedHashMap<>());
                } else if (xml.getLocalName().equals("property")) {
                    template.put(xml.getAttributeValue(null, "id"), xml.getAttributeValue(null, "value"));
                }
            }
        } catch (XMLStreamException e) {
            throw new IllegalArgumentException("Not a templates file", e);
        }
    }
}
