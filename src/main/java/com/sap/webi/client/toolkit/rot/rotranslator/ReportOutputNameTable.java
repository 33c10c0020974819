/*
 * Builds, from an XML reader's own name table, the element names that the report-output translator
 * compares against while it walks the XML, split into a view group and a drill group. The
 * constructor registers each name once through IXmlNameTable.add and keeps the returned string.
 * Callers fetch these strings through getView().getElements() or getDrill().getElements() and
 * compare them by reference with the reader's current name, as StyleDictionary does. Each group
 * also has attribute and value tables that register nothing. All fields are final, so the table
 * does not change after construction.
 */
package com.sap.webi.client.toolkit.rot.rotranslator;

import com.businessobjects.rebean.internal.xml.IXmlNameTable;
import com.businessobjects.rebean.internal.xml.XmlReader;

public final class ReportOutputNameTable {

	/**
	 * Both groups are built from the same name table, so names present in both, "block-infos" and
	 * "pval", go through add twice.
	 */
	private  final ReportOutputView view;
	private final ReportOutputDrill drill;
	
	/**
	 * Uses the reader's own name table rather than a new one, because callers compare with == and
	 * only get matches while the reader hands back names from this same table.
	 */
	public ReportOutputNameTable(XmlReader reader) {
		
		// A null reader is rejected with IllegalArgumentException before any name is added.
		if(null == reader)
		{
			throw new IllegalArgumentException();
		}
		IXmlNameTable nameTable = reader.getNameTable();
		
		// ReportOutputView and ReportOutputDrill are non-static inner classes, so these instances
		// are created against this outer object.
		this.view = new ReportOutputView(nameTable);
		this.drill = new ReportOutputDrill(nameTable);
	}
	
	/**
	 * Contains the report output's view names table. 
	 * the structure of the table englobes in three part, the elements names, the attributes names and the values
	 *  
	 *
	 */
	public final class ReportOutputView
	{
		/**
		 * The field types are qualified because ReportOutputDrill declares its own class with the
		 * same simple name ReportOutputElements.
		 */
		private final ReportOutputView.ReportOutputElements elements;
		private final ReportOutputView.ReportOutputAttributes attributes;
		private final ReportOutputView.ReportOutputValues values;

		/**
		 * Builds the three sub-tables; only the elements table registers names.
		 */
		public ReportOutputView(IXmlNameTable nameTable) {
			this.elements = new ReportOutputElements(nameTable);
			this.attributes = new ReportOutputAttributes(nameTable);
			this.values = new ReportOutputValues(nameTable);
		}

		/**
		 * Contains the report output's elements names table
		 *  
		 *
		 */
		public final class ReportOutputElements 
		{
			/**
			 * Each field holds the string returned by nameTable.add for its element, which is what
			 * lets callers compare by identity.
			 */
			private final String document;
			private final String report;
			private final String styledict;
			private final String property;
			private final String media;
			private final String style;
			private final String font;
			private final String border;
			private final String background;
			private final String halign;
			private final String valign;
			private final String hlinkColor;
			private final String page;
			private final String pageElement;
			private final String bag;
			private final String cell;
			private final String ct;
			private final String graph;
			private final String blob;
			private final String table;
			private final String col;
			private final String tr;
			private final String td;
			private final String rband;
			private final String cband;
			private final String rctx;
			private final String cctx;
			private final String map;
			private final String area;
			private final String blockInfos;
			private final String pVal;
			private final String alerterInfo;
			private final String xelement;
			private final String object;
			private final String mapSet;
			
			
			public ReportOutputElements(IXmlNameTable nameTable)
			{
				// Every final field must be assigned here; adding an element name means adding a
				// field, an add call here and a getter.
				this.document = nameTable.add("document");
				this.report = nameTable.add("report");
				this.styledict = nameTable.add("styledict");
				this.property = nameTable.add("property");
				this.media = nameTable.add("media");
				this.style = nameTable.add("style");
				this.font = nameTable.add("font");
				this.border = nameTable.add("border");
				this.background = nameTable.add("background");
				this.halign = nameTable.add("halign");
				this.valign = nameTable.add("valign");
				this.hlinkColor = nameTable.add("hlinkcolor");
				this.page = nameTable.add("page");
				this.pageElement = nameTable.add("page_element");
				this.bag = nameTable.add("bag");
				this.cell = nameTable.add("cell");
				this.ct = nameTable.add("ct");
				this.graph = nameTable.add("graph");
				this.blob = nameTable.add("blob");
				this.map = nameTable.add("map");
				this.area = nameTable.add("area");
				this.blockInfos = nameTable.add("block-infos");
				this.pVal = nameTable.add("pval");
				this.alerterInfo = nameTable.add("alerter-info");
				this.xelement = nameTable.add("xelement");
				this.object = nameTable.add("object");
				this.mapSet = nameTable.add("mapset");
				
				this.table = nameTable.add("table");
				this.col = nameTable.add("col");
				this.tr = nameTable.add("tr");
				this.td = nameTable.add("td");
				this.rband = nameTable.add("rband");
				this.cband = nameTable.add("cband");
				this.rctx = nameTable.add("rctx");
				this.cctx = nameTable.add("cctx");
				
			}
			
			/**
			 * Most getters return Object because StyleDictionary only compares the result by
			 * reference with XmlReader.getName(); the band and context getters return String
			 * instead.
			 */
			public Object getDocument() {
				return this.document;
			}
			
			public Object getReport() {
				return this.report;
			}
			
			public Object getStyledict() {
				return this.styledict;
			}
			
			public Object getStyle() {
				return this.style;
			}
			
			public Object getFont() {
				return this.font;
			}
			
			public Object getBorder() {
				return this.border;
			}
			
			public Object getBackground() {
				return this.background;
			}
			
			public Object getHalign() {
				return this.halign;
			}
			
			public Object getValign() {
				return this.valign;
			}
			
			public Object getHlinkColor() {
				return this.hlinkColor;
			}
			
			public Object getPage() {
				return this.page;
			}
			
			public Object getProperty() {
				return this.property;
			}
			
			public Object getMedia() {
				return this.media;
			}

			public Object getPageElement() {
				return this.pageElement;
			}
			
			public Object getBag() {
				return this.bag;
			}
			
			public Object getCell() {
				return this.cell;
			}

			public Object getCt() {
				return this.ct;
			}

			public String getRband() {
				return this.rband;
			}

			public String getCband() {
				return this.cband;
			}
			
			public String getRctx() {
				return this.rctx;
			}

			public String getCctx() {
				return this.cctx;
			}
			
			public Object getGraph() {
				return this.graph;
			}

			public Object getBlob() {
				return this.blob;
			}
			
			public Object getMap() {
				return this.map;
			}
			
			public Object getArea() {
				return this.area;
			}
			
			public Object getXElement() {
				return this.xelement;
			}
			
			public Object getObject() {
				return this.object;
			}

			public Object getMapSet() {
				return this.mapSet;
			}
			
			public Object getTable() {
				return this.table;
			}
			public Object getCol() {
				return this.col;
			}
			public Object getTr() {
				return this.tr;
			}
			public Object getTd() {
				return this.td;
			}
			
			/**
			 * These two names are also registered by the drill elements table, each through its
			 * own add call.
			 */
			public Object getBlockInfos() { return this.blockInfos; }
			public Object getPVal() { return this.pVal; }
			public Object getAlerterInfo() { return this.alerterInfo; }
		}
	
		/**
		 * Contains the report output's attributes names table
		 *  
		 *
		 */
		public final class ReportOutputAttributes 
		{

			/**
			 * Takes the name table but registers no attribute names, so this table holds nothing.
			 */
			public ReportOutputAttributes(IXmlNameTable nameTable)
			{
			}
			
		}
	
		/**
		 * Contains the report output's values names table 
		 * (values are specific strings we can find within the document like boolean value)
		 *  
		 *
		 */
		public final class ReportOutputValues 
		{
			/**
			 * Like the attributes table, this registers no names and holds nothing.
			 */
			public ReportOutputValues(IXmlNameTable nameTable)
			{
			}
		}
		
		/**
		 * Returns the instance created in the constructor, so it is never null.
		 */
		public ReportOutputElements getElements() {
			return this.elements;
		}

		public ReportOutputAttributes getAttributes() {
			return this.attributes;
		}

		public ReportOutputValues getValues() {
			return this.values;
		}
	}

	/**
	 * Contains the report output's drill names table. 
	 * the structure of the table englobes in three part, the elements names, the attributes names and the values
	 *  
	 *  
	 */
	public final class ReportOutputDrill
	{

		/**
		 * Same three-part shape as the view group, with its own element class.
		 */
		private final ReportOutputDrill.ReportOutputElements elements;
		private final ReportOutputDrill.Attributes attributes;
		private final ReportOutputDrill.Values values;
		
		/**
		 * Only the elements table registers names; the attributes and values tables stay empty.
		 */
		public ReportOutputDrill(IXmlNameTable nameTable)
		{
			this.elements = new ReportOutputElements(nameTable);
			this.attributes = new Attributes(nameTable);
			this.values = new Values(nameTable);			
		}
		
		/**
		 * Contains the report output's drill elements names table
		 *  
		 *  
		 */
		public final class ReportOutputElements 
		{
			private final String pageDrill;
			private final String drillDesc;
			private final String drillInfo;
			private final String drillStruct;
			private final String drillPath;
			private final String fromObject;
			private final String drillDimension;
			private final String drillcontext;
			private final String cellValue;
			private final String blockInfos;
			private final String pVal;
			
			
			/**
			 * Two fields are named differently from their XML names: "rep_drill" is stored as
			 * pageDrill and "from" as fromObject. Compare against the getter's value, not the
			 * literal.
			 */
			public ReportOutputElements(IXmlNameTable nameTable)
			{
				this.pageDrill = nameTable.add("rep_drill");
				
				this.drillDesc = nameTable.add("drill_desc");
				this.drillInfo = nameTable.add("drillinfo");
				this.drillStruct = nameTable.add("drillstruct");
				this.drillPath = nameTable.add("drillpath");
				this.fromObject = nameTable.add("from");
				this.drillDimension = nameTable.add("dimensions");
				this.drillcontext = nameTable.add("drill_context");
				this.cellValue = nameTable.add("cell_values");
				this.blockInfos = nameTable.add("block-infos");
				this.pVal = nameTable.add("pval");
			}
			
			public Object getPageDrill()
			{
				return this.pageDrill;
			}
			
			public Object getDrillDesc()
			{
				return this.drillDesc;
			}

			public Object getDrillInfo()
			{
				return this.drillInfo;
			}
		
			public Object getDrillStruct()
			{
				return this.drillStruct;
			}
			
			public Object getDrillPath()
			{
				return this.drillPath;
			}

			public Object getFromObject() 
			{
				return this.fromObject;
			}

			public Object getDrillDimension() {
				return this.drillDimension;
			}

			public Object getDrillcontext() {
				return this.drillcontext;
			}
			
			public Object getBlockInfos() { return this.blockInfos; }
			public Object getPVal() { return this.pVal; }
			public Object getCellValue() { return this.cellValue; }
		}
		
		/**
		 * Contains the report output's drill attributes names table 
		 *  
		 *  
		 */
		public final class Attributes 
		{
			/**
			 * Registers no names, and ReportOutputDrill has no getter for this table.
			 */
			public Attributes(IXmlNameTable nameTable)
			{
			}
			
		}
		
		/**
		 * Contains the report output's drill values names table 
		 *  
		 *  
		 */
		public final class Values 
		{

			/**
			 * Registers no names, and ReportOutputDrill has no getter for this table.
			 */
			public Values(IXmlNameTable nameTable)
			{
			}
			
		}
		
		/**
		 * This is the only getter on the drill group; it returns the instance built in the
		 * constructor.
		 */
		public ReportOutputElements getElements() 
		{
			return this.elements;
		}

		}

	/**
	 * 
	 * @return The view names table
	 */
	public ReportOutputView getView() {
		// Returns the view group built in the constructor; it is non-null once construction
		// succeeded.
		return this.view;
	}

	/**
	 * 
	 * @return The drill names table
	 */
	public ReportOutputDrill getDrill() {
		// Returns the drill group built in the constructor; it is non-null once construction
		// succeeded.
		return this.drill;
	}
}
