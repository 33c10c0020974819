package com.sap.webi.client.toolkit.explorers;

import static org.junit.Assert.assertEquals;

import com.businessobjects.components.explorer.ui.impl.RootNode;
import com.businessobjects.components.explorer.ui.navigation.Navigation;
import com.businessobjects.components.explorer.ui.navigation.RootNodeTreeViewDrawer;
import com.businessobjects.standin.ItemTree;
import com.businessobjects.standin.Platform;
import com.crystaldecisions.sdk.framework.IEnterpriseSession;

import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class PanelBeanTest {
    private static final ItemTree ITEMS = Platform.get().items;

    private final IEnterpriseSession es;
    private final int favorites;

    public PanelBeanTest() {
        Platform.get().addAccount("cms", "explorer", "pw", "secEnterprise");
        es = Platform.get().enterpriseSession(Platform.get().logon("cms", "explorer", "pw", "secEnterprise"));
        favorites = es.getUserInfo().getPersonalObjectID("FavoritesFolder");
    }

    /** Each drawer as "open|closed kind id title @startLocation [columns]". */
    private static String view(Navigation navigation) {
        return navigation.getDrawers().stream().map(PanelBeanTest::drawer).collect(Collectors.joining(" | "));
    }

    private static String drawer(RootNodeTreeViewDrawer drawer) {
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
        assertEquals(expected(String.valueOf(favorites), null), view(open.getNavigationView()));
        assertEquals(List.of("WebIntelligence", "Webi"), open.getFilterKinds());

        OpenPanelBeanExtend extend = new OpenPanelBeanExtend();
        extend.setFilterKinds(List.of("Webi"));
        extend.initialize(es, new MockHttpServletRequest(), Locale.US, null, "Public Folders", "Favorites");
        assertEquals(view(open.getNavigationView()), view(extend.getNavigationView()));
        assertEquals(List.of("Webi"), extend.getFilterKinds());
    }

    @Test
    public void saveAsSelectsThePublicFolderOfTheDocument() throws Exception {
        int folder = ITEMS.add("Folder", ItemTree.PUBLIC_ROOT);
        int doc = ITEMS.add("Webi", folder);
        SaveAsPanelBean saveAs = new SaveAsPanelBean();
        saveAs.initialize(es, new MockHttpServletRequest(), Locale.US, "Sales", String.valueOf(doc), "true", null, "Public Folders", "Favorites");
        assertEquals(expected(RootNode.ROOT_LOCATION, String.valueOf(folder)), view(saveAs.getNavigationView()));
        assertEquals("Sales", saveAs.getDefaultName());
    }

    @Test
    public void saveSharedObjectSelectsTheFolderUnderFavorites() throws Exception {
        int folder = ITEMS.add("Folder", ITEMS.add("Folder", favorites));
        int doc = ITEMS.add("Webi", folder);
        SaveSharedObjectPanelBean save = new SaveSharedObjectPanelBean();
        save.initializeWithSpecificKindsOnly(es, new MockHttpServletRequest(), Locale.US, "Block", String.valueOf(doc), "true", "false",
                "Public Folders", "Favorites", List.of("Folder", "SharedElement"));
        assertEquals(expected(String.valueOf(folder), null), view(save.getNavigationView()));
        assertEquals(List.of("Folder", "SharedElement"), save.getRootNodes().get(1).getIncludeKinds());
    }

    @Test
    public void prefParameterSetsPageSizes() throws Exception {
        OpenPanelBean plain = new OpenPanelBean();
        plain.initialize(es, new MockHttpServletRequest(), Locale.US, null, "Public Folders", "Favorites");
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.addParameter("pref", "maxOpageU=10;other=1;maxOpageUt=5");
        OpenPanelBean bean = new OpenPanelBean();
        bean.initialize(es, request, Locale.US, null, "Public Folders", "Favorites");
        assertEquals(List.of(6, 50, 10, 5),
                List.of(plain.getItemsPerPage(), plain.getTreeChildrenThreshold(), bean.getItemsPerPage(), bean.getTreeChildrenThreshold()));
        assertEquals(view(plain.getNavigationView()), view(bean.getNavigationView()));
    }
}
