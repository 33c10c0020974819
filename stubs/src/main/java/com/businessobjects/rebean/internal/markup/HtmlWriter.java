// Stand-in for the SAP BusinessObjects SDK: writes HTML elements, attributes and text straight to a Writer.
package com.businessobjects.rebean.internal.markup;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class HtmlWriter {
    private static final Set<String> VOID_ELEMENTS = Set.of("col", "img", "area");
    private static final Set<String> RAW_TEXT_ELEMENTS = Set.of("script", "style");
    private final Writer out;
    private final Deque<String> open = new ArrayDeque<>();
    // attributes of the start tag still open, the last value of a name wins
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private boolean startTagOpen;

    public HtmlWriter(Writer out) {
        this.out = out;
    }

    public void startElement(String tag) throws HtmlException {
        closeStartTag();
        open.push(tag);
        startTagOpen = true;
    }

    public void attribute(String name, String value) {
        if (startTagOpen && value != null) {
            attributes.put(name, value);
        }
    }

    public void text(String s) throws HtmlException {
        closeStartTag();
        write(RAW_TEXT_ELEMENTS.contains(open.peek()) ? s : escape(s));
    }

    public void writeRaw(String s) throws HtmlException {
        closeStartTag();
        write(s);
    }

    // closes the elements opened after tag too; a tag not open is ignored
    public void endElement(String tag) throws HtmlException {
        closeStartTag();
        if (open.contains(tag)) {
            String top;
            do {
                top = open.pop();
                if (!VOID_ELEMENTS.contains(top)) {
                    write("</" + top + ">");
                }
            } while (!top.equals(tag));
        }
    }

    private void closeStartTag() throws HtmlException {
        if (startTagOpen) {
            StringBuilder tag = new StringBuilder("<").append(open.peek());
            attributes.forEach((name, value) -> tag.append(' ').append(name).append("=\"").append(escape(value)).append('"'));
            write(tag.append('>').toString());
            attributes.clear();
            startTagOpen = false;
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private void write(String s) throws HtmlException {
        try {
            out.write(s);
        } catch (IOException e) {
            throw new HtmlException(e);
        }
    }
}
