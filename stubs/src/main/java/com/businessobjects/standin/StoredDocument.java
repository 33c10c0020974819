// Stand-in for the SAP BusinessObjects SDK: a document stored in the platform's repository (its content is a serialized DocumentInstanceImpl).
package com.businessobjects.standin;

import java.util.List;
import java.util.UUID;

public class StoredDocument {
    public final int id = Platform.get().nextId(), folderId;
    public final String cuid = "D" + UUID.randomUUID(), name;
    public List<Integer> categories;
    public byte[] content;

    StoredDocument(int folderId, String name) { this.folderId = folderId; this.name = name; }
}
