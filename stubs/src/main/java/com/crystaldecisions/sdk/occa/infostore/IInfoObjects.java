// Stand-in for the SAP BusinessObjects SDK: the objects a repository query answers.
package com.crystaldecisions.sdk.occa.infostore;

import java.util.List;

public interface IInfoObjects extends List<IInfoObject> {
}
