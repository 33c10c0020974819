/*
 * Builds alerter names of the form "base (n)" that do not clash with the keys of a name-to-index
 * map. Both generators try n = 1, 2, 3 and so on until existsName reports no clash. The duplicate
 * variant first strips a trailing " (digits)" suffix, so copying a copy does not stack suffixes.
 */
package com.sap.webi.client.toolkit.reporting;

import java.util.Iterator;
import java.util.Map;

public class AlerterHelper
{
	public static String getDuplicateAlerterName(Map<String, Integer> alerters, String nameToDuplicate)
	{	    
    	String oldName = (nameToDuplicate != null) ? nameToDuplicate : "" ;
    	String strSourceChartName = "";
    	
    	int indexOpenParenthesis = -1;
    	if((oldName.length() > 0) && (oldName.charAt(oldName.length()-1) == ')'))
    	{
    		// Walks left over the digits before the final ')'. The first non-digit ends the scan,
    		// and only a '(' at that spot marks a suffix, so "Q (2a)" is kept whole.
    		for(int k = oldName.length()-2; k >= 0; k--)
    		{
    			char c = oldName.charAt(k);
    			if((c != '0') && (c != '1') && (c != '2') && (c != '3') && (c != '4') && (c != '5') && (c != '6') && (c != '7') && (c != '8') && (c != '9'))
    			{
    				if(c == '(')
    				{
    					indexOpenParenthesis = k;
    				}
    				break;
    			}
    		}
    	}
    	
    	// Index 0 is excluded, so "(3)" keeps its text: the scan finds '(' at 0, the base stays
    	// "(3)", and the result is "(3) (1)".
    	if(indexOpenParenthesis > 0) // ex: "Chart 55 (2455)"
    	{
    		strSourceChartName = oldName.substring(0, indexOpenParenthesis).stripTrailing();
    	}
    	else
    	{
    		strSourceChartName = oldName;
    	}
  	
    	int i = 1;
        String newName = strSourceChartName + " (" + i + ")";
    	while(existsName(alerters, newName, -1))
    	{
    		i++;
    		newName = strSourceChartName + " (" + i + ")";
    	}
    	return newName;
	}

	public static String getNewAlerterName(Map<String, Integer> alerters, String defaultName)
	{    	
    	int i = 1;
        String newName = defaultName + " (" + i + ")";
    	while(existsName(alerters, newName, -1))
    	{
    		i++;
    		newName = defaultName + " (" + i + ")";
    	}
    	return newName;
	}

	/**
	 * Checks if another alerter with the same name already exists
	 */
	public static boolean existsName(Map<String, Integer> alerters, String name, int index)
	{
		if (alerters != null)
		{
			Iterator<String> it = alerters.keySet().iterator();
			while (it.hasNext())
			{
				String alerterName  = it.next();
				int indexAlerter = alerters.get(alerterName);
				// An entry clashes only when its stored index differs from index, which lets an
				// alerter keep its own name. Both generators pass -1.
				if (alerterName.equals(name) && !(index == indexAlerter))
				{
					return true;
				}
			}
		}

		return false;
	}


}
