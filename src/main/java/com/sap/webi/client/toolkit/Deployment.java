/*
 * Lists three deployment kinds with lower-case text values; fromValue maps text to a constant
 * ignoring case (for example "JRP" gives JRP) and returns null for null or unknown text.
 */
package com.sap.webi.client.toolkit;

public enum Deployment {
    RICHCLIENT("richclient"),
    JRP("jrp"),
    DHTML("dhtml");
    private final String value;
    Deployment(String value){
        this.value = value;
    }
    public String getValue(){
        return this.value;
    }
    public static Deployment fromValue(String value){
        if(null == value){
            return null;
        }
        Deployment[] deps = Deployment.values();
        for (Deployment dep : deps){
            if (dep.getValue().equalsIgnoreCase(value)){
                return dep;
            }
        }
        return null;
    }
} // End of enum
