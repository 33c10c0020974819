package com.sap.webi.client.toolkit.rot.rotranslator;

import com.businessobjects.rebean.internal.util.Strings;
import com.businessobjects.rebean.internal.xml.XmlReader;
import com.sap.webi.client.toolkit.logger.WILogger;

/** 
 * This class handles the conversion of the Cell element. 
 * It creates a context and creates several drawing objects such as
 * rectangles, polygons and texts. 
 */
public final class CellElement {
	 /**
     * This method creates the cell of the resulting document from a ROT table.
     * It creates the needed rectangles, polygons and texts to form a cell.
     * @param   reader final RoxML reader object that holds the complete ROT.
     * @param   nameTable final object containing the element names according to the current ROT version.
     * @param   handler final identifier of the IROTranslatorHandler, can be either a RO2XRBG or RO2HTML handler.              
	 */
    public static void generateTableCell(final XmlReader reader,
                                         final ReportOutputNameTable nameTable,
                                         final String handler) {
		CellContentElement.Context cellContext = new CellContentElement.Context();
		
		try {
			IROTranslatorHandler currentHandler = ROHandlerFactory.getHandler(handler);

			cellContext.clipping = XMLHelper.readClippingAttributes(reader);
			cellContext.position = XMLHelper.readPositionAttributes(reader);
			cellContext.borderThickness = Strings.nullForEmpty(reader.getAttributeValue("bt"));
			cellContext.bId = Strings.nullForEmpty(reader.getAttributeValue("bid"));
			cellContext.ref = Strings.nullForEmpty(reader.getAttributeValue("ref"));
			cellContext.sId = Strings.nullForEmpty(reader.getAttributeValue("sid"));

			// Padding data
			cellContext.pad = Strings.nullForEmpty(reader.getAttributeValue("pad"));
			
			// Alignment data
			cellContext.mid = Strings.nullForEmpty(reader.getAttributeValue("mid"));
			cellContext.mpid = Strings.nullForEmpty(reader.getAttributeValue("mpid"));
			cellContext.msign = Strings.nullForEmpty(reader.getAttributeValue("msign"));
			String sRow = Strings.nullForEmpty(reader.getAttributeValue("mrow"));
			cellContext.mrow = (null != sRow) ? Boolean.parseBoolean(sRow) : true;
			String sIndentation = Strings.nullForEmpty(reader.getAttributeValue("mindent"));
			cellContext.mindent = (null != sIndentation) ? Integer.parseInt(sIndentation) : 0;
			
			currentHandler.startTableCell(cellContext);
			
			CellContentElement.generate(reader, nameTable, cellContext, handler);
			
			currentHandler.endTableCell();
			
        } catch (Exception xe) {
        	WILogger.error(CellElement.class,xe,"generateTableCell failed");
    	}
	}

	 /**
      * This method creates the cell of the resulting document from a ROT cell.
      * It creates the needed rectangles, polygons and texts to form a cell.
      * @param   reader final RoxML reader object that holds the complete ROT.
      * @param   nameTable final object containing the element names according to the current ROT version.
      * @param   handler final identifier of the IROTranslatorHandler, can be either a RO2XRBG or RO2HTML handler.              
	  */
	public static void generateFreeCell(final XmlReader reader,
								 		final ReportOutputNameTable nameTable,
                                        final String handler) {
		CellContentElement.Context cellContext = new CellContentElement.Context();
		
		try {
			IROTranslatorHandler currentHandler = ROHandlerFactory.getHandler(handler);

			cellContext.clipping = XMLHelper.readClippingAttributes(reader);
			cellContext.position = XMLHelper.readPositionAttributes(reader);
			cellContext.borderThickness = Strings.nullForEmpty(reader.getAttributeValue("bt"));
			cellContext.bId = Strings.nullForEmpty(reader.getAttributeValue("bid"));
			cellContext.ref = Strings.nullForEmpty(reader.getAttributeValue("ref"));
			cellContext.sId = Strings.nullForEmpty(reader.getAttributeValue("sid"));

			// Padding data
			cellContext.pad 		= Strings.nullForEmpty(reader.getAttributeValue("pad"));
			cellContext.comIds 		= Strings.nullForEmpty(reader.getAttributeValue("comIds"));

			// Alignment data
			cellContext.mid = Strings.nullForEmpty(reader.getAttributeValue("mid"));
			cellContext.mpid = Strings.nullForEmpty(reader.getAttributeValue("mpid"));
			cellContext.msign = Strings.nullForEmpty(reader.getAttributeValue("msign"));
			String sRow = Strings.nullForEmpty(reader.getAttributeValue("mrow"));
			cellContext.mrow = (null != sRow) ? Boolean.parseBoolean(sRow) : true;
			String sIndentation = Strings.nullForEmpty(reader.getAttributeValue("mindent"));
			cellContext.mindent = (null != sIndentation) ? Integer.parseInt(sIndentation) : 0;

			currentHandler.startCell(cellContext);
		
			CellContentElement.generate(reader, nameTable, cellContext, handler);
			
			currentHandler.endCell();
			
        } catch (Exception xe) {
        	WILogger.error(CellElement.class,xe,"generateFreeCell failed");
    	}
    }
}
