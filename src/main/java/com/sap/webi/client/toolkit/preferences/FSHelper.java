/*
 * Supports a file-based preferences store. Every path comes from the IFSServiceInfo held in a
 * static field, which is filled with a DefaultFSServiceInfo on first use unless set earlier.
 * Because getPreferencesPath returns a directory ending in a separator, the builders just append a
 * file name or relative directory to it. Objects are written to and read from XML through
 * java.beans XMLEncoder and XMLDecoder. isBean walks an object graph to see whether it meets
 * JavaBean rules, and filterSpecialCaracters makes a string usable as a file name.
 */
package com.sap.webi.client.toolkit.preferences;

import com.sap.webi.client.toolkit.logger.WILogger;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.text.StringCharacterIterator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Helper for File System access
 */
public class FSHelper {
    
    /**
     * Each of these six characters is replaced by an underscore in filterSpecialCaracters.
     */
    static final String SPECIAL_CARACTERS = ":*?<>|";
    
    /**
     * Services  information for FS
     */
    static IFSServiceInfo fsServiceInfo;
    
    /**
     * Set an implementation of the service information for FS access
     * @param fsServiceInfo
     */
    public static void setFSServiceInfo(IFSServiceInfo fsServiceInfo) {
        // Replaces the shared instance for all later path lookups, including the default
        // preferences path that AbstractFSServiceInfo caches per instance.
        FSHelper.fsServiceInfo = fsServiceInfo;
    }
    
    /**
     * Get the implementation of the service information for FS access
     * @return implementation of the service information for FS access
     */
    public static IFSServiceInfo getFSServiceInfo() {
        // Lazy default: with no earlier call to setFSServiceInfo, paths resolve under the user
        // home, e.g. <home>/.businessobjects/preferences/.
        if (FSHelper.fsServiceInfo == null)
            setFSServiceInfo(new DefaultFSServiceInfo());
        
        return FSHelper.fsServiceInfo;
    }
    
    /**
     * @param sessionId
     * @param filename
     * @return a String
     */
    static String buildAbsoluteFileName(String sessionId, final String filename) {
        
        String absoluteFileName = FSHelper.getFSServiceInfo().getPreferencesPath(sessionId);
        // For a null session with the default service info, filename "recent" becomes
        // <home>/.businessobjects/preferences/recent.persistent.
        absoluteFileName += filename + FSHelper.getFSServiceInfo().getPreferencesExtension();
        
        return absoluteFileName;
    }
    
    /**
     * @param sessionId
     * @param argRelativeDirectory
     * @return a String
     */
    static String buildAbsolutePath(final String sessionId, final String argRelativeDirectory) {
        String directoryPFN = FSHelper.getFSServiceInfo().getPreferencesPath(sessionId);
        
        // No separator is added, since the preferences path already ends with one.
        directoryPFN += argRelativeDirectory;
        
        return directoryPFN;
    }
    
    /**
     * @param sessionId
     * @return a boolean
     */
    static boolean createPreferencesDirectoryIfNotExist(String sessionId) {
        
        final String rootPath = FSHelper.getFSServiceInfo().getPreferencesPath(sessionId);
        
        final File preferencesdirectory = new File(rootPath);
        // Returns true only when the directory was missing; the result of mkdirs is not checked,
        // so true does not prove the directory now exists.
        if (!preferencesdirectory.exists()) {
            preferencesdirectory.mkdirs();
            WILogger.debug("Directory preferences created");
            return true;
        }
        
        return false;
    }

    /**
     * Clear default preferences
     * @return true if deletion succeded, false otherwise
     */
    public static boolean clearDefaultPreferences() {
    	// A null session id selects the default preferences directory rather than a session
    	// directory.
    	return deleteDirectory(FSHelper.getFSServiceInfo().getPreferencesPath(null));
    }
    
    /**
     * Delete a directory and its content
     * @param path directory to remove
     * @return true if deletion succeded, false otherwise
     */
    public static boolean deleteDirectory(String path) {
        
        // Deletes depth first: children are removed before their parent, because File.delete fails
        // on a non-empty directory.
        final File f = new File(path);
        if (f.exists()) {
            final File[] files = f.listFiles();
            // listFiles returns null when the path is not a directory or cannot be read, so a
            // plain file skips the loop and is deleted directly below.
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory())
                        deleteDirectory(files[i].getAbsolutePath());
                    else
                        files[i].delete();
                }
            }
        }
        // Only the deletion of the top path counts toward the result; failures on children are
        // ignored, but a leftover child makes this delete fail. A missing path gives false.
        boolean result = f.delete();
        return result;
    }
    
    /**
     * Saves the provided object state to an xml text that can be restored later
     * 
     * @param sourcepath
     * @param object
     */
    public static void serializeObject(final String sourcepath, final Object object) {
        XMLEncoder e = null;
        try {
            e = new XMLEncoder(new BufferedOutputStream(new FileOutputStream(sourcepath)));
            e.writeObject(object);
            // Closing flushes the XML to the file; any failure, including a missing parent
            // directory, is wrapped in InternalStoreSystemException.
            e.close();
        }
        catch (Exception ex) {
            throw new InternalStoreSystemException("File " + sourcepath + " no found", ex);
        }
    }
    
    /**
     * Saves the provided object state to an xml text that can be restored later
     * 
     * @param object
     *            The object to serialize.
     * @return a String
     */
    public static String serializeObject(final Object object) {
        final ByteArrayOutputStream io = new ByteArrayOutputStream(10);
        XMLEncoder e = null;
        try {
            e = new XMLEncoder(io);
            e.writeObject(object);
            e.close();
        }
        catch (Exception ex) {
            throw new InternalStoreSystemException("Unable to serialize bean object", ex);
        }
        // XMLEncoder writes UTF-8 by default, so the bytes are decoded with the same charset.
        return io.toString(StandardCharsets.UTF_8);
    }
    
    /**
     * Creates an object from an xml text created in an older serialize session
     * 
     * @param filename
     * @return an object
     */
    protected static Object deserializeObject(final String filename) {
        final File f = new File(filename);

        // A missing file is not an error here: a warning is logged and null returned, so callers
        // must handle null.
        if (!f.exists()) {
        	if(filename != null && filename.length() > 0){
        		WILogger.warn(FSHelper.class, new String[] { "Unable to find bean object for ", filename });	
        	} else {
        		WILogger.warn(FSHelper.class, new String[] { "Unable to find bean object" });
        	}
			return null;
        }

        XMLDecoder e = null;
        Object object = null;
        try {
            e = new XMLDecoder(new BufferedInputStream(new FileInputStream(filename)));

            // reads the whole file at once
            object = e.readObject();
            e.close();
        }
        
        catch (Exception ex) {
            // Decoding failures are logged and turned into a null result instead of being thrown,
            // unlike the serialize methods.
            WILogger.error(FSHelper.class, ex, new String[] { "Unable to restore bean object for", filename });
            if (e != null)
                e.close();

            object = null;
        }
        if (object == null){
            WILogger.error(FSHelper.class, new String[] { "Unable to restore bean object for", filename });
        }
        return object;
    }
    
    /**
     * Wrapper types and String that isPrimitive treats as plain values alongside real primitives
     * and enums.
     */
    static Class<?> PrimitiveObjects[] = { String.class, Short.class, Integer.class, Double.class,
            Long.class, Float.class, Boolean.class, Byte.class };
    
    /**
     * Boolean : return if object is a primitive value.
     * 
     * @param o
     * @return boolean
     */
    public static boolean isPrimitive(Object o) {
        // The argument must be non-null, as getClass is called on it directly. Boxed values such
        // as an Integer match through the PrimitiveObjects table.
        final Class<?> oClass = o.getClass();
        
        if (!oClass.isPrimitive() && !oClass.isEnum()) {
            boolean isObjectPrimitive = false;
            for (Object primitiveObject : PrimitiveObjects) {
                if (primitiveObject.equals(oClass)) {
                    isObjectPrimitive = true;
                }
            }
            if (isObjectPrimitive) {
                return true;
            } else {
                return false;
            }
            
        } else {
            return true;
        }
    }
    
    /**
     * now check if it does match the java bean requirement
     * 
     * @param o
     * @return a boolean
     * @throws NoJavaBeanObjectException
     */
    public static boolean isBean(final Object o) throws NoJavaBeanObjectException {
        // Returns true, returns false, or throws NoJavaBeanObjectException when a class breaks the
        // bean rules; null gives false.
        if (o == null) {
            WILogger.error("Object is null");
            return false;
        }
        final Class<?> oClass = o.getClass();
        
        // primitive works without trouble
        if (isPrimitive(o)) {
            return true;
        } else if (oClass.isArray()) {
            // Arrays, Vector, HashMap and TreeMap are judged by their first element only (first
            // key and first value for maps); empty ones pass.
            return Array.getLength(o) == 0 || isBean(Array.get(o, 0));
        }  else if (oClass == Vector.class) {
            final Vector<?> vector = (Vector<?>) o;
            
            return vector.isEmpty() || isBean(vector.firstElement());
        } else if (oClass == HashMap.class || oClass == TreeMap.class) {
            Map<?, ?> map = (Map<?, ?>) o;
            
            return map.isEmpty() || (isBean(map.keySet().toArray()[0]) && isBean(map.values().toArray()[0]));
        } else {
            WILogger.debug("Object is a(n) " + oClass.getName());
            
            // Any other class must be Serializable, have a no-argument constructor, and offer a
            // public getter and setter for each non-static field.
            if (!(o instanceof Serializable)) {
                throw new NoJavaBeanObjectException("Object " + oClass.getName()
                  + " do not implement class serialize");
            }
            // does it have constructor without args ?
            
            boolean hasConstructor = false;
            for (Constructor<?> c : oClass.getDeclaredConstructors()) {
                if (c.getParameterTypes().length == 0) {
                    hasConstructor = true;
                }
            }
            if (!hasConstructor) {
                throw new NoJavaBeanObjectException(
                  "Object has no constructor without parameters");
            }
            for (Field f : oClass.getDeclaredFields()) {
                // skip static fields
                if (f.toString().lastIndexOf("static") != -1) {
                    continue;
                }

                if (f.isAccessible()) {
                    continue;
                }

                String name = f.getName();
                boolean hasGetter = false;
                boolean hasSetter = false;
                StringBuilder getter = new StringBuilder();
                getter.append("get");
                getter.append(name);
                
                StringBuilder setter = new StringBuilder();
                setter.append("set");
                setter.append(name);

                for (Method m : oClass.getDeclaredMethods()) {
                    // Names match case-insensitively by substring, so field count is satisfied by
                    // a public getCount with no parameters returning the field's exact type.
                    if (m.getName().toLowerCase(Locale.ENGLISH).indexOf(
                      getter.toString().toLowerCase(Locale.ENGLISH)) != -1 && Modifier.isPublic(m.getModifiers())) {
                        if ((m.getParameterTypes().length == 0)
                          && m.getReturnType().equals(f.getType())) {
                            hasGetter = true;
                        }
                    }
                    if (m.getName().toLowerCase(Locale.ENGLISH).indexOf(
                        setter.toString().toLowerCase(Locale.ENGLISH)) != -1 && Modifier.isPublic(m.getModifiers())) {
                        // A setter must take exactly one parameter of the field's type and return
                        // void.
                        if ((m.getParameterTypes().length == 1)
                          && m.getParameterTypes()[0].equals(f.getType())
                          && m.getReturnType().getName().equals(void.class.getName())) {
                            hasSetter = true;
                        }
                    }
                }
                
                if (!hasGetter) {
                    throw new NoJavaBeanObjectException("Object " + f.getName() + " has no getter");
                }

                if (!hasSetter) {
                    throw new NoJavaBeanObjectException("Object " + f.getName() + " has no setter");
                }

                try {
                    // check the field value recursively
                    f.setAccessible(true);
                    final Object subo = f.get(o);
                    f.setAccessible(false);

                    // Nested values are checked recursively; null field values are accepted
                    // without checks.
                    if (subo != null && !isBean(subo)) {
                        return false;
                    }
                }
                catch (NoJavaBeanObjectException e) {
                    throw e;
                }
                catch (Exception e) {
                    WILogger.error(FSHelper.class, e, new String[] {"isBean failed"});
                }
            }
            return true;
        }
    }
    
    /**
     * filter caracters when generating files names.
     * 
     * @param str
     * @return a String
     */
    public static String filterSpecialCaracters(final String str) {
        String filterString = null;
        
        // Null is returned as is; an empty string yields an empty copy.
        if (str == null) {
            return str;
        }
        
        filterString = new String(str);
        
        StringCharacterIterator iterator;
        char character;
        if (str.length() > 0) {
            iterator = new StringCharacterIterator(SPECIAL_CARACTERS);
            character = iterator.current();
            // Walks the special characters one by one, e.g. "a:b?c" becomes "a_b_c".
            while (character != StringCharacterIterator.DONE) {
                filterString = filterString.replace(character, '_');
                character = iterator.next();
            }
        }
        return filterString;
    }
}
