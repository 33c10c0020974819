// Stand-in for the SAP BusinessObjects SDK: a report of a document: its RID, name, page zones, navigation, drill state and input forms; also its report state and report map node.
package com.businessobjects.rebean.wi.model.reportspec;

import com.businessobjects.rebean.wi.impl.model.viewing.drill.ReportDrillState;
import com.businessobjects.rebean.wi.model.inputform.InputFormsImpl;
import com.businessobjects.rebean.wi.model.viewing.IReportNode;
import com.businessobjects.rebean.wi.model.viewing.IReportState;
import com.businessobjects.rebean.wi.model.viewing.ReportNavigationStateImpl;
import java.util.EnumMap;
import java.util.Map;

public class RSReportImpl extends RSReportElementContainerImpl implements IRSReport, IReportState, IReportNode {
    public String name;
    public final Map<PageZoneType, IRSPageZone> zones = new EnumMap<>(PageZoneType.class);
    public final ReportNavigationStateImpl navigation = new ReportNavigationStateImpl();
    public final ReportDrillState drill = new ReportDrillState();
    public InputFormsImpl inputForms;

    public int getRID() { return id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public IRSPageZone getPageZone(PageZoneType type) { return zones.get(type); }

    public void setPageZone(IRSPageZone zone, PageZoneType type) {
        children.remove(zones.put(type, zone));
        add(-1, zone);
    }

    public IRSReportElement getReportElementByBID(int bid) {
        RSReportElementContainerImpl found = find(bid);
        return found instanceof IRSReportElement ? (IRSReportElement) found : null;
    }

    /** The stand-in keeps input forms as objects (see InputFormServiceImpl): only their removal is taken. */
    public void setInputFormXML(String xml) {
        if (xml != null) {
            throw new UnsupportedOperationException("input forms as XML");
        }
        inputForms = null;
    }
}
