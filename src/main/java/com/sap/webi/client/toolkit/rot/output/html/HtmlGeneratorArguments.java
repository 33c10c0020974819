/*
 * Reads HTML generator options from a loosely typed Hashtable once, in the constructor, and
 * exposes them as read-only typed values. The constructor looks up each fixed key, casts the value
 * to String, passes it through Strings.emptyForNull and stores the result. Two options are
 * interpreted rather than copied: the user agent text becomes a UserAgentFamily code, and the
 * drill flag becomes a boolean. There are no setters, so an instance's state does not change after
 * the constructor returns.
 */
package com.sap.webi.client.toolkit.rot.output.html;

import com.businessobjects.rebean.internal.util.Strings;

import java.util.Hashtable;
import java.util.Locale;

/**
 * Holds the HtmlGeneratorArguments.
 */
public final class HtmlGeneratorArguments
{

    // The user agent type (IE (microsoft internet
    // explorer) or Other)
    private static final String UserAgentArgument = "userAgent";
    
    // The images path
    private static final String ImagesUrlArgument = "imagesURL";
    
    // Indicates whether the drill UI is generated or not
    private static final String GenerateDrillUIArgument = "generateDrillUI";
    
    // The drill script name
    private static final String DrillScriptArgument = "drillScript";
    
    // The drill ambiguous values script name
    private static final String AmbiguousScriptArgument = "drillAmbiguousScript";
    
    // The drill target frame
    private static final String TargetFrameArgument = "drillTargetFrame";
    
    // The drill storage key
    private static final String StorageKeyArgument = "drillStorageKey";
    
    // Drill storage holder
    private static final String StorageHolderArgument = "drillStorageHolder";
    
    // Drill action holder
    private static final String ActionHolderArgument = "drillActionHolder";
    
    // Drill block holder
    private static final String BlockHolderArgument = "drillBlockHolder";
    
    // Drill from holder
    private static final String FromHolderArgument = "drillFromHolder";
    // Drill to holder
    private static final String ToHolderArgument = "drillToHolder"; 
    
    // Drill hierarchy holder
    private static final String HierHolderArgument = "drillHierHolder";
   
    // Drill filter holder
    private static final String FilterHolderArgument = "drillFilterHolder";
     
    // Head extension
    private static final String HeadExtensionArgument = "headExtension";
    
    // Body attributes extension
    private static final String BodyAttributesArgument = "bodyAttributes";
    
    // type of user agent: 1 for Microsoft, 2 for other
    private int userAgent = UserAgentFamily.Msie;
    
    /**
     * The string fields below hold whatever Strings.emptyForNull returned for their keys, but stay
     * null when the constructor was given a null table.
     */
    private String imagesUrl;
    private boolean inDrillMode = false;
    private String drillScript;
    private String drillAmbiguousScript;
    private String drillTargetFrame;
    private String drillStorageKey;
    private String drillStorageHolder;
    private String drillActionHolder;
    private String drillBlockHolder;
    private String drillFromHolder;
    private String drillToHolder;
    
    private String drillHierHolder;
    private String drillFilterHolder;
    private String headExtension;
    private String bodyAttributes;
    /**
     * Every value stored under one of the keys above must be a String or absent, because any other
     * type makes its cast throw ClassCastException. Keys not listed above are ignored.
     */
    public HtmlGeneratorArguments(Hashtable<?, ?> htHtmlGeneratorArguments)
    {
        
        // A null table keeps the field defaults: the Msie agent, drill mode off and every string
        // field null.
        if (null == htHtmlGeneratorArguments)
        {
            return;
        }
       
        String userAgent = Strings.emptyForNull((String) htHtmlGeneratorArguments
                .get(UserAgentArgument));
        // Lowercasing with Locale.ENGLISH keeps the test independent of the default locale; a
        // Turkish locale, for example, would turn 'I' into a dotless i and break a match on text
        // containing it. Since indexOf is case-sensitive, the marker is only found if the
        // constant's own text is lowercase.
        if (null != userAgent
                && -1 != userAgent.toLowerCase(Locale.ENGLISH).indexOf(
                        HTMLTags.Values.MsieUserAgent))
        {
            this.userAgent = UserAgentFamily.Msie;
        }
        else if (null != userAgent && 0 < userAgent.length())
        {
            this.userAgent = UserAgentFamily.Mozilla;
        }
        else
        {
            this.userAgent = UserAgentFamily.Msie;
        }

        this.imagesUrl = Strings
                .emptyForNull((String) htHtmlGeneratorArguments.get(ImagesUrlArgument));
        String drillMode = Strings.emptyForNull((String) htHtmlGeneratorArguments
                .get(GenerateDrillUIArgument));
        
        // Only the text "true" in any letter case turns drill mode on, so "TRUE" enables it while
        // "yes" or "1" leave it off.
        if (null != drillMode && drillMode.toLowerCase(Locale.ENGLISH).equals("true"))
        {
            this.inDrillMode = true;
        }
        else
        {
            this.inDrillMode = false;
        }
        
        // The drill script, frame, storage key and holder values are copied as they are, with no
        // check on their content.
        this.drillScript = Strings
                .emptyForNull((String) htHtmlGeneratorArguments.get(DrillScriptArgument));
        this.drillAmbiguousScript = Strings
                .emptyForNull((String) htHtmlGeneratorArguments.get(AmbiguousScriptArgument));
        this.drillTargetFrame = Strings.emptyForNull((String) htHtmlGeneratorArguments
                .get(TargetFrameArgument));
        this.drillStorageKey = Strings.emptyForNull((String) htHtmlGeneratorArguments
                .get(StorageKeyArgument));
        this.drillStorageHolder = Strings
                .emptyForNull((String) htHtmlGeneratorArguments.get(StorageHolderArgument));
        this.drillActionHolder = Strings
                .emptyForNull((String) htHtmlGeneratorArguments.get(ActionHolderArgument));
        this.drillBlockHolder = Strings
                .emptyForNull((String) htHtmlGeneratorArguments.get(BlockHolderArgument));
        this.drillFromHolder = Strings.emptyForNull((String) htHtmlGeneratorArguments
                .get(FromHolderArgument));
        this.drillToHolder = Strings
                .emptyForNull((String) htHtmlGeneratorArguments.get(ToHolderArgument));
       
        this.drillHierHolder = Strings
                .emptyForNull((String) htHtmlGeneratorArguments.get(HierHolderArgument));
        this.drillFilterHolder = Strings.emptyForNull((String) htHtmlGeneratorArguments
                .get(FilterHolderArgument));
        
        // head extension
        this.headExtension = Strings.emptyForNull((String) htHtmlGeneratorArguments
       		.get(HeadExtensionArgument));
        
        // body attributes extension
        this.bodyAttributes = Strings.emptyForNull((String) htHtmlGeneratorArguments
        		.get(BodyAttributesArgument)); 
    }

    /**
     * Returns the UserAgentFamily code chosen in the constructor, which is Msie unless a nonempty
     * agent without the marker was supplied.
     */
    public int getUserAgent()
    {
        return userAgent;
    }

    public String getImagesUrl()
    {
        return imagesUrl;
    }

    /**
     * True only when the generateDrillUI entry was "true", ignoring case.
     */
    public boolean getDrillMode()
    {
        return inDrillMode;
    }

    public String getDrillScript()
    {
        return drillScript;
    }

    public String getDrillAmbiguousScript()
    {
        return drillAmbiguousScript;
    }

    public String getDrillTargetFrame()
    {
        return drillTargetFrame;
    }

    public String getDrillStorageKey()
    {
        return drillStorageKey;
    }

    public String getDrillStorageHolder()
    {
        return drillStorageHolder;
    }

    public String getDrillActionHolder()
    {
        return drillActionHolder;
    }

    public String getDrillBlockHolder()
    {
        return drillBlockHolder;
    }

    public String getDrillFromHolder()
    {
        return drillFromHolder;
    }

    public String getDrillToHolder()
    {
        return drillToHolder;
    }

    public String getDrillHierHolder()
    {
        return drillHierHolder;
    }

    public String getDrillFilterHolder()
    {
        return drillFilterHolder;
    }
    
    /**
     * Returns the head extension exactly as the constructor stored it from the table.
     */
    public String getHeadExtension()
    {
        return headExtension;
    }
    
    /**
     * Returns the body attributes exactly as the constructor stored them from the table.
     */
    public String getBodyAttributes() 
    {
    	return bodyAttributes;
    }
}
