package com.sap.webi.client.toolkit.rot.rotranslator;

import java.util.List;

/* This class describes the band of the ROT document.
 * It is used for the navigation.
 */
public class BandInfoElement {
	public BandInfoElement parent;
	public List<BandInfoElement> bandInfoList;

	//id
	public int id;
	
	//report band
	//header
	public int headerNumber;
	public int headerLength;
	
	//body
	public int occurence;
	public int beginId;
	public int length;
	public Boolean isFolded;
	public Boolean isFoldable;	
	
	//footer
	public int footerNumber;
	public int footerLength;
	
	public int endId;
}
