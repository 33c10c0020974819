// Stand-in for the SAP BusinessObjects SDK: the comments attached to a UI reference (implemented by the toolkit's CommentThread).
package com.businessobjects.rebean.wi.model.commentary;

import java.util.List;

public interface ICommentThread {
    String getUiref();
    String getBID();
    String getRID();
    List<IComment> getComments();
}
