/*
 * Extends the running JVM's class and native library search paths at runtime. Class path entries
 * are added by calling the protected addURL of URLClassLoader through reflection, on either the
 * system class loader or the loader of a given class, and only when that loader is a
 * URLClassLoader. Library paths are appended to java.library.path, and the loader's cached path
 * field is then cleared. The extend methods take semicolon-separated lists and log each entry's
 * failure instead of throwing it.
 */
package com.sap.webi.client.toolkit.util;

import com.sap.webi.client.toolkit.exception.WIException;
import com.sap.webi.client.toolkit.logger.WILogger;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Class Path Util.
 *
 */
public class ClassPathUtil  {

	/**
	 * Parameter signature of URLClassLoader.addURL(URL), used by both reflective lookups.
	 */
	private static final Class<?>[] parameters = new Class<?>[]{URL.class};

	public static String addFileToClassPath( String s )
	{
		File f = new File(s);
		// A bare name has no parent, and a one-character parent such as "/" is also skipped. In
		// those cases s is returned unchanged and nothing is added.
		if( f.getParent()!=null && f.getParent().length()>1 )
		{
			// For a file, the containing directory is added and s is reduced to the file name, so
			// "/a/b/x.properties" adds /a/b and returns "/x.properties". A failure to add is
			// logged, and the name is still returned.
			if( f.isFile() ){
				s = f.getName();
				f = new File(f.getParent());
			}

			try {				
				addFile(f);
			} catch (Exception e) {
				WILogger.error(ClassPathUtil.class, e, 
						new String[]{"addFileToClassPath()"});
			}

			// The leading slash makes the result an absolute resource name that resolves against
			// the added directory.
			if( new File(f, s).isFile() && !s.startsWith("/") )
				s = "/" + s;
		}

		return s;
	}

	public static void extendClasspath(String cp)  {

		// patch the classpath
		String[] jars = cp.split(";");
		for(int i=0; i< jars.length; i++ ){

			String completePathTo = null;
			try {

				try{

					// Each entry is first resolved as a resource of this class's loader. Only when
					// that finds nothing, leaving completePathTo null, is it treated as a file
					// path.
					URL urlToJar = ClassPathUtil.class.getClassLoader().getResource(jars[i]);
					if(urlToJar != null) {
						completePathTo = urlToJar.toExternalForm();
						addFile(urlToJar);  
						WILogger.debug(ClassPathUtil.class,
								new String[]{"extendClasspath():"+completePathTo});
					}
				}catch(Exception ex){
					WILogger.error(ClassPathUtil.class, ex, 
							new String[]{"extendClasspath failed"});
				}

				// If the resource was found but adding it failed, completePathTo is already set
				// and this fallback is skipped, because the inner catch has logged the failure.
				if( completePathTo == null ){	                    
					File f = new File(jars[i]);
					addFile(f);    
					WILogger.debug(ClassPathUtil.class,
							new String[]{"extendClasspath():",jars[i]});

				}

			} catch (Exception e) {  
				// Errors are logged per entry and the loop goes on, so one bad entry does not stop
				// the rest.
				if(completePathTo != null){
					WILogger.error(ClassPathUtil.class, e, 
							new String[]{"extendClasspath():",jars[i], " with full path:",completePathTo});	                    
				}else{	                    
					WILogger.error(ClassPathUtil.class, e, 
							new String[]{"extendClasspath():",jars[i]});	                    
				}                
			}
		}  
	}

	public static void extendLibrarypath(String lp)  {

		// patch the library path
		String[] dlls = lp.split(";");
		for(int i=0; i< dlls.length; i++ ){

			String completePathTo = null;
			try {

				try{

					URL urlToJar = ClassPathUtil.class.getClassLoader().getResource(dlls[i]);
					if(urlToJar != null) {
						completePathTo = urlToJar.toExternalForm();
						addLibraryPath(urlToJar);  
						WILogger.debug(ClassPathUtil.class,
								new String[]{"extendLibrarypath():", completePathTo});
					}
				}catch(Exception ex){
					WILogger.error(ClassPathUtil.class, ex, 
							new String[]{"extendClasspath failed"});
				}

				if( completePathTo == null ){
					File f = new File(dlls[i]);
					addLibraryPath(f);  
					WILogger.debug(ClassPathUtil.class, 
							new String[]{"extendLibrarypath():", dlls[i]});

				}

			} catch (Exception e) {  
				if(completePathTo != null){
					WILogger.error(ClassPathUtil.class, e, 
							new String[]{"extendLibrarypath():",dlls[i], " with full path:",completePathTo});	                    
				}else{	                    
					WILogger.error(ClassPathUtil.class, e, 
							new String[]{"extendLibrarypath():",dlls[i]});	                    
				}                
			}


		}
	}

	public static void registerMessages(){

		// These prefixes build the filter pattern
		// (webi_client_toolkit|cvom|cvom_chart_lib|commons_driver)_[a-zA-Z_]+.jar.
		String [] prefixjars = new String []{
				"webi_client_toolkit",
				"cvom",
				"cvom_chart_lib",
				"commons_driver",
		};

		//Add messages.jar Name Filter to filter file name
		MessageJarNameFilter nameFilter = new MessageJarNameFilter(prefixjars);
		//read the JVM class path
		String classpath = System.getProperty("java.class.path");
		//now filter out the jar of message is there
		String[] paths = classpath.split(File.pathSeparator);
		for (String path : paths) {
			File currentFolder = new File(path);
			// Only directory entries of java.class.path are scanned, and jars listed directly are
			// not examined. Each matching jar inside a directory is added to the system loader,
			// and a failure is logged without stopping the scan.
			if (currentFolder.isDirectory()) {

				File [] messageJars = currentFolder.listFiles(nameFilter);
				//iterate again to add them all to class path.

				for( File jar: messageJars){
					try {							
						addFile(jar);
					} catch (IOException e) {
						WILogger.error(ClassPathUtil.class, e, 
								new String[]{jar.toString()});
					}
				}
			}
		}	    
	}

	public static class MessageJarNameFilter implements FilenameFilter
	{
		/*
		 * the default jar string
		 * To extend it to support other pattern, please add another alternation
		 */

		private static final String DEFAUTL_JAR_NAME_PATTERN = "(webi_client_toolkit|cvom_chart_lib)_[a-zA-Z_]+.jar";

		/**
		 * This suffix follows the prefix or group: an underscore, then letters and underscores,
		 * then the jar ending. So cvom_messages_fr.jar matches, but cvom_1.jar does not.
		 */
		private static final String JAR_NAME_POSTFIX_PATTERN = "_[a-zA-Z_]+.jar";

		/*
		 * remember the matcher for the input string
		 */
		Matcher _matcher;

		/*
		 * remember the pattern object for the matcher
		 */
		Pattern _pattern;

		/**
		 * Null or empty prefixes select the default pattern, a single prefix is used without a
		 * group, and several are joined with | inside parentheses. Prefixes go in as raw regex
		 * text, so any metacharacters in them take effect.
		 */
		public MessageJarNameFilter(String [] prefixjars)
		{
			String  pattern = null;
			if(null == prefixjars || prefixjars.length == 0)
			{
				pattern = DEFAUTL_JAR_NAME_PATTERN;
			}
			else
				if(prefixjars.length ==1)
				{
					pattern = prefixjars[0];
					pattern = pattern + JAR_NAME_POSTFIX_PATTERN;
				}
				else
				{
					pattern = "(";
					for(int ii=0;ii<prefixjars.length;ii++)
					{
						pattern = pattern + prefixjars[ii];
						if(ii <prefixjars.length-1)
							pattern = pattern + "|";
					}
					pattern = pattern + ")";
					pattern = pattern + JAR_NAME_POSTFIX_PATTERN;
				}
			_pattern = Pattern.compile(pattern);
		}

		/*
		 * this method is called automatically by File#listFiles(FilenameFilter)
		 */
		public boolean accept(File dir, String name) {
			// matches() requires the whole file name to fit the pattern. The matcher is kept in a
			// field, so each call replaces the previous one.
			_matcher = _pattern.matcher(name);
			return _matcher.matches();
		}
	}



	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static void addFile(String s) throws IOException {
		File f = new File(s);
		addFile(f);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static void addFile(File f) throws IOException {
		addURL(f.toURI().toURL());
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static void addFile(URL u) throws IOException {
		addURL(u);
	}


	@SuppressWarnings({ "rawtypes"})
	public static void addURL(URL u) throws IOException {

		// When the system class loader is not a URLClassLoader, the URL is silently not added.
		if(ClassLoader.getSystemClassLoader() instanceof URLClassLoader) {

			URLClassLoader sysloader = (URLClassLoader) ClassLoader.getSystemClassLoader();
			Class sysclass = URLClassLoader.class;

			try {
				// addURL is protected on URLClassLoader, so it is looked up and made accessible by
				// reflection. Any failure is logged and rethrown as WIException.
				Method method = sysclass.getDeclaredMethod("addURL",parameters);
				method.setAccessible(true);
				method.invoke(sysloader,new Object[]{u});	            	
			}catch(Throwable t) {
				WILogger.error(ClassPathUtil.class, t, 
						new String[]{"ClassPathCustomizer, Error, could not add URL to system classloader"});
				throw new WIException("ClassPathCustomizer, Error, could not add URL to system classloader");
			}
		}   
	}


	@SuppressWarnings({ "rawtypes"})
	public static void addLibraryPath(URL u) throws Exception {

		String path = u.toExternalForm();

		// file: URLs are turned into a decoded file system path through URI, and other forms are
		// used as-is.
		if(path.startsWith("file:/")){
			path = new URI(path).getPath();
		}

		File f = new File(path);
		addLibraryPath(f);
	}

	public static void addLibraryPath(File f) throws Exception {

		String strLibraryPath=System.getProperty("java.library.path");

		strLibraryPath = strLibraryPath + File.pathSeparator + f.getAbsolutePath();    	      

		System.setProperty("java.library.path", strLibraryPath);

		// tell to  class loader
		// Now we will force the ClassLoader to load the user defined library 
		// by setting this variable to null
		final Field fieldSysPath        = ClassLoader.class.getDeclaredField( "sys_paths" );

		if ( fieldSysPath != null )
		{
			fieldSysPath.setAccessible( true );

			// Clearing the cached sys_paths makes ClassLoader rebuild its native search paths from
			// the updated property on the next library load.
			fieldSysPath.set( System.class.getClassLoader(), null );
		}
	}
	
	/**
	 * Get the URLs in specified Class Loader as an array of URLs
	 *
	 * @return Array of URLs within the given Class Loader
	 */
	public static URL[] getClassPathUrls(Class<? extends Object> clazz) {
		URL [] urls = null;
		// Returns null both for a null class and when the class's loader is not a URLClassLoader,
		// including a null loader, so callers must check the result.
		if( clazz == null ){
			WILogger.error(ClassPathUtil.class, 
					new String[]{"Error : The clazz is null."});	
			return urls;
		}
		ClassLoader classLoader = clazz.getClassLoader();
		if (classLoader instanceof URLClassLoader) {
			URLClassLoader sysloader = (URLClassLoader) classLoader;
			urls = sysloader.getURLs();
		} else {
			StringBuilder sb = new StringBuilder();
			sb.append("Error : The ClassLoader of [");
			sb.append(clazz.getSimpleName());
			sb.append("] is not a URLClassLoader");
			WILogger.error(ClassPathUtil.class, 
					new String[]{sb.toString()});	
			WILogger.error(ClassPathUtil.class, 
					new String[]{"Error : " + sb.toString()});	            
		}
		return urls;
	}
	
	/**
	 * Adds a URL to the URL ClassLoader of the specified class
	 *
	 * @param clazz
	 * @param url
	 */
	@SuppressWarnings("rawtypes")
	public static void addURL(Class<? extends Object> clazz, URL url) throws IOException {
		StringBuilder sb = new StringBuilder();
		sb.append("Add the URL [");
		sb.append(url==null?"Null":url.toString());
		sb.append("] in the ClassLoader of [");
		sb.append(clazz==null?"Null":clazz.getSimpleName());
		sb.append("]");
		WILogger.info(ClassPathUtil.class, 
				new String[]{sb.toString()});	
		
		// A null class or a loader that is not a URLClassLoader yields only the info log above,
		// with nothing added and no error raised.
		if(clazz != null && (clazz.getClassLoader() instanceof URLClassLoader)) {
			URLClassLoader classLoader = (URLClassLoader) clazz.getClassLoader();
			Class sysclass = URLClassLoader.class;
			try{
				Method method = sysclass.getDeclaredMethod("addURL",parameters);
				method.setAccessible(true);
				method.invoke(classLoader,new Object[]{url});	            	
			}catch(Throwable t) {
				sb.insert(0,"ClassPathCustomizer : addURL Error, could not ");
				WILogger.error(ClassPathUtil.class, t, 
						new String[]{"ClassPathCustomizer, Error, could not add URL to system classloader"});
				throw new WIException("ClassPathCustomizer, Error, could not add URL to system classloader");
			}
		}

	}
	
}
