/*
 * Pairs a bean with its class name and a version tag so preferences storage can keep them as one
 * serializable unit. The one-argument constructor fills both tags itself, while the empty
 * constructor and setters let them be filled later; toString adds the text
 * FSHelper.serializeObject returns for the bean.
 */
package com.sap.webi.client.toolkit.preferences.beans;

import com.sap.webi.client.toolkit.preferences.FSHelper;

import java.io.Serializable;

/**
 *  wraps a bean object with a class name and a version to be stored in the preferences
 */
public class BeanObjectWrapper implements Serializable
{
	private static final long serialVersionUID = 1L;

		/**
		 * Default tag, used only by the one-argument constructor; it is static and not final.
		 */
		private static String VERSION = "Version_1.0"; 
		private String className = null;
		private String version   = null;
		private Object object	 = null;
		
		
		public BeanObjectWrapper ()
		{
			
		}
		/**
		 * Stores all three values as given, unchecked, so any may be null.
		 */
		public BeanObjectWrapper (String classname, String version, Object bean)
		{
			this.className = classname;
			this.version = version;
			this.object = bean;
		}
		public BeanObjectWrapper (Object bean)
		{
			// A null bean records Object's name, so new BeanObjectWrapper(null) has className
			// "java.lang.Object".
			this.className = (bean != null ? bean.getClass() : Object.class).getName();
			this.version = VERSION;
			this.object = bean;
		}
		public void setClassName(String className) 
		{
			this.className =className;
			
		}
		public void setVersion(String version) 
		{
			this.version = version;
			
		}
		public void setObject(Object object)
		{
			this.object = object;
		}
		public String getClassName() 
		{
			return className;
		}
		public String getVersion() 
		{
			return version;
		}
		public Object getObject() 
		{
			return object ;
		}

		@Override
		public String toString()
		{
			String string = "class name:" + getClassName() + "\n";
			string = string + "version:"+ getVersion() + "\n";
			string = string + "bean object as xml:\n"+
					 FSHelper.serializeObject(getObject()) + "\n";
			return string;
		}
		
		
}
