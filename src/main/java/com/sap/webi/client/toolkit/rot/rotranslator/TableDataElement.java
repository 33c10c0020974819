/*
 * Turns one table cell element of the report output into handler calls. It reads the cell's
 * attributes, then walks the shared XmlReader forward through nested bags, graphs, x-elements,
 * cells and tables until it reaches the closing td element. generateTableData and
 * generateTableHeader both delegate to the same attribute and sub-element helpers, and every
 * method fetches the handler afresh from ROHandlerFactory by handlerId. All methods log their
 * failures and swallow them, so callers never see an exception.
 */
package com.sap.webi.client.toolkit.rot.rotranslator;

import com.businessobjects.rebean.internal.markup.HtmlException;
import com.businessobjects.rebean.internal.util.Strings;
import com.businessobjects.rebean.internal.xml.XmlEventType;
import com.businessobjects.rebean.internal.xml.XmlException;
import com.businessobjects.rebean.internal.xml.XmlReader;
import com.sap.webi.client.toolkit.logger.WILogger;

public class TableDataElement 
{
	public static void generateTableData(XmlReader reader,
			ReportOutputNameTable nameTable,
			BagElement.Context context,
			String handlerId)
	{
		try 
		{	
			IROTranslatorHandler handler = ROHandlerFactory.getHandler(handlerId);
			boolean hasSubElement = true;
			// When the handler does not need table data, no td wrapper is reported. Only the
			// children are forwarded, and a td with no recognised child is reported as an empty
			// section body.
			if (!handler.needsTableData(context))
			{
				hasSubElement = generateSubElements(reader,nameTable, context,handlerId);
				if (!hasSubElement)
				{
			        handler.addEmptySectionBody(context);
				}
			}
		    else
		    {
		    	handler.addTableData();
                generateTableDataAttributes(reader,handlerId);
                boolean hasSubElements = generateSubElements(reader,nameTable, context,handlerId);
                // The flag passed here is true when the td held no bag, graph, x-element, cell or
                // table child.
                handler.endTableData(!hasSubElements);
		    }
		}
        catch (Exception e)
		{
			WILogger.error(TableDataElement.class, e, new String[]{"generateTableData failed"});
		}
	
	}
	
	public static void generateTableHeader(XmlReader reader,ReportOutputNameTable nameTable, String handlerId)
	{
		try 
		{	
			IROTranslatorHandler handler = ROHandlerFactory.getHandler(handlerId);
			handler.addTableHeader();
			generateTableDataAttributes(reader,handlerId);
            // Headers have no bag context, so nested bags receive a null context.
            boolean hasSubElements = generateSubElements(reader,nameTable, null,handlerId);
            handler.endTableHeader(!hasSubElements);
		}
        catch (HtmlException xe)
		{
			WILogger.error(TableDataElement.class, xe, new String[]{"generateTableHeader failed"});
		}
        catch (Exception e)
		{
			WILogger.error(TableDataElement.class, e, new String[]{"generateTableHeader failed"});
		}
	
	}
	
	
	private static void generateTableDataAttributes(XmlReader reader, String handlerId)
	{
		try 
		{
    	    IROTranslatorHandler handler = ROHandlerFactory.getHandler(handlerId);
            String sid = Strings.nullForEmpty(reader
                    .getAttributeValue("sid"));
            String vtype = Strings.nullForEmpty(reader
                    .getAttributeValue("vtype"));
            // htype is read only when vtype is absent. For example, a td with both vtype and htype
            // set passes a null htype to the handler.
            String htype = null;
            if (null == vtype)
            {
                htype = Strings.nullForEmpty(reader
                        .getAttributeValue("htype"));
            }
            String colspan = Strings.nullForEmpty(reader
                    .getAttributeValue("colspan"));
            String rowspan = Strings.nullForEmpty(reader
                    .getAttributeValue("rowspan"));
            // Attributes that are missing or empty reach the handler as null, because each value
            // goes through nullForEmpty.
            handler.setTableDataAttributes(sid, vtype, htype, colspan, rowspan);
		}
        catch (HtmlException xe)
		{
			WILogger.error(TableDataElement.class, xe, new String[]{"generateTableDataAttributes failed"});
		}
        catch (Exception e)
		{
			WILogger.error(TableDataElement.class, e, new String[]{"generateTableDataAttributes failed"});
		}
	}
	
    /**
     * Consumes reader events up to the closing td element and reports whether any recognised child
     * was handled. Element names are compared with ==, so they match only when the reader returns
     * the same instances the name table holds.
     */
    private static boolean generateSubElements(XmlReader reader,
			ReportOutputNameTable nameTable, BagElement.Context context, String handlerId) 
	{
		boolean hasSubElements = false;
		try 
		{	
            while (true)
            {
        		if (XmlEventType.START_ELEMENT == reader.getEventType())
		        {
	    	        if (nameTable.getView().getElements().getBag() == reader
                            .getName())
        		    {
		    	        BagElement.generate(reader, nameTable, context,handlerId);
		    	        hasSubElements = true;
		           } else if (nameTable.getView().getElements().getGraph() == reader
                        .getName())
                    {
                        // Each graph found directly under the td gets a new GraphElement.Context
                        // built with true.
                        GraphElement.generateChart(reader, nameTable,new GraphElement.Context(true),handlerId);
                        hasSubElements = true;
                   } else if (nameTable.getView().getElements().getXElement() == reader
                       .getName())
		           {
		               XBlockElement.generateXBlock(reader, nameTable,new XBlockElement.Context(),handlerId);
                       hasSubElements = true;
			        }

		           // first level cell
		           else if (nameTable.getView().getElements().getCell() == reader
                            .getName())
    		        {
    		            CellElement.generateTableCell(reader, nameTable,handlerId);
                        hasSubElements = true;
		            }
                    else if (nameTable.getView().getElements().getTable() == reader
                            .getName())
                    {
                        // A table element counts as a sub-element even when it has no class
                        // attribute, although nothing is generated for it in that case.
                        hasSubElements = true;
                        // check if it is a table or a section
                        String xmlAttribute = Strings
                                .nullForEmpty(reader
                                        .getAttributeValue("class"));
                        if (null != xmlAttribute)
                        {
                            // A class of "section" is rendered as a section. Any other non-empty
                            // class value is passed through as the table's class.
                            if (xmlAttribute.equals("section"))
                            {
                                TableElement.generateSection(reader, nameTable,handlerId);
                            } 
                            else
                            {
                                TableElement.generateTable(reader, nameTable,
                                        xmlAttribute,handlerId);
                            }
                        }
                    }
		       } else if (XmlEventType.END_ELEMENT == reader.getEventType())
		       {
		           // stop at the end of the current table data element
		           if (nameTable.getView().getElements().getTd() == reader
                           .getName())
		           {
    		           // Only the td end element stops the loop. Other end tags, and start tags
    		           // with names that are not recognised, fall through to next().
    		           break;
        		   }
		       }

		       // The loop advances one event after each check, including after a child generator
		       // has returned.
		       reader.next();
	       }

           
		}
        catch (XmlException xe)
		{
			WILogger.error(TableDataElement.class, xe, new String[]{"generateSubElements failed"});
		}
		// If an XmlException interrupts the walk, the result still reflects the children found
		// before the failure.
		return hasSubElements;
	}
	
}
