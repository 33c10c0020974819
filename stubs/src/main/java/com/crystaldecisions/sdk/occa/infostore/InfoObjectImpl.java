// Stand-in for the SAP BusinessObjects SDK: a repository object as a query answers it, its kind, parent and selected properties.
package com.crystaldecisions.sdk.occa.infostore;

import com.businessobjects.standin.RepositoryLookup;
import com.crystaldecisions.celib.properties.Property;
import com.crystaldecisions.sdk.properties.IProperties;

import java.util.Map;

public record InfoObjectImpl(RepositoryLookup.Item item, Map<String, Property> values) implements IInfoObject {
    public IProperties properties() {
        return values::get;
    }

    public int getParentID() {
        return item.parentId();
    }

    public String getKind() {
        return item.kind();
    }
}
