/*
 * Serializable record of a universe referenced from preferences: its identifiers, path and
 * extension attributes, plus a last-use timestamp. The full constructor stamps the current time,
 * and the no-arg one leaves every field null or false for setters or deserialization to fill.
 * equals and hashCode use the same nine descriptive fields and ignore lastUsingTime, so the same
 * universe recorded at different times counts as one entry in a set or map.
 */
package com.sap.webi.client.toolkit.preferences.beans;

import java.io.Serializable;
import java.util.Date;

public class UniverseDataBean implements Serializable 
{
    /**
     * A fixed serialVersionUID lets stored instances keep deserializing after class changes that
     * stay serialization-compatible.
     */
    private static final long serialVersionUID = 1L;
    /*
     * name of the base in which the universe is used (can be an eportal path or any pre-defined string) 
     */
	private String name;
	
	private String cuid;
	
	private String path;
	
	private String universeIE;
	
	private String cdsExtnSubType;
	
	private String cdsExtnNm;
	
	private String cdsExtnVer;
	
	// if URL exists 
	private boolean isURLPath;
	
	private boolean isResourceBased;

	/**
     * when using a bean in context of preferences you might (always) want to save a timestamp:
     * to help with removing unused beans from the preferences (where no new ones are added or
     * where old ones cannot be refreshed/read/renewed anymore 
     */
    private Date lastUsingTime;

	
	/**
	 * Leaves lastUsingTime null, so code that relies on the timestamp must set it.
	 */
	public UniverseDataBean()
	{
		
	}
    /**
     * The parameter order puts cdsExtnNm before cdsExtnSubType, unlike the field order, so
     * positional calls must follow the signature.
     */
    public UniverseDataBean(String name, String cuid, String path, String universeIE, String cdsExtnNm, 
    		                String cdsExtnSubType, String cdsExtnVer, boolean isURLPath, boolean isResourceBased)
    {
    	this.cdsExtnNm = cdsExtnNm;
    	this.cdsExtnSubType = cdsExtnSubType;
    	this.cdsExtnVer = cdsExtnVer;
    	this.cuid = cuid;
    	this.isResourceBased = isResourceBased;
    	this.isURLPath = isURLPath;
    	this.name = name;
    	this.path = path;
    	this.universeIE = universeIE;
        // Stamps the construction moment so that stale entries can be found later by age.
        this.lastUsingTime = new Date(System.currentTimeMillis());  // now
    }

	public String getName()
	{
		return name;
	}
	   
	public void setName(String name)
	{
		this.name = name;
	}
	   
	public String getCuid()
	{
		return cuid;
	}
	
	public void setCuid(String cuid)
	{
		this.cuid = cuid;
	}
	public String getPath()
	{
		return path;
	}
	public void setPath(String path)
	{
		this.path = path;
	}
	public String getUniverseIE()
	{
		return universeIE;
	}
	public void setUniverseIE(String universeIE)
	{
		this.universeIE = universeIE;
	}
	public String getCdsExtnSubType()
	{
		return cdsExtnSubType;
	}
	public void setCdsExtnSubType(String cdsExtnSubType)
	{
		this.cdsExtnSubType = cdsExtnSubType;
	}
	public String getCdsExtnNm()
	{
		return cdsExtnNm;
	}
	public void setCdsExtnNm(String cdsExtnNm)
	{
		this.cdsExtnNm = cdsExtnNm;
	}
	public String getCdsExtnVer()
	{
		return cdsExtnVer;
	}
	public void setCdsExtnVer(String cdsExtnVer)
	{
		this.cdsExtnVer = cdsExtnVer;
	}
	
	public boolean isURLPath()
	{
		return isURLPath;
	}
	public void setURLPath(boolean isURLPath)
	{
		this.isURLPath = isURLPath;
	}
	public boolean isResourceBased()
	{
		return isResourceBased;
	}
	public void setResourceBased(boolean isResourceBased)
	{
		this.isResourceBased = isResourceBased;
	}


    public Date getLastUsingTime()
    {
        return lastUsingTime;
    }


    public void setLastUsingTime(Date lastUsingTime)
    {
        this.lastUsingTime = lastUsingTime;
    }
	/**
	 * Folds each field in with multiplier 31, where null adds 0; starting from 1, a null cdsExtnNm
	 * gives 31 and a null cdsExtnSubType then gives 961, and int overflow on longer chains just
	 * wraps.
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + ((cdsExtnNm == null) ? 0 : cdsExtnNm.hashCode());
		result = prime * result + ((cdsExtnSubType == null) ? 0 : cdsExtnSubType.hashCode());
		result = prime * result + ((cdsExtnVer == null) ? 0 : cdsExtnVer.hashCode());
		result = prime * result + ((cuid == null) ? 0 : cuid.hashCode());
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
		result = prime * result + (isResourceBased ? 1231 : 1237);
		result = prime * result + (isURLPath ? 1231 : 1237);
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((path == null) ? 0 : path.hashCode());
		result = prime * result + ((universeIE == null) ? 0 : universeIE.hashCode());
		return result;
	}
	/**
	 * Compares the same nine fields as hashCode, null-safely, so equal objects always hash alike;
	 * lastUsingTime is left out of both.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The exact class check means an instance of a subclass never equals an instance of this
		// class.
		if (getClass() != obj.getClass())
			return false;
		UniverseDataBean other = (UniverseDataBean) obj;
		if (cdsExtnNm == null)
		{
			if (other.cdsExtnNm != null)
				return false;
		}
		else if (!cdsExtnNm.equals(other.cdsExtnNm))
			return false;
		if (cdsExtnSubType == null)
		{
			if (other.cdsExtnSubType != null)
				return false;
		}
		else if (!cdsExtnSubType.equals(other.cdsExtnSubType))
			return false;
		if (cdsExtnVer == null)
		{
			if (other.cdsExtnVer != null)
				return false;
		}
		else if (!cdsExtnVer.equals(other.cdsExtnVer))
			return false;
		if (cuid == null)
		{
			if (other.cuid != null)
				return false;
		}
		else if (!cuid.equals(other.cuid))
			return false;
		if (isResourceBased != other.isResourceBased)
			return false;
		if (isURLPath != other.isURLPath)
			return false;
		if (name == null)
		{
			if (other.name != null)
				return false;
		}
		else if (!name.equals(other.name))
			return false;
		if (path == null)
		{
			if (other.path != null)
				return false;
		}
		else if (!path.equals(other.path))
			return false;
		if (universeIE == null)
		{
			if (other.universeIE != null)
				return false;
		}
		else if (!universeIE.equals(other.universeIE))
			return false;
		return true;
	}
}
