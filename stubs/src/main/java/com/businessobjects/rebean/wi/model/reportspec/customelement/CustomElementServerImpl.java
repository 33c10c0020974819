// Stand-in for the SAP BusinessObjects SDK: a custom element server: its id, name (may be null) and the visualization types it serves.
package com.businessobjects.rebean.wi.model.reportspec.customelement;

import com.businessobjects.rebean.wi.model.reportspec.visualization.VisualizationTypeImpl;
import java.util.List;

public record CustomElementServerImpl(Object getID, String getName, List<VisualizationTypeImpl> types) implements ICustomElementServer {
}
