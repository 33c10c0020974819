// Stand-in for the SAP BusinessObjects SDK: a Web Intelligence document of the platform's repository, as IRepositoryService lists it.
package com.businessobjects.rebean.wi.model.repository;

import com.businessobjects.standin.Platform;
import com.businessobjects.standin.Repository.Item;
import com.businessobjects.standin.Repository.Kind;

/**
 * Reads document details from one repository item's fields; the instance count queries the
 * platform repository for that item's INSTANCE children.
 */
public record DocumentInfoImpl(Item item) implements IDocumentInfo {
    public Type getType() { return Type.DOCUMENT; }
    public String getName() { return item.name; }
    public String getMLName() { return item.name; }
    public int getTargetID() { return item.id; }
    public int getID() { return item.id; }
    public String getCUID() { return item.cuid; }
    public String getDescription() { return item.description; }
    public String getMLDescription() { return item.description; }
    public String getKeyWords() { return item.keywords; }
    public String getOwner() { return item.owner; }
    public int getDocSize() { return item.size; }
    public int getCreationTimeLocal() { return item.created; }
    public int getLastUpdateDateLocal() { return item.updated; }
    public boolean isLocalized() { return false; }
    public int getInstanceCount() { return Platform.get().repository.children(item, Kind.INSTANCE).size(); }
    public boolean hasInstance() { return getInstanceCount() > 0; }
}
