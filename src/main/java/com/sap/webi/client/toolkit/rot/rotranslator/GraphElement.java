/*
 * Translates a graph section read from a streaming XmlReader into calls on the handler registered
 * under handlerId in ROHandlerFactory. generateChart first copies the graph element's attributes
 * into a Context. It then scans for a track-change alerter, calls startGraph, collects image-map
 * Areas when the handler reports drill support, and finally finds the blob and passes its size,
 * key and areas to addGraph before endGraph. Every helper advances the same reader and stops on
 * the element the next helper expects, so the call order matters. Element names are compared by
 * reference against the name table's entries. Failures are logged, not thrown.
 */
package com.sap.webi.client.toolkit.rot.rotranslator;

import com.businessobjects.rebean.internal.util.Strings;
import com.businessobjects.rebean.internal.xml.XmlEventType;
import com.businessobjects.rebean.internal.xml.XmlException;
import com.businessobjects.rebean.internal.xml.XmlReader;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.sap.webi.client.toolkit.logger.WILogger;

import java.util.ArrayList;
import java.util.List;

/*
 * The GraphElement class contains all the static helper functions allowing to process <graph>,<map>,<area>,<block_info> sections of binary or XML ROT.
 * 
 */
public final class GraphElement {

    /**
     * Element Context
     */
    public static class Context {

        /**
         * Bag id.
         */
        public String bId;

        /**
         * Ref.
         */
        public String ref;

        /**
         * Section id.
         */
        public String sId;

        /**
         * Padding.
         */
        public String pad;

        /**
         * Position attribute.
         */
        public String[] position;

        /**
         * Clipping attribute.
         */
        public String[] clipping;

        /**
         * Border Thickness attribute.
         */
        public String borderThickness;

        /**
         * Track data change.
         */
        public String trackDataChanges;

        /**
         * If the graph is embedded in a table.
         * TRUE for table (embedded in a bag)
         * FALSE for section
         */
        public boolean isGraphInTable;

        /**
         * Constructor
         * 
         * @param isGraphInTable
         */
        public Context(boolean isGraphInTable) {
            // trackDataChanges starts null and is set only if readTrackDataChanges finds a
            // "track-change" alerter.
            this.isGraphInTable = isGraphInTable;
            trackDataChanges = null;
        }
    }

    /**
     * Element Context
     */
    public static class DrillContext {

        /**
         * Copied from the graph Context's bId by readImageMap.
         */
        public String bid;

        /**
         * Copied from the graph Context's ref by readImageMap.
         */
        public String mapName;

        /**
         * Set to the same string as cId when a drill_context value is parsed.
         */
        public String descriptorId;

        /**
         * Text form of the integer "cid" in the drill_context JSON.
         */
        public String cId;

        /**
         * Contains the values(s) of the cell(s).
         */
        public List<String> cellValue = new ArrayList<String>();

        /**
         * Drill up arrow flag ("yes" when set).
         */
        public String upArrow;
    }
    
    /**
     * Represents area information from MAP element.
     */
    public static class Area {

        /**
         * Shape.
         */
        public String shapeAttr;

        /**
         * Coordinates.
         */
        public String coordsAttr;

        /**
         * Drill context info.
         */
        public DrillContext drillContext = new DrillContext();

        /**
         * Becomes true only when a drill block-infos element follows this area's start. Otherwise
         * the area keeps a drill context holding just bid and mapName.
         */
        public boolean isMapValid = false;

    }

    /**
     * Generate a graph image.
     * 
     * @param context Element context.
     */
    public static void generateChart(XmlReader reader, ReportOutputNameTable nameTable, Context context, String handlerId) {

        // Stays an empty list when the handler has no drill, so addGraph always receives a
        // non-null list.
        List<Area> areas = new ArrayList<Area>();

        try {

            // If no handler is registered under handlerId, this is null and the first handler call
            // below fails into the catch.
            IROTranslatorHandler handler = ROHandlerFactory.getHandler(handlerId);

            // Attributes must be read now, while the reader is still on the graph start element,
            // because the helpers below move it forward.
            context.clipping = XMLHelper.readClippingAttributes(reader);
            context.position = XMLHelper.readPositionAttributes(reader);
            context.borderThickness = Strings.nullForEmpty(reader.getAttributeValue("bt"));
            context.bId = Strings.nullForEmpty(reader.getAttributeValue("bid"));
            context.ref = Strings.nullForEmpty(reader.getAttributeValue("ref"));
            context.sId = Strings.nullForEmpty(reader.getAttributeValue("sid"));

            // Read Track data changes Alerter info
            readTrackDataChanges(reader, nameTable, context);

            // Called after readTrackDataChanges so the context already carries the track-change
            // item id.
            handler.startGraph(context);

            // if Drill enable, a MAP element may exist
            if (handler.hasDrill()) {
                // Leaves the reader on the blob start or on a map or graph end, which is where
                // generateBlob picks up.
                areas = readImageMap(reader, nameTable, context);
            }

            generateBlob(reader, nameTable, context, areas, handlerId);

            handler.endGraph(context);

        } catch (Exception e) {
            // A failure at any step skips the remaining calls, including endGraph.
            WILogger.error(GraphElement.class, e, "generateChart failed");
        }
    }

    /**
     * Generate graph Blob.
     * 
     * @param context Element context.
     * @param areas Region map area list.
     */
    private static void generateBlob(XmlReader reader, ReportOutputNameTable nameTable, Context context, List<Area> areas, String handlerId) {

        try {

            IROTranslatorHandler handler = ROHandlerFactory.getHandler(handlerId);

            // The first iteration checks the current event before advancing, so a blob start left
            // by readImageMap is handled at once.
            while (true) {

                if (XmlEventType.START_ELEMENT == reader.getEventType()) {

                    if (nameTable.getView().getElements().getBlob() == reader.getName()) {

                        String pixel_width = Strings.nullForEmpty(reader.getAttributeValue("pixel_width"));
                        String pixel_height = Strings.nullForEmpty(reader.getAttributeValue("pixel_height"));
                        String key = Strings.nullForEmpty(reader.getAttributeValue("key"));

                        // addGraph runs at most once per call, and the break leaves the reader on
                        // the blob start element.
                        handler.addGraph(context, pixel_width, pixel_height, key, areas);
                        break;
                    }
                } else if (XmlEventType.END_ELEMENT == reader.getEventType()) {

                    // Reaching the graph end without a blob means addGraph is never called for
                    // this graph.
                    if (nameTable.getView().getElements().getGraph() == reader.getName()) {
                        break;
                    }
                }

                reader.next();
            }

        } catch(XmlException xe) {
            WILogger.error(GraphElement.class, xe, "generateBlob failed");
        } catch (Exception e) {
            WILogger.error(GraphElement.class, e, "generateBlob failed");
        }
    }

    /**
     * Read region map.
     * 
     * @param context Element context.
     * @return Region map region list.
     */
    private static List<Area> readImageMap(XmlReader reader, ReportOutputNameTable nameTable, Context context) {

        List<Area> areas = new ArrayList<Area>();
        Area area = null;

        try {

            while (true) {

                if (XmlEventType.START_ELEMENT == reader.getEventType()) {

                    // The map start itself carries nothing, so the loop simply advances past it.
                    if (nameTable.getView().getElements().getMap() == reader.getName()) {

                        // Nothing to read
                    } else if (nameTable.getView().getElements().getBlob() == reader.getName()) {
                        break;
                    } else if (nameTable.getView().getElements().getArea() == reader.getName()) {
                        // Each area starts with the graph's bId and ref so drill targets can
                        // identify the block.
                        area = new Area();

                        if (null != context.bId) {
                            area.drillContext.bid = context.bId;
                        }
                        if (null != context.ref) {
                            area.drillContext.mapName = context.ref;
                        }

                        area.shapeAttr = Strings.emptyForNull(reader.getAttributeValue("shape"));
                        area.coordsAttr = Strings.nullForEmpty(reader.getAttributeValue("coords"));
                    } else if (nameTable.getDrill().getElements().getBlockInfos() == reader.getName()) {
                        // addDrillInformation consumes events up to the block-infos end and does
                        // not set bid or mapName. They are copied from the current area before its
                        // drill context is replaced.
                        DrillContext drillContext = addDrillInformation(reader, nameTable);

                        // Block infos seen before any area start are parsed but discarded.
                        if (area != null) {
                            drillContext.bid = area.drillContext.bid;
                            drillContext.mapName = area.drillContext.mapName;
                            area.drillContext = drillContext;
                            area.isMapValid = true;
                        }
                    }
                }

                else if (XmlEventType.END_ELEMENT == reader.getEventType()) {

                    if (nameTable.getView().getElements().getGraph() == reader.getName()) {
                        break;
                    } else if (nameTable.getView().getElements().getMap() == reader.getName()) {
                        break;
                    } else if (nameTable.getView().getElements().getArea() == reader.getName()) {
                        // An area is added when its end element is reached, so areas appear in
                        // document order.
                        areas.add(area);
                    }
                }

                reader.next();
            }

        } catch (XmlException xe) {
            WILogger.error(GraphElement.class, xe, "readImageMap failed");
        } catch(Exception e) {
            WILogger.error(GraphElement.class, e, "readImageMap failed");
        }

        // Returns the areas collected so far, even when an exception stopped the scan.
        return areas;
    }
    
    /**
     * Reads the track data changes alerter info.
     * 
     * @param reader The current document reader.
     */
    private static void readTrackDataChanges(XmlReader reader, ReportOutputNameTable nameTable, Context context) {

        try {
            
            while (true) {

                if (XmlEventType.START_ELEMENT == reader.getEventType()) {

                    // Stops before a map or blob start so readImageMap and generateBlob still see
                    // those elements.
                    if (nameTable.getView().getElements().getMap() == reader.getName()) {
                        break;
                    } else if (nameTable.getView().getElements().getBlob() == reader.getName()) {
                        break;
                    } else if (nameTable.getView().getElements().getAlerterInfo() == reader.getName()) {

                        String alerterId = Strings.nullForEmpty(reader.getAttributeValue("alerter-id"));
                        String itemId = Strings.nullForEmpty(reader.getAttributeValue("item-id"));

                        // Only an alerter-id of "track-change" counts; when several match, the
                        // last item-id read wins.
                        if ((alerterId != null) && (alerterId.equals("track-change"))) {
                            context.trackDataChanges = itemId;
                        }
                    }
                }

                else if (XmlEventType.END_ELEMENT == reader.getEventType()) {

                    // This check uses the view name table's block-infos entry, while readImageMap
                    // uses the drill name table's entry.
                    if (nameTable.getView().getElements().getBlockInfos() == reader.getName()) {
                        break;
                    } else if (nameTable.getView().getElements().getGraph() == reader.getName()) {
                        break;
                    }
                }

                reader.next();
            }
        } catch (XmlException xe) {
            WILogger.error(GraphElement.class, xe, "readTrackDataChanges failed");

        } catch(Exception e) {
            WILogger.error(GraphElement.class, e, "readTrackDataChanges failed");

        }

        return;
    }
    
    /**
     * Add Drill Information.
     * 
     * @param reader The current document reader.
     * @return DrillContext info.
     */
    private static DrillContext addDrillInformation(XmlReader reader, ReportOutputNameTable nameTable) {

        String descriptorId = null;
        StringBuffer tablerowName = new StringBuffer();
        StringBuffer pivotVal = new StringBuffer();
        StringBuffer pivotName = new StringBuffer();
        List<DrillStruct> drillStructsDown = null;
        List<DrillStruct> drillStructsUp = null;
        boolean isMultiDrillFilterValues = false;

        DrillContext drillContext = new DrillContext();

        try {

            while (true) {

                if (XmlEventType.START_ELEMENT == reader.getEventType()) {

                    if (nameTable.getDrill().getElements().getPVal() == reader.getName()) {

                        // Only pval elements named "drill_context" or "drill_up_arrow" are read;
                        // any other pval is skipped.
                        String xmlAttribute = reader.getAttributeValue("name");

                        if ("drill_context".equals(xmlAttribute)) {
                            // Moves onto the element's text event so readText returns the JSON
                            // content.
                            reader.next();
                            String drillCtx = reader.readText();

                            if (!Strings.isEmpty(drillCtx)) {

                                JSONObject _jsonobject = null;
                                try {
                                    _jsonobject = new JSONObject(drillCtx);
                                    // "cid" is read as an Integer and stored as decimal text, for
                                    // example 42 becomes "42".
                                    drillContext.cId = ((Integer)_jsonobject.get("cid")).toString();
                                    drillContext.descriptorId = drillContext.cId;
                                    // Each cell value is stored by its text form, so a numeric
                                    // entry like 3.5 becomes "3.5".
                                    JSONArray jsonArray = (JSONArray) _jsonobject.get("cell_values");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        String myCellValue = jsonArray.get(i).toString();
                                        drillContext.cellValue.add(myCellValue);
                                    }
                                } catch (JSONException e) {
                                    // On a JSON error, any fields and cell values already read
                                    // stay in the context.
                                    WILogger.error(GraphElement.class, e, "Can't parse json drill context");
                                }
                            }
                        } else if ("drill_up_arrow".equals(xmlAttribute)) {
                            reader.next();

                            String upArrow = reader.readText();

                            // Any value other than exactly "yes" leaves upArrow null.
                            if ("yes".equals(upArrow)) {
                                drillContext.upArrow = "yes";
                            }
                        }

                    }
                }

                else if (XmlEventType.END_ELEMENT == reader.getEventType()) {

                    // Ends at the drill block-infos end, the same element readImageMap recognised
                    // at the start.
                    if (nameTable.getDrill().getElements().getBlockInfos() == reader.getName()) {
                        break;
                    }
                }

                reader.next();
            }

        } catch (XmlException xe) {
            // Only XmlException is caught here; other exceptions reach readImageMap's catch and
            // end the map scan.
            WILogger.error(GraphElement.class, xe, "addDrillInformation failed");
        }

        return drillContext;
    }

}
