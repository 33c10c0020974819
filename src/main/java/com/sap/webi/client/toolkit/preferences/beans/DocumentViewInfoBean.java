/*
 * Holds the layout state of a document view: whether the left pane is shown, its width, and the
 * keys of the active left pane and perspective.
 */
package com.sap.webi.client.toolkit.preferences.beans;

/**
 * This bean is for document view info
 */
public class DocumentViewInfoBean {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The left pane starts shown, while a null width or null key means no value has been set yet.
	 */
	protected Boolean showLeftPane = true;
	
	protected Integer leftPaneWidth = null;
	
	protected String activatedLeftPaneKey = null;
	
	protected String activatedPerspectiveKey = null;
	
	public void setLeftPaneWidth(Integer leftPaneWidth) {
		this.leftPaneWidth = leftPaneWidth;
	}

	public Integer getLeftPaneWidth() {
		return leftPaneWidth;
	}
	
	public void setActivatedLeftPaneKey(String activatedLeftPaneKey) {
		this.activatedLeftPaneKey = activatedLeftPaneKey;
		
		// Choosing a left pane key also shows the pane and a null key hides it, so a later
		// setShowLeftPane call overrides this and call order matters.
		showLeftPane = activatedLeftPaneKey != null;
	}

	public String getActivatedLeftPaneKey() {
		return activatedLeftPaneKey;
	}
	
	public void setActivatedPerspectiveKey(String activatedPerspectiveKey) {
		this.activatedPerspectiveKey = activatedPerspectiveKey;
	}

	public String getActivatedPerspectiveKey() {
		return activatedPerspectiveKey;
	}

	/**
	 * @return the showLeftPane
	 */
	public Boolean getShowLeftPane() {
		return showLeftPane;
	}

	/**
	 * @param showLeftPane the showLeftPane to set
	 */
	public void setShowLeftPane(Boolean showLeftPane) {
		this.showLeftPane = showLeftPane;
	}
}
