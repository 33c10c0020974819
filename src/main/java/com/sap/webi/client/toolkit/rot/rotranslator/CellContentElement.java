package com.sap.webi.client.toolkit.rot.rotranslator;

import com.businessobjects.rebean.internal.util.Strings;
import com.businessobjects.rebean.internal.xml.XmlEventType;
import com.businessobjects.rebean.internal.xml.XmlException;
import com.businessobjects.rebean.internal.xml.XmlReader;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.sap.webi.client.toolkit.logger.WILogger;

import java.util.ArrayList;

/** 
 * This class takes care of the conversion of the cells contents.
 * Uses the Drill and View RODTDs of the ROT.
 */
public final class CellContentElement {
    /**
     * Contains the current cell content context. 
     */
    public static class Context {
	    public String bId = "-1"; 
	    public String ref; 
	    public String comIds; 
	    public String sId;            
	
	    public String pad;                       
	    
	    public String [] position; 
	    public String [] clipping; 
	    
	    public String borderThickness; 
	
	    public boolean isClipped = false;
	    public String width = "width:0px;"; 
	    public String internalWidth; 
	    
	    public String height = "height:0px;"; 
	    public String internalHeight; 
	    
	    public String padding = "padding:0px;"; 
	    
	    public int cellWidth = 0;
	
        //Used for data alignment
	    public String mid = "-1";
	    public String mpid = "-1";
	    public String msign = ".";   
	    public boolean mrow = true; 
	    public int mindent = 0;    
    }
	
    /**
     * Contains the current context information for a DrillPath. 
     */
    public static class DrillContext {
	    public String inlineStyle;
	    public String boDrillAttribute; 
	    public String boDrillAttributeForDrillUp;
	    public String descriptorId;
        public String cId;
	    public String upArrow;
        public ArrayList<String> cellValue = new ArrayList<String>();
	    public String jSon;
	    public boolean hasDrillUpIcon;
    }

	 /**
      * This method parses the ROT to gather the informations about the 
	  * content of one cell. Currently only the text content of the Cell is converted.
	  * However the orientation, alignment and clipping information is handled 
	  * in the same step.
	  * @param   reader final RoxML reader object that holds the complete ROT.
	  * @param   nameTable final object containing the element names according to the current ROT version.
	  * @param   cellContext final Object containing the context information for the current table, used for the building up of the correct drawing objects.              
	  * @param handler identifier of the IROTranslatorHandler, can be either a RO2XRBG or RO2HTML handler.              
	  */
     public static void generate(final XmlReader reader,
                                final ReportOutputNameTable nameTable,
                                final Context cellContext,
                                 final String handler) {
		 DrillContext drillContext = null;
		 
		try {
			IROTranslatorHandler currentHandler = ROHandlerFactory.getHandler(handler);

			for(;;) {
				boolean emptyContent = true;
				if (XmlEventType.START_ELEMENT == reader.getEventType()) {
					if (nameTable.getView().getElements().getCell() == reader.getName()) {
						//The cell start tag itself carries no content.
					} else if (nameTable.getDrill().getElements().getBlockInfos() == reader.getName()) {
						//A blockinfo element was found. This element is used when drilling is used.
						//Extract the drill information.
						drillContext = addDrillInformation(reader, nameTable, cellContext);
						
					} else if (nameTable.getView().getElements().getCt() == reader.getName()) {
						//The content element was found, parse the content and create the necessary
						//drawing objects.
                        emptyContent = false; boolean emptyTag = reader.isEmptyElementTag();
						String what = Strings.emptyForNull(reader.getAttributeValue("what"));
						String ct = reader.readTextElement(XMLTags.Namespace, "ct");
                        currentHandler.addCellContent(cellContext, what, ct, emptyTag, drillContext);
						return;
					}
				} else if (XmlEventType.END_ELEMENT == reader.getEventType()) {
					if (nameTable.getView().getElements().getCell() == reader.getName()) {
                        if(emptyContent) {
                            currentHandler.addCellContent(cellContext, null, null, emptyContent, drillContext);
                        }
						return;
					}
				}
				reader.next();
			}
		} catch (XmlException xe) {
			WILogger.error(CellContentElement.class,xe,"generate failed");
		} catch (Exception xe) {
			WILogger.error(CellContentElement.class,xe,"generate failed");
		}
    }

	/**
	 * This method extracts drill information from the ROT.  
	 * @param   reader final RoxML reader object that holds the complete ROT.       
	 * @param   nameTable final object containing the element names according to the current ROT version.
     * @param   cellContext final Object containing the context information for the current cell
	 * @return   DrillContext An object containing all the necessary information for drilling from this cell
	 */
	private static DrillContext addDrillInformation(final XmlReader reader,
			                                        final ReportOutputNameTable nameTable,
                                                    final Context cellContext) {
		DrillContext drillContext = null;
			
		try {
			do {
				if (XmlEventType.START_ELEMENT == reader.getEventType()) {
					if (nameTable.getDrill().getElements().getPVal() == reader.getName()) {
						String xmlAttribute = reader.getAttributeValue("name");
						
						if ("drill_context".equals(xmlAttribute)) {
							reader.next();
							String drillCtx = reader.readText();
							if (!Strings.isEmpty(drillCtx)) {
								JSONObject _jsonobject = null;
								try {
									_jsonobject = new JSONObject(drillCtx);
								    if (null == drillContext) { drillContext = new DrillContext(); }
									drillContext.cId = ((Integer) _jsonobject.get("cid")).toString();
									drillContext.descriptorId = drillContext.cId;
								    drillContext.jSon = drillCtx;

									JSONArray jsonArray = (JSONArray) _jsonobject.get("cell_values");
									for (int i = 0; i< jsonArray.length(); i++) {
										String myCellValue = jsonArray.get(i).toString();
										drillContext.cellValue.add(myCellValue);
									}
									
								} catch (JSONException e) {
									if (null != drillContext) {
			                            WILogger.warn(drillContext, e, "cell_values not found in drill_context for cid=" + drillContext.cId);
			                            
			                            //A drill context without cell values is treated as a drill-up cell.
			                            drillContext.upArrow = "yes";
			                            drillContext.hasDrillUpIcon = false;
			                        } else {
									    WILogger.error(CellContentElement.class, new String[] { "addDrillInformation - Error : DrillContext is null"});
			                        }
								}
							}
						} else if ("drill_up_arrow".equals(xmlAttribute)) {
							reader.next();
							String upArrowValue = reader.readText();
							if ("yes".equals(upArrowValue)) {
							    if (null == drillContext) { drillContext = new DrillContext(); }
							    drillContext.hasDrillUpIcon = true;
							    drillContext.upArrow = "yes";
							}
						}
					}
				} else if (XmlEventType.END_ELEMENT == reader.getEventType()) {
					if (nameTable.getDrill().getElements().getBlockInfos() == reader.getName()) {
						return drillContext;
					}
				}
				
				reader.next();
			} while(reader.hasNext());
		} catch (XmlException xe) {
			WILogger.error(CellContentElement.class,xe,"addDrillInformation failed");
		}
		return drillContext;
	}
}
