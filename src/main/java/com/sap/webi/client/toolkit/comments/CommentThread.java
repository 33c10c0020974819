/*
 * Groups comments under a UI reference plus BID and RID strings, which the setters fill and the
 * getters echo back. addComment and removeComment edit the same list that getComments returns.
 * Changes made through either path are therefore seen by the other.
 */
package com.sap.webi.client.toolkit.comments;

import com.businessobjects.rebean.wi.model.commentary.IComment;
import com.businessobjects.rebean.wi.model.commentary.ICommentThread;

import java.util.ArrayList;
import java.util.List;

public class CommentThread implements ICommentThread {

    /***************************************
     * MEMBERS
     **************************************/

    protected String _uiref;
    protected String _bid;
    protected String _rid;
    protected List<IComment> _comments;


    /***************************************
     * PUBLIC
     **************************************/

    public CommentThread() {
        super();

        // Initialize members
        this._uiref = null;
        this._bid = null;
        this._rid = null;
        // The list is created up front so that addComment never meets null and getComments on a
        // fresh thread returns an empty list rather than null.
        this._comments = new ArrayList<IComment>();
    }

    public void setUiref( String uiref ) {
        this._uiref = uiref;
    }

    public void setBID( String bid ) {
        this._bid = bid;
    }

    public void setRID( String rid ) {
        this._rid = rid;
    }

    public void addComment( IComment comment ) {
        // No duplicate check: adding the same comment twice stores it twice.
        this._comments.add(comment);
    }

    public void removeComment( IComment comment ) {
        // Uses equals and drops only the first match; an absent comment leaves the list unchanged.
        // Comment as shown does not override equals, so Comment instances match only by identity.
        this._comments.remove(comment);
    }


    /***************************************
     * ICommentThread INTERFACE IMPLEMENTATION
     **************************************/

    public String getUiref() {
        return this._uiref;
    }

    public String getBID() {
        return this._bid;
    }

    public String getRID() {
        return this._rid;
    }

    public List<IComment> getComments() {
        // Hands out the internal list itself, not a copy.
        return this._comments;
    }
}
