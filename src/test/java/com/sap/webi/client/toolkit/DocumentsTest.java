/*
 * Exercises document handling through a SessionContext: creating, saving to the repository and to
 * a file, loading, importing, closing, restoring from storage tokens, undo and redo, property
 * defaults, comments and CSV charsets. Before each test an account is added and a rich client logs
 * on; after each test the manager is freed, so no session carries over from one test to the next.
 * The save helper reads the repository id back from the document's properties, and later loads and
 * folder lookups rely on that id. Many checks read state both through the wrapper and through the
 * Platform singleton, so the two views must agree.
 */
package com.sap.webi.client.toolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.model.viewing.ReportNavigationStateImpl;
import com.businessobjects.sdk.core.CoreException;
import com.businessobjects.sdk.core.context.IContext;
import com.businessobjects.standin.DataProviders;
import com.businessobjects.standin.Platform;
import com.businessobjects.standin.Repository;
import com.sap.webi.client.toolkit.comments.CommentWrapper;
import com.sap.webi.client.toolkit.comments.CommentsHelper;
import com.sap.webi.client.toolkit.comments.CommentsThreadWrapper;
import com.sap.webi.client.toolkit.csv.CharsetHelper;
import com.sap.webi.client.toolkit.document.DocumentInstanceWrapper;
import com.sap.webi.client.toolkit.document.DocumentPropertiesHelper;
import com.sap.webi.client.toolkit.document.UndoRedoStackChangeEvent;
import com.sap.webi.client.toolkit.reporting.DocumentHelper;
import com.sap.webi.client.toolkit.repository.DocumentFolderInfo;
import com.sap.webi.client.toolkit.repository.ResourceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DocumentsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final SessionContextManager manager = new SessionContextManager();
    private SessionContext ctx;

    @Before
    public void logon() {
        ctx = SessionContextTest.logon(manager, "docs", "ann");
    }

    @After
    public void free() {
        manager.free();
    }

    /**
     * Shortcut to one document-instance property, used both for keys the test sets and for keys
     * that saving fills in, such as docrepoid.
     */
    private static String property(DocumentInstanceWrapper doc, String key) {
        return doc.getDocumentInstanceProperties().getProperty(key);
    }

    /**
     * Saves to the public root with empty properties and lists and both flags false, then returns
     * the repository id that saving writes into the docrepoid property; parseInt throws if that
     * property was not set.
     */
    private int save(DocumentInstanceWrapper doc, String name) {
        ctx.saveDocument(doc, Repository.PUBLIC_ROOT, name, new Properties(), List.of(), List.of(), false, false);
        return Integer.parseInt(property(doc, "docrepoid"));
    }

    @Test
    public void documentLifeCycle() throws Exception {
        DocumentInstanceWrapper doc = ctx.createDocument();
        doc.setDocumentInstanceProperty("author", "ann");
        int id = save(doc, "Sales");
        // Loading by the returned id must give back the name, the custom author property and the
        // same id, and mark the document as opened from the CMS.
        DocumentInstanceWrapper loaded = ctx.loadDocument(id);
        assertEquals("Sales", loaded.getName());
        assertEquals("ann", property(loaded, "author"));
        assertEquals(id, loaded.getDocumentId());
        assertTrue(loaded.isOpenedFromCMS());
        ResourceManager resources = ctx.getUserSession().getResourceManager();
        // The saved document must be among the WID documents of the public root folder, and its
        // owner must be the logged-on user.
        DocumentFolderInfo root = (DocumentFolderInfo) resources.getFolderManager().getRootPublicFolder();
        assertTrue(root.getChildDocuments(ResourceManager.FileTypeEnum.WID, "").stream().anyMatch(d -> d.id() == id));
        assertEquals("ann", loaded.getDocumentInfo().owner());
        // Renames the item directly in the platform repository, not through the wrapper, so
        // getLocalizedName must read the current repository name and not the one known at load.
        Platform.get().repository.get(id).name = "Sales 2024";
        assertEquals("Sales 2024", loaded.getLocalizedName());

        // A document saved to a local path takes its name from the file name without the
        // extension, so Local.wid gives Local.
        String path = tmp.newFile("Local.wid").getPath();
        ctx.saveDocumentToPath(doc, path, new Properties(), new Properties());
        DocumentInstanceWrapper local = ctx.openLocalDocument(path);
        assertEquals("Local", local.getName());
        assertEquals("ann", property(local, "author"));
        assertEquals(path, local.getDocumentLocalPath());
        // Both user paths point at the temporary folder before the import, which returns a local
        // path; the imported copy keeps the author property.
        ctx.getUserSession().setPathes(tmp.getRoot().getPath(), tmp.getRoot().getPath());
        String imported = resources.getDocumentManager().importDocument(id, "Imported", false).path();
        assertEquals("ann", property(ctx.openLocalDocument(imported), "author"));

        // keepAlive reports true while the document is open and false once closeDocument has
        // released it.
        assertTrue(ctx.keepAlive(loaded));
        ctx.closeDocument(loaded);
        assertFalse(ctx.keepAlive(loaded));

        // A web (DHTML) context built from a serialized session taken straight from the platform
        // cannot open local files and must throw a RuntimeException with exactly this message.
        String ser = Platform.get().logon("docs", "ann", "pw", "secEnterprise").serSession;
        SessionContextManager webManager = new SessionContextManager();
        SessionContext web = webManager.matchSessionContext(Deployment.DHTML, ser, true);
        web.logonWithSerializedSession();
        try {
            web.openLocalDocument(path);
            fail();
        } catch (RuntimeException e) {
            assertEquals("openLocalDocument() is not implemented.", e.getMessage());
        }
        // This second manager is freed here because the @After method frees only the first.
        webManager.free();
    }

    @Test
    public void storageTokenGivesTheDocumentBack() {
        DocumentInstanceWrapper doc = ctx.createDocument();
        doc.setDocumentInstanceProperty("step", "1");
        // The token captures the document at step 1, so the later change to step 2 must not show
        // in the document got back from the token.
        String token = DocumentHelper.getStorageToken(doc.getContext(), doc.getDocument());
        doc.setDocumentInstanceProperty("step", "2");
        assertEquals("1", property(ctx.getDocumentFromStorageToken(token), "step"));
        try {
            // An unknown token must fail with a CoreException.
            ctx.getDocumentFromStorageToken("unknown");
            fail();
        } catch (CoreException e) {
            // no such snapshot on the platform
        }
    }

    @Test
    public void wrapperQueries() {
        DocumentInstanceWrapper doc = ctx.createDocument();
        doc.setDocumentInstanceProperty("name", "Draft");
        // An unsaved document takes its localized name from the name property and has no document
        // info; isInstance follows the isinstance property.
        assertEquals("Draft", doc.getLocalizedName());
        assertNull(doc.getDocumentInfo());
        assertFalse(doc.isInstance());
        doc.setDocumentInstanceProperty("isinstance", "true");
        assertTrue(doc.isInstance());

        // A new document has one report, RID 1, named Report 1, and that report is also the
        // current one.
        assertEquals(1, doc.getReportList().size());
        assertEquals(1, doc.getReportMap().size());
        assertEquals("1", doc.getCurrentReportID());
        assertEquals("Report 1", doc.getCurrentReportName());
        assertEquals(doc.getReportStructure().getReportByRID(1), doc.getCurrentReport());

        // paging is the output service's part: set where the viewing stands
        ReportNavigationStateImpl navigation = (ReportNavigationStateImpl) doc.getReportNavigationState();
        // Page index 2 shows as page 3 in the label; the plus sign stays until lastPage is set,
        // after which the label is just 3.
        navigation.currentPageIndex = 2;
        doc.updateLastPageIndex();
        assertEquals("3+", doc.getLastPageLabel());
        navigation.lastPage = true;
        doc.updateLastPageIndex();
        assertEquals("3", doc.getLastPageLabel());

        // A new document has no dictionary expressions and no prompt or context parameters.
        assertNull(doc.getDictionaryExpressionByName("Revenue"));
        assertFalse(doc.hasPromptParameters());
        assertFalse(doc.hasContextParameters());
    }

    @Test
    public void undoRedo() {
        DocumentInstanceWrapper doc = ctx.createDocument();
        List<Integer> events = new ArrayList<>();
        // Records the type of every undo stack change event so that their order can be checked
        // below.
        doc.getUndoRedoStack().addUndoRedoStackChangeListener(e -> events.add(e.getType()));
        doc.setDocumentInstanceProperty("step", "1");
        // The token taken at step 1 is the state that undo returns to; step 2 and the data
        // provider context are only in place when addUndoableState is called, so redo brings them
        // back.
        String token = DocumentHelper.getStorageToken(doc.getContext(), doc.getDocument());
        doc.setDocumentInstanceProperty("step", "2");
        DataProviders.of(doc.getDocument()).dataProvider("Sales").context("Which context?");
        doc.addUndoableState("set step 2", token);
        assertTrue(doc.isModified());
        doc.undo();
        assertEquals("1", property(doc, "step"));
        assertFalse(doc.hasContextParameters());
        doc.redo();
        assertEquals("2", property(doc, "step"));
        assertTrue(doc.hasContextParameters());
        // Adding a state pushes onto the undo stack and clears the redo stack; undo pushes onto
        // the redo stack before it pops the undo entry; redo pushes onto the undo stack before it
        // pops the redo entry.
        assertEquals(Arrays.asList(UndoRedoStackChangeEvent.PushUndo, UndoRedoStackChangeEvent.ClearRedoStack,
                UndoRedoStackChangeEvent.PushRedo, UndoRedoStackChangeEvent.PopUndo,
                UndoRedoStackChangeEvent.PushUndo, UndoRedoStackChangeEvent.PopRedo), events);

        // Twelve more states go onto a stack that already holds one, yet only ten undo steps are
        // possible, so the undo stack keeps no more than ten entries.
        for (int i = 0; i < 12; i++) {
            doc.addUndoableState("state " + i, null);
        }
        int undos = 0;
        for (; doc.getUndoRedoStack().isUndoPossible(); undos++) {
            doc.undo();
        }
        assertEquals(10, undos);
    }

    @Test
    public void documentPropertiesDefaults() {
        DocumentInstanceWrapper doc = ctx.createDocument();
        IContext context = doc.getContext();
        IDocumentInstance instance = doc.getDocument();
        // A new document reads autorefresh as true by default.
        assertEquals("true", DocumentPropertiesHelper.getPropertyValue(context, instance, "autorefresh"));
        // Setting a value on the object returned by getProperties leaves the document's value
        // unchanged, so the test expects a copy; only setDocumentInstanceProperty changes it.
        DocumentPropertiesHelper.getProperties(context, instance).setProperty("autorefresh", "copy");
        assertEquals("true", DocumentPropertiesHelper.getProperties(context, instance).getProperty("autorefresh"));
        doc.setDocumentInstanceProperty("autorefresh", "false");
        assertEquals("false", DocumentPropertiesHelper.getPropertyValue(context, instance, "autorefresh"));
        // A property with no default and no value, title here, reads as null.
        assertNull(DocumentPropertiesHelper.getPropertyValue(context, instance, "title"));
    }

    @Test
    public void comments() {
        // Grants the get_comments secured command to the session's account on the platform before
        // the comment checks.
        Platform.get().session(ctx.getLoginInfo().getString(LoginKey.SERIALIZEDSESSION)).account.securedCommands.add("get_comments");
        DocumentInstanceWrapper doc = ctx.createDocument();
        // Saving with comments is refused until the document has been saved to the repository.
        assertFalse(CommentsHelper.canSaveWithComments(doc.getContext(), doc.getDocument()));
        save(doc, "Commented");
        assertTrue(CommentsHelper.canSaveWithComments(doc.getContext(), doc.getDocument()));
        // Order code 1 maps to FirstCreateDate, and code 2 maps to null.
        assertEquals(CommentsHelper.CommentsOrder.FirstCreateDate, CommentsHelper.getCommentOrder("1"));
        assertNull(CommentsHelper.getCommentOrder("2"));

        CommentsThreadWrapper thread = new CommentsThreadWrapper();
        // The comments are added out of date order (20, 10, 30); the ascending list must start at
        // 10 and the descending list at 30.
        for (long date : new long[] { 20, 10, 30 }) {
            CommentWrapper comment = new CommentWrapper();
            comment.setCreationDate(date);
            thread.addComment(comment);
        }
        assertEquals(10, thread.getCommentsAsc().get(0).getCreationDate());
        assertEquals(30, thread.getCommentsDesc().get(0).getCreationDate());
    }

    @Test
    public void csvCharsets() throws Exception {
        CharsetHelper aix = new CharsetHelper("AIX");
        // For Japanese, the AIX helper gives a different code page than the default helper does.
        assertEquals("CP943-1999", aix.getCharset("ja"));
        assertEquals("CP932", new CharsetHelper().getCharset("ja"));
        assertEquals("[windows, sunos, aix, hp-ux, linux]", Arrays.toString(new CharsetHelper().getOSList()));
        // The given name comes back upper-cased with a leading dot, so iso-8859-1 gives
        // .ISO-8859-1.
        assertEquals(".ISO-8859-1", CharsetHelper.getSupportedCharset("iso-8859-1"));

        // The charset list must start with UTF-8, include GB18030 and leave out UTF-16.
        Map<String, String> charsets = aix.getCharsetList(ctx.getCoreContext());
        assertEquals("UTF-8", charsets.keySet().iterator().next());
        assertTrue(charsets.containsKey("GB18030"));
        assertFalse(charsets.containsKey("UTF-16"));
    }
}
