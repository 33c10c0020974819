/*
 * Lists three connection kinds with upper-case text values; fromValue maps text back, ignoring
 * case, returning null otherwise.
 */
package com.sap.webi.client.toolkit;

public enum Connection {
    ONLINE("ONLINE"),
    OFFLINE("OFFLINE"),
    WORKGROUP("WORKGROUP");
    private final String value;
    Connection(String value){
        this.value = value;
    }
    public String getValue(){
        return this.value;
    }
    public static Connection fromValue(String value){
        Connection[] connections = Connection.values();
        for (Connection con : connections){
            // A null argument matches nothing, because equalsIgnoreCase returns false for null.
            if (con.getValue().equalsIgnoreCase(value)){
                return con;
            }
        }
        return null;
    }
} // End of enum
