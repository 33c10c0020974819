// Stand-in for the SAP BusinessObjects SDK: the results of a workspace's data providers: each object's values, by object id.
package com.sap.sl.dataprovider;

import java.util.List;
import java.util.Map;

public record DataResultInfoImpl(Map<String, List<String>> values) implements DataResultInfo {
}
