package com.sap.webi.client.toolkit.rot.rotranslator;

import com.businessobjects.rebean.internal.util.Strings;
import com.businessobjects.rebean.internal.xml.XmlException;
import com.businessobjects.rebean.internal.xml.XmlReader;
import com.sap.webi.client.toolkit.exception.WIException;
import com.sap.webi.client.toolkit.logger.WILogger;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Translates a report output XML stream for the handler registered under the given id. The header
 * is read once, then pages are read in chunks.
 */
public class ROTranslator  {

	private XmlReader reader;
    private StyleDictionary styleDictionary;
    private PageElement PageElements;
    
    private boolean _bDocumentRTL = false;
    
    /** Access to the xml name table used by ROTranslator */
	private ReportOutputNameTable reportOutputNameTable; 
	
	private boolean _gotXmlHeader = false;
    private boolean _hasReport = false;
    private boolean _isBlobData = false;
    private String _handlerId;
    
    /**
     * Contructor with the input
     * @param input The rot input stream
     * @param id The unique id for this document.
     */
    public ROTranslator(InputStream input, String id)
    {
		_handlerId=id;
                
		if(null == input)
        {
			throw new IllegalArgumentException();
		}
		try
		{
			this.reader = new XmlReader(input);
			this.reportOutputNameTable = new ReportOutputNameTable(this.reader);
			// These constructors receive this translator, so the reader and name table must
			// already be set when they run.
			this.styleDictionary = new StyleDictionary(this);
			this.PageElements = new PageElement(this);
			_isBlobData = (input instanceof FileInputStream);
		}
		catch (XmlException xe)
		{
			WILogger.error(ROTranslator.class, xe, new String[]{"new ROTranslator failed"});
			// XML failures while setting up are logged and rethrown unchecked as WIException.
			throw new WIException(xe);
		}
    }
    
    /**
     * Process the report output chunk by chunk
     * @param chunkSize The size of the chunk
     */
    public void processReportOutputChunk(int chunkSize)
    {
    	// Only the first call parses the header. Later calls reuse the stored _hasReport result.
    	if (!_gotXmlHeader )
    		_hasReport = parseReportOutputXmlHeader(false);

        if (_hasReport)
    		parseReportOutputXml(chunkSize, false);
    }

    /**
     * Process header when find in chunk mode by inner blob
     */
    public void processInnerHeadOutput()
    {
        if (!_gotXmlHeader)
        {
            _hasReport = parseReportOutputXmlHeader(true);
        }
    }

    /**
     * Process the report body of an inner blob
     */
    public void processInnerReportOutput()
    {
        if (_hasReport)
        {
            // Inner blob bodies always use a fixed page count of 5, unlike
            // processReportOutputChunk, which takes the caller's size.
            parseReportOutputXml(5, true);
        }
    }

    /**
     * Reads the document and report header, styles and drill information
     * @param inner true when the document element has already been read
     * @return true if a report element was found
     */
    public boolean parseReportOutputXmlHeader(boolean inner)
    {
        boolean hasReport=false;
		try 
		{
			IROTranslatorHandler handler = ROHandlerFactory.getHandler(_handlerId);
			if (!inner)
			{
				// Returning here leaves _gotXmlHeader false, so the next chunk call tries the
				// header again.
				if (! this.reader.readToStartElement(XMLTags.Namespace, "document"))
					return false;
				
				// The RTL flag is read while the reader is still on the document element.
				_bDocumentRTL = XMLHelper.readRTLAttribut(this.reader);
                if ( handler.mustParseMedia() )
                {
                    handler.setMedia(XMLHelper.parseMedia(this.reader, this.getNameTable()));
                }
            }
            hasReport = this.reader.readToStartElement(
                    XMLTags.Namespace, "report");
            if (hasReport)
            {
                String rid = Strings.nullForEmpty(this.reader.getAttributeValue("rid"));
                // Only the outer header opens a page. An inner header continues the current one.
                if ( !inner )
                {
                    handler.startPage(rid);
                }

                // get the custom styles
                if (this.reader.readToStartElement(XMLTags.Namespace,
                        "styledict"))
                {
                    this.styleDictionary.parseXmlStyles();
                }
            }

            // get the drill context
            if (handler.hasDrill())
            {
                // Drill context is read even when no report element was found.
                DrillDictionary drillDictionary = new DrillDictionary(this.reader, this.getNameTable());
                handler.addDrill(drillDictionary);
            }

			}
		catch (XmlException xe)
		{
			// An XmlException is only logged. The header is still marked as read, and whatever
			// hasReport held before the failure is returned. Other exceptions are rethrown and
			// leave the header unmarked.
			WILogger.error(ROTranslator.class, xe, new String[]{"parseReportOutputXmlHeader failed"});
		}
        catch (Exception e)
		{
			WILogger.error(ROTranslator.class, e, new String[]{"parseReportOutputXmlHeader failed"});
			throw new WIException(e);
		}

		_gotXmlHeader = true;
    	return hasReport;
    }

    /**
     * Parse xml output and calls the handler with the results
     * @param pageCount
     * @param inner 
     */
    private void parseReportOutputXml(int pageCount, boolean inner)
    {
    	try
    	{
    		ROHandlerFactory.getHandler(_handlerId).initChunkMode(pageCount);
            if (this.reader.readToStartElement(XMLTags.Namespace, "page"))
            {
                if (inner)
                {
                    this.PageElements.GenerateInnerHtmlBody(pageCount);
                } else
                {
                    this.PageElements.GenerateHtmlBody(pageCount);
                }
            } else
            {
                // no page found: read the next header and retry
                if (this.reader.hasNext())
                {

                    // With no page here, the next header is read in inner mode and the parse is
                    // retried. Recursion ends once the reader has no more input.
                    parseReportOutputXmlHeader(true);
                    parseReportOutputXml(pageCount, inner);
                }
            }
    	}
    	catch (XmlException xe)
    	{
    		// Parse errors are logged and swallowed, so callers never see a failure.
    		WILogger.error(this, xe, "parseReportOutputXml - XmlException on parsing ReportOutput");
    	}
    	catch (Exception e)
    	{
    		WILogger.error(this, e, "parseReportOutputXml - Exception on parsing ReportOutput");
    	}
    }

    public boolean isDocumentRTL()
    {
    	return _bDocumentRTL;
    }
    
    /*
     * try to parse all useful node in sequence from report output.
     * potential errors, doctoken, blob info and blob manager
     */
	public List<String> getBlob()
	{
		// Possible results: empty, [KEY, FILE], [ROOT] or [KEY, FILE, ROOT]. Any entry may be
		// null. ROOT sits at index 0 when no BLOB element was found.
		List<String> list = new ArrayList<String>(3);

		try 
		{
			IROTranslatorHandler handler = ROHandlerFactory.getHandler(_handlerId);
			// Errors and the doc token are read before the BLOB elements, in this order.
			if ( handler.mustParseError() )
	        {
	            handler.setError(XMLHelper.parseErrors(this.reader));
	        }
	
			if ( handler.mustParseDocToken() )
	        {
	            handler.setDocToken(XMLHelper.parseDocToken(this.reader));
	        }
	        // check if Blob
			if (this.reader.readToStartElement(XMLTags.Namespace, "BLOB"))
			{
				String blobID = Strings.nullForEmpty(this.reader.getAttributeValue("KEY"));
				String file = Strings.nullForEmpty(this.reader.getAttributeValue("FILE"));
				
				list.add(blobID);
				list.add(file);
			}
			 // check if Blob manager
			if (this.reader.readToStartElement(XMLTags.Namespace, "BLOBMANAGER"))
			{
				String root = Strings.nullForEmpty(this.reader.getAttributeValue("ROOT"));
				list.add(root);
			}
		}
		catch (XmlException xe)
		{
			// On failure, the entries collected so far are still returned.
			WILogger.error(ROTranslator.class, xe, new String[]{"getBlob failed"});
		}
        catch (Exception e)
		{
			WILogger.error(ROTranslator.class, e, new String[]{"getBlob failed"});
		}
		
		return list;
	}
		
	/**
	 * 
	 * @return the xml reader
	 */
    public final XmlReader getReader()
    {
    	return this.reader;
    }

    /**
     * 
     * @return the Name table
     */
    public final ReportOutputNameTable getNameTable()
    {
    	return this.reportOutputNameTable;
    }

    /** 
     * 
     * @return the style dictionary
     */
    public final StyleDictionary getStyleDictionary()
    {
        return this.styleDictionary;
    }

    public String getId() { return _handlerId; }
}
