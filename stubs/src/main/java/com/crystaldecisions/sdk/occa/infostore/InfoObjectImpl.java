// Stand-in for the SAP BusinessObjects SDK: a repository object as a query answers it, its kind, parent and selected properties.
package com.crystaldecisions.sdk.occa.infostore;

import com.crystaldecisions.celib.properties.Property;
import com.crystaldecisions.sdk.properties.IProperties;

import java.util.Map;

public record InfoObjectImpl(String getKind, int getParentID, Map<String, Property> values) implements IInfoObject {
    public IProperties properties() {
        return values::get;
    }
}
