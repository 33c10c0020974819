package com.sap.webi.client.toolkit.customization;

import com.sap.webi.client.toolkit.logger.WILogger;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This class manages synchronous customization data used by Document Access
 */
public class JavaXMLCustomizationData {

	/**
	 * Stays null when the XML string is null or empty, or when parser setup fails; every getter
	 * then returns null.
	 */
	private JavaXMLCustomizationHandler _javaXMLCustomizationHandler = null;
	/**
	 * current customized folder (null means root). This attribute is used to avoid refresh if the new folder path lead to the same customized folder.
	 */
	private String _currentCustoFolder = null;
	
	/**
	 * Builds the customization data from the given XML string.
	 */
	public JavaXMLCustomizationData(String xmlString){
		initData(xmlString);
	}

	/**
	 * Answer if the given folder path lead to a new customized folder (need to be updated)
	 * @param folderPath - Path where to localize the featureID
	 * @return - true if the folderPath will use a different customized folder 
	 */
	public boolean isCustomizationNeedToBeUpdated(List<String> folderPath){
		// A null folder means the root, or no customized folder, so two nulls count as the same
		// folder and one null differs from any id.
		String nextCustomizedFolder = getCustomizedFolder(folderPath);
		String currentCustoFolder = getCurrentCustoFolder();
		if(nextCustomizedFolder != null && currentCustoFolder != null){
			return !nextCustomizedFolder.equals(currentCustoFolder);
		}else if(nextCustomizedFolder == null && currentCustoFolder == null){
			return false;
		}else{
			return true;
		}
	}
	
	/**
	 * return the folder id which is customized. null if no customized.
	 * Reaturn also null if no folderPath is provided. If you need the customized folder for the folder root you need to give it.
	 * @param folderPath
	 * @return
	 */
	public String getCustomizedFolder(List<String> folderPath){
		String customizedFolder = null;
		if(_javaXMLCustomizationHandler != null){
			customizedFolder = _javaXMLCustomizationHandler.getCustomizedFolder(folderPath);
		}
		return customizedFolder;
	}
		
	/**
	 * compute the hidden ui elements depending of the folder path
	 * @param folderPath the folder path we want to get the settings for
	 * @return the hidden ui elements of the customized folder of the path, null if no customization is loaded
	 */
	public List<String> getHiddenUIElementList(List<String> folderPath){
		// With a handler loaded, a path with no customized folder yields the root list, not null.
		return _javaXMLCustomizationHandler!=null? _javaXMLCustomizationHandler.getHiddenUIElements(folderPath):null;
	}
	
	/**
	 * compute the disabled features depending on the folder path
	 * @param folderPath the folder path we want to get the settings for
	 * @return the disabled features of the customized folder of the path, null if no customization is loaded
	 */
	public List<String> getDisabledFeatureList(List<String> folderPath){
		return _javaXMLCustomizationHandler!=null? _javaXMLCustomizationHandler.getDisabledFeatures(folderPath):null;
	}
	
	/**
	 * update the current customization folder
	 * @param folderPath - New folder path
	 */
	public void updateCurrentFolder(List<String> folderPath){
		// Stores null when no folder of the path is customized.
		String currentCustoFolder = getCustomizedFolder(folderPath);
		_currentCustoFolder = currentCustoFolder;
	}
	
	/**
	 * Returns list of all (folder) object where a customization is made. If the list is not initialised null is returned
	 * @return List<String>
	 */
	public List<String> getAllCustomizedFolder(){
		if(_javaXMLCustomizationHandler != null){
			return _javaXMLCustomizationHandler.getAllCustomizedFolder();
		}else{
			return null;
		}
	}
	
	/**
	 * Returns _currentCustoFolder
	 * @return
	 */
	public String getCurrentCustoFolder(){
		return _currentCustoFolder;
	}
	
	// data are fully initialise within the constructor
	private void initData(String xmlString){
		try
        {
            WILogger.debug(this, "initData - xmlString :");
            WILogger.debug(this, xmlString);
            
            // A null or empty string leaves the data unloaded rather than failing.
            if(xmlString != null && !xmlString.isEmpty()){
	            StringReader stringReader = new StringReader(xmlString);
	            InputSource is = new InputSource(stringReader);
	            
	            SAXParserFactory factory = SAXParserFactory.newInstance();
	            // external entities and DTDs are never resolved
	            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
	            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
	            SAXParser saxParser = factory.newSAXParser();
	            // The handler is assigned before parsing, so a parse error leaves the entries read
	            // up to the error in place.
	            _javaXMLCustomizationHandler = new JavaXMLCustomizationHandler();
	            saxParser.parse(is, _javaXMLCustomizationHandler);
	        }
        } catch (Exception ex)
        {
            // Errors are only logged; the constructor still completes.
            WILogger.error(this, ex, "Error during parsing customization XML");
        }
	}
	
	
	/**
	 * XML Parser Handler
	 */
	  private static class JavaXMLCustomizationHandler extends DefaultHandler 
	  {		  
	      private String KeyLocalName = "key";
          private String HiddenUIElement = "uielement";          
          private String DisabledFeature = "feature";
          private String FolderNode = "folder";

          
          // **** variables used during parsing ****//
          private Map<String, List<String>> _hiddenUIElements = null;
		  private Map<String, List<String>> _disabledFeatures = null;
		  private List<String> _customizedFolder;
		  private String _tempFolder; 
		  // **** END *** variables used during parsing ****
		           
		  
		  public JavaXMLCustomizationHandler()
		  {
			_tempFolder = null;  
			_hiddenUIElements = new HashMap<String, List<String>>(); 
			// The null key holds entries found outside any folder element, so a lookup for a path
			// without a customized folder returns this list.
			_hiddenUIElements.put(null, new ArrayList<String>());
			_disabledFeatures = new HashMap<String, List<String>>();
			_disabledFeatures.put(null, new ArrayList<String>());
			_customizedFolder = new ArrayList<String>();
		  }
		  
		  
		  public void startElement(String namespaceURI, String localName, String qName, Attributes atts )
		  {
              WILogger.debug(this, "JavaXMLCustomizationData.startElement");
			  List<String> listToUse  = null;

			  if (qName.equals(FolderNode)){
				  // The first attribute is taken as the folder id whatever its name; a folder
				  // element without attributes gives null, so its entries go to the root list.
				  String customizedFolderPath = atts.getValue(0);
				  _tempFolder = customizedFolderPath;
				  // A repeated folder id is added again, and its entries are merged into the same
				  // per-folder lists.
				  _customizedFolder.add(_tempFolder);
				  return;
			  }else if (qName.equals(HiddenUIElement))
                  listToUse = getHiddenUIElementsInternalList(_tempFolder);
              else if (qName.equals(DisabledFeature))
                  listToUse = getDisabledFeaturesInternalList(_tempFolder);
			  
			  
			  if (listToUse != null ){
				  // Only the first key attribute counts; the loop returns after it, even when its
				  // value is empty.
				  for (int i = 0; i < atts.getLength(); i++)
				  {
					  // Matches the qualified name too, since a parser that is not namespace aware
					  // may report an empty local name.
					  if (KeyLocalName.equals(atts.getLocalName(i)) || KeyLocalName.equals(atts.getQName(i)))
					  {
						    String value = atts.getValue(i);
						    if(value != null && !value.equals("")){
							    listToUse.add(value);
							    // Linked elements are added right after the key, so hiding or
							    // disabling one also covers its linked keys.
							    List<UIElementCommonCustoKey> linkedUIElement = CustomizationHelper.getLinkedUIElement(value);
							    for (UIElementCommonCustoKey enumCustoKey : linkedUIElement) {
									listToUse.add(enumCustoKey.getStringCustoKey());
								}
						    }
						  // As the design of the current customization is based
						  // on the firstfound rule we returned the value.
						  return;
					  }
				  }
					  
			  }
	      } 
		  
		  public void endElement(String namespaceURI, String localName, String qName)
		  {
			  // Entries after a closing folder tag go to the root list.
			  if (qName.equals(FolderNode))
				  _tempFolder = null;
		  }
		  
		  /**
		   * Give the uielement list for the corresponding folderPath
		   * @param folderPath - Path where to get the hidden uielement list
		   * @return - hidden list uielement
		   */
		  public List<String> getHiddenUIElements(List<String> folderPath){
			  String customizedFolderID = getCustomizedFolder(folderPath);
			  // A customized folder holding only disabled features has no entry here, so this
			  // returns null for it.
			  return _hiddenUIElements.get(customizedFolderID);
		  }
		  
		  /**
		   * Give the disabled feature list list for the corresponding folderPath
		   * @param folderPath - Path where to get the disabled feature list
		   * @return - disabled feature list
		   */
		  public List<String> getDisabledFeatures(List<String> folderPath){
			  String customizedFolderID = getCustomizedFolder(folderPath);
			  return _disabledFeatures.get(customizedFolderID);
		  }
		  
		  
		  /**
		   * return the folder id which is customized. null if no customized.
		   * Reaturn also null if no folderPath is provided. If you need the customized folder for the folder root you need to give it.
		   * @param folderPath
		   * @return
		   */
		  public String getCustomizedFolder(List<String> folderPath){
			  String customizedFolder = null;
			  if(folderPath != null){
				  // Walks from the last element, so the deepest customized folder wins if the path
				  // runs from root to leaf: for [A, B, C] with A and C customized, the result is
				  // C. An empty path gives null.
				  for(int index = folderPath.size()-1; index >= 0;index--){
					  String tmpFolder = folderPath.get(index);
					  if(_customizedFolder.contains(tmpFolder)){
						  customizedFolder = tmpFolder;
						  break;
					  }
				  }
			  }
			  return customizedFolder;
		  }
		  
		  
		  /**
		   * Get the list of all customized folder
		   * @return
		   */
		  public List<String> getAllCustomizedFolder(){
			  // Returns the internal list itself, so changes by callers affect later lookups.
			  return _customizedFolder;
		  }
		  
		  
		  // **************************************//
		  // ***************** PRIVATE  ***********//
		  // **************************************//
		 /**
		  * Answer the internal list which contains keys of disabled feature. 
		  * If the list is not initialized we create one and set it.
		  * @param folder - Folder
		  * @return the list which contains keys of disabled feature.
		  */
		  private List<String> getDisabledFeaturesInternalList(String folder){
			  List<String> _disabledFeatureLists = null;
			  if(_disabledFeatures != null){
				  _disabledFeatureLists = _disabledFeatures.get(folder);
				  if(_disabledFeatureLists == null){
					  _disabledFeatureLists =  new ArrayList<String>();
					  _disabledFeatures.put(folder, _disabledFeatureLists);
				  }
			  }
			  return _disabledFeatureLists;
		  }
		  
		  
		  /**
		   * Answer the internal list which contains keys of hidden ui elements. 
		   * If the list is not initialized we create one and set it.
		   * @param folder - Folder
		   * @return the list which contains keys of hidden ui elements.
		   */
		  private List<String> getHiddenUIElementsInternalList(String folder){
			  List<String> _hiddenUIElementLists = null;
			  if(_hiddenUIElements != null){
				  _hiddenUIElementLists = _hiddenUIElements.get(folder);
				  if(_hiddenUIElementLists == null){
					  _hiddenUIElementLists = new ArrayList<String>();
					  _hiddenUIElements.put(folder, _hiddenUIElementLists); 
				  }
			  }
			  return _hiddenUIElementLists;
		  }

	  }// JavaXMLCustomizationHandler

}
