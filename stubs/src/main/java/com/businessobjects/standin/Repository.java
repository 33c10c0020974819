// Stand-in for the SAP BusinessObjects SDK: the platform's repository: folders, categories, documents with instances, CDP files, shared objects, universes.
package com.businessobjects.standin;

import com.businessobjects.sdk.core.CoreException;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

/**
 * Every item sits in one map by id (in creation order). Setup calls for tests: {@link #add} puts in what no toolkit call
 * makes (documents with instances, CDP files, shared objects, universes); a document's categories are its {@code categories}.
 */
public final class Repository {
    public enum Kind { FOLDER, CATEGORY, WEBI, INSTANCE, XLS, TXT, SHARED_OBJECT, UNIVERSE }

    /** The root public folder's id (explorers/PanelBean starts there). */
    public static final int PUBLIC_ROOT = 23;
    /** Instance statuses, the bits of DocumentInstanceListRequest's status mask. */
    public static final int SUCCESS = 2, RECURRING = 4;

    public static class Item {
        public final int id;
        public final String cuid = "A" + UUID.randomUUID().toString().replace("-", "");
        public final Kind kind;
        /** Folders: public 0, personal 1, inbox 2, universe 3; categories: personal 0, public 1; instances: status; universes: UniverseInfo.Type code. */
        public final int type;
        public final Item parent;
        public String name, description = "", keywords = "", owner = "";
        /** The path of the local copy (imported document or universe), null without one. */
        public String local;
        /** The ids of the categories the item is in. */
        public final List<Integer> categories = new CopyOnWriteArrayList<>();
        public int created = (int) (System.currentTimeMillis() / 1000), updated = created, size, version = 1;
        /** A WebI document's content: a serialized DocumentInstanceImpl. */
        public byte[] content;

        Item(int id, Kind kind, int type, Item parent, String name) {
            this.id = id; this.kind = kind; this.type = type; this.parent = parent; this.name = name;
        }
    }

    private final Map<Integer, Item> items = new ConcurrentSkipListMap<>();
    private final Map<String, Item> roots = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(PUBLIC_ROOT);

    Repository() {
        root(Kind.FOLDER, 0, null);
        root(Kind.FOLDER, 3, null);
        root(Kind.CATEGORY, 1, null);
    }

    /** The root folder or category of a type; the personal ones (personal and inbox folders, personal categories) are the account's own. */
    public Item root(Kind kind, int type, Platform.Account account) {
        boolean personal = kind == Kind.FOLDER ? type == 1 || type == 2 : type == 0;
        return roots.computeIfAbsent(kind + "/" + type + (personal ? "/" + account.cuid : ""), key -> {
            Item root = add(kind, type, null, personal ? account.name : kind == Kind.CATEGORY ? "Corporate Categories" : type == 0 ? "Public Folders" : "Universes");
            root.owner = personal ? account.name : "";
            return root;
        });
    }

    public Item add(Kind kind, int type, Item parent, String name) {
        Item item = new Item(nextId.getAndIncrement(), kind, type, parent, name);
        items.put(item.id, item);
        return item;
    }

    public Item get(int id) {
        Item item = items.get(id);
        if (item == null) {
            throw new CoreException("No repository item of id " + id);
        }
        return item;
    }

    public Item get(String cuid) {
        return items.values().stream().filter(i -> i.cuid.equals(cuid)).findFirst().orElseThrow(() -> new CoreException("No repository item of CUID " + cuid));
    }

    /** The items of those kinds (any kind when none given) right under a parent. */
    public List<Item> children(Item parent, Kind... kinds) {
        return find(List.of(parent.id), false, false, i -> kinds.length == 0 || Arrays.asList(kinds).contains(i.kind));
    }

    /**
     * The items that match, under one of the folders of originIds (or in one of those categories when inCategories),
     * at any depth below them when deep; anywhere when originIds is null.
     */
    public List<Item> find(Collection<Integer> originIds, boolean inCategories, boolean deep, Predicate<Item> match) {
        return items.values().stream().filter(match).filter(i -> originIds == null || (inCategories
                ? i.categories.stream().anyMatch(c -> within(items.get(c), originIds, deep)) : within(i.parent, originIds, deep))).toList();
    }

    /** The folders from the root down to the item's parent. */
    public List<Item> folders(Item item) {
        LinkedList<Item> path = new LinkedList<>();
        for (Item at = item.parent; at != null; at = at.parent) {
            path.addFirst(at);
        }
        return path;
    }

    private static boolean within(Item at, Collection<Integer> ids, boolean deep) {
        for (; at != null; at = deep ? at.parent : null) {
            if (ids.contains(at.id)) {
                return true;
            }
        }
        return false;
    }
}
