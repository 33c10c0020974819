package com.sap.webi.client.toolkit.repository;

/**
 * Specification of a folder or category to create (action 0) or rename (action 1).
 * Type: 2/3 for categories, 4 to 7 for folders.
 */
public class ItemSpecInfo {

	private int action;

	private int itemId;

	private int parentId;

	private int type;

	private String newName;

	public int getAction() {
		return action;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public int getParentId() {
		return parentId;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getNewName() {
		return newName;
	}

	public void setNewName(String newName) {
		this.newName = newName;
	}
}
