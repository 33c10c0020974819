// Stand-in for the SAP BusinessObjects SDK: the semantic workspace of a document: its data providers, dictionary and the parameters its data providers need.
package com.sap.sl.workspace;

import com.sap.sl.dataprovider.DataProvider;
import com.sap.sl.dictionary.DictionaryImpl;
import com.sap.sl.parameter.Parameter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkspaceImpl implements Workspace, Serializable {
    public final List<DataProvider> dataProviders = new ArrayList<>();
    public final DictionaryImpl dictionary = new DictionaryImpl();
    public final List<Parameter> parameters = new ArrayList<>();
}
