// Stand-in for the SAP BusinessObjects SDK: a Web Intelligence document of the repository.
package com.businessobjects.rebean.wi.model.repository;

public interface IDocumentInfo {
    enum Type { DOCUMENT, SHORTCUT }
    String getCUID();
    int getCreationTimeLocal();
    String getDescription();
    int getDocSize();
    int getID();
    int getInstanceCount();
    String getKeyWords();
    int getLastUpdateDateLocal();
    String getMLDescription();
    String getMLName();
    String getName();
    String getOwner();
    int getTargetID();
    Type getType();
    boolean hasInstance();
    boolean isLocalized();
}
