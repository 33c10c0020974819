/*
 * Checks the explorer panel beans behind the open, save-as and save-shared-object dialogs. Each
 * bean builds a navigation view of two drawers, Favorites and Public Folders, and the tests
 * compare a one-line rendering of that view. Before each test an account logs on, its serialized
 * session is matched to a toolkit session context, and the user's favorites folder id is read.
 * After each test the context manager is freed. Which drawer opens, and where it starts, depends
 * on the document passed in and on the folder that holds it.
 */
package com.sap.webi.client.toolkit.explorers;

import static org.junit.Assert.assertEquals;

import com.businessobjects.components.explorer.ui.impl.RootNode;
import com.businessobjects.components.explorer.ui.navigation.Navigation;
import com.businessobjects.components.explorer.ui.navigation.RootNodeTreeViewDrawer;
import com.businessobjects.standin.Platform;
import com.businessobjects.standin.Repository;
import com.crystaldecisions.sdk.framework.IEnterpriseSession;
import com.sap.webi.client.toolkit.Deployment;
import com.sap.webi.client.toolkit.SessionContext;
import com.sap.webi.client.toolkit.SessionContextManager;
import com.sap.webi.client.toolkit.repository.FolderManager;
import com.sap.webi.client.toolkit.repository.RepositoryTest;

import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class PanelBeanTest {
    /**
     * One manager per test instance, so the free() in the after-method releases only the contexts
     * this test matched.
     */
    private final SessionContextManager manager = new SessionContextManager();
    private IEnterpriseSession es;
    private FolderManager folders;
    /**
     * Id of the user's personal root folder, which the Favorites drawer shows as its id and uses
     * as its default start location.
     */
    private int favorites;

    /** A web application's logon: the toolkit gets its serialized session, the explorer beans its enterprise session. */
    @Before
    public void logon() {
        Platform.get().addAccount("cms", "explorer", "pw", "secEnterprise");
        Platform.Session session = Platform.get().logon("cms", "explorer", "pw", "secEnterprise");
        es = Platform.get().enterpriseSession(session);
        SessionContext ctx = manager.matchSessionContext(Deployment.DHTML, session.serSession, true);
        ctx.logonWithSerializedSession();
        folders = ctx.getUserSession().getResourceManager().getFolderManager();
        favorites = folders.getRootPersonalFolder().id();
    }

    @After
    public void free() {
        manager.free();
    }

    /** A document in a new folder (item spec type: public 4, personal 5) under that parent; gives the document's id. */
    private String documentIn(int parentId, int folderType) {
        Repository repo = Platform.get().repository;
        // manageFolder creates the folder described by the spec, and repository get turns its
        // result into the parent object for a WEBI document named Report. The new document's id is
        // returned as text.
        return String.valueOf(repo.add(Repository.Kind.WEBI, 0, repo.get(folders.manageFolder(RepositoryTest.spec(0, 0, parentId, folderType, "Sales"))), "Report").id);
    }

    /** Each drawer as "open|closed kind id title @startLocation [columns]". */
    private static String view(Navigation navigation) {
        // Drawers are rendered in navigation order and joined with " | ".
        return navigation.getDrawers().stream().map(PanelBeanTest::drawer).collect(Collectors.joining(" | "));
    }

    private static String drawer(RootNodeTreeViewDrawer drawer) {
        // Only the first root node of each drawer is rendered.
        RootNode node = drawer.getRootNodes().get(0);
        return (drawer.isOpen() ? "open " : "closed ") + node.getKind() + " " + node.getId() + " " + node.getTitle() + " @"
                + node.getStartLocation() + " " + node.getListColumns().stream().map(c -> c.getDefinition().name()).toList();
    }

    private String expected(String favoritesStart, String publicStart) {
        String columns = " [KindIcon, Name, LastRunTime]";
        return (publicStart == null ? "open " : "closed ") + "FavoritesFolder " + favorites + " Favorites @" + favoritesStart + columns
                + " | " + (publicStart == null ? "closed " : "open ") + "Folder 23 Public Folders @" + publicStart + columns;
    }

    @Test
    public void openDialogShowsFavoritesAndPublicFolders() throws Exception {
        OpenPanelBean open = new OpenPanelBean();
        open.initialize(es, new MockHttpServletRequest(), Locale.US, "", "Public Folders", "Favorites");
        // With no document, Favorites opens at the user's favorites folder and Public Folders
        // stays closed with no start location. By default the filter kinds are both Webi kinds.
        assertEquals(expected(String.valueOf(favorites), null), view(open.getNavigationView()));
        assertEquals(List.of("WebIntelligence", "Webi"), open.getFilterKinds());

        OpenPanelBeanExtend extend = new OpenPanelBeanExtend();
        extend.setFilterKinds(List.of("Webi"));
        // A null in the fourth argument, where the empty string was passed above, gives the same
        // view. setFilterKinds, called before initialize, replaces the default kinds.
        extend.initialize(es, new MockHttpServletRequest(), Locale.US, null, "Public Folders", "Favorites");
        assertEquals(view(open.getNavigationView()), view(extend.getNavigationView()));
        assertEquals(List.of("Webi"), extend.getFilterKinds());
    }

    @Test
    public void saveAsSelectsThePublicFolderOfTheDocument() throws Exception {
        String doc = documentIn(Repository.PUBLIC_ROOT, 4);
        SaveAsPanelBean saveAs = new SaveAsPanelBean();
        // For a document in a public folder, Public Folders opens at that document's parent and
        // Favorites falls back to the root location.
        saveAs.initialize(es, new MockHttpServletRequest(), Locale.US, "Sales", doc, "true", null, "Public Folders", "Favorites");
        String folder = String.valueOf(Platform.get().repository.get(Integer.parseInt(doc)).parent.id);
        assertEquals(expected(RootNode.ROOT_LOCATION, folder), view(saveAs.getNavigationView()));
        assertEquals("Sales", saveAs.getDefaultName());
    }

    @Test
    public void saveSharedObjectSelectsTheFolderUnderFavorites() throws Exception {
        // Folder type 5 puts the document's folder under Favorites, so that drawer opens at it
        // instead, with Public Folders closed.
        String doc = documentIn(favorites, 5);
        SaveSharedObjectPanelBean save = new SaveSharedObjectPanelBean();
        save.initializeWithSpecificKindsOnly(es, new MockHttpServletRequest(), Locale.US, "Block", doc, "true", "false",
                "Public Folders", "Favorites", List.of("Folder", "SharedElement"));
        String folder = String.valueOf(Platform.get().repository.get(Integer.parseInt(doc)).parent.id);
        assertEquals(expected(folder, null), view(save.getNavigationView()));
        // Only the second root node is checked for the restricted kinds.
        assertEquals(List.of("Folder", "SharedElement"), save.getRootNodes().get(1).getIncludeKinds());
    }

    @Test
    public void prefParameterSetsPageSizes() throws Exception {
        OpenPanelBean plain = new OpenPanelBean();
        plain.initialize(es, new MockHttpServletRequest(), Locale.US, null, "Public Folders", "Favorites");
        MockHttpServletRequest request = new MockHttpServletRequest();
        // pref is a list of name=value pairs separated by semicolons. maxOpageU sets the items per
        // page, maxOpageUt sets the tree children threshold, and the other name has no effect on
        // either value. Without pref the values are 6 and 50.
        request.addParameter("pref", "maxOpageU=10;other=1;maxOpageUt=5");
        OpenPanelBean bean = new OpenPanelBean();
        bean.initialize(es, request, Locale.US, null, "Public Folders", "Favorites");
        assertEquals(List.of(6, 50, 10, 5),
                List.of(plain.getItemsPerPage(), plain.getTreeChildrenThreshold(), bean.getItemsPerPage(), bean.getTreeChildrenThreshold()));
        // Page sizes leave the rendered drawers unchanged.
        assertEquals(view(plain.getNavigationView()), view(bean.getNavigationView()));
    }
}
