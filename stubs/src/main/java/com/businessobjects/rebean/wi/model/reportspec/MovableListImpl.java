// Stand-in for the SAP BusinessObjects SDK: a list whose items can be moved.
package com.businessobjects.rebean.wi.model.reportspec;

import java.util.ArrayList;

public class MovableListImpl<E> extends ArrayList<E> implements MovableList<E> {
    /** Moves the item at from to before the item at to (to may be the size: to the end). */
    public void move(int from, int to) {
        add(to > from ? to - 1 : to, remove(from));
    }
}
