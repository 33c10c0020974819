/*
 * Defines a fixed catalogue of user-interface element keys, where each enum constant carries a
 * dotted string key and some constants also carry a link to a parent constant. Callers either
 * start from a constant and read its string key or its parent, or go the other way with the two
 * static lookups. Both lookups scan values() in declaration order: one turns a string back into a
 * constant, and the other lists the string keys of every constant whose parent has a given string
 * key. Parent links are set only through the two-argument constructor, so the hierarchy that
 * getChildKeys reports is exactly those links and not the dotted prefixes of the strings.
 */
package com.sap.webi.client.toolkit.customization;

import java.util.ArrayList;
import java.util.List;

public enum UIElementDHTMLCustoKey {
	
	//----------------------  Context Menu  (CTX) --------------------------------------------------------------------------------------------------------------
	CtxMenu_ApplicationMenu("applicationMenu"),
	/**
	 * These application-menu entries use the one-argument constructor, so none of them has a
	 * parent. getChildKeys("applicationMenu") returns null even though every one of these keys
	 * starts with that text.
	 */
	CtxMenu_ApplicationMenu_Perspective("applicationMenu.switchAppliMode"),
	CtxMenu_ApplicationMenu_FormulaBar("applicationMenu.showFormulaBar"),
	CtxMenu_ApplicationMenu_FilterBar("applicationMenu.drillLite"),
	CtxMenu_ApplicationMenu_Outline("applicationMenu.foldUnfold"),
	CtxMenu_ApplicationMenu_LeftPane("applicationMenu.leftPaneSubMenu"),
	CtxMenu_ApplicationMenu_ReportTabs("applicationMenu.showReportTabs"),
	CtxMenu_ApplicationMenu_StatusBar("applicationMenu.showStatusBar"),
	CtxMenus_ReportElementMenu("reportElementMenu"),	
	/**
	 * The new-document entries also carry no parent link. The "chooseDSType." keys that follow are
	 * therefore not reported as children of this entry by getChildKeys.
	 */
	NewDocumentDialog("welcome.FileToolboxContent.newDocument"),
	NewDocumentDialog_NoDataSource("chooseDSType.blank"),
	NewDocumentDialog_Universe("chooseDSType.universe"),
	NewDocumentDialog_Excel("chooseDSType.cdpExcel"),
	NewDocumentDialog_Text("chooseDSType.cdpText"),
	NewDocumentDialog_SAPBEX("chooseDSType.bex"),
	NewDocumentDialog_SAPHANA("chooseDSType.hanaDirect"),
	NewDocumentDialog_SAPHANAOnline("chooseDSType.hanaOnline"), 
	NewDocumentDialog_FHSQL("chooseDSType.FHSQL"), 

	//----------------------  View Mode  (VIEW) ------------------------------------------------------------------------------------------------------------------
	ReportView("reportview"),
	/**
	 * These are the first constants given a parent. ReportView must be declared above them,
	 * because Java rejects an enum constant argument that names a constant declared later (illegal
	 * forward reference). getChildKeys("reportview") returns ["reporttabs", "smartnav",
	 * "formulabar"] in this declaration order.
	 */
	ReportView_ReportTabs("reporttabs",ReportView),
	ReportView_PageNavigation("smartnav",ReportView),
	ReportView_FormulaBar("formulabar",ReportView),
	ViewTb("viewing.toolbox"), // the reading mode toolbox
	
	//ViewTb (Reading mode Toolbox)
	ViewTb_WebI("viewing.toolbox.viewBtn",ViewTb),
	/**
	 * ViewTb_File is itself a child of ViewTb, but the file actions below it have no parent, so
	 * the links stop after one level. getChildKeys("viewing.toolbox") returns the four keys of
	 * ViewTb_WebI, ViewTb_File, ViewTb_StandardActions and ViewTb_ViewingActions, while
	 * getChildKeys("viewing.FileToolboxContent") returns null.
	 */
	ViewTb_File("viewing.FileToolboxContent",ViewTb),
	ViewTb_File_NewDoc("viewing.FileToolboxContent.newDocument"),
	ViewTb_File_OpenDoc("viewing.FileToolboxContent.openDocument"),
	ViewTb_File_SaveDoc("viewing.FileToolboxContent.saveBtn"),
	ViewTb_File_PrintDoc("viewing.FileToolboxContent.print"),
	ViewTb_File_FindInDoc("viewing.FileToolboxContent.findText"),
	ViewTb_File_History("viewing.FileToolboxContent.historyBtn"),
	ViewTb_File_Export("viewing.FileToolboxContent.exportMenu"),
	ViewTb_File_SendTo("viewing.FileToolboxContent.sendto"),	
	ViewTb_StandardActions("viewing.leftTransverseGroup",ViewTb),
	ViewTb_StandardActions_Undo("viewing.leftTransverseGroup.undo"),
	ViewTb_StandardActions_Redo("viewing.leftTransverseGroup.redo"),
	ViewTb_StandardActions_Refresh("viewing.leftTransverseGroup.refreshDPMenu"), 
	ViewTb_ViewingActions("viewing.analysis",ViewTb),
	ViewTb_ViewingActions_TrackReadingMode("viewing.analysis.tdcReadingMenu"),
	ViewTb_ViewingActions_DrillMode("viewing.analysis.drillMenu"),
	ViewTb_ViewingActions_FilterBar("viewing.analysis.drillLite"),   
	ViewTb_ViewingActions_FreezeHeader("viewing.analysis.freezeHeaders"),
	ViewTb_ViewingActions_OutLineMode("viewing.analysis.foldUnfold"),
	
	//----------------------  Edit Mode  (Edit) -----------------------------------------------------------------------------------------------------------------

	EdTb("interactive.toolboxes"),  // the Toolboxes customization key
	 
	//EdTb
	EdTb_File("interactive.FileToolboxContent",EdTb),
	EdTb_File_NewDoc("interactive.FileToolboxContent.newDocument"),
	EdTb_File_OpenDoc("interactive.FileToolboxContent.openDocument"),
	EdTb_File_SaveDoc("interactive.FileToolboxContent.saveBtn"),
	EdTb_File_PrintDoc("interactive.FileToolboxContent.print"), 
	EdTb_File_FindInDoc("interactive.FileToolboxContent.findText"),
	EdTb_File_History("interactive.FileToolboxContent.historyBtn"),
	EdTb_File_Export("interactive.FileToolboxContent.exportMenu"),
	EdTb_File_SendTo("interactive.FileToolboxContent.sendto"),
	/**
	 * Parent links do not follow the text of the key. "interactive.FileSettings" does not start
	 * with "interactive.toolboxes", yet getChildKeys("interactive.toolboxes") lists it because
	 * EdTb is passed here as the parent.
	 */
	EdTb_Properties("interactive.FileSettings", EdTb),
	EdTb_Properties_View("interactive.FileSettings.viewBtn"),
	EdTb_Properties_DocumentSummary("interactive.FileSettings.docProps"),
	EdTb_Properties_Application("interactive.FileSettings.preferences"), 
	EdTb_StandardActions("interactive.leftTransverseGroup",EdTb),
	EdTb_StandardActions_CutInDoc("interactive.leftTransverseGroup.cut"),
	EdTb_StandardActions_CopyInDoc("interactive.leftTransverseGroup.copy"),
	EdTb_StandardActions_PasteInDoc("interactive.leftTransverseGroup.paste"),
	EdTb_StandardActions_Undo("interactive.leftTransverseGroup.undo"),
	EdTb_StandardActions_Redo("interactive.leftTransverseGroup.redo"),
	EdTb_StandardActions_DeleteReportElement("interactive.leftTransverseGroup.removeReportElement"),
	EdTb_StandardActions_EditDataProvider("interactive.leftTransverseGroup.editDP"),
	EdTb_StandardActions_Refresh("interactive.leftTransverseGroup.refreshAll"),		
	/**
	 * EdTb has eight direct children, in order: File, Properties, StandardActions, ReportElements,
	 * Format, Data, Analysis and PageSetup. The group and item constants under each of them, such
	 * as EdTb_ReportElements_Table, have no parent, so getChildKeys on any of those eight keys
	 * returns null.
	 */
	EdTb_ReportElements("interactive.toolboxes.reportElements", EdTb),
	EdTb_ReportElements_Table("interactive.bars.insertTable"),
	EdTb_ReportElements_Table_VTableInsert("interactive.bars.insertTable.insertVertTableMenu"),
	EdTb_ReportElements_Table_HTableInsert("interactive.bars.insertTable.insertHoriTableMenu"),
	EdTb_ReportElements_Table_XTableInsert("interactive.bars.insertTable.insertCrossTableMenu"),
	EdTb_ReportElements_Table_FormTableInsert("interactive.bars.insertTable.insertFormMenu"), 
	EdTb_ReportElements_Cells("interactive.bars.insertCell"),
	EdTb_ReportElements_Cells_BlankCellInsert("interactive.bars.insertCell.insertBlankCell"),
	EdTb_ReportElements_Cells_PredefinedBlankCellInsert("interactive.bars.insertCell.insertCellMenu"),
	EdTb_ReportElements_Cells_PredefinedBlankCellInsert_ReportComment("interactive.bars.insertCell.insertCellMenu.insertCellReportComment"),
	EdTb_ReportElements_Cells_PredefinedBlankCellInsert_DocumentName("interactive.bars.insertCell.insertCellMenu.insertCellDocName"),
	EdTb_ReportElements_Cells_PredefinedBlankCellInsert_LastRefreshDate("interactive.bars.insertCell.insertCellMenu.insertCellRefreshDate"),
	EdTb_ReportElements_Cells_PredefinedBlankCellInsert_DrillFilter("interactive.bars.insertCell.insertCellMenu.insertCellDrillFilters"),
	EdTb_ReportElements_Cells_PredefinedBlankCellInsert_QuerySummary("interactive.bars.insertCell.insertCellMenu.insertCellQuerySummary"),
	EdTb_ReportElements_Cells_PredefinedBlankCellInsert_Prompt("interactive.bars.insertCell.insertCellMenu.insertCellPrompt"),
	EdTb_ReportElements_Cells_PredefinedBlankCellInsert_ReportFilterSummary("interactive.bars.insertCell.insertCellMenu.insertCellRFilterSummary"),
	EdTb_ReportElements_Cells_PredefinedBlankCellInsert_PageNumber("interactive.bars.insertCell.insertCellMenu.insertCellPage"),
	EdTb_ReportElements_Cells_PredefinedBlankCellInsert_PageNumberAndTotal("interactive.bars.insertCell.insertCellMenu.insertCellPageTotalPage"), 
	EdTb_ReportElements_Cells_PredefinedBlankCellInsert_TotalPage("interactive.bars.insertCell.insertCellMenu.insertCellTotalPage"), 
	EdTb_ReportElements_Section("interactive.bars.insertSection"), 
	EdTb_ReportElements_Section_SectionInsert("interactive.bars.insertSection.insertSection"),
	EdTb_ReportElements_Comments("interactive.bars.insertComment"), 
	EdTb_ReportElements_Comments_InsertComment("interactive.bars.insertComment.insertReportComment"),
	EdTb_ReportElements_Charts("interactive.bars.insertMainChart"),
	EdTb_ReportElements_Charts_ColumnChartInsert("interactive.bars.insertMainChart.insertColumnChartMenu"),
	EdTb_ReportElements_Charts_LineChartInsert("interactive.bars.insertMainChart.insertLineChartMenu"),
	EdTb_ReportElements_Charts_PieChartInsert("interactive.bars.insertMainChart.insertPieChartMenu"),
	EdTb_ReportElements_Charts_BarChartInsert("interactive.bars.insertMainChart.insertBarChartMenu"),
	EdTb_ReportElements_Charts_GeoChartInsert("interactive.bars.insertMainChart.insertGeomapMenu"), 
	EdTb_ReportElements_Charts_GaugeChartInsert("interactive.bars.insertMainChart.insertGaugeMenu"),
	EdTb_ReportElements_Charts_MoreChartInsert("interactive.bars.insertMainChart.insertOtherChartMenu"),
	EdTb_ReportElements_CustomElement("interactive.bars.insertCustomElement"),
	EdTb_ReportElements_CustomElement_CustomElementInsert("interactive.bars.insertCustomElement.insertCustomElement"),
	EdTb_ReportElements_Tools("interactive.bars.elementTools"),
	EdTb_ReportElements_Tools_TurnInto("interactive.bars.elementTools.turntoMenu"),
	EdTb_ReportElements_Tools_SetAsSection("interactive.bars.elementTools.setAsSection"),
	EdTb_ReportElements_Position("interactive.bars.position"),
	EdTb_ReportElements_Position_Order("interactive.bars.position.layeringBtn"),
	EdTb_ReportElements_Position_Align("interactive.bars.position.alignBtn"), 
	EdTb_ReportElements_Linking("interactive.bars.linking"),
	EdTb_ReportElements_Linking_Hyperlink("interactive.bars.linking.insertLinkMenu"),
	EdTb_ReportElements_Linking_Documentlink("interactive.bars.linking.docLinkMenu"),
	EdTb_ReportElements_Linking_LinkingElement("interactive.bars.linking.elementLinkMenu"),
	EdTb_ReportElements_Linking_SharedElements("interactive.bars.linking.sharedObjectMenu"),
	EdTb_ReportElements_TableLayout("interactive.bars.tableItems"),
	EdTb_ReportElements_TableLayout_Break("interactive.bars.tableItems.breakBtn"),
	EdTb_ReportElements_TableLayout_TableInsert("interactive.bars.tableItems.insertRowOrColumnMenu"),
	EdTb_ReportElements_TableLayout_SimpleTableHeader("interactive.bars.tableItems.sTableHeaderMenu"),
	EdTb_ReportElements_TableLayout_SimpleTableFooter("interactive.bars.tableItems.sTableFooterMenu"),
	EdTb_ReportElements_TableLayout_XTableTopHeaderAction("interactive.bars.tableItems.xTableHHeaderMenu"),
	EdTb_ReportElements_TableLayout_XTableLeftHeaderAction("interactive.bars.tableItems.xTableVHeaderMenu"),
	EdTb_ReportElements_TableLayout_XTableBottomFooterAction("interactive.bars.tableItems.xTableHFooterMenu"),
	EdTb_ReportElements_TableLayout_XTableRightFooterAction("interactive.bars.tableItems.xTableVFooterMenu"),
	EdTb_ReportElements_TableBehaviors("interactive.bars.tableBehaviors"),  
	EdTb_ReportElements_TableBehaviors_HideShow("interactive.bars.tableBehaviors.hideMenu"),
	EdTb_ReportElements_TableBehaviors_PageBreak("interactive.bars.tableBehaviors.pageBreakMenu"),
	EdTb_ReportElements_TableBehaviors_Repeat("interactive.bars.tableBehaviors.repeatMenu"),
	EdTb_ReportElements_SectionLayout("interactive.bars.sectionLayout"),
	EdTb_ReportElements_SectionLayout_MinHeightSection("interactive.bars.sectionLayout.minimumHeight"),
	EdTb_ReportElements_SectionBehaviors("interactive.bars.sectionBehaviors"),
	EdTb_ReportElements_SectionBehaviors_HideShow("interactive.bars.sectionBehaviors.sectionHideMenu"),
	EdTb_ReportElements_SectionBehaviors_PageBreak("interactive.bars.sectionBehaviors.pageBreakMenu"),
	EdTb_ReportElements_ChartBehaviors("interactive.bars.chartBehaviors"),
	EdTb_ReportElements_ChartBehaviors_HideShow("interactive.bars.chartBehaviors.simpleHideMenu"),
	EdTb_ReportElements_ChartBehaviors_PageBreak("interactive.bars.chartBehaviors.pageBreakMenu"),
	EdTb_ReportElements_ChartBehaviors_RepeatOnEveryPage("interactive.bars.chartBehaviors.repeatChartBtn"),
	EdTb_ReportElements_CellBehaviors("interactive.bars.freeCellBehaviors"),
	EdTb_ReportElements_CellBehaviors_HideShow("interactive.bars.freeCellBehaviors.simpleHideMenu"),
	EdTb_ReportElements_CellBehaviors_PageBreak("interactive.bars.freeCellBehaviors.pageBreakMenu"),
	EdTb_ReportElements_CellBehaviors_RepeatOnEveryPage("interactive.bars.freeCellBehaviors.repeatFreeCellBtn"),
	EdTb_Format("interactive.toolboxes.format",EdTb),
	EdTb_Format_Font("interactive.bars.font"),
	EdTb_Format_Font_FontName("interactive.bars.font.fontName"),
	EdTb_Format_Font_FontSize("interactive.bars.font.fontSize"),
	EdTb_Format_Font_IncreaseDecreaseFontSize("interactive.bars.font.increaseDecreaseFontSize"),	
	EdTb_Format_Border("interactive.bars.border"),
	EdTb_Format_Border_Border("interactive.bars.border.styleColor"),
	EdTb_Format_Cell("interactive.bars.cell"),
	EdTb_Format_Cell_Merge("interactive.bars.cell.mergeOrSplit"),
 	EdTb_Format_Cell_Clear("interactive.bars.cell.clearCellMenu"), 
	EdTb_Format_Style("interactive.bars.style"),
	EdTb_Format_Style_FontStyle("interactive.bars.style.fontStyle"),
	EdTb_Format_Style_ForegroundColor("interactive.bars.style.fontColor"),
	EdTb_Format_Style_BackgroundColor("interactive.bars.style.bgColor"),
	EdTb_Format_Style_BackgroundImage("interactive.bars.style.bgimgBtn"),
	EdTb_Format_Numbers("interactive.bars.numbers"),
	EdTb_Format_Numbers_FormatNumberCurrency("interactive.bars.numbers.formatNumberCurrencyMenu"),
	EdTb_Format_Numbers_FormatNumberPercentage("interactive.bars.numbers.formatPercent"),
	EdTb_Format_Numbers_Number("interactive.bars.numbers.changeNumberFormat"),
	EdTb_Format_Numbers_FormatNumber("interactive.bars.numbers.customFormatNumber"), 
	EdTb_Format_Alignment("interactive.bars.alignement"),
	EdTb_Format_Alignment_AlignmentHor("interactive.bars.alignement.horizontal"),
	EdTb_Format_Alignment_AlignmentVert("interactive.bars.alignement.vertical"),
	EdTb_Format_Alignment_WrapText("interactive.bars.alignement.wrapText"),
	EdTb_Format_Size("interactive.bars.size"),
	EdTb_Format_Size_WidthHeight("interactive.bars.size.widthheight"), 
	EdTb_Format_Padding("interactive.bars.padding"), 
	EdTb_Format_Padding_Padding("interactive.bars.padding.horVer"), 
	EdTb_Format_Tools("interactive.bars.formatTools"),
	EdTb_Format_Tools_FormatPainter("interactive.bars.formatTools.formatPainter"),
	EdTb_Format_Tools_EditFormat("interactive.bars.formatTools.formatBtn"),
	EdTb_Format_Tools_ResetFormat("interactive.bars.formatTools.resetToDefaultFmtBtn"),
	EdTb_Format_ChartItems("interactive.bars.chartStyle"),	
	EdTb_Format_ChartItems_ChartColorPalette("interactive.bars.chartStyle.paletteMenu"),  
	EdTb_Format_ChartItems_ChartStyle("interactive.bars.chartStyle.chartStyleMenu"),  
	EdTb_Format_ChartItems_FormatChart("interactive.bars.chartStyle.formatChartBtn"),  
	EdTb_Data("interactive.toolboxes.data", EdTb), 
	/**
	 * The data group keys use a "groups." prefix while their items use "interactive.bars.". The
	 * only tie between a group and its items is their position in this list, since no parent is
	 * passed on either side.
	 */
	EdTb_Data_DataProviders("groups.dataProviders"),
	EdTb_Data_DataProviders_EditDataProvider("interactive.bars.dataProviders.editDP"),
	EdTb_Data_DataProviders_Purge("interactive.bars.dataProviders.purgeDPMenu"),
	EdTb_Data_DataProviders_Refresh("interactive.bars.dataProviders.refreshDPMenu"),      
	EdTb_Data_Tools("groups.dataTools"),
	EdTb_Data_Tools_ChangeSource("interactive.bars.dataProvidersTools.changeSourceMenu"), 
	EdTb_Data_Variables("groups.dataObjects"),
	EdTb_Data_Variables_NewVariable("interactive.bars.dataObjects.newVariable"),   
	EdTb_Data_Variables_AssignReference("interactive.bars.dataObjects.assignReferenceToolbar"),    
	EdTb_Data_Variables_Merge("interactive.bars.dataObjects.mergeDimensions"),   
	EdTb_Data_SAPHana("groups.hanaOnline"),  
	EdTb_Data_SAPHana_Disconnect("interactive.bars.hanaOnline.disableHanaOnline"),
	EdTb_Data_SAPHana_Options("interactive.bars.hanaOnline.optionsHanaOnline"),
	EdTb_Analysis("interactive.toolboxes.analysis", EdTb), 
	EdTb_Analysis_Filters("interactive.bars.filter"), 
	EdTb_Analysis_Filters_ReportFilter("interactive.bars.filter.filterBtn"),
	EdTb_Analysis_Filters_Ranking("interactive.bars.filter.rankingBtn"),
	EdTb_Analysis_Filters_InputForms("interactive.bars.filter.insertControlMenu"),
	EdTb_Analysis_DataTracking("interactive.bars.track"), 
	EdTb_Analysis_DataTracking_Track("interactive.bars.track.tdcOnOff"),
	EdTb_Analysis_DataTracking_DataTrackingShowChanges("interactive.bars.track.tdcMenu"),
	EdTb_Analysis_Display("interactive.bars.display"),
	EdTb_Analysis_Display_GroupingValues("interactive.bars.display.groupingBtn"),   
	EdTb_Analysis_Display_Break("interactive.bars.display.breakBtn"), 
	EdTb_Analysis_Display_Sort("interactive.bars.display.sortMenu"),
	EdTb_Analysis_Conditional("interactive.bars.analysisConditional"),
	EdTb_Analysis_Conditional_FormattingRules("interactive.bars.analysisConditional.appliedFormattingRulesMenu"),
	EdTb_Analysis_Conditional_NewRule("interactive.bars.analysisConditional.newFormattingRule"),
	EdTb_Analysis_Interact("interactive.bars.interact"),
	EdTb_Analysis_Interact_DrillMode("interactive.bars.interact.drillMenu"),
	EdTb_Analysis_Interact_FilterBar("interactive.bars.interact.drillLite"),  
	EdTb_Analysis_Interact_OutLineMode("interactive.bars.interact.foldUnfold"),
	EdTb_Analysis_Functions("interactive.bars.functions"),  
	EdTb_Analysis_Functions_SumFunction("interactive.bars.functions.addSumMenu"),
	EdTb_Analysis_Functions_CountFunction("interactive.bars.functions.calcCount"),
	EdTb_Analysis_Functions_MoreFunction("interactive.bars.functions.addCalculationMenu"),    
	EdTb_PageSetup("interactive.toolboxes.pageSetup", EdTb),
	EdTb_PageSetup_Report("interactive.bars.report"),
	EdTb_PageSetup_Report_AddReport("interactive.bars.report.addReport"),  
	EdTb_PageSetup_Report_DuplicateReport("interactive.bars.report.duplicateReport"),    
	EdTb_PageSetup_Report_DeleteReport("interactive.bars.report.deleteReport"), 
	/**
	 * EdTb_PageSetup_RenameReport and EdTb_PageSetup_MoveReport share the string
	 * "interactive.bars.shift". getUIElementDhtmlCustoKeyFromString returns the first match in
	 * declaration order, so that string maps back to EdTb_PageSetup_RenameReport, and swapping
	 * these lines changes the result.
	 */
	EdTb_PageSetup_RenameReport("interactive.bars.shift"), 
	EdTb_PageSetup_RenameReport_RenameReport("interactive.bars.shift.reportName"),
	/**
	 * This string equals the one two lines above, so the string lookup never returns this
	 * constant. It can be reached only by its name, for example through valueOf or a direct
	 * reference.
	 */
	EdTb_PageSetup_MoveReport("interactive.bars.shift"),
	EdTb_PageSetup_MoveReport_MoveReport("interactive.bars.shift.move"),	 
	EdTb_PageSetup_Page("interactive.bars.page"),
	EdTb_PageSetup_Page_Orientation("interactive.bars.page.pageOrientationMenu"),
	EdTb_PageSetup_Page_PageSize("interactive.bars.page.pageFormat"),
	EdTb_PageSetup_Header("interactive.bars.header"),
	EdTb_PageSetup_Header_ShowHeader("interactive.bars.header.showHeader"),
	EdTb_PageSetup_Footer("interactive.bars.footer"),
	EdTb_PageSetup_Footer_ShowFooter("interactive.bars.footer.showFooter"),
	EdTb_PageSetup_FitToPage("interactive.bars.scaleToFit"),
	EdTb_PageSetup_FitToPage_ReportScaleToFit("interactive.bars.scaleToFit.fitTo"),
	EdTb_PageSetup_Margins("interactive.bars.margin"),
	EdTb_PageSetup_Margins_Margins("interactive.bars.margin.side"),		
	EdTb_PageSetup_Display("interactive.bars.reportViews"),
	EdTb_PageSetup_Display_PaginationModeToolBar("interactive.bars.reportViews.paginationMode"),
	EdTb_PageSetup_Display_MaxRowsCols("interactive.bars.reportViews.rowsCols"),	
	
	// LeftPanes	
	LeftPanes("leftpane"),
	/**
	 * None of the left pane, status bar or top-right toolbar entries has a parent. Each prefix
	 * group here is related only by text, and getChildKeys("leftpane") returns null.
	 */
	LeftPanes_DocSummary("leftpane.docinfo"),
	LeftPanes_ReportMap("leftpane.reportmap"),
	LeftPanes_InputControls("leftpane.inputForm"),
	LeftPanes_UserPromptInput("leftpane.quickFilter"),
	LeftPanes_AvailableObjects("leftpane.resultObj"),
	LeftPanes_DocStructAndFilters("leftpane.filtmap"),	// Filter Panel
	LeftPanes_SharedElements("leftpane.sharedObjects"),
	LeftPanes_Comments("leftpane.comments"),	
	
	
	// StatusBar	 
	StatusBar("statusbar"),
	StatusBar_MarketPlace("statusbar.marketPlace" ),
	StatusBar_ReportsList("statusbar.reportsCombo" ),
	StatusBar_SESelectionStatusInfo("statusbar.statusSO" ),
	StatusBar_HanaOnlineStatus("statusbar.hanaOnlineStatus" ),
	StatusBar_TrackDataChange("statusbar.trackStatus" ),
	StatusBar_PageNavigation("statusbar.pageNavGroup"),
	StatusBar_PaginationMode("statusbar.pageMode"),
	StatusBar_ZoomCombo("statusbar.zoomCombo"), 
	StatusBar_VerboseRefresh("statusbar.refreshDateStatus" ),
	

	// Welcome Toolbox 
	WelcomeTb("welcome.toolbox"),
	/**
	 * Only WelcomeTb_WebI and WelcomeTb_File point to WelcomeTb, which gives two keys for
	 * getChildKeys("welcome.toolbox"). The file actions after them have no parent, which is the
	 * same layout as the reading-mode toolbox.
	 */
	WelcomeTb_WebI("welcome.toolbox.viewBtn",WelcomeTb),
	WelcomeTb_File("welcome.FileToolboxContent",WelcomeTb),
	WelcomeTb_File_NewDoc("welcome.FileToolboxContent.newDocument"),
	WelcomeTb_File_OpenDoc ("welcome.FileToolboxContent.openDocument"),
	WelcomeTb_File_SaveDoc("welcome.FileToolboxContent.saveBtn"),
	WelcomeTb_File_PrintDoc("welcome.FileToolboxContent.print"), 
	WelcomeTb_File_FindInDoc("welcome.FileToolboxContent.findText"),
	WelcomeTb_File_History ("welcome.FileToolboxContent.historyBtn"),
	WelcomeTb_File_SendTo("welcome.FileToolboxContent.sendto"),	
	
	//Right Area of Toolbar
	ToolbarRightArea("interactive.topRightZone"),
	ToolbarRightArea_Perspectives("interactive.topRightZone.perspectives" ),
	ToolbarRightArea_Help("interactive.topRightZone.helpMenu" ),
	
	// Query panel toolbar menu
	QPTb("querypanel.toolbar"),
	/**
	 * The query-panel entries are built without a parent. Both getChildKeys("querypanel.toolbar")
	 * and getChildKeys("querypanel.toolbar.addquery") return null.
	 */
	QPTb_AddQuery("querypanel.toolbar.addquery"),
	QPTb_AddQuery_Universe("querypanel.toolbar.addquery.universe"),
	QPTb_AddQuery_Excel("querypanel.toolbar.addquery.excel"),
	QPTb_AddQuery_SAPBEX( "querypanel.toolbar.addquery.bex" ),
	QPTb_AddQuery_SAPHANA( "querypanel.toolbar.addquery.saphana" ),
	QPTb_AddQuery_AnalysisView( "querypanel.toolbar.addquery.analysisView" ),
	QPTb_AddQuery_FHSQL( "querypanel.toolbar.addquery.fhsql" ),
	QPTb_AddQuery_Text( "querypanel.toolbar.addquery.text" ),
	    
	// Shortcuts
	Shortcut("shortcut"), 
	/**
	 * Every shortcut constant from here to the end of the list passes Shortcut as its parent.
	 * getChildKeys("shortcut") therefore returns all 36 of their string keys, from
	 * "shortcut.helpContents" through "shortcut.showLeftPane_Normal", in declaration order.
	 */
	Shortcut_HelpContents("shortcut.helpContents", Shortcut),
	Shortcut_Undo("shortcut.undo", Shortcut),
	Shortcut_Redo("shortcut.redo", Shortcut),
	Shortcut_Copy("shortcut.copy", Shortcut),
	Shortcut_Cut("shortcut.cut", Shortcut),
	Shortcut_Paste("shortcut.paste", Shortcut),
	Shortcut_NewDoc("shortcut.newDocument", Shortcut),
	Shortcut_OpenDoc("shortcut.openDocument", Shortcut),	
	Shortcut_Print("shortcut.print", Shortcut),
	Shortcut_Find("shortcut.findText", Shortcut),
	Shortcut_SelectAll("shortcut.selectAll", Shortcut),	 
	Shortcut_Save("shortcut.save", Shortcut),
	Shortcut_RefreshAll("shortcut.refreshAll", Shortcut),
	Shortcut_AddHyperlink("shortcut.addHyperlink", Shortcut),
	Shortcut_FontBold("shortcut.bold", Shortcut),
	Shortcut_FontItalic("shortcut.italic", Shortcut),
	Shortcut_FontUnderline("shortcut.under", Shortcut),
	Shortcut_PerspectiveReading("shortcut.switchToView", Shortcut),
	Shortcut_PerspectiveDesign("shortcut.switchToInteractive", Shortcut),
	Shortcut_PerspectiveDesignStructure("shortcut.structureView", Shortcut),
	Shortcut_EditDataProvider("shortcut.editDP", Shortcut),
	Shortcut_AddReport("shortcut.addReport", Shortcut),
	Shortcut_InsertSection("shortcut.insertSection", Shortcut),
	Shortcut_InserBlankCell("shortcut.insertBlankCell", Shortcut),
	Shortcut_VTableDefine("shortcut.defineVertTable", Shortcut),
	Shortcut_HTableDefine("shortcut.defineHoriTable", Shortcut),
	Shortcut_XTableDefine("shortcut.defineCrossTable", Shortcut),
	Shortcut_FormTableDefine("shortcut.defineForm", Shortcut),
	Shortcut_MoreColumnCharts("shortcut.insertBarChartSubMenu", Shortcut),
	Shortcut_TurnTo("shortcut.turnto", Shortcut),
	Shortcut_DeleteReportElement("shortcut.deleteShortcut", Shortcut),
	Shortcut_FormatPainter("shortcut.formatPainter", Shortcut), 
	Shortcut_Format("shortcut.formatBtn", Shortcut), 
	Shortcut_DecreaseFontSize("shortcut.decreaseFontSize", Shortcut), 
	Shortcut_FormulaEditor("shortcut.formulaEditor", Shortcut), 
	/**
	 * The semicolon ends the constant list. Java requires every constant of an enum to appear
	 * before the fields, constructors and methods that follow.
	 */
	Shortcut_ShowLeftPane("shortcut.showLeftPane_Normal", Shortcut); 

	/**
	 * Holds the dotted key for each constant and is assigned once by the constructor. Every
	 * constant above passes a string literal, so this is never null, which lets both static
	 * lookups call methods on it with no null check.
	 */
	private String _stringCustoKey;
	/**
	 * Holds the parent constant, or null for constants made with the one-argument constructor. A
	 * constant can only name a parent declared before it, so the links always point up the list
	 * and cannot form a cycle.
	 */
	private UIElementDHTMLCustoKey _parentKey;

	/**
	 * Constructor with one parameter. Creates a <code>UIElementDHTMLCustoKey</code> without parent.
	 * @param stringCustoKey : the string representation of the <code>UIElementDHTMLCustoKey</code>.
	 */
	UIElementDHTMLCustoKey(String stringCustoKey){
		// Passes a null parent, so a constant built this way never appears in any getChildKeys
		// result as a child.
		this(stringCustoKey, null);
	}

	/**
	 * Constructor with two parameters. Creates a <code>UIElementDHTMLCustoKey</code> attached to the given
	 * parent <code>UIElementDHTMLCustoKey</code>.
	 * @param stringCustoKey : the string representation of the <code>UIElementDHTMLCustoKey</code>.
	 * @param parentKey : the parent key of the <code>UIElementDHTMLCustoKey</code>, may be null. 
	 */
	UIElementDHTMLCustoKey(String stringCustoKey, UIElementDHTMLCustoKey parentKey){
		// Stores both arguments unchanged. It does not compare the string with other constants or
		// with the parent's key, so uniqueness and prefix agreement depend only on how the
		// constants above are written.
		_stringCustoKey = stringCustoKey;
		_parentKey = parentKey;
	}

	/**
	 * Gets the string representation of <code>UIElementDHTMLCustoKey</code>.
	 * @return : the string representation of <code>UIElementDHTMLCustoKey</code>.
	 */
	public String getStringCustoKey(){
		// Returns the dotted key, not the constant name. This value is what both static lookups
		// compare against.
		return _stringCustoKey;
	}

	/**
	 * Gets the parent of <code>UIElementDHTMLCustoKey</code>.
	 * @return : the parent <code>UIElementDHTMLCustoKey</code> of <code>UIElementDHTMLCustoKey</code>.
	 */
	public UIElementDHTMLCustoKey getParentKey(){
		// Returns only the direct parent. To walk further up, call this repeatedly until it
		// returns null; for Shortcut_Undo, one call gives Shortcut and a second call on Shortcut
		// gives null.
		return _parentKey;
	}

	/**
	 * Returns the inherited Enum text, which is the constant name, such as "EdTb_File", and not
	 * its key "interactive.FileToolboxContent". Code that needs the key must call
	 * getStringCustoKey instead.
	 */
	@Override
	public String toString(){
		return super.toString();
	}

	/**
	 * Gets the UIElementDhtmlCustoKey corresponding to this string.
	 * 
	 * @param stringCustoKey  the string
	 * 
	 * @return  the UIElementDhtmlCustoKey, or null if none matches
	 */
	public static UIElementDHTMLCustoKey getUIElementDhtmlCustoKeyFromString(String stringCustoKey){
		// Performs a linear scan over values(), which returns a fresh array in declaration order
		// on every call. The cost grows with the number of constants, and the first constant with
		// an equal key wins.
		for (UIElementDHTMLCustoKey custoKey : values()){
			// The comparison is exact and case-sensitive, and equals is called on the constant's
			// non-null key. A null argument therefore matches nothing and the method returns null
			// rather than throwing. For example, "reporttabs" gives ReportView_ReportTabs, while
			// "ReportTabs" gives null.
			if (custoKey.getStringCustoKey().equals(stringCustoKey)){
				return custoKey;
			}
		}
		// This is reached when no constant holds exactly the given key, so callers must handle a
		// null result.
		return null;
	}



	/**
	 * Gets the list of key values attached to the sub children of the provided key
	 * @param parentKey : the parent key value
	 * @return : the list of key values, or null if there is none
	 */
	public static List<String> getChildKeys(String parentKey) {
		// The list stays null until the first match. The method therefore returns null, not an
		// empty list, when no constant has the given parent.
		List<String> childKeysList = null; 

		// A null argument skips the scan entirely and leads straight to the null return.
		if (parentKey != null) {
			for (UIElementDHTMLCustoKey custoKey : values()){

				// The parent is matched by its string key, not by identity, and only direct
				// children are collected, never grandchildren. Constants with no parent fail the
				// null test first, so getStringCustoKey is never called on a missing parent.
				if ((custoKey.getParentKey() != null) &&  custoKey.getParentKey().getStringCustoKey().equals(parentKey)){
					if (childKeysList == null) {
						childKeysList = new ArrayList<String>(); 
					}
					// The child's string key is added, not the constant, in declaration order. For
					// "interactive.toolboxes" the list ends with eight entries, starting with
					// "interactive.FileToolboxContent" and "interactive.FileSettings".
					childKeysList.add(custoKey.getStringCustoKey());
				}			
			}
		}
		// Each call that finds a match builds a new ArrayList. A caller that changes the returned
		// list does not affect the results of later calls.
		return childKeysList;
	}
}
