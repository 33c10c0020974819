/*
 * Engine for the rich client over HTTP. It is a lazily created singleton whose start initialises
 * the core SDK from properties. It uses the HTTP scheme and adds an XMLSchema protocol entry to
 * the server options. Its core contexts take the gateway URL, serialized session and logon token
 * from LoginInfo and use the JVM default locale. The applet PVL is added only when it is a Locale,
 * and the overload with a paging map ignores the map.
 */
package com.sap.webi.client.toolkit.internal;

import com.businessobjects.sdk.core.Core;
import com.businessobjects.sdk.core.context.ContextParams;
import com.businessobjects.sdk.core.context.IContext;
import com.businessobjects.sdk.core.session.http.HttpScheme;
import com.businessobjects.sdk.core.session.scheme.IScheme;
import com.sap.webi.client.toolkit.LoginInfo;
import com.sap.webi.client.toolkit.LoginKey;
import com.sap.webi.client.toolkit.exception.WIException;
import com.sap.webi.client.toolkit.logger.WILogger;
import com.sap.webi.client.toolkit.util.CoreUtil;

import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * <p>
 * <b>Purpose : </b> logical impl.
 */
public class WebIEngineJRPImpl extends WebIEngineCommonImpl
{
   /**
    * Singleton
    */
   private static WebIEngineJRPImpl engine = null;

   /**
    * Singleton
    */
   public synchronized static WebIEngineJRPImpl getInstance() throws WIException
   {
      if (engine == null)
      {
         engine = new WebIEngineJRPImpl();
      }
      return engine;
   }

   private WebIEngineJRPImpl()
   {
   }

   public void start(Properties props) throws WIException
   {
      // The properties go to Core.init as given; the no-argument start remains the inherited
      // no-op.
      Core.init(props);
   }

   public void free()
   {
      WILogger.debug(this, "Freeing WebIEngine");
      // stop is the inherited no-op here, so free only logs and drops the singleton reference.
      stop();
      engine = null;
      WILogger.debug(this, "Free WebIEngine done");
  }

   @Override
   protected IScheme getScheme()
   {
      return HttpScheme.SCHEME;
   }

   public IContext createCoreContext(LoginInfo loginInfo)
   {
      ContextParams params = CoreUtil.create(ContextParams.class);
      params.put(IScheme.KEY, HttpScheme.SCHEME);
      params.put(IScheme.CLIENT_TYPE, "Interactive Analysis RIA");
      // The locale comes from the JVM default, not from LoginInfo.
      params.put(ContextParams.LOCALE, Locale.getDefault());
      params.put(HttpScheme.SERIALIZED_SESSION, loginInfo.getString(LoginKey.SERIALIZEDSESSION));
      params.put(HttpScheme.URL, loginInfo.getString(LoginKey.GATEWAYURL));
      // Connection Pool params
      params.put(HttpScheme.LOGON_TOKEN, loginInfo.getString(LoginKey.LOGONTOKEN));

      Object oAppletPVL = loginInfo.get(LoginKey.APPLETPVL);
      // instanceof is also false for null, so a missing applet PVL takes the error branch and no
      // PVL is put into the context.
      if (oAppletPVL instanceof Locale)
      {
          StringBuilder sb = new StringBuilder();
          sb.append("createCoreContext - The AppletPVL is [");
          sb.append(oAppletPVL.toString());
          sb.append("]");
          WILogger.debug(this,sb.toString());
          params.put(ContextParams.PVL,oAppletPVL);
      }
      else
      {
          WILogger.error(this,"createCoreContext - The AppletPVL is not defined");
      }

      return params.createContext();
   }

   /**
    * The paging map is ignored, so no token stack size is ever set for this engine.
    */
   public IContext createCoreContext(LoginInfo loginInfo, Map<String, String> detailServletFormatPaging)
   {
      // not supported in jrp impl
      return createCoreContext(loginInfo);
   }

   /**
    * Adds the protocol entry to the option map that is later passed to a server's init, so the
    * request headers use that format.
    */
   @Override
   protected void appendServerOptions(Map<String, Object> serverOptions)
   {
      // force http header to use the proper format while sending request
      serverOptions.put("sdk.core.server.http.protocol", "XMLSchema");
   }

}
