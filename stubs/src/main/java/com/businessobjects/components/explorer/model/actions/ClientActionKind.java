// Stand-in for the SAP BusinessObjects SDK: the client action a column item triggers, kept as given.
package com.businessobjects.components.explorer.model.actions;

public class ClientActionKind {
    private final String id;
    private final String name;
    private final int kind;

    public ClientActionKind(String id, String name, int kind) {
        this.id = id;
        this.name = name;
        this.kind = kind;
    }
}
