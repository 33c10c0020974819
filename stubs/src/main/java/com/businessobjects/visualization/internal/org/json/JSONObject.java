// Stand-in for the SAP BusinessObjects SDK: its internal copy of org.json's JSONObject, handed on to org.json.
package com.businessobjects.visualization.internal.org.json;

public class JSONObject extends org.json.JSONObject {
}
