// Stand-in for the SAP BusinessObjects SDK: a drawer of an accordion view, its root nodes and open state.
package com.businessobjects.components.explorer.ui.navigation;

import com.businessobjects.components.explorer.ui.impl.RootNode;

import java.util.ArrayList;
import java.util.List;

public class RootNodeTreeViewDrawer {
    private boolean open;
    private final List<RootNode> rootNodes = new ArrayList<>();

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public List<RootNode> getRootNodes() {
        return rootNodes;
    }

    public void addRootNode(RootNode node) {
        rootNodes.add(node);
    }
}
