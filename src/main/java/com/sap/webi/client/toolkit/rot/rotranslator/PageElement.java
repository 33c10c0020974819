/*
 * Walks the shared XmlReader's event stream for a report's page content and turns each recognised
 * element into output calls. Each start element's name is checked against the names in the
 * translator's name table. Page and page-element attributes go to a handler looked up by the
 * translator id. Bags, cells, graphs, x-blocks and tables go to static generators that share the
 * same reader. When a page closes, the handler decides whether to keep going, and when a report
 * closes, the next report header is parsed or the walk ends. Failures are logged rather than
 * thrown.
 */
package com.sap.webi.client.toolkit.rot.rotranslator;

import com.businessobjects.rebean.internal.util.Strings;
import com.businessobjects.rebean.internal.xml.XmlEventType;
import com.businessobjects.rebean.internal.xml.XmlException;
import com.businessobjects.rebean.internal.xml.XmlReader;
import com.sap.webi.client.toolkit.logger.WILogger;

/**
 * The PageElement class processes the <page> elements of binary or XML ROT.
 */
public final class PageElement {

    // members
    private final XmlReader reader;
    /**
     * Supplies the element names that incoming reader names are matched against.
     */
    private final ReportOutputNameTable nameTable;
    private ROTranslator translator;
    // constructors
    public PageElement(ROTranslator translator) {
        this.translator = translator;
        this.reader = translator.getReader();
        this.nameTable = translator.getNameTable();
    }

    /**
     * Generates the HTML Report Body.
     * 
     * @param pageCount Number of pages to generate.
     */
    public void GenerateHtmlBody(int pageCount) {
    	generateHTMLBody(pageCount, false);
    }

    /**
     * Generates only the inner body of the HTML Report Body.
     * 
     * @param pageCount Number of pages to generate.
     */
    public void GenerateInnerHtmlBody(int pageCount) {
        generateHTMLBody(pageCount, true);
    }

    /**
     * The inner flag picks addPageContent and endPageContent instead of addPage and endPage. In
     * inner mode the slot info attributes are read but never passed on.
     */
    private void generateHTMLBody(int pageCount, boolean inner) {
        XmlReader reader = this.reader;
        ReportOutputNameTable nameTable = this.nameTable;

        // Counts pages closed while the handler accepts more pages. With pageCount 2, the first
        // page end sets it to 1 and reading goes on. The second sets it to 2, so the check near
        // the bottom of the loop stops the walk.
        int currentPage = 0 ;
        // Records whether the current page element has produced a bag, cell or table. Graphs and
        // x-blocks leave it unchanged.
        boolean IsPageElementEmpty = true;

        try{
            
            // The handler is looked up once per call, and every page of this call goes to that
            // same handler.
            IROTranslatorHandler handler = ROHandlerFactory.getHandler(translator.getId());
            // Walk through XML events
            while(true ){
                if( XmlEventType.START_ELEMENT == reader.getEventType() ){

                    // Names are compared with ==, which matches only when the reader returns the
                    // very same String instances held by the name table.
                    if( nameTable.getView().getElements().getPage() == reader.getName() ){
                    	String sid = Strings.nullForEmpty( reader.getAttributeValue( "sid"));
                    	String num = Strings.nullForEmpty( reader.getAttributeValue( "num" ));
                    	String h = Strings.nullForEmpty( reader.getAttributeValue( "h" ));
                    	String w = Strings.nullForEmpty( reader.getAttributeValue( "w" ));
                        String lastPage = Strings.nullForEmpty( reader.getAttributeValue( "lastpage" ));
                        String borderThickness = Strings.nullForEmpty( reader.getAttributeValue( "bt" ));
                        String[] clipping = XMLHelper.readClippingAttributes(reader);
                        String[] position = XMLHelper.readPositionAttributes(reader);
                        // Slot order is px, py, lastpx, lastpy, and any missing or empty attribute
                        // stays null.
                        String[] slotinfo = new String[4] ;
                        slotinfo[0] = Strings.nullForEmpty( reader.getAttributeValue( "px" ));
                        slotinfo[1] = Strings.nullForEmpty( reader.getAttributeValue( "py" ));
                        slotinfo[2] = Strings.nullForEmpty( reader.getAttributeValue( "lastpx" ));
                        slotinfo[3] = Strings.nullForEmpty( reader.getAttributeValue( "lastpy" ));
                        if (inner) {
                            handler.addPageContent(sid, num, h, w, lastPage, clipping, position, borderThickness);
                        } else {
                            handler.addPage(sid, num, h, w, lastPage, clipping, position, borderThickness , slotinfo);
                        }
                    } else if( nameTable.getView().getElements().getPageElement() == reader.getName() ){
                            // Resets the flag as each page element starts, so content from an
                            // earlier element cannot mark this one non-empty.
                            IsPageElementEmpty = true;
                            String bid = Strings.nullForEmpty(reader.getAttributeValue("bid"));
                            String ref = Strings.nullForEmpty(reader.getAttributeValue("ref"));
                            String rh  = Strings.nullForEmpty(reader.getAttributeValue("rh"));
                            String rw  = Strings.nullForEmpty(reader.getAttributeValue("rw"));
                            String cinfo = Strings.nullForEmpty(reader.getAttributeValue("cinfo"));
                            String rinfo = Strings.nullForEmpty(reader.getAttributeValue("rinfo"));
                            String sid = Strings.nullForEmpty(reader.getAttributeValue("sid"));
                            String type = Strings.nullForEmpty(reader.getAttributeValue("type"));
                            String pickList = null;
                            type = Strings.nullForEmpty( reader.getAttributeValue( "type" ));
                            String pscale = Strings.nullForEmpty(reader.getAttributeValue("pscale"));
                            String[] clipping = XMLHelper.readClippingAttributes(reader);
                            String[] position = XMLHelper.readPositionAttributes(reader);
                            String borderThickness = Strings.nullForEmpty(reader.getAttributeValue("bt"));
                            // Passes null as the second argument and as the pick list.
                            handler.addPageElement(bid, null, ref, rh, rw, cinfo , rinfo, sid, type, pickList, clipping, position, borderThickness, pscale);
                    } else if( nameTable.getView().getElements().getBag() == reader.getName() ){
                        BagElement.generate(reader, nameTable,null, translator.getId());
                        IsPageElementEmpty = false;
                    } else if( nameTable.getView().getElements().getCell() == reader.getName() ){
                        CellElement.generateFreeCell(reader, nameTable, translator.getId());
                        IsPageElementEmpty = false;
                    } else if( nameTable.getView().getElements().getGraph() == reader.getName() ){
                        GraphElement.generateChart(reader, nameTable, new GraphElement.Context(false), translator.getId());
                    } else if (nameTable.getView().getElements().getXElement() == reader.getName()){
                        XBlockElement.generateXBlock(reader, nameTable, new XBlockElement.Context(), translator.getId());
                    } else if (nameTable.getView().getElements().getTable() == reader.getName()){
                        // A class of "section" selects section output and any other value is
                        // passed to generateTable. With no class attribute nothing is generated,
                        // yet the element still counts as content.
                        String xmlAttribute = Strings.nullForEmpty(reader.getAttributeValue("class"));

                        if (null != xmlAttribute) {
                            if (xmlAttribute.equals("section")) {
                                TableElement.generateSection(reader, nameTable, translator.getId());
                            }else{
                                TableElement.generateTable(reader, nameTable, xmlAttribute, translator.getId());
                            }
                        }
                        IsPageElementEmpty = false;
                    }
                }else if( XmlEventType.END_ELEMENT == reader.getEventType() ){

                    if( nameTable.getView().getElements().getPage() == reader.getName() ){
                        if (inner) {
                            handler.endPageContent();
                        } else {
                            handler.endPage();
                        }
                        // If handleMultiPage returns false, the walk ends right after the first
                        // closed page and the page counter is not raised.
                        if(  handler.handleMultiPage()  ){
                            ++currentPage;
                        }else{
                            break;
                        }
                    }else if( nameTable.getView().getElements().getPageElement() == reader.getName() ){
                        // Hands over the flag so the handler knows whether the element held any
                        // bag, cell or table.
                        handler.endPageElement(IsPageElementEmpty, false);
                        
                    } else if( nameTable.getView().getElements().getReport() == reader.getName() ){
                        // A report that closes before enough pages exist is ended, and the next
                        // report header is parsed with true so the walk goes on into it. Otherwise
                        // the walk stops here.
                        if (currentPage < pageCount) {
                            handler.endReport();
                            translator.parseReportOutputXmlHeader(true);
                        } else {
                            //End of report
                            break;
                        }
                    }
                }
                // Stops when the stream has no more events or the requested page count is reached,
                // whichever comes first.
                if (reader.hasNext() && currentPage < pageCount) {
                    reader.next();
                } else {
                    break;
                }
            }
        }catch(XmlException xe) {
            // Errors are only logged, so the caller gets no signal and keeps whatever output was
            // produced before the failure.
            WILogger.error(PageElement.class, xe, "generateHTMLBody failed");
        } catch (Exception e) {
            WILogger.error(PageElement.class, e, "generateHTMLBody failed");
        }
    }
}
