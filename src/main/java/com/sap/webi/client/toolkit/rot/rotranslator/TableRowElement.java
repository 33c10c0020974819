/*
 * Translates one table-row element of a report-output XML stream into handler callbacks. generate
 * reads the row's attributes and opens the row on the handler. It then walks the stream, passing
 * each cell start tag to TableDataElement, and closes the row when the row end tag arrives. The
 * reader must already be on the row's start element, and on return it rests on the row's end tag.
 */
package com.sap.webi.client.toolkit.rot.rotranslator;

import com.businessobjects.rebean.internal.util.Strings;
import com.businessobjects.rebean.internal.xml.XmlEventType;
import com.businessobjects.rebean.internal.xml.XmlException;
import com.businessobjects.rebean.internal.xml.XmlReader;
import com.sap.webi.client.toolkit.logger.WILogger;

public final class TableRowElement
{

   public static void generate(XmlReader reader, ReportOutputNameTable nameTable, String handlerId)
   {
      boolean isTableHeader = false;
      try
      {
         IROTranslatorHandler handler = ROHandlerFactory.getHandler(handlerId);

         boolean bLoop = true;
         String xmlAttribute = Strings.nullForEmpty(reader.getAttributeValue("type"));
         // Any type other than "body" makes a header row, so its cells go to generateTableHeader;
         // a missing or empty type counts as body.
         if(null != xmlAttribute && !xmlAttribute.equals("body"))
            isTableHeader = true;

         String[] position = XMLHelper.readPositionAttributes(reader);
         String cid = Strings.nullForEmpty(reader.getAttributeValue("cid"));
         String rowindex = Strings.nullForEmpty(reader.getAttributeValue("r"));
         
         if (cid == null) {
        	 handler.startTableRow(rowindex, isTableHeader, position, null);
         } else {
             handler.startTableRow(rowindex, isTableHeader, position, cid);
         }
         
         do
         {
            if(XmlEventType.START_ELEMENT == reader.getEventType())
            {
               // Names are compared by identity with ==, so the name table must hand back the same
               // instances the reader reports.
               if(nameTable.getView().getElements().getTd() == reader.getName())
               {
                  if(isTableHeader)
                     TableDataElement.generateTableHeader(reader, nameTable, handlerId);
                  else
                     TableDataElement.generateTableData(reader, nameTable, null, handlerId);
               }

            }
            else if(XmlEventType.END_ELEMENT == reader.getEventType())
            {
               if(nameTable.getView().getElements().getTr() == reader.getName())
               {
                  handler.endTableRow();
                  bLoop = false;
               }
            }
            // The reader is not advanced past the row end tag, which leaves it for the caller.
            if(bLoop)
            {
               reader.next();
            }
         }
         while(bLoop);
      }
      catch(XmlException xe)
      {
    	  // Errors are logged and not rethrown, so after a failure startTableRow may have no
    	  // matching endTableRow.
    	  WILogger.error(TableRowElement.class, xe, "generate failed");
      }
      catch(Exception xe)
      {
    	  WILogger.error(TableRowElement.class, xe, "generate failed");
      }
   }

}
