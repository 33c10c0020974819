/*
 * Variant of the open-panel bean whose filter kinds a setter can replace. It falls back to the
 * default pair when none is set.
 */
package com.sap.webi.client.toolkit.explorers;

import java.util.ArrayList;
import java.util.List;

public class OpenPanelBeanExtend extends OpenPanelBean {

	static final long serialVersionUID = 0L;
	private java.util.List<String> filterKinds;

	public java.util.List getFilterKinds() {
		if (filterKinds == null) {
			filterKinds = new ArrayList<String>();
			filterKinds.add("WebIntelligence");
			filterKinds.add("Webi");
		}
		// Returns the held list itself, so a caller's edits persist.
		return filterKinds;
	}
	
	public void setFilterKinds(List<String> filterKinds)
	{
		this.filterKinds = filterKinds;
	}	

}
