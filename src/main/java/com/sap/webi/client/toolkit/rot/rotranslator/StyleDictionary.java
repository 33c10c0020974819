/*
 * Reads the style dictionary part of a report-output XML stream. It passes each style, font,
 * border, background, link color and alignment element to the handler registered for the
 * translator's id. The reader and name table come from the translator and are shared with it, so
 * parseXmlStyles moves the translator's own reader forward. Element matching compares by reference
 * against names from ReportOutputNameTable. GenerateCssClassSelectors builds the CSS class string
 * for a style id.
 */
package com.sap.webi.client.toolkit.rot.rotranslator;

import com.businessobjects.rebean.internal.util.Strings;
import com.businessobjects.rebean.internal.xml.XmlEventType;
import com.businessobjects.rebean.internal.xml.XmlException;
import com.businessobjects.rebean.internal.xml.XmlReader;
import com.sap.webi.client.toolkit.logger.WILogger;

public final class StyleDictionary {

	private final XmlReader reader;
	private final ReportOutputNameTable nameTable;
	
	protected ROTranslator translator;

	public StyleDictionary(ROTranslator translator)
	{
		this.translator = translator;
		// Reader and name table are captured once here, so the translator must provide both before
		// this object is created.
		this.reader = translator.getReader();
		this.nameTable = translator.getNameTable();
	}
	
	/**
	 * Parse the XML representation of styles and passes them to the handler
	 */
	public void parseXmlStyles()
	{

		try
		{
			// The handler is looked up again on each call, keyed by the translator's id.
			IROTranslatorHandler handler = ROHandlerFactory.getHandler(translator.getId());			

			// The do-while handles the current event before advancing. The reader is expected to
			// be at or inside styledict, and the loop stops once it reaches the END_ELEMENT named
			// "styledict".
			do
			{
				if (XmlEventType.START_ELEMENT == this.reader.getEventType())
				{
					final Object currentElement = this.reader.getName();
					// Reference equality works because the reader's element names come from the
					// same name table that produced these strings.
					if (this.nameTable.getView().getElements().getStyle() == currentElement)
					{
						// An empty sid or parent attribute reaches the handler as null.
						String sid = Strings.nullForEmpty(this.reader.getAttributeValue("sid"));
						String parentSid = Strings.nullForEmpty(this.reader.getAttributeValue("parent"));

						handler.addStyle(sid, parentSid);
					}
					else if (this.nameTable.getView().getElements().getFont() == currentElement)
					{
						// Each flag is true only for the exact text "true"; a missing, empty or
						// differently cased value gives false.
						boolean italic = Strings.emptyForNull(this.reader.getAttributeValue("italic")).equals("true");
						boolean bold = Strings.emptyForNull(this.reader.getAttributeValue("bold")).equals("true");
						String size = Strings.nullForEmpty(this.reader.getAttributeValue("size"));
						String face = Strings.nullForEmpty(this.reader.getAttributeValue("face"));
						String color = Strings.nullForEmpty(this.reader.getAttributeValue("rgb"));
						boolean strike = Strings.emptyForNull(this.reader.getAttributeValue("strike")).equals("true");
						boolean underline = Strings.emptyForNull(this.reader.getAttributeValue("underline")).equals("true");

						handler.addFont(italic, bold, size, face, color, strike, underline);
					}
					else if (this.nameTable.getView().getElements().getBorder() == currentElement)
					{
						String borderSide = Strings.nullForEmpty(this.reader.getAttributeValue("side"));
						// The three derived flags are false when their attribute is missing. For
						// example, side="all", style="none" and thick="0" set all three to true.
						boolean isAllBorder = borderSide==null ?false: borderSide.equals("all");
						String borderStyle = Strings.nullForEmpty(this.reader.getAttributeValue("style"));
						String borderThick = Strings.nullForEmpty(this.reader.getAttributeValue("thick"));
						String borderColor = Strings.nullForEmpty(this.reader.getAttributeValue("rgb"));
						boolean isStyleNone = borderStyle==null?false:borderStyle.equals("none");
						boolean isThickZero = borderThick ==null?false: borderThick.equals("0");

						handler.addBorder(borderSide, isAllBorder, borderStyle, isStyleNone, borderThick, isThickZero, borderColor);
					}
					else if (this.nameTable.getView().getElements().getBackground() == currentElement)
					{
						String type = null;
						String halign = null;
						String valign = null;
						boolean bgVAlign = false;
						String color = Strings.nullForEmpty(this.reader.getAttributeValue("rgb"));
						String url = Strings.nullForEmpty(this.reader.getAttributeValue("url"));
						boolean isBoImg = false;

						// Type is read only when a url is present, and halign and valign only when
						// type is also present. A background with only rgb passes nulls for these,
						// with isBoImg and bgVAlign false.
						if (null != url)
						{
							isBoImg = url.startsWith("boimg://");
							type =  Strings.nullForEmpty(this.reader.getAttributeValue("type"));
							
							if (null != type)
							{
								halign = Strings.nullForEmpty(this.reader.getAttributeValue("halign"));
								valign = Strings.nullForEmpty(this.reader.getAttributeValue("valign"));
								
								if (null != valign && valign.equals("middle"))
								{
									// bgVAlign is true only when valign is exactly "middle".
									bgVAlign = true;
								}
							}
						}

						handler.addBackground(color, url, isBoImg, type, halign, valign, bgVAlign);
					}
					else if (this.nameTable.getView().getElements().getHlinkColor() == currentElement)
					{
						String linkState = Strings.nullForEmpty(this.reader.getAttributeValue("state"));
						String color = Strings.nullForEmpty(this.reader.getAttributeValue("rgb"));

						handler.addLinkStyle(linkState, color);
					}
					else if (this.nameTable.getView().getElements().getValign() == currentElement)
					{
						String xmlAttribute = Strings.nullForEmpty(this.reader.getAttributeValue("value"));
						handler.addVAlign(xmlAttribute);
					}
					else if (this.nameTable.getView().getElements().getHalign() == currentElement)
					{
						String xmlAttribute = Strings.nullForEmpty(this.reader.getAttributeValue("value"));
						handler.addHAlign(xmlAttribute);

					}
				}
				else if (XmlEventType.END_ELEMENT == this.reader.getEventType())
				{
					// Font, border and other elements inside a style arrive between that style's
					// addStyle and this endStyle call.
					if (this.nameTable.getView().getElements().getStyle() == this.reader.getName())
					{
						handler.endStyle();
					}
				}

				this.reader.next();
			}
			while (XmlEventType.END_ELEMENT != this.reader.getEventType() || !"styledict".equals(this.reader.getName()));

			// This runs only after styledict closes normally. Any exception skips it, and the
			// exception is only logged, so the caller gets no signal of failure.
			handler.postProcessStyles();
		}
		catch (XmlException xe)
		{
			WILogger.error(StyleDictionary.class, xe, new String[]{"parseXmlStyles failed"});
		}
        catch (Exception e)
		{
			WILogger.error(StyleDictionary.class, e, new String[]{"parseXmlStyles failed"});
		}
	}

	/** Generates     css classes selectors 
	 * 
	 * @param styleId the id of the class generated
	 * @param extraSelector extra class selector
	 * @return The full class selector
	 */
	public String GenerateCssClassSelectors(String styleId, String extraSelector)
	{
		if (null == styleId)
		{
			// A null id throws NullPointerException, while an empty id, which nullForEmpty turns
			// into null, throws IllegalArgumentException.
			throw new NullPointerException("styleId");
		}

		if (null == Strings.nullForEmpty(styleId))
		{
			throw new IllegalArgumentException("styleId");
		}

		// Example: styleId "12" with extraSelector "cell" gives "s12 cell", and with a null
		// extraSelector gives "s12".
		StringBuffer className = new StringBuffer();

		className.append('s');
		className.append(styleId);

		if (null != extraSelector)
		{
			className.append(' ');
			className.append(extraSelector);
		}

		return className.toString();
	}
}
