/*
 * Keeps the comments for one UI reference and block label as a list of CommentWrapper.
 * getCommentsAsc and getCommentsDesc sort that stored list in place by getSortDate and return the
 * same list. The last sort order therefore persists and also changes what getComments and
 * getComment(index) see.
 */
package com.sap.webi.client.toolkit.comments;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 
 * CommentsThreadWrapper holds the comments attached to a UI reference.
 *
 */
@Deprecated
public class CommentsThreadWrapper {
	
	protected List<CommentWrapper> _comments;
	protected String _uiRef;
	protected String _blockLabel;
	
	public CommentsThreadWrapper() {
		_comments = new ArrayList<CommentWrapper>();
	}
	
	public void setUIRef(String uiRef) {
		_uiRef = uiRef;
	}
	
	public String getUIRef() {
		return _uiRef;
	}
	
	public void setBlockLabel(String blockLabel) {
		_blockLabel = blockLabel;
	}
	
	public String getBlockLabel() {
		return _blockLabel;
	}
	
	public void addComment(CommentWrapper comment) {
		_comments.add(comment);
	}
	
	public CommentWrapper getComment(int index) {
		// Throws IndexOutOfBoundsException unless 0 <= index < size; positions depend on any
		// earlier sort.
		return _comments.get(index);
	}
	
	public List<CommentWrapper> getComments() {
		return _comments;
	}
	
	public List<CommentWrapper> getCommentsAsc() {
		
		// The constructor always sets _comments, so null comes back only if a subclass clears the
		// field.
		if (_comments != null) {
			// Collections.sort is stable, so comments with equal sort dates keep their current
			// relative order.
			Collections.sort(_comments, new CommentComparatorAsc());
			return _comments;
		}
		
		return null;
	}
	
	public List<CommentWrapper> getCommentsDesc() {
		
		if (_comments != null) {
			Collections.sort(_comments, new CommentComparatorDesc());	
			return _comments;
		}
		
		return null;
	}
	
	protected class CommentComparatorAsc implements Comparator<CommentWrapper> {
		public int compare(CommentWrapper comment1, CommentWrapper comment2) {
			// Long.compare avoids the overflow a subtraction cast to int could hit. The descending
			// comparator below only swaps the arguments, so a date of 5 sorts before 3 there.
			return Long.compare(comment1.getSortDate(), comment2.getSortDate());
		}
	}
	
	protected class CommentComparatorDesc implements Comparator<CommentWrapper> {
		public int compare(CommentWrapper comment1, CommentWrapper comment2) {
			return Long.compare(comment2.getSortDate(), comment1.getSortDate());
		}
	}
	
}
