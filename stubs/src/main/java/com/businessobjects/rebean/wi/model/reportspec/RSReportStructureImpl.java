// Stand-in for the SAP BusinessObjects SDK: the report structure of a document: its reports in order and the document's input forms; it gives the nodes it makes their ids.
package com.businessobjects.rebean.wi.model.reportspec;

import com.businessobjects.rebean.wi.model.inputform.InputFormsImpl;
import com.businessobjects.rebean.wi.model.expression.IFormulaExpression;
import com.businessobjects.sdk.core.model.Initializer;
import com.sap.sl.dictionary.DictionaryExpression;
import com.sap.sl.dataprovider.DataResultInfo;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RSReportStructureImpl implements IRSReportStructure, Initializer<Object>, Serializable {
    public final MovableList<IRSReport> reports = new MovableListImpl<>();
    /** The last id given: RIDs and BIDs share one count, so each is unique in the document. */
    public int lastId;
    /** The input forms of the document (those of no report). */
    public InputFormsImpl inputForms;
    /** The data results the axis sets were last built on (none once read back: they are built again). */
    public transient DataResultInfo axisSets;

    public MovableList<IRSReport> getChildren() { return reports; }

    public IRSReport getReportByRID(int rid) {
        return reports.stream().filter(r -> r.getRID() == rid).findFirst().orElse(null);
    }

    /** The report of that RID as the services get it, a string. */
    public RSReportImpl report(String rid) { return (RSReportImpl) getReportByRID(Integer.parseInt(rid)); }

    /** Core.create of a report, page zone, cell, table or filter node of this structure: a new node gets the next id. */
    public void initialize(Object node) {
        if (node instanceof RSReportElementContainerImpl) {
            ((RSReportElementContainerImpl) node).id = ++lastId;
            ((RSReportElementContainerImpl) node).structure = this;
        }
    }

    /** A new cell of this structure with that formula. */
    public RSCellImpl cell(IFormulaExpression expression) {
        RSCellImpl cell = new RSCellImpl();
        initialize(cell);
        cell.expression = expression;
        return cell;
    }

    /** Adds a report with its page zones after the others. */
    public RSReportImpl addReport(String name) {
        RSReportImpl report = new RSReportImpl();
        initialize(report);
        report.name = name;
        for (PageZoneType type : PageZoneType.values()) {
            RSPageZoneImpl zone = new RSPageZoneImpl();
            initialize(zone);
            report.setPageZone(zone, type);
        }
        reports.add(report);
        return report;
    }

    /** A copy of the node and all below it, each with an id of its own; ids maps each old id to the new one. Formulas and dictionary objects are shared, not copied. */
    @SuppressWarnings("unchecked")
    public <T extends RSReportElementContainerImpl> T copy(T node, Map<Integer, Integer> ids) {
        List<Object> shared = new ArrayList<>();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes) {
            { enableReplaceObject(true); }
            protected Object replaceObject(Object o) {
                if (o instanceof IFormulaExpression || o instanceof DictionaryExpression) {
                    shared.add(o);
                    return new Shared(shared.size() - 1);
                }
                return o;
            }
        }) {
            out.writeObject(node);
            out.flush();
            T copy = (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())) {
                { enableResolveObject(true); }
                protected Object resolveObject(Object o) { return o instanceof Shared ? shared.get(((Shared) o).index) : o; }
            }.readObject();
            renumber(copy, ids);
            return copy;
        } catch (IOException | ClassNotFoundException e) {
            throw new UncheckedIOException(new IOException(e));
        }
    }

    private record Shared(int index) implements Serializable {}

    private void renumber(RSReportElementContainerImpl node, Map<Integer, Integer> ids) {
        int old = node.id;
        initialize(node);
        ids.put(old, node.id);
        node.children.forEach(c -> renumber((RSReportElementContainerImpl) c, ids));
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        reports.forEach(r -> ((RSReportImpl) r).structure = this);
    }
}
