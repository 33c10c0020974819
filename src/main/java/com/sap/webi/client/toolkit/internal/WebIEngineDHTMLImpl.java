/*
 * Engine for the web client. It is a lazily created singleton that uses the CMS OCCA scheme and
 * builds core contexts from a LoginInfo. createCoreContext fills a ContextParams with the scheme,
 * client type, online connection mode, locale, serialized session, logon token and PVL. It adds a
 * server id and a token stack size only when they are supplied, then creates the context. free
 * calls the inherited no-op stop and clears the singleton.
 */
package com.sap.webi.client.toolkit.internal;

import com.businessobjects.sdk.core.context.ContextParams;
import com.businessobjects.sdk.core.context.IContext;
import com.businessobjects.sdk.core.server.common.storage.IStorageManagerService;
import com.businessobjects.sdk.core.session.cms.CmsOccaScheme;
import com.businessobjects.sdk.core.session.cms.CmsScheme;
import com.businessobjects.sdk.core.session.scheme.IScheme;
import com.sap.webi.client.toolkit.LoginInfo;
import com.sap.webi.client.toolkit.LoginKey;
import com.sap.webi.client.toolkit.exception.WIException;
import com.sap.webi.client.toolkit.logger.WILogger;
import com.sap.webi.client.toolkit.util.CoreUtil;

import java.util.Map;

public class WebIEngineDHTMLImpl extends WebIEngineCommonImpl
{
   /**
    * Singleton
    */
   private static WebIEngineDHTMLImpl engine = null;

   /**
    * Singleton
    */
   public synchronized static WebIEngineDHTMLImpl getInstance() throws WIException
   {
      // getInstance is synchronized, so concurrent first calls still create only one engine.
      if (engine == null)
      {
         engine = new WebIEngineDHTMLImpl();
      }
      return engine;
   }

   private WebIEngineDHTMLImpl()
   {
   }

   public synchronized void free()
   {
      WILogger.debug(this, "Freeing WebIEngine");
      stop();
      // Clearing the static reference makes the next getInstance create a new engine; callers that
      // still hold the old reference keep using it.
      engine = null;
      WILogger.debug(this, "Free WebIEngine done");
   }

   @Override
   protected IScheme getScheme()
   {
      return CmsOccaScheme.SCHEME;
   }

   public IContext createCoreContext(LoginInfo loginInfo)
   {
      // Delegates with no paging map, so no token stack size is set.
      return createCoreContext(loginInfo, null);
   }

   public IContext createCoreContext(LoginInfo loginInfo, Map<String, String> detailServletFormatPaging)
   {

      ContextParams params = CoreUtil.create(ContextParams.class);

      // the scheme
      params.put(IScheme.KEY, getScheme());

      // data engine parameters
      params.put(IScheme.CLIENT_TYPE, "Interactive Analysis Web");
      params.put(CmsScheme.CONNECTION_MODE, "ONLINE");

      // locale
      params.put(ContextParams.LOCALE, loginInfo.get(LoginKey.LOCALE));

      params.put(CmsScheme.SERIALIZED_SESSION, loginInfo.getString(LoginKey.SERIALIZEDSESSION));
      
      // Connection Pool params
      params.put(IScheme.LOGON_TOKEN, loginInfo.getString(LoginKey.LOGONTOKEN));
     
      params.put(ContextParams.PVL,loginInfo.get(LoginKey.PVL));
      String serverId = loginInfo.getString(LoginKey.SERVERID);
      // An empty server id is left out of the context, while a null one passes this check and is
      // put as it is.
      if (!"".equals(serverId))
      {
         params.put(CmsOccaScheme.SERVER_ID, serverId);
      }
     
      
      if (detailServletFormatPaging != null)
      {
         // if we want to use the new format for paging
         String max_Token = detailServletFormatPaging.get("max_token");
         // A missing key gives null, which passes this check, and parseInt then rejects it with a
         // NumberFormatException. Both null and a non-integer such as "abc" are only logged at
         // debug level and leave the stack size unset.
         if (!"".equals(max_Token))
         {
            try
            {
               int maxToken = Integer.parseInt(max_Token);
               params.put(IStorageManagerService.MAX_TOKEN_STACK_SIZE, maxToken);
            }
            catch (NumberFormatException e)
            {
               WILogger.debug(this, "Can't parse max token parameter: " + max_Token);
            }
         }
      }

      // finally create the context
      return params.createContext();
   }
}
