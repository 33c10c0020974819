package com.sap.json;

/**
 * The <code>JSONString</code> interface should be implemented by any classes
 * that need to represent themselves as JSON. The interface returns String
 * objects that can be serialized to JSON.
 */
public interface JSONString {

    /**
     * The <code>toJSONString</code> interface method defines the method that
     * should return a String object that can be JSON serialized. For example,
     * the class: <code>
     * class foo {
   *  String toJSONString(){
   *      return "\"foo\"";
   *  }
    }  </code>
     * When this method is called, "foo" will be returned.
     *
     * @return string json representation of object
     */
    String toJSONString();
} // End of interface
