// Stand-in for the SAP BusinessObjects SDK: a marker palette: the markers set, in order.
package com.businessobjects.rebean.wi.model.reportspec.visualization;

import java.util.ArrayList;
import java.util.List;

public class MarkerPaletteImpl implements IMarkerPalette {
    private List<IMarker> markers = new ArrayList<>();

    public List<IMarker> getMarkers() { return markers; }
    public void setMarkers(List<IMarker> markers) { this.markers = markers; }
    public int getSize() { return markers.size(); }
    public IMarker getMarker(int index) { return markers.get(index); }
}
