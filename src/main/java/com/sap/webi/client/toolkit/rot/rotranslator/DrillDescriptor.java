package com.sap.webi.client.toolkit.rot.rotranslator;

import com.businessobjects.rebean.internal.util.Strings;
import com.businessobjects.rebean.internal.xml.XmlReader;

/* This class describes the descriptors used in drilling, in the ROT document
 * Each descriptor has a unique id.
 */
public final class DrillDescriptor {
	private String parentBid; 
	private String infoIdRef;
	private String descriptorId;

	/**
     * Constructor.
	 * @param   reader final RoxML reader object that holds the complete ROT.
	 */
	public DrillDescriptor(final XmlReader reader) {
		ParseXml(reader);
	}
	 /**
     * Getter for the descriptor Id member field.
     * @return descriptor id
	 */
	public String getId() { 
		return descriptorId; 
	}
	 /**
     * Getter for the descriptor Parent Bid member field.
     * @return descriptor Parent Bid 
	 */
	public String getParentBid() { 
		return parentBid; 
	}
	 /**
     * Getter for the descriptor Infoidrefs member field.
     * @return descriptor Infoidrefs 
	 */
	public String getInfoIdRef() { 
		return infoIdRef; 
	}
	
	 /**
     * Reads the descriptor attributes from the current element of the .ROT document.
     * It contains Id, parent-bid, infoidrefs information.
     * @param   reader final RoxML reader object that holds the complete ROT.
	 */
	private void ParseXml(final XmlReader reader)	{
		descriptorId = Strings.nullForEmpty(reader.getAttributeValue("descid"));
		parentBid = Strings.nullForEmpty(reader.getAttributeValue("parent_bid"));
		infoIdRef = Strings.nullForEmpty(reader.getAttributeValue("infoidrefs"));
	}
}
