/*
 * Engine for the desktop client that runs the report engine in process. It is a singleton that
 * owns a collocated container, which start creates and starts and stop destroys. createServer
 * builds a server named after the CMS in-process scheme and initialises it with a user-management
 * connector. processRequest sends requests to a server the caller already holds. Core contexts
 * take the connection mode, cache directory and configuration name from LoginInfo. free destroys
 * the container before dropping the singleton.
 */
package com.sap.webi.client.toolkit.internal;

import com.businessobjects.cdz_inproc.client.CollocatedContainer;
import com.businessobjects.cdz_inproc.client.ContainerException;
import com.businessobjects.cdz_inproc.client.ContainerInfo;
import com.businessobjects.sdk.core.context.ContextParams;
import com.businessobjects.sdk.core.context.IContext;
import com.businessobjects.sdk.core.model.Qualifiers;
import com.businessobjects.sdk.core.server.CommunicationException;
import com.businessobjects.sdk.core.server.IServer;
import com.businessobjects.sdk.core.server.IServerRequest;
import com.businessobjects.sdk.core.server.IServerResponse;
import com.businessobjects.sdk.core.session.cms.CmsInprocScheme;
import com.businessobjects.sdk.core.session.cms.CmsScheme;
import com.businessobjects.sdk.core.session.scheme.IScheme;
import com.sap.webi.client.toolkit.Connection;
import com.sap.webi.client.toolkit.LoginInfo;
import com.sap.webi.client.toolkit.LoginKey;
import com.sap.webi.client.toolkit.exception.WIException;
import com.sap.webi.client.toolkit.exception.WIExceptionFactory;
import com.sap.webi.client.toolkit.logger.WILogger;
import com.sap.webi.client.toolkit.util.CoreUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class WebIEngineRCImpl extends WebIEngineCommonImpl
{
   /**
    * Singleton
    */
   private static volatile WebIEngineRCImpl engine = null;

   /**
    * Singleton
    */
   public synchronized static WebIEngineRCImpl getInstance() throws WIException
   {
      if (engine == null)
      {
         engine = new WebIEngineRCImpl();
      }
      return engine;
   }

   private WebIEngineRCImpl()
   {
   }
   
   /**
    * Create server specific for an user
    *
    * @return the sever impl dedicated for the user session
    */
   public IServer createServer()
   {
      IServer sessionServer = null;

      IScheme scheme = getScheme();
      // The server is looked up by the scheme's name, so it matches the scheme that this engine's
      // contexts carry.
      sessionServer = CoreUtil.create(IServer.class, Qualifiers.named(scheme.getName()));
      Map<String, Object> serverOptions = new HashMap<String, Object>();
      // The options passed to init are the connector name, the scheme object and whatever
      // appendServerOptions adds.
      serverOptions.put("sdk.core.server.connector", "WebiUserManagement");

      serverOptions.put("session.scheme", scheme);

      // The hook runs before init so that init sees any added options; this class keeps the
      // inherited empty hook.
      appendServerOptions(serverOptions);

      sessionServer.init(serverOptions);

      return sessionServer;
   }

   /**
    * Takes a server the caller already holds instead of building one from a context. Exceptions
    * are wrapped as in the inherited context-based version, and a communication failure yields its
    * cause.
    */
   public IServerResponse processRequest(IServerRequest request, IServer server) throws WIException
   {
      try
      {
         return server.process(request);
      }
      catch (CommunicationException e)
      {
          throw WIExceptionFactory.create((Exception) e.getCause());
       }
      catch (Exception e)
      {
          throw WIExceptionFactory.create(e);
       }

}


   public synchronized void free()
   {
      WILogger.debug(this, "Freeing WebIEngine");
      // stop destroys the container, so a new engine from a later getInstance must call start
      // again to get one.
      stop();
      engine = null;

      WILogger.debug(this, "Free WebIEngine done");

   }

   /**
    *  Override the WebIEngine.start
    */
   public synchronized void start() throws WIException
   {
      try
      {
         // A repeated start does nothing while a container is held, and the synchronized method
         // keeps two threads from both creating one.
         if (_container == null)
         {
            WILogger.info(this, "Initializing the collocated container");

            _container = CollocatedContainer.instance();

            ContainerInfo info = new ContainerInfo();

            // The container is initialised with a newly created ContainerInfo and only then
            // started.
            _container.init(info);

            WILogger.info(this, "Starting the container");

            // start the container
            _container.start(false);
         }
      }
      catch (ContainerException e)
      {
         // Both catch blocks log the message and rethrow the error as a WIException.
         WILogger.error(this, "Error when creating container", e.getMessage());
         throw WIExceptionFactory.create(e);
      }
      catch (Exception ex)
      {
         WILogger.error(this, "Error when creating container", ex.getMessage());
         throw WIExceptionFactory.create(ex);
      }

   }

   /**
    * Override the WebIEngine.stop()
    */
   public synchronized void stop()
   {
      try
      {
         WILogger.info(this, "Destroying the container");

         // destroy is called even if start never ran. The field is cleared only after destroy
         // returns, so on a ContainerException it keeps its value.
         CollocatedContainer.destroy();
         _container = null;

         WILogger.info(this, "Container destroyed");
      }
      catch (ContainerException e)
      {
         WILogger.error(this, "Error when destroying container", e.getMessage());
         // stop declares no checked exceptions, so whatever WIExceptionFactory.create returns here
         // must be unchecked.
         throw WIExceptionFactory.create(e);
      }
   }

   @Override
   protected IScheme getScheme()
   {
      return CmsInprocScheme.SCHEME;
   }

   public IContext createCoreContext(LoginInfo loginInfo)
   {
      ContextParams params = CoreUtil.create(ContextParams.class);

      params.put(IScheme.KEY, getScheme());
      params.put(IScheme.CLIENT_TYPE, "Interactive Analysis Desktop");
      // The CONNECTION entry must be a Connection; if it is missing, calling getValue on null
      // throws a NullPointerException.
      params.put(CmsScheme.CONNECTION_MODE, ((Connection) loginInfo.get(LoginKey.CONNECTION)).getValue());

      // locale
      params.put(ContextParams.LOCALE, Locale.getDefault());

      params.put(CmsScheme.SERIALIZED_SESSION, loginInfo.getString(LoginKey.SERIALIZEDSESSION));

      // Connection Pool params
      params.put(CmsInprocScheme.LOGON_TOKEN, loginInfo.getString(LoginKey.LOGONTOKEN));
      // The cache directory is read from LoginInfo. The configuration name set next turns an empty
      // SERVER entry into " (Workgroup)" and passes any other value, null included, through
      // unchanged.
      params.put(CmsInprocScheme.CONNECTION_CACHE, loginInfo.getString(LoginKey.CACHEDIR));

      // an empty server name means a workgroup configuration
      params.put(CmsInprocScheme.CONFIG_NAME, (loginInfo.get(LoginKey.SERVER) != null && (loginInfo.get(LoginKey.SERVER).equals(""))) ? " (Workgroup)" : loginInfo.get(LoginKey.SERVER));

      return params.createContext();
   }

   /**
    * The paging map is ignored, so no token stack size is set for this engine.
    */
   public IContext createCoreContext(LoginInfo loginInfo, Map<String, String> detailServletFormatPaging)
   {
      // not supported by RC impl
      return createCoreContext(loginInfo);
   }


   /**
    * Container held by the engine: start assigns it and stop clears it once destroy has returned.
    */
   CollocatedContainer _container;

}
