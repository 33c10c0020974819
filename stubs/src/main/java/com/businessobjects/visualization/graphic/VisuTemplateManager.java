// Stand-in for the SAP BusinessObjects SDK (CVOM): chart templates read from a templates file: <templates><template id="..."><property id="..." value="..."/>...</template>...</templates>.
package com.businessobjects.visualization.graphic;

import com.businessobjects.rebean.internal.xml.XmlEventType;
import com.businessobjects.rebean.internal.xml.XmlReader;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

public class VisuTemplateManager {
    /** Each template's property values by property id, templates in the order read. */
    public final Map<String, Map<String, String>> templates = new LinkedHashMap<>();

    public VisuTemplateManager(double fontFactor) {}

    public void read(InputStream in) {
        XmlReader xml = new XmlReader(in);
        Map<String, String> template = null;
        while (xml.hasNext()) {
            xml.next();
            if (xml.getEventType() != XmlEventType.START_ELEMENT) {
                continue;
            }
            if (xml.getName().equals("template")) {
                templates.put(xml.getAttributeValue("id"), template = new LinkedHashMap<>());
            } else if (xml.getName().equals("property")) {
                template.put(xml.getAttributeValue("id"), xml.getAttributeValue("value"));
            }
        }
    }
}
