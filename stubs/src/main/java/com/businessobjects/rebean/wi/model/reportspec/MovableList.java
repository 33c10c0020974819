// Stand-in for the SAP BusinessObjects SDK: a list whose items can be moved (see MovableListImpl).
package com.businessobjects.rebean.wi.model.reportspec;

import java.util.List;

public interface MovableList<E> extends List<E> {
    void move(int from, int to);
}
