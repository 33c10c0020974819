/*
 * Static helpers that pull values out of a streaming XmlReader supplied by the caller. The
 * position and clipping readers only read attributes of the current element. The media, direction,
 * error and token parsers first seek a named start element and then read from there. They all
 * share the caller's reader position, so each call starts wherever the previous one left it. Any
 * exception is logged and the method returns what it had gathered so far, or its default value.
 */
package com.sap.webi.client.toolkit.rot.rotranslator;

import com.businessobjects.rebean.internal.util.Strings;
import com.businessobjects.rebean.internal.xml.XmlEventType;
import com.businessobjects.rebean.internal.xml.XmlReader;
import com.sap.webi.client.toolkit.logger.WILogger;

import java.util.HashMap;

/*
 * The Class XMLHelper.
 */
public final class XMLHelper 
{

	/** The Constant TopClip. */
	public static final int TopClip     = 0;

	/** The Constant LeftClip. */
	public static final int LeftClip    = 1;

	/** The Constant HeightClip. */
	public static final int HeightClip  = 2;

	/** The Constant WidthClip. */
	public static final int WidthClip   = 3;

	/** The Constant Top. */
	public static final int Top     = 0;

	/** The Constant Left. */
	public static final int Left    = 1;

	/** The Constant Height. */
	public static final int Height  = 2;

	/** The Constant Width. */
	public static final int Width   = 3;


	/**
	 * Read the clipping attributes.
	 * 
	 * @param reader
	 *            the reader
	 * 
	 * @return the string[]
	 */
	public static String[] readClippingAttributes(XmlReader reader) 
	{
		// Slots follow the clip constants, so the array order is cy, cx, ch, cw. Absent or empty
		// attributes become null. For example, cy="5" cx="" gives {"5", null, ...}.
		String[] clipping = new String[4];

		clipping[TopClip]     = Strings.nullForEmpty(reader.getAttributeValue("cy"));
		clipping[LeftClip]    = Strings.nullForEmpty(reader.getAttributeValue("cx"));
		clipping[HeightClip]  = Strings.nullForEmpty(reader.getAttributeValue("ch"));
		clipping[WidthClip]   = Strings.nullForEmpty(reader.getAttributeValue("cw"));

		return clipping;
	}

	/**
	 * Read the position attributes.
	 * 
	 * @param reader
	 *            the reader
	 * 
	 * @return the string[]
	 */
	public static String[] readPositionAttributes(XmlReader reader) 
	{
		// Top is index 0, so the order is y, x, h, w rather than x first. Missing or empty values
		// are null.
		String[] position = new String[4];

		position[Top]     = Strings.nullForEmpty(reader.getAttributeValue("y"));		
		position[Left]    = Strings.nullForEmpty(reader.getAttributeValue("x"));
		position[Height]  = Strings.nullForEmpty(reader.getAttributeValue("h"));
		position[Width]   = Strings.nullForEmpty(reader.getAttributeValue("w"));

		return position;
	}


	/**
	 * Parses the media.
	 * 
	 * @param reader
	 *            the reader
	 * @param nameTable
	 *            the name table
	 * @return the hash map< string, string>
	 */
	public static HashMap<String, String> parseMedia(XmlReader reader, ReportOutputNameTable nameTable) 
	{
		// Stays empty if there is no media element. It is partly filled if an exception stops the
		// loop.
		HashMap<String, String> hTable = new HashMap<String, String>();

		try 
		{
			boolean hasMedia = reader.readToStartElement(XMLTags.Namespace, "media");
			if (hasMedia == true) 
			{
				do 
				{
					// The name check uses ==, which compares references. It matches when the
					// reader returns the same string instance that the name table holds for the
					// property element.
					if (XmlEventType.START_ELEMENT == reader.getEventType()
							&& nameTable.getView().getElements().getProperty() == reader.getName()) 
					{
						String key = Strings.nullForEmpty(reader.getAttributeValue("name"));
						// readTextElement consumes the property element, so this branch skips
						// next(). A repeated name overwrites the earlier value, and a missing name
						// becomes a null key.
						String value = reader.readTextElement(XMLTags.Namespace, "property");
						hTable.put(key, value);
					}
					else
					{
						reader.next();
					}
				} while (!(XmlEventType.END_ELEMENT == reader.getEventType() && "media".equals(reader.getName())));
			}
		}
		catch (Exception e) 
		{
			WILogger.error(XMLHelper.class,e, "parseMedia failed");
		}
		
		return hTable;
	}

	/**
	 * Reads DOCUMENT node and gets the attribute dir.
	 * 
	 * @param reader
	 *            the reader
	 * @return bRtl - the document RTL attribute
	 */
	public static boolean readRTLAttribut(XmlReader reader) 
	{
		// Stays false if there is no document element, no dir attribute, or a failure.
		boolean bRTL = false;
		try 
		{
			boolean hasDocument = reader.readToStartElement(XMLTags.Namespace, "document");
			if (hasDocument == true) 
			{
				String sRtl = Strings.nullForEmpty(reader.getAttributeValue("dir"));
				// Only the exact lowercase "rtl" counts, so "RTL" leaves the result false.
				if (sRtl != null && "rtl".equals(sRtl))
					bRTL = true;
			}
		} 
		catch (Exception e) 
		{
			WILogger.error(XMLHelper.class,e,"parse Document Attributs failed");
		}
		return bRTL;
	}


	/**
	 * Reads the ERRORS element and collects each ERROR that has an error code.
	 * @param reader
	 * @return the collected errors
	 */
	public static XMLError parseErrors(XmlReader reader) 
	{
		// Returned empty when no ERRORS element is found.
		XMLError errors = new XMLError();
		
		try 
		{
			boolean hasErros = reader.readToStartElement(XMLTags.Namespace, "ERRORS");
			if (hasErros == true) 
			{

				do 
				{
					if (XmlEventType.START_ELEMENT == reader.getEventType()) 
					{
						// Reference comparison against the literal, as in parseMedia.
						if ( "ERROR" == reader.getName()) 
						{
							String sPrefix = null;
							String sComponent = null;
							String sErrorCode = null;
							String sErrorType = null;
							String sLength = null;
							String sMessage = null;
							String sPosition = null;
							String sCommandID = null;
							String sCommandName = null;
							String sDpID = null;
							String sDpLongName = null;
							String sDpName = null;
							sPrefix = Strings.nullForEmpty(reader.getAttributeValue("PREFIX"));
							sComponent = Strings.nullForEmpty(reader.getAttributeValue("COMPONENT"));
							sErrorCode = Strings.nullForEmpty(reader.getAttributeValue("ERRORCODE"));
							sErrorType = Strings.nullForEmpty(reader.getAttributeValue("ERRORTYPE"));
							sMessage = Strings.nullForEmpty(reader.getAttributeValue("MESSAGE"));
							sLength = Strings.nullForEmpty(reader.getAttributeValue("LENGTH"));
							sPosition = Strings.nullForEmpty(reader.getAttributeValue("POSITION"));
							
							// stops on the first REQUESTINFO or at the end of the ERROR element
							while(true)
							{
								// The first pass is always on the ERROR start tag, so the loop
								// calls next() until it reaches a REQUESTINFO start or the ERROR
								// end. For <ERROR ERRORCODE="E1"><REQUESTINFO DPID="3"/></ERROR>,
								// the reader advances once to REQUESTINFO, reads DPID "3", and
								// adds the error. If the ERROR element has no REQUESTINFO, the
								// error is added with null request fields.
								if(XmlEventType.START_ELEMENT == reader.getEventType() && "REQUESTINFO" == reader.getName())
								{
									sCommandID = Strings.nullForEmpty(reader.getAttributeValue("COMMANDID"));
									sCommandName = Strings.nullForEmpty(reader.getAttributeValue("COMMANDNAME"));
									sDpID = Strings.nullForEmpty(reader.getAttributeValue("DPID"));
									sDpLongName = Strings.nullForEmpty(reader.getAttributeValue("DPLONGNAME"));
									sDpName = Strings.nullForEmpty(reader.getAttributeValue("DPNAME"));
								}
								else
								{
									reader.next();
									if(XmlEventType.END_ELEMENT != reader.getEventType() || !"ERROR".equals(reader.getName()))
										continue;
								}
								// An ERROR without an ERRORCODE is skipped, but the reader still
								// moves past it.
								if (sErrorCode != null && !sErrorCode.equals("")) 
								{
									errors.addError(sPrefix, sComponent, sErrorCode,sErrorType, sMessage,
											sLength, sPosition, sCommandID, sCommandName, sDpID, sDpLongName,sDpName);						
								}
								break;
							}
						}						
					}
					// Steps past the element where the inner loop stopped. The outer loop ends on
					// the closing ERRORS tag.
					reader.next();
				} while (!(XmlEventType.END_ELEMENT == reader.getEventType() && "ERRORS".equals(reader.getName())));
			}
		} 
		catch (Exception e) 
		{
			WILogger.error(XMLHelper.class,e,"parseErrors failed");
		}
				
		return errors;
	}

      
	/**
	 * Returns null when there is no DOCTOKEN element or reading fails. Otherwise it returns a
	 * token built from the VALUE and TYPE attributes, and either of them may be null.
	 */
	public static XMLDocToken parseDocToken(XmlReader reader)
	{
		XMLDocToken docToken = null;
		
		try 
		{
			boolean hasDocToken = reader.readToStartElement(XMLTags.Namespace, "DOCTOKEN");
			 
			if(hasDocToken == true) 
			{
				String sDocToken = Strings.nullForEmpty(reader.getAttributeValue("VALUE"));
				String sType = Strings.nullForEmpty(reader.getAttributeValue("TYPE"));
				docToken = new XMLDocToken(sDocToken, sType);
			}
		} catch(Exception e) 
		{
			WILogger.error(XMLHelper.class,e,"parseDocToken failed");
		}
		return docToken;
	}
	
}
