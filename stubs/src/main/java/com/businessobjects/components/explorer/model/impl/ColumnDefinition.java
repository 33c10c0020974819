// Stand-in for the SAP BusinessObjects SDK: what an explorer column shows.
package com.businessobjects.components.explorer.model.impl;

public enum ColumnDefinition {
    KindIcon, Name, Description, LastRunTime
}
