/*
 * Holds one comment's data as a plain value object. Callers fill the public fields directly, since
 * there are no setters or constructor arguments. The IComment getters return exactly what was
 * assigned, with no defaulting, copying or validation, so any field left unset reads back as null.
 */
package com.sap.webi.client.toolkit.comments;

import com.businessobjects.rebean.wi.model.commentary.IComment;

import java.util.Date;

public class Comment implements IComment {

    /***************************************
     * MEMBERS
     **************************************/

    public int _id;
    public String _text;
    public String _uiref;
    public String _ownerCUID;
    public String _ownerName;
    /**
     * These Date fields are returned as the same objects, so a caller that mutates a returned Date
     * changes this comment too.
     */
    public Date _updateTime;
    public Date _creationTime;
    public String _lastUserCUID;
    public String _lastUserName;
    /**
     * The four option strings are passed through untouched; nothing here gives them a meaning.
     */
    public String _option1;
    public String _option2;
    public String _option3;
    public String _option4;


    /***************************************
     * IComment INTERFACE IMPLEMENTATION
     **************************************/

    public int getID() {
        // Reads 0 if _id was never assigned, as int fields default to zero.
        return this._id;
    }

    public String getText() {
        return this._text;
    }

    public String getUIREF() {
        return this._uiref;
    }

    public String getOwnerCUID() {
        return this._ownerCUID;
    }

    public String getOwnerName() {
        return this._ownerName;
    }

    public Date getCreationTime() {
        return this._creationTime;
    }

    public Date getUpdateTime() {
        return this._updateTime;
    }

    public String getLastUserCUID() {
        return this._lastUserCUID;
    }

    public String getLastUserName() {
        return this._lastUserName;
    }

    public String getOption1() {
        return this._option1;
    }

    public String getOption2() {
        return this._option2;
    }

    public String getOption3() {
        return this._option3;
    }

    public String getOption4() {
        return this._option4;
    }

}
