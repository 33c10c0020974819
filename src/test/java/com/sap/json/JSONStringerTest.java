/*
 * Checks that JSONStringer builds text that org.json can parse, and that CharArrayAppender and
 * StringAppender can be chained into valid JSON text.
 */
package com.sap.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;

public class JSONStringerTest {

    @Test
    public void buildsJsonTextThatOrgJsonParses() {
        JSONStringer stringer = new JSONStringer();
        stringer.object().key("name").value("sales").key("years").array().value(2023).value("2024");
        // While the object and the array are still open, toString gives null; the text only exists
        // once both are closed.
        assertNull(stringer.toString());
        stringer.endArray().endObject();
        JSONObject parsed = new JSONObject(stringer.toString());
        assertEquals("sales", parsed.getString("name"));
        assertEquals("2024", parsed.getJSONArray("years").getString(1));

        CharArrayAppender chars = new CharArrayAppender(2, 1).append('[').append("1,2".toCharArray()).append(']');
        String text = new StringAppender().append('{').append("\"a\":").append(chars).append(",\"b\":").append(true)
                .append('}').toString();
        // The chars appended form the array [1,2], so index 1 of "a" reads back as 2.
        assertEquals(2, new JSONObject(text).getJSONArray("a").getInt(1));
        assertEquals(text.length(), new StringAppender().append(text).length());
    }
}
