/*
 * Holds one undo/redo stack entry as a pair of strings, a storage token and a state, both mutable
 * and allowed to be null.
 */
package com.sap.webi.client.toolkit.document;

public class UndoRedoStackElem
{

	public static final String PropertyUpdate = "PropertyUpdate";
	public static final String ChartUpdate = "ChartUpdate";
    private String _storageToken = null;
    private String _state = null;

    /**
     * Either argument may be null; the values are stored as given.
     */
    public UndoRedoStackElem(String storageToken, String state)
    {
        _storageToken = storageToken;
        _state = state;
    }

    public String getStorageToken() {
        return _storageToken;
    }
    public void setStorageToken(String storageToken) {
        _storageToken = storageToken;
    }

    public String getState() {
        return _state;
    }
    public void setState(String state) {
        _state = state;
    }
   
}
