package com.sap.json;

import java.io.StringWriter;

import org.json.JSONWriter;

public class JSONStringer extends JSONWriter {

    /**
     * Make a fresh JSONWriter. It can be used to build one JSON text.
     */
    public JSONStringer() {
        super(new StringWriter());
    }

    /**
     * Return the JSON text. This method is used to obtain the product of the
     * JSONWriter instance. It will return null if there was a problem in the
     * construction of the JSON text (such as the calls to the array and
     * endArray methods were not balanced).
     * @return The JSON text.
     */
    @Override
    public String toString() {
        return mode == 'd' ? writer.toString() : null;
    }
} // End of class
