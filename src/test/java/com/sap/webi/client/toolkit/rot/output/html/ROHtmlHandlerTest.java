package com.sap.webi.client.toolkit.rot.output.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.sap.webi.client.toolkit.exception.WIException;
import com.sap.webi.client.toolkit.rot.rotranslator.ROHandlerFactory;
import com.sap.webi.client.toolkit.rot.rotranslator.ROTranslator;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Hashtable;

public class ROHtmlHandlerTest {

    private final StringWriter out = new StringWriter();

    private ROTranslator translator(String xml, String... args) {
        Hashtable<String, String> arguments = new Hashtable<>();
        for (int i = 0; i < args.length; i += 2) {
            arguments.put(args[i], args[i + 1]);
        }
        String id = "doc" + System.nanoTime();
        ROHandlerFactory.setHandler(new ROHtmlHandler(out, StandardCharsets.UTF_8, arguments), id);
        return new ROTranslator(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), id);
    }

    private void assertHtml(String... parts) {
        for (String part : parts) {
            assertTrue(part + " missing in " + out, out.toString().contains(part));
        }
    }

    @Test
    public void translatesReportPageToHtml() {
        translator("""
                <?xml version="1.0"?>
                <document>
                 <report rid="1">
                  <styledict>
                   <style sid="1"><font size="12" face="Arial" bold="true"/><halign value="left"/></style>
                   <style sid="2" parent="1"><background rgb="#ffffff"/><border side="all" thick="1" rgb="#cccccc"/></style>
                  </styledict>
                  <page sid="1" num="1" x="0" y="0" w="800" h="600">
                   <page_element bid="10" sid="1" x="10" y="10" w="300" h="40">
                    <cell bid="11" sid="2" x="0" y="0" w="300" h="40"><ct>Revenue</ct></cell>
                   </page_element>
                   <page_element bid="20" x="10" y="60" w="400" h="200">
                    <bag bid="21" sid="1" x="0" y="0" w="400" h="200">
                     <table class="htable" bid="23" sid="2" x="0" y="30" nbcol="2">
                      <col c="0" w="100"/><col c="1" w="80"/>
                      <rband bg="0" ed="1"><rband bg="1" ed="1"/></rband>
                      <tr r="0" type="header" h="20"><td sid="1"><cell w="100"><ct>Year</ct></cell></td></tr>
                      <tr r="1" type="body" h="20"><td sid="2"><cell w="100"><ct>2024</ct></cell></td>
                       <td><bag bid="24"><cell><ct>42</ct></cell></bag></td></tr>
                     </table>
                     <table class="section" bid="40" x="0" y="100" w="400" h="50">
                      <tr><td><cell w="400"><ct>In section</ct></cell></td></tr>
                     </table>
                     <cell bid="25" x="0" y="170" w="40" h="20"><ct what="urlpic">boimg://logo.png</ct></cell>
                    </bag>
                   </page_element>
                   <page_element bid="30" x="420" y="60" w="300" h="200">
                    <graph bid="31" x="0" y="0" w="300" h="200"><blob key="chart31.png" pixel_width="300" pixel_height="200"/></graph>
                   </page_element>
                  </page>
                 </report>
                </document>
                """, "imagesURL", "images/").processReportOutputChunk(1);
        assertHtml("<html><head><style>.s1{font:normal normal bold 12px Arial;text-decoration:none;text-align:left;}"
                        + ".s2{background-color:#ffffff;border:1px solid #cccccc;}",
                "<body><div style=\"position:absolute;left:0px;top:0px;width:800px;height:600px;\" class=\"s1\">"
                        + "<div bid=\"10\" class=\"s1 ovh\" style=\"position:absolute;left:10px;top:10px;width:300px;height:40px;\">",
                "<td bid=\"11\" class=\"s1 s2 npd ovh\" style=\"width:300px;\">", ">Revenue</span>",
                "<table bid=\"23\" cellspacing=\"0\" class=\"s1 s2 dt bc\" cols=\"2\" style=\"position:absolute;top:30px;left:0px;\">"
                        + "<col width=\"100\"><col width=\"80\"><tr style=\"height:20px;\"><th class=\"s1 npd ovh\"",
                "<img src=\"images/boimg://logo.png\">", ">Year</span>", ">2024</span>", ">42</span>", ">In section</span>",
                "<img border=\"0\" style=\"width:300px;height:200px;\" src=\"images/chart31.png\">");
        assertTrue(out.toString().endsWith("</div></body></html>"));
    }

    @Test
    public void writesDrillCallsInDrillMode() {
        translator("""
                <document><report rid="1"><styledict/>
                 <drill_desc descid="5" parent_bid="21" infoidrefs="5"/>
                 <rep_drill>{"drillinfo":[{"cid":5,"drillstruct":[{"type":"down","from":{"key":"D1","caption":"Year"},
                  "drillpath":[{"key":"H1","caption":"Time","inscope":"true","dimensions":[{"key":"D2","caption":"Quarter"}]}]}]}]}</rep_drill>
                 <page sid="1"><page_element bid="20"><bag bid="21">
                  <cell bid="22"><block-infos><pval name="drill_context">{"cid":5,"cell_values":["2024"]}</pval></block-infos><ct>2024</ct></cell>
                  <cell bid="23"><ct>Title</ct></cell>
                  <graph bid="31" ref="map230"><map><area shape="rect" coords="0,0,9,9"/>
                   <block-infos><pval name="drill_context">{"cid":5,"cell_values":["O'Neil Isle"]}</pval></block-infos></map>
                   <blob key="c.png"/></graph>
                 </bag></page_element></page>
                </report></document>
                """, "generateDrillUI", "true", "drillScript", "drill.jsp").processReportOutputChunk(1);
        assertHtml("var DrillSDKURL=\"drill.jsp\";", "DrillPathInfoAr[0]=new DP(\"5\");"
                        + "DrillPathInfoAr[0].AddDrillOp('down','H1','Time','D2','Quarter','true');</script>",
                "bodrill=\"'down','5','21','D1',new Array ('2024'),'22'\"", "text-decoration:underline;\">2024</span>",
                ">Title</span>", "<map name=\"map230\"><area shape=\"rect\" coords=\"0,0,9,9\" href=\"#\" "
                        + "bodrill=\"'down','5','21','D1',new Array ('O\\'Neil Isle'),'31'\">", "usemap=\"#map230\"");
    }

    @Test
    public void writesDrillUpIconQuotedPathAndMaplessGraphForMozilla() {
        translator("""
                <document><report rid="1"><styledict/>
                 <drill_desc descid="5" parent_bid="21" infoidrefs="5"/>
                 <rep_drill>{"drillinfo":[{"cid":5,"drillstruct":[{"type":"down","from":{"key":"D1","caption":"Year"},
                  "drillpath":[{"key":"H1","caption":"Sales' Time","inscope":"true","dimensions":[{"key":"D2","caption":"Quarter"}]}]}]}]}</rep_drill>
                 <page sid="1"><page_element bid="20"><bag bid="21">
                  <cell bid="22"><block-infos><pval name="drill_context">{"cid":5,"cell_values":["2024"]}</pval>
                   <pval name="drill_up_arrow">yes</pval></block-infos><ct>2024</ct></cell>
                  <graph bid="31"><blob key="c.png"/></graph>
                 </bag></page_element></page>
                </report></document>
                """, "generateDrillUI", "true", "userAgent", "Mozilla/5.0", "imagesURL", "i/").processReportOutputChunk(1);
        assertHtml("AddDrillOp('down','H1','Sales\\' Time','D2','Quarter','true');",
                "<img src=\"images/drillUp.gif\" align=\"right\" bodrill=\"'up','5','21','D1',new Array ('2024'),'22'\">",
                "src=\"i/c.png\">");
    }

    @Test
    public void cellTextSpansTakeTheCellsInnerWidth() {
        translator("""
                <document><report rid="1"><styledict/><page sid="1"><page_element bid="10">
                 <cell bid="11" x="0" y="0" w="100" h="20" pad="2,2,2,2" bt="1,1,1,1"><ct>Revenue</ct></cell>
                </page_element></page></report></document>
                """).processReportOutputChunk(1);
        assertHtml("<span class=\"nwt dib ovh\" style=\"padding:1px 1px 1px 1px;width:98px;\">Revenue</span>");
    }

    @Test
    public void closesSectionTablesBeforeWhatFollows() {
        translator("""
                <document><report rid="1"><styledict/><page sid="1"><page_element bid="20"><bag bid="21">
                 <table class="section" bid="40"><tr><td><cell><ct>In</ct></cell></td></tr></table>
                 <table class="section" bid="41"></table>
                 <cell bid="25"><ct>After</ct></cell>
                </bag></page_element></page></report></document>
                """).processReportOutputChunk(1);
        assertHtml("</tr></table><table cellpadding=\"0\" cellspacing=\"0\" bid=\"41\"", "<tr><td> </td></tr></table><div>");
    }

    @Test
    public void closesClippedBagAroundAnUnclippedOne() {
        translator("""
                <document><report rid="1"><styledict/><page sid="1"><page_element bid="20">
                 <bag bid="21" cw="50" ch="20"><bag bid="22"><cell bid="23"><ct>In</ct></cell></bag></bag>
                 <cell bid="25"><ct>After</ct></cell>
                </page_element></page></report></document>
                """).processReportOutputChunk(1);
        assertHtml(">In</span></td></tr></table></div></div></div></div><div><table");
    }

    @Test
    public void writesInnerBlobInParts() {
        ROTranslator translator = translator("""
                <report rid="2"><styledict><style sid="3"><halign value="center"/></style></styledict>
                 <page sid="3" x="0" y="0" w="200" h="100"><page_element bid="1" x="0" y="0" w="200" h="20">
                  <cell bid="2" x="0" y="0" w="200" h="20"><ct>Part two</ct></cell></page_element></page>
                </report>
                """);
        translator.processInnerHeadOutput();
        assertTrue(out.toString().startsWith("<style>.s3{text-align:center;}"));
        translator.processInnerReportOutput();
        assertHtml("</style><div style=\"position:absolute;left:0px;top:0px;width:200px;height:100px;\" class=\"s3\">",
                ">Part two</span>");
        assertFalse(out.toString().contains("body"));
    }

    @Test
    public void readsBlobAndDirection() {
        ROTranslator blob = translator("<document><BLOB KEY=\"b7\" FILE=\"b7.xml\"/><BLOBMANAGER ROOT=\"/blobs\"/></document>");
        assertEquals(Arrays.asList("b7", "b7.xml", "/blobs"), blob.getBlob());
        ROTranslator rtl = translator("<document dir=\"rtl\"><report><styledict/></report></document>");
        rtl.processReportOutputChunk(1);
        assertTrue(rtl.isDocumentRTL());
        assertThrows(WIException.class, () -> translator("<?xml version=\"1.0\" encoding=\"none\"?><document/>"));
    }
}
