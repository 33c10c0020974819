// Stand-in for the SAP BusinessObjects SDK: a document stored in the platform's repository (its content is a serialized DocumentInstanceImpl).
package com.businessobjects.standin;

import java.util.ArrayList;
import java.util.List;

public class StoredDocument {
    public final int id = Platform.get().nextId(), folderId;
    public final String name;
    public final List<Integer> categories = new ArrayList<>();
    public byte[] content;

    StoredDocument(int folderId, String name) { this.folderId = folderId; this.name = name; }
}
