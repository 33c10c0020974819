// Stand-in for the SAP BusinessObjects SDK: FindDocumentsRequest, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;
import java.util.*;

public class FindDocumentsRequest implements IServerRequest {
    public void setAncestorId(int a0) {}
    public void setCategIds(List<Integer> a0) {}
    public void setDocTypeMask(int a0) {}
    public void setFindCriteria(int a0) {}
    public void setSelectTop(int a0) {}
    public void setWhereClauseCond(int a0) {}
    public void setWhereClauseId(int a0) {}
    public void setWhereClauseValue(String a0) {}
    public void setWithACL(boolean a0) {}
}
