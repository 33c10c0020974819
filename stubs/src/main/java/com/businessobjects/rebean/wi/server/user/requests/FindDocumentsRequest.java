// Stand-in for the SAP BusinessObjects SDK: searches Web Intelligence documents under a folder or in categories.
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;
import java.util.List;

public class FindDocumentsRequest implements IServerRequest {
    public boolean withACL;
    public int selectTop, docTypeMask, ancestorId, findCriteria, whereClauseId, whereClauseCond;
    public String whereClauseValue;
    public List<Integer> categIds;

    public void setWithACL(boolean withACL) { this.withACL = withACL; }
    public void setSelectTop(int top) { selectTop = top; }
    public void setDocTypeMask(int mask) { docTypeMask = mask; }
    public void setAncestorId(int id) { ancestorId = id; }
    public void setFindCriteria(int criteria) { findCriteria = criteria; }
    public void setWhereClauseId(int id) { whereClauseId = id; }
    public void setWhereClauseCond(int cond) { whereClauseCond = cond; }
    public void setWhereClauseValue(String value) { whereClauseValue = value; }
    public void setCategIds(List<Integer> ids) { categIds = ids; }
}
