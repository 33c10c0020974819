// Stand-in for the SAP BusinessObjects SDK: the user facade's answers to the repository requests, with the keys the toolkit reads.
package com.businessobjects.standin;

import com.businessobjects.rebean.wi.server.user.requests.AllUniverseListRequest;
import com.businessobjects.rebean.wi.server.user.requests.CategoryInfoRequest;
import com.businessobjects.rebean.wi.server.user.requests.ChildCategoryListRequest;
import com.businessobjects.rebean.wi.server.user.requests.ChildFolderListRequest;
import com.businessobjects.rebean.wi.server.user.requests.DocumentInstanceListRequest;
import com.businessobjects.rebean.wi.server.user.requests.FindDataProvidersRequest;
import com.businessobjects.rebean.wi.server.user.requests.FindDocumentsRequest;
import com.businessobjects.rebean.wi.server.user.requests.FolderInfoRequest;
import com.businessobjects.rebean.wi.server.user.requests.GetDataProviderFileListRequest;
import com.businessobjects.rebean.wi.server.user.requests.ImportDocumentRequest;
import com.businessobjects.rebean.wi.server.user.requests.ImportUniverseRequest;
import com.businessobjects.rebean.wi.server.user.requests.ManageCategoryRequest;
import com.businessobjects.rebean.wi.server.user.requests.ManageFolderRequest;
import com.businessobjects.rebean.wi.server.user.requests.ParentFolderListRequest;
import com.businessobjects.rebean.wi.server.user.requests.RootCategoryInfoRequest;
import com.businessobjects.rebean.wi.server.user.requests.RootFolderInfoRequest;
import com.businessobjects.rebean.wi.server.user.requests.UniverseListRequest;
import com.businessobjects.rebean.wi.server.user.requests.WIDocumentInfoRequest;
import com.businessobjects.rebean.wi.server.user.requests.WIDocumentListInCategoryRequest;
import com.businessobjects.sdk.core.CoreException;
import com.businessobjects.sdk.core.server.IServerRequest;
import com.businessobjects.standin.Platform.Account;
import com.businessobjects.standin.Repository.Item;
import com.businessobjects.standin.Repository.Kind;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** One item: "P.field"; a list: "P[].length" and "P[i].field" (P: Folder, Category, WIDocument, DocumentInstance, DataProviderFile, Universe). */
public final class RepositoryRequests {
    private RepositoryRequests() {}

    /** Answers a repository request of an account into the attributes; gives the status code (a new folder's or category's id). */
    public static int answer(IServerRequest request, Account account, Map<String, String> a) {
        Platform platform = Platform.get();
        Repository repo = platform.repository;
        if (request instanceof ManageFolderRequest r) {
            return manage(repo, account, r instanceof ManageCategoryRequest ? Kind.CATEGORY : Kind.FOLDER, r.action, r.id, r.parentId, r.newName);
        } else if (request instanceof RootFolderInfoRequest r) {
            put(a, "Folder.", repo.root(Kind.FOLDER, r.folderType, account));
        } else if (request instanceof FolderInfoRequest r) { // found by id or CUID whatever the type asked (FolderManager.getFolder asks personal first)
            put(a, "Folder.", r.cuid != null ? repo.get(r.cuid) : repo.get(r.folderId));
        } else if (request instanceof ChildFolderListRequest r) {
            list(a, "Folder", repo.children(repo.get(r.parentId), Kind.FOLDER));
        } else if (request instanceof ParentFolderListRequest r) {
            List<Item> folders = repo.folders(repo.get(r.itemCuid));
            list(a, "Folder", folders);
            for (int i = 0; i < folders.size(); i++) {
                a.put("Folder[" + i + "].parentId", String.valueOf(folders.get(i).parent == null ? 0 : folders.get(i).parent.id));
            }
        } else if (request instanceof RootCategoryInfoRequest r) {
            put(a, "Category.", repo.root(Kind.CATEGORY, r.categoryType, account));
        } else if (request instanceof CategoryInfoRequest r) {
            put(a, "Category.", repo.get(r.categoryId));
        } else if (request instanceof ChildCategoryListRequest r) {
            list(a, "Category", repo.children(repo.get(r.parentId), Kind.CATEGORY));
        } else if (request instanceof WIDocumentListInCategoryRequest r) {
            list(a, "WIDocument", repo.find(List.of(r.parentId), true, false, i -> i.kind == Kind.WEBI));
        } else if (request instanceof DocumentInstanceListRequest r) {
            list(a, "DocumentInstance", repo.children(repo.get(r.parentId), Kind.INSTANCE).stream().filter(i -> (i.type & r.statusMask) != 0).toList());
        } else if (request instanceof GetDataProviderFileListRequest r) {
            Kind[] kinds = r.fileType == 1 ? new Kind[] {Kind.XLS} : r.fileType == 2 ? new Kind[] {Kind.TXT} : new Kind[] {Kind.XLS, Kind.TXT};
            list(a, "DataProviderFile", repo.children(repo.get(r.folderId), kinds));
        } else if (request instanceof FindDocumentsRequest r) {
            boolean cdp = r instanceof FindDataProvidersRequest;
            List<Item> found = repo.find(r.findCriteria == 1 ? r.categIds : List.of(r.ancestorId), r.findCriteria == 1, true,
                    i -> (cdp ? i.kind == Kind.XLS || i.kind == Kind.TXT : i.kind == Kind.WEBI) && matches(i, r.whereClauseId, r.whereClauseCond, r.whereClauseValue));
            list(a, cdp ? "DataProviderFile" : "WIDocument", r.selectTop < 0 ? found : found.subList(0, Math.min(r.selectTop, found.size())));
        } else if (request instanceof WIDocumentInfoRequest r) {
            Item doc = r.cuid != null ? repo.get(r.cuid) : repo.get(r.docId);
            put(a, "WIDocument.", doc);
            categories(a, "WIDocument.favoritesCategoryIds", repo, doc, 0);
            categories(a, "WIDocument.corporateCategoryIds", repo, doc, 1);
        } else if (request instanceof ImportDocumentRequest r) {
            Item doc = repo.get(r.docId);
            String path = platform.systemPath("userDocsPath", "documents") + "/" + r.docName + ".wid";
            boolean taken = !r.overwrite && !repo.find(null, false, false, i -> path.equals(i.local)).isEmpty();
            if (!taken) {
                doc.local = path;
                copy(doc.content, path);
            }
            a.put("WIDocumentImportStatus.path", path);
            a.put("WIDocumentImportStatus.status", taken ? "1" : "0");
            a.put("WIDocumentImportStatus.errorCode", taken ? "1" : "0");
            a.put("WIDocumentImportStatus.errormessage", taken ? path + " already exists" : "");
        } else if (request instanceof UniverseListRequest r) {
            list(a, "Universe", repo.children(repo.get(r.parentId), Kind.UNIVERSE));
        } else if (request instanceof AllUniverseListRequest) {
            list(a, "Universe", repo.find(null, false, false, i -> i.kind == Kind.UNIVERSE));
        } else if (request instanceof ImportUniverseRequest r) {
            Item universe = r.cuid != null ? repo.get(r.cuid) : repo.get(r.id);
            universe.local = platform.systemPath("universesPath", "universes") + "/" + r.name + (universe.type == 0 ? ".unv" : ".unx");
            list(a, "Universe", List.of(universe));
        } else {
            throw new CoreException("Unsupported request " + request.getClass().getName());
        }
        return 0;
    }

    /** Writes a document's content (when it has one) to its local copy. */
    private static void copy(byte[] content, String path) {
        try {
            if (content != null) {
                Files.write(Path.of(path), content);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static int manage(Repository repo, Account account, Kind kind, int action, int id, int parentId, String name) {
        if (action == 1) {
            repo.get(id).name = name;
            return id;
        }
        Item parent = repo.get(parentId);
        Item item = repo.add(kind, parent.type, parent, name);
        item.owner = account.name;
        return item.id;
    }

    /** Search where-clause: keyword (2), description (4) or else the name contains (0), does not contain (1) or equals (2) the value. */
    private static boolean matches(Item i, int field, int cond, String value) {
        if (field < 0 || value == null || value.isEmpty()) {
            return true;
        }
        String text = (field == 2 ? i.keywords : field == 4 ? i.description : i.name).toLowerCase();
        return cond == 2 ? text.equals(value.toLowerCase()) : text.contains(value.toLowerCase()) != (cond == 1);
    }

    private static void categories(Map<String, String> a, String key, Repository repo, Item doc, int type) {
        List<Integer> ids = doc.categories.stream().filter(c -> repo.get(c).type == type).toList();
        a.put(key + "[].length", String.valueOf(ids.size()));
        for (int i = 0; i < ids.size(); i++) {
            a.put(key + "[" + i + "].value", String.valueOf(ids.get(i)));
        }
    }

    private static void list(Map<String, String> a, String prefix, List<Item> items) {
        a.put(prefix + "[].length", String.valueOf(items.size()));
        for (int i = 0; i < items.size(); i++) {
            put(a, prefix + "[" + i + "].", items.get(i));
        }
    }

    private static String path(Repository repo, Item i) {
        return Stream.concat(repo.folders(i).stream(), Stream.of(i)).map(f -> f.name).collect(Collectors.joining("/"));
    }

    private static void put(Map<String, String> a, String p, Item i) {
        Repository repo = Platform.get().repository;
        a.put(p + "id", String.valueOf(i.id));
        a.put(p + "cuid", i.cuid);
        a.put(p + "name", i.name);
        a.put(p + "localizedName", i.name);
        a.put(p + "description", i.description);
        if (i.kind == Kind.FOLDER || i.kind == Kind.CATEGORY) {
            a.put(p + "hasChildItems", String.valueOf(!repo.children(i).isEmpty()));
            a.put(p + "type.value_", String.valueOf(i.type));
            return;
        }
        if (i.kind == Kind.UNIVERSE) {
            a.put(p + "status", i.local == null ? "0" : "1");
            a.put(p + "path", path(repo, i));
            a.put(p + "revision", String.valueOf(i.version));
            a.put(p + "universeIE", i.local);
            a.put(p + "univType.value_", String.valueOf(i.type));
            return;
        }
        a.put(p + "localizedDescription", i.description);
        a.put(p + "keywords", i.keywords);
        a.put(p + "owner", i.owner);
        a.put(p + "creationTime", String.valueOf(i.created));
        a.put(p + "lastUpdateDate", String.valueOf(i.updated));
        a.put(p + "isLocalized", "false");
        if (i.kind == Kind.XLS || i.kind == Kind.TXT) {
            a.put(p + "type", i.kind.name());
            a.put(p + "path", path(repo, i));
            a.put(p + "updateTs", String.valueOf(i.updated));
            a.put(p + "size", String.valueOf(i.size));
            return;
        }
        int instances = repo.children(i, Kind.INSTANCE).size();
        a.put(p + "docSize", String.valueOf(i.size));
        a.put(p + "hasInstance", String.valueOf(instances > 0));
        a.put(p + "instanceCount", String.valueOf(instances));
        if (i.kind == Kind.INSTANCE) {
            a.put(p + "runBy", i.owner);
            a.put(p + "instanceTime", String.valueOf(i.created));
        }
    }
}
