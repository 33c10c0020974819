// Stand-in for the SAP BusinessObjects SDK: creates, opens, saves (repository, file) and closes documents, and takes storage tokens (snapshots held by the platform).
package com.businessobjects.rebean.wi.services;

import com.businessobjects.rebean.wi.model.engine.DocumentInstanceImpl;
import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.sdk.core.CoreException;
import com.businessobjects.sdk.core.context.ContextImpl;
import com.businessobjects.sdk.core.context.IContext;
import com.businessobjects.standin.Platform;
import com.businessobjects.standin.Repository.Item;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

public class DocumentInstanceManagementServiceImpl implements IDocumentInstanceManagementService {
    private final Platform platform = Platform.get();

    /** Opens the document for the context's user. */
    private static DocumentInstanceImpl open(IContext context, DocumentInstanceImpl doc) {
        doc.securedCommands = new ArrayList<>(((ContextImpl) context).session().account.securedCommands);
        doc.open = true;
        return doc;
    }

    public IDocumentInstance newDocument(IContext context, Map<String, String> options) {
        DocumentInstanceImpl doc = open(context, new DocumentInstanceImpl());
        doc.selectedReportID = String.valueOf(doc.structure.addReport("Report 1").getRID());
        return doc;
    }

    public IDocumentInstance openDocument(IContext context, int id, Map<String, String> options) {
        Item stored = platform.repository.get(id);
        DocumentInstanceImpl doc = open(context, DocumentInstanceImpl.fromBytes(stored.content));
        doc.properties.setProperty("name", stored.name);
        doc.properties.setProperty("docrepoid", String.valueOf(id));
        return doc;
    }

    public IDocumentInstance openLocalDocument(IContext context, String path, Map<String, String> options) {
        try {
            DocumentInstanceImpl doc = open(context, DocumentInstanceImpl.fromBytes(Files.readAllBytes(Path.of(path))));
            doc.properties.setProperty("name", Path.of(path).getFileName().toString().replaceFirst("\\.[^.]*$", ""));
            return doc;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveDocument(IContext context, IDocumentInstance doc) {
        DocumentInstanceImpl d = (DocumentInstanceImpl) doc;
        platform.repository.get(Integer.parseInt(d.properties.getProperty("docrepoid", "-1"))).content = d.toBytes();
    }

    public void saveDocument(IContext context, IDocumentInstance doc, int folderId, String name, List<Integer> categoryIds, List<Integer> userCategoryIds, boolean replace, boolean includeData) {
        DocumentInstanceImpl d = (DocumentInstanceImpl) doc;
        Item stored = platform.storeDocument(folderId, name, ((ContextImpl) context).session().account.name, d.toBytes(), replace);
        stored.categories.clear();
        stored.categories.addAll(categoryIds);
        stored.categories.addAll(userCategoryIds);
        d.properties.setProperty("name", name);
        d.properties.setProperty("docrepoid", String.valueOf(stored.id));
    }

    public void saveDocumentToPath(IContext context, IDocumentInstance doc, String path, Properties documentProperties, Properties securityProperties) {
        DocumentInstanceImpl d = (DocumentInstanceImpl) doc;
        d.properties.putAll(documentProperties);
        try {
            Files.write(Path.of(path), d.toBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void closeDocument(IContext context, IDocumentInstance doc) { ((DocumentInstanceImpl) doc).open = false; }
    public boolean keepAlive(IContext context, IDocumentInstance doc) { return ((DocumentInstanceImpl) doc).open; }
    /** Nothing runs in the background here, so there is nothing to cancel. */
    public void cancel(IContext context, IDocumentInstance doc) {}

    public String getStorageToken(IContext context, IDocumentInstance doc) {
        DocumentInstanceImpl d = (DocumentInstanceImpl) doc;
        d.lastToken = "ST" + UUID.randomUUID();
        platform.storageTokens.put(d.lastToken, d.toBytes());
        return d.lastToken;
    }

    public boolean isStorageTokenValid(IContext context, String token) { return platform.storageTokens.containsKey(token); }

    public IDocumentInstance getDocumentFromStorageToken(IContext context, String token) {
        byte[] state = platform.storageTokens.get(token);
        if (state == null) {
            throw new CoreException("Unknown storage token " + token);
        }
        DocumentInstanceImpl doc = open(context, DocumentInstanceImpl.fromBytes(state));
        doc.lastToken = token;
        return doc;
    }

    public boolean hasServerStateChangedSinceLastTokenGeneration(IContext context, IDocumentInstance doc) {
        DocumentInstanceImpl d = (DocumentInstanceImpl) doc;
        return d.lastToken == null || !Arrays.equals(platform.storageTokens.get(d.lastToken), d.toBytes());
    }
}
