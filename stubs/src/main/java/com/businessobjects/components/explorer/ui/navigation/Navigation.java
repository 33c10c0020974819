// Stand-in for the SAP BusinessObjects SDK: the navigation view of an explorer, its drawers.
package com.businessobjects.components.explorer.ui.navigation;

import java.util.List;

public interface Navigation {
    List<RootNodeTreeViewDrawer> getDrawers();
}
