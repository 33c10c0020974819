// Stand-in for the SAP BusinessObjects SDK: a visualization type: its id, name, category and feeds; the report engine's chart types.
package com.businessobjects.rebean.wi.model.reportspec.visualization;

import com.businessobjects.rebean.wi.model.expression.IFormulaExpression;
import com.businessobjects.rebean.wi.toolbox.model.SliceNDiceZoneType;
import com.sap.sl.dictionary.MeasureExpression;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.ToIntFunction;
import java.util.stream.Stream;

public record VisualizationTypeImpl(String getID, String getName, String getCategory, List<Feed> feeds) implements IVisualizationType, Serializable {
    /** A feed: it takes measures or else the other objects, at least min and at most max of them; its zone in a slice and dice. */
    public record Feed(String id, boolean measure, int min, int max) implements Serializable {
        public SliceNDiceZoneType zone() { return new SliceNDiceZoneType(id); }
    }

    public static final List<VisualizationTypeImpl> CHARTS = new ArrayList<>();

    static {
        String axis = "categoryAxis:D* regionColor:D* valueAxis:M+", scatter = "regionColor:D* regionShape:D* xAxis:M yAxis:M";
        charts("Line", axis, "line", "surface", "vertical_bar", "vertical_stacked_bar", "vertical_stacked_100_bar", "horizontal_bar",
                "horizontal_stacked_bar", "horizontal_stacked_100_bar", "3dbar");
        charts("Line", axis + " valueAxis2:M+", "dual_line", "dual_bar", "dual_combined_bar_line", "combined_bar_line");
        charts("Pie", "sectorColor:D* sectorSize:M", "pie", "donut");
        charts("Pie", "sectorColor:D* sectorSize:M sectorDepth:M", "pie_with_depth");
        charts("Point", scatter, "scatter", "multi_scatter", "polarscatter");
        charts("Point", scatter + " bubbleWidth:M", "bubble", "multi_bubble", "polarbubble");
        charts("Point", "regionColor:D* valueAxis:M+", "scatter_matrix");
        charts("Point", "categoryAxis:D* valueAxis:M", "boxplot");
        charts("Point", axis, "radar");
        charts("Gauge", "actualValue:M targetValue:M?", "speedometer", "flatsolidgauge", "angularsolidgauge");
        charts("Tile", "title:D* value:M", "tile");
        charts("Tile", "title:D* value:M reference:M", "tile_with_deviation");
        charts("Multi", "categoryAxis:D+ categoryAxis2:D+ color:M", "heatmap");
        charts("Multi", "title:D+ weight:M color:M?", "treemap");
        charts("Multi", "text:D weight:M color:M?", "tagcloud");
        charts("Multi", "categoryAxis:D* valueAxis:M", "waterfall");
        charts("Multi", "location:D color:M", "geographic/choropleth");
        charts("Multi", "location:D size:M color:M?", "geographic/geobubble");
        charts("Multi", "location:D sectorColor:D* sectorSize:M", "geographic/geopie");
    }

    private static void charts(String category, String feeds, String... ids) {
        Stream.of(ids).forEach(id -> CHARTS.add(of(id.contains("/") ? id : "businessgraphics/" + id, category, feeds)));
    }

    /** A type of that id (named after its last part) and category; feeds "id:D" (dimension) or "id:M" (measure), then * for any number, + one or more, ? one at most, else exactly one. */
    public static VisualizationTypeImpl of(String id, String category, String feeds) {
        List<Feed> list = Stream.of(feeds.split(" ")).map(f -> {
            char q = f.charAt(f.length() - 1);
            return new Feed(f.substring(0, f.indexOf(':')), f.charAt(f.indexOf(':') + 1) == 'M', q == '*' || q == '?' ? 0 : 1, q == '*' || q == '+' ? Integer.MAX_VALUE : 1);
        }).toList();
        return new VisualizationTypeImpl(id, id.substring(id.lastIndexOf('/') + 1), category, list);
    }

    public static VisualizationTypeImpl chart(String id) {
        return CHARTS.stream().filter(t -> t.getID().equals(id)).findFirst().orElseThrow(() -> new IllegalArgumentException("No chart type " + id));
    }

    /** Whether the formula goes to measure feeds: it is a measure alone. */
    public static boolean measure(IFormulaExpression formula) {
        return formula.getSingleExpression() instanceof MeasureExpression;
    }

    /** The zone of the feed an object goes into, by the counts of the feeds: the first of its kind short of its least count, else the first with room, else the last of its kind (then over its most count); null when no feed takes its kind. */
    public SliceNDiceZoneType feedFor(boolean measure, ToIntFunction<SliceNDiceZoneType> count) {
        List<Feed> kind = feeds.stream().filter(f -> f.measure == measure).toList();
        return kind.stream().filter(f -> count.applyAsInt(f.zone()) < f.min).findFirst()
                .or(() -> kind.stream().filter(f -> count.applyAsInt(f.zone()) < f.max).findFirst())
                .or(() -> kind.stream().reduce((a, b) -> b)).map(Feed::zone).orElse(null);
    }

    /** Whether the feeds have room for that many objects of each kind. */
    public boolean takes(long dimensions, long measures) {
        return room(false) >= dimensions && room(true) >= measures;
    }

    private long room(boolean measure) {
        return feeds.stream().filter(f -> f.measure == measure).mapToLong(Feed::max).sum();
    }
}
