// Stand-in for the SAP BusinessObjects SDK: the objects a repository query answers, in a list.
package com.crystaldecisions.sdk.occa.infostore;

import java.util.ArrayList;

public class InfoObjectsImpl extends ArrayList<IInfoObject> implements IInfoObjects {
}
