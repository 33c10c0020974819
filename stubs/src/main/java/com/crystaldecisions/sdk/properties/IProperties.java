// Stand-in for the SAP BusinessObjects SDK: the SI_ properties of a repository object, by name.
package com.crystaldecisions.sdk.properties;

public interface IProperties {
    Object getProperty(String name);
}
