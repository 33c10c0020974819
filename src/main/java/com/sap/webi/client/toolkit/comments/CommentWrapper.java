/*
 * Holds the data for one comment: its text, numeric ID, creation and last-modified timestamps with
 * the users' names and CUIDs, and flags for whether it may be edited or deleted. Setters store
 * each value as given, with no checks, and getters return it unchanged.
 */
package com.sap.webi.client.toolkit.comments;

@Deprecated
public class CommentWrapper {

	protected String _commentString;
	protected int _commentID;
	protected long _creationDate;
	protected String _creatorUserName;
	protected String _creatorUserCUID;
	/**
	 * Boxed Long, so getLastModifiedDate returns null until a value is set; the primitive creation
	 * date defaults to 0 instead.
	 */
	protected Long _lastModifiedDate;
	protected String _lastModifiedUserName;
	protected String _lastModifiedUserCUID;
	
	/**
	 * Both flags start true, so a comment stays deletable and editable until a setter clears them.
	 */
	protected boolean _canBeDeleted = true;
	protected boolean _canBeEdited = true;

	
	public String getCommentString() 			{ return _commentString; }
	public long getCreationDate() 				{ return _creationDate; }
	public String getCreatorUserName() 			{ return _creatorUserName; }
	public String getCreatorUserCUID() 			{ return _creatorUserCUID; }
	public Long getLastModifiedDate() 			{ return _lastModifiedDate; }
	public String getLastModifiedUserName() 	{ return _lastModifiedUserName; }
	public String getLastModifiedUserCUID() 	{ return _lastModifiedUserCUID; }
	
	/**
	 * Sorting uses only the creation date, not the last-modified date.
	 */
	public long getSortDate() {
		return _creationDate;
	}
	
	public boolean canBeDeleted() { return _canBeDeleted; }
	public boolean canBeEdited() { return _canBeEdited; }
	
	public int getCommentID() { return _commentID; }
	
	public void setCommentString( String value )			{ _commentString = value; }
	public void setCreationDate( long value ) 				{ _creationDate = value; }
	public void setCreatorUserName( String value ) 			{ _creatorUserName = value; }
	public void setCreatorUSerCUID( String value ) 			{ _creatorUserCUID = value; }
	/**
	 * Takes a primitive long, so once set, the date cannot be reset to null through this setter.
	 */
	public void setLastModifiedDate( long value ) 			{ _lastModifiedDate = value; }
	public void setLastModifiedUserName( String value ) 	{ _lastModifiedUserName = value; }
	public void setLastModifiedUserCUID( String value ) 	{ _lastModifiedUserCUID = value; }
	
	public void setCanBeDeleted( boolean value )		{ _canBeDeleted = value; }
	public void setCanBeEdited( boolean value )			{ _canBeEdited = value; }
	
	public void setCommentID( int value )				{ _commentID = value; }
}
