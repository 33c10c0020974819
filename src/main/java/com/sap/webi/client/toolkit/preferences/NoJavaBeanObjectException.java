package com.sap.webi.client.toolkit.preferences;

/**
 * raised during store operations issue it is not able to do so
 * Nothing really bad because it is a functional exception
 */

public class NoJavaBeanObjectException extends Exception
{

		private static final long serialVersionUID = 1L;

		public NoJavaBeanObjectException(String s)
		{
			super(s);
		}
		
		public NoJavaBeanObjectException(Exception e)
		{
			super(e);
		}
		public NoJavaBeanObjectException(String s,Exception e)
		{
			super(s,e);
		}
}
