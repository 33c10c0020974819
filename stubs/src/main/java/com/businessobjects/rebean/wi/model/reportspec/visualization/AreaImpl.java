// Stand-in for the SAP BusinessObjects SDK: an area of a visualization: its id, the areas in it and its property values by property id.
package com.businessobjects.rebean.wi.model.reportspec.visualization;

import java.util.List;
import java.util.Map;

public record AreaImpl(String getID, List<IArea> getAreas, Map<String, String> properties) implements IArea {
}
