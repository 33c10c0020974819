package com.sap.webi.client.toolkit.rot.rotranslator;

/***
 * 
 * XMLDocToken 
 *
 */
public class XMLDocToken {


	/** Invalid token type */
	public static final int TOKEN_NOT_VALID     = -1;	
	/** Token type MemoryNew */
	public static final int TOKEN_MEMORY_NEW     = 0;
	/** Token type MemoryCurrent */
	public static final int TOKEN_MEMORY_CURRENT = 1;
	/** Token type PersistentNew */
	public static final int TOKEN_PERSISTENT_NEW     = 2;	
	/** Token type PersistentCurrent */
	public static final int TOKEN_PERSISTENT_CURRENT = 3;

	/** The token. */
	private String m_token = "";
	
	/** The type. */
	private int    m_type = TOKEN_NOT_VALID;
	
	
	/**
	 * Instantiates a new XML Document Token.
	 * 
	 * @param token the token
	 * @param type the type
	 */
	public XMLDocToken(String token, String type)
	{
		// With a null token or type, the token stays "" and the type stays TOKEN_NOT_VALID.
		if (token != null && type != null)
		{
			if (type.equals("memory.current"))
			{
				m_type = TOKEN_MEMORY_CURRENT;
			}
			else if (type.equals("memory.new"))
			{
				m_type = TOKEN_MEMORY_NEW;
			}
			else if (type.equals("persistent.current"))
			{
				m_type = TOKEN_PERSISTENT_CURRENT;
			}
			else if (type.equals("persistent.new"))
			{
				m_type = TOKEN_PERSISTENT_NEW;
			}	
			else 
				m_type = TOKEN_NOT_VALID;
			
			// An unrecognized type string still keeps the token, with type TOKEN_NOT_VALID.
			m_token = token;
		}
	}

	/**
	 * Gets the type.
	 * 
	 * @return the type
	 */
	public int getType()
	{
		return m_type;
	}

	/**
	 * Gets the token.
	 * 
	 * @return the token
	 */
	public String getToken()
	{
		return m_token;
	}

};
