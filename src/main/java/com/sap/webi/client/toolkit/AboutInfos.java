/*
 * Plain data holder of nine public string fields, each null until a caller assigns it, with no
 * behaviour of its own.
 */
package com.sap.webi.client.toolkit;

public class AboutInfos {
    public String patches;
    public String patentNumbers;
    public String BO_InitialAuthor;
    public String copyright_Desktop_products;
    public String copyright_text;
    public String acknowlegement_text;
    public String acknowlegement_title;
    public String version;
    public String publicName;

} // End of class
