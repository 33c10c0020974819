/*
 * Shared engine behaviour for the concrete engines: a core context is turned into a server, and
 * each request is sent through it. Any exception thrown along the way is rethrown as a
 * WIException. start, the properties start and stop do nothing here, so a subclass that needs a
 * runtime overrides them; each subclass supplies its own scheme.
 */
package com.sap.webi.client.toolkit.internal;

import com.businessobjects.rebean.wi.model.engine.IReportEngineContext;
import com.businessobjects.sdk.core.context.IContext;
import com.businessobjects.sdk.core.server.CommunicationException;
import com.businessobjects.sdk.core.server.IServer;
import com.businessobjects.sdk.core.server.IServerRequest;
import com.businessobjects.sdk.core.server.IServerResponse;
import com.businessobjects.sdk.core.session.scheme.IScheme;
import com.sap.webi.client.toolkit.IWebIEngine;
import com.sap.webi.client.toolkit.exception.WIException;
import com.sap.webi.client.toolkit.exception.WIExceptionFactory;

import java.util.Map;
import java.util.Properties;

/**
 * <p>
 * <b>Purpose :</b>  Abstract class: Common that has processRequest method
 */
public abstract class WebIEngineCommonImpl implements IWebIEngine
{
   /**
    * Override this method if specific server options are
    * desired
    * 
    * @see {@link IServer#init(Map)}
    */

   protected void appendServerOptions(Map<String, Object> serverOptions)
   {
   }


   /**
    * 
    * @return a scheme specific to a Web environment
    */
   protected abstract IScheme getScheme();

   public void start() throws WIException
   {
   }

   public void start(Properties props) throws WIException
   {
   }

   public void stop() throws WIException
   {
   }

   public IServer createServer(IContext coreContext)
   {
      if (coreContext != null)
      {
         // The context must provide an IReportEngineContext adapter, and the server returned is
         // that adapter's user facade.
         IReportEngineContext context = (IReportEngineContext) coreContext.getAdapter(IReportEngineContext.class);

         // get the facade on this impl

         return context.getUserFacade();
      }

      // A null context ends here, and processRequest catches this exception and rethrows it as a
      // WIException.
      throw new IllegalArgumentException("CoreContext can't be Null");
   }

   public IServerResponse processRequest(IServerRequest request, IContext coreContext) throws WIException
   {
      try
      {
         IServer server = createServer(coreContext);

         return server.process(request);
      }
      catch (CommunicationException e)
      {
          // A communication failure is unwrapped, so the WIException is built from the underlying
          // cause rather than from the transport exception; the cast needs that cause to be an
          // Exception.
          throw WIExceptionFactory.create((Exception) e.getCause());
      }
      catch (Exception e)
      {
          throw WIExceptionFactory.create(e);
      }
   }

  
   
}
