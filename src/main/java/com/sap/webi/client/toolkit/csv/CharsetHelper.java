package com.sap.webi.client.toolkit.csv;

import com.businessobjects.rebean.wi.services.IConfigurationService;
import com.businessobjects.sdk.core.context.IContext;
import com.sap.webi.client.toolkit.services.ServicesHelper;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * Deal with Charset Conversion when Saving as CSV
 */

public class CharsetHelper {

	private Properties _props;
	private int _osIndex;

	/**
	 * Constructor
	 */
	public CharsetHelper(String osName) throws Exception {
		//load the lanaguage 2 digit code (i.e. en) and property string
		loadProperties();
	
		// get index of os passed in
		_osIndex = getOSIndex(osName);		
		
	}

	public CharsetHelper() throws Exception {
		_osIndex = 0;//windows
		loadProperties();
	}
	
	private void loadProperties()
	{	
		_props = new Properties();

		//locale is not a lang
		_props.setProperty("locale", "windows,sunos,aix,hp-ux,linux");
		_props.setProperty("ar", "CP1256,ISO-8859-6,ISO-8859-6,ISO-8859-6,ISO-8859-6,ISO-8859-6");
		_props.setProperty("en", "CP1252,ISO-8859-1,ISO-8859-1,ISO-8859-1,ISO-8859-1,ISO-8859-1");
		_props.setProperty("el", "CP1253,ISO-8859-7,ISO-8859-7,ISO-8859-7,ISO-8859-7,ISO-8859-7");
		_props.setProperty("he", "CP1255,ISO-8859-8,ISO-8859-8,ISO-8859-8,ISO-8859-8,ISO-8859-8");
		_props.setProperty("ja", "CP932,EUC-JP,CP943-1999,EUC-JP,EUC-JP,EUC-JP");
		_props.setProperty("ko", "CP949,EUC-KR,EUC-KR,EUC-KR,EUC-KR,EUC-KR");
		_props.setProperty("pl", "CP1250,ISO-8859-2,ISO-8859-2,ISO-8859-2,ISO-8859-2,ISO-8859-2");
		_props.setProperty("ru", "CP1251,ISO-8859-5,ISO-8859-5,ISO-8859-5,ISO-8859-5,ISO-8859-5");
		_props.setProperty("zh_CN", "CP936,GB2312,GB2312,GB2312,GB2312,GB2312");
		_props.setProperty("zh_TW", "CP950,Big5,Big5,Big5,Big5,Big5");
		_props.setProperty("zh", "GB18030,GB18030,GB18030,GB18030,GB18030,GB18030");
			
	}
	
	/**
	 * Get a list of all possible charsets
	 */	
	public ArrayList<String> getCharsets() throws Exception {
		ArrayList<String> charsets = new ArrayList<String>();
	    Enumeration<?> objEnum = _props.propertyNames();
	    
	    while (objEnum.hasMoreElements())
		{ 
			String lang = (String) objEnum.nextElement();	        
			if(!lang.equals("locale"))
			{
				String []arrCharset =_props.getProperty(lang).split(",");
				for (String charset : arrCharset) {
					if (!charsets.contains(charset))
						charsets.add(charset);
				}
			}
		}
		
		return charsets;
		
	}

	
	/**
	 * 
	 * <p>
	 *  Get array of lang and charset pairs, e.g. {"en", "CP1252"},
	 *  using the charset of the selected operating system
	 *  </p> 
	 */	
	public ArrayList<String[]> getLangCharsets() throws Exception {
		ArrayList<String[]> list = new ArrayList<String[]>();
	    Enumeration<?> objEnum = _props.propertyNames();
	    
	    while (objEnum.hasMoreElements())
		{ 
			String lang = (String) objEnum.nextElement();	        
			if(lang.equals("locale"))
			{
				continue;
			}
			
			String []arrCharset =_props.getProperty(lang).split(",");
			
			String charset = arrCharset[_osIndex];
				
			String []arr = {lang, charset};
			list.add(arr);			
		}
		
		return list;
		
	}
	

	/**
	 * <p>
	 *  Get the charsets of the configuration service, keyed by charset name:
	 *  UTF-8 first, then those matching the known charsets.
	 * </p> 
	 *  
	 */		

	public Map<String,String> getCharsetList(IContext ctx) throws Exception {
		List<String> list = getCharsets();
		IConfigurationService service = ServicesHelper.getConfigurationService();

		Map<String, String> map = new LinkedHashMap<String, String>();
		map.putAll(service.getCharsets (ctx));
		
		Map<String, String> mapFinal = new LinkedHashMap<String, String>();

		String string = "";
		
		//add utf8
		mapFinal.put("UTF-8", map.get("UTF-8"));
		
		for (Iterator<String> iterator = list.iterator(); iterator.hasNext();) {
			string = iterator.next();			
			// loop through map and check if the value exists
            for(Map.Entry<String,String> e : map.entrySet()) {
            	// ignore case as case of charset differs from i18n to os
                if (string.equalsIgnoreCase(e.getKey())) {
                	//add found name and value to map final
                	mapFinal.put (e.getKey(), e.getValue());
                	break;
                }
            }
			
		}
		return mapFinal;
	}
	
	
	public String[] getOSList() {
		String os = _props.getProperty("locale");
		return os.split(",");
	}
	
	public String getCharset(String lang) throws Exception {
		String charset = null;
		// is that language supported
		if (_props.containsKey(lang))
		{
			String []arrCharset =_props.getProperty(lang).split(",");
			charset = arrCharset[_osIndex];		
				
		}

		return charset;
	}
	
	/*
	 * Prefixes every charset except UTF-8 with a "." and upper-cases it
	 */
	
	public static String getSupportedCharset(String charset) {
		if (!charset.equals ("UTF-8"))
			charset = "." + charset.toUpperCase(Locale.ENGLISH);
		return charset;
	}
	
	/*
	 *  Find the operating system in the list of os and 
	 *  return the index position of that os in the list
	 */
	private int getOSIndex(String osName) {
		int osIdx = 0;
		
		String os = _props.getProperty("locale");
		String[] arrOS = os.split(",");
		
		for (int i=0;i<arrOS.length;i++) {
			if (arrOS[i].equalsIgnoreCase(osName))
			{
				osIdx=i;
				break;
			}
		}
		return osIdx;
	}
}
