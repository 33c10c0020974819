/*
 * Translates the table and section markup of a report-output XML stream into calls on an
 * IROTranslatorHandler looked up by id. generateTable and generateSection each walk the stream
 * from the element the reader is on until the matching table end tag, and pass each element's
 * attributes to the handler. Row and column band trees are built recursively by generateBandInfo
 * and createBandInfo, and block info key/value pairs are collected by generateBlockInfos. The
 * helpers that consume elements themselves leave the reader on the first event they did not use,
 * so callers recheck that event instead of advancing. Element names are compared by reference to
 * the name table's entries, so the reader must report those same instances.
 */
package com.sap.webi.client.toolkit.rot.rotranslator;

import com.businessobjects.rebean.internal.util.Strings;
import com.businessobjects.rebean.internal.xml.XmlEventType;
import com.businessobjects.rebean.internal.xml.XmlException;
import com.businessobjects.rebean.internal.xml.XmlReader;
import com.sap.webi.client.toolkit.logger.WILogger;

import java.util.ArrayList;
import java.util.HashMap;

public final class TableElement
{

   /**
    * Walks one table element, starting on its start tag, and forwards tables, columns, bands, band
    * contexts and block infos to the handler; rows go to TableRowElement with the same handler id.
    * Returns with the reader on the table end tag. Any exception, including an unparsable band
    * attribute, is logged and swallowed, leaving the reader wherever the failure happened.
    */
   public static void generateTable(XmlReader reader, ReportOutputNameTable nameTable, String tableClass, String handlerId)
   {
      try
      {
         // Fetched inside the try, so a lookup failure is logged like a parse failure.
         IROTranslatorHandler handler = ROHandlerFactory.getHandler(handlerId);
         
         boolean bLoop = true;
         // A do-while, so the event the reader is on at entry (normally the table start tag) is
         // processed before the first next().
         do
         {
            if(XmlEventType.START_ELEMENT == reader.getEventType())
            {
               if(nameTable.getView().getElements().getTable() == reader.getName())
               {
                  String bid = Strings.nullForEmpty(reader.getAttributeValue("bid"));
                  String ref = Strings.nullForEmpty(reader.getAttributeValue("ref"));
                  String padding = Strings.nullForEmpty(reader.getAttributeValue("pad"));
                  String spacing = Strings.nullForEmpty(reader.getAttributeValue("spacing"));
                  String sid = Strings.nullForEmpty(reader.getAttributeValue("sid"));
                  String nbcol = Strings.nullForEmpty(reader.getAttributeValue("nbcol"));
                  String nbrow = Strings.nullForEmpty(reader.getAttributeValue("nbrow"));
                  // Position attributes are read by the shared helper rather than one by one.
                  String[] position = XMLHelper.readPositionAttributes(reader);
                  String vOverFlow = Strings.nullForEmpty(reader.getAttributeValue("voverflow"));
                  String hOverFlow = Strings.nullForEmpty(reader.getAttributeValue("hoverflow"));
                  
                  handler.addTable(tableClass, bid, ref, padding, spacing, sid, nbcol, nbrow, position, vOverFlow, hOverFlow);
               }
               else if(nameTable.getView().getElements().getCol() == reader.getName())
               {
                  String w = Strings.nullForEmpty(reader.getAttributeValue("w"));
                  String x = Strings.nullForEmpty(reader.getAttributeValue("x"));
                  String cid = Strings.nullForEmpty(reader.getAttributeValue("cid"));
                  String colindex = Strings.nullForEmpty(reader.getAttributeValue("c"));
                  // Only an explicit type other than "body" marks a header: type="header" gives
                  // true, type="body" or no type attribute gives false.
                  boolean isTableHeader = false;
                  String xmlAttribute = Strings.nullForEmpty(reader.getAttributeValue("type"));
                  if(null != xmlAttribute && !xmlAttribute.equals("body"))
                     isTableHeader = true;
                  // Both branches pass the same cid value, null when the attribute is missing or
                  // empty.
                  if (cid == null) {
                	  handler.addTableCol(colindex, isTableHeader, x, w, null); 
                  } else {
                      handler.addTableCol(colindex, isTableHeader, x, w, cid);
                  }
               }
               else if(nameTable.getView().getElements().getTr() == reader.getName())
               {
                  TableRowElement.generate(reader, nameTable, handlerId);
               }
               else if(nameTable.getView().getElements().getRband() == reader.getName())
               {
                  // An empty root collects the top-level bands; generateBandInfo fills it starting
                  // at the depth of this first band.
                  BandInfoElement root = new BandInfoElement();
                  int depth = reader.getDepth();
                  generateBandInfo(true, root, reader, nameTable, handler, depth);
                  handler.addTableBandInfo(true, root);
                  // generateBandInfo has already moved the reader to the first event it did not
                  // consume, so continue skips the next() at the loop's end and lets that event be
                  // examined.
                  continue;
               }
               else if(nameTable.getView().getElements().getCband() == reader.getName())
               {
                  BandInfoElement root = new BandInfoElement();
                  int depth = reader.getDepth();
                  generateBandInfo(false, root, reader, nameTable, handler, depth);
                  handler.addTableBandInfo(false, root);
                  continue;
               }
               else if(nameTable.getView().getElements().getRctx() == reader.getName())
               {
                  String id = Strings.nullForEmpty(reader.getAttributeValue("id"));
                  String datapath = Strings.nullForEmpty(reader.getAttributeValue("datapath"));
                  handler.addTableBandInfoContext(true, id, datapath);
               }
               else if(nameTable.getView().getElements().getCctx() == reader.getName())
               {
                  String id = Strings.nullForEmpty(reader.getAttributeValue("id"));
                  String datapath = Strings.nullForEmpty(reader.getAttributeValue("datapath"));
                  handler.addTableBandInfoContext(false, id, datapath);
               }
               else if(nameTable.getView().getElements().getBlockInfos() == reader.getName())
               {
                  // The result may be null if no block-infos start tag was seen or parsing failed
                  // first; it is passed to the handler as is.
                  HashMap<String,String> blockInfos = generateBlockInfos(reader, nameTable, handlerId);
                  handler.addTableBlockInfos(blockInfos);
                  // Same reason as the band branches: the reader is already on an unconsumed
                  // event, which may even be the table end tag that stops this loop.
                  continue;
               }
            }
            else if(XmlEventType.END_ELEMENT == reader.getEventType())
            {
               if(nameTable.getView().getElements().getTable() == reader.getName())
               {
                  // Only the table end tag stops the loop, and bLoop=false prevents advancing, so
                  // the caller sees the reader still on it.
                  handler.endTable();
                  bLoop = false;
               }
               else if(nameTable.getView().getElements().getCol() == reader.getName())
               {
                  handler.endTableCol();
               }
            }
            
            if(bLoop)
            {
               reader.next();
            }
         }
         while(bLoop);
      }
      catch(XmlException xe)
      {
    	  WILogger.error(TableElement.class, xe, "generateTable failed");
      }
      catch(Exception e)
      {
    	  WILogger.error(TableElement.class, e, "generateTable failed");
      }
   }


   /**
    * Handles a table rendered as a section: its attributes are read from the start tag the reader
    * is on, addSection is called once, then each row start opens a section instance and each row
    * end closes it. The handler lookup happens before the try, so a failure there reaches the
    * caller.
    */
   public static void generateSection(XmlReader reader, ReportOutputNameTable nameTable, String handlerId)
   {
      IROTranslatorHandler handler = ROHandlerFactory.getHandler(handlerId);
      int absoluteSectionDepth = reader.getDepth();

      try
      {
         boolean bLoop = true;
         // Set by any row start and passed to endSection so the handler knows whether the section
         // had instances.
         boolean hasOneOrMoreTableRows = false;
         String sid = Strings.nullForEmpty(reader.getAttributeValue("sid"));
         // Unlike sid, bid becomes "" rather than null when missing, and the same value feeds the
         // bag context.
         String bid = Strings.emptyForNull(reader.getAttributeValue("bid"));
         String[] position = XMLHelper.readPositionAttributes(reader);
         String[] clipping = XMLHelper.readClippingAttributes(reader);
         String borderThickness = Strings.nullForEmpty(reader.getAttributeValue("bt"));
         String pad = Strings.nullForEmpty(reader.getAttributeValue("pad"));
         // One bag context is built here and shared by every cell passed to TableDataElement in
         // this section.
         BagElement.Context bagContext = new BagElement.Context(true, bid, Strings.emptyForNull(reader.getAttributeValue("ref")));
         String vOverFlow = Strings.nullForEmpty(reader.getAttributeValue("voverflow"));
         String hOverFlow = Strings.nullForEmpty(reader.getAttributeValue("hoverflow"));
         
         handler.addSection(bid, sid, bagContext, position, clipping, borderThickness, pad, vOverFlow, hOverFlow);

         do
         {
            if(XmlEventType.START_ELEMENT == reader.getEventType())
            {
               if(nameTable.getView().getElements().getTr() == reader.getName())
               {
                  hasOneOrMoreTableRows = true;

                  // The section-level locals are reused for each row's own layout; addSection has
                  // already consumed the section's values.
                  position = XMLHelper.readPositionAttributes(reader);
                  clipping = XMLHelper.readClippingAttributes(reader);
                  borderThickness = Strings.nullForEmpty(reader.getAttributeValue("bt"));
                  pad = Strings.nullForEmpty(reader.getAttributeValue("pad"));
                  String fold = Strings.nullForEmpty(reader.getAttributeValue("fold"));
                  
                  handler.addSectionInstance(sid, position, clipping, borderThickness, pad, fold);
               }
               else if(nameTable.getView().getElements().getTd() == reader.getName())
               {
                  TableDataElement.generateTableData(reader, nameTable, bagContext, handlerId);
               }
               else if(nameTable.getView().getElements().getRband() == reader.getName())
               {
                  String id = Strings.nullForEmpty(reader.getAttributeValue("id"));
                  String bg = Strings.nullForEmpty(reader.getAttributeValue("bg"));
                  String ed = Strings.nullForEmpty(reader.getAttributeValue("ed"));
                  String h = Strings.nullForEmpty(reader.getAttributeValue("h"));
                  String hdh = Strings.nullForEmpty(reader.getAttributeValue("hdh"));
                  String hd = Strings.nullForEmpty(reader.getAttributeValue("hd"));
                  String fh = Strings.nullForEmpty(reader.getAttributeValue("fth"));
                  String ft = Strings.nullForEmpty(reader.getAttributeValue("ft"));
                  String fold = Strings.nullForEmpty(reader.getAttributeValue("fold"));
                  String foldable = Strings.nullForEmpty(reader.getAttributeValue("foldable"));
                  String occ = Strings.nullForEmpty(reader.getAttributeValue("occ"));
                  // Depth is reported relative to the section start tag: a section at depth 3 with
                  // a band at depth 5 gives 2. Bands here are sent flat with their depth instead
                  // of being built into a BandInfoElement tree.
                  int relativeDepth = reader.getDepth() - absoluteSectionDepth;
                  // Argument order is header count then header height, then footer count then
                  // footer height, so fh ("fth") follows ft.
                  handler.addTableBandInfo(true, relativeDepth, id, bg, ed, h, hd, hdh, ft, fh, fold, foldable, occ);
               }
               else if(nameTable.getView().getElements().getCband() == reader.getName())
               {
                  String id = Strings.nullForEmpty(reader.getAttributeValue("id"));
                  String bg = Strings.nullForEmpty(reader.getAttributeValue("bg"));
                  String ed = Strings.nullForEmpty(reader.getAttributeValue("ed"));
                  String w = Strings.nullForEmpty(reader.getAttributeValue("w"));
                  String hdw = Strings.nullForEmpty(reader.getAttributeValue("hdw"));
                  String hd = Strings.nullForEmpty(reader.getAttributeValue("hd"));
                  String ftw = Strings.nullForEmpty(reader.getAttributeValue("ftw"));
                  String ft = Strings.nullForEmpty(reader.getAttributeValue("ft"));
                  String fold = Strings.nullForEmpty(reader.getAttributeValue("fold"));
                  String foldable = Strings.nullForEmpty(reader.getAttributeValue("foldable"));
                  String occ = Strings.nullForEmpty(reader.getAttributeValue("occ"));
                  int relativeDepth = reader.getDepth() - absoluteSectionDepth;
                  // Column bands use widths (w, hdw, ftw) in the slots where row bands pass
                  // heights.
                  handler.addTableBandInfo(false, relativeDepth, id, bg, ed, w, hd, hdw, ft, ftw, fold, foldable, occ);
               }
               else if(nameTable.getView().getElements().getRctx() == reader.getName())
               {
                  String id = Strings.nullForEmpty(reader.getAttributeValue("id"));
                  String datapath = Strings.nullForEmpty(reader.getAttributeValue("datapath"));
                  handler.addTableBandInfoContext(true, id, datapath);
               }
               else if(nameTable.getView().getElements().getCctx() == reader.getName())
               {
                  String id = Strings.nullForEmpty(reader.getAttributeValue("id"));
                  String datapath = Strings.nullForEmpty(reader.getAttributeValue("datapath"));
                  handler.addTableBandInfoContext(false, id, datapath);
               }
            }
            else if(XmlEventType.END_ELEMENT == reader.getEventType())
            {
               // The section ends on the table end tag, not on a section-specific tag, and the
               // reader is left on it.
               if(nameTable.getView().getElements().getTable() == reader.getName())
               {
                  handler.endSection(hasOneOrMoreTableRows);
                  bLoop = false;
               }
               else if(nameTable.getView().getElements().getTr() == reader.getName())
               {
                  handler.endSectionInstance();
               }
            }
            if(bLoop)
            {
               reader.next();
            }
         }
         while(bLoop);
      }
      catch(XmlException xe)
      {
    	  WILogger.error(TableElement.class, xe, "generateSection failed");
      }
      catch(Exception e)
      {
    	  WILogger.error(TableElement.class, e, "generateSection failed");
      }
   }


   // Builds the band tree: bands at lastdepth become children of bandinfo, deeper bands go under its last child.
   static void generateBandInfo(boolean brow, BandInfoElement bandinfo, XmlReader reader,
                                ReportOutputNameTable nameTable, IROTranslatorHandler handler,
                                int lastdepth)
   {
      boolean bLoop = true;

      do
      {
         if(XmlEventType.START_ELEMENT == reader.getEventType())
         {
            // Only bands of the kind being built are accepted; a column band met while building
            // rows ends the walk.
            if((brow && nameTable.getView().getElements().getRband() == reader.getName()) ||
               (!brow && nameTable.getView().getElements().getCband() == reader.getName()))
            {
               if(lastdepth == reader.getDepth())
               {
                  // The child list is created lazily, so a band with no sub-bands keeps a null
                  // list.
                  if(bandinfo.bandInfoList == null)
                  {
                     bandinfo.bandInfoList = new ArrayList<BandInfoElement>();
                  }
                  bandinfo.bandInfoList.add(createBandInfo(bandinfo, reader, nameTable, handler));
                  // The start tag is consumed here; its attributes were already read by
                  // createBandInfo.
                  reader.next();
               }
               else if(lastdepth < reader.getDepth())
               {
                  // Relies on a band at lastdepth having just been added; a deeper band with no
                  // preceding sibling would find a null list.
                  generateBandInfo(brow, bandinfo.bandInfoList.get(bandinfo.bandInfoList.size() - 1), reader, nameTable,
                                   handler, lastdepth + 1);
               }
               else
               {
                  bLoop = false;
               }
            }
            else
            {
               bLoop = false;
            }
         }
         else if(XmlEventType.END_ELEMENT == reader.getEventType())
         {
            if((brow && nameTable.getView().getElements().getRband() == reader.getName()) ||
               (!brow && nameTable.getView().getElements().getCband() == reader.getName()))
            {
               // The band end tag is consumed first, then the depth of the following event decides
               // whether this level continues with a sibling or returns to the caller.
               reader.next();
               if(lastdepth != reader.getDepth())
                  bLoop = false;
            }
            else
            {
               bLoop = false;
            }
         }
      }
      while(bLoop);
   }


   /**
    * Turns the band start tag under the reader into a BandInfoElement linked to its parent,
    * without moving the reader. Returns null when the reader is not on a row or column band start
    * tag.
    */
   static BandInfoElement createBandInfo(BandInfoElement parentbandinfo, XmlReader reader,
                                         ReportOutputNameTable nameTable, IROTranslatorHandler handler)
   {
      if(XmlEventType.START_ELEMENT == reader.getEventType())
      {
         if(nameTable.getView().getElements().getRband() == reader.getName())
         {
            String id = Strings.nullForEmpty(reader.getAttributeValue("id"));
            String bg = Strings.nullForEmpty(reader.getAttributeValue("bg"));
            String ed = Strings.nullForEmpty(reader.getAttributeValue("ed"));
            String h = Strings.nullForEmpty(reader.getAttributeValue("h"));
            String hdh = Strings.nullForEmpty(reader.getAttributeValue("hdh"));
            String hd = Strings.nullForEmpty(reader.getAttributeValue("hd"));
            String fth = Strings.nullForEmpty(reader.getAttributeValue("fth"));
            String ft = Strings.nullForEmpty(reader.getAttributeValue("ft"));
            String fold = Strings.nullForEmpty(reader.getAttributeValue("fold"));
            String foldable = Strings.nullForEmpty(reader.getAttributeValue("foldable"));
            String occ = Strings.nullForEmpty(reader.getAttributeValue("occ"));

            BandInfoElement newBandInfo = new BandInfoElement();
            // Optional numeric attributes default to 0 when missing; bg and ed have no default,
            // and Integer.parseInt throws NumberFormatException on a missing or non-numeric value,
            // which ends the whole table walk in the caller's catch.
            newBandInfo.id = (id != null ? Integer.parseInt(id) : 0); 
            newBandInfo.beginId = Integer.parseInt(bg);
            newBandInfo.endId = Integer.parseInt(ed);
            newBandInfo.length = (h != null ? Integer.parseInt(h) : 0) ;
            newBandInfo.headerNumber = (hd != null ? Integer.parseInt(hd) : 0);
            // Header length alone defaults to -1, so a missing height can be told apart from an
            // explicit 0.
            newBandInfo.headerLength = (hdh != null ? Integer.parseInt(hdh) : -1);
            newBandInfo.footerNumber = (ft != null ? Integer.parseInt(ft) : 0);
            newBandInfo.footerLength = (fth != null ? Integer.parseInt(fth) : 0);
            // When the attribute is absent the expression yields null rather than false; any other
            // text parses as false unless it is "true" ignoring case.
            newBandInfo.isFolded = (fold != null ? Boolean.parseBoolean(fold) : null);
            newBandInfo.isFoldable = (foldable != null ? Boolean.parseBoolean(foldable) : null);
            newBandInfo.occurence = (occ != null ? Integer.parseInt(occ) : 0);
            newBandInfo.parent = parentbandinfo;

            return newBandInfo;
         }
         else if(nameTable.getView().getElements().getCband() == reader.getName())
         {
            String id = Strings.nullForEmpty(reader.getAttributeValue("id"));
            String bg = Strings.nullForEmpty(reader.getAttributeValue("bg"));
            String ed = Strings.nullForEmpty(reader.getAttributeValue("ed"));
            String w = Strings.nullForEmpty(reader.getAttributeValue("w"));
            String hdw = Strings.nullForEmpty(reader.getAttributeValue("hdw"));
            String hd = Strings.nullForEmpty(reader.getAttributeValue("hd"));
            String ftw = Strings.nullForEmpty(reader.getAttributeValue("ftw"));
            String ft = Strings.nullForEmpty(reader.getAttributeValue("ft"));
            String fold = Strings.nullForEmpty(reader.getAttributeValue("fold"));
            String foldable = Strings.nullForEmpty(reader.getAttributeValue("foldable"));
            String occ = Strings.nullForEmpty(reader.getAttributeValue("occ"));

            BandInfoElement newBandInfo = new BandInfoElement();

            newBandInfo.id = (id != null ? Integer.parseInt(id) : 0); 
            newBandInfo.beginId = Integer.parseInt(bg);
            newBandInfo.endId = Integer.parseInt(ed);
            // Column bands store their width in the same length fields that row bands use for
            // height.
            newBandInfo.length = (w != null ? Integer.parseInt(w) : 0) ;
            newBandInfo.headerNumber = (hd != null ? Integer.parseInt(hd) : 0);
            newBandInfo.headerLength = (hdw != null ? Integer.parseInt(hdw) : -1);
            newBandInfo.footerNumber = (ft != null ? Integer.parseInt(ft) : 0);
            newBandInfo.footerLength = (ftw != null ? Integer.parseInt(ftw) :0);
            newBandInfo.isFolded = (fold != null ? Boolean.parseBoolean(fold) : null);
            newBandInfo.isFoldable = (foldable != null ? Boolean.parseBoolean(foldable) : null);
            newBandInfo.occurence = (occ != null ? Integer.parseInt(occ) : 0);
            newBandInfo.parent = parentbandinfo;
            
            return newBandInfo;
         }
      }
      return null;
   }
   
   /**
    * Collects pval name/value pairs of a block-infos element into a map, starting on the
    * block-infos start tag. Stops on an object start tag, or on the end tag of the table or of
    * block infos, leaving the reader there. On failure it logs and returns whatever map exists,
    * possibly null or partly filled.
    */
   private static HashMap<String, String> generateBlockInfos(XmlReader reader, 
                                                      ReportOutputNameTable nameTable,
                                                      String handlerId)
   {
      HashMap<String, String> blockInfos = null;
      try
      {
         boolean bLoop = true;
         do
         {
            if(XmlEventType.START_ELEMENT == reader.getEventType())
            {               
               if(nameTable.getView().getElements().getObject() == reader.getName())
               {
                  bLoop = false;
               }
               else if(nameTable.getView().getElements().getBlockInfos() == reader.getName())
               {
                  // The map is created only on the block-infos start tag; a pval met before it
                  // would hit a null map, which is logged by the catch below.
                  blockInfos = new HashMap<String, String>();
               }
               else if(nameTable.getView().getElements().getPVal() == reader.getName())
               {
                  // A missing name becomes the key "", and a repeated name keeps only its last
                  // value because put replaces the earlier entry.
                  String name = Strings.emptyForNull(reader.getAttributeValue("name"));
                  String value = reader.readTextElement(XMLTags.Namespace, "pval");
                  blockInfos.put(name, value);
                  // readTextElement is relied on to move past the pval element, so the loop
                  // rechecks the current event without calling next().
                  continue;
               }
            }
            else if(XmlEventType.END_ELEMENT == reader.getEventType())
            {
               if(nameTable.getView().getElements().getTable() == reader.getName() ||
                     nameTable.getView().getElements().getBlockInfos() == reader.getName())
               {
                  bLoop = false;
               }
            }
            if(bLoop)
               reader.next();
            
         } while(bLoop);
        
      }
      catch(XmlException xe)
      {
    	  WILogger.error(TableElement.class, xe, "generateBlockInfos failed");
      }
      catch(Exception e)
      {
    	  WILogger.error(TableElement.class, e, "generateBlockInfos failed");
      }
      // Null when no block-infos start tag was met before the loop ended.
      return blockInfos;
   }
   
}
