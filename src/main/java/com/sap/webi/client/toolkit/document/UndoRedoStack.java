/*
 * Keeps bounded undo and redo lists, newest entry at index 0, and tells registered listeners after
 * each push, pop or clear. Popping one side first checks the head's storage token through the
 * document instance management service. If the token is valid, the caller's current entry takes
 * the popped entry's state and is pushed onto the other side, so the two lists trade entries. A
 * null or invalid token just drops the head and hands back the current entry unchanged.
 */
package com.sap.webi.client.toolkit.document;

import com.businessobjects.sdk.core.context.IContext;
import com.sap.webi.client.toolkit.IReleasable;
import com.sap.webi.client.toolkit.logger.WILogger;
import com.sap.webi.client.toolkit.services.ServicesHelper;
import com.sap.webi.client.toolkit.util.ToolKitUtil;

import java.util.ArrayList;

import javax.swing.event.EventListenerList;

public class UndoRedoStack implements IReleasable
{
	private transient EventListenerList listeners;
	ArrayList<UndoRedoStackElem> _undo;
	ArrayList<UndoRedoStackElem> _redo;
	/**
	 * Caps the length of each list; the constructor always replaces the default of 10 with its
	 * size argument.
	 */
	private int MAX_SIZE = 10;
	private IContext _context;

	public UndoRedoStack(IContext context, int size)
	{
		_context = context;
		MAX_SIZE = size;
		_undo = new ArrayList<UndoRedoStackElem>(MAX_SIZE);
		_redo = new ArrayList<UndoRedoStackElem>(MAX_SIZE);
	}

	public boolean isUndoEmpty()
	{
		return _undo.isEmpty();
	}

	public boolean isRedoEmpty()
	{
		return _redo.isEmpty();
	}

	public void pushUndo(UndoRedoStackElem stackElem)
	{
		// When the list is full, the oldest entry at the tail is dropped before the new one goes
		// in at the head; with size 10, index 9 is removed.
		if (_undo.size() == MAX_SIZE)
		{
			_undo.remove((MAX_SIZE - 1));
		}
		_undo.add(0, stackElem);
		fireUndoRedoStackChangeEvent(new UndoRedoStackChangeEvent(this, UndoRedoStackChangeEvent.PushUndo));
	}

	public void pushRedo(UndoRedoStackElem stackElem)
	{
		if (_redo.size() == MAX_SIZE)
		{
			_redo.remove((MAX_SIZE - 1));
		}
		_redo.add(0, stackElem);
		fireUndoRedoStackChangeEvent(new UndoRedoStackChangeEvent(this, UndoRedoStackChangeEvent.PushRedo));
	}

	/**
	 * An empty undo list makes get(0) throw IndexOutOfBoundsException, so check isUndoEmpty or
	 * isUndoPossible first.
	 */
	public UndoRedoStackElem popUndo(UndoRedoStackElem currentStackElem)
	{
		UndoRedoStackElem stackElem;
		stackElem = _undo.get(0);
		String nextUndoItem = stackElem.getStorageToken();

		if (nextUndoItem != null
			&& ServicesHelper.getDocumentInstanceManagementService().isStorageTokenValid(_context, nextUndoItem))
		{
			// The current entry is stored on redo with the popped state, while the popped entry
			// itself is what gets returned.
			currentStackElem.setState(stackElem.getState());
			pushRedo(currentStackElem); // Save the current state at head of redo stack

			// Removal comes after pushRedo, so listeners see PushRedo before PopUndo.
			_undo.remove(0);
		}
		else
		{
			// The bad head is discarded anyway, so the next pop reaches the entry beneath it.
			_undo.remove(0);
			// resetting stack elem to current stack elem (i.e no changes)
			stackElem = currentStackElem;
			WILogger.error(this, "Invalid Token: remove invalid token and keep current token");
		}
		fireUndoRedoStackChangeEvent(new UndoRedoStackChangeEvent(this, UndoRedoStackChangeEvent.PopUndo));

		return stackElem;
	}

	/**
	 * Mirrors popUndo with the lists swapped: a valid head moves the current entry onto undo,
	 * firing PushUndo before PopRedo.
	 */
	public UndoRedoStackElem popRedo(UndoRedoStackElem currentStackElem)
	{
		UndoRedoStackElem stackElem;
		stackElem = _redo.get(0);
		String nextRedoItem = stackElem.getStorageToken();

		if (nextRedoItem != null
			&& ServicesHelper.getDocumentInstanceManagementService().isStorageTokenValid(_context, nextRedoItem))
		{
			currentStackElem.setState(stackElem.getState());
			pushUndo(currentStackElem); // Save the current state at head of undo stack

			_redo.remove(0);
		}
		else
		{
			_redo.remove(0);
			// resetting stack elem to current stack elem (i.e no changes)
			stackElem = currentStackElem;
			WILogger.error(this, "Invalid Token: remove invalid token and keep current token");
		}
		fireUndoRedoStackChangeEvent(new UndoRedoStackChangeEvent(this, UndoRedoStackChangeEvent.PopRedo));

		return stackElem;
	}

	public boolean isUndoPossible()
	{
		boolean bPossible = false;
		// Only the head's token is checked; entries deeper in the list are not validated here.
		if (_undo.size() > 0)
		{
			UndoRedoStackElem stackElem = _undo.get(0);
			String nextUndoItem = stackElem.getStorageToken();
			bPossible =
				ServicesHelper.getDocumentInstanceManagementService().isStorageTokenValid(_context, nextUndoItem);
		}
		return bPossible;
	}

	public boolean isRedoPossible()
	{
		boolean bPossible = false;
		if (_redo.size() > 0)
		{
			UndoRedoStackElem stackElem = _redo.get(0);
			String nextRedoItem = stackElem.getStorageToken();
			bPossible =
				ServicesHelper.getDocumentInstanceManagementService().isStorageTokenValid(_context, nextRedoItem);
		}
		return bPossible;
	}

	public void clearStack()
	{
		_undo.clear();
		_redo.clear();

		fireUndoRedoStackChangeEvent(new UndoRedoStackChangeEvent(this, UndoRedoStackChangeEvent.ClearStack));
	}

	public void clearRedoStack()
	{
		_redo.clear();

		fireUndoRedoStackChangeEvent(new UndoRedoStackChangeEvent(this, UndoRedoStackChangeEvent.ClearRedoStack));
	}

	public void clearUndoStack()
	{
		_undo.clear();

		fireUndoRedoStackChangeEvent(new UndoRedoStackChangeEvent(this, UndoRedoStackChangeEvent.ClearUndoStack));
	}

	public synchronized void addUndoRedoStackChangeListener(UndoRedoStackChangeListener listener)
	{
		if (listeners == null)
		{
			// Created on the first add, so remove and fire return early while no listener was ever
			// added.
			listeners = new EventListenerList();
		}
		listeners.add(UndoRedoStackChangeListener.class, listener);
	}

	public void removeUndoRedoStackChangeListener(UndoRedoStackChangeListener listener)
	{
		if (listeners == null) { return; }
		listeners.remove(UndoRedoStackChangeListener.class, listener);
	}

	public void fireUndoRedoStackChangeEvent(UndoRedoStackChangeEvent event)
	{
		if (listeners == null) { return; }
		// getListeners returns a fresh array, so a listener that removes itself during dispatch
		// does not disturb this loop.
		for (UndoRedoStackChangeListener listener : listeners.getListeners(UndoRedoStackChangeListener.class))
		{
			listener.undoRedoStackChange(event);
		}
	}

	public UndoRedoStackElem getFirstRedoElem()
	{
		if (_redo == null || _redo.size() == 0) { return null; }

		return _redo.get(0);
	}

	public UndoRedoStackElem getFirstUndoElem()
	{
		if (_undo == null || _undo.size() == 0) { return null; }

		return _undo.get(0);
	}

	/**
	 * No ClearStack event is fired, since the listeners are dropped before the lists are emptied.
	 */
	public void free()
	{
		if (listeners != null)
		{
			ToolKitUtil.clearEventListenerList(listeners);
		}
		listeners = null;
		_undo.clear();
		_redo.clear();
	}

	public void debugUndoRedoStack()
	{
		debugUndoRedoStack(_undo);
		debugUndoRedoStack(_redo);
	}

	/**
	 * Concatenates every entry's state in list order, head first, and writes the line to both
	 * stderr and the error log.
	 */
	private void debugUndoRedoStack(ArrayList<UndoRedoStackElem> items)
	{
		String debugStack = "Size :" + items.size() + "[";
		for (UndoRedoStackElem item : items)
		{
			debugStack += item.getState();
		}
		debugStack += "]";
		System.err.println(debugStack);
		WILogger.error(this, debugStack);
	}
}
