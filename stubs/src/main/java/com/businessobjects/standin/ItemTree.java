// Stand-in for the SAP BusinessObjects SDK: a minimal repository tree (public root folder 23, users' personal folders, items a setup call adds).
package com.businessobjects.standin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class ItemTree implements RepositoryLookup {
    public static final int PUBLIC_ROOT = 23;

    private final Map<Integer, Item> items = new ConcurrentHashMap<>(Map.of(PUBLIC_ROOT, new Item("Folder", 0)));
    private final Map<String, Integer> personalFolders = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(PUBLIC_ROOT);

    /** Setup call: adds a folder or document of that kind under a parent; gives its id. */
    public int add(String kind, int parentId) {
        int id = ids.incrementAndGet();
        items.put(id, new Item(kind, parentId));
        return id;
    }

    public Item item(int id) {
        return items.get(id);
    }

    public int personalFolder(Platform.Account account, String kind) {
        return personalFolders.computeIfAbsent(account.cuid + "/" + kind, k -> add(kind, 0));
    }
}
