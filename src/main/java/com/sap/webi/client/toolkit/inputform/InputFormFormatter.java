package com.sap.webi.client.toolkit.inputform;

import com.sap.webi.client.toolkit.logger.WILogger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class InputFormFormatter
{

    // default db date format
	private String _xsDatePattern = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * @return   XS Date pattern in format "yyyy-MM-dd'T'HH:mm:ss"
     */
    public String getXsDatePattern()
    {
        return _xsDatePattern;
    }

    /**
     *  Set XS Date pattern
     * @param pattern used to set XS Date
     */
    public void setXsDatePattern(String pattern)
    {
        _xsDatePattern = pattern;
    }

    /**
     * Formats date in XS format to custom desc format
     * @param xsDate date to format
     * @param pattern desired format
     * @param locale locale used for format
     * @return equivalent date in desired format
     * @throws IllegalArgumentException may occur while parsing date
     */
    public String dateFormat(String xsDate, String pattern, Locale locale) throws IllegalArgumentException
    {
        String formattedDate = null;
        try
        {
            if (xsDate != null && pattern != null && locale != null)
            {
                WILogger.info(this, ">> Format date " + xsDate);
                SimpleDateFormat sFormat = new SimpleDateFormat(_xsDatePattern);
                Date date = sFormat.parse(xsDate);
                SimpleDateFormat df = new SimpleDateFormat(pattern,locale);
                formattedDate = df.format(date);
                WILogger.info(this, "<< Formatted date: " + formattedDate);
            }
            return formattedDate;
        }
        catch (Exception e)
        {
            WILogger.error(this, e, e.getLocalizedMessage());
            throw new IllegalArgumentException();
        }
    }
}
