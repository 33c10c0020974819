// Stand-in for the SAP BusinessObjects SDK: the in-memory document: properties, reports, workspace; its state is serialized for storage tokens, files and the repository.
package com.businessobjects.rebean.wi.model.engine;

import com.businessobjects.rebean.wi.model.reportspec.RSReportStructureImpl;
import com.businessobjects.rebean.wi.model.reportspec.ResolutionCategory;
import com.businessobjects.rebean.wi.model.reportspec.ResolutionStrategy;
import com.businessobjects.rebean.wi.model.viewing.INavigationState;
import com.sap.sl.workspace.WorkspaceImpl;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UncheckedIOException;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * The model of a document, extended by each area: everything reachable from it is Serializable, since a storage token,
 * a saved file and a repository document are its serialized state. It is its own navigation state (the selected report).
 */
public class DocumentInstanceImpl implements IDocumentInstance, INavigationState, Serializable {
    public final Properties properties = new Properties();
    public final RSReportStructureImpl structure = new RSReportStructureImpl();
    public final WorkspaceImpl workspace = new WorkspaceImpl();
    public final Map<ResolutionCategory, ResolutionStrategy> strategies = new EnumMap<>(ResolutionCategory.class);
    public String selectedReportID;
    /** Not part of the state: the rights of the user who opened it, whether it is open, the last storage token taken of it. */
    public transient List<String> securedCommands;
    public transient boolean open;
    public transient String lastToken;

    public Collection<String> getSecuredCommands() { return securedCommands; }
    public String getSelectedReportID() { return selectedReportID; }

    public byte[] toBytes() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(this);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    public static DocumentInstanceImpl fromBytes(byte[] bytes) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return (DocumentInstanceImpl) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalArgumentException("Not a document", e);
        }
    }
}
