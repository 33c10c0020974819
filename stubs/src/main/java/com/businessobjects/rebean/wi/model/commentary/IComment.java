// Stand-in for the SAP BusinessObjects SDK: a comment of a document (implemented by the toolkit's Comment).
package com.businessobjects.rebean.wi.model.commentary;

import java.util.Date;

public interface IComment {
    int getID();
    String getText();
    String getUIREF();
    String getOwnerCUID();
    String getOwnerName();
    Date getCreationTime();
    Date getUpdateTime();
    String getLastUserCUID();
    String getLastUserName();
    String getOption1();
    String getOption2();
    String getOption3();
    String getOption4();
}
