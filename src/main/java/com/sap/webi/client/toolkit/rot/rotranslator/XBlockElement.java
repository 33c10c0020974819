/*
 * Translates one x-element block of a report output XML stream into calls on a translator handler.
 * generateXBlock reads the element's attributes into the caller's Context. It then walks the same
 * XmlReader through three readers in a fixed order: blobs, zone maps, block infos. Each reader
 * starts on the event where the previous one stopped. The collected blob list, zone strings and
 * name/value map reach the handler between startXElement and endXElement, and every reader logs
 * and swallows its own exceptions, returning whatever it had gathered.
 */
package com.sap.webi.client.toolkit.rot.rotranslator;

import com.businessobjects.rebean.internal.util.Strings;
import com.businessobjects.rebean.internal.xml.XmlEventType;
import com.businessobjects.rebean.internal.xml.XmlException;
import com.businessobjects.rebean.internal.xml.XmlReader;
import com.sap.webi.client.toolkit.logger.WILogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * The Class XBlockElement.
 * 
 */
public class XBlockElement
{
	/**
	 * The Class Context.
	 */
	public static class Context
	{

		/** The pad. */
		public String pad;

		/** The clipping. */
		public String[] clipping;

		/** The position. */
		public String[] position;

		/** The border thickness. */
		public String borderThickness;

		/** The b id. */
		public String bId;

		/** The s id. */
		public String sId;

		/** The ref. */
		public String ref;

		/** plugin name */
		public String pluginName;

		/** plugin version */
		public String pluginVersion;

		/** The jsonMapzone. */
		public String jsonMapzone;
	}

	/**
	 * The Class Blob.
	 */
	public static class Blob
	{

		/** The pixel_width. */
		public String pixel_width;

		/** The pixel_height. */
		public String pixel_height;

		/** The type. */
		public String type;

		/** The blobkey. */
		public String blobkey;

		/** The use map. */
		public String useMap;
	}

	/**
	 * Generate x block.
	 * 
	 * @param nameTable
	 *            the name table
	 * @param context
	 *            the context
	 * @param parser
	 *            the parser
	 * @param handlerID
	 *            - the handler ID
	 */
	public static void generateXBlock(XmlReader parser, ReportOutputNameTable nameTable, Context context, String handlerID)
	{
		// Any exception here is logged and not rethrown, so if a step fails after startXElement,
		// endXElement is never called for this element.
		try
		{
			IROTranslatorHandler roHandler = ROHandlerFactory.getHandler(handlerID);

			// Attributes are read while the reader is still on the x-element start tag, before any
			// call to next(); nullForEmpty stores an empty attribute value as null.
			context.clipping = XMLHelper.readClippingAttributes(parser);
			context.position = XMLHelper.readPositionAttributes(parser);
			context.borderThickness = Strings.nullForEmpty(parser.getAttributeValue("bt"));
			context.bId = Strings.nullForEmpty(parser.getAttributeValue("bid"));
			context.ref = Strings.nullForEmpty(parser.getAttributeValue("ref"));
			context.sId = Strings.nullForEmpty(parser.getAttributeValue("sid"));
			context.pluginName = Strings.nullForEmpty(parser.getAttributeValue("plugin_name"));
			context.pluginVersion = Strings.nullForEmpty(parser.getAttributeValue("plugin_version"));

			// The handler receives the filled Context before any child content is read.
			roHandler.startXElement(context);

			// The three readers share one parser cursor, so this order matters: zone maps resume
			// where blob reading stopped, and block infos resume where zone-map reading stopped.
			Vector<Blob> vBlobs = generateBlobs(parser, nameTable, context, handlerID);

			List<String> obMapZones = generateZoneMaps(parser, nameTable, context);

			HashMap<String, String> blockInfos = generateBlockInfos(parser, nameTable, context, handlerID);

			roHandler.addXElement(context, blockInfos, vBlobs, obMapZones);

			roHandler.endXElement(context);
		}
		catch (Exception e)
		{
			WILogger.error(XBlockElement.class, e, "generateXBlock failed");
		}
	}

	/**
	 * Read zone map and create JSON String.
	 * 
	 * @param parser
	 *            the parser
	 * @param nameTable
	 *            the name table
	 * @param context
	 *            the context
	 */
	private static List<String> generateZoneMaps(XmlReader parser, ReportOutputNameTable nameTable, Context context)
	{
		List<String> jsonMapZoneTable = null;
		String jsonMapZone = null;

		try
		{
			while (true)
			{
				// Names are compared with ==, which matches only when the reader and the name
				// table hand out the same String instance.
				if (XmlEventType.START_ELEMENT == parser.getEventType())
				{
					// A map-set start creates the list, and a map start opens a zone with an empty
					// string; because of the else-if, the block-infos check is skipped when the
					// element is a map.
					if (nameTable.getView().getElements().getMapSet() == parser.getName())
						jsonMapZoneTable = new ArrayList<String>();
					if (nameTable.getView().getElements().getMap() == parser.getName())
						jsonMapZone = new String();

					else if (nameTable.getView().getElements().getBlockInfos() == parser.getName())
						break;
				}
				else if (XmlEventType.TEXT == parser.getEventType())
				{
					// Only text inside an open map is kept, and each text event replaces the
					// previous one, so a zone split over several text events holds the last piece.
					if (jsonMapZone != null)
						jsonMapZone = parser.getText();
				}
				else if (XmlEventType.END_ELEMENT == parser.getEventType())
				{
					if (nameTable.getView().getElements().getMap() == parser.getName())
					{
						if (jsonMapZone != null)
						{
							jsonMapZoneTable.add(jsonMapZone);
							jsonMapZone = null;
						}
						// The loop stops after the first closing map, so one call collects at most
						// one zone string, and the map end event stays current for the block-infos
						// reader.
						break;
					}
					else if (nameTable.getView().getElements().getMapSet() == parser.getName())
						break;
					else if (nameTable.getView().getElements().getXElement() == parser.getName())
						break;
				}
				parser.next();
			}
		}
		catch (XmlException xe)
		{
			WILogger.error(XBlockElement.class, xe, "generateBlobs failed");
		}
		catch (Exception e)
		{
			WILogger.error(XBlockElement.class, e, "generateBlobs failed");
		}

		// Null when no map-set start was seen before the loop stopped.
		return jsonMapZoneTable;
	}

	/**
	 * Read the blobs and create the mapping.
	 * 
	 * @param parser
	 *            the parser
	 * @param nameTable
	 *            the name table
	 * @param context
	 *            the context
	 * @param handlerID
	 * @return the vector< blob>
	 */
	private static Vector<Blob> generateBlobs(XmlReader parser, ReportOutputNameTable nameTable, Context context, String handlerID)
	{
		// Never null; the vector is empty when no object start is met before the loop stops.
		Vector<Blob> blobs = new Vector<Blob>();
		try
		{
			Blob myBlob = null;
			while (true)
			{
				if (XmlEventType.START_ELEMENT == parser.getEventType())
				{
					// Each object start yields one Blob, and any attribute that is missing or
					// empty stays null.
					if (nameTable.getView().getElements().getObject() == parser.getName())
					{
						myBlob = new Blob();
						myBlob.pixel_width = Strings.nullForEmpty(parser.getAttributeValue("pixel_width"));
						myBlob.pixel_height = Strings.nullForEmpty(parser.getAttributeValue("pixel_height"));
						myBlob.type = Strings.nullForEmpty(parser.getAttributeValue("type"));
						myBlob.blobkey = Strings.nullForEmpty(parser.getAttributeValue("blobkey"));
						myBlob.useMap = Strings.nullForEmpty(parser.getAttributeValue("usemap"));
						blobs.add(myBlob);
					}
					else if (nameTable.getView().getElements().getBlockInfos() == parser.getName())
						break;
				}
				else if (XmlEventType.END_ELEMENT == parser.getEventType())
				{
					// Reading ends at the first closing object or x-element, so a lone object
					// gives one blob; a block-infos start also ends it and is left current for the
					// next readers.
					if (nameTable.getView().getElements().getXElement() == parser.getName() || nameTable.getView().getElements().getObject() == parser.getName())
						break;
				}
				parser.next();
			}
		}
		catch (XmlException xe)
		{
			WILogger.error(XBlockElement.class, xe, "generateBlobs failed");
		}
		catch (Exception e)
		{
			WILogger.error(XBlockElement.class, e, "generateBlobs failed");
		}

		return blobs;
	}

	/**
	 * Read the blockInfos and create the mapping.
	 * 
	 * @param parser
	 *            the parser
	 * @param nameTable
	 *            the name table
	 * @param context
	 *            the context
	 * @param handlerID
	 * @return the hash map< string, string>
	 */
	private static HashMap<String, String> generateBlockInfos(XmlReader parser, ReportOutputNameTable nameTable, Context context, String handlerID)
	{
		// Stays null unless a block-infos start is seen, and the map is only created there.
		HashMap<String, String> blockInfos = null;
		try
		{
			while (true)
			{
				if (XmlEventType.START_ELEMENT == parser.getEventType())
				{
					// An object start ends the scan without consuming it.
					if (nameTable.getView().getElements().getObject() == parser.getName())
						break;
					else if (nameTable.getView().getElements().getBlockInfos() == parser.getName())
						blockInfos = new HashMap<String, String>();
					if (nameTable.getView().getElements().getPVal() == parser.getName())
					{
						// A missing name becomes the empty-string key, and a repeated name
						// overwrites the earlier value.
						String name = Strings.emptyForNull(parser.getAttributeValue("name"));
						String value = parser.readTextElement(XMLTags.Namespace, "pval");
						blockInfos.put(name, value);
						// readTextElement already moved the reader forward
						continue;
					}
					else if (nameTable.getView().getElements().getAlerterInfo() == parser.getName())
					{
						String AlertId = Strings.nullForEmpty(parser.getAttributeValue("alerter-id"));
						String ItemId = Strings.nullForEmpty(parser.getAttributeValue("item-id"));
						// Only alerter-id track-change writes xelement_tdc: yes when item-id is
						// non-empty, otherwise no; item-id="" gives no, because nullForEmpty turns
						// it into null.
						if (AlertId != null && AlertId.equals("track-change"))
							blockInfos.put("xelement_tdc", ItemId!= null ? "yes":"no");
					}
				}
				else if (XmlEventType.END_ELEMENT == parser.getEventType())
				{
					// Reading ends at the close of block infos or of the whole x-element.
					if (nameTable.getView().getElements().getXElement() == parser.getName() || nameTable.getView().getElements().getBlockInfos() == parser.getName())
						break;
				}
				parser.next();
			}
		}
		catch (XmlException xe)
		{
			WILogger.error(XBlockElement.class, xe, "generateBlockInfos failed");
		}
		catch (Exception e)
		{
			WILogger.error(XBlockElement.class, e, "generateBlockInfos failed");
		}

		return blockInfos;
	}
};
