// Stand-in for the SAP BusinessObjects SDK: its internal copy of org.json's JSONArray, handed on to org.json.
package com.businessobjects.visualization.internal.org.json;

public class JSONArray extends org.json.JSONArray {
}
