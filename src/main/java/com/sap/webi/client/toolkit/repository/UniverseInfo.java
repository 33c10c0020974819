/*
 * Describes one universe as an ItemInfo, adding status, path, revision, an IE string, a
 * client-side id and a type with a subtype. Type.from_int turns integer codes into the enum. The
 * two deprecated constructors chain to the full one, which fills the ItemInfo fields directly.
 * isEqual is the rule UniverseManager uses to find which cached entry an update replaces.
 */
package com.sap.webi.client.toolkit.repository;

import com.sap.webi.client.toolkit.logger.WILogger;

public class UniverseInfo extends ItemInfo{
	private int 	_status;
	private String 	_path;
	private int 	_revision;
	private String 	_universeIE;
    /**
     * Starts as an empty string rather than null, until setClientUnivId is called.
     */
    private String _clientUnivId = "";

    public static enum Type
    {
        UNV, UNX, BEX, PQUERY;
            
        /**
         * Codes 2 and 8 both give BEX, and any other unlisted code, such as 5 or -1, falls back to
         * UNV instead of failing.
         */
        public static Type from_int(int value) {
        	Type type = UNV;
            switch (value) {
              case 0:  type = UNV; break;
              case 1:  type = UNX; break;
              case 2:
              case 8:  type = BEX; break;
              case 3:  type = PQUERY; break;
              default: type = UNV; break;
            }
            return type;
          }
    };
    
    private Type _type = Type.UNV;
    private int _subType;
    
	@Deprecated
	public UniverseInfo(ItemInfo parent,
					    int univId,
					    String cuid,
					    String name,
					    String desc,
					    int status,
					    String path,
					    int revision,
					    String iE)
	{
        // Defaults the type to UNV.
        this(parent, univId, cuid, name, desc, status, path, revision, iE, Type.UNV);
	}

    @Deprecated
	public UniverseInfo(ItemInfo parent,
					    int univId,
					    String cuid,
					    String name,
					    String desc,
					    int status,
					    String path,
					    int revision,
					    String iE, Type type)
	{
        // Passes the name twice, so the localized name equals the name, and sets subtype 0.
        this(parent, univId, cuid, name, name, desc, status, path, revision, iE, type, 0);
	}

	public UniverseInfo(ItemInfo parent,
                        int univId,
                        String cuid,
                        String name,
                        String localizedName,
                        String desc,
                        int status,
                        String path,
                        int revision,
                        String iE, Type type, int subType)
    {
        _parent = parent;
        _id = univId;
        _cuid = cuid;
        _name = name;
        _localizedName = localizedName;
        _description = desc;
        _status = status;
        _path = path;
        _revision = revision;
        _universeIE = iE;
        _type = type;
        _subType = subType;
    }
	
	
	/**
	 * Clears only the path and IE string; id, cuid, name and status remain readable after this
	 * call.
	 */
	public void free(){
		WILogger.debug(this, "Freeing UniverseInfo:", name());
		
		_path = null;
		_universeIE = null;
		
		WILogger.debug(this, "Freeing UniverseInfo:", name());
	}
	
	public int getStatus()
	{
		return _status;
	}

    public int getSubType()
    {
        return _subType;
    }

	public String getPath()
	{
		return _path;
	}
	
	public int getRevision()
	{
		return _revision;
	}

	public String getUniverseIE()
	{
		return _universeIE;
	}
	
	/**
	 * Returns true on the first rule that holds: same id, same non-null cuid, or same name and
	 * same path; for example, equal ids with different cuids still match. The argument must not be
	 * null, since its id is read first.
	 */
	public boolean isEqual(UniverseInfo unv){
		if(_id == unv.id()){
			return true;
		}
		if(_cuid != null && _cuid.equals(unv.cuid())){
			return true;
		}
		// Name and path must both match, so two universes with the same name in different paths
		// are not equal by this rule.
		if(_name != null && _name.equals(unv.name())&&
		   _path != null && _path.equals(unv.getPath())){
			return true;
		}
		return false;
	}
	
	public void setClientUnivId(String univId)
	{
	    _clientUnivId = univId;
	}
	
	public String getClientUnivId()
	{
	    return _clientUnivId;
	}
	
	public Type getUnivType()
	{
	    return _type;
	}

}
