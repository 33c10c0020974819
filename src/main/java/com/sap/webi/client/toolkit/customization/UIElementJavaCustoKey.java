/*
 * Gives each customizable part of the Java client a constant that holds one string key: context
 * menus, the new-document dialog, left panes, status bar items, report view parts, the viewing,
 * editing and welcome toolbars, the query panel toolbar, the welcome screen and keyboard
 * shortcuts. The key is set once through the constructor and read back with getStringCustoKey.
 * getUIElementJavaCustoKeyFromString goes the other way: it scans the constants in declaration
 * order and returns the one whose key equals the given string, or null. Most keys are dotted paths
 * that extend a parent constant's key, but the enum never splits or parses them, so that hierarchy
 * exists only in the strings. toString keeps the default enum behaviour and yields the constant
 * name, not the key.
 */
package com.sap.webi.client.toolkit.customization;

/**
 * Constant names are chosen separately from the keys and often differ from them in wording, case
 * or separators. Code that reads or writes customization data must therefore use getStringCustoKey
 * or the string lookup below; name(), toString() and valueOf() work with the constant name.
 */
public enum UIElementJavaCustoKey {
	/**
	 * This key has no dot. No other key in the enum begins with it, so it heads no group.
	 */
	SplashScreen_Applet("SplashScreenApplet"),	
	
	/*
	[CtxMenus]
	*/
	CtxMenu_ApplicationMenu("CtxMenus.ApplicationMenu"),
	/**
	 * Each child key is its parent's key "CtxMenus.ApplicationMenu" plus one dotted segment. The
	 * segment's case does not always follow the constant name: FormulaBar maps to "Formulabar".
	 * Because the lookup is case-sensitive, "CtxMenus.ApplicationMenu.FormulaBar" returns null.
	 */
	CtxMenu_ApplicationMenu_Perspective("CtxMenus.ApplicationMenu.Perspectives"),
	CtxMenu_ApplicationMenu_FormulaBar("CtxMenus.ApplicationMenu.Formulabar"),
	CtxMenu_ApplicationMenu_FilterBar("CtxMenus.ApplicationMenu.Filterbar"),
	CtxMenu_ApplicationMenu_Outline("CtxMenus.ApplicationMenu.Outline"),
	CtxMenu_ApplicationMenu_LeftPane("CtxMenus.ApplicationMenu.LeftPane"),
	CtxMenu_ApplicationMenu_ReportTabs("CtxMenus.ApplicationMenu.Reporttabs"),	
	CtxMenu_ApplicationMenu_StatusBar("CtxMenus.ApplicationMenu.Statusbar"),
	/**
	 * This key shares the "CtxMenus" root with the application menu. No constant holds the bare
	 * "CtxMenus" key, so that bracketed heading only groups the source.
	 */
	CtxMenus_ReportElementMenu("CtxMenus.ReportElementMenu"),
	
	/*
	[NewDocumentDialog]
	*/	
	NewDocumentDialog("NewDocumentDialog"),
	/**
	 * The same data-source segments appear again under the welcome screen, the editing toolbar's
	 * InsertNewDataProvider group and the query panel's AddQuery group. Each root produces a
	 * different key, so each place where a source is offered is customized through its own
	 * constant.
	 */
	NewDocumentDialog_NoDataSource("NewDocumentDialog.NoDataSource"),
	NewDocumentDialog_Universe("NewDocumentDialog.Universe"),		
	NewDocumentDialog_Excel("NewDocumentDialog.Excel"),
	NewDocumentDialog_SAPBEX("NewDocumentDialog.SAPBEX"),
	NewDocumentDialog_SAPHANA("NewDocumentDialog.SAPHANA"),
	NewDocumentDialog_SAPHANAOnline("NewDocumentDialog.SAPHANAOnline"),
	NewDocumentDialog_Text("NewDocumentDialog.Text"),
	NewDocumentDialog_FHSQL("NewDocumentDialog.FHSQL"),
	NewDocumentDialog_AnalysisView("NewDocumentDialog.AnalysisView"),
	NewDocumentDialog_WebService("NewDocumentDialog.WebService"),
	
	/*
	[LeftPanes]
	*/
	LeftPanes("LeftPanes"),
	/**
	 * Shortened constant names expand in the keys. DocSummary maps to "LeftPanes.DocumentSummary"
	 * and DocStructAndFilters maps to "LeftPanes.DocumentStructureAndFilters". Search
	 * configuration data for the key text, not for these names.
	 */
	LeftPanes_DocSummary("LeftPanes.DocumentSummary"),
	LeftPanes_ReportMap("LeftPanes.ReportMap"),
	LeftPanes_InputControls("LeftPanes.InputControls"),
	LeftPanes_AvailableObjects("LeftPanes.AvailableObjects"),
	LeftPanes_DocStructAndFilters("LeftPanes.DocumentStructureAndFilters"),
	LeftPanes_Daaws("LeftPanes.Daaws"),
	LeftPanes_DataNavigation("LeftPanes.DataNavigation"),
	LeftPanes_SharedElements("LeftPanes.SharedElements"),
	LeftPanes_Comments("LeftPanes_Comments"),
	
	/*
	[StatusBar]
	*/
	StatusBar("StatusBar"),
	StatusBar_MarketPlace("StatusBar_MarketPlace"),
	StatusBar_ReportsList("StatusBar.ReportsList"),
	/**
	 * PrintingInfos resolves through "PrintingInfoPanel", and TrackDataChange on the next lines
	 * resolves through "TrackDataStatus". A lookup only succeeds with the exact key text.
	 */
	StatusBar_PrintingInfos("StatusBar.PrintingInfoPanel"),
	StatusBar_SESelectionStatusInfo("StatusBar.SESelectionStatusInfo"),
	StatusBar_HanaOnlineStatus("StatusBar.HanaOnlineStatus"),
	StatusBar_TrackDataChange("StatusBar.TrackDataStatus"),
	StatusBar_PageNavigation("StatusBar.PageNavigation"),
	StatusBar_PaginationMode("StatusBar.PaginationMode"),	
	/**
	 * ZoomCombo and ZoomSlider have separate keys. Customizing one zoom control does not address
	 * the other through this enum.
	 */
	StatusBar_ZoomCombo("StatusBar.ZoomCombo"),
	StatusBar_ZoomSlider("StatusBar.ZoomSlider"),
	StatusBar_WorkSpaceStatus("StatusBar.WorkspaceStatus"),
	StatusBar_VerboseRefresh("StatusBar.VerboseRefresh"),
	StatusBar_ConnectionStatus("StatusBar.ConnectionStatus"),
	
	/*
	[ReportView]
	*/
	ReportView("ReportView"),
	ReportView_ReportTabs("ReportView.ReportTabs"),
	/**
	 * This key differs from the status bar's "StatusBar.PageNavigation" only in its root segment.
	 * The two are distinct constants, and a lookup for one never returns the other.
	 */
	ReportView_PageNavigation("ReportView.PageNavigation"),
	ReportView_FormulaBar("ReportView.FormulaBar"),
	
	/*
	[ViewingToolbar]
	*/
	ViewTb("ViewingToolbar"),
	/**
	 * The ViewTb abbreviation exists only in constant names; the keys use the full
	 * "ViewingToolbar" root. This entry's segment is "WebIntelligenceAction", not "WebI".
	 */
	ViewTb_WebI("ViewingToolbar.WebIntelligenceAction"),	
	//File
	ViewTb_File("ViewingToolbar.File"),
	/**
	 * The File segments here are the same as in the EditingToolbar and WelcomeScreenToolbar File
	 * groups; only the root differs. For example, "ViewingToolbar.File.NewDoc" and
	 * "EditingToolbar.File.NewDoc" are two constants. Export maps to the segment "ExportData".
	 */
	ViewTb_File_NewDoc("ViewingToolbar.File.NewDoc"),
	ViewTb_File_OpenDoc("ViewingToolbar.File.OpenDoc"),
	ViewTb_File_SaveDoc("ViewingToolbar.File.SaveDoc"),
	ViewTb_File_PrintDoc("ViewingToolbar.File.PrintDoc"),
	ViewTb_File_FindInDoc("ViewingToolbar.File.FindInDoc"),
	ViewTb_File_History("ViewingToolbar.File.History"),
	ViewTb_File_Export("ViewingToolbar.File.ExportData"),
	ViewTb_File_SendTo("ViewingToolbar.File.SendTo"),
	//StandardActions
	ViewTb_StandardActions("ViewingToolbar.StandardActions"),
	/**
	 * This group mirrors the editing toolbar's StandardActions but has no EditDataProvider entry.
	 * "ViewingToolbar.StandardActions.EditDataProviderLight" therefore resolves to null.
	 */
	ViewTb_StandardActions_CutInDoc("ViewingToolbar.StandardActions.CutInDoc"),
	ViewTb_StandardActions_CopyInDoc("ViewingToolbar.StandardActions.CopyInDoc"),
	ViewTb_StandardActions_PasteInDoc("ViewingToolbar.StandardActions.PasteInDoc"),
	ViewTb_StandardActions_Undo("ViewingToolbar.StandardActions.Undo"),
	ViewTb_StandardActions_Redo("ViewingToolbar.StandardActions.Redo"),
	ViewTb_StandardActions_DeleteReportElement("ViewingToolbar.StandardActions.DeleteReportElement"),	
	ViewTb_StandardActions_Refresh("ViewingToolbar.StandardActions.Refresh"),
	//ViewingActions
	ViewTb_ViewingActions("ViewingToolbar.ViewingActions"),
	ViewTb_ViewingActions_TrackReadingMode("ViewingToolbar.ViewingActions.TrackReadingMode"),
	ViewTb_ViewingActions_DrillMode("ViewingToolbar.ViewingActions.DrillMode"),
	ViewTb_ViewingActions_FilterBar("ViewingToolbar.ViewingActions.FilterBar"),
	/**
	 * FreezeHeader is backed by the segment "FreezePane". Searching for "FreezeHeader" in key data
	 * finds nothing.
	 */
	ViewTb_ViewingActions_FreezeHeader("ViewingToolbar.ViewingActions.FreezePane"),
	ViewTb_ViewingActions_OutLineMode("ViewingToolbar.ViewingActions.OutLineMode"),
	
	/*
	[EditingToolbar]
	*/
	EdTb("EditingToolbar"),
	//File
	EdTb_File("EditingToolbar.File"),
	/**
	 * These keys repeat the viewing toolbar's File segments under the "EditingToolbar" root, one
	 * constant per key.
	 */
	EdTb_File_NewDoc("EditingToolbar.File.NewDoc"),
	EdTb_File_OpenDoc("EditingToolbar.File.OpenDoc"),
	EdTb_File_SaveDoc("EditingToolbar.File.SaveDoc"),
	EdTb_File_PrintDoc("EditingToolbar.File.PrintDoc"),
	EdTb_File_FindInDoc("EditingToolbar.File.FindInDoc"),
	EdTb_File_History("EditingToolbar.File.History"),
	EdTb_File_Export("EditingToolbar.File.ExportData"),
	EdTb_File_SendTo("EditingToolbar.File.SendTo"),
	//Properties
	EdTb_Properties("EditingToolbar.Properties"),
	/**
	 * Application below maps to the segment "Options". View and DocumentSummary keep their names
	 * as segments.
	 */
	EdTb_Properties_View("EditingToolbar.Properties.View"),
	EdTb_Properties_DocumentSummary("EditingToolbar.Properties.DocumentSummary"),
	EdTb_Properties_Application("EditingToolbar.Properties.Options"),
	//StandardActions
	EdTb_StandardActions("EditingToolbar.StandardActions"),
	EdTb_StandardActions_CutInDoc("EditingToolbar.StandardActions.CutInDoc"),	
	EdTb_StandardActions_CopyInDoc("EditingToolbar.StandardActions.CopyInDoc"),	
	EdTb_StandardActions_PasteInDoc("EditingToolbar.StandardActions.PasteInDoc"),
	EdTb_StandardActions_Undo("EditingToolbar.StandardActions.Undo"),
	EdTb_StandardActions_Redo("EditingToolbar.StandardActions.Redo"),	
	EdTb_StandardActions_DeleteReportElement("EditingToolbar.StandardActions.DeleteReportElement"),
	/**
	 * The key ends in "EditDataProviderLight". It is distinct from
	 * "EditingToolbar.Data.Data_DataProviders.EditDataProvider" further down, so the two entries
	 * are separate constants.
	 */
	EdTb_StandardActions_EditDataProvider("EditingToolbar.StandardActions.EditDataProviderLight"),
	EdTb_StandardActions_Refresh("EditingToolbar.StandardActions.Refresh"),
	//ReportElements
	EdTb_ReportElements("EditingToolbar.ReportElements"),
	//ReportElements.Table
	EdTb_ReportElements_Table("EditingToolbar.ReportElements.ReportElements_InsertTable"),
	/**
	 * The parent key ends in "ReportElements_InsertTable", which repeats the tab name with an
	 * underscore. Each child appends one segment to that whole string, so VTableInsert resolves
	 * only from "EditingToolbar.ReportElements.ReportElements_InsertTable.VTableInsert".
	 */
	EdTb_ReportElements_Table_VTableInsert("EditingToolbar.ReportElements.ReportElements_InsertTable.VTableInsert"),
	EdTb_ReportElements_Table_HTableInsert("EditingToolbar.ReportElements.ReportElements_InsertTable.HTableInsert"),
	EdTb_ReportElements_Table_XTableInsert("EditingToolbar.ReportElements.ReportElements_InsertTable.XTableInsert"),
	EdTb_ReportElements_Table_FormTableInsert("EditingToolbar.ReportElements.ReportElements_InsertTable.FormTableInsert"),
	//ReportElements.Cells
	EdTb_ReportElements_Cells("EditingToolbar.ReportElements.ReportElements_InsertCell"),
	EdTb_ReportElements_Cells_BlankCellInsert("EditingToolbar.ReportElements.ReportElements_InsertCell.BlankCellInsert"),
	EdTb_ReportElements_Cells_PredefinedBlankCellInsert("EditingToolbar.ReportElements.ReportElements_InsertCell.PredefinedCellInsert"),
	EdTb_ReportElements_Cells_PredefinedBlankCellInsert_ReportComment("EditingToolbar.ReportElements.ReportElements_InsertCell.PredefinedBlankCellInsert.ReportComment"),
	EdTb_ReportElements_Cells_PredefinedBlankCellInsert_DocumentName("EditingToolbar.ReportElements.ReportElements_InsertCell.PredefinedBlankCellInsert.DocumentName"),
	EdTb_ReportElements_Cells_PredefinedBlankCellInsert_LastRefreshDate("EditingToolbar.ReportElements.ReportElements_InsertCell.PredefinedBlankCellInsert.LastRefreshDate"),
	EdTb_ReportElements_Cells_PredefinedBlankCellInsert_DrillFilter("EditingToolbar.ReportElements.ReportElements_InsertCell.PredefinedBlankCellInsert.DrillFilter"),
	EdTb_ReportElements_Cells_PredefinedBlankCellInsert_QuerySummary("EditingToolbar.ReportElements.ReportElements_InsertCell.PredefinedBlankCellInsert.QuerySummary"),
	EdTb_ReportElements_Cells_PredefinedBlankCellInsert_Prompt("EditingToolbar.ReportElements.ReportElements_InsertCell.PredefinedBlankCellInsert.Prompt"),
	EdTb_ReportElements_Cells_PredefinedBlankCellInsert_ReportFilterSummary("EditingToolbar.ReportElements.ReportElements_InsertCell.PredefinedBlankCellInsert.ReportFilterSummary"),
	/**
	 * The lookup compares whole strings, not prefixes. A key ending in ".PageNumber" matches only
	 * this constant, never PageNumberAndTotal, even though one segment begins with the other.
	 */
	EdTb_ReportElements_Cells_PredefinedBlankCellInsert_PageNumber("EditingToolbar.ReportElements.ReportElements_InsertCell.PredefinedBlankCellInsert.PageNumber"),
	EdTb_ReportElements_Cells_PredefinedBlankCellInsert_PageNumberAndTotal("EditingToolbar.ReportElements.ReportElements_InsertCell.PredefinedBlankCellInsert.PageNumberAndTotal"),
	EdTb_ReportElements_Cells_PredefinedBlankCellInsert_TotalPage("EditingToolbar.ReportElements.ReportElements_InsertCell.PredefinedBlankCellInsert.TotalPage"),
	//ReportElements.Section
	EdTb_ReportElements_Section("EditingToolbar.ReportElements.ReportElements_InsertSection"),
	EdTb_ReportElements_Section_SectionInsert("EditingToolbar.ReportElements.ReportElements_InsertSection.SectionInsert"),
	//ReportElements.Comments
	EdTb_ReportElements_Comments("EditingToolbar.ReportElements.ReportElements_Comments"),
	EdTb_ReportElements_Comments_InsertComment("EditingToolbar.ReportElements.ReportElements_Comments.InsertComment"),
	//ReportElements.Charts
	EdTb_ReportElements_Charts("EditingToolbar.ReportElements.ReportElements_ChartInsert"),
	/**
	 * One constant per chart type, each a fixed segment under "ReportElements_ChartInsert".
	 * MoreChartInsert is a separate key from the specific chart types.
	 */
	EdTb_ReportElements_Charts_ColumnChartInsert("EditingToolbar.ReportElements.ReportElements_ChartInsert.ColumnChartInsert"),
	EdTb_ReportElements_Charts_LineChartInsert("EditingToolbar.ReportElements.ReportElements_ChartInsert.LineChartInsert"),
	EdTb_ReportElements_Charts_PieChartInsert("EditingToolbar.ReportElements.ReportElements_ChartInsert.PieChartInsert"),
	EdTb_ReportElements_Charts_BarChartInsert("EditingToolbar.ReportElements.ReportElements_ChartInsert.BarChartInsert"),
	EdTb_ReportElements_Charts_GeoChartInsert("EditingToolbar.ReportElements.ReportElements_ChartInsert.GeoChartInsert"),
	EdTb_ReportElements_Charts_MoreChartInsert("EditingToolbar.ReportElements.ReportElements_ChartInsert.MoreChartInsert"),
	EdTb_ReportElements_Charts_GaugeChartInsert("EditingToolbar.ReportElements.ReportElements_ChartInsert.GaugeChartInsert"),
	//ReportElements.CustomElement
	EdTb_ReportElements_CustomElement("EditingToolbar.ReportElements.ReportElements_CustomElementInsert"),	
	/**
	 * The parent and this child both contain "CustomElementInsert". The child key is the parent
	 * key plus ".CustomElementInsert".
	 */
	EdTb_ReportElements_CustomElement_CustomElementInsert("EditingToolbar.ReportElements.ReportElements_CustomElementInsert.CustomElementInsert"),	
	//ReportElements.Tools
	EdTb_ReportElements_Tools("EditingToolbar.ReportElements.ReportElements_Tools"),
	/**
	 * The TurnInto segment is also named, with the accelerator prefix, by the shortcut constant
	 * Shortcut_TurnTo. Toolbar and shortcut remain two keys.
	 */
	EdTb_ReportElements_Tools_TurnInto("EditingToolbar.ReportElements.ReportElements_Tools.TurnInto"),
	EdTb_ReportElements_Tools_SetAsSection("EditingToolbar.ReportElements.ReportElements_Tools.SetAsSection"),
	//ReportElements.Position
	EdTb_ReportElements_Position("EditingToolbar.ReportElements.ReportElements_Position"),
	/**
	 * Order maps to the segment "Layering", while Align keeps its name.
	 */
	EdTb_ReportElements_Position_Order("EditingToolbar.ReportElements.ReportElements_Position.Layering"),
	EdTb_ReportElements_Position_Align("EditingToolbar.ReportElements.ReportElements_Position.Align"),
	//ReportElements.Linking
	EdTb_ReportElements_Linking("EditingToolbar.ReportElements.ReportElements_Linking"),
	EdTb_ReportElements_Linking_Hyperlink("EditingToolbar.ReportElements.ReportElements_Linking.Hyperlink"),
	EdTb_ReportElements_Linking_LinkingElement("EditingToolbar.ReportElements.ReportElements_Linking.LinkingElement"),
	/**
	 * SharedElements maps to the segment "ExportImportSO". The left pane's
	 * "LeftPanes.SharedElements" is an unrelated key.
	 */
	EdTb_ReportElements_Linking_SharedElements("EditingToolbar.ReportElements.ReportElements_Linking.ExportImportSO"),
	//ReportElements.TableItems
	EdTb_ReportElements_TableLayout("EditingToolbar.ReportElements.ReportElements_TableItems"),
	EdTb_ReportElements_TableLayout_Break("EditingToolbar.ReportElements.ReportElements_TableItems.Break"),
	/**
	 * TableInsert resolves through the segment "TableUpdate", not "TableInsert". It is unrelated
	 * to the InsertTable group above.
	 */
	EdTb_ReportElements_TableLayout_TableInsert("EditingToolbar.ReportElements.ReportElements_TableItems.TableUpdate"),
	EdTb_ReportElements_TableLayout_SimpleTableHeader("EditingToolbar.ReportElements.ReportElements_TableItems.SimpleTableHeader"),
	EdTb_ReportElements_TableLayout_SimpleTableFooter("EditingToolbar.ReportElements.ReportElements_TableItems.SimpleTableFooter"),
	EdTb_ReportElements_TableLayout_XTableTopHeaderAction("EditingToolbar.ReportElements.ReportElements_TableItems.XTableTopHeaderAction"),
	EdTb_ReportElements_TableLayout_XTableLeftHeaderAction("EditingToolbar.ReportElements.ReportElements_TableItems.XTableLeftHeaderAction"),
	EdTb_ReportElements_TableLayout_XTableBottomFooterAction("EditingToolbar.ReportElements.ReportElements_TableItems.XTableBottomFooterAction"),
	EdTb_ReportElements_TableLayout_XTableRightFooterAction("EditingToolbar.ReportElements.ReportElements_TableItems.XTableRightFooterAction"),
	//ReportElements.TableBehaviors
	EdTb_ReportElements_TableBehaviors("EditingToolbar.ReportElements.ReportElements_TableBehaviors"),
	/**
	 * The constant names say HideShow, but every behaviour group's key segment reads "ShowHide".
	 * Keep that order when matching strings.
	 */
	EdTb_ReportElements_TableBehaviors_HideShow("EditingToolbar.ReportElements.ReportElements_TableBehaviors.ShowHide"),
	EdTb_ReportElements_TableBehaviors_PageBreak("EditingToolbar.ReportElements.ReportElements_TableBehaviors.PageBreak"),
	EdTb_ReportElements_TableBehaviors_Repeat("EditingToolbar.ReportElements.ReportElements_TableBehaviors.Repeat"),
	//ReportElements.SectionItems
	EdTb_ReportElements_SectionLayout("EditingToolbar.ReportElements.ReportElements_SectionItems"),
	/**
	 * The only child of SectionItems. The constant name calls the group SectionLayout, while the
	 * key uses "ReportElements_SectionItems".
	 */
	EdTb_ReportElements_SectionLayout_MinHeightSection("EditingToolbar.ReportElements.ReportElements_SectionItems.MinHeightSection"),
	//ReportElements.SectionBehaviors
	EdTb_ReportElements_SectionBehaviors("EditingToolbar.ReportElements.ReportElements_SectionBehaviors"),
	EdTb_ReportElements_SectionBehaviors_HideShow("EditingToolbar.ReportElements.ReportElements_SectionBehaviors.ShowHide"),
	EdTb_ReportElements_SectionBehaviors_PageBreak("EditingToolbar.ReportElements.ReportElements_SectionBehaviors.PageBreak"),
	//ReportElements.ChartBehaviors
	EdTb_ReportElements_ChartBehaviors("EditingToolbar.ReportElements.ReportElements_ChartBehaviors"),
	EdTb_ReportElements_ChartBehaviors_HideShow("EditingToolbar.ReportElements.ReportElements_ChartBehaviors.ShowHide"),
	EdTb_ReportElements_ChartBehaviors_PageBreak("EditingToolbar.ReportElements.ReportElements_ChartBehaviors.PageBreak"),
	/**
	 * RepeatOnEveryPage is a separate child for charts and cells. The table group instead uses the
	 * plain segment "Repeat".
	 */
	EdTb_ReportElements_ChartBehaviors_RepeatOnEveryPage("EditingToolbar.ReportElements.ReportElements_ChartBehaviors.RepeatOnEveryPage"),
	//ReportElements.CellBehaviors
	EdTb_ReportElements_CellBehaviors("EditingToolbar.ReportElements.ReportElements_CellBehaviors"),
	EdTb_ReportElements_CellBehaviors_HideShow("EditingToolbar.ReportElements.ReportElements_CellBehaviors.ShowHide"),
	EdTb_ReportElements_CellBehaviors_PageBreak("EditingToolbar.ReportElements.ReportElements_CellBehaviors.PageBreak"),
	EdTb_ReportElements_CellBehaviors_RepeatOnEveryPage("EditingToolbar.ReportElements.ReportElements_CellBehaviors.RepeatOnEveryPage"),	
	//Format
	EdTb_Format("EditingToolbar.Format"),
	//Format.Format_Font
	EdTb_Format_Font("EditingToolbar.Format.Format_Font"),
	/**
	 * FontName maps to "SelectFontFace" and FontSize to "SelectFontSize". IncreaseDecreaseFontSize
	 * keeps its name as the segment.
	 */
	EdTb_Format_Font_FontName("EditingToolbar.Format.Format_Font.SelectFontFace"),
	EdTb_Format_Font_FontSize("EditingToolbar.Format.Format_Font.SelectFontSize"),
	EdTb_Format_Font_IncreaseDecreaseFontSize("EditingToolbar.Format.Format_Font.IncreaseDecreaseFontSize"),
	//Format.Format_Border
	EdTb_Format_Border("EditingToolbar.Format.Format_Border"),
	EdTb_Format_Border_Border("EditingToolbar.Format.Format_Border.Border"),
	//Format.Format_Cell
	EdTb_Format_Cell("EditingToolbar.Format.Format_Cell"),
	/**
	 * Merge and Clear map to "MergeCells" and "ClearCells".
	 */
	EdTb_Format_Cell_Merge("EditingToolbar.Format.Format_Cell.MergeCells"),
	EdTb_Format_Cell_Clear("EditingToolbar.Format.Format_Cell.ClearCells"),
	//Format.Format_Style
	EdTb_Format_Style("EditingToolbar.Format.Format_Style"),
	EdTb_Format_Style_FontStyle("EditingToolbar.Format.Format_Style.FontStyle"),
	/**
	 * Both colour entries add a "Change" prefix in the key: "ChangeForegroundColor" and
	 * "ChangeBackgroundColor".
	 */
	EdTb_Format_Style_ForegroundColor("EditingToolbar.Format.Format_Style.ChangeForegroundColor"),
	EdTb_Format_Style_BackgroundColor("EditingToolbar.Format.Format_Style.ChangeBackgroundColor"),
	EdTb_Format_Style_BackgroundImage("EditingToolbar.Format.Format_Style.BackgroundImage"),
	//Format.Format_Numbers
	EdTb_Format_Numbers("EditingToolbar.Format.Format_Numbers"),
	/**
	 * Four number-format keys share the "Format_Numbers" parent. "Number" and "FormatNumber" are
	 * distinct whole strings and never match each other.
	 */
	EdTb_Format_Numbers_FormatNumberCurrency("EditingToolbar.Format.Format_Numbers.FormatNumberCurrency"),
	EdTb_Format_Numbers_FormatNumberPercentage("EditingToolbar.Format.Format_Numbers.FormatNumberPercentage"),
	EdTb_Format_Numbers_Number("EditingToolbar.Format.Format_Numbers.Number"),
	EdTb_Format_Numbers_FormatNumber("EditingToolbar.Format.Format_Numbers.FormatNumber"),
	//Format.Format_Alignment
	EdTb_Format_Alignment("EditingToolbar.Format.Format_Alignment"),
	/**
	 * Hor and Vert are written exactly as abbreviated in the key segments.
	 */
	EdTb_Format_Alignment_AlignmentHor("EditingToolbar.Format.Format_Alignment.AlignmentHor"),
	EdTb_Format_Alignment_AlignmentVert("EditingToolbar.Format.Format_Alignment.AlignmentVert"),
	EdTb_Format_Alignment_WrapText("EditingToolbar.Format.Format_Alignment.WrapText"),
	//Format.Format_Size
	EdTb_Format_Size("EditingToolbar.Format.Format_Size"),
	EdTb_Format_Size_WidthHeight("EditingToolbar.Format.Format_Size.WidthHeight"),
	//Format.Format_Padding
	EdTb_Format_Padding("EditingToolbar.Format.Format_Padding"),
	EdTb_Format_Padding_Padding("EditingToolbar.Format.Format_Padding.Padding"),
	//Format.Format_Tools
	EdTb_Format_Tools("EditingToolbar.Format.Format_Tools"),
	EdTb_Format_Tools_FormatPainter("EditingToolbar.Format.Format_Tools.FormatPainter"),
	/**
	 * EditFormat maps to "FormatDialog". FormatPainter and ResetFormat keep their names.
	 */
	EdTb_Format_Tools_EditFormat("EditingToolbar.Format.Format_Tools.FormatDialog"),
	EdTb_Format_Tools_ResetFormat("EditingToolbar.Format.Format_Tools.ResetFormat"),
	//Format.ChartItems
	EdTb_Format_ChartItems("EditingToolbar.Format.Format_ChartItems"),
	/**
	 * The chart formatting keys live under "Format_ChartItems" in the Format tab. They are
	 * separate from the ChartBehaviors keys in the ReportElements tab.
	 */
	EdTb_Format_ChartItems_ChartColorPalette("EditingToolbar.Format.Format_ChartItems.ChartColorPalette"),
	EdTb_Format_ChartItems_ChartStyle("EditingToolbar.Format.Format_ChartItems.ChartStyle"),
	EdTb_Format_ChartItems_FormatChart("EditingToolbar.Format.Format_ChartItems.FormatChart"),
	
	//Data
	EdTb_Data("EditingToolbar.Data"),
	//Data.DataProviders
	EdTb_Data_DataProviders("EditingToolbar.Data.Data_DataProviders"),
	/**
	 * These children extend the InsertNewDataProvider key with one segment per data source. The
	 * list has no NoDataSource entry, unlike the new-document dialog and the welcome screen.
	 */
	EdTb_Data_DataProviders_InsertNewDataProvider("EditingToolbar.Data.Data_DataProviders.InsertNewDataProvider"),
	EdTb_Data_DataProviders_InsertNewDataProvider_Universe("EditingToolbar.Data.Data_DataProviders.InsertNewDataProvider.Universe"),
	EdTb_Data_DataProviders_InsertNewDataProvider_Excel("EditingToolbar.Data.Data_DataProviders.InsertNewDataProvider.Excel"),
	EdTb_Data_DataProviders_InsertNewDataProvider_SAPBEX("EditingToolbar.Data.Data_DataProviders.InsertNewDataProvider.SAPBEX"),	
	EdTb_Data_DataProviders_InsertNewDataProvider_SAPHANA("EditingToolbar.Data.Data_DataProviders.InsertNewDataProvider.SAPHANA"),
	EdTb_Data_DataProviders_InsertNewDataProvider_SAPHANAOnline("EditingToolbar.Data.DataProviders.InsertNewDataProvider.SAPHANAOnline"),
	EdTb_Data_DataProviders_InsertNewDataProvider_Text("EditingToolbar.Data.Data_DataProviders.InsertNewDataProvider.Text"),	
	EdTb_Data_DataProviders_InsertNewDataProvider_FHSQL("EditingToolbar.Data.Data_DataProviders.InsertNewDataProvider.FHSQL"),
	EdTb_Data_DataProviders_InsertNewDataProvider_AnalysisView("EditingToolbar.Data.Data_DataProviders.InsertNewDataProvider.AnalysisView"),	
	EdTb_Data_DataProviders_InsertNewDataProvider_WebService("EditingToolbar.Data.Data_DataProviders.InsertNewDataProvider.WebService"),
	EdTb_Data_DataProviders_EditDataProvider("EditingToolbar.Data.Data_DataProviders.EditDataProvider"),
	/**
	 * EditKeydates, Purge and Refresh each take a plain segment under "Data_DataProviders". This
	 * Refresh key differs from the StandardActions Refresh keys.
	 */
	EdTb_Data_DataProviders_EditKeydates("EditingToolbar.Data.Data_DataProviders.EditKeydates"),
	EdTb_Data_DataProviders_Purge("EditingToolbar.Data.Data_DataProviders.Purge"),	
	EdTb_Data_DataProviders_Refresh("EditingToolbar.Data.Data_DataProviders.Refresh"),
	//Data.Tools
	EdTb_Data_Tools("EditingToolbar.Data.Data_Tools"),
	EdTb_Data_Tools_ChangeSource("EditingToolbar.Data.Data_Tools.ChangeSource"),
	/**
	 * SaveAsCSV maps to the segment "ExportData", the same final segment the File groups use for
	 * Export, but under a different parent.
	 */
	EdTb_Data_Tools_SaveAsCSV("EditingToolbar.Data.Data_Tools.ExportData"),
	//Data.Variables
	EdTb_Data_Variables("EditingToolbar.Data.Data_Variables"),
	EdTb_Data_Variables_NewVariable("EditingToolbar.Data.Data_Variables.NewVariable"),
	EdTb_Data_Variables_AssignReference("EditingToolbar.Data.Data_Variables.AssignReference"),
	/**
	 * Merge maps to "MergeDimensionByToolbox". It is distinct from the Format tab's "MergeCells".
	 */
	EdTb_Data_Variables_Merge("EditingToolbar.Data.Data_Variables.MergeDimensionByToolbox"),
	//Data.SAPHana
	EdTb_Data_SAPHana("EditingToolbar.Data.Data_InteractiveViewing"),
	/**
	 * The constant group is named SAPHana, but its key uses "Data_InteractiveViewing". Disconnect
	 * maps to "InteractiveViewDisable" and Options to "InteractiveViewOptions".
	 */
	EdTb_Data_SAPHana_Disconnect("EditingToolbar.Data.Data_InteractiveViewing.InteractiveViewDisable"),
	EdTb_Data_SAPHana_Options("EditingToolbar.Data.Data_InteractiveViewing.InteractiveViewOptions"),
	
	//Analysis
	EdTb_Analysis("EditingToolbar.Analysis"),
	//Analysis.Filters
	EdTb_Analysis_Filters("EditingToolbar.Analysis.Analysis_Filters"),
	/**
	 * Three filter-related keys under "Analysis_Filters". Ranking and InputForms are siblings of
	 * ReportFilter, not its children.
	 */
	EdTb_Analysis_Filters_ReportFilter("EditingToolbar.Analysis.Analysis_Filters.ReportFilter"),
	EdTb_Analysis_Filters_Ranking("EditingToolbar.Analysis.Analysis_Filters.Ranking"),
	EdTb_Analysis_Filters_InputForms("EditingToolbar.Analysis.Analysis_Filters.InputForms"),
	//Analysis.DataTracking
	EdTb_Analysis_DataTracking("EditingToolbar.Analysis.Analysis_DataTracking"),
	EdTb_Analysis_DataTracking_Track("EditingToolbar.Analysis.Analysis_DataTracking.Track"),
	EdTb_Analysis_DataTracking_DataTrackingShowChanges("EditingToolbar.Analysis.Analysis_DataTracking.DataTrackingShowChanges"),
	//Analysis.Display
	EdTb_Analysis_Display("EditingToolbar.Analysis.Analysis_Display"),
	EdTb_Analysis_Display_GroupingValues("EditingToolbar.Analysis.Analysis_Display.GroupingValues"),
	EdTb_Analysis_Display_Break("EditingToolbar.Analysis.Analysis_Display.Break"),
	EdTb_Analysis_Display_Sort("EditingToolbar.Analysis.Analysis_Display.Sort"),
	//Analysis.Conditional
	EdTb_Analysis_Conditional("EditingToolbar.Analysis.Analysis_Conditional"),
	EdTb_Analysis_Conditional_FormattingRules("EditingToolbar.Analysis.Analysis_Conditional.FormattingRules"),
	EdTb_Analysis_Conditional_NewRule("EditingToolbar.Analysis.Analysis_Conditional.NewRule"),
	//Analysis.Interact
	EdTb_Analysis_Interact("EditingToolbar.Analysis.Analysis_Interact"),
	/**
	 * DrillMode, FilterBar and OutLineMode repeat segments of the viewing toolbar's ViewingActions
	 * under a different parent. Each is its own key.
	 */
	EdTb_Analysis_Interact_DrillMode("EditingToolbar.Analysis.Analysis_Interact.DrillMode"),
	EdTb_Analysis_Interact_FilterBar("EditingToolbar.Analysis.Analysis_Interact.FilterBar"),
	EdTb_Analysis_Interact_OutLineMode("EditingToolbar.Analysis.Analysis_Interact.OutLineMode"),
	EdTb_Analysis_Interact_HierarchicalNavigation("EditingToolbar.Analysis.Analysis_Interact.HierarchicalNavigation"),
	//Analysis.Functions
	EdTb_Analysis_Functions("EditingToolbar.Analysis.Analysis_Functions"),
	/**
	 * Sum and Count have fixed keys; MoreFunction is a single key for the rest.
	 */
	EdTb_Analysis_Functions_SumFunction("EditingToolbar.Analysis.Analysis_Functions.SumFunction"),
	EdTb_Analysis_Functions_CountFunction("EditingToolbar.Analysis.Analysis_Functions.CountFunction"),
	EdTb_Analysis_Functions_MoreFunction("EditingToolbar.Analysis.Analysis_Functions.MoreFunction"),

	//PageSetup
	EdTb_PageSetup("EditingToolbar.PageSetup"),
	//PageSetup.Report
	EdTb_PageSetup_Report("EditingToolbar.PageSetup.PageSetup_Report"),
	/**
	 * The Report group holds add, duplicate and delete. Rename and move have their own parent keys
	 * below.
	 */
	EdTb_PageSetup_Report_AddReport("EditingToolbar.PageSetup.PageSetup_Report.AddReport"),
	EdTb_PageSetup_Report_DuplicateReport("EditingToolbar.PageSetup.PageSetup_Report.DuplicateReport"),
	EdTb_PageSetup_Report_DeleteReport("EditingToolbar.PageSetup.PageSetup_Report.DeleteReport"),
	//PageSetup.Rename
	EdTb_PageSetup_RenameReport("EditingToolbar.PageSetup.PageSetup_RenameReport"),
	/**
	 * The parent and child share the segment "RenameReport", so the child key ends in
	 * "PageSetup_RenameReport.RenameReport". MoveReport below follows the same pattern.
	 */
	EdTb_PageSetup_RenameReport_RenameReport("EditingToolbar.PageSetup.PageSetup_RenameReport.RenameReport"),
	//PageSetup.MoveReport
	EdTb_PageSetup_MoveReport("EditingToolbar.PageSetup.PageSetup_MoveReport"),
	EdTb_PageSetup_MoveReport_MoveReport("EditingToolbar.PageSetup.PageSetup_MoveReport.MoveReport"),
	//PageSetup.Page
	EdTb_PageSetup_Page("EditingToolbar.PageSetup.PageSetup_Page"),
	EdTb_PageSetup_Page_Orientation("EditingToolbar.PageSetup.PageSetup_Page.Orientation"),
	EdTb_PageSetup_Page_PageSize("EditingToolbar.PageSetup.PageSetup_Page.PageSize"),
	//PageSetup.Header
	EdTb_PageSetup_Header("EditingToolbar.PageSetup.PageSetup_Header"),
	EdTb_PageSetup_Header_ShowHeader("EditingToolbar.PageSetup.PageSetup_Header.ShowHeader"),
	//PageSetup.Footer
	EdTb_PageSetup_Footer("EditingToolbar.PageSetup.PageSetup_Footer"),
	EdTb_PageSetup_Footer_ShowFooter("EditingToolbar.PageSetup.PageSetup_Footer.ShowFooter"),
	//PageSetup.FitToPage
	EdTb_PageSetup_FitToPage("EditingToolbar.PageSetup.PageSetup_FitToPage"),
	/**
	 * ReportScaleToFit is the only child under "PageSetup_FitToPage".
	 */
	EdTb_PageSetup_FitToPage_ReportScaleToFit("EditingToolbar.PageSetup.PageSetup_FitToPage.ReportScaleToFit"),
	
	//PageSetup.Margins
	EdTb_PageSetup_Margins("EditingToolbar.PageSetup.PageSetup_Margins"),
	EdTb_PageSetup_Margins_Margins("EditingToolbar.PageSetup.PageSetup_Margins.Margins"),
	
	//PageSetup.Display
	EdTb_PageSetup_Display("EditingToolbar.PageSetup.PageSetup_Display"),
	/**
	 * Both display keys sit under "PageSetup_Display". The status bar's "StatusBar.PaginationMode"
	 * is a separate key.
	 */
	EdTb_PageSetup_Display_PaginationModeToolBar("EditingToolbar.PageSetup.PageSetup_Display.PaginationModeToolBar"),
	EdTb_PageSetup_Display_MaxRowsCols("EditingToolbar.PageSetup.PageSetup_Display.MaxRowsCols"),	

	/*
	[WelcomeScreenToolbar]
	*/	
	WelcomeTb("WelcomeScreenToolbar"),
	/**
	 * The welcome toolbar reuses "WebIntelligenceAction" and the File segments under its own
	 * "WelcomeScreenToolbar" root. No keys are shared with the other toolbars.
	 */
	WelcomeTb_WebI("WelcomeScreenToolbar.WebIntelligenceAction"),	
	//File
	WelcomeTb_File("WelcomeScreenToolbar.File"),
	WelcomeTb_File_NewDoc("WelcomeScreenToolbar.File.NewDoc"),
	WelcomeTb_File_OpenDoc("WelcomeScreenToolbar.File.OpenDoc"),
	WelcomeTb_File_SaveDoc("WelcomeScreenToolbar.File.SaveDoc"),
	WelcomeTb_File_PrintDoc("WelcomeScreenToolbar.File.PrintDoc"),
	WelcomeTb_File_FindInDoc("WelcomeScreenToolbar.File.FindInDoc"),
	WelcomeTb_File_History("WelcomeScreenToolbar.File.History"),
	WelcomeTb_File_Export("WelcomeScreenToolbar.File.ExportData"),
	WelcomeTb_File_SendTo("WelcomeScreenToolbar.File.SendTo"),

	/*
	[ToolbarRightArea]
	*/	
	ToolbarRightArea("ToolbarRightArea"),
	/**
	 * Four fixed children of "ToolbarRightArea". The Perspectives key here differs from the
	 * context menu's "CtxMenus.ApplicationMenu.Perspectives".
	 */
	ToolbarRightArea_Perspectives("ToolbarRightArea.Perspectives"),
	ToolbarRightArea_Tools("ToolbarRightArea.Tools"),
	ToolbarRightArea_Help("ToolbarRightArea.Help"),
	ToolbarRightArea_Close("ToolbarRightArea.Close"),
	
	/*
	[QPToolbar]
	*/	
	QPTb("QPToolbar"),
	/**
	 * AddQuery's children cover eight sources. There is no NoDataSource or SAPHANAOnline entry, so
	 * those keys under "QPToolbar.AddQuery" resolve to null.
	 */
	QPTb_AddQuery("QPToolbar.AddQuery"),
	QPTb_AddQuery_Universe("QPToolbar.AddQuery.Universe"),
	QPTb_AddQuery_Excel("QPToolbar.AddQuery.Excel"),
	QPTb_AddQuery_SAPBEX("QPToolbar.AddQuery.SAPBEX"),
	QPTb_AddQuery_SAPHANA("QPToolbar.AddQuery.SAPHANA"),
	QPTb_AddQuery_Text("QPToolbar.AddQuery.Text"),
	QPTb_AddQuery_FHSQL("QPToolbar.AddQuery.FHSQL"),
	QPTb_AddQuery_AnalysisView("QPToolbar.AddQuery.AnalysisView"),
	QPTb_AddQuery_WebService("QPToolbar.AddQuery.WebService"),
	
	/*
	[Welcomescreen]
	*/	
	Welcomescreen("Welcomescreen"),
	/**
	 * The NewDocumentDataSources children carry the same ten source segments as the new-document
	 * dialog, each under the welcome screen root.
	 */
	Welcomescreen_NewDocumentDataSources("Welcomescreen.NewDocumentDataSources"),
	Welcomescreen_NewDocumentDataSources_NoDataSource("Welcomescreen.NewDocumentDataSources.NoDataSource"),
	Welcomescreen_NewDocumentDataSources_Universe("Welcomescreen.NewDocumentDataSources.Universe"),
	Welcomescreen_NewDocumentDataSources_Excel("Welcomescreen.NewDocumentDataSources.Excel"),
	Welcomescreen_NewDocumentDataSources_SAPBEX("Welcomescreen.NewDocumentDataSources.SAPBEX"),
	Welcomescreen_NewDocumentDataSources_SAPHANA("Welcomescreen.NewDocumentDataSources.SAPHANA"),
	Welcomescreen_NewDocumentDataSources_SAPHANAOnline("Welcomescreen.NewDocumentDataSources.SAPHANAOnline"),
	Welcomescreen_NewDocumentDataSources_Text("Welcomescreen.NewDocumentDataSources.Text"),
	Welcomescreen_NewDocumentDataSources_FHSQL("Welcomescreen.NewDocumentDataSources.FHSQL"),
	Welcomescreen_NewDocumentDataSources_AnalysisView("Welcomescreen.NewDocumentDataSources.AnalysisView"),
	Welcomescreen_NewDocumentDataSources_WebService("Welcomescreen.NewDocumentDataSources.WebService"),

	/*
	[Shortcut]
	*/	
	Shortcut("Shortcut"),
	/**
	 * Shortcut keys do not extend the "Shortcut" parent key. Each is a flat "AcceleratorAction_"
	 * string with underscores and no dots. For example, "AcceleratorAction_Undo" returns
	 * Shortcut_Undo, while "Shortcut.Undo" returns null.
	 */
	Shortcut_HelpContents("AcceleratorAction_HelpContents"),
	Shortcut_Undo("AcceleratorAction_Undo"),
	Shortcut_Redo("AcceleratorAction_Redo"),
	/**
	 * Whitespace between the constant name and its argument list is ignored by Java. It does not
	 * change the name or the key.
	 */
	Shortcut_Copy	("AcceleratorAction_CopyInDoc"),
	Shortcut_Cut	("AcceleratorAction_CutInDoc"),
	Shortcut_Paste	("AcceleratorAction_PasteInDoc"),
	Shortcut_SpecialPaste	("AcceleratorAction_PasteSpecialInDoc"),		
	Shortcut_NewDoc("AcceleratorAction_NewDoc"),		
	Shortcut_OpenDoc("AcceleratorAction_OpenDoc"),
	Shortcut_CloseDoc("AcceleratorAction_CloseDocument"),
	Shortcut_Print	("AcceleratorAction_PrintDoc"),
	Shortcut_Find	("AcceleratorAction_FindInDoc"),
	Shortcut_Save	("AcceleratorAction_SaveToMyComputeur"),
	/**
	 * Save and SaveAs are separate accelerator keys. Save uses the longer key shown on the line
	 * above.
	 */
	Shortcut_SaveAs("AcceleratorAction_SaveAs"),
	Shortcut_RefreshAll("AcceleratorAction_RefreshAll"),		
	Shortcut_AddHyperlink("AcceleratorAction_AddHyperlink"),		
	Shortcut_FontBold("AcceleratorAction_FontBold"),		
	Shortcut_FontItalic("AcceleratorAction_FontItalic"),		
	Shortcut_FontUnderline("AcceleratorAction_FontUnderline"),
	
	Shortcut_PerspectiveReading("AcceleratorAction_PerspectiveReading"),		
	/**
	 * PerspectiveDesign maps to "AcceleratorAction_PerspectiveDesign_Data", and
	 * PerspectiveDesignStructure maps to the same prefix ending in "_Structure".
	 */
	Shortcut_PerspectiveDesign("AcceleratorAction_PerspectiveDesign_Data"),		
	Shortcut_PerspectiveDesignStructure("AcceleratorAction_PerspectiveDesign_Structure"),		
	Shortcut_PerspectiveData("AcceleratorAction_PerspectiveData"),

	Shortcut_EditDataProvider("AcceleratorAction_EditDataProvider"),

	/**
	 * This key is written in upper case with underscores ("INSERT_REPORT"), unlike the camel-case
	 * segments around it. The case-sensitive lookup needs exactly this form.
	 */
	Shortcut_AddReport("AcceleratorAction_INSERT_REPORT"),
	Shortcut_InsertSection("AcceleratorAction_SectionInsert"),
	Shortcut_InserBlankCell("AcceleratorAction_BlankCellInsert"),

	/**
	 * One accelerator per table type. Their segments say "Define", while the editing toolbar's
	 * table keys say "Insert".
	 */
	Shortcut_VTableDefine("AcceleratorAction_VTableDefine"),
	Shortcut_HTableDefine("AcceleratorAction_HTableDefine"),
	Shortcut_XTableDefine("AcceleratorAction_XTableDefine"),
	Shortcut_FormTableDefine("AcceleratorAction_FormTableDefine"),
	
	Shortcut_MoreColumnCharts("AcceleratorAction_MoreColumnCharts"),
	
	Shortcut_TurnTo("AcceleratorAction_TurnInto"),
	Shortcut_DeleteReportElement("AcceleratorAction_DeleteReportElement"),
	
	Shortcut_FormatPainter("AcceleratorAction_FormatPainter"),
	
	Shortcut_PercentageFunction("AcceleratorAction_PercentageFunction"),
	Shortcut_FormulaEditor("AcceleratorAction_EditFormula"),
	
	/**
	 * ShowLeftPane maps to "LeftPanesNormal" and ShowFormulaBar to "FormulaBar". ShowGrid and
	 * ShowReportElementPopupMenu keep their names.
	 */
	Shortcut_ShowLeftPane("AcceleratorAction_LeftPanesNormal"),
	Shortcut_ShowGrid("AcceleratorAction_ShowGrid"),
	Shortcut_ShowFormulaBar("AcceleratorAction_FormulaBar"),
	Shortcut_ShowReportElementPopupMenu("AcceleratorAction_ShowReportElementPopupMenu"),
	
	Shortcut_LoginAs("AcceleratorAction_LoginAs"),		
	
	Shortcut_FullScreenMode("AcceleratorAction_FullScreenMode"),
		
	/**
	 * Four page-navigation keys, plus the two zoom keys that follow. They are distinct from the
	 * status bar's PageNavigation and zoom controls.
	 */
	Shortcut_NavToFirstPage("AcceleratorAction_NavToFirstPage"),
	Shortcut_NavToPreviousPage("AcceleratorAction_NavToPreviousPage"),
	Shortcut_NavToNextPage("AcceleratorAction_NavToNextPage"),
	Shortcut_NavToLastPage("AcceleratorAction_NavToLastPage"),	
	Shortcut_ZoomIn("AcceleratorAction_ZoomInOnReport"),		
	Shortcut_ZoomOut("AcceleratorAction_ZoomOutOnReport"),
	
	/**
	 * The semicolon ends the constant list. A new constant must be added before it with a trailing
	 * comma. Its position in the list sets its ordinal and its place in the lookup scan.
	 */
	Shortcut_Exit("AcceleratorAction_Exit");
		
	
    /**
     * Holds the key given to the constructor. It has no setter, so each constant's key stays fixed
     * after class initialization. Every constant must pass a non-null key, or the lookup's equals
     * call would throw a NullPointerException.
     */
    private String _stringCustoKey = null;

    /**
     * Enum constructors are implicitly private, so only the constant declarations above call this,
     * each once.
     */
    UIElementJavaCustoKey( String stringCustoKey ) {
        _stringCustoKey = stringCustoKey;
    }
    
    /**
     * Returns the key string, such as "StatusBar.ZoomSlider" for StatusBar_ZoomSlider. This value
     * is what belongs in customization data, not the constant name.
     */
    public String getStringCustoKey() {
    	return _stringCustoKey;
	}
    
    /**
     * Delegates to Enum.toString, which returns the constant name. For example, ViewTb_File prints
     * as "ViewTb_File", not "ViewingToolbar.File".
     */
    public String toString() {    	
        return super.toString();
    }
    
    /**
     * Reverse mapping from key text to constant. The comparison is exact and case-sensitive, with
     * no trimming or prefix matching. Unknown, differently cased or null input yields null rather
     * than an exception.
     */
    static public UIElementJavaCustoKey getUIElementJavaCustoKeyFromString ( String stringCustoKey ) {
	    // values() returns a fresh array in declaration order on every call, so each lookup is a
	    // linear scan over all constants.
	    for (UIElementJavaCustoKey uiElement : values() ) {
		    	// The call is made on the constant's key, so a null argument makes equals return
		    	// false each time. If two constants ever shared a key, the one declared first
		    	// would win.
		    	if( uiElement.getStringCustoKey().equals(stringCustoKey) )
			        return uiElement;
	    }
	    // Reached when no key matches. Callers must check for null before using the result.
	    return null;
    }    	  
}
