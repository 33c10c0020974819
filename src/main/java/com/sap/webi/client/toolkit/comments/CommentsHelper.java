/*
 * Maps the stored comment-order codes "0" and "1" to an enum. Decides whether a document may be
 * saved with comments. That needs a positive repository id in the document's properties and the
 * "get_comments" secured command.
 */
package com.sap.webi.client.toolkit.comments;

import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.sdk.core.context.IContext;
import com.sap.webi.client.toolkit.document.DocumentPropertiesHelper;

import java.util.Properties;

public class CommentsHelper {
	
	public enum CommentsOrder {
		LastCreateDate("0"),
		FirstCreateDate("1");
		
		String _value;
		
		private CommentsOrder(final String value) {
			_value = value;
		}
		
		public String getStringValue() {
			return _value;
		}
		
		/**
		 * Matches case-insensitively and returns null for null or unknown input, e.g. "2" gives
		 * null.
		 */
		public static CommentsOrder fromString(String value) {
			if (value != null) {
				for (CommentsOrder order : CommentsOrder.values()) {
					if (value.equalsIgnoreCase(order.getStringValue())) {
						return order;
					}
				}
			}
			return null;
		}
	};
	
	public static CommentsOrder getCommentOrder(String value) {
		return CommentsOrder.fromString(value);
	}
	
	public static boolean canSaveWithComments(IContext coreContext, IDocumentInstance doc) {
		boolean canSaveWithComments = true;
		String viewAllCommentRightCode = "get_comments";
		
		Properties docProperties = DocumentPropertiesHelper.getProperties(coreContext, doc); 
		int docId = -1;
		// A missing key, a non-String value or non-numeric text all throw here and leave docId at
		// -1, which makes the result false.
		try {
    		String sDocID = (String)docProperties.get("docrepoid");
    		docId = Integer.parseInt(sDocID);
		} catch (Exception ex) {
			docId = -1;
		}
		
		// A docrepoid of "0" parses but fails the > 0 test. Since &= does not short-circuit,
		// getSecuredCommands is still called after this check fails.
		canSaveWithComments &= (docId > 0);
		canSaveWithComments &= (doc.getSecuredCommands().contains(viewAllCommentRightCode));
		
		return canSaveWithComments;
	}
	
}
