// Stand-in for the SAP BusinessObjects SDK: a list of markers (see MarkerPaletteImpl).
package com.businessobjects.rebean.wi.model.reportspec.visualization;

import com.businessobjects.sdk.core.model.Instanciable;
import java.util.List;

public interface IMarkerPalette extends Instanciable {
    List<IMarker> getMarkers();
    void setMarkers(List<IMarker> markers);
    int getSize();
    IMarker getMarker(int index);
}
