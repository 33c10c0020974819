// Stand-in for the SAP BusinessObjects SDK: an accordion navigation view, the drawers its builder was given.
package com.businessobjects.components.explorer.ui.navigation;

import java.util.ArrayList;
import java.util.List;

public class AccordionView implements Navigation {
    private final List<RootNodeTreeViewDrawer> drawers = new ArrayList<>();

    public List<RootNodeTreeViewDrawer> getDrawers() {
        return drawers;
    }

    public static class AccordionViewBuilder {
        private final AccordionView view = new AccordionView();

        public void addDrawer(RootNodeTreeViewDrawer drawer) {
            view.drawers.add(drawer);
        }

        public AccordionView getAccordionView() {
            return view;
        }
    }
}
