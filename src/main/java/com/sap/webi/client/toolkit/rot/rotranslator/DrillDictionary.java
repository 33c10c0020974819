package com.sap.webi.client.toolkit.rot.rotranslator;

import com.businessobjects.rebean.internal.util.Strings;
import com.businessobjects.rebean.internal.xml.XmlEventType;
import com.businessobjects.rebean.internal.xml.XmlException;
import com.businessobjects.rebean.internal.xml.XmlReader;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.sap.webi.client.toolkit.logger.WILogger;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/* This class holds the DrillDescriptors and DrillInfos, used for the drilling.
 */
public final class DrillDictionary {
	private List<DrillDescriptor> drillDescriptors = new ArrayList<DrillDescriptor>();
	private Hashtable<String, DrillInfo> drillInfos = new Hashtable<String, DrillInfo>();
	
	private final XmlReader reader;
	private final ReportOutputNameTable nameTable;
	
	/**
     * Constructor, parses the page drill information with the given reader.
	 * @param   reader final RoxML reader object that holds the complete ROT.
	 * @param   nameTable final object containing the element names according to the current ROT version.
	 */
	public DrillDictionary(final XmlReader reader,
            				final ReportOutputNameTable nameTable) {
		this.reader = reader;
		this.nameTable = nameTable;

		ParseReportDrill(reader, nameTable);
	}

	 /**
	 * @return all DrillDescriptors.
	 */
	public List<DrillDescriptor> getdrillDescriptors() {
		return drillDescriptors;
	}
	
	 /**
	 * @return all DrillInfos.
	 */
	public Hashtable<String, DrillInfo> getdrillInfos() {
		return drillInfos;
	}

	 /**
	 * @param descriptorId  contains the id of the descriptor described.
     * @param type  contains the type of the DrillStruct the user needs.
     * @return  DrillStructs, selected by their type.
	 */
	public List<DrillStruct> DrillStructures(String descriptorId, int type) {
		if (null == Strings.nullForEmpty(descriptorId)) {
			throw new NullPointerException("descriptorId");
		} 
		
		DrillDescriptor drillDesc = GetDrillDescriptor(descriptorId);
		if (null != drillDesc) {
			DrillInfo drillInfo = drillInfos.get(drillDesc.getInfoIdRef());
			if (null != drillInfo) {
				return drillInfo.DrillStructures(type);
			} else {
				return null;
			}
		} else {
			return null;
		}
	}
	
	 /**
	 * @param descriptorId searched for descriptor id.
	 * @return  descriptor with the given id, or null if none is found.
	 */
	public DrillDescriptor GetDrillDescriptor(String descriptorId) {
		if (null != Strings.nullForEmpty(descriptorId))
		{
			for (int descriptorIndex = 0; descriptorIndex < drillDescriptors.size(); descriptorIndex++)	{
				DrillDescriptor drillDesc = drillDescriptors.get(descriptorIndex);
				if (null != drillDesc) {
					if (drillDesc.getId().equals(descriptorId)) {
						return drillDesc;
					}
				}
			}
		}
		return null;
	}
	
	 /**
     * Parses the page drill section of the .ROT document to gather the drill infos.
	 * @param   reader final RoxML reader object that holds the complete ROT.
	 * @param   nameTable final object containing the element names according to the current ROT version.
	 */
	private void ParseReportDrill(final XmlReader reader, final ReportOutputNameTable nameTable) {		
		try {
			do {
				if (XmlEventType.START_ELEMENT == reader.getEventType()) {
					if (nameTable.getDrill().getElements().getPageDrill() == reader.getName()) {
						
						reader.next();
						String repDrill = reader.readText();

						JSONObject _jsonobject = null;

						try {
							_jsonobject = new JSONObject(repDrill);
							JSONArray jsonArray = _jsonobject.getJSONArray("drillinfo");
							for (int i = 0; i< jsonArray.length(); i++) {
								String myElement = jsonArray.get(i).toString();
								if (null != myElement) {
									DrillInfo drillInfo = new DrillInfo(myElement);
									drillInfo.setJSon(repDrill);
									drillInfos.put(drillInfo.getCID(), drillInfo);
								}
							}
						} catch (JSONException e) {
							WILogger.error(this, e, "ParseReportDrill failed");
						}
						return;
					} else if (nameTable.getDrill().getElements().getDrillDesc() == reader.getName()) {
						drillDescriptors.add(new DrillDescriptor(reader));
					}
				} else if (XmlEventType.END_ELEMENT == reader.getEventType()) {
					if (nameTable.getDrill().getElements().getPageDrill() == reader.getName()) {
						return;
					}
				}
				
				reader.next();
			} while(reader.hasNext());
		} catch (XmlException xe) {
			WILogger.error(this, xe, "ParseReportDrill failed");
		}
	}
}
