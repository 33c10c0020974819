package com.sap.webi.client.toolkit;

import com.bo.repo_proxy.client.RepoAccessInfo;
import com.businessobjects.sdk.core.CoreException;
import com.businessobjects.sdk.core.context.IContext;
import com.sap.webi.client.toolkit.logger.WILogger;
import com.sap.webi.client.toolkit.preferences.IPreferencesAccess;
import com.sap.webi.client.toolkit.preferences.beans.BeanObjectWrapper;
import com.sap.webi.client.toolkit.preferences.beans.LoginInfoBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

/**
 * The LoginInfo class is a wrapper to store at runtime and retrieve any
 * preferences or login parameters to access a WebI document.
 * It can be saved through IPreferencesAccess to reuse the last
 * login information.
 *
 */
public class LoginInfo implements IReleasable{
    /**
     * Keys are the LoginKey string values, so every factory and accessor must go through
     * getValue(). Values are untyped: DEPLOYMENT and CONNECTION hold enums from the properties
     * factories but whatever the bean returns in the bean constructor.
     */
    private final Map<String, Object> _settings       = new HashMap<String, Object>();
    private String _id;
    private LoginInfo(){
        // Every instance gets a new random id, copies included. The id takes no part in equals or
        // hashCode.
        _id=getUniqueId();
    }

    public String getId(){
        return _id;
    }

    private static String getUniqueId(){
        UUID uuid = UUID.randomUUID();
        return uuid.toString();
    }

    /**
     * Construct LoginInfo from Bean
     * @param bean
     */
     public LoginInfo(LoginInfoBean bean) {
         // Needed so the bean path also gets an id.
         this();
         // DOMAIN, USERPASS, MODE and SERIALIZEDSESSION are not taken from the bean, so a login
         // restored from preferences has no session and an empty internal key.
         _settings.put(LoginKey.DEPLOYMENT.getValue(), bean.getDeployment());
         _settings.put(LoginKey.USERNAME.getValue(), bean.getUsername());
         _settings.put(LoginKey.SERVER.getValue(), bean.getServer());
         _settings.put(LoginKey.PORT.getValue(), bean.getPort());
         _settings.put(LoginKey.AUTHENTICATION.getValue(), bean.getAuthentification());
         _settings.put(LoginKey.LOCALE.getValue(), bean.getLocale());
         _settings.put(LoginKey.CONNECTION.getValue(), bean.getConnection());
         _settings.put(LoginKey.CLUSTERNAME.getValue(), bean.getClusterName());
     }

    /**
     * Creates a new instance of LoginInfo that holds a shallow copy of the
     * main login keys of this instance.
     * 
     * @return a shallow copy of the current LoginInfo instance
     */
    public LoginInfo createCopy() {
        // USERPASS, CACHEDIR, MODE, SERIALIZEDSESSION and CORECONTEXT are not copied. The copy
        // therefore has no password or context to free, and its internal key is empty. Values are
        // shared, not cloned.
        LoginInfo loginInfo = createEmpty();
        loginInfo.set(LoginKey.DEPLOYMENT, get(LoginKey.DEPLOYMENT));
        loginInfo.set(LoginKey.USERNAME, get(LoginKey.USERNAME));
        loginInfo.set(LoginKey.SERVER, get(LoginKey.SERVER));
        loginInfo.set(LoginKey.PORT, get(LoginKey.PORT));
        loginInfo.set(LoginKey.AUTHENTICATION, get(LoginKey.AUTHENTICATION));
        loginInfo.set(LoginKey.LOCALE, get(LoginKey.LOCALE));
        loginInfo.set(LoginKey.CONNECTION, get(LoginKey.CONNECTION));
        loginInfo.set(LoginKey.DOMAIN, get(LoginKey.DOMAIN));
        loginInfo.set(LoginKey.CLUSTERNAME, get(LoginKey.CLUSTERNAME));
        return loginInfo;
    }

    /**
     * Creates a new, empty instance of LoginInfo without any key set.
     * 
     * @return a new and empty instance of LoginInfo
     */
    public static LoginInfo createEmpty() {
        return new LoginInfo();
    }

    /**
     * Creates a new LoginInfo instance with deployment and serialized session
     * already set, using the given arguments.
     * 
     * @param deployment
     *            the Deployment to set
     * @param serSession
     *            the serialized session to set
     * @return a new LoginInfo instance with Deployment and serialized session
     *         set
     */
    public static LoginInfo createWithSerializedSession(final Deployment deployment, final String serSession) {
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.set(LoginKey.DEPLOYMENT, deployment);
        loginInfo.set(LoginKey.SERIALIZEDSESSION, serSession);
        return loginInfo;
    }

    /**
     * Creates a new LoginInfo instance from the given {@link IPreferencesAccess} object.
     * 
     * @param access
     *            the IPreferencesAccess instance
     * @return a new LoginInfo instance created from the given
     *         {@link IPreferencesAccess}
     */
    public static LoginInfo createFromPreferences(final IPreferencesAccess access) {
        // Returns null both for a missing access object and when nothing was saved.
        if (access == null) {
            return null;
        }

        LoginInfo loginInfo = null;
        // Same key that saveToPreferences writes.
        BeanObjectWrapper bean = access.read("lastlogin", null);
        if (bean != null) {
            loginInfo = new LoginInfo((LoginInfoBean) bean.getObject());
        }
        return loginInfo;
    }

    public static LoginInfo createFromProperties(String path) throws IOException {
        // The leading "/" resolves the path from the classpath root. A missing resource yields a
        // null stream, which makes Properties.load throw NullPointerException rather than
        // IOException.
        try (InputStream is = LoginInfo.class.getResourceAsStream("/" + path)) {
            return createFromProperties(is);
        }
    }
    public static void saveToPreferences(final IPreferencesAccess access, final LoginInfo logininfo) {
        // Standalone logins are never persisted, so the last saved login is always a server one.
        if (!logininfo.isStandaloneMode()) {
            LoginInfoBean bean = new LoginInfoBean(logininfo);
            access.write("lastlogin", new BeanObjectWrapper(bean), null);
        }
    }
    
    /**
     * Creates a new LoginInfo instance from the given {@link InputStream}. The
     * stream has to contain java properties.
     * 
     * @param is
     *            the {@link InputStream} to create the Properties object from
     * @return a new LoginInfo instance
     * @throws IOException
     *             if there is an error when reading properties from the
     *             {@link InputStream}
     */
    public static LoginInfo createFromProperties(final InputStream is) throws IOException {
        Properties prop = new Properties();
        prop.load(is);
        return createFromProperties(prop);
    }

    /**
     * Creates a new LoginInfo instance from a {@link Properties} instance fed
     * with system properties. Same as calling
     * {@link #createFromProperties(Properties)} after call to
     * {@link System#getProperties()}
     * 
     * @return a new LoginInfo instance
     */
    public static LoginInfo createFromSystemProperties() {
        // Reads the live JVM properties, so values set with -D or System.setProperty are picked
        // up.
        Properties prop = System.getProperties();
        return createFromProperties(prop);
    }

    /**
     * Creates a new LoginInfo instance from the given {@link Properties}.
     * 
     * @param prop
     *            the Properties to create the new LoginInfo instance from
     * @return a new LoginInfo instance
     */
    public static LoginInfo createFromProperties(final Properties prop) {
        LoginInfo loginInfo = new LoginInfo();
        String deployment = prop.getProperty(LoginKey.DEPLOYMENT.getValue());
        // Only DEPLOYMENT and CONNECTION are converted to enums here. PORT and the other values
        // stay as Strings.
        loginInfo.set(LoginKey.DEPLOYMENT, Deployment.fromValue(deployment));
        loginInfo.set(LoginKey.USERNAME, prop.getProperty(LoginKey.USERNAME.getValue()));
        loginInfo.set(LoginKey.USERPASS, prop.getProperty(LoginKey.USERPASS.getValue()));

        loginInfo.set(LoginKey.SERVER, prop.getProperty(LoginKey.SERVER.getValue()));
        loginInfo.set(LoginKey.PORT, prop.getProperty(LoginKey.PORT.getValue()));
        loginInfo.set(LoginKey.AUTHENTICATION, prop.getProperty(LoginKey.AUTHENTICATION.getValue()));
        loginInfo.set(LoginKey.CLUSTERNAME, prop.getProperty(LoginKey.CLUSTERNAME.getValue()));
        String connection = prop.getProperty(LoginKey.CONNECTION.getValue());
        loginInfo.set(LoginKey.CONNECTION, Connection.fromValue(connection));

        loginInfo.set(LoginKey.CACHEDIR, prop.getProperty(LoginKey.CACHEDIR.getValue()));

        // Override some parameters based on some rules
        if (Connection.fromValue(connection) != null && Connection.fromValue(connection).equals(Connection.WORKGROUP)) {
            loginInfo.set(LoginKey.SERVER, "");
            loginInfo.set(LoginKey.AUTHENTICATION, "");
            loginInfo.set(LoginKey.CLUSTERNAME, "");
        }

        return loginInfo;
    }

    /**
     * Creates a new LoginInfo instance used to be logged-in to a WebI RC
     * document in local/standalone mode.
     * 
     * @return the created LoginInfo instance
     */
    public static LoginInfo createStandAloneLoginInfo() {
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.set(LoginKey.DEPLOYMENT, Deployment.RICHCLIENT);
        loginInfo.set(LoginKey.CONNECTION, Connection.WORKGROUP);
        loginInfo.set(LoginKey.SERVER, "");
        loginInfo.set(LoginKey.AUTHENTICATION, "");
        loginInfo.set(LoginKey.USERNAME, "");
        loginInfo.set(LoginKey.USERPASS, "");
        loginInfo.set(LoginKey.PORT, "");
        loginInfo.set(LoginKey.CLUSTERNAME, "");
        return loginInfo;
    }

    /**
     * Returns the value stored for the given key.
     * 
     * @param key
     * @return key value
     */
    public Object get(LoginKey key) {
        return _settings.get(key.getValue());
    }

    public String getString(LoginKey key) {
        // Throws ClassCastException for non-String values such as the DEPLOYMENT enum.
        return (String) this.get(key);
    }

    public IContext getCoreContext() {
        return (IContext) this.get(LoginKey.CORECONTEXT);
    }

    /**
     * Stores the value for the given key.
     * 
     * @param key
     * @param value
     */
    public void set(LoginKey key, Object value) {
        // A null value is stored as an entry rather than removing the key.
        _settings.put(key.getValue(), value);
    }

    /**
     * Removes the value stored for the given key.
     * 
     * @param key
     */
    public void remove(LoginKey key) {
        _settings.remove(key.getValue());
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // USERPASS and CORECONTEXT are left out. MODE must parse as an integer, or this throws
        // NumberFormatException.
        buffer.append(LoginKey.USERNAME.getValue()      ).append("=").append(this.get(LoginKey.USERNAME)).append(";")
              .append(LoginKey.AUTHENTICATION.getValue()).append("=").append(this.get(LoginKey.AUTHENTICATION)).append(";")
              .append(LoginKey.CLUSTERNAME.getValue()   ).append("=").append(this.get(LoginKey.CLUSTERNAME)).append(";")
              .append(LoginKey.SERVER.getValue()        ).append("=").append(this.get(LoginKey.SERVER)).append(";")
              .append(LoginKey.PORT.getValue()          ).append("=").append(this.get(LoginKey.PORT)).append(";")
              .append(LoginKey.DOMAIN.getValue()        ).append("=").append(this.get(LoginKey.DOMAIN)).append(";")
              .append(LoginKey.LOCALE.getValue()        ).append("=").append(this.get(LoginKey.LOCALE)).append(";")
              .append(LoginKey.DEPLOYMENT.getValue()    ).append("=").append(this.get(LoginKey.DEPLOYMENT)).append(";")
              .append(LoginKey.CONNECTION.getValue()    ).append("=").append(this.get(LoginKey.CONNECTION)).append(";")
              .append(LoginKey.MODE.getValue()          ).append("=").append(this.get(LoginKey.MODE) == null ? null : RepoAccessInfo.mode_to_str(Integer.parseInt(this.get(LoginKey.MODE).toString()))).append(";")
              .append(LoginKey.CACHEDIR.getValue()      ).append("=").append(this.get(LoginKey.CACHEDIR)).append(";")
              .append(LoginKey.SERIALIZEDSESSION.getValue()).append("=").append(this.get(LoginKey.SERIALIZEDSESSION));
        return buffer.toString();
    }

    public String getFormatedKey() {
        StringBuffer buffer = new StringBuffer();
        // Check if it is an initialized instance or not
        if (this.get(LoginKey.SERIALIZEDSESSION) == null) {
            return buffer.toString();
        }
        // Compares against the Connection constant, so only a stored Connection value selects the
        // standalone branch.
        if (!Connection.WORKGROUP.equals(this.get(LoginKey.CONNECTION))) {
            buffer.append("[");
            String userName = this.getString(LoginKey.USERNAME);
            // Locale.ENGLISH keeps upper-casing independent of the default locale.
            buffer.append(userName != null ? userName.toUpperCase(Locale.ENGLISH) : "");
            buffer.append(" - @");
            String domain = this.getString(LoginKey.DOMAIN);
            buffer.append(domain != null ? domain.toUpperCase(Locale.ENGLISH) : "");
            buffer.append(" ");
            
            //retrieve the mode status
            
            Object objMode = this.get(LoginKey.MODE);
            Integer mode = null;
            if(objMode instanceof Integer)
                mode = (Integer) objMode;
            else if( objMode instanceof String){
                try{
                    mode =  Integer.parseInt((String) objMode);
                }catch (Exception ex) {
                    WILogger.error(this, ex, "Error : The Mode", (String) objMode, " is not an valide Integer value");
                }
            }
            
            // Example: user "user1", domain "corp", mode 1 gives "[USER1 - @CORP Connected] ". Any
            // other mode number adds only "] ".
            if (mode instanceof Integer) {
                if( mode == 6)
                    buffer.append("Disconnected");
                else if (mode == 4)
                    buffer.append("Connected HTTP");
                else if (mode == 1)
                    buffer.append("Connected");
                
                buffer.append("] ");
            }
            
        } else {
            buffer.append("Standalone");
        }
        return buffer.toString();
    }

    /**
     * This string is the identity used by equals and hashCode. Server, port and mode are ignored,
     * so two logins for the same user and domain compare equal.
     */
    protected String getInternalKey() {
        StringBuffer buffer = new StringBuffer();
        // Check if it is an initialized instance or not
        if (this.get(LoginKey.SERIALIZEDSESSION) == null) {
            return buffer.toString();
        }
        if (!Connection.WORKGROUP.equals(this.get(LoginKey.CONNECTION))) {
            buffer.append("[");
            String userName = this.getString(LoginKey.USERNAME);
            buffer.append(userName != null ? userName.toUpperCase(Locale.ENGLISH) : "");
            buffer.append(" - @");
            String domain = this.getString(LoginKey.DOMAIN);
            buffer.append(domain != null ? domain.toUpperCase(Locale.ENGLISH) : "");
            buffer.append("]");
        } else {
            buffer.append("Standalone");
        }
        return buffer.toString();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.sap.webi.client.toolkit.IReleasable#free()
     */
    public void free() {
        // Logged before clearing, because the key is empty once the settings are gone.
        WILogger.debug(this, "Free on LoginInfo - " , this.getFormatedKey());

        IContext ctx = getCoreContext();
        if (ctx != null) {
            // Destroy failures are logged and not rethrown, so the settings are always cleared
            // afterwards.
            try {
                ctx.destroy();
            } catch(CoreException coex){
                WILogger.error(this, coex, "Error on calling destroy on a not null IContext: CoreException>>>" + coex.toString()+"<<<");
                List<Throwable> causes = coex.getAttachedCauses();
                for(Throwable cause : causes){
                    WILogger.error(this, cause, "Error on calling destroy on a not null IContext: CoreException - cause>>>" + cause.toString()+"<<<");
                }    
            } catch(Exception ex){
                WILogger.error(this, ex, "Error on calling destroy on a not null IContext:" + ex.getMessage() + ex.getLocalizedMessage() + ex.toString()+"<<<");
            }
        }
        
        if (_settings != null) {
            // After this all keys are gone, so the instance equals any other uninitialized
            // LoginInfo.
            _settings.clear();
        }
         
    }

    @Override
    public boolean equals(Object loginInfo) {
        boolean equals = false;
        if (loginInfo instanceof LoginInfo) {
            // Instances without a serialized session all have the empty key and are equal to each
            // other.
            equals = this.getInternalKey().equals(((LoginInfo) loginInfo).getInternalKey());
        }
        return equals;
    }

    @Override
    public int hashCode() {
        // The hash follows the current settings. Changing USERNAME, DOMAIN, CONNECTION or
        // SERIALIZEDSESSION while the instance sits in a hash-based collection changes its bucket.
        return this.getInternalKey().hashCode();
    }

    /**
     * Clean up the password to remove the state of string in this
     */
    public void cleanPassword() {
        // Clean up password on Logininfo
        Object obj = this.get(LoginKey.USERPASS);
        if (obj instanceof String) {
            String password = (String) obj;
            char c;
            for (int index = 0; index < password.length(); index++) {
                c = password.charAt(index);
                password = password.replace(c, 'X');
            }
            password = null;
        }
        obj = null;
        // The key stays in the map with a null value, so get returns null just as for an unset
        // key.
        this.set(LoginKey.USERPASS, null);
    }

    /***********************************************************************************************
     * Connection methods to easily get mode
     **********************************************************************************************/
    public boolean isStandaloneMode() {
        if (this.get(LoginKey.CONNECTION) instanceof Connection) {
            return Connection.WORKGROUP.equals(this.get(LoginKey.CONNECTION));
        }
        return false;
    }

    public boolean isHTTPMode(){
        try {
            // A CONNECTION stored as a String counts as not HTTP.
            if(!(this.get(LoginKey.CONNECTION) instanceof Connection)){
                return false;
            }
            Object objMode = this.get(LoginKey.MODE);
            Integer mode = null;
            if(objMode instanceof Integer)
                mode = (Integer) objMode;
            else if( objMode instanceof String){
                try{
                    mode =  Integer.parseInt((String) objMode);
                }catch (Exception ex) {
                    WILogger.error(this, ex, "Error : The Mode", (String) objMode, " is not an valide Integer value");
                }
            }
    
            // Null-safe: a missing or unparsable mode returns false. Accepts 4 as an Integer or
            // the String "4".
            return Integer.valueOf(4).equals(mode);
        } catch(Exception ex){
            WILogger.error(this, ex, "isHTTPMode - Error during retrieving if current LoginInfo is a 3-tier.");
        }
        return false;
    }
    
    public boolean isOffLine() {
        if (this.get(LoginKey.CONNECTION) instanceof Connection) {
            return Connection.OFFLINE.equals(this.get(LoginKey.CONNECTION));
        }
        return false;
    }

} // End of class
