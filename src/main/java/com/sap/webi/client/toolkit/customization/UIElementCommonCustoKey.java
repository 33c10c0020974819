/*
 * Defines a fixed catalogue of customizable UI elements: context menus, the new document dialog,
 * left panes, status bar, report view, toolbars, the welcome screen and keyboard shortcuts. Each
 * constant stores a dotted string key, an optional parent constant, a client availability,
 * optional feature keys, an icon index and optional shortcut text. The parent links are what form
 * the tree. The many private constructors fill in defaults and all funnel into one six-argument
 * constructor that stores these values, which never change afterwards. Callers turn a string back
 * into a constant with the static lookup, climb the tree through getParentKey, and ask the four
 * isAvailableOn predicates, which read only the constant's own availability.
 */
package com.sap.webi.client.toolkit.customization;

/**
 * Each constant is one node of a tree, and the tree exists only through the parent argument, so a
 * constant with a null parent is a root, for example CtxMenu_ApplicationMenu, NewDocumentDialog,
 * EdTb or Shortcut. A parent must be declared above its children, since naming a later constant in
 * an earlier constant's arguments is an illegal forward reference in Java. The dotted string and
 * the parent link are independent: nothing here derives one from the other, so adding or moving an
 * element means keeping both in step by hand.
 */
public enum UIElementCommonCustoKey {

    // ______________________________________________________________________________________________
    // Splash screen
    // ______________________________________________________________________________________________
    SplashScreen_Applet("SplashScreenApplet", Availability.availableInJavaOnly, null, 7),


    // ______________________________________________________________________________________________
    // Application Menu
    // ______________________________________________________________________________________________

    CtxMenu_ApplicationMenu("CtxMenus.ApplicationMenu"),

    /**
     * This is the first use of the two-argument form (string key, parent). It reaches the
     * six-argument constructor with availableInAllclient, no feature keys, icon index
     * DEFAULT_ICON_INDEX (2) and no shortcut. So all four isAvailableOn predicates return true,
     * and getParentKey returns CtxMenu_ApplicationMenu.
     */
    CtxMenu_ApplicationMenu_Perspective("CtxMenus.ApplicationMenu.Perspectives", CtxMenu_ApplicationMenu),
    CtxMenu_ApplicationMenu_FormulaBar("CtxMenus.ApplicationMenu.Formulabar", CtxMenu_ApplicationMenu),
    CtxMenu_ApplicationMenu_FilterBar("CtxMenus.ApplicationMenu.Filterbar", CtxMenu_ApplicationMenu),
    CtxMenu_ApplicationMenu_Outline("CtxMenus.ApplicationMenu.Outline", CtxMenu_ApplicationMenu),
    CtxMenu_ApplicationMenu_LeftPane("CtxMenus.ApplicationMenu.LeftPane", CtxMenu_ApplicationMenu),
    CtxMenu_ApplicationMenu_ReportTabs("CtxMenus.ApplicationMenu.Reporttabs", CtxMenu_ApplicationMenu),
    CtxMenu_ApplicationMenu_StatusBar("CtxMenus.ApplicationMenu.Statusbar", CtxMenu_ApplicationMenu),

    /**
     * It is declared with only a string key, so like CtxMenu_ApplicationMenu it is a root:
     * getParentKey returns null and the element is reported available on every client.
     */
    CtxMenus_ReportElementMenu("CtxMenus.ReportElementMenu"),


    // ______________________________________________________________________________________________
    // New document dialog
    // ______________________________________________________________________________________________


    NewDocumentDialog ("NewDocumentDialog"),
    /**
     * The entries below NewDocumentDialog are its children. Most use the two-argument form, so
     * they are available on all clients unless an Availability is passed as the third argument.
     */
    NewDocumentDialog_NoDataSource ("NewDocumentDialog.NoDataSource",NewDocumentDialog),
    NewDocumentDialog_Universe ("NewDocumentDialog.Universe",NewDocumentDialog),
    NewDocumentDialog_Excel ("NewDocumentDialog.Excel",NewDocumentDialog),
    NewDocumentDialog_SAPBEX ("NewDocumentDialog.SAPBEX",NewDocumentDialog),
    NewDocumentDialog_SAPHANA ("NewDocumentDialog.SAPHANA",NewDocumentDialog),
    NewDocumentDialog_SAPHANAOnline ("NewDocumentDialog.SAPHANAOnline",NewDocumentDialog),
    /**
     * Passing availableInAllclient explicitly selects the (key, parent, availability) constructor,
     * which stores the same values as the two-argument form its siblings use.
     */
    NewDocumentDialog_Text ("NewDocumentDialog.Text",NewDocumentDialog,Availability.availableInAllclient),
    NewDocumentDialog_FHSQL ("NewDocumentDialog.FHSQL",NewDocumentDialog),

    // Java Specific
    NewDocumentDialog_AnalysisView ("NewDocumentDialog.AnalysisView",NewDocumentDialog,Availability.availableInJavaOnly),
    /**
     * With availableInJavaOnly, isAvailableOnJAVA returns true, while isAvailableOnDHTML,
     * isAvailableOnApplet and isAvailableOnWRC all return false.
     */
    NewDocumentDialog_WebService ("NewDocumentDialog.WebService",NewDocumentDialog,Availability.availableInJavaOnly),



    // ______________________________________________________________________________________________
    // Left Panes
    // ______________________________________________________________________________________________
    LeftPanes ("LeftPanes"),
    /**
     * The left pane entries hang off LeftPanes. There is no ordering field, so the only order this
     * enum offers is declaration order, as returned by values().
     */
    LeftPanes_DocSummary ("LeftPanes.DocumentSummary",LeftPanes),
    LeftPanes_ReportMap ("LeftPanes.ReportMap",LeftPanes),
    
    LeftPanes_InputControls ("LeftPanes.InputControls",LeftPanes),
    /**
     * Because it combines an availability with a feature list, it goes through the (key, parent,
     * availability, featureKeys) constructor. isAvailableOnDHTML is true, the other three
     * predicates are false, and getFeatureKeys returns a one-element array holding
     * FeatureCommonCustoKey.REFRESH. The feature keys are only stored here; whether they hide or
     * enable the pane is decided by code that reads them.
     */
    LeftPanes_UserPromptInput ("LeftPanes.UserPromptInput",LeftPanes,Availability.availableInDHTMLOnly,new FeatureCommonCustoKey[] {FeatureCommonCustoKey.REFRESH}),
    
    LeftPanes_AvailableObjects ("LeftPanes.AvailableObjects",LeftPanes),
    LeftPanes_DocStructAndFilters ("LeftPanes.DocumentStructureAndFilters",LeftPanes),
    LeftPanes_Daaws ("LeftPanes.Daaws",LeftPanes,Availability.availableInJavaOnly),
    LeftPanes_DataNavigation ("LeftPanes.DataNavigation",LeftPanes),
    /**
     * The (key, parent, featureKeys) form keeps availableInAllclient, so the feature array is the
     * only extra data. Its element is SHARED_ELEMENTS, the same key carried by
     * StatusBar_SESelectionStatusInfo and EdTb_ReportElements_Linking_SharedElements.
     */
    LeftPanes_SharedElements ("LeftPanes.SharedElements",LeftPanes,new FeatureCommonCustoKey[] {FeatureCommonCustoKey.SHARED_ELEMENTS}),    

    /**
     * COMMENTS also appears on the editing toolbar's comment group and on the report comment cell,
     * each in its own array.
     */
    LeftPanes_Comments("LeftPanes.Comments", LeftPanes, new FeatureCommonCustoKey[] {FeatureCommonCustoKey.COMMENTS}),

    // ______________________________________________________________________________________________
    // Status Bar
    // ______________________________________________________________________________________________
    StatusBar ("StatusBar"),
    StatusBar_MarketPlace ("StatusBar_MarketPlace",StatusBar),
    StatusBar_ReportsList ("StatusBar.ReportsList",StatusBar),
    StatusBar_PrintingInfos ("StatusBar.PrintingInfoPanel",StatusBar,Availability.availableInJavaOnly),
    StatusBar_SESelectionStatusInfo ("StatusBar.SESelectionStatus",StatusBar,new FeatureCommonCustoKey[] {FeatureCommonCustoKey.SHARED_ELEMENTS}),
    StatusBar_HanaOnlineStatus ("StatusBar.HanaOnlineStatus",StatusBar),
    StatusBar_TrackDataChange ("StatusBar.TrackDataStatus",StatusBar),
    StatusBar_PageNavigation ("StatusBar.PageNavigation",StatusBar),
    StatusBar_PaginationMode ("StatusBar.PaginationMode",StatusBar),
    StatusBar_ZoomCombo ("StatusBar.ZoomCombo",StatusBar),
    /**
     * ZoomSlider is Java-only, while its sibling ZoomCombo uses the default all-client
     * availability. Siblings under one parent can each have a different availability.
     */
    StatusBar_ZoomSlider ("StatusBar.ZoomSlider",StatusBar,Availability.availableInJavaOnly),

    StatusBar_WorkSpaceStatus ("StatusBar.WorkspaceStatus",StatusBar),
    
    StatusBar_VerboseRefresh ("StatusBar.VerboseRefresh",StatusBar,new FeatureCommonCustoKey[] {FeatureCommonCustoKey.REFRESH}),
    /**
     * ConnectionStatus is Java-only, so a DHTML caller that filters the StatusBar children with
     * isAvailableOnDHTML drops this entry and ZoomSlider, among others.
     */
    StatusBar_ConnectionStatus ("StatusBar.ConnectionStatus",StatusBar,Availability.availableInJavaOnly),


    // ______________________________________________________________________________________________
    // Report View Area
    // ______________________________________________________________________________________________
    ReportView ("ReportView"),
    /**
     * These are ReportView's children. The real link is the constant ReportView; the ReportView.
     * prefix in the string matches only by convention.
     */
    ReportView_ReportTabs ("ReportView.ReportTabs",ReportView),
    ReportView_PageNavigation ("ReportView.PageNavigation",ReportView),
    ReportView_FormulaBar ("ReportView.FormulaBar",ReportView),



    // ______________________________________________________________________________________________
    // Viewing Toolbar
    // ______________________________________________________________________________________________

    ViewTb ("ViewingToolbar"),
    /**
     * ViewTb is the root of the viewing toolbar tree. Its children here form the first level, and
     * the File, StandardActions and ViewingActions groups add a second.
     */
    ViewTb_WebI ("ViewingToolbar.WebIntelligence",ViewTb),

    ViewTb_File ("ViewingToolbar.File",ViewTb),
    /**
     * As an example of a grandchild, following getParentKey from ViewTb_File_NewDoc gives
     * ViewTb_File, then ViewTb, then null, so a walk up the tree visits three constants before it
     * stops.
     */
    ViewTb_File_NewDoc ("ViewingToolbar.File.NewDoc",ViewTb_File),
    ViewTb_File_OpenDoc ("ViewingToolbar.File.OpenDoc",ViewTb_File),
    ViewTb_File_SaveDoc ("ViewingToolbar.File.SaveDoc",ViewTb_File),
    ViewTb_File_PrintDoc ("ViewingToolbar.File.PrintDoc",ViewTb_File),
    ViewTb_File_FindInDoc ("ViewingToolbar.File.FindInDoc",ViewTb_File),
    ViewTb_File_History ("ViewingToolbar.File.History",ViewTb_File),
    ViewTb_File_Export ("ViewingToolbar.File.Export",ViewTb_File),
    ViewTb_File_SendTo ("ViewingToolbar.File.SendTo",ViewTb_File),


    /**
     * StandardActions is a group node with default availability; the availability of its children
     * below is set entry by entry.
     */
    ViewTb_StandardActions ("ViewingToolbar.StandardActions",ViewTb),
    /**
     * The viewing toolbar's cut, copy and paste are Java-only, whereas the matching
     * EdTb_StandardActions entries further down keep the default all-client availability. The two
     * toolbars are separate subtrees and share no stored values.
     */
    ViewTb_StandardActions_CutInDoc ("ViewingToolbar.StandardActions.CutInDoc",ViewTb_StandardActions,Availability.availableInJavaOnly),
    ViewTb_StandardActions_CopyInDoc ("ViewingToolbar.StandardActions.CopyInDoc",ViewTb_StandardActions,Availability.availableInJavaOnly),
    ViewTb_StandardActions_PasteInDoc ("ViewingToolbar.StandardActions.PasteInDoc",ViewTb_StandardActions,Availability.availableInJavaOnly),
    ViewTb_StandardActions_Undo ("ViewingToolbar.StandardActions.Undo",ViewTb_StandardActions),
    ViewTb_StandardActions_Redo ("ViewingToolbar.StandardActions.Redo",ViewTb_StandardActions),
    ViewTb_StandardActions_DeleteReportElement ("ViewingToolbar.StandardActions.DeleteReportElement",ViewTb_StandardActions,Availability.availableInJavaOnly),
    /**
     * Refresh-related entries in several subtrees carry FeatureCommonCustoKey.REFRESH. Each
     * creates its own array, so they share the feature key value but not the array object.
     */
    ViewTb_StandardActions_Refresh ("ViewingToolbar.StandardActions.Refresh",ViewTb_StandardActions,new FeatureCommonCustoKey[] {FeatureCommonCustoKey.REFRESH}),

    /**
     * ViewingActions groups the reading-mode toggles. Only DrillMode carries a feature key
     * (DRILL).
     */
    ViewTb_ViewingActions ("ViewingToolbar.ViewingActions",ViewTb),
    ViewTb_ViewingActions_TrackReadingMode ("ViewingToolbar.ViewingActions.TrackReadingMode",ViewTb_ViewingActions),
    ViewTb_ViewingActions_DrillMode ("ViewingToolbar.ViewingActions.DrillMode",ViewTb_ViewingActions,new FeatureCommonCustoKey[] {FeatureCommonCustoKey.DRILL}),
    ViewTb_ViewingActions_FilterBar ("ViewingToolbar.ViewingActions.FilterBar",ViewTb_ViewingActions),
    ViewTb_ViewingActions_FreezeHeader ("ViewingToolbar.ViewingActions.FreezeHeader",ViewTb_ViewingActions),
    ViewTb_ViewingActions_OutLineMode ("ViewingToolbar.ViewingActions.OutLineMode",ViewTb_ViewingActions),



    // ______________________________________________________________________________________________
    // Editing Toolbar
    // ______________________________________________________________________________________________

    EdTb ("EditingToolbar"),
    EdTb_File ("EditingToolbar.File",EdTb),
    /**
     * This uses the five-argument constructor (key, parent, availability, featureKeys, iconIndex).
     * The null feature list and the explicit icon index 13 are stored as given, so getIconIndex
     * returns 13 instead of 2. The three entries below also carry their own index values (9, 14
     * and 8); the index is only stored and returned here.
     */
    EdTb_File_NewDoc ("EditingToolbar.File.NewDoc",EdTb_File,Availability.availableInAllclient,null,13),
    EdTb_File_OpenDoc ("EditingToolbar.File.OpenDoc",EdTb_File,Availability.availableInAllclient,null,9),
    EdTb_File_SaveDoc ("EditingToolbar.File.SaveDoc",EdTb_File,Availability.availableInAllclient,null,14),
    EdTb_File_PrintDoc ("EditingToolbar.File.PrintDoc",EdTb_File,Availability.availableInAllclient,null,8),

    /**
     * From here on the file entries use the two-argument form again, so getIconIndex falls back to
     * DEFAULT_ICON_INDEX, which is 2.
     */
    EdTb_File_FindInDoc ("EditingToolbar.File.FindInDoc",EdTb_File),
    EdTb_File_History ("EditingToolbar.File.History",EdTb_File),
    EdTb_File_Export ("EditingToolbar.File.Export",EdTb_File),
    EdTb_File_SendTo ("EditingToolbar.File.SendTo",EdTb_File),

    /**
     * The Properties group and its three children all use the default availability and have no
     * feature keys.
     */
    EdTb_Properties ("EditingToolbar.Properties",EdTb),
    EdTb_Properties_View ("EditingToolbar.Properties.View",EdTb_Properties),
    EdTb_Properties_DocumentSummary ("EditingToolbar.Properties.DocumentSummary",EdTb_Properties),
    EdTb_Properties_Application ("EditingToolbar.Properties.Application",EdTb_Properties),

    EdTb_StandardActions ("EditingToolbar.StandardActions",EdTb),
    EdTb_StandardActions_CutInDoc ("EditingToolbar.StandardActions.CutInDoc",EdTb_StandardActions),
    EdTb_StandardActions_CopyInDoc ("EditingToolbar.StandardActions.CopyInDoc",EdTb_StandardActions),
    EdTb_StandardActions_PasteInDoc ("EditingToolbar.StandardActions.PasteInDoc",EdTb_StandardActions),
    EdTb_StandardActions_Undo ("EditingToolbar.StandardActions.Undo",EdTb_StandardActions),
    EdTb_StandardActions_Redo ("EditingToolbar.StandardActions.Redo",EdTb_StandardActions),
    EdTb_StandardActions_DeleteReportElement ("EditingToolbar.StandardActions.DeleteReportElement",EdTb_StandardActions),    
    /**
     * EditDataProvider is tagged REFRESH here and again under EdTb_Data_DataProviders, as two
     * separate constants with different string keys.
     */
    EdTb_StandardActions_EditDataProvider ("EditingToolbar.StandardActions.EditDataProvider",EdTb_StandardActions,new FeatureCommonCustoKey[] {FeatureCommonCustoKey.REFRESH}),
    EdTb_StandardActions_Refresh ("EditingToolbar.StandardActions.Refresh",EdTb_StandardActions,new FeatureCommonCustoKey[] {FeatureCommonCustoKey.REFRESH}),

    EdTb_ReportElements ("EditingToolbar.ReportElements",EdTb),
    EdTb_ReportElements_Table ("EditingToolbar.ReportElements.Table",EdTb_ReportElements),
    /**
     * This forms a four-level chain: EdTb_ReportElements_Table_VTableInsert, then
     * EdTb_ReportElements_Table, then EdTb_ReportElements, then EdTb, then null.
     */
    EdTb_ReportElements_Table_VTableInsert ("EditingToolbar.ReportElements.Table.VTableInsert",EdTb_ReportElements_Table),
    EdTb_ReportElements_Table_HTableInsert ("EditingToolbar.ReportElements.Table.HTableInsert",EdTb_ReportElements_Table),
    EdTb_ReportElements_Table_XTableInsert ("EditingToolbar.ReportElements.Table.XTableInsert",EdTb_ReportElements_Table),
    EdTb_ReportElements_Table_FormTableInsert ("EditingToolbar.ReportElements.Table.FormTableInsert",EdTb_ReportElements_Table),

    EdTb_ReportElements_Cells ("EditingToolbar.ReportElements.Cells",EdTb_ReportElements),
    EdTb_ReportElements_Cells_BlankCellInsert ("EditingToolbar.ReportElements.Cells.BlankCellInsert",EdTb_ReportElements_Cells),
    EdTb_ReportElements_Cells_PredefinedBlankCellInsert ("EditingToolbar.ReportElements.Cells.PredefinedBlankCellInsert",EdTb_ReportElements_Cells),

    /**
     * This is the deepest nesting in the file. Its parent chain runs through
     * PredefinedBlankCellInsert, Cells, ReportElements and EdTb, so five constants are visited
     * before null. It is also the only entry under PredefinedBlankCellInsert with a feature key
     * (COMMENTS).
     */
    EdTb_ReportElements_Cells_PredefinedBlankCellInsert_ReportComment ("EditingToolbar.ReportElements.Cells.PredefinedBlankCellInsert.ReportComment",EdTb_ReportElements_Cells_PredefinedBlankCellInsert, new FeatureCommonCustoKey[] {FeatureCommonCustoKey.COMMENTS}),
    EdTb_ReportElements_Cells_PredefinedBlankCellInsert_DocumentName ("EditingToolbar.ReportElements.Cells.PredefinedBlankCellInsert.DocumentName",EdTb_ReportElements_Cells_PredefinedBlankCellInsert),
    EdTb_ReportElements_Cells_PredefinedBlankCellInsert_LastRefreshDate ("EditingToolbar.ReportElements.Cells.PredefinedBlankCellInsert.LastRefreshDate",EdTb_ReportElements_Cells_PredefinedBlankCellInsert),
    EdTb_ReportElements_Cells_PredefinedBlankCellInsert_DrillFilter ("EditingToolbar.ReportElements.Cells.PredefinedBlankCellInsert.DrillFilter",EdTb_ReportElements_Cells_PredefinedBlankCellInsert),
    EdTb_ReportElements_Cells_PredefinedBlankCellInsert_QuerySummary ("EditingToolbar.ReportElements.Cells.PredefinedBlankCellInsert.QuerySummary",EdTb_ReportElements_Cells_PredefinedBlankCellInsert),
    EdTb_ReportElements_Cells_PredefinedBlankCellInsert_Prompt ("EditingToolbar.ReportElements.Cells.PredefinedBlankCellInsert.Prompt",EdTb_ReportElements_Cells_PredefinedBlankCellInsert),
    EdTb_ReportElements_Cells_PredefinedBlankCellInsert_ReportFilterSummary ("EditingToolbar.ReportElements.Cells.PredefinedBlankCellInsert.ReportFilterSummary",EdTb_ReportElements_Cells_PredefinedBlankCellInsert),
    EdTb_ReportElements_Cells_PredefinedBlankCellInsert_PageNumber ("EditingToolbar.ReportElements.Cells.PredefinedBlankCellInsert.PageNumber",EdTb_ReportElements_Cells_PredefinedBlankCellInsert),
    EdTb_ReportElements_Cells_PredefinedBlankCellInsert_PageNumberAndTotal ("EditingToolbar.ReportElements.Cells.PredefinedBlankCellInsert.PageNumberAndTotal",EdTb_ReportElements_Cells_PredefinedBlankCellInsert),
    EdTb_ReportElements_Cells_PredefinedBlankCellInsert_TotalPage ("EditingToolbar.ReportElements.Cells.PredefinedBlankCellInsert.TotalPage",EdTb_ReportElements_Cells_PredefinedBlankCellInsert),

    EdTb_ReportElements_Section ("EditingToolbar.ReportElements.Section",EdTb_ReportElements),
    EdTb_ReportElements_Section_SectionInsert ("EditingToolbar.ReportElements.Section.SectionInsert",EdTb_ReportElements_Section),
    /**
     * The COMMENTS feature key sits on this group node only. Its child InsertComment has no
     * feature array of its own, and getFeatureKeys does not look at the parent, so a caller that
     * wants inherited features must walk getParentKey itself.
     */
    EdTb_ReportElements_Comments ("EditingToolbar.ReportElements.Comments",EdTb_ReportElements,new FeatureCommonCustoKey[] {FeatureCommonCustoKey.COMMENTS}),
    EdTb_ReportElements_Comments_InsertComment ("EditingToolbar.ReportElements.Comments.InsertComment",EdTb_ReportElements_Comments),
    EdTb_ReportElements_Charts ("EditingToolbar.ReportElements.Charts",EdTb_ReportElements),
    EdTb_ReportElements_Charts_ColumnChartInsert ("EditingToolbar.ReportElements.Charts.ColumnChartInsert",EdTb_ReportElements_Charts),
    EdTb_ReportElements_Charts_LineChartInsert ("EditingToolbar.ReportElements.Charts.LineChartInsert",EdTb_ReportElements_Charts),
    EdTb_ReportElements_Charts_PieChartInsert ("EditingToolbar.ReportElements.Charts.PieChartInsert",EdTb_ReportElements_Charts),
    EdTb_ReportElements_Charts_BarChartInsert ("EditingToolbar.ReportElements.Charts.BarChartInsert",EdTb_ReportElements_Charts),
    EdTb_ReportElements_Charts_GeoChartInsert ("EditingToolbar.ReportElements.Charts.GeoChartInsert",EdTb_ReportElements_Charts),
    EdTb_ReportElements_Charts_GaugeChartInsert ("EditingToolbar.ReportElements.Charts.GaugeChartInsert",EdTb_ReportElements_Charts),
    EdTb_ReportElements_Charts_MoreChartInsert ("EditingToolbar.ReportElements.Charts.MoreChartInsert",EdTb_ReportElements_Charts),
    EdTb_ReportElements_CustomElement ("EditingToolbar.ReportElements.CustomElement",EdTb_ReportElements),
    EdTb_ReportElements_CustomElement_CustomElementInsert ("EditingToolbar.ReportElements.CustomElement.CustomElementInsert",EdTb_ReportElements_CustomElement),
    EdTb_ReportElements_Tools ("EditingToolbar.ReportElements.Tools",EdTb_ReportElements),
    EdTb_ReportElements_Tools_TurnInto ("EditingToolbar.ReportElements.Tools.TurnInto",EdTb_ReportElements_Tools),
    EdTb_ReportElements_Tools_SetAsSection ("EditingToolbar.ReportElements.Tools.SetAsSection",EdTb_ReportElements_Tools),
    EdTb_ReportElements_Position ("EditingToolbar.ReportElements.Position",EdTb_ReportElements),
    EdTb_ReportElements_Position_Order ("EditingToolbar.ReportElements.Position.Order",EdTb_ReportElements_Position),
    EdTb_ReportElements_Position_Align ("EditingToolbar.ReportElements.Position.Align",EdTb_ReportElements_Position),
    EdTb_ReportElements_Linking ("EditingToolbar.ReportElements.Linking",EdTb_ReportElements),
    EdTb_ReportElements_Linking_Hyperlink ("EditingToolbar.ReportElements.Linking.Hyperlink",EdTb_ReportElements_Linking),
    /**
     * This link entry is DHTML-only among all-client siblings, so isAvailableOnJAVA returns false
     * for it even though its Linking parent reports true.
     */
    EdTb_ReportElements_Linking_Documentlink ("EditingToolbar.ReportElements.Linking.Documentlink",EdTb_ReportElements_Linking,Availability.availableInDHTMLOnly),

    EdTb_ReportElements_Linking_LinkingElement  ("EditingToolbar.ReportElements.Linking.LinkingElement",EdTb_ReportElements_Linking),
    EdTb_ReportElements_Linking_SharedElements  ("EditingToolbar.ReportElements.Linking.SharedElements",EdTb_ReportElements_Linking,new FeatureCommonCustoKey[] {FeatureCommonCustoKey.SHARED_ELEMENTS}),

    EdTb_ReportElements_TableLayout ("EditingToolbar.ReportElements.TableLayout",EdTb_ReportElements),
    EdTb_ReportElements_TableLayout_Break ("EditingToolbar.ReportElements.TableLayout.Break",EdTb_ReportElements_TableLayout),
    EdTb_ReportElements_TableLayout_TableInsert ("EditingToolbar.ReportElements.TableLayout.TableInsert",EdTb_ReportElements_TableLayout),
    EdTb_ReportElements_TableLayout_SimpleTableHeader ("EditingToolbar.ReportElements.TableLayout.SimpleTableHeader",EdTb_ReportElements_TableLayout),
    EdTb_ReportElements_TableLayout_SimpleTableFooter ("EditingToolbar.ReportElements.TableLayout.SimpleTableFooter",EdTb_ReportElements_TableLayout),
    EdTb_ReportElements_TableLayout_XTableTopHeaderAction ("EditingToolbar.ReportElements.TableLayout.XTableTopHeaderAction",EdTb_ReportElements_TableLayout),
    EdTb_ReportElements_TableLayout_XTableLeftHeaderAction ("EditingToolbar.ReportElements.TableLayout.XTableLeftHeaderAction",EdTb_ReportElements_TableLayout),
    EdTb_ReportElements_TableLayout_XTableBottomFooterAction ("EditingToolbar.ReportElements.TableLayout.XTableBottomFooterAction",EdTb_ReportElements_TableLayout),
    EdTb_ReportElements_TableLayout_XTableRightFooterAction ("EditingToolbar.ReportElements.TableLayout.XTableRightFooterAction",EdTb_ReportElements_TableLayout),
    EdTb_ReportElements_TableBehaviors ("EditingToolbar.ReportElements.TableBehaviors",EdTb_ReportElements),
    EdTb_ReportElements_TableBehaviors_HideShow ("EditingToolbar.ReportElements.TableBehaviors.HideShow",EdTb_ReportElements_TableBehaviors),
    EdTb_ReportElements_TableBehaviors_PageBreak ("EditingToolbar.ReportElements.TableBehaviors.PageBreak",EdTb_ReportElements_TableBehaviors),
    EdTb_ReportElements_TableBehaviors_Repeat ("EditingToolbar.ReportElements.TableBehaviors.Repeat",EdTb_ReportElements_TableBehaviors),

    EdTb_ReportElements_SectionLayout ("EditingToolbar.ReportElements.SectionLayout",EdTb_ReportElements),
    EdTb_ReportElements_SectionLayout_MinHeightSection ("EditingToolbar.ReportElements.SectionLayout.MinHeightSection",EdTb_ReportElements_SectionLayout),

    EdTb_ReportElements_SectionBehaviors ("EditingToolbar.ReportElements.SectionBehaviors",EdTb_ReportElements),
    EdTb_ReportElements_SectionBehaviors_HideShow ("EditingToolbar.ReportElements.SectionBehaviors.HideShow",EdTb_ReportElements_SectionBehaviors),
    EdTb_ReportElements_SectionBehaviors_PageBreak ("EditingToolbar.ReportElements.SectionBehaviors.PageBreak",EdTb_ReportElements_SectionBehaviors),

    EdTb_ReportElements_ChartBehaviors ("EditingToolbar.ReportElements.ChartBehaviors",EdTb_ReportElements),
    EdTb_ReportElements_ChartBehaviors_HideShow ("EditingToolbar.ReportElements.ChartBehaviors.HideShow",EdTb_ReportElements_ChartBehaviors),
    EdTb_ReportElements_ChartBehaviors_PageBreak ("EditingToolbar.ReportElements.ChartBehaviors.PageBreak",EdTb_ReportElements_ChartBehaviors),
    EdTb_ReportElements_ChartBehaviors_RepeatOnEveryPage ("EditingToolbar.ReportElements.ChartBehaviors.RepeatOnEveryPage",EdTb_ReportElements_ChartBehaviors),
    EdTb_ReportElements_CellBehaviors ("EditingToolbar.ReportElements.CellBehaviors",EdTb_ReportElements),
    EdTb_ReportElements_CellBehaviors_HideShow ("EditingToolbar.ReportElements.CellBehaviors.HideShow",EdTb_ReportElements_CellBehaviors),
    EdTb_ReportElements_CellBehaviors_PageBreak ("EditingToolbar.ReportElements.CellBehaviors.PageBreak",EdTb_ReportElements_CellBehaviors),
    EdTb_ReportElements_CellBehaviors_RepeatOnEveryPage ("EditingToolbar.ReportElements.CellBehaviors.RepeatOnEveryPage",EdTb_ReportElements_CellBehaviors),

    /**
     * The Format subtree is the largest plain group. Every entry under it uses the two-argument
     * form, so all are available on all clients with no features and icon index 2.
     */
    EdTb_Format ("EditingToolbar.Format",EdTb),
    EdTb_Format_Font ("EditingToolbar.Format.Font",EdTb_Format),
    EdTb_Format_Font_FontName ("EditingToolbar.Format.Font.FontName",EdTb_Format_Font),
    EdTb_Format_Font_FontSize ("EditingToolbar.Format.Font.FontSize",EdTb_Format_Font),
    EdTb_Format_Font_IncreaseDecreaseFontSize ("EditingToolbar.Format.Font.IncreaseDecreaseFontSize",EdTb_Format_Font),
    EdTb_Format_Border ("EditingToolbar.Format.Border",EdTb_Format),
    EdTb_Format_Border_Border ("EditingToolbar.Format.Border.Border",EdTb_Format_Border),
    EdTb_Format_Cell ("EditingToolbar.Format.Cell",EdTb_Format),
    EdTb_Format_Cell_Merge ("EditingToolbar.Format.Cell.Merge",EdTb_Format_Cell),
    EdTb_Format_Cell_Clear ("EditingToolbar.Format.Cell.Clear",EdTb_Format_Cell),
    EdTb_Format_Style ("EditingToolbar.Format.Style",EdTb_Format),
    EdTb_Format_Style_FontStyle ("EditingToolbar.Format.Style.FontStyle",EdTb_Format_Style),
    EdTb_Format_Style_ForegroundColor ("EditingToolbar.Format.Style.ForegroundColor",EdTb_Format_Style),
    EdTb_Format_Style_BackgroundColor ("EditingToolbar.Format.Style.BackgroundColor",EdTb_Format_Style),
    EdTb_Format_Style_BackgroundImage ("EditingToolbar.Format.Style.BackgroundImage",EdTb_Format_Style),
    EdTb_Format_Numbers ("EditingToolbar.Format.Numbers",EdTb_Format),
    EdTb_Format_Numbers_FormatNumberCurrency ("EditingToolbar.Format.Numbers.FormatNumberCurrency",EdTb_Format_Numbers),
    EdTb_Format_Numbers_FormatNumberPercentage ("EditingToolbar.Format.Numbers.FormatNumberPercentage",EdTb_Format_Numbers),
    EdTb_Format_Numbers_Number ("EditingToolbar.Format.Numbers.Number",EdTb_Format_Numbers),
    EdTb_Format_Numbers_FormatNumber ("EditingToolbar.Format.Numbers.FormatNumber",EdTb_Format_Numbers),
    EdTb_Format_Alignment ("EditingToolbar.Format.Alignment",EdTb_Format),
    EdTb_Format_Alignment_AlignmentHor ("EditingToolbar.Format.Alignment.AlignmentHor",EdTb_Format_Alignment),
    EdTb_Format_Alignment_AlignmentVert ("EditingToolbar.Format.Alignment.AlignmentVert",EdTb_Format_Alignment),
    EdTb_Format_Alignment_WrapText ("EditingToolbar.Format.Alignment.WrapText",EdTb_Format_Alignment),
    EdTb_Format_Size ("EditingToolbar.Format.Size",EdTb_Format),
    EdTb_Format_Size_WidthHeight ("EditingToolbar.Format.Size.WidthHeight",EdTb_Format_Size),
    EdTb_Format_Padding ("EditingToolbar.Format.Padding",EdTb_Format),
    EdTb_Format_Padding_Padding ("EditingToolbar.Format.Padding.Padding",EdTb_Format_Padding),
    EdTb_Format_Tools ("EditingToolbar.Format.Tools",EdTb_Format),
    EdTb_Format_Tools_FormatPainter ("EditingToolbar.Format.Tools.FormatPainter",EdTb_Format_Tools),
    EdTb_Format_Tools_EditFormat ("EditingToolbar.Format.Tools.EditFormat",EdTb_Format_Tools),
    EdTb_Format_Tools_ResetFormat ("EditingToolbar.Format.Tools.ResetFormat",EdTb_Format_Tools),
    EdTb_Format_ChartItems ("EditingToolbar.Format.ChartItems",EdTb_Format),
    EdTb_Format_ChartItems_ChartColorPalette ("EditingToolbar.Format.ChartItems.ChartColorPalette", EdTb_Format_ChartItems),
    EdTb_Format_ChartItems_ChartStyle ("EditingToolbar.Format.ChartItems.ChartStyle",EdTb_Format_ChartItems),
    EdTb_Format_ChartItems_FormatChart ("EditingToolbar.Format.ChartItems.FormatChart",EdTb_Format_ChartItems),

    /**
     * The Data subtree mixes three kinds of entry: all-client entries, entries tagged REFRESH, and
     * Java-only entries.
     */
    EdTb_Data ("EditingToolbar.Data",EdTb),
    EdTb_Data_DataProviders ("EditingToolbar.Data.DataProviders",EdTb_Data),
    /**
     * This all-client parent carries REFRESH, while each of its nine children below is marked
     * Java-only. Availability is per constant, so a DHTML caller sees this entry as available
     * while every child reports isAvailableOnDHTML false.
     */
    EdTb_Data_DataProviders_InsertNewDataProvider ("EditingToolbar.Data.DataProviders.InsertNewDataProvider",EdTb_Data_DataProviders,new FeatureCommonCustoKey[] {FeatureCommonCustoKey.REFRESH}),
    EdTb_Data_DataProviders_InsertNewDataProvider_Universe ("EditingToolbar.Data.DataProviders.InsertNewDataProvider.Universe",EdTb_Data_DataProviders_InsertNewDataProvider,Availability.availableInJavaOnly),
    EdTb_Data_DataProviders_InsertNewDataProvider_Excel ("EditingToolbar.Data.DataProviders.InsertNewDataProvider.Excel",EdTb_Data_DataProviders_InsertNewDataProvider,Availability.availableInJavaOnly),
    EdTb_Data_DataProviders_InsertNewDataProvider_SAPBEX ("EditingToolbar.Data.DataProviders.InsertNewDataProvider.SAPBEX",EdTb_Data_DataProviders_InsertNewDataProvider,Availability.availableInJavaOnly),
    EdTb_Data_DataProviders_InsertNewDataProvider_SAPHANA ("EditingToolbar.Data.DataProviders.InsertNewDataProvider.SAPHANA",EdTb_Data_DataProviders_InsertNewDataProvider,Availability.availableInJavaOnly),
    EdTb_Data_DataProviders_InsertNewDataProvider_SAPHANAOnline ("EditingToolbar.Data.DataProviders.InsertNewDataProvider.SAPHANAOnline",EdTb_Data_DataProviders_InsertNewDataProvider,Availability.availableInJavaOnly),
    EdTb_Data_DataProviders_InsertNewDataProvider_Text ("EditingToolbar.Data.DataProviders.InsertNewDataProvider.Text",EdTb_Data_DataProviders_InsertNewDataProvider,Availability.availableInJavaOnly),
    EdTb_Data_DataProviders_InsertNewDataProvider_FHSQL ("EditingToolbar.Data.DataProviders.InsertNewDataProvider.FHSQL",EdTb_Data_DataProviders_InsertNewDataProvider,Availability.availableInJavaOnly),
    EdTb_Data_DataProviders_InsertNewDataProvider_AnalysisView ("EditingToolbar.Data.DataProviders.InsertNewDataProvider.AnalysisView",EdTb_Data_DataProviders_InsertNewDataProvider,Availability.availableInJavaOnly),
    EdTb_Data_DataProviders_InsertNewDataProvider_WebService ("EditingToolbar.Data.DataProviders.InsertNewDataProvider.WebService",EdTb_Data_DataProviders_InsertNewDataProvider,Availability.availableInJavaOnly),
    EdTb_Data_DataProviders_EditDataProvider ("EditingToolbar.Data.DataProviders.EditDataProvider",EdTb_Data_DataProviders,new FeatureCommonCustoKey[] {FeatureCommonCustoKey.REFRESH}),
    /**
     * EditKeydates is Java-only in the middle of siblings that are all-client or tagged REFRESH.
     */
    EdTb_Data_DataProviders_EditKeydates ("EditingToolbar.Data.DataProviders.EditKeydates",EdTb_Data_DataProviders,Availability.availableInJavaOnly),
    EdTb_Data_DataProviders_Purge ("EditingToolbar.Data.DataProviders.Purge",EdTb_Data_DataProviders),
    EdTb_Data_DataProviders_Refresh ("EditingToolbar.Data.DataProviders.Refresh",EdTb_Data_DataProviders,new FeatureCommonCustoKey[] {FeatureCommonCustoKey.REFRESH}),


    /**
     * In the Tools group, ChangeSource is available on all clients and SaveAsCSV is Java-only.
     */
    EdTb_Data_Tools ("EditingToolbar.Data.Tools",EdTb_Data),
    EdTb_Data_Tools_ChangeSource ("EditingToolbar.Data.Tools.ChangeSource",EdTb_Data_Tools),
    EdTb_Data_Tools_SaveAsCSV ("EditingToolbar.Data.Tools.SaveAsCSV",EdTb_Data_Tools,Availability.availableInJavaOnly),

    EdTb_Data_Variables ("EditingToolbar.Data.Variables",EdTb_Data),
    EdTb_Data_Variables_NewVariable ("EditingToolbar.Data.Variables.NewVariable",EdTb_Data_Variables),
    EdTb_Data_Variables_AssignReference ("EditingToolbar.Data.Variables.AssignReference",EdTb_Data_Variables),
    EdTb_Data_Variables_Merge ("EditingToolbar.Data.Variables.Merge",EdTb_Data_Variables),

    EdTb_Data_SAPHana ("EditingToolbar.Data.SapHana",EdTb_Data),
    EdTb_Data_SAPHana_Disconnect ("EditingToolbar.Data.SapHana.Disconnect",EdTb_Data_SAPHana),
    EdTb_Data_SAPHana_Options ("EditingToolbar.Data.SapHana.Options",EdTb_Data_SAPHana),

    /**
     * The Analysis subtree has six second-level groups: Filters, DataTracking, Display,
     * Conditional, Interact and Functions.
     */
    EdTb_Analysis ("EditingToolbar.Analysis",EdTb),

    EdTb_Analysis_Filters ("EditingToolbar.Analysis.Filters",EdTb_Analysis),
    EdTb_Analysis_Filters_ReportFilter ("EditingToolbar.Analysis.Filters.ReportFilter",EdTb_Analysis_Filters),
    EdTb_Analysis_Filters_Ranking ("EditingToolbar.Analysis.Filters.Ranking",EdTb_Analysis_Filters),
    EdTb_Analysis_Filters_InputForms ("EditingToolbar.Analysis.Filters.InputForms",EdTb_Analysis_Filters),

    EdTb_Analysis_DataTracking ("EditingToolbar.Analysis.DataTracking",EdTb_Analysis),
    EdTb_Analysis_DataTracking_Track ("EditingToolbar.Analysis.DataTracking.Track",EdTb_Analysis_DataTracking),
    EdTb_Analysis_DataTracking_DataTrackingShowChanges ("EditingToolbar.Analysis.DataTracking.DataTrackingShowChanges",EdTb_Analysis_DataTracking),
    EdTb_Analysis_Display ("EditingToolbar.Analysis.Display",EdTb_Analysis),
    EdTb_Analysis_Display_GroupingValues ("EditingToolbar.Analysis.Display.GroupingValues",EdTb_Analysis_Display),
    EdTb_Analysis_Display_Break ("EditingToolbar.Analysis.Display.Break",EdTb_Analysis_Display),
    EdTb_Analysis_Display_Sort ("EditingToolbar.Analysis.Display.Sort",EdTb_Analysis_Display),
    EdTb_Analysis_Conditional ("EditingToolbar.Analysis.Conditional",EdTb_Analysis),
    EdTb_Analysis_Conditional_FormattingRules ("EditingToolbar.Analysis.Conditional.FormattingRules",EdTb_Analysis_Conditional),
    EdTb_Analysis_Conditional_NewRule ("EditingToolbar.Analysis.Conditional.NewRule",EdTb_Analysis_Conditional),

    EdTb_Analysis_Interact ("EditingToolbar.Analysis.Interact",EdTb_Analysis),
    /**
     * DRILL appears on this entry and on ViewTb_ViewingActions_DrillMode. The lookup and the
     * predicates in this enum ignore feature keys entirely.
     */
    EdTb_Analysis_Interact_DrillMode ("EditingToolbar.Analysis.Interact.DrillMode",EdTb_Analysis_Interact,new FeatureCommonCustoKey[] {FeatureCommonCustoKey.DRILL}),
    EdTb_Analysis_Interact_FilterBar ("EditingToolbar.Analysis.Interact.FilterBar",EdTb_Analysis_Interact),
    EdTb_Analysis_Interact_OutLineMode ("EditingToolbar.Analysis.Interact.OutLineMode",EdTb_Analysis_Interact),
    EdTb_Analysis_Interact_HierarchicalNavigation ("EditingToolbar.Analysis.Interact.HierarchicalNavigation",EdTb_Analysis_Interact,Availability.availableInJavaOnly),

    EdTb_Analysis_Functions ("EditingToolbar.Analysis.Functions",EdTb_Analysis),
    EdTb_Analysis_Functions_SumFunction ("EditingToolbar.Analysis.Functions.SumFunction",EdTb_Analysis_Functions),
    EdTb_Analysis_Functions_CountFunction ("EditingToolbar.Analysis.Functions.CountFunction",EdTb_Analysis_Functions),
    EdTb_Analysis_Functions_MoreFunction ("EditingToolbar.Analysis.Functions.MoreFunction",EdTb_Analysis_Functions),

    /**
     * The PageSetup subtree follows the same group-then-action layout as the other editing toolbar
     * sections.
     */
    EdTb_PageSetup ("EditingToolbar.PageSetup",EdTb),

    EdTb_PageSetup_Report ("EditingToolbar.PageSetup.Report",EdTb_PageSetup),
    EdTb_PageSetup_Report_AddReport ("EditingToolbar.PageSetup.Report.AddReport",EdTb_PageSetup_Report),
    EdTb_PageSetup_Report_DuplicateReport ("EditingToolbar.PageSetup.Report.DuplicateReport",EdTb_PageSetup_Report),
    EdTb_PageSetup_Report_DeleteReport ("EditingToolbar.PageSetup.Report.DeleteReport",EdTb_PageSetup_Report),
    EdTb_PageSetup_RenameReport ("EditingToolbar.PageSetup.RenameReport",EdTb_PageSetup),
    EdTb_PageSetup_RenameReport_RenameReport ("EditingToolbar.PageSetup.RenameReport.RenameReport",EdTb_PageSetup_RenameReport),
    EdTb_PageSetup_MoveReport ("EditingToolbar.PageSetup.MoveReport",EdTb_PageSetup),
    EdTb_PageSetup_MoveReport_MoveReport ("EditingToolbar.PageSetup.MoveReport.MoveReport",EdTb_PageSetup_MoveReport),
    EdTb_PageSetup_Page ("EditingToolbar.PageSetup.Page",EdTb_PageSetup),
    EdTb_PageSetup_Page_Orientation ("EditingToolbar.PageSetup.Page.Orientation",EdTb_PageSetup_Page),
    EdTb_PageSetup_Page_PageSize ("EditingToolbar.PageSetup.Page.PageSize",EdTb_PageSetup_Page),
    EdTb_PageSetup_Header ("EditingToolbar.PageSetup.Header",EdTb_PageSetup),
    EdTb_PageSetup_Header_ShowHeader ("EditingToolbar.PageSetup.Header.ShowHeader",EdTb_PageSetup_Header),
    EdTb_PageSetup_Footer ("EditingToolbar.pageSetup.Footer",EdTb_PageSetup),
    EdTb_PageSetup_Footer_ShowFooter ("EditingToolbar.PageSetup.Footer.ShowFooter",EdTb_PageSetup_Footer),
    EdTb_PageSetup_FitToPage ("EditingToolbar.PageSetup.FitToPage",EdTb_PageSetup),
    EdTb_PageSetup_FitToPage_ReportScaleToFit ("EditingToolbar.PageSetup.FitToPage.ReportScaleToFit",EdTb_PageSetup_FitToPage),
    EdTb_PageSetup_Margins ("EditingToolbar.PageSetup.Margins",EdTb_PageSetup),
    EdTb_PageSetup_Margins_Margins ("EditingToolbar.PageSetup.Margins.Margins",EdTb_PageSetup_Margins),
    EdTb_PageSetup_Display ("EditingToolbar.PageSetup.Display",EdTb_PageSetup),
    EdTb_PageSetup_Display_PaginationModeToolBar ("EditingToolbar.PageSetup.Display.PaginationModeToolBar",EdTb_PageSetup_Display),
    EdTb_PageSetup_Display_MaxRowsCols ("EditingToolbar.PageSetup.Display.MaxRowsCols",EdTb_PageSetup_Display),



    // ______________________________________________________________________________________________
    // Welcome screen
    // ______________________________________________________________________________________________
    WelcomeTb ("WelcomeScreenToolbar"),
    /**
     * The welcome screen toolbar repeats the viewing toolbar's File layout under its own root and
     * string prefix. None of these entries refers to the ViewTb constants.
     */
    WelcomeTb_WebI ("WelcomeScreenToolbar.WebIntelligence",WelcomeTb),
    WelcomeTb_File ("WelcomeScreenToolbar.File",WelcomeTb),
    WelcomeTb_File_NewDoc ("WelcomeScreenToolbar.File.NewDoc",WelcomeTb_File),
    WelcomeTb_File_OpenDoc ("WelcomeScreenToolbar.File.OpenDoc",WelcomeTb_File),
    WelcomeTb_File_SaveDoc ("WelcomeScreenToolbar.File.SaveDoc",WelcomeTb_File),
    WelcomeTb_File_PrintDoc ("WelcomeScreenToolbar.File.PrintDoc",WelcomeTb_File),
    WelcomeTb_File_FindInDoc ("WelcomeScreenToolbar.File.FindInDoc",WelcomeTb_File),
    WelcomeTb_File_Export ("WelcomeScreenToolbar.File.Export",WelcomeTb_File),
    WelcomeTb_File_History ("WelcomeScreenToolbar.File.History",WelcomeTb_File),
    WelcomeTb_File_SendTo ("WelcomeScreenToolbar.File.SendTo",WelcomeTb_File),

    // ______________________________________________________________________________________________
    // Toolbar Right side Area
    // ______________________________________________________________________________________________
    ToolbarRightArea("ToolbarRightArea"),
    /**
     * This is the right-hand toolbar area. Tools and Close are Java-only, while Perspectives and
     * Help keep the default.
     */
    ToolbarRightArea_Perspectives ("ToolbarRightArea.Perspectives",ToolbarRightArea),
    ToolbarRightArea_Tools ("ToolbarRightArea.Tools",ToolbarRightArea,Availability.availableInJavaOnly),
    ToolbarRightArea_Help ("ToolbarRightArea.Help",ToolbarRightArea),
    ToolbarRightArea_Close ("ToolbarRightArea.Close",ToolbarRightArea,Availability.availableInJavaOnly),


    // ______________________________________________________________________________________________
    // QP Tb
    // ______________________________________________________________________________________________

    QPTb ("QPToolbar"),
    /**
     * This is the query panel toolbar subtree. AddQuery is a group with eight children that
     * default to all clients, except the last two, which are Java-only.
     */
    QPTb_AddQuery ("QPToolbar.AddQuery",QPTb),
    QPTb_AddQuery_Universe ("QPToolbar.AddQuery.Universe",QPTb_AddQuery),
    QPTb_AddQuery_Excel ("QPToolbar.AddQuery.Excel",QPTb_AddQuery),
    QPTb_AddQuery_SAPBEX ("QPToolbar.AddQuery.SAPBEX",QPTb_AddQuery),
    QPTb_AddQuery_SAPHANA ("QPToolbar.AddQuery.SAPHANA",QPTb_AddQuery),
    QPTb_AddQuery_Text ("QPToolbar.AddQuery.Text",QPTb_AddQuery),
    QPTb_AddQuery_FHSQL ("QPToolbar.AddQuery.FHSQL",QPTb_AddQuery),
    QPTb_AddQuery_AnalysisView ("QPToolbar.AddQuery.AnalysisView",QPTb_AddQuery,Availability.availableInJavaOnly),
    QPTb_AddQuery_WebService ("QPToolbar.AddQuery.WebService",QPTb_AddQuery,Availability.availableInJavaOnly),


    // ______________________________________________________________________________________________
    // WRC Welcome screen
    // ______________________________________________________________________________________________
    Welcomescreen ("Welcomscreen",Availability.availableInWRCOnly),
    /**
     * Availability is not inherited from Welcomescreen, so each child repeats availableInWRCOnly.
     * A child written with only a parent would report available on every client, including those
     * its parent excludes.
     */
    Welcomescreen_NewDocumentDataSources ("Welcomscreen.NewDocumentDataSources",Welcomescreen,Availability.availableInWRCOnly),
    Welcomescreen_NewDocumentDataSources_NoDataSource ("Welcomscreen.NewDocumentDataSources.NoDataSource",Welcomescreen_NewDocumentDataSources,Availability.availableInWRCOnly),
    Welcomescreen_NewDocumentDataSources_Universe ("Welcomscreen.NewDocumentDataSources.Universe",Welcomescreen_NewDocumentDataSources,Availability.availableInWRCOnly),
    Welcomescreen_NewDocumentDataSources_Excel ("Welcomscreen.NewDocumentDataSources.Excel",Welcomescreen_NewDocumentDataSources,Availability.availableInWRCOnly),
    Welcomescreen_NewDocumentDataSources_SAPBEX ("Welcomscreen.NewDocumentDataSources.SAPBEX",Welcomescreen_NewDocumentDataSources,Availability.availableInWRCOnly),
    Welcomescreen_NewDocumentDataSources_SAPHANA ("Welcomscreen.NewDocumentDataSources.SAPHANA",Welcomescreen_NewDocumentDataSources,Availability.availableInWRCOnly),
    Welcomescreen_NewDocumentDataSources_SAPHANAOnline ("Welcomscreen.NewDocumentDataSources.SAPHANAOnline",Welcomescreen_NewDocumentDataSources,Availability.availableInWRCOnly),
    Welcomescreen_NewDocumentDataSources_Text ("Welcomscreen.NewDocumentDataSources.Text",Welcomescreen_NewDocumentDataSources,Availability.availableInWRCOnly),
    Welcomescreen_NewDocumentDataSources_FHSQL ("Welcomscreen.NewDocumentDataSources.FHSQL",Welcomescreen_NewDocumentDataSources,Availability.availableInWRCOnly),
    Welcomescreen_NewDocumentDataSources_AnalysisView ("Welcomscreen.NewDocumentDataSources.AnalysisView",Welcomescreen_NewDocumentDataSources,Availability.availableInWRCOnly),
    Welcomescreen_NewDocumentDataSources_WebService ("Welcomscreen.NewDocumentDataSources.WebService",Welcomescreen_NewDocumentDataSources,Availability.availableInWRCOnly),


    // ______________________________________________________________________________________________
    // Shortcuts
    // ______________________________________________________________________________________________

    // General
    Shortcut("Shortcut"),
    /**
     * Shortcut entries put the shortcut text second and the parent third, which selects the (key,
     * shortcutKey, parent) constructor. The String type of the second argument is what separates
     * these from the (key, parent, ...) forms. Here getShortcut returns F1 and getParentKey
     * returns Shortcut.
     */
    Shortcut_HelpContents("Shortcut.HelpContents","F1",Shortcut),
    Shortcut_Undo("Shortcut.Undo","Ctrl+Z",Shortcut),
    Shortcut_Redo("Shortcut.Redo","Ctrl+Y",Shortcut),
    Shortcut_Copy("Shortcut.Copy","Ctrl+C",Shortcut),
    Shortcut_Cut("Shortcut.Cut","Ctrl+X",Shortcut),

    Shortcut_Paste("Shortcut.Paste","Ctrl+V",Shortcut),
    /**
     * Four arguments ending in an Availability select the (key, shortcutKey, parent, availability)
     * constructor. The stored values are shortcut Alt+Ctrl+V, Java-only, no feature keys and icon
     * index 2.
     */
    Shortcut_SpecialPaste("Shortcut.SpecialPaste","Alt+Ctrl+V",Shortcut,Availability.availableInJavaOnly),
    Shortcut_NewDoc("Shortcut.Newdoc","Ctrl+N",Shortcut),
    Shortcut_OpenDoc("Shortcut.Opendoc","Ctrl+O",Shortcut),
    Shortcut_CloseDoc("Shortcut.CloseDoc","Ctrl+F4",Shortcut,Availability.availableInJavaOnly),
    Shortcut_Print("Shortcut.Print","Ctrl+P",Shortcut),
    Shortcut_Find("Shortcut.Find","Ctrl+F",Shortcut),
    Shortcut_SelectAll("Shortcut.SelectAll","Ctrl+A",Shortcut,Availability.availableInDHTMLOnly),
    Shortcut_Save("Shortcut.Save","Ctrl+S",Shortcut),
    Shortcut_SaveAs("Shortcut.SaveAs","Ctrl+F12",Shortcut,Availability.availableInJavaOnly),
    /**
     * With a feature array in place of an Availability, the (key, shortcutKey, parent,
     * featureKeys) constructor keeps availableInAllclient and stores REFRESH.
     */
    Shortcut_RefreshAll("Shortcut.RefreshAll","Ctrl+R",Shortcut,new FeatureCommonCustoKey[] {FeatureCommonCustoKey.REFRESH}),

    // Editing
    Shortcut_AddHyperlink("Shortcut.AddHyperlink","Ctrl+K",Shortcut),
    Shortcut_FontBold("Shortcut.FontBold","Ctrl+B",Shortcut),
    Shortcut_FontItalic("Shortcut.FontItalic","Ctrl+I",Shortcut),
    Shortcut_FontUnderline("Shortcut.FontUnderline","Ctrl+U",Shortcut),
    Shortcut_PerspectiveReading("Shortcut.PerspectiveReading","Ctrl+1",Shortcut,new FeatureCommonCustoKey[] {FeatureCommonCustoKey.PERSPECTIVE_READING}),
    /**
     * PerspectiveDesign and PerspectiveDesignStructure share the PERSPECTIVE_DESIGN feature key,
     * but each holds its own array and a different shortcut text.
     */
    Shortcut_PerspectiveDesign("Shortcut.PerspectiveDesign","Ctrl+2",Shortcut,new FeatureCommonCustoKey[] {FeatureCommonCustoKey.PERSPECTIVE_DESIGN}),
    Shortcut_PerspectiveDesignStructure("Shortcut.PerspectiveDesignStructure","Ctrl+3",Shortcut,new FeatureCommonCustoKey[] {FeatureCommonCustoKey.PERSPECTIVE_DESIGN}),
    Shortcut_PerspectiveData("Shortcut.PerspectiveData","Ctrl+4",Shortcut,new FeatureCommonCustoKey[] {FeatureCommonCustoKey.PERSPECTIVE_DATA}),
    Shortcut_EditDataProvider("Shortcut.EditDataProvider","Ctrl+Shift+D",Shortcut,new FeatureCommonCustoKey[] {FeatureCommonCustoKey.REFRESH}),
    Shortcut_AddReport("Shortcut.AddReport","Ctrl+Shift+R",Shortcut),
    Shortcut_InsertSection("Shortcut.InsertSection","Ctrl+Shift+I",Shortcut),
    Shortcut_InserBlankCell("Shortcut.InserBlankCell","Ctrl+Shift+E",Shortcut),
    Shortcut_VTableDefine("Shortcut.VTableDefine","Ctrl+Shift+V",Shortcut),
    Shortcut_HTableDefine("Shortcut.HTableDefine","Ctrl+Shift+H",Shortcut),
    Shortcut_XTableDefine("Shortcut.XTableDefine","Ctrl+Shift+X",Shortcut),
    Shortcut_FormTableDefine("Shortcut.FormTableDefine","Ctrl+Shift+F",Shortcut),
    Shortcut_MoreColumnCharts("Shortcut.MoreColumnCharts","Ctrl+Shift+G",Shortcut),
    Shortcut_TurnTo("Shortcut.TurnTo","Ctrl+Shift+Z",Shortcut),
    /**
     * Shortcut texts are plain strings kept exactly as written. Nothing in this enum parses or
     * validates them, so their format is only a convention for the code that reads getShortcut.
     */
    Shortcut_DeleteReportElement("Shortcut.DeleteReportElement","Suppr",Shortcut),
    Shortcut_FormatPainter("Shortcut.FormatPainter","Ctrl+Shift+C",Shortcut),
    Shortcut_Format("Shortcut.Format","Ctrl+D",Shortcut,Availability.availableInDHTMLOnly),
    Shortcut_DecreaseFontSize("Shortcut.DecreaseFontSize","Ctrl+>",Shortcut,Availability.availableInDHTMLOnly),
    Shortcut_PercentageFunction("Shortcut.PercentageFunction","Ctrl+/",Shortcut,Availability.availableInJavaOnly),
    Shortcut_FormulaEditor("Shortcut.FormulaEditor","Ctrl+ENTER",Shortcut),
    Shortcut_ShowLeftPane("Shortcut.ShowLeftPane","Alt+F1",Shortcut),
    Shortcut_ShowGrid("Shortcut.ShowGrid","Shift+F9",Shortcut,Availability.availableInJavaOnly),
    Shortcut_ShowFormulaBar("Shortcut.ShowFormulaBar","Ctrl+=",Shortcut,Availability.availableInJavaOnly),
    Shortcut_ShowReportElementPopupMenu("Shortcut.ShowReportElementPopupMenu","Shift+F10",Shortcut,Availability.availableInJavaOnly),

    /**
     * LoginAs is Java-only but still hangs directly off the Shortcut root, like every other
     * shortcut entry.
     */
    Shortcut_LoginAs("Shortcut.LoginAs","Ctrl+L",Shortcut,Availability.availableInJavaOnly),

    // Java
    Shortcut_FullScreenMode("Shortcut.FullScreenMode","F11",Shortcut,Availability.availableInJavaOnly),
    /**
     * Each of the remaining shortcuts passes availableInJavaOnly, so only isAvailableOnJAVA is
     * true for them.
     */
    Shortcut_NavToFirstPage("Shortcut.NavToFirstPage","Ctrl+HOME",Shortcut,Availability.availableInJavaOnly),
    Shortcut_NavToPreviousPage("Shortcut.NavToPreviousPage","Ctrl+PAGE UP",Shortcut,Availability.availableInJavaOnly),
    Shortcut_NavToNextPage("Shortcut.NavToNextPage","Ctrl+PAGE DOWN",Shortcut,Availability.availableInJavaOnly),
    Shortcut_NavToLastPage("Shortcut.NavToLastPage","Ctrl+END",Shortcut,Availability.availableInJavaOnly),

    Shortcut_ZoomIn("Shortcut.ZoomIn","Ctrl++",Shortcut,Availability.availableInJavaOnly),
    Shortcut_ZoomOut("Shortcut.ZoomOut","Ctrl+-",Shortcut,Availability.availableInJavaOnly),
    Shortcut_Exit("Shortcut.Exit","Alt+F4",Shortcut,Availability.availableInJavaOnly),

    /**
     * The semicolon ends the constant list. It is required because fields, constructors and
     * methods follow in the enum body.
     */
    ;


    /**
     * These are the client kinds an element can be limited to. availableInAllclient satisfies
     * every isAvailableOn predicate, and each other value satisfies exactly one of them. Because
     * the enum is private it cannot be named outside this type, so callers see availability only
     * through the four predicates.
     */
    private enum Availability{
        availableInAllclient,
        availableInJavaOnly,
        availableInDHTMLOnly,
        availableInAppletOnly,
        availableInWRCOnly
    }

    /**
     * This is the root form: null parent, all clients and no feature keys. It chains through the
     * four-argument constructor, which adds DEFAULT_ICON_INDEX.
     */
    private UIElementCommonCustoKey(String stringCustoKey){
        this(stringCustoKey,null,Availability.availableInAllclient,null);
    }

    /**
     * This is the child form with default availability and no feature keys, and the one most
     * constants use.
     */
    private UIElementCommonCustoKey(String stringCustoKey,UIElementCommonCustoKey parentKey){
        this(stringCustoKey,parentKey,Availability.availableInAllclient,null);
    }

    /**
     * This is the child form with feature keys; availability stays availableInAllclient.
     */
    private UIElementCommonCustoKey(String stringCustoKey,UIElementCommonCustoKey parentKey,FeatureCommonCustoKey[] featureKeys){
        this(stringCustoKey,parentKey,Availability.availableInAllclient,featureKeys);
    }

    /**
     * This root form is limited to one client kind and is used by Welcomescreen; parent and
     * features are null.
     */
    private UIElementCommonCustoKey(String stringCustoKey,Availability availability){
        this(stringCustoKey,null,availability,null);
    }

    /**
     * This root form takes an explicit icon index and is used by SplashScreen_Applet, which stores
     * a null parent, Java-only availability, null features and icon index 7 instead of the default
     * 2. Because the second parameter is an Availability, the bare null third argument matches
     * only this overload.
     */
    private UIElementCommonCustoKey(String stringCustoKey,Availability availability,FeatureCommonCustoKey[] featureKeys,int iconIndex){
        this(stringCustoKey,null,availability,featureKeys,iconIndex);
    }

    /**
     * This is the child form with an explicit availability and no feature keys.
     */
    private UIElementCommonCustoKey(String stringCustoKey,UIElementCommonCustoKey parentKey,Availability availability){
        this(stringCustoKey,parentKey,availability,null);
    }
    /**
     * The non-shortcut forms that take no icon index pass through here, and it adds
     * DEFAULT_ICON_INDEX before delegating.
     */
    private UIElementCommonCustoKey(String stringCustoKey,UIElementCommonCustoKey parentKey,Availability availability,FeatureCommonCustoKey[] featureKeys){
        this(stringCustoKey,parentKey,availability,featureKeys,DEFAULT_ICON_INDEX);
    }

    /**
     * It adds a null shortcut and delegates to the full constructor. Every constant built without
     * shortcut text passes through here, so getShortcut returns null for all of them.
     */
    private UIElementCommonCustoKey(String stringCustoKey,UIElementCommonCustoKey parentKey,Availability availability,FeatureCommonCustoKey[] featureKeys,int iconIndex){
    	this(stringCustoKey,parentKey,availability,featureKeys,iconIndex,null);
    }
    
    /**
     * This root form takes shortcut text and no parent, and uses all clients, no features and the
     * default icon.
     */
    private UIElementCommonCustoKey(String stringCustoKey, String shortcutKey)
    {
    	this(stringCustoKey, null, Availability.availableInAllclient, null, DEFAULT_ICON_INDEX, shortcutKey);
    }
    
    /**
     * Most Shortcut entries use this form: a parent is given, with all clients, no features and
     * the default icon.
     */
    private UIElementCommonCustoKey(String stringCustoKey, String shortcutKey, UIElementCommonCustoKey parentKey)
    {
    	this(stringCustoKey, parentKey, Availability.availableInAllclient, null, DEFAULT_ICON_INDEX, shortcutKey);
    }

    /**
     * This is the shortcut form with an explicit availability; feature keys stay null.
     */
    private UIElementCommonCustoKey(String stringCustoKey, String shortcutKey, UIElementCommonCustoKey parentKey, Availability availability)
    {
    	this(stringCustoKey, parentKey, availability, null, DEFAULT_ICON_INDEX, shortcutKey);
    }

    /**
     * This is the shortcut form with feature keys; availability stays availableInAllclient.
     */
    private UIElementCommonCustoKey(String stringCustoKey, String shortcutKey, UIElementCommonCustoKey parentKey, FeatureCommonCustoKey[] featureKeys)
    {
    	this(stringCustoKey, parentKey, Availability.availableInAllclient, featureKeys, DEFAULT_ICON_INDEX, shortcutKey);
    }

    /**
     * This shortcut form takes both an availability and feature keys, and fills in only the icon
     * index.
     */
    private UIElementCommonCustoKey(String stringCustoKey, String shortcutKey, UIElementCommonCustoKey parentKey, Availability availability, 
    		FeatureCommonCustoKey[] featureKeys)
    {
    	this(stringCustoKey, parentKey, availability, featureKeys, DEFAULT_ICON_INDEX, shortcutKey);

    }
    
    /**
     * This is the only constructor that assigns fields; every other overload ends here through
     * this(...) calls. Because it calls super implicitly, the field initializers below run first
     * and are then overwritten. The stored values are therefore exactly the arguments, nulls
     * included.
     */
    private UIElementCommonCustoKey(String stringCustoKey, UIElementCommonCustoKey parentKey, Availability availability, FeatureCommonCustoKey[] featureKeys, int iconIndex, String shortcutKey){
        _stringCustoKey = stringCustoKey;
        _parentKey = parentKey;
        _availability = availability;
        _featureKeys = featureKeys;
        _iconIndex = iconIndex;
        _shortcut = shortcutKey;
    }

    /**
     * It returns true for availableInAllclient or availableInDHTMLOnly. Only the constant's own
     * value is checked; the parent's availability is not consulted, and the same holds for the
     * other three predicates.
     */
    public boolean isAvailableOnDHTML(){
        return (_availability==Availability.availableInAllclient || _availability==Availability.availableInDHTMLOnly);
    }

    /**
     * It returns true for availableInAllclient or availableInJavaOnly. For Shortcut_ZoomIn, for
     * example, it is true while isAvailableOnDHTML is false.
     */
    public boolean isAvailableOnJAVA(){
        return (_availability==Availability.availableInAllclient || _availability==Availability.availableInJavaOnly);
    }

    /**
     * It returns true for availableInAllclient or availableInAppletOnly, so a Java-only constant
     * returns false here.
     */
    public boolean isAvailableOnApplet(){
        return (_availability==Availability.availableInAllclient || _availability==Availability.availableInAppletOnly);
    }

    /**
     * It returns true for availableInAllclient or availableInWRCOnly. The Welcomescreen subtree is
     * WRC-only, so its entries return true here and false from isAvailableOnJAVA and
     * isAvailableOnDHTML.
     */
    public boolean isAvailableOnWRC(){
        return (_availability==Availability.availableInAllclient || _availability==Availability.availableInWRCOnly);
    }

    /**
     * It returns the index passed at construction, or DEFAULT_ICON_INDEX (2) for the forms that
     * take none; only a few constants set their own.
     */
    public int getIconIndex(){
        return _iconIndex;
    }

    /**
     * It returns the dotted key given as the first constructor argument. The key is non-null for
     * every constant listed here, and it is the value getUIElementCustoKeyFromString matches
     * against.
     */
    public String getStringCustoKey() {
        return _stringCustoKey;
    }

    /**
     * It returns the immediate parent, or null for a root. To reach the root, call it repeatedly
     * until it returns null.
     */
    public UIElementCommonCustoKey getParentKey(){
        return _parentKey;
    }

    /**
     * It returns the array held by the constant, not a copy, or null when none was given. Callers
     * need a null check, and any change to the array's elements would show in every later call.
     */
    public FeatureCommonCustoKey[] getFeatureKeys(){
        return _featureKeys;
    }

    /**
     * It delegates to Enum.toString, so it returns the constant's Java name (for example
     * EdTb_File_NewDoc), not the dotted string key; use getStringCustoKey for that.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * It searches linearly in declaration order, comparing each string key with a case-sensitive
     * equals, and returns the first match. A key that matches nothing returns null, and so does a
     * null argument, because equals(null) is false for every stored key. Each call walks values(),
     * which builds a fresh array, so every lookup scans all constants.
     */
    public static UIElementCommonCustoKey getUIElementCustoKeyFromString (String stringCustoKey){
        for (UIElementCommonCustoKey key : UIElementCommonCustoKey.values()){
            if (key.getStringCustoKey().equals(stringCustoKey))
                return key;
        }
        return null;
    }

    /**
     * This is the fallback icon index for every constructor path that takes none. It must stay a
     * static final compile-time constant: an enum constructor may refer to a static field of its
     * own enum only when that field is a constant variable.
     */
    private final static int DEFAULT_ICON_INDEX = 2;
    /**
     * These instance fields are written once, in the six-argument constructor. Their initializers
     * are replaced by the constructor arguments, and nothing else in the enum assigns them
     * afterwards.
     */
    private Availability _availability = Availability.availableInAllclient;
    private UIElementCommonCustoKey _parentKey = null;
    private String _stringCustoKey = null;
    private FeatureCommonCustoKey[] _featureKeys = null;
    private int _iconIndex = DEFAULT_ICON_INDEX;
    private String _shortcut = null;

	/**
	 * It returns the shortcut text given to a shortcut-form constructor, such as Ctrl+Z for
	 * Shortcut_Undo, or null for every constant built without one.
	 */
	public String getShortcut() {
		return _shortcut;
	}

}
