/*
 * Exercises the toolkit's repository layer on items added straight to the platform repository. The
 * layer covers the folder, category, document and universe managers and the shared-object search
 * behind the resource manager. Each test logs on user "rita", takes the resource and folder
 * managers, sets up items through Repository, and then checks what the managers report. The
 * session is freed after each test. A temporary folder rule gives the import test local
 * directories for documents and universes.
 */
package com.sap.webi.client.toolkit.repository;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.businessobjects.standin.Platform;
import com.businessobjects.standin.Repository;
import com.businessobjects.standin.Repository.Item;
import com.businessobjects.standin.Repository.Kind;
import com.sap.sharedobjects.webi.IWebISharedObjectManagementService.FindCriteria;
import com.sap.sharedobjects.webi.IWebISharedObjectManagementService.FindOrigin;
import com.sap.webi.client.toolkit.SessionContext;
import com.sap.webi.client.toolkit.SessionContextManager;
import com.sap.webi.client.toolkit.SessionContextTest;
import com.sap.webi.client.toolkit.repository.ResourceManager.FileTypeEnum;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RepositoryTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final SessionContextManager manager = new SessionContextManager();
    /**
     * Items are added here directly, bypassing the managers, so the tests can set up data the
     * managers then read back.
     */
    private final Repository repo = Platform.get().repository;
    private SessionContext ctx;
    private ResourceManager resources;
    private FolderManager folders;

    @Before
    public void logon() {
        ctx = SessionContextTest.logon(manager, "repo", "rita");
        resources = ctx.getUserSession().getResourceManager();
        folders = resources.getFolderManager();
    }

    @After
    public void free() {
        manager.free();
    }

    /**
     * Builds the item spec passed to the manage methods; the tests pass action 0 with item id 0 to
     * create an item and get its new id, and action 1 with an existing id to rename it.
     */
    public static ItemSpecInfo spec(int action, int itemId, int parentId, int type, String name) {
        ItemSpecInfo spec = new ItemSpecInfo();
        spec.setAction(action);
        spec.setItemId(itemId);
        spec.setParentId(parentId);
        spec.setType(type);
        spec.setNewName(name);
        return spec;
    }

    private int publicFolder(String name) {
        // Creates a folder directly under the public root and returns its id.
        return folders.manageFolder(spec(0, 0, Repository.PUBLIC_ROOT, 4, name));
    }

    private static List<String> names(List<? extends ItemInfo> items) {
        return items.stream().map(ItemInfo::name).toList();
    }

    @Test
    public void folders() {
        FolderInfo root = folders.getRootPublicFolder();
        assertEquals(Repository.PUBLIC_ROOT, root.id());
        int sales = publicFolder("Sales");
        int europe = folders.manageFolder(spec(0, 0, sales, 4, "Europe"));
        // Renames Europe to EMEA in place; its id and cuid stay the same, as the lookups below
        // show.
        folders.manageFolder(spec(1, europe, sales, 4, "EMEA"));

        List<FolderInfo> children = root.getChildFolders();
        FolderInfo salesInfo = children.stream().filter(f -> f.id() == sales).findFirst().get();
        // Forces a refresh of the child folders; the assert after it checks the list fetched
        // before still yields the same Sales object.
        root.getChildFolders(true);
        assertSame(salesInfo, children.stream().filter(f -> f.id() == sales).findFirst().get());
        assertTrue(salesInfo.hasChildItems());
        FolderInfo emea = salesInfo.getChildFolders().get(0);
        assertEquals("EMEA", emea.name());
        assertEquals(emea.cuid(), folders.getFolder(europe).cuid());
        assertEquals(europe, folders.getPublicFolder(emea.cuid()).id());

        FolderInfo favorites = folders.getRootPersonalFolder();
        // The personal root folder is named after the logged-on user.
        assertEquals("rita", favorites.name());
        int mine = folders.manageFolder(spec(0, 0, favorites.id(), 5, "Mine"));
        assertEquals(FolderInfo.PERSONAL_FOLDER, folders.getPersonalFolder(mine).getType());
        assertEquals(FolderInfo.INBOX_FOLDER, folders.getRootInboxFolder().getType());
        assertTrue(folders.getRootUniverseFolder() instanceof UniverseFolderInfo);

        Item doc = repo.add(Kind.WEBI, 0, repo.get(europe), "Report");
        // The path lists folder cuids from the public root down to the item's parent, not
        // including the item itself.
        assertArrayEquals(new String[] {root.cuid(), salesInfo.cuid(), emea.cuid()}, folders.getItemFolderPath(doc.cuid));
    }

    @Test
    public void documentsInAFolder() {
        int id = publicFolder("Docs");
        Item folder = repo.get(id);
        Item sales = repo.add(Kind.WEBI, 0, folder, "Sales");
        repo.add(Kind.INSTANCE, Repository.SUCCESS, sales, "Sales run");
        // Sales gets two instances: one succeeded and one recurring.
        Item daily = repo.add(Kind.INSTANCE, Repository.RECURRING, sales, "Sales daily");
        repo.add(Kind.XLS, 0, folder, "budget.xlsx");
        repo.add(Kind.TXT, 0, folder, "codes.txt");
        repo.add(Kind.SHARED_OBJECT, 0, folder, "Logo");

        DocumentFolderInfo docs = (DocumentFolderInfo) folders.getFolder(id);
        List<DocumentInfo> wids = docs.getChildDocuments(FileTypeEnum.WID, "");
        assertEquals(List.of("Sales"), names(wids));
        // Both instances are counted, but only the succeeded run is listed; the recurring one is
        // reached by id through the document manager.
        assertEquals(2, wids.get(0).instanceCount());
        assertEquals(List.of("Sales run"), names(wids.get(0).getDocumentInstances()));
        assertEquals(List.of(daily.id), resources.getDocumentManager().getRecurringInstanceIds(sales.id));
        // For CDP documents the second argument selects the file type, so the XLS query excludes
        // the text file.
        assertEquals(List.of("budget.xlsx"), names(docs.getChildDocuments(FileTypeEnum.CDP, "XLS")));
        assertEquals("TXT", docs.getChildDocuments(FileTypeEnum.CDP, "TXT").get(0).fileTyppe());
        assertEquals(List.of("Logo"), names(docs.getChildDocuments(FileTypeEnum.SO, "")));
    }

    @Test
    public void categories() {
        CategoryManager categories = resources.getCategoryManager();
        CategoryInfo root = categories.getRootPublicCategory();
        int finance = categories.manageCategory(spec(0, 0, root.id(), 3, "Finance"));
        int tax = categories.manageCategory(spec(0, 0, finance, 3, "Tax"));
        categories.manageCategory(spec(1, tax, finance, 3, "Taxes"));
        Item folder = repo.get(folders.getRootPersonalFolder().id());
        repo.add(Kind.WEBI, 0, folder, "Ledger").categories.add(finance);
        repo.add(Kind.SHARED_OBJECT, 0, folder, "Stamp").categories.add(finance);

        CategoryInfo info = categories.getCategory(finance);
        assertEquals(CategoryInfo.PUBLIC_CATEGORY, info.getType());
        assertEquals(List.of("Taxes"), names(info.getChildCategories()));
        assertEquals(List.of("Ledger"), names(info.getChildDocuments(FileTypeEnum.WID)));
        assertEquals(List.of("Stamp"), names(info.getChildDocuments(FileTypeEnum.SO)));

        CategoryInfo personal = categories.getRootPersonalCategory();
        int watch = categories.manageCategory(spec(0, 0, personal.id(), 2, "Watch"));
        assertEquals(CategoryInfo.PERSONAL_CATEGORY, categories.getPersonalCategory(watch).getType());
    }

    @Test
    public void search() {
        int id = publicFolder("Search");
        Item deep = repo.get(folders.manageFolder(spec(0, 0, id, 4, "Deep")));
        Item budget = repo.add(Kind.WEBI, 0, deep, "Budget 2024");
        budget.keywords = "plan";
        repo.add(Kind.WEBI, 0, repo.get(id), "Sales");
        repo.add(Kind.XLS, 0, deep, "Budget.xlsx");
        repo.add(Kind.SHARED_OBJECT, 0, deep, "Budget chart");
        DocumentManager docs = resources.getDocumentManager();

        DocumentSearchSpec spec = new DocumentSearchSpec();
        spec.setAncestorId(id);
        spec.setWhereClauseId(DocumentSearchSpec.eSI_NAME);
        spec.setWhereClauseCond(DocumentSearchSpec.eContain);
        spec.setWhereClauseValue("budget");
        // The match is case-insensitive and reaches into the nested Deep folder under the
        // ancestor, while the file type keeps the xlsx and shared object out.
        assertEquals(List.of("Budget 2024"), names(docs.findDocuments(spec, FileTypeEnum.WID, "")));
        assertEquals(List.of("Budget.xlsx"), names(docs.findDocuments(spec, FileTypeEnum.CDP, "XLS")));
        assertEquals(List.of("Budget chart"), names(docs.findDocuments(spec, FileTypeEnum.SO, "")));

        int plans = resources.getCategoryManager().manageCategory(spec(0, 0, resources.getCategoryManager().getRootPublicCategory().id(), 3, "Plans"));
        budget.categories.add(plans);
        // The same spec is reused, so the ancestor folder and the contain condition still apply
        // alongside the category and keyword criteria.
        spec.setFindCriteria(DocumentSearchSpec.FIND_BY_FAVORITE_CATEGORY);
        spec.addCategId(plans);
        spec.setWhereClauseId(DocumentSearchSpec.eSI_KEYWORD);
        spec.setWhereClauseValue("plan");
        assertEquals(List.of("Budget 2024"), names(docs.findDocuments(spec, FileTypeEnum.WID, "")));
    }

    @Test
    public void documentMetadata() {
        Item doc = repo.add(Kind.WEBI, 0, repo.get(folders.getRootPersonalFolder().id()), "Forecast");
        doc.description = "Q3";
        CategoryManager categories = resources.getCategoryManager();
        int favorite = categories.manageCategory(spec(0, 0, categories.getRootPersonalCategory().id(), 2, "Mine"));
        int corporate = categories.manageCategory(spec(0, 0, categories.getRootPublicCategory().id(), 3, "Outlook"));
        // One personal and one public category, which the repository info splits into favorites
        // and corporates.
        doc.categories.addAll(List.of(favorite, corporate));
        DocumentManager docs = resources.getDocumentManager();

        assertEquals("Q3", docs.getDocumentInfo(doc.id).description());
        assertEquals(doc.id, docs.getDocumentInfo(doc.cuid).id());
        RepositoryInfo info = docs.getRepositoryInfo(doc.id);
        assertEquals(List.of(favorite), info.getFavorites());
        assertEquals(List.of(corporate), info.getCorporates());
    }

    @Test
    public void importDocumentsAndUniverses() throws Exception {
        String documents = tmp.newFolder("docs").getPath(), universes = tmp.newFolder("unv").getPath();
        // Sets the local directories where imported documents and universes are written.
        ctx.getUserSession().setPathes(documents, universes);
        Item plan = repo.add(Kind.WEBI, 0, repo.get(publicFolder("Import")), "Plan");
        DocumentManager docs = resources.getDocumentManager();
        assertEquals(documents + "/Plan.wid", docs.importDocument(plan.id, "Plan", false).path());
        // A second import with the last argument false returns error code 1, since the file
        // already exists from the first import; with true it returns 0.
        assertEquals(1, docs.importDocument(plan.id, "Plan", false).errorCode());
        assertEquals(0, docs.importDocument(plan.id, "Plan", true).errorCode());

        UniverseFolderInfo root = (UniverseFolderInfo) folders.getRootUniverseFolder();
        int id = folders.manageFolder(spec(0, 0, root.id(), 7, "Fashion"));
        Item fashion = repo.add(Kind.UNIVERSE, 1, repo.get(id), "eFashion");
        UniverseFolderInfo folder = (UniverseFolderInfo) root.getChildFolders().stream().filter(f -> f.id() == id).findFirst().get();
        assertEquals(UniverseInfo.Type.UNX, folder.getChildUniverses().get(0).getUnivType());

        UniverseManager manager = resources.getUniverseManager();
        // Before import the remote universe's status is 0.
        assertEquals(0, manager.getAllRemoteUniverseList().stream().filter(u -> u.id() == fashion.id).findFirst().get().getStatus());
        List<UniverseInfo> imported = manager.importUniverse(fashion.cuid, "eFashion", fashion.id, id);
        assertEquals(universes + "/eFashion.unx", imported.get(0).getUniverseIE());
        manager.updateRemoteUniverses(imported);
        // Updating the remote list replaces the entry with the imported universe object itself.
        assertSame(imported.get(0), manager.getAllRemoteUniverseList().stream().filter(u -> u.id() == fashion.id).findFirst().get());
    }

    @Test
    public void sharedObjects() {
        Item folder = repo.get(publicFolder("Shared"));
        Item logo = repo.add(Kind.SHARED_OBJECT, 0, folder, "Logo");
        logo.keywords = "brand";
        logo.version = 3;
        repo.add(Kind.SHARED_OBJECT, 0, folder, "Footer");
        Item favorites = repo.get(folders.getRootPersonalFolder().id());
        repo.add(Kind.SHARED_OBJECT, 0, favorites, "Stamp");

        // The search appends to this list, so it is cleared before the second search.
        List<DocumentInfo> found = new ArrayList<>();
        // "bran" is a partial keyword and matches only Logo; Footer and Stamp have no keywords.
        resources.repoFacade.findSODocuments(ctx.getLoginInfo(), FindOrigin.FOLDER, new Integer[] {folder.id, favorites.id}, FindCriteria.KEYWORD, "bran", found);
        assertEquals(List.of("Logo"), names(found));
        assertEquals(3, found.get(0).version());
        assertEquals(logo.created, found.get(0).creationDate());
        // Paths are built with backslashes, starting from the public folder's display name.
        assertEquals("Public Folder\\Shared", found.get(0).path());

        found.clear();
        // A name search with a null value still returns the favorites folder's shared object,
        // whose path is "Favorites".
        resources.repoFacade.findSODocuments(ctx.getLoginInfo(), FindOrigin.FOLDER, new Integer[] {favorites.id}, FindCriteria.NAME, null, found);
        assertEquals("Favorites", found.get(0).path());
    }
}
