// Stand-in for the SAP BusinessObjects SDK: drops formulas and cells: into a bag at a row and position, or on a cell: on its centre the first formula replaces the cell's, before (left, top) or after (right, bottom) it they become cells beside it.
package com.businessobjects.rebean.wi.toolbox.services;

import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.model.expression.IFormulaExpression;
import com.businessobjects.rebean.wi.model.reportspec.IRSAbstractBag;
import com.businessobjects.rebean.wi.model.reportspec.IRSCell;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportElement;
import com.businessobjects.rebean.wi.model.reportspec.RSCellImpl;
import com.businessobjects.rebean.wi.model.reportspec.RSReportElementContainerImpl;
import com.businessobjects.rebean.wi.toolbox.model.CellZone;
import com.businessobjects.rebean.wi.toolbox.model.SliceNDiceZoneType;
import com.businessobjects.sdk.core.context.IContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DropHelperImpl implements IDropHelper {
    private final IReportElementHelper elements = new ReportElementHelperImpl();

    public List<IRSReportElement> dropExpressions(List<IFormulaExpression> expressions, IRSCell target, CellZone zone) {
        RSCellImpl cell = (RSCellImpl) target;
        List<IRSReportElement> cells = new ArrayList<>();
        for (IFormulaExpression expression : expressions) {
            cells.add(cell.structure().cell(expression));
        }
        if (zone == CellZone.CENTER && !cells.isEmpty()) {
            cell.expression = expressions.get(0);
            cells.set(0, cell);
        }
        return beside(cells, cell, zone);
    }

    public List<IRSReportElement> copyCells(List<IRSCell> cells, IRSAbstractBag bag, int row, int y, int x) {
        return dropCells(null, null, copies(cells), bag, row, y, x);
    }

    public List<IRSReportElement> dropCells(IContext context, IDocumentInstance doc, List<IRSCell> cells, IRSAbstractBag bag, int row, int y, int x) {
        for (IRSCell cell : cells) {
            elements.addReportElement(bag, cell, row < 0 ? row : row++, y, x, null);
        }
        return new ArrayList<>(cells);
    }

    public List<IRSReportElement> copyCells(List<IRSCell> cells, IRSCell target, CellZone zone) {
        return dropExpressions(cells.stream().map(c -> c.getCellContent().getExpression()).toList(), target, zone);
    }

    public List<IRSReportElement> dropCells(IContext context, IDocumentInstance doc, List<IRSCell> cells, IRSCell target, CellZone zone) {
        return beside(new ArrayList<>(cells), (RSCellImpl) target, zone);
    }

    /** The two cells change places. */
    public List<IRSReportElement> swapCells(IContext context, IDocumentInstance doc, IRSCell cell, IRSCell target) {
        RSCellImpl a = (RSCellImpl) cell, b = (RSCellImpl) target;
        RSReportElementContainerImpl parent = a.parent;
        int x = a.x, y = a.y, index = parent.children.indexOf(a);
        SliceNDiceZoneType zone = a.zone;
        b.parent.children.set(b.parent.children.indexOf(b), a);
        parent.children.set(index, b);
        a.parent = b.parent;
        a.x = b.x;
        a.y = b.y;
        a.zone = b.zone;
        b.parent = parent;
        b.x = x;
        b.y = y;
        b.zone = zone;
        return List.of(a, b);
    }

    private static List<IRSCell> copies(List<IRSCell> cells) {
        List<IRSCell> copies = new ArrayList<>();
        cells.forEach(c -> copies.add(((RSCellImpl) c).structure().copy((RSCellImpl) c, new HashMap<>())));
        return copies;
    }

    /** Puts the cells but the target before or after it (centre: after), in its parent, zone and position. */
    private static List<IRSReportElement> beside(List<IRSReportElement> cells, RSCellImpl target, CellZone zone) {
        boolean before = zone == CellZone.LEFT || zone == CellZone.TOP;
        RSCellImpl anchor = target;
        for (IRSReportElement e : cells) {
            if (e != target) {
                RSCellImpl c = (RSCellImpl) e;
                if (c.parent != null) {
                    c.parent.children.remove(c);
                }
                RSReportElementContainerImpl parent = target.parent;
                parent.add(parent.children.indexOf(anchor) + (before ? 0 : 1), c);
                c.zone = target.zone;
                c.x = target.x;
                c.y = target.y;
                anchor = before ? anchor : c;
            }
        }
        return cells;
    }
}
