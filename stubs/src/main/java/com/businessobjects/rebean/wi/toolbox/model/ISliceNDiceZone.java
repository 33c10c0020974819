// Stand-in for the SAP BusinessObjects SDK: a zone of a slice and dice: its elements.
package com.businessobjects.rebean.wi.toolbox.model;

import java.util.List;

public interface ISliceNDiceZone {
    List<ISliceNDiceElement> getElements();
}
