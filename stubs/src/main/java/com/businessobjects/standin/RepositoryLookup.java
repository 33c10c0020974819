// Stand-in for the SAP BusinessObjects SDK: what the InfoStore reads of the platform's repository (an item's kind and parent, a user's personal folders).
package com.businessobjects.standin;

public interface RepositoryLookup {
    /** The folder or document of that id, null when there is none. */
    Item item(int id);

    /** The id of the account's personal folder of that kind (FavoritesFolder, Inbox). */
    int personalFolder(Platform.Account account, String kind);

    record Item(String kind, int parentId) {}
}
