package com.sap.webi.client.toolkit.rot.rotranslator;

import com.businessobjects.rebean.internal.util.Strings;
import com.businessobjects.rebean.internal.xml.XmlEventType;
import com.businessobjects.rebean.internal.xml.XmlException;
import com.businessobjects.rebean.internal.xml.XmlReader;
import com.sap.webi.client.toolkit.logger.WILogger;

/** 
 * This class is responsible for the creation of the elements the XRBG consists of. 
 * It creates entries for the drawing context and pushes them into the drawing 
 * context list.
 */
public final class BagElement {
    /**
     * Encapsulates the context of a current Element (eg. table, bag, graph, . . . ). 
     */
    public static class Context {
    	/** 
    	 * @param   isSection       True if the current element is a section, false otherwise.
    	 * @param   bid             ID of the current element.                                            
    	 * @param   idRef           ID ref of a graph element.                                            
    	 */	
        public Context(boolean isSection,String bid, String idRef) {
        	this.isSection = isSection;
            this.bid = bid;
            this.idref = idRef;
        }
        public boolean isSection;
        public String bid;
        public String bagbid;
        public String idref;
    }

     /**
      * This method creates a Bag element from the ROT and pushes its
      * based on its type to the drawing context list of the handler.
      * @param   reader final RoxML reader object that holds the complete ROT.
      * @param   nameTable final object containing the element names according to the current ROT version.
      * @param   context final Object containing the context information for the current table, used for the building up of the correct drawing objects.              
      * @param   handler final identifier of the IROTranslatorHandler, can be either a RO2XRBG or RO2HTML handler.              
	  */
	public static void generate(final XmlReader reader,
                                final ReportOutputNameTable nameTable,
                                final Context context,
                                final String handler) {
        try {
        	IROTranslatorHandler currentHandler = ROHandlerFactory.getHandler(handler);

            reader.readToStartElement(XMLTags.Namespace, "bag");
			String [] position = XMLHelper.readPositionAttributes(reader);
			String [] clipping = XMLHelper.readClippingAttributes(reader);
			String ref = Strings.nullForEmpty(reader.getAttributeValue("ref"));
			String bid = Strings.nullForEmpty(reader.getAttributeValue("bid"));
			// Nested bags share this context, so the innermost bag that has a bid overwrites
			// bagbid.
			if (bid != null && context != null) {
				context.bagbid = bid;
			}
			String sid = Strings.nullForEmpty(reader.getAttributeValue("sid"));
			String borderThickness = Strings.nullForEmpty(reader.getAttributeValue("bt"));
			String padding = Strings.nullForEmpty(reader.getAttributeValue("pad"));
			String rh = Strings.nullForEmpty(reader.getAttributeValue("rh"));
			String rw = Strings.nullForEmpty(reader.getAttributeValue("rw"));
			String cinfo = Strings.nullForEmpty(reader.getAttributeValue("cinfo"));
			String rinfo = Strings.nullForEmpty(reader.getAttributeValue("rinfo"));
			String index = Strings.nullForEmpty(reader.getAttributeValue("index"));
			
            currentHandler.addBag(sid, ref, position, clipping, borderThickness, padding, rh, rw, cinfo, rinfo, index, context);

			generateSubElements(reader, nameTable, context, handler);
			
			// Passes true when any one of the four clipping attributes is present.
			currentHandler.endBag(clipping[XMLHelper.TopClip] != null ||
								  clipping[XMLHelper.LeftClip] != null ||
								  clipping[XMLHelper.HeightClip] != null ||
								  clipping[XMLHelper.WidthClip] != null);
		
        } catch (XmlException xe) {
        	WILogger.error(BagElement.class,xe,"generate failed");
    	} catch (Exception xe) {
    		WILogger.error(BagElement.class,xe,"generate failed");
    	}
    }

	/** 
       * This method fetches all children of the bag, determines 
	   * them type and calls the correct generation methods for each child.
	   * @param   reader final RoxML reader object that holds the complete ROT.
	   * @param   nameTable final object containing the element names according to the current ROT version.
       * @param   context final Object containing the context information for the current table, used for the building up of the correct drawing objects.              
	   * @param   handler identifier of the IROTranslatorHandler, can be either a RO2XRBG or RO2HTML handler.              
	   */
	private static void generateSubElements(final XmlReader reader,
											final ReportOutputNameTable nameTable,
											final Context context,
                                            String handler) {
		try {
            // Steps past this bag's own start element. Without it the loop would see the same bag
            // start again and recurse into generate() without end.
            reader.next();

			// The loop ends only on a bag end element. A nested bag consumes its own end element
			// inside its recursive call, so the end element seen here closes this bag.
			for(;;) {
				if (XmlEventType.START_ELEMENT == reader.getEventType()) {
					// Names are compared with ==, by identity, not by equals(). A name string that
					// is equal in text but is a different instance will not match, and that
					// element is not dispatched.
					if (nameTable.getView().getElements().getBag() == reader.getName()) {
						BagElement.generate(reader, nameTable, context, handler);
					} else if (nameTable.getView().getElements().getGraph() == reader.getName()) {
						// Graphs and x-blocks get a fresh context. The bag context is passed only
						// to nested bags.
						GraphElement.generateChart(reader, nameTable, new GraphElement.Context(false), handler);
					} else if (nameTable.getView().getElements().getXElement() == reader.getName()) {
						XBlockElement.generateXBlock(reader, nameTable, new XBlockElement.Context(), handler);
					} else if (nameTable.getView().getElements().getCell() == reader.getName()) {
						CellElement.generateFreeCell(reader, nameTable, handler);
					} else if (nameTable.getView().getElements().getTable() == reader.getName()) {
						String xmlAttribute = Strings.nullForEmpty(reader.getAttributeValue("class"));
						if (null != xmlAttribute) {
							if (xmlAttribute.equals("section")) {
								TableElement.generateSection(reader, nameTable, handler);
							} else {
								TableElement.generateTable(reader, nameTable, xmlAttribute, handler);
							}
						}
					}
				} else if(XmlEventType.END_ELEMENT == reader.getEventType()) {
					if (nameTable.getView().getElements().getBag() == reader.getName()) {
						return;
					}
				}
				
				// Elements that are not handled are stepped into rather than skipped whole, so
				// their descendants are still dispatched. This includes a table with no class
				// attribute.
				reader.next();
			}
		} catch (XmlException xe) {
			WILogger.error(BagElement.class,xe,"generateSubElements failed");
		}
	}
}
